package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Resolve playback conflict command, resolves the playback conflict
 * which occurs while trying for income playback during a conflicting recording session.
 */
public class ResolvePlaybackConflictCommand extends BaseCommand {

    private static final String TAG = "FCL_ResPlaybackConfCmd";

    /**
     * The playback session type which indicates if the conflict is with live or dvr session.
     */
    private final DvrScheduler.PlaybackSessionType mPlaybackSessionType;

    /**
     * The playback session id if the tuner to be used for live session is specified.
     * For dvr session case this would be null
     */
    private final String mPlaybackSessionId;

    /**
     * The conflict resolution of the error containing the ConflictGroupInfo which has
     * the recording which needs to be considered for deletion.
     */
    private final ConflictGroupInfo mConflictResolution;

    /**
     * The observer to which the resolution status needs to be published to.
     */
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * ResolvePlaybackConflict params initialized.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands
     * @param playbackSessionType The playback session type which indicates if the conflict is with live or dvr session.
     * @param playbackSessionId The playback session id if the tuner to be used for live session is specified.
     *                          For dvr session case this must be null.
     * @param conflictResolution The conflict resolution of the error containing the ConflictGroupInfo which has
     *                           the recording which needs to be considered for deletion.
     * @param dvrSchedulerObserver The observer to which the resolution status needs to be published to.
     */
    public ResolvePlaybackConflictCommand(@NonNull final BaseCommandParam baseCommandParam,
                                          final DvrScheduler.PlaybackSessionType playbackSessionType,
                                          @Nullable final String playbackSessionId,
                                          @Nullable final ConflictGroupInfo conflictResolution,
                                          @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        // The session type carries no null annotation and is not checked. It is forwarded exactly
        // as given.
        mPlaybackSessionType = playbackSessionType;
        // This may be null. Per the constructor doc, it names the tuner for a live session and
        // must be null for a DVR session. Nothing here ties it to the session type.
        mPlaybackSessionId = playbackSessionId;
        // The resolution is nullable too and is passed unchanged. Handling a null value is left to
        // resolvePlaybackConflict.
        mConflictResolution = conflictResolution;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command id.
     */
    @Override
    public int getCommandId() {
        return 52;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // DVR type, matching the other recording commands.
        return Command.CommandType.DVR;
    }

    /**
     * The command execution handler which resolves the playback conflict on the frank device.
     * @param frankDevice The frank device on which the action needs to be performed.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // This uses the dedicated playback conflict resolution API rather than the scheduler or
        // recording API. All four values are forwarded as given, nulls included.
        apiRoutingTable.getActiveApiSet().getPlaybackConflictResolutionApi().resolvePlaybackConflict(
                getCorrelationId(),frankDevice, mPlaybackSessionType, mPlaybackSessionId, mConflictResolution, mDvrSchedulerObserver);
    }
}
