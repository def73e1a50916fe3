/*
 * Requests extended device info. When the command executes, the device info manager observer
 * stored by the constructor is passed to getDeviceInfo on the extended info get API of the active
 * API set. The inherited correlation id and the device go with it, and the step is then logged.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to get the extended device info
 */
public class GetExtendedDeviceInfoCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_GetExtendedDeviceIn";

    /**
     * DeviceInfoManager Observer
     */
    private final DeviceInfoManager.DeviceInfoManagerObserver mDeviceInfoManagerObserver;

    /**
     * Constructor; this command gets the extended information from the device
     *
     * @param commandParam                  Base Command Params
     * @param deviceInfoManagerObserver DeviceInfoManager Observer
     */
    public GetExtendedDeviceInfoCommand(@NonNull BaseCommandParam commandParam,
                                        @NonNull DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver) {
        super(commandParam);
        mDeviceInfoManagerObserver = deviceInfoManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id for this command, distinct from every other command id in this package.
        return 1;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        // The API set is fetched on every execution, so the command follows whichever set is
        // active when it runs rather than when it was built.
        apiRoutingTable.getActiveApiSet().getExtendedInfoGetApi().getDeviceInfo(getCorrelationId(), frankDevice, mDeviceInfoManagerObserver);
        ALog.i(TAG, "onCommandExecute:CommandExecuted");
    }
}
