/*
 * Requests the ongoing recording from a device. The content manager observer stored at
 * construction goes to the recording API of the currently active API set, with the inherited
 * correlation id and the device. Execution is logged before and after that call.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetOngoingRecordingCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_OngoingRecordCmd";

    /**
     * ContentManager Observer
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * Constructor; this command getOngoingRecording from the device
     *
     * @param commandParam           Base Command Params
     * @param contentManagerObserver ContentManager Observer
     */
    public GetOngoingRecordingCommand(@NonNull BaseCommandParam commandParam,
                                      @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(commandParam);
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id for this command, distinct from the other command ids in this package.
        return 45;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        apiRoutingTable.getActiveApiSet().getRecordingApi().getOngoingRecording(getCorrelationId(), frankDevice, mContentManagerObserver);
        // Reached only when the recording API call returns without throwing. If the first entry
        // appears without this one, the call failed.
        ALog.i(TAG, "onCommandExecute:OngoingRecordingCommandExecuted");
    }
}
