/*
 * Marks one recording, given by its id, to be kept with no expiry, as a DVR-type command. It
 * stores the recording id and the DVR observer at construction. When it runs, it logs, resolves
 * the recording API from the routing table's active set and passes the correlation id, device, id
 * and observer to keepRecordForever. The outcome is reported through the observer.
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
 * This Command calls keepRecordForever on the active recording API.
 */
public class KeepRecordForeverCommand extends BaseCommand {
    private static final String TAG = "FCL_KeepRecForeverCmd";

    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    @NonNull
    private final String mRecordingId;

    public KeepRecordForeverCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(commandParam);

        mRecordingId = recordingId;
        mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id; KeepRecordUntilCommand, the variant that takes a time, returns 19.
        return 17;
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

        // Looked up at execution time, so a change of active API set between construction and
        // execution takes effect.
        apiRoutingTable.getActiveApiSet().getRecordingApi().keepRecordForever(
                getCorrelationId(),
                frankDevice,
                mRecordingId,
                mDvrManagerObserver);
    }
}
