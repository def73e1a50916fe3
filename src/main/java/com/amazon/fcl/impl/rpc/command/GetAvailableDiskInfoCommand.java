/*
 * Requests available disk information from a device. The constructor keeps the device config
 * manager observer. onCommandExecute logs, then passes the inherited correlation id, the device
 * and that observer to the disk API of the API set the routing table reports as active when the
 * command runs.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to get the available disks
 */
public class GetAvailableDiskInfoCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_GetAvailDiskCmd";

    /**
     * DeviceConfigManager Observer
     */
    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    /**
     * Constructor; this command gets the available disk info from the device
     *
     * @param commandParam                   Base Command Params
     * @param deviceConfigManagerObserver DeviceConfigManager Observer
     */
    public GetAvailableDiskInfoCommand(@NonNull BaseCommandParam commandParam,
                                       @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        super(commandParam);
        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id for this command, distinct from the ids of the other commands in this package.
        return 31;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The API set is looked up at execution time, not at construction, so a change of active
        // set in between is picked up.
        apiRoutingTable.getActiveApiSet().getDiskApi().getAvailableDiskInfo(getCorrelationId(), frankDevice, mDeviceConfigManagerObserver);
    }
}
