/*
 * Requests the default recording settings from a device. The DVR scheduler observer given to the
 * constructor is handed to the recording settings API of the API set active at execution time,
 * with the inherited correlation id and the device.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetDefaultRecordingSettingsCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_GetDefaultRecording";

    /**
     * DvrScheduler Observer
     */
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * Constructor; This Command will get the Default Recording Settings
     *
     * @param commandParam         Base Command Params
     * @param dvrSchedulerObserver DvrScheduler Observer
     */
    public GetDefaultRecordingSettingsCommand(@NonNull final BaseCommandParam commandParam, @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(commandParam);
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id, distinct from the other command ids in this package.
        return 51;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        // Typed SETTINGS, like the content versions and device information commands, rather than
        // INDEPENDENT.
        return Command.CommandType.SETTINGS;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // Logged before the call, so the entry appears even when the settings API throws.
        apiRoutingTable.getActiveApiSet().getRecordingSettingsApi().getDefaultRecordingSettings(getCorrelationId(), frankDevice, mDvrSchedulerObserver);
    }
}
