/*
 * Fans DVR scheduler results out to any number of registered listeners. The class is itself a
 * DvrScheduler.DvrSchedulerObserver, so one instance can receive every scheduler callback, and
 * each callback is replayed with the same arguments on each observer that mDvrSchedulerObservers
 * returns. Registration, removal and dispatch all synchronize on that holder, so none of them
 * interleave. Callbacks run synchronously on the thread that delivered the event, with the lock
 * held, so a slow observer delays every later observer and any concurrent add or remove.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;
import java.util.Map;

public class InternalDvrSchedulerObserver
        implements DvrScheduler.DvrSchedulerObserver {

    /**
     * Registry of downstream observers that also serves as the monitor for every method in this
     * class; any new callback must lock on it too, or it could run concurrently with add and
     * remove.
     */
    @NonNull
    private final ObserversHolder<DvrScheduler.DvrSchedulerObserver> mDvrSchedulerObservers = new ObserversHolder();
    /**
     * Log tag used only by the add and remove messages; dispatch itself writes no log lines.
     */
    private static final String TAG = "FCL_DvrObserver";

    /**
     * Registers an observer for all later callbacks. The log line is written after the lock is
     * released, so logging never lengthens the critical section.
     */
    public void addObserver(@NonNull DvrScheduler.DvrSchedulerObserver observer) {
        synchronized (this.mDvrSchedulerObservers) {
            this.mDvrSchedulerObservers.add(observer);
        }

        ALog.i(TAG, "addObserver");
    }

    /**
     * Failure of an add-rule request. conflictDescription may be null and is forwarded as is,
     * together with the untouched errorCode, so each observer sees exactly what the scheduler
     * reported.
     */
    public void onAddSchedulingRuleFailed(@NonNull String deviceId, @NonNull String programId, @NonNull DvrScheduler.RuleSettings ruleSettings, @Nullable ConflictDescriptionInfo conflictDescription, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onAddSchedulingRuleFailed(deviceId, programId, ruleSettings, conflictDescription, errorCode);
            }
        }
    }

    /**
     * Success of an add-rule request. It carries the resulting RecordingRuleInfo alongside the
     * original programId and settings, which lets an observer match the result to the request it
     * made.
     */
    public void onAddSchedulingRuleSucceeded(@NonNull String deviceId, @NonNull RecordingRuleInfo recordingRuleInfo, @NonNull String programId, @NonNull DvrScheduler.RuleSettings ruleSettings) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onAddSchedulingRuleSucceeded(deviceId, recordingRuleInfo, programId, ruleSettings);
            }
        }
    }

    /**
     * Time-shift buffer caching failure for one channel on one device; channelNumber and errorCode
     * pass through unchanged.
     */
    public void onCacheTsbFailed(@NonNull String deviceId, int channelNumber, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onCacheTsbFailed(deviceId, channelNumber, errorCode);
            }
        }
    }

    /**
     * Caching success; only the deviceId and channelNumber are available to observers.
     */
    public void onCacheTsbSucceeded(@NonNull String deviceId, int channelNumber) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onCacheTsbSucceeded(deviceId, channelNumber);
            }
        }
    }

    /**
     * Failure to read default recording settings; observers get no settings object, only the error
     * code.
     */
    public void onGetDefaultRecordingSettingsFailed(@NonNull String deviceId, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onGetDefaultRecordingSettingsFailed(deviceId, errorCode);
            }
        }
    }

    /**
     * The same RecordingSettings instance goes to every observer, so a change one observer makes
     * to it is visible to the observers called after it.
     */
    public void onGetDefaultRecordingSettingsSucceeded(@NonNull String deviceId, @NonNull DvrScheduler.RecordingSettings recordingSettings) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onGetDefaultRecordingSettingsSucceeded(deviceId, recordingSettings);
            }
        }
    }

    /**
     * Unlike the add-rule success path, both recordingRuleInfo and ruleSettings are nullable here,
     * and nulls are forwarded unchanged, so observers must check them.
     */
    public void onProgramScheduled(@NonNull String deviceId, @Nullable RecordingRuleInfo recordingRuleInfo, @Nullable DvrScheduler.RuleSettings ruleSettings) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onProgramScheduled(deviceId, recordingRuleInfo, ruleSettings);
            }
        }
    }

    /**
     * target, programId and conflictDescription may each be null; observers must not rely on any
     * of them to identify the failed program.
     */
    public void onProgramSchedulingFailed(@NonNull String deviceId, @Nullable DvrScheduler.ChannelProgramInfo target, @Nullable String programId, @Nullable ConflictDescriptionInfo conflictDescription, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onProgramSchedulingFailed(deviceId, target, programId, conflictDescription, errorCode);
            }
        }
    }

    /**
     * Record-now failure still includes the ScheduledProgramInfo, so observers can tell which
     * program could not be recorded.
     */
    public void onRecordNowFailed(@NonNull String deviceId, int channelNumber, @NonNull ScheduledProgramInfo scheduledProgramInfo, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRecordNowFailed(deviceId, channelNumber, scheduledProgramInfo, errorCode);
            }
        }
    }

    /**
     * Record-now success on channelNumber; the ScheduledProgramInfo instance is shared by all
     * observers.
     */
    public void onRecordNowSucceeded(@NonNull String deviceId, int channelNumber, @NonNull ScheduledProgramInfo scheduledProgramInfo) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRecordNowSucceeded(deviceId, channelNumber, scheduledProgramInfo);
            }
        }
    }

    /**
     * Failure of the bulk removal; no program identifiers are included, only deviceId and
     * errorCode.
     */
    public void onRemoveAllScheduledProgramFailed(@NonNull String deviceId, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRemoveAllScheduledProgramFailed(deviceId, errorCode);
            }
        }
    }

    /**
     * Bulk removal success carries only the deviceId.
     */
    public void onRemoveAllScheduledProgramSucceeded(@NonNull String deviceId) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRemoveAllScheduledProgramSucceeded(deviceId);
            }
        }
    }

    /**
     * Per-program removal failure, identified by programId.
     */
    public void onRemoveScheduledProgramFailed(@NonNull String deviceId, @NonNull String programId, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRemoveScheduledProgramFailed(deviceId, programId, errorCode);
            }
        }
    }

    /**
     * Per-program removal success, identified by programId.
     */
    public void onRemoveScheduledProgramSucceeded(@NonNull String deviceId, @NonNull String programId) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRemoveScheduledProgramSucceeded(deviceId, programId);
            }
        }
    }

    /**
     * Rule removal is keyed by ruleId rather than programId, unlike the scheduled-program removal
     * callbacks above.
     */
    public void onRemoveSchedulingRuleFailed(@NonNull String deviceId, @NonNull String ruleId, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRemoveSchedulingRuleFailed(deviceId, ruleId, errorCode);
            }
        }
    }

    /**
     * Rule removal success, keyed by ruleId.
     */
    public void onRemoveSchedulingRuleSucceeded(@NonNull String deviceId, @NonNull String ruleId) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onRemoveSchedulingRuleSucceeded(deviceId, ruleId);
            }
        }
    }

    /**
     * The same programIdList reference is handed to every observer, so a mutation made by one
     * observer is seen by the next.
     */
    public void onReorderRecordingRuleFailed(@NonNull String deviceId, @NonNull String ruleId, @NonNull List<String> programIdList, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onReorderRecordingRuleFailed(deviceId, ruleId, programIdList, errorCode);
            }
        }
    }

    /**
     * As with the failure path, the programIdList instance is shared by all observers in turn.
     */
    public void onReorderRecordingRuleSucceeded(@NonNull String deviceId, @NonNull String ruleId, @NonNull List<String> programIdList) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onReorderRecordingRuleSucceeded(deviceId, ruleId, programIdList);
            }
        }
    }

    /**
     * sessionId and conflictDescription are nullable, while sessionType is always supplied;
     * observers receive them exactly as given.
     */
    public void onResolvePlaybackConflictFailed(@NonNull String deviceId, @NonNull DvrScheduler.PlaybackSessionType sessionType, @Nullable String sessionId, @Nullable ConflictDescriptionInfo conflictDescription, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onResolvePlaybackConflictFailed(deviceId, sessionType, sessionId, conflictDescription, errorCode);
            }
        }
    }

    /**
     * Success for a playback conflict; sessionId may still be null.
     */
    public void onResolvePlaybackConflictSucceeded(@NonNull String deviceId, @NonNull DvrScheduler.PlaybackSessionType sessionType, @Nullable String sessionId) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onResolvePlaybackConflictSucceeded(deviceId, sessionType, sessionId);
            }
        }
    }

    /**
     * Failure to apply default recording settings; the rejected settings are not echoed back.
     */
    public void onSetDefaultRecordingSettingsFailed(@NonNull String deviceId, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onSetDefaultRecordingSettingsFailed(deviceId, errorCode);
            }
        }
    }

    /**
     * Success carries only the deviceId, so observers that need the applied values must keep their
     * own copy.
     */
    public void onSetDefaultRecordingSettingsSucceeded(@NonNull String deviceId) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onSetDefaultRecordingSettingsSucceeded(deviceId);
            }
        }
    }

    /**
     * Failure to stop recording programId.
     */
    public void onStopRecordingFailed(@NonNull String deviceId, @NonNull String programId, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onStopRecordingFailed(deviceId, programId, errorCode);
            }
        }
    }

    /**
     * Stop-recording success for programId.
     */
    public void onStopRecordingSucceeded(@NonNull String deviceId, @NonNull String programId) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onStopRecordingSucceeded(deviceId, programId);
            }
        }
    }

    /**
     * The valuesMap instance is shared across observers, so edits made by one observer are visible
     * to those called after it.
     */
    public void onUpdateRecordedProgramFailed(@NonNull String deviceId, @NonNull String programId, @NonNull Map<String, String> valuesMap, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onUpdateRecordedProgramFailed(deviceId, programId, valuesMap, errorCode);
            }
        }
    }

    /**
     * Same shared-map behaviour as the failure path.
     */
    public void onUpdateRecordedProgramSucceeded(@NonNull String deviceId, @NonNull String programId, @NonNull Map<String, String> valuesMap) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onUpdateRecordedProgramSucceeded(deviceId, programId, valuesMap);
            }
        }
    }

    /**
     * Carries both ruleId and targetRuleId, plus the settings and optional conflict info, to each
     * observer.
     */
    @Override
    public void onUpdateSchedulingRuleFailed(@NonNull String deviceId, @NonNull String ruleId, @NonNull String targetRuleId, @NonNull DvrScheduler.RuleSettings ruleSettings, @Nullable ConflictDescriptionInfo conflictDescriptionInfo, int errorCode) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onUpdateSchedulingRuleFailed(deviceId, ruleId, targetRuleId, ruleSettings, conflictDescriptionInfo, errorCode);
            }
        }
    }

    /**
     * Success reports only the resulting RecordingRuleInfo, without the settings that were
     * submitted.
     */
    @Override
    public void onUpdateSchedulingRuleSucceeded(@NonNull String deviceId, @NonNull RecordingRuleInfo recordingRuleInfo) {
        synchronized (this.mDvrSchedulerObservers) {
            for (DvrScheduler.DvrSchedulerObserver observer : this.mDvrSchedulerObservers.getObservers()) {
                observer.onUpdateSchedulingRuleSucceeded(deviceId, recordingRuleInfo);
            }
        }
    }

    /**
     * Stops delivery to this observer. Because it takes the same lock as dispatch, once it
     * returns, no dispatch that was running on another thread is still in progress.
     */
    public void removeObserver(@NonNull DvrScheduler.DvrSchedulerObserver observer) {
        synchronized (this.mDvrSchedulerObservers) {
            this.mDvrSchedulerObservers.remove(observer);
        }

        ALog.i(TAG, "removeObserver");
    }
}
