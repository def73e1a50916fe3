/*
 * Carries a batch deletion of recordings given a list of ids. The constructor stores the list and
 * a DVR manager observer. When the command runs, onCommandExecute passes them, with the
 * correlation id and device, to deleteRecordings on the active recording API in one call, not one
 * call per id.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.List;

/**
 * Delete Recordings Command for Batch delete of
 * Recordings given the list of Recording Ids.
 */
public class DeleteRecordingsCommand extends BaseCommand {
    private static final String TAG = "FCL_DeleteRecordingsCmd";
    /**
     * The list reference is stored, not copied, so changes the caller makes before execution are
     * included. Empty lists and duplicate ids are not filtered here.
     */
    private @NonNull final List<String> mRecordingIds;
    private @NonNull final DvrManager.DvrManagerObserver mDvrManagerObserver;

    public DeleteRecordingsCommand(@NonNull BaseCommandParam baseCommandParam, @NonNull List<String> recordingIds,
                                   @NonNull DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(baseCommandParam);
        this.mRecordingIds = recordingIds;
        this.mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for batch deletion, distinct from the single-recording
        // delete command's identifier.
        return 61;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the DVR category, like single deletion.
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The whole id list is sent in a single deleteRecordings call on the recording API
        // resolved at execution time.
        apiRoutingTable.getActiveApiSet().getRecordingApi().deleteRecordings(getCorrelationId(), frankDevice, mRecordingIds, mDvrManagerObserver);
    }
}
