/*
 * Requests device information through the extended information get API. The constructor stores the
 * device information manager observer. onCommandExecute passes it, with the inherited correlation
 * id and the device, to that API of the currently active API set, then logs.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetDeviceInformationCommand extends BaseCommand {
    /**
     * Debug tag.
     */
    private static final String TAG = "FCL_GetExtDeviceInform";

    /**
     * DeviceInformationManager Observer.
     */
    private final DeviceInformationManager.DeviceInformationManagerObserver mDeviceInformationManagerObserver;

    /**
     * Get Device Information command.
     *
     * @param commandParam                  Base Command Params.
     * @param deviceInformationManagerObserver DeviceInformationManager Observer.
     */
    public GetDeviceInformationCommand(@NonNull final BaseCommandParam commandParam, @NonNull
                                       final DeviceInformationManager.DeviceInformationManagerObserver deviceInformationManagerObserver) {
        super(commandParam);
        mDeviceInformationManagerObserver = deviceInformationManagerObserver;
    }

    @Override
    public int getCommandId() {
        // Fixed id for this command, distinct from the ids of the other commands in this package.
        return 60;
    }

    @Override
    public Command.CommandType getCommandType() {
        return Command.CommandType.SETTINGS;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable
            apiRoutingTable) {
        // Goes through getExtendedInformationGetApi and its getDeviceInformation method. This is a
        // different accessor from getExtendedInfoGetApi, which the extended device info command
        // uses.
        apiRoutingTable.getActiveApiSet().getExtendedInformationGetApi().getDeviceInformation(getCorrelationId(),
                frankDevice, mDeviceInformationManagerObserver);
        // Logged after the API call returns, so nothing is logged if the call throws.
        ALog.i(TAG, "onCommandExecute:CommandExecuted");
    }

}
