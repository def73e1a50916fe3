/*
 * Asks a device to stop one active recording, which is identified by its recording id. The
 * constructor stores the id and the DVR scheduler observer. onCommandExecute passes both, together
 * with the inherited correlation id, to the active API set's recording API. The outcome is left to
 * that API and the observer.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command implementation to stop a currently active recording
 */
public class StopRecordingCommand extends BaseCommand {

    private final static String TAG = "FCL_StopRecordingCmd";

    /**
     * Names the recording to stop; it is forwarded exactly as given, and an empty or unknown id is
     * not rejected here.
     */
    @NonNull
    private final String mRecordingId;
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * Command to stop a currently active recording
     * @param baseCommandParam
     * @param recordingId = recording id of the program that needs to be stopped
     * @param dvrSchedulerObserver
     */
    public StopRecordingCommand(@NonNull final BaseCommandParam baseCommandParam,
                                @NonNull final String recordingId,
                                @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        mRecordingId = recordingId;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * @return the command id
     */
    @Override
    public @Command.CommandId
    int getCommandId() {
        // A constant id; no two commands in this package share one.
        return 13;
    }

    /**
     * @return a DVR command type
     */
    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // Shares the DVR category with ScheduleProgramCommand, UpdateRecordedProgramCommand and
        // UpdateRuleCommand.
        return Command.CommandType.DVR;
    }

    /**
     * Pass the necessary information to the API set to execute the command
     *
     * @param targetDevice
     * @param apiRoutingTable
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice targetDevice,
                                 @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // Uses getRecordingApi rather than the getSchedulerApi that ScheduleProgramCommand calls;
        // the API set is looked up only now, at execution.
        apiRoutingTable.getActiveApiSet().getRecordingApi()
                .stopRecording(getCorrelationId(), targetDevice, mRecordingId, mDvrSchedulerObserver);
    }

}
