/*
 * Sets a keep-until time on one recording as a DVR-type command. The constructor stores the
 * recording id, the time and the DVR observer. On execution the command logs and forwards the
 * correlation id, device, id, time and observer to keepRecordUntil on the active recording API.
 * The result is left to the observer.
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
 * This Command calls keepRecordUntil on the active recording API.
 */
public class KeepRecordUntilCommand extends BaseCommand {
    private static final String TAG = "FCL_KeepRecUntilCmd";

    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    @NonNull
    private final String mRecordingId;

    /**
     * A primitive long, so it can never be null; any value, including zero or a negative number,
     * is stored and forwarded without a range check.
     */
    private final long mKeepUntilTime;

    public KeepRecordUntilCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final String recordingId,
            @NonNull final long keepUntilTime,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(commandParam);

        mRecordingId = recordingId;
        mKeepUntilTime = keepUntilTime;
        mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id; KeepRecordForeverCommand, which takes no time, returns 17.
        return 19;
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

        // The recording API comes from whichever API set is active at the moment this runs.
        apiRoutingTable.getActiveApiSet().getRecordingApi().keepRecordUntil(
                getCorrelationId(),
                frankDevice,
                mRecordingId,
                mKeepUntilTime,
                mDvrManagerObserver);
    }
}
