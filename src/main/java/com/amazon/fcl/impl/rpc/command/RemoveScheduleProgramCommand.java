package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Remove complete or selective programs from the list of scheduled records.
 */
public class RemoveScheduleProgramCommand extends BaseCommand {

    private static final String TAG = "FCL_RemoveScheduleCmd";

    /** The scheduled recording id.*/
    private final String mScheduledRecordingId;

    /** The program start time. */
    private final long mProgramStartTime;

    /** The observer for the dvr scheduler.*/
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * RemoveScheduleProgramCommand constructor.
     *
     * @param baseCommandParam mandatory parameters as in all the commands.
     * @param scheduledRecordingId  The schedule recording id for which needs to be removed from the schedule.
     * @param programStartTime The program start time, used if a specific program from a series needs to be removed.
     * @param dvrSchedulerObserver The dvr scheduler observer implemented by client which receives the updates on that schedule.
     */
    public RemoveScheduleProgramCommand(@NonNull final BaseCommandParam baseCommandParam,
                                  @NonNull final String scheduledRecordingId,
                                  final long programStartTime, @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        // The recording id is passed through unchecked, so an empty string reaches
        // removeScheduledProgram as is.
        mScheduledRecordingId = scheduledRecordingId;
        // The start time is kept as a raw long with no validation. Per the constructor doc, it
        // picks one program out of a series, and it is sent on every call.
        mProgramStartTime = programStartTime;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 12;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // DVR type, shared with the remove-all command.
        return Command.CommandType.DVR;
    }

    /**
     * RemoveScheduleProgram overridden command.
     * @param frankDevice frank device on which the remove schedule program should be initiated.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // This uses the scheduler API that the active set holds at execution time. The id and
        // start time travel together in one request.
        apiRoutingTable.getActiveApiSet().getSchedulerApi().removeScheduledProgram(getCorrelationId(), frankDevice, mScheduledRecordingId, mProgramStartTime, mDvrSchedulerObserver);
    }
}
