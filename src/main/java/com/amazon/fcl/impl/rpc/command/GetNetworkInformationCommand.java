/*
 * Requests network information from a device. The constructor stores the device config manager
 * observer. onCommandExecute logs, then passes the inherited correlation id, the device and that
 * observer to the network info API of the API set active at execution time.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetNetworkInformationCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_NETWORKINFO_Cmd";

    /**
     * DeviceConfigManager Observer
     */
    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    /**
     * Constructor; this command getNetworkInformation from the device
     *
     * @param commandParam           Base Command Params
     * @param deviceConfigManagerObserver DeviceConfigManager Observer
     */
    public GetNetworkInformationCommand(@NonNull BaseCommandParam commandParam,
                                        @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        super(commandParam);
        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id for this command, distinct from the other command ids in this package.
        return 42;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // Shares the DeviceConfigManager observer type with the disk and system update commands;
        // only the API called differs.
        apiRoutingTable.getActiveApiSet().getNetworkInfoApi().getNetworkInformation(getCorrelationId(), frankDevice, mDeviceConfigManagerObserver);
    }
}
