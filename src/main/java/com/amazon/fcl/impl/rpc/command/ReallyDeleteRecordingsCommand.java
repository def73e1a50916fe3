/*
 * Deletes several recordings, given as a list of ids, in one DVR-type command. The constructor
 * keeps the list and the observer. On execution the command logs and forwards the correlation id,
 * device, list and observer to reallyDeleteRecordings on the active recording API. Results are
 * delivered through the observer.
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

public class ReallyDeleteRecordingsCommand extends BaseCommand {

    private static final String TAG = "FCL_ReallyDelRecsCmd";

    @NonNull
    private final List<String> mRecordingIds;

    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    public ReallyDeleteRecordingsCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final List<String> recordingIds,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(commandParam);

        mRecordingIds = recordingIds;
        mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id; the single-recording form returns 15 and the delete-all form returns 53.
        return 62;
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

        // The recording API is fetched on each run, so the active set at execution time receives
        // the whole list in one call.
        apiRoutingTable.getActiveApiSet().getRecordingApi().reallyDeleteRecordings(
                getCorrelationId(),
                frankDevice,
                mRecordingIds,
                mDvrManagerObserver);
    }


}
