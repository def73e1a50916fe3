/*
 * Carries a request to delete one recording by id. The constructor stores the id and a DVR manager
 * observer. When the command runs, onCommandExecute passes them, with the correlation id and
 * device, to deleteRecording on the recording API of the active API set. DeleteRecordingsCommand
 * is the list-based counterpart.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Delete Recording Command for deletion of
 * Single Recording based on Recording Id.
 */

public class DeleteRecordingCommand extends BaseCommand {
    private final static String TAG = "FCL_DeleteRecordingCmd";
    /**
     * This is a single recording id, forwarded as is. There is no empty-string or existence check
     * here.
     */
    private @NonNull
    final String mRecordingId;
    private @NonNull final DvrManager.DvrManagerObserver mDvrManagerObserver;

    public DeleteRecordingCommand(@NonNull BaseCommandParam baseCommandParam, @NonNull String recordingId,
                                  @NonNull DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(baseCommandParam);
        this.mRecordingId = recordingId;
        this.mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for single deletion, distinct from the batch delete
        // command's identifier.
        return 14;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the DVR category, the same as batch deletion and the other recording
        // commands.
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // This calls deleteRecording, the single-id method, not deleteRecordings.
        apiRoutingTable.getActiveApiSet().getRecordingApi().deleteRecording(getCorrelationId(), frankDevice, mRecordingId, mDvrManagerObserver);
    }
}
