/*
 * Deletes a single recording, given by its id, as a DVR-type command. The constructor stores the
 * recording id and the observer. On execution the command logs, gets the recording API from the
 * active API set and passes the correlation id, device, id and observer to reallyDeleteRecording.
 * ReallyDeleteRecordingsCommand is the list form, and ReallyDeleteAllRecordingsCommand takes no
 * ids.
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
 * This Command calls reallyDeleteRecording on the active recording API.
 */
public class ReallyDeleteRecordingCommand extends BaseCommand  {
    private static final String TAG = "FCL_ReallyDelRecCmd";

    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    @NonNull
    private final String mRecordingId;

    public ReallyDeleteRecordingCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(commandParam);

        mRecordingId = recordingId;
        mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id; the list form returns 62 and the delete-all form returns 53.
        return 15;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(
            @NonNull final FrankDevice frankDevice,
            @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // Resolved at execution time, so the API set active when the command runs handles the
        // deletion.
        apiRoutingTable.getActiveApiSet().getRecordingApi().reallyDeleteRecording(
                getCorrelationId(),
                frankDevice,
                mRecordingId,
                mDvrManagerObserver
        );
    }
}
