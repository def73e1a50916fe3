/*
 * Updates the metadata of an already recorded program on a device. The recording is named by its
 * id, and the changes are given as a string map. The constructor stores the id, the map and the
 * DVR scheduler observer. onCommandExecute logs, then forwards them with the inherited correlation
 * id and the target device to the active API set's content API.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.Map;

/**
 * UpdateRecordedProgramCommand - This command calls update metadata
 */
public class UpdateRecordedProgramCommand extends BaseCommand {
    private static final String TAG = "FCL_UpdateRecordProgCmd";
    /**
     * Identifies the recording whose metadata changes; it is forwarded unchanged.
     */
    @NonNull
    private final String mRecordingId;
    /**
     * Holds the caller's map reference itself, not a copy. Changes the caller makes before
     * execution are included, and an empty map is passed through as is.
     */
    @NonNull
    private final Map<String, String> mRecordingMetaDataExtendedInfo;
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * Command constructor take all the parameters necessary to update the metadata
     * @param baseCmdParam
     * @param recordingId
     * @param recordingMetaDataExtendedInfo
     * @param dvrSchedulerObserver
     */
    public UpdateRecordedProgramCommand(@NonNull final BaseCommandParam baseCmdParam,
                                        @NonNull final String recordingId,
                                        @NonNull final Map<String, String> recordingMetaDataExtendedInfo,
                                        @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCmdParam);
        mRecordingId = recordingId;
        mRecordingMetaDataExtendedInfo = recordingMetaDataExtendedInfo;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * @return the command id
     */
    @Override
    public int getCommandId() {
        // A constant id; no two commands in this package share one.
        return 55;
    }

    /**
     * Get the {@link Command.CommandType} of command
     *
     * @return a command type
     */
    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // Shares the DVR category with ScheduleProgramCommand, StopRecordingCommand and
        // UpdateRuleCommand.
        return Command.CommandType.DVR;
    }

    /**
     * Pass the necessary information to the API set to execute the command
     *
     * @param targetDevice
     * @param apiRoutingTable
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice targetDevice,
                                 @NonNull final ApiRoutingTable apiRoutingTable) {
        // Logs before dispatch; neither the recording id nor the metadata is included in the
        // message.
        ALog.i(TAG, "onCommandExecute: Updating recorded program");
        // Goes through getContentApi rather than the recording API. The result still arrives via
        // the DvrSchedulerObserver, which is passed last.
        apiRoutingTable.getActiveApiSet().getContentApi()
                .updateRecordedProgram( getCorrelationId(),
                                        targetDevice, mRecordingId,
                                        mRecordingMetaDataExtendedInfo,
                                        mDvrSchedulerObserver);
    }
}
