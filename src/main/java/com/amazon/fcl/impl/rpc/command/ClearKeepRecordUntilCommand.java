/*
 * Carries a request to clear the keep-until setting on one recording. The constructor stores the
 * recording id and a DVR manager observer. When the command runs, onCommandExecute forwards them,
 * with the correlation id and device, to clearKeepRecordUntil on the active recording API.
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
 * Clear Keep Record Until Command for
 * a recording given its Recording Id
 */

public class ClearKeepRecordUntilCommand extends BaseCommand {
    private static final String TAG = "FCL_ClrKeepRecUntilCmd";
    /**
     * The recording id is passed through untouched. Empty or unknown ids are not filtered here.
     */
    private @NonNull
    final String mRecordingId;
    private @NonNull final DvrManager.DvrManagerObserver mDvrManagerObserver;

    public ClearKeepRecordUntilCommand(@NonNull BaseCommandParam baseCommandParam, @NonNull String recordingId,
                                       @NonNull DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(baseCommandParam);
        this.mRecordingId = recordingId;
        this.mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for this command, distinct from the keep-forever variant
        // and the other commands here.
        return 20;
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
        // The recording API is looked up when the command executes, not when it is built.
        apiRoutingTable.getActiveApiSet().getRecordingApi().clearKeepRecordUntil(getCorrelationId(), frankDevice, mRecordingId, mDvrManagerObserver);
    }
}
