package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Restore recording command allows to restore a deleted recording.
 */
public class RestoreRecordingCommand extends BaseCommand {

    private static final String TAG = "FCL_RestoreRecordCmd";

    /**
     * The recording id.
     */
    @NonNull
    private final String mRecordingId;

    /**
     * The observer for dvr manager which needs to be registered by client.
     */
    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    /**
     * RestoreRecordingCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands.
     * @param recordingId The recording id of the recording which needs to be restored.
     * @param dvrManagerObserver The observer which is to receive the events and updates of the restore action to be made.
     */
    public RestoreRecordingCommand(@NonNull final BaseCommandParam baseCommandParam,
                                   @NonNull final String recordingId,
                                   @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(baseCommandParam);
        // The recording id is stored unchecked. An empty or unknown id reaches restoreRecording as
        // is.
        mRecordingId =  recordingId;
        // This is a DvrManager observer, unlike the DvrScheduler observers the schedule commands
        // use.
        mDvrManagerObserver = dvrManagerObserver;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command id.
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 16;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // DVR type, like the other commands that change recordings.
        return Command.CommandType.DVR;
    }

    /**
     * The command execution handler which restores the recording on the frank device.
     * @param frankDevice The frank device on which the action needs to be performed.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // Restoring goes through the recording API, the same API that serves record now. Events
        // about the restore arrive on the observer, since nothing is returned here.
        apiRoutingTable.getActiveApiSet().getRecordingApi().restoreRecording(getCorrelationId(), frankDevice, mRecordingId, mDvrManagerObserver);
    }
}
