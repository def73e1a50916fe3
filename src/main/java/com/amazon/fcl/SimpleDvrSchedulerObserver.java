/*
 * Provides empty bodies for recording-scheduler results: stopping and starting recordings, adding,
 * updating, reordering and removing scheduling rules, removing scheduled programs, default
 * recording settings, onCacheTsb, playback conflict resolution, and recorded-program updates. Most
 * operations pair a Succeeded callback with a Failed callback that carries an int error code.
 * onProgramScheduled and onProgramSchedulingFailed instead report single programs with mostly
 * nullable arguments. The class is concrete and stateless, so a test can create it directly or
 * subclass it and override only the callbacks it asserts on.
 */
package com.amazon.fcl;

import com.amazon.fcl.DvrScheduler.ChannelProgramInfo;
import com.amazon.fcl.DvrScheduler.DvrSchedulerObserver;
import com.amazon.fcl.DvrScheduler.PlaybackSessionType;
import com.amazon.fcl.DvrScheduler.RecordingSettings;
import com.amazon.fcl.DvrScheduler.RuleSettings;
import com.amazon.fcl.StatusCodes.SchedulingStatusCode;
import com.amazon.fcl.StatusCodes.StatusCode;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * This is a stub implementation of the {@link DvrSchedulerObserver}
 * interface for tests or test fakes to extend.
 */
public class SimpleDvrSchedulerObserver implements DvrSchedulerObserver {

    public void onStopRecordingSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId) {

    }

    public void onStopRecordingFailed(@NonNull String deviceId, @NonNull String recordedProgramId,
            @StatusCode int errorCode) {

    }

    /**
     * channelId is an int here, while onAddSchedulingRuleFailed below receives it as a String, so
     * an override that compares the two must convert one of them.
     */
    public void onRecordNowSucceeded(@NonNull String deviceId, int channelId, @NonNull ScheduledProgramInfo scheduledProgramInfo) {

    }

    public void onRecordNowFailed(@NonNull String deviceId, int channelId, @NonNull ScheduledProgramInfo scheduledProgramInfo,
            @StatusCode int errorCode) {

    }

    public void onRemoveSchedulingRuleSucceeded(@NonNull String deviceId, @NonNull String recordingRuleId) {

    }

    public void onRemoveSchedulingRuleFailed(@NonNull String deviceId, @NonNull String recordingRuleId,
            @StatusCode int errorCode) {

    }

    public void onRemoveScheduledProgramSucceeded(@NonNull String deviceId, @NonNull String scheduledProgramId) {

    }

    public void onRemoveScheduledProgramFailed(@NonNull String deviceId, @NonNull String scheduledProgramId,
            @StatusCode int errorCode) {

    }

    /**
     * Removing all scheduled programs reports only the device id, with no per-program outcome.
     */
    public void onRemoveAllScheduledProgramSucceeded(@NonNull String deviceId) {

    }

    public void onRemoveAllScheduledProgramFailed(@NonNull String deviceId, @StatusCode int errorCode) {

    }

    public void onSetDefaultRecordingSettingsSucceeded(@NonNull String deviceId) {

    }

    public void onSetDefaultRecordingSettingsFailed(@NonNull String deviceId,
            @StatusCode int errorCode) {

    }

    public void onGetDefaultRecordingSettingsSucceeded(@NonNull String deviceId,
            @NonNull RecordingSettings recordingSettings) {

    }

    public void onGetDefaultRecordingSettingsFailed(@NonNull String deviceId,
            @StatusCode int errorCode) {

    }

    /**
     * Both onCacheTsb callbacks identify the request only by the int channelId.
     */
    public void onCacheTsbSucceeded(@NonNull String deviceId, int channelId) {

    }

    public void onCacheTsbFailed(@NonNull String deviceId, int channelId,
            @StatusCode int errorCode) {

    }

    public void onAddSchedulingRuleSucceeded(@NonNull String deviceId, @NonNull RecordingRuleInfo recordingRuleInfo,
            @NonNull String seriesId, @NonNull RuleSettings ruleSettings) {

    }

    public void onAddSchedulingRuleFailed(@NonNull String deviceId, @NonNull String channelId,
            @NonNull RuleSettings ruleSettings, @Nullable ConflictDescriptionInfo conflictDescriptionInfo,
            @StatusCode int errorCode) {

    }

    public void onUpdateSchedulingRuleSucceeded(@NonNull String deviceId, @NonNull RecordingRuleInfo recordingRuleInfo) {

    }

    public void onUpdateSchedulingRuleFailed(@NonNull String deviceId, @NonNull String seriesId,
            @NonNull String ruleSettingsId, @NonNull RuleSettings newSettings,
            @Nullable ConflictDescriptionInfo conflictDescriptionInfo,
            @StatusCode int errorCode) {

    }

    /**
     * Both recordingRuleInfo and ruleSettings may be null, unlike the NonNull arguments of
     * onAddSchedulingRuleSucceeded.
     */
    public void onProgramScheduled(@NonNull String deviceId, @Nullable RecordingRuleInfo recordingRuleInfo,
            @Nullable RuleSettings ruleSettings) {

    }

    public void onProgramSchedulingFailed(@NonNull String deviceId, @Nullable ChannelProgramInfo channelProgramInfo,
            @Nullable String recordingRuleId, @Nullable ConflictDescriptionInfo conflictDescriptionInfo,
            @SchedulingStatusCode int errorCode) {

    }

    /**
     * recordingId and conflicts may be null, so an override must check both; sessionType carries
     * no nullness annotation.
     */
    public void onResolvePlaybackConflictFailed(@NonNull String deviceId, PlaybackSessionType sessionType,
            @Nullable String recordingId, @Nullable ConflictDescriptionInfo conflicts, @StatusCode int errorCode) {
    }

    public void onResolvePlaybackConflictSucceeded(@NonNull String deviceId, PlaybackSessionType sessionType,
            @Nullable String recordingId) {
    }

    @Override
    public void onReorderRecordingRuleSucceeded(@NonNull String deviceId, @NonNull String tunerGroupId, @NonNull List<String> recordingRuleIds) {
    }

    /**
     * The reorder result echoes the tunerGroupId and the full recordingRuleIds list, and one
     * errorCode covers the whole reorder.
     */
    @Override
    public void onReorderRecordingRuleFailed(@NonNull String deviceId, @NonNull String tunerGroupId, @NonNull List<String> recordingRuleIds, @StatusCode int errorCode) {
    }

    @Override
    public void onUpdateRecordedProgramSucceeded(@NonNull String deviceId, @NonNull String recordedProgramId, @NonNull Map<String, String> seriesProperties) {
    }

    /**
     * The failure callback receives the same seriesProperties map shape as the success callback,
     * plus a single errorCode.
     */
    @Override
    public void onUpdateRecordedProgramFailed(@NonNull String deviceId, @NonNull String recordedProgramId, @NonNull Map<String, String> seriesProperties, @StatusCode int errorCode) {
    }
}
