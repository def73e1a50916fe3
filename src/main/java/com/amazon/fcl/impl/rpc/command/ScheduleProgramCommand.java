/*
 * Carries one request to schedule a program recording and hands it to the scheduler API when the
 * command runs. The constructor only stores the program info, the optional playback session id and
 * conflict group, and both observers. Nothing is checked or changed until onCommandExecute. That
 * method looks up the active API set at that point and forwards every stored value, together with
 * the correlation id inherited from BaseCommand.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * ScheduleProgramCommand - This command will schedule recording
 */
public class ScheduleProgramCommand extends BaseCommand {
    private static final String TAG = "FCL_ScheduleCommand";
    /**
     * The program to record; it is forwarded unchanged to scheduleProgram. The constructor itself
     * performs no null check, so any value given here reaches the scheduler API as is.
     */
    private final DvrScheduler.ChannelProgramInfo mProgramInfo;

    /*
     *  @PlaybackSessionId identifies the specific session from which content is being played.
     */
    private final String mPlaybackSessionId;

    /*
        This object is used by DVR to determine if there is another content being recorded/scheduled
        at the same time that it cannot satisfy
     */
    @Nullable
    private final ConflictGroupInfo mConflictGroupInfo;

    /*
        Callback object to notify async response for start recording schedule request
     */
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /*
        Callback object to notify content manager responses for this request.
     */
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * Command to schedule a program recording
     *
     * @param baseCmdParam
     * @param programInfo
     * @param playbackSessionId
     * @param conflictGroupInfo
     * @param dvrSchedulerObserver
     * @param contentManagerObserver
     */
    public ScheduleProgramCommand( @NonNull final BaseCommandParam baseCmdParam,
                                   @NonNull final DvrScheduler.ChannelProgramInfo programInfo,
                                   @Nullable final String playbackSessionId,
                                   @Nullable final ConflictGroupInfo conflictGroupInfo,
                                   @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                                   @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // BaseCommand receives the shared command parameters; the getCorrelationId() used in
        // onCommandExecute is inherited from it.
        super(baseCmdParam);
        mProgramInfo = programInfo;
        mPlaybackSessionId = playbackSessionId;
        // May be null; it is stored and forwarded as null rather than replaced by a default, and
        // the same holds for the playback session id above.
        mConflictGroupInfo = conflictGroupInfo;
        mDvrSchedulerObserver = dvrSchedulerObserver;
        mContentManagerObserver = contentManagerObserver;
    }

    /**
     * A constant id; no two commands in this package share one.
     */
    @Override
    public @Command.CommandId int getCommandId() { return 11; }

    /**
     * @return Returns the command type
     */
    @Override
    public @NonNull Command.CommandType getCommandType() { return Command.CommandType.DVR; }

    /**
     * Pass the necessary information to the API set to execute the command
     * @param targetDevice
     * @param apiRoutingTable
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice targetDevice,
                                 @NonNull final ApiRoutingTable apiRoutingTable) {
        // The API set is resolved at execute time, not at construction, so the call follows
        // whichever set the routing table has active when the command runs. The six values follow
        // the correlation id in this fixed positional order.
        apiRoutingTable.getActiveApiSet().getSchedulerApi()
                .scheduleProgram( getCorrelationId(),
                                  targetDevice,
                                  mProgramInfo,
                                  mPlaybackSessionId,
                                  mConflictGroupInfo,
                                  mDvrSchedulerObserver,
                                  mContentManagerObserver);
    }
}
