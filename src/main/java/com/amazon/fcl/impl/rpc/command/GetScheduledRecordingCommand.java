/*
 * Wraps a lookup of one scheduled recording, identified by a recording instruction id, as a
 * DVR-type command. The constructor stores the id and the content observer. When the command runs,
 * it takes the currently active API set from the routing table and hands the correlation id,
 * device, id and observer to that set's scheduled recordings list API. Nothing is returned here;
 * the result reaches the caller only through the observer.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetScheduledRecordingCommand extends BaseCommand {
    private static final String TAG = "FCL_GetScheduleRecCmd";

    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    private final String mRecordingInstructionId;

    public GetScheduledRecordingCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final String recordingInstructionId,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(commandParam);

        mRecordingInstructionId = recordingInstructionId;
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id returned by every instance of this command, whatever recording instruction id
        // it carries.
        return 37;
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

        // The API set is looked up on each execution, so the command uses whichever set is active
        // when it runs, not the one active when it was built.
        apiRoutingTable.getActiveApiSet().getScheduledRecordingsListApi().getScheduleRecording(
                getCorrelationId(),
                frankDevice,
                mRecordingInstructionId,
                mContentManagerObserver);
    }
}
