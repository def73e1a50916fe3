/*
 * Wraps a request for the device's content versions as a command. The constructor stores the
 * caller's callback alongside the base parameters. Later, onCommandExecute passes that callback,
 * the inherited correlation id and the target device to the content versions API. That API comes
 * from whichever API set the routing table reports as active at that moment. The command holds no
 * result of its own.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to get the device content versions
 */
public class DeviceContentVersionsCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_DeviceVersions";

    /**
     * Callback for result
     */
    private final FrankClientLib.DeviceContentVersionsCallback mDeviceContentVersionsCallback;

    /**
     * Commands To Get Device Content Versions
     *
     * @param commandParam                     Base Command Params
     * @param deviceContentVersionsCallback Callback for result
     */
    public DeviceContentVersionsCommand(@NonNull final BaseCommandParam commandParam,
                                        @NonNull final FrankClientLib.DeviceContentVersionsCallback deviceContentVersionsCallback) {
        super(commandParam);
        mDeviceContentVersionsCallback = deviceContentVersionsCallback;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id reported for this command. The other commands in this package return different
        // constants, so reusing a value would make two commands indistinguishable by id.
        return 5;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.SETTINGS;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        apiRoutingTable.getActiveApiSet().getContentVersionsApi()
                .getDeviceContentVersions(getCorrelationId(), frankDevice, mDeviceContentVersionsCallback);
        // This is logged only after the API call returns, so a call that throws leaves no log
        // entry.
        ALog.i(TAG, "onCommandExecute:CommandExecuted");
    }
}
