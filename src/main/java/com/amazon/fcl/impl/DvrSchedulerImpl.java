/*
 * Turns each DVR request into a command object and hands it to the command queue, returning a
 * status code at once instead of waiting for the device. Every request method takes the same
 * steps. It asks the info provider whether a device is selected, then reads the selected device
 * and the API routing table and bundles them with the request id into a BaseCommandParam. It then
 * builds the command from that bundle, the caller's arguments and the internal observers, and
 * submits it. Results are not returned here: each command is handed the internal scheduler
 * observer, which is also where callers register through addObserver.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.AddRuleCommand;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.CacheTsbCommand;
import com.amazon.fcl.impl.rpc.command.GetDefaultRecordingSettingsCommand;
import com.amazon.fcl.impl.rpc.command.RecordNowCommand;
import com.amazon.fcl.impl.rpc.command.RemoveAllScheduleProgramCommand;
import com.amazon.fcl.impl.rpc.command.RemoveRuleCommand;
import com.amazon.fcl.impl.rpc.command.RemoveScheduleProgramCommand;
import com.amazon.fcl.impl.rpc.command.ReorderRecordingRuleCommand;
import com.amazon.fcl.impl.rpc.command.ResolvePlaybackConflictCommand;
import com.amazon.fcl.impl.rpc.command.ScheduleProgramCommand;
import com.amazon.fcl.impl.rpc.command.SetDefaultRecordingSettingsCommand;
import com.amazon.fcl.impl.rpc.command.StopRecordingCommand;
import com.amazon.fcl.impl.rpc.command.UpdateRecordedProgramCommand;
import com.amazon.fcl.impl.rpc.command.UpdateRuleCommand;

import java.util.List;
import java.util.Map;

/**
 * DvrSchedulerImpl is a wrapper class for all DVR scheduling actions.
 * Each call returns 1003 when no device is selected, or 0 once the command is queued.
 */

public final class DvrSchedulerImpl implements DvrScheduler {

    /**
     * Log tag for every warning and info line below; each line also carries the request id and
     * method name, so one request can be followed through the log.
     */
    private static final String TAG = "FCL_DvrSchedulerImpl";

    /**
     * Given to every command built in this class, and the same object that addObserver and
     * removeObserver act on, so caller registrations and queued commands meet at this one hub.
     */
    @NonNull
    private final InternalDvrSchedulerObserver mInternalDvrSchedulerObserver;

    /**
     * Supplies the selection state, the selected device, the routing table and the command queue;
     * each request method reads all of them at call time rather than caching them in fields.
     */
    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    /**
     * Passed only to the add-rule, remove-rule and schedule-program commands; the other commands
     * built here are not given it.
     */
    @NonNull
    private final InternalContentManagerObserver mInternalContentManagerObserver;

    /**
     * Only stores the three references; no selection check or queue access happens until a request
     * method is called.
     */
    public DvrSchedulerImpl(@NonNull InternalDvrSchedulerObserver internalDvrSchedulerObserver,
                            @NonNull InternalInfoProvider internalInfoProvider,
                            @NonNull InternalContentManagerObserver internalContentManagerObserver) {
        mInternalDvrSchedulerObserver = internalDvrSchedulerObserver;
        mInternalInfoProvider = internalInfoProvider;
        mInternalContentManagerObserver = internalContentManagerObserver;
    }

    @Override
    public void addObserver(@NonNull DvrSchedulerObserver dvrSchedulerObserver) {
        // Registers on the shared internal observer, the same instance later handed to each
        // command built in this class.
        mInternalDvrSchedulerObserver.addObserver(dvrSchedulerObserver);
    }

    @Override
    public int addSchedulingRule(@NonNull String requestId,
                                  @NonNull String jsonRecordingRule,
                                  @NonNull RuleSettings ruleSettings,
                                  @Nullable ConflictGroupInfo conflictGroupInfo) {
        // Checked first so that nothing is read from the device or queued when no device is
        // selected; the 1003 path returns before any command exists for this request id.
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":addSchedulingRule:DeviceNotSelected:FailedToAddScheduleRule");
            return 1003;
        }
        // Read only after the selection check passes; the command keeps the device object returned
        // now, even if the selection changes before the queue runs it.
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final AddRuleCommand addRuleCommand = new AddRuleCommand(new BaseCommandParam(requestId,
                frankDevice, mInternalInfoProvider.getApiRoutingTable()), jsonRecordingRule, ruleSettings,
                conflictGroupInfo, mInternalDvrSchedulerObserver, mInternalContentManagerObserver);

        // Submitting only queues the command, so the 0 returned next means it was accepted by the
        // queue, not that the device has stored the rule.
        mInternalInfoProvider.getCommandQueueManager().submitCommand(addRuleCommand);
        ALog.i(TAG, requestId + ":addSchedulingRule:CommandSubmitted");
        return 0;
    }

    @Override
    public int cacheTsb(@NonNull String requestId, int duration) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":cacheTsb:DeviceNotSelected:FailedToCacheTsb");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // The duration is forwarded as given, with no range or sign check in this method.
        final CacheTsbCommand cacheTsbCommand = new CacheTsbCommand(new BaseCommandParam(requestId,
                frankDevice, mInternalInfoProvider.getApiRoutingTable()), duration, mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(cacheTsbCommand);
        ALog.i(TAG, requestId + ":cacheTsb:CommandSubmitted");
        return 0;
    }

    @Override
    public int getDefaultRecordingSettings(@NonNull String requestId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":getDefaultRecordingSettings:DeviceNotSelected:FailedToGetDefaultRecordingSettings");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // Carries no payload beyond the base parameter; the settings themselves can only reach the
        // caller through the observer the command holds, since this method returns just a status
        // code.
        final GetDefaultRecordingSettingsCommand getDefaultRecordingSettingsCommand =
                new GetDefaultRecordingSettingsCommand(new BaseCommandParam(requestId, frankDevice,
                mInternalInfoProvider.getApiRoutingTable()), mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(getDefaultRecordingSettingsCommand);
        ALog.i(TAG, requestId + ":getDefaultRecordingSettings:CommandSubmitted");
        return 0;
    }

    @Override
    public int recordNow(@NonNull String requestId, @NonNull int recordLength, @NonNull ScheduledProgramInfo scheduledProgramInfo) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":recordNow:DeviceNotSelected:FailedToRecordNow");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // The record length and program info are forwarded unchecked. For example, a call with a
        // device selected returns 0 after one submitCommand; with none selected it returns 1003
        // and submits nothing.
        final RecordNowCommand recordNowCommand = new RecordNowCommand(new BaseCommandParam(requestId,
        frankDevice, mInternalInfoProvider.getApiRoutingTable()), recordLength, scheduledProgramInfo, mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(recordNowCommand);
        ALog.i(TAG, requestId + ":recordNow:CommandSubmitted");
        return 0;
    }

    @Override
    public int removeAllScheduledProgram(@NonNull String requestId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":removeAllScheduledProgram:DeviceNotSelected:FailedToRemoveAllSchedule");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // Built with only the base parameter and observer, so the command receives no rule id or
        // time filter from this method.
        final RemoveAllScheduleProgramCommand removeAllScheduleProgramCommand =
                new RemoveAllScheduleProgramCommand(new BaseCommandParam(requestId, frankDevice,
                mInternalInfoProvider.getApiRoutingTable()), mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(removeAllScheduleProgramCommand);
        ALog.i(TAG, requestId + ":removeAllScheduledProgram:CommandSubmitted");
        return 0;
    }

    @Override
    public void removeObserver(@NonNull DvrSchedulerObserver dvrSchedulerObserver) {
        // Removes from the same shared observer that every command built here was given.
        mInternalDvrSchedulerObserver.removeObserver(dvrSchedulerObserver);
    }

    @Override
    public int removeScheduledProgram(@NonNull String requestId, @NonNull String schedulingRuleId, long startTimeMillis) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":removeScheduledProgram:DeviceNotSelected:FailedToRemoveSchedule");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // The target occurrence is named by rule id together with its start time in milliseconds;
        // both go to the command without validation here.
        final RemoveScheduleProgramCommand removeScheduleProgramCommand =
                new RemoveScheduleProgramCommand(new BaseCommandParam(requestId, frankDevice,
                mInternalInfoProvider.getApiRoutingTable()), schedulingRuleId, startTimeMillis,
                mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(removeScheduleProgramCommand);
        ALog.i(TAG, requestId + ":removeScheduledProgram:CommandSubmitted");
        return 0;
    }

    @Override
    public int removeSchedulingRule(@NonNull String requestId, @NonNull String ruleId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":removeSchedulingRule:DeviceNotSelected:FailedToRemoveScheduleRule");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // Like the add-rule command, this one is given the content-manager observer as well as the
        // scheduler observer.
        final RemoveRuleCommand removeRuleCommand = new RemoveRuleCommand(new BaseCommandParam(requestId,
                frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                ruleId, mInternalDvrSchedulerObserver, mInternalContentManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(removeRuleCommand);
        ALog.i(TAG, requestId + ":removeSchedulingRule:CommandSubmitted");
        return 0;
    }

    @Override
    public int reorderRecordingRule(@NonNull String requestId, @NonNull String ruleId, @NonNull List<String> seasonRuleIds) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":reorderRecordingRule:DeviceNotSelected:FailedToreorderRecordingRule");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // The caller's list reference is passed on without checks in this method, so an empty list
        // of season rule ids is queued too.
        final ReorderRecordingRuleCommand reorderRecordingRuleCommand = new ReorderRecordingRuleCommand(new BaseCommandParam(requestId,
                frankDevice, mInternalInfoProvider.getApiRoutingTable()), ruleId, seasonRuleIds, mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(reorderRecordingRuleCommand);
        ALog.i(TAG, requestId + ":reorderRecordingRule:CommandSubmitted");
        return 0;
    }

    @Override
    public int resolvePlaybackConflict(@NonNull String requestId, @NonNull PlaybackSessionType playbackSessionType, @Nullable String recordedId,
                                        @Nullable ConflictGroupInfo conflictGroupInfo) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":resolvePlaybackConflict:DeviceNotSelected:FailedToResolvePlaybackConflict");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // recordedId and conflictGroupInfo may both be null and are forwarded as they are; this
        // method does not choose a default for either.
        final ResolvePlaybackConflictCommand command = new ResolvePlaybackConflictCommand(new BaseCommandParam(requestId,
                frankDevice, mInternalInfoProvider.getApiRoutingTable()), playbackSessionType, recordedId,
                conflictGroupInfo, mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);
        ALog.i(TAG, requestId + ":resolvePlaybackConflict:CommandSubmitted");
        return 0;
    }

    @Override
    public int scheduleProgram(@NonNull String requestId, @NonNull ChannelProgramInfo channelProgramInfo,
                                @Nullable String jsonRecordingRule, @Nullable ConflictGroupInfo conflictGroupInfo) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":scheduleProgram:DeviceNotSelected:FailedToScheduleProgram");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // The recording rule JSON may be null here, unlike in addSchedulingRule; it is forwarded
        // unchanged along with both observers.
        final ScheduleProgramCommand scheduleProgramCommand = new ScheduleProgramCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                channelProgramInfo, jsonRecordingRule, conflictGroupInfo, mInternalDvrSchedulerObserver,
                mInternalContentManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(scheduleProgramCommand);
        ALog.i(TAG, requestId + ":scheduleProgram:CommandSubmitted");
        return 0;
    }

    @Override
    public int setDefaultRecordingSettings(@NonNull String requestId, @NonNull RecordingSettings recordingSettings) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":setDefaultRecordingSettings:DeviceNotSelected:FailedToSetDefaultRecordingSettings");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // The settings object is passed straight to the command; nothing here compares it with
        // current defaults.
        final SetDefaultRecordingSettingsCommand setDefaultRecordingSettingsCommand =
                    new SetDefaultRecordingSettingsCommand(new BaseCommandParam(requestId, frankDevice,
                        mInternalInfoProvider.getApiRoutingTable()), recordingSettings, mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(setDefaultRecordingSettingsCommand);
        ALog.i(TAG, requestId + ":setDefaultRecordingSettings:CommandSubmitted");
        return 0;
    }

    @Override
    public int stopRecording(@NonNull String requestId, @NonNull String schedulingRuleId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":stopRecording:DeviceNotSelected:FailedToStopRecording");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // Only the scheduling rule id identifies what to stop; it is forwarded without checks.
        final StopRecordingCommand stopRecordingCommand = new StopRecordingCommand(new BaseCommandParam(requestId,
                frankDevice, mInternalInfoProvider.getApiRoutingTable()), schedulingRuleId, mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(stopRecordingCommand);
        ALog.i(TAG, requestId + ":stopRecording:CommandSubmitted");
        return 0;
    }

    @Override
    public int updateRecordedProgram(@NonNull String requestId, @NonNull String recordedProgramContentId,
                                      @NonNull Map<String, String> properties) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":updateRecordedProgram:DeviceNotSelected:FailedToUpdateRecordedProgram");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // The properties map is forwarded as given, so an empty map is still queued as an update.
        final UpdateRecordedProgramCommand updateRecordedProgramCommand =
                new UpdateRecordedProgramCommand(new BaseCommandParam(requestId, frankDevice,
                mInternalInfoProvider.getApiRoutingTable()), recordedProgramContentId, properties,
                mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(updateRecordedProgramCommand);
        ALog.i(TAG, requestId + ":updateRecordedProgram:CommandSubmitted");
        return 0;
    }

    @Override
    public int updateSchedulingRule(@NonNull String requestId, @NonNull String ruleId, @NonNull String jsonParameterString,
                                     @NonNull RuleSettings ruleSettings, @Nullable ConflictGroupInfo conflictGroupInfo) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":updateSchedulingRule:DeviceNotSelected:FailedToUpdateScheduleRule");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // Unlike the add-rule command, this one receives only the scheduler observer, not the
        // content-manager observer.
        final UpdateRuleCommand command = new UpdateRuleCommand(new BaseCommandParam(requestId, frankDevice,
                mInternalInfoProvider.getApiRoutingTable()), ruleId, jsonParameterString, ruleSettings,
                conflictGroupInfo, mInternalDvrSchedulerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);
        ALog.i(TAG, requestId + ":updateSchedulingRule:CommandSubmitted");
        return 0;
    }

}
