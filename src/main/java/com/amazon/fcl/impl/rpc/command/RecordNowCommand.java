package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * A command to initiate the recording of the program being requested.
 */
public class RecordNowCommand extends BaseCommand {
    /**
     * Every log line from this command uses this tag; execution writes one info line just before
     * handing off to the recording API.
     */
    private static final String TAG = "FCL_RecordNowCmd";
    /** The scheduled recording info.*/
    @NonNull
    private final ScheduledProgramInfo mScheduledProgramInfo;

    /** The observer for the dvr scheduler.*/
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * The session id/tuner id for which the request is made.
     */
    private final int mSessionId;

    /**
     * RecordNowCommand constructor.
     * @param baseCommandParam mandatory parameters as in all the commands.
     * @param sessionId The session id/tuner id for which request is made
     * @param scheduledProgramInfo  The schedule program information which needs to be recorded.
     * @param dvrSchedulerObserver(mandatory field) The observer implemented by client which
     *         receives the updates on that schedule
     */
    public RecordNowCommand(@NonNull final BaseCommandParam baseCommandParam,
                                  final int sessionId,
                                  @NonNull final ScheduledProgramInfo scheduledProgramInfo,
                                  @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        // The session id is stored without a range check, so any int the caller passes reaches
        // recordNow unchanged.
        mSessionId = sessionId;
        mScheduledProgramInfo =   scheduledProgramInfo;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 34;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // This is a DVR command, like the other commands here that change schedules or recordings.
        // The list and registration commands report INDEPENDENT.
        return Command.CommandType.DVR;
    }

    /**
     * recordNow overridden command.
     * @param frankDevice frank device on which the record now should be initiated.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // The API set is looked up when the command runs, not when it is built, so whichever set
        // is active at execution handles the request. The schedule info and observer are held by
        // reference, so later changes by the caller are seen here.
        apiRoutingTable.getActiveApiSet().getRecordingApi().recordNow(getCorrelationId(), frankDevice, mSessionId, mScheduledProgramInfo, mDvrSchedulerObserver);
    }
}
