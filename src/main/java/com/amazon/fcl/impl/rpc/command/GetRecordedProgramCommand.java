/*
 * Requests one recorded program by its recording id. The constructor keeps the id and the content
 * manager observer. onCommandExecute passes them, with the inherited correlation id and the
 * device, to the recordings list API of the API set active at execution time, logging before and
 * after.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetRecordedProgramCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_RecordedProgCmd";
    /**
     * ContentManager Observer
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * The program's recording ID
     */
    @NonNull
    private final String mRecordingId;

    /**
     * Constructor; this command getRecordedProgram from the device
     *
     * @param commandParam           Base Command Params
     * @param recordingId            The program's recordingId
     * @param contentManagerObserver ContentManager Observer
     */
    public GetRecordedProgramCommand(@NonNull BaseCommandParam commandParam,
                               @NonNull String recordingId,
                               @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(commandParam);
        mRecordingId = recordingId;
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id for this command, distinct from the other command ids in this package.
        return 39;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        // Typed DVR, as is the DVR items command, while the ongoing recording and mobile copy
        // lookups are INDEPENDENT.
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        apiRoutingTable.getActiveApiSet().getRecordingsListApi().getRecordedProgram(getCorrelationId(), frankDevice, mRecordingId, mContentManagerObserver);
        // Logged only once the call returns without throwing.
        ALog.i(TAG, "onCommandExecute:GetRecordingCommandExecuted");
    }
}
