/*
 * Requests deletion of all recordings on a device as a DVR-type command. Its only state of its own
 * is the DVR observer. On execution the command logs and passes the correlation id, device and
 * observer to reallyDeleteAllRecordings on the active recording API. Completion or failure is
 * reported through the observer.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class ReallyDeleteAllRecordingsCommand extends BaseCommand {

    private static final String TAG = "FCL_ReallyDelAllRecCmd";


    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    public ReallyDeleteAllRecordingsCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver){
        super(commandParam);
        mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    public int getCommandId() {
        // Fixed id returned by every instance; the command carries no parameters besides the
        // observer.
        return 53;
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

        // No recording ids are passed; the recording API alone decides which recordings are
        // deleted.
        apiRoutingTable.getActiveApiSet().getRecordingApi().reallyDeleteAllRecordings(
                getCorrelationId(),
                frankDevice,
                mDvrManagerObserver
        );

    }

}
