/*
 * Requests the device's current system update information. When onCommandExecute runs, the device
 * config manager observer stored at construction is passed to the system updates info API of the
 * active API set, along with the inherited correlation id and the device. The command keeps no
 * result of its own.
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
 * Command to get the current system updates info
 */
public class GetCurrentSystemUpdatesInfoCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_GetSystemUpdateCmd";

    /**
     * DeviceConfigManager Observer
     */
    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    /**
     * Constructor; this command gets the current system updates info from the device
     *
     * @param commandParam           Base Command Params
     * @param deviceConfigManagerObserver DeviceConfigManager Observer
     */
    public GetCurrentSystemUpdatesInfoCommand(@NonNull BaseCommandParam commandParam,
                                              @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        super(commandParam);
        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id for this command; each command shown here returns a different constant.
        return 54;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // Uses the same DeviceConfigManager observer type as the disk and network information
        // commands; only the API called differs.
        apiRoutingTable.getActiveApiSet().getSystemUpdatesInfoApi().getCurrentSystemUpdatesInfo(getCorrelationId(),
                frankDevice, mDeviceConfigManagerObserver);
    }
}
