/*
 * Receives DVR scheduler results from the client library and turns them into recording-rule store
 * changes or replies through the application service binder. New rules, from adding a scheduling
 * rule or scheduling a program, are stored via the supplied executor. Rule removals and updates
 * are applied directly on the calling thread. Default-recording-settings results and
 * playback-conflict results go to the binder, with counter metrics for conflict outcomes.
 * Recorded-program update results are only logged.
 */
package com.amazon.franktvinput.content;

import android.content.Context;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.SimpleDvrSchedulerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.IApplicationServiceBinder;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;
import com.amazon.franktvinput.recordingrule.IRecordingRuleListManager;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class FtiDvrSchedulerObserver extends SimpleDvrSchedulerObserver {
    private static final String TAG = "FTI_FtiDvrSchedulerObse";
    @NonNull
    private final Context mContext;
    @NonNull
    private final IRecordingRuleListManager mRecordingRuleListManager;
    /**
     * Only addNewRule calls are queued on this executor; the other store calls in this class run
     * on the callback thread.
     */
    @NonNull
    private final ExecutorService mExecutor;
    /**
     * Receives the default-recording-settings and playback-conflict outcomes forwarded by this
     * observer.
     */
    @NonNull
    private final IApplicationServiceBinder mApplicationServiceBinder;

    public FtiDvrSchedulerObserver(@NonNull final Context context,
                                   @NonNull final IRecordingRuleListManager recordingRuleListManager,
                                   @NonNull final ExecutorService executor,
                                   @NonNull final IApplicationServiceBinder applicationServiceBinder) {
        mContext = context;
        mRecordingRuleListManager = recordingRuleListManager;
        mExecutor = executor;
        mApplicationServiceBinder = applicationServiceBinder;
    }

    /**
     * ruleInfo is final because the anonymous Runnable captures it and reads it later, on the
     * executor. Only ruleInfo is handed to the store.
     */
    @Override
    public void onAddSchedulingRuleSucceeded(@NonNull final String tcommDeviceSerial,
                                             @NonNull final RecordingRuleInfo ruleInfo, @NonNull final String ruleId, @NonNull final DvrScheduler.RuleSettings ruleSettings) {
        ALog.i(TAG, "onAddSchedulingRuleSucceeded updating the recording rule in DB");

        final Runnable run = new Runnable() {
            @Override
            public void run() {
                mRecordingRuleListManager.addNewRule(ruleInfo);
            }
        };
        // Store the new rule on the executor rather than on the callback thread.
        mExecutor.execute(run);
    }

    /**
     * On failure only the error code reaches the binder; the device serial appears only in the
     * log.
     */
    @Override
    public void onGetDefaultRecordingSettingsFailed(@NonNull final String tcommDeviceSerial,
                                                    final int errorCode) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to retrieved default recording settings");
        mApplicationServiceBinder.onGetDefaultRecordingOptionsFailed(errorCode);
    }

    @Override
    public void onGetDefaultRecordingSettingsSucceeded(@NonNull final String tcommDeviceSerial,
                                                       @NonNull final DvrScheduler.RecordingSettings settings) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully retrieved default recording settings");
        mApplicationServiceBinder.onGetDefaultRecordingOptionsSucceeded(settings);
    }

    /**
     * Both arguments may be null. A null recordingRuleInfo skips the store entirely, so the rule
     * list is left unchanged and only the log line is written.
     */
    @Override
    public void onProgramScheduled(@NonNull String tcommDeviceSerial,
                                   @Nullable final RecordingRuleInfo recordingRuleInfo, @Nullable final DvrScheduler.RuleSettings ruleSettings) {
        ALog.i(TAG, "onProgramScheduled successfully");
        if (recordingRuleInfo != null) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    mRecordingRuleListManager.addNewRule(recordingRuleInfo);
                }
            };
            // Store the new rule on the executor rather than on the callback thread.
            mExecutor.execute(run);
        }
    }

    /**
     * The rule is removed by ID synchronously on the callback thread, whereas additions go through
     * the executor.
     */
    @Override
    public void onRemoveSchedulingRuleSucceeded(@NonNull final String tcommDeviceSerial,
                                                @NonNull final String ruleId) {
        ALog.i(TAG, "onRemoveSchedulingRuleSucceeded. remove the rule id " + ruleId);
        mRecordingRuleListManager.removeRule(ruleId);
    }

    /**
     * The unresolved counter is logged first, then the error, then the binder callback. The
     * session ID and conflict description may be null and are forwarded exactly as received.
     */
    @Override
    public void onResolvePlaybackConflictFailed(@NonNull final String tcommDeviceSerial,
                                                @NonNull final DvrScheduler.PlaybackSessionType playbackSessionType,
                                                @Nullable final String playbackSessionId, @Nullable final ConflictDescriptionInfo conflictDescriptionInfo, final int errorCode) {
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_playback_conflict_unresolved");
        ALog.e(TAG, tcommDeviceSerial + ": Failed to resolved playback conflict; session type="
                + playbackSessionType + "; playback session ID=" + playbackSessionId +
                "; error code=" + errorCode);
        mApplicationServiceBinder.onResolvePlaybackConflictFailed(playbackSessionType, playbackSessionId,
                conflictDescriptionInfo, errorCode);
    }

    /**
     * The success path logs the resolved counter and passes only the session type and ID to the
     * binder, with no conflict details.
     */
    @Override
    public void onResolvePlaybackConflictSucceeded(@NonNull final String tcommDeviceSerial,
                                                   @NonNull final DvrScheduler.PlaybackSessionType playbackSessionType,
                                                   @Nullable final String playbackSessionId) {
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_playback_conflict_resolved");
        ALog.i(TAG, tcommDeviceSerial + ": Successfully resolved playback conflict; session type="
                + playbackSessionType + "; playback session ID=" + playbackSessionId);
        mApplicationServiceBinder.onResolvePlaybackConflictSucceeded(playbackSessionType,
                playbackSessionId);
    }

    /**
     * Both default-settings set results reach the binder: the failure with its error code, the
     * success with no arguments.
     */
    @Override
    public void onSetDefaultRecordingSettingsFailed(@NonNull final String tcommDeviceSerial,
                                                    final int errorCode) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to set the default recording settings");
        mApplicationServiceBinder.onSetDefaultRecordingOptionsFailed(errorCode);
    }

    @Override
    public void onSetDefaultRecordingSettingsSucceeded(@NonNull final String tcommDeviceSerial) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully able to set the default recording settings");
        mApplicationServiceBinder.onSetDefaultRecordingOptionsSucceeded();
    }

    /**
     * Both recorded-program update results are only logged; neither the store nor the binder is
     * told. The failure is logged at info level.
     */
    @Override
    public void onUpdateRecordedProgramFailed(@NonNull final String tcommDeviceSerial,
                                              @NonNull final String recordingId,
                                              @NonNull final Map<String, String> fieldsToUpdate,
                                              int errorCode) {
        ALog.i(TAG, tcommDeviceSerial + ": Failed to update recorded program for recordingId= "
                + recordingId + "; error code=" + errorCode);
    }

    @Override
    public void onUpdateRecordedProgramSucceeded(@NonNull final String tcommDeviceSerial,
                                                 @NonNull final String recordingId,
                                                 @NonNull final Map<String, String> fieldsToUpdate) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully updated recorded program for recordingId=" +
                recordingId);
    }

    /**
     * The stored rule is updated synchronously, like removals, from the given ruleInfo.
     */
    @Override
    public void onUpdateSchedulingRuleSucceeded(@NonNull final String tcommDeviceSerial,
                                                @NonNull final RecordingRuleInfo ruleInfo) {
        ALog.i(TAG, "onUpdateSchedulingRuleSucceeded updating the recording rule in DB");
        mRecordingRuleListManager.updateRule(ruleInfo);
    }
}
