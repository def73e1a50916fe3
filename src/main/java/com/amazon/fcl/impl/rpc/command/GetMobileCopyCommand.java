/*
 * Requests a mobile copy of one recording. The constructor keeps the recording id and the DVR
 * manager observer. onCommandExecute passes them, with the inherited correlation id and the
 * device, to the recording API of the currently active API set.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetMobileCopyCommand extends BaseCommand {
    /**
     * Recording Id
     */
    @NonNull
    private final String mRecordingId;
    /**
     * DvrManager Observer
     */
    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    public GetMobileCopyCommand(@NonNull BaseCommandParam commandParam,
                                @NonNull String recordingId,
                                @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(commandParam);
        mRecordingId = recordingId;
        mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id, distinct from the other command ids in this package.
        return 38;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        // Typed INDEPENDENT, unlike GetRecordedProgramCommand, which also takes a recording id but
        // is typed DVR.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        apiRoutingTable.getActiveApiSet().getRecordingApi()
                .getMobileCopy(getCorrelationId(), frankDevice, mRecordingId, mDvrManagerObserver);
    }
}
