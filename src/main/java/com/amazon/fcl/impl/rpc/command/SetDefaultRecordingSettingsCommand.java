/*
 * Sends a new set of default recording settings to a target device through the active API set's
 * recording-settings API. The constructor stores the settings object and the DVR scheduler
 * observer. onCommandExecute later forwards both, together with the inherited correlation id and
 * the device it is given. The command itself neither inspects nor alters the settings.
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
 * Command implementation to set the default recording settings
 */
public class SetDefaultRecordingSettingsCommand extends BaseCommand {

    private final static String TAG = "FCL_SetDefaultRecording";

    /**
     * Forwarded unchanged to setDefaultRecordingSettings; it is not read or checked here.
     */
    @NonNull
    private final DvrScheduler.RecordingSettings mRecordingSettings;
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * Command to set the default recording settings
     * @param baseCommandParam
     * @param recordingSettings
     * @param dvrSchedulerObserver
     */
    public SetDefaultRecordingSettingsCommand(@NonNull final BaseCommandParam baseCommandParam,
                                              @NonNull final DvrScheduler.RecordingSettings recordingSettings,
                                              @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        mRecordingSettings = recordingSettings;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }


    /**
     * @return the command id
     */
    @Override
    public @Command.CommandId
    int getCommandId() {
        // A constant id; no two commands in this package share one.
        return 50;
    }

    /**
     * @return a settings command type
     */
    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // Categorised as SETTINGS, like TriggerDeviceResetCommand, even though its result is
        // reported through a DvrSchedulerObserver.
        return Command.CommandType.SETTINGS;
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
        // Logs only that execution began; the settings values are not logged.
        ALog.i(TAG, "onCommandExecute");
        // Routed through getRecordingSettingsApi, a separate API from the scheduler and recording
        // APIs used by the other DVR commands.
        apiRoutingTable.getActiveApiSet().getRecordingSettingsApi()
                .setDefaultRecordingSettings(getCorrelationId(), targetDevice, mRecordingSettings, mDvrSchedulerObserver);
    }

}
