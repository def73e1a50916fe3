/*
 * Carries a request to start caching from the TSB buffer for one session. The constructor stores
 * the session id and the scheduler observer. When the command runs, onCommandExecute passes them,
 * with the correlation id and device, to cacheTsb on the recording API of the active API set.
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
 * Cache TSB Command to start caching a recording
 * from TSB buffer
 */
public class CacheTsbCommand extends BaseCommand {
    private static final String TAG = "FCL_CacheTsb_Cmd";
    /**
     * The session number is forwarded to cacheTsb as is. There is no range check here, so zero or
     * negative values pass straight through.
     */
    private @NonNull
    final int mSessionId;
    private @NonNull
    final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    public CacheTsbCommand(@NonNull BaseCommandParam baseCommandParam, @NonNull int sessionId,
                           @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        this.mSessionId = sessionId;
        this.mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for the TSB-cache command, distinct from every other
        // command in this package.
        return 43;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the DVR category, like the other recording commands in this package.
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The call targets the recording API, not the content API used by the favorite, reminder
        // and rule commands.
        apiRoutingTable.getActiveApiSet().getRecordingApi().cacheTsb(getCorrelationId(), frankDevice, mSessionId, mDvrSchedulerObserver);
    }
}
