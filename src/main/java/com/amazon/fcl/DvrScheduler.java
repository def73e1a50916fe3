/*
 * Declares the operations for scheduling recordings on a device: rules, single programs,
 * record-now, playback conflicts, time-shift caching and the device-wide default
 * RecordingSettings. Each request returns an int, and the nested DvrSchedulerObserver declares a
 * Succeeded and a Failed callback for every one, with the Failed form carrying an int status and,
 * for rule, program and conflict requests, a nullable ConflictDescriptionInfo. RecordingSettings
 * is immutable and is produced only through its Builder, which validates values in build;
 * RuleSettings marks unset options with null or zero. ChannelProgramInfo pairs a channel id with
 * an airing from ChannelAiringSchedule for scheduleProgram.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public interface DvrScheduler {
    public void addObserver(@NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * The optional ConflictGroupInfo may be null; its callbacks return the RuleSettings, and on
     * success a RecordingRuleInfo for the new rule.
     */
    int addSchedulingRule(@NonNull String deviceId,
                                      @NonNull String channelId,
                                      @NonNull RuleSettings ruleSettings,
                                      @Nullable ConflictGroupInfo conflictGroupInfo);

    /**
     * Three session kinds, each with a _NO_TRANSCODER variant, giving six constants passed to
     * resolvePlaybackConflict and echoed in its callbacks.
     */
    enum PlaybackSessionType {
        LIVE_STREAM_ONGOING, LIVE_STREAM_NEW, RECORDED_PLAYBACK_NEW,
        LIVE_STREAM_ONGOING_NO_TRANSCODER,
        LIVE_STREAM_NEW_NO_TRANSCODER,
        RECORDED_PLAYBACK_NEW_NO_TRANSCODER,
    }

    /**
     * Only the duration is sent; both callbacks echo it back as cacheDuration so a listener can
     * tell which request finished.
     */
    public int cacheTsb(@NonNull String deviceId, int durationInSeconds);

    /**
     * Takes only a device id; on success the settings arrive as a RecordingSettings object in
     * onGetDefaultRecordingSettingsSucceeded, not in the returned int.
     */
    public int getDefaultRecordingSettings(@NonNull String deviceId);

    /**
     * Sends a RecordingSettings built by RecordingSettings.Builder; its callbacks carry only the
     * device id and, on failure, the status.
     */
    public int setDefaultRecordingSettings(@NonNull String mDeviceId,
                                           @NonNull RecordingSettings recordingSettings);

    /**
     * The duration and ScheduledProgramInfo are echoed unchanged in onRecordNowSucceeded and
     * onRecordNowFailed.
     */
    int recordNow(@NonNull String deviceId,
                              @NonNull int durationInSeconds,
                              @NonNull ScheduledProgramInfo scheduledProgramInfo);

    int removeAllScheduledProgram(@NonNull String deviceId);

    /**
     * Removes an observer added with {@link #addObserver(DvrSchedulerObserver)}.
     */
    void removeObserver(@NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Identifies the program by channel id and start time, while its callbacks name it by a single
     * programId string.
     */
    int removeScheduledProgram(@NonNull String deviceId,
                                            @NonNull String channelId,
                                            long startTime);

    int removeSchedulingRule(@NonNull String deviceId,
                                         @NonNull String ruleId);

    /**
     * The ordinals list is passed back unchanged in both the Succeeded and Failed callbacks.
     */
    int reorderRecordingRule(@NonNull String deviceId,
                                         @NonNull String ruleId,
                                         @NonNull List<String> ordinals);

    /**
     * Session id and ConflictGroupInfo may be null; the callbacks echo the session type and id,
     * and a failure may add a ConflictDescriptionInfo.
     */
    public int resolvePlaybackConflict(@NonNull String deviceId,
                                       @NonNull PlaybackSessionType sessionType,
                                       @Nullable String sessionId,
                                       @Nullable ConflictGroupInfo conflictGroupInfo);

    /**
     * Reported through onProgramScheduled and onProgramSchedulingFailed, whose rule info, settings
     * and program fields are all nullable.
     */
    int scheduleProgram(@NonNull String deviceId,
                                    @NonNull ChannelProgramInfo channelProgramInfo,
                                    @Nullable String ruleId,
                                    @Nullable ConflictGroupInfo conflictGroupInfo);

    int stopRecording(@NonNull String deviceId, @NonNull String recordingId);

    /**
     * The metadata map goes out as string pairs and returns unchanged in both callbacks, which
     * name the second argument recordingRuleId.
     */
    int updateRecordedProgram(@NonNull String deviceId,
                                          @NonNull String recordingId,
                                          @NonNull Map<String, String> metadata);

    /**
     * Takes the rule text as a plain string next to RuleSettings; on success the listener receives
     * only the device id and a RecordingRuleInfo.
     */
    int updateSchedulingRule(@NonNull String deviceId,
                                         @NonNull String ruleId,
                                         @NonNull String rules,
                                         @NonNull RuleSettings ruleSettings,
                                         @Nullable ConflictGroupInfo conflictGroupInfo);

    /**
     * Couples a channel id with one airing from ChannelAiringSchedule so that scheduleProgram
     * receives both in a single argument.
     */
    static class ChannelProgramInfo {
        @NonNull
        private final ChannelAiringSchedule.AiringProgramInfo mAiringProgramInfo;
        @NonNull
        private final String mAmazonChannelId;

        public ChannelProgramInfo(@NonNull String amazonChannelId,
                                  @NonNull ChannelAiringSchedule.AiringProgramInfo airingProgramInfo) {
            mAmazonChannelId = amazonChannelId;
            mAiringProgramInfo = airingProgramInfo;
        }

        public ChannelAiringSchedule.AiringProgramInfo getAiringProgramInfo() {
            return mAiringProgramInfo;
        }

        public String getAmazonChannelId() {
            return mAmazonChannelId;
        }
    }

    /**
     * Immutable default recording options; the private constructor means instances come only from
     * Builder.build, which rejects invalid values. Each value has a matching is*Set flag recording
     * whether the builder setter was called, so a reader can tell a chosen value from a builder
     * default.
     */
    public static final class RecordingSettings {
        private final boolean mIsStartPaddingTimeSet;
        private final long mStartPaddingTime;
        private final boolean mIsEndPaddingTimeSet;
        private final long mEndPaddingTime;
        private final boolean mIsNewEpisodesOnlySet;
        private final boolean mNewEpisodesOnly;
        private final boolean mIsKeepAtMostLimitSet;
        private final int mKeepAtMostLimit;
        private final boolean mIsVideoQualitySet;
        @NonNull
        private final VideoQuality mVideoQuality;

        private RecordingSettings(long startPaddingTime,
                                  boolean isStartPaddingTimeSet,
                                  long endPaddingTime,
                                  boolean isEndPaddingTimeSet,
                                  boolean newEpisodesOnly,
                                  boolean isNewEpisodesOnlySet,
                                  int keepAtMostLimit,
                                  boolean isKeepAtMostLimitSet,
                                  @NonNull VideoQuality videoQuality,
                                  boolean isVideoQualitySet) {
            mStartPaddingTime = startPaddingTime;
            mIsStartPaddingTimeSet = isStartPaddingTimeSet;
            mEndPaddingTime = endPaddingTime;
            mIsEndPaddingTimeSet = isEndPaddingTimeSet;
            mNewEpisodesOnly = newEpisodesOnly;
            mIsNewEpisodesOnlySet = isNewEpisodesOnlySet;
            mKeepAtMostLimit = keepAtMostLimit;
            mIsKeepAtMostLimitSet = isKeepAtMostLimitSet;
            mVideoQuality = videoQuality;
            mIsVideoQualitySet = isVideoQualitySet;
        }

        public final long getEndPaddingTime() {
            return mEndPaddingTime;
        }

        public final int getKeepAtMostLimit() {
            return mKeepAtMostLimit;
        }

        public final long getStartPaddingTime() {
            return mStartPaddingTime;
        }

        @NonNull
        public final VideoQuality getVideoQuality() {
            return mVideoQuality;
        }

        public final boolean isEndPaddingTimeSet() {
            return mIsEndPaddingTimeSet;
        }

        public final boolean isKeepAtMostLimitSet() {
            return mIsKeepAtMostLimitSet;
        }

        public final boolean isNewEpisodesOnlySet() {
            return mIsNewEpisodesOnlySet;
        }

        public final boolean isStartPaddingTimeSet() {
            return mIsStartPaddingTimeSet;
        }

        public final boolean isVideoQualitySet() {
            return mIsVideoQualitySet;
        }

        public final boolean newEpisodesOnly() {
            return mNewEpisodesOnly;
        }

        /**
         * Compares only the five values and ignores the is*Set flags. Example: new
         * Builder().build() and new Builder().keepAtMostLimit(10).build() are equal, because both
         * hold a limit of 10, even though only the second reports isKeepAtMostLimitSet true.
         */
        @Override
        public final boolean equals(Object obj) {
            // A null or any other class gives false before the identity check; the class is final,
            // so getClass equality here means both are RecordingSettings.
            if (obj == null || obj.getClass() != this.getClass()) {
                return false;
            }

            if (obj == this) {
                return true;
            }

            RecordingSettings rhs = (RecordingSettings) obj;
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(this.mStartPaddingTime, rhs.mStartPaddingTime);
            equalsBuilder.append(this.mEndPaddingTime, rhs.mEndPaddingTime);
            equalsBuilder.append(this.mNewEpisodesOnly, rhs.mNewEpisodesOnly);
            equalsBuilder.append(this.mKeepAtMostLimit, rhs.mKeepAtMostLimit);
            equalsBuilder.append(this.mVideoQuality, rhs.mVideoQuality);
            return equalsBuilder.isEquals();
        }

        /**
         * Hashes the same five fields equals compares, so equal objects always get equal hash
         * codes; adding a field to one method without the other would break hash-based
         * collections.
         */
        @Override
        public final int hashCode() {
            HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
            hashCodeBuilder.append(mStartPaddingTime);
            hashCodeBuilder.append(mEndPaddingTime);
            hashCodeBuilder.append(mNewEpisodesOnly);
            hashCodeBuilder.append(mKeepAtMostLimit);
            hashCodeBuilder.append(mVideoQuality);
            return hashCodeBuilder.toHashCode();
        }

        /**
         * Preference between high and standard definition; Builder uses NO_PREFERENCE when
         * videoQuality is never called.
         */
        public enum VideoQuality {
            HD_ONLY,
            HD_PREFERRED,
            SD_ONLY,
            SD_PREFERRED,
            NO_PREFERENCE;

            VideoQuality() {
            }
        }

        /**
         * Each setter stores its value, sets the matching flag and returns this so calls can be
         * chained; nothing is checked until build.
         */
        public static class Builder {
            /**
             * Used as the starting limit, so a built object always holds a positive limit even
             * when keepAtMostLimit was never called.
             */
            private static final int DEFAULT_KEEP_AT_MOST_LIMIT = 10;

            private boolean mIsStartPaddingTimeSet = false;
            private long mStartPaddingTime = 0L;
            private boolean mIsEndPaddingTimeSet = false;
            private long mEndPaddingTime = 0L;
            private boolean mIsNewEpisodesOnlySet = false;
            private boolean mNewEpisodesOnly = false;
            private boolean mIsKeepAtMostLimitSet = false;
            private int mKeepAtMostLimit = DEFAULT_KEEP_AT_MOST_LIMIT;
            private boolean mIsVideoQualitySet = false;
            @NonNull
            private VideoQuality mVideoQuality = VideoQuality.NO_PREFERENCE;

            public Builder() {
            }

            @NonNull
            public Builder endPaddingTime(long endPaddingTime) {
                mEndPaddingTime = endPaddingTime;
                mIsEndPaddingTimeSet = true;
                return this;
            }

            @NonNull
            public Builder keepAtMostLimit(int keepAtMostLimit) {
                mKeepAtMostLimit = keepAtMostLimit;
                mIsKeepAtMostLimitSet = true;
                return this;
            }

            @NonNull
            public Builder newEpisodesOnly(boolean newEpisodesOnly) {
                mNewEpisodesOnly = newEpisodesOnly;
                mIsNewEpisodesOnlySet = true;
                return this;
            }

            @NonNull
            public Builder startPaddingTime(long startPaddingTime) {
                mStartPaddingTime = startPaddingTime;
                mIsStartPaddingTimeSet = true;
                return this;
            }

            @NonNull
            public Builder videoQuality(@NonNull VideoQuality videoQuality) {
                mVideoQuality = videoQuality;
                mIsVideoQualitySet = true;
                return this;
            }

            /**
             * Validates only values whose setter was called, so the defaults never trip a check.
             * Example: startPaddingTime(-5) makes build throw IllegalStateException, and
             * keepAtMostLimit(0) also throws because the limit must be at least 1; negative end
             * padding is rejected the same way. Video quality and new-episodes-only have no
             * invalid values.
             */
            @NonNull
            public RecordingSettings build() {
                if (mIsStartPaddingTimeSet && mStartPaddingTime < 0) {
                    throw new IllegalStateException("Start padding time cannot be negative.");
                }

                if (mIsEndPaddingTimeSet && mEndPaddingTime < 0) {
                    throw new IllegalStateException("End padding time cannot be negative.");
                }

                if (mIsKeepAtMostLimitSet && mKeepAtMostLimit <= 0) {
                    throw new IllegalStateException("Keep at most limit cannot be negative or zero.");
                }

                // Argument order is value then flag for each option, matching the private
                // constructor; swapping any pair would silently mix a value with another option's
                // flag.
                return new RecordingSettings(mStartPaddingTime,
                        mIsStartPaddingTimeSet,
                        mEndPaddingTime,
                        mIsEndPaddingTimeSet,
                        mNewEpisodesOnly,
                        mIsNewEpisodesOnlySet,
                        mKeepAtMostLimit,
                        mIsKeepAtMostLimitSet,
                        mVideoQuality,
                        mIsVideoQualitySet);
            }
        }
    }

    /**
     * Options for a scheduling rule where each absent option is marked by null, zero or an empty
     * list instead of a separate flag; the is*Defined and isPostActionSet checks read those
     * markers.
     */
    class RuleSettings {
        @Nullable
        private final List<Integer> mPostAction;

        /**
         * A limit type of 0 means no limit; isLimitDefined tests only this field, so the limit
         * value is ignored by that check.
         */
        private final int mLimitType;
        private final int mLimitValue;
        @Nullable
        private Long mStartPaddingTime;
        @Nullable
        private Long mEndPaddingTime;
        @Nullable
        private String mProgramTitle;

        /**
         * Stores all arguments as given; the post-action list is kept by reference and may be
         * null.
         */
        public RuleSettings(@Nullable List<Integer> postAction,
                            int limitType,
                            int limitValue,
                            @Nullable Long startPaddingTime,
                            @Nullable Long endPaddingTime,
                            @Nullable String programTitle) {
            mPostAction = postAction;
            mLimitType = limitType;
            mLimitValue = limitValue;
            mStartPaddingTime = startPaddingTime;
            mEndPaddingTime = endPaddingTime;
            mProgramTitle = programTitle;
        }

        /**
         * Returns settings with every option absent: null list, zero limit type and value, and
         * null paddings and title, so each is*Defined check and isPostActionSet return false.
         */
        public static RuleSettings getDefaultSettings() {
            return new RuleSettings(null, 0, 0, null, null, null);
        }

        @Nullable
        public Long getEndPaddingTime() {
            return mEndPaddingTime;
        }

        public int getLimitType() {
            return mLimitType;
        }

        public int getLimitValue() {
            return mLimitValue;
        }

        public List<Integer> getPostAction() {
            return mPostAction;
        }

        @Nullable
        public String getProgramTitle() {
            return mProgramTitle;
        }

        @Nullable
        public Long getStartPaddingTime() {
            return mStartPaddingTime;
        }

        public boolean isEndPaddingTimeDefined() {
            return mEndPaddingTime != null;
        }

        public boolean isLimitDefined() {
            return mLimitType != 0;
        }

        /**
         * False for both a null list and an empty one, so a caller cannot tell those two cases
         * apart through this check.
         */
        public boolean isPostActionSet() {
            return mPostAction != null && mPostAction.size() > 0;
        }

        public boolean isProgramTitleDefined() {
            return mProgramTitle != null;
        }

        public boolean isStartPaddingTimeDefined() {
            return mStartPaddingTime != null;
        }
    }

    /**
     * Callback contract for DvrScheduler requests; each Failed callback carries an int status, and
     * the rule, scheduling, update and conflict failures may also carry a nullable
     * ConflictDescriptionInfo.
     */
    public interface DvrSchedulerObserver {
        void onAddSchedulingRuleFailed(@NonNull String deviceId,
                                       @NonNull String ruleId,
                                       @NonNull RuleSettings ruleSettings,
                                       @Nullable ConflictDescriptionInfo conflictDescriptionInfo,
                                       int status
        );

        void onAddSchedulingRuleSucceeded(@NonNull String deviceId,
                                          @NonNull RecordingRuleInfo recordingRuleInfo,
                                          @NonNull String channelId,
                                          @NonNull RuleSettings ruleSettings
        );

        void onCacheTsbFailed(@NonNull String deviceId, int cacheDuration, int status);

        void onCacheTsbSucceeded(@NonNull String deviceId, int cacheDuration);

        void onGetDefaultRecordingSettingsFailed(@NonNull String deviceId, int status);

        void onGetDefaultRecordingSettingsSucceeded(@NonNull String deviceId,
                                                    @NonNull RecordingSettings recordingSettings);

        /**
         * Success for scheduleProgram; unlike onAddSchedulingRuleSucceeded, both the rule info and
         * the settings may be null here.
         */
        void onProgramScheduled(@NonNull String deviceId,
                                @Nullable RecordingRuleInfo recordingRuleInfo,
                                @Nullable RuleSettings ruleSettings
        );

        void onProgramSchedulingFailed(@NonNull String deviceId,
                                       @Nullable ChannelProgramInfo channelProgramInfo,
                                       @Nullable String ruleId,
                                       @Nullable ConflictDescriptionInfo conflictDescriptionInfo,
                                       int status
        );

        void onRecordNowFailed(@NonNull String deviceId,
                               int duration,
                               @NonNull ScheduledProgramInfo scheduledProgramInfo,
                               int status);

        void onRecordNowSucceeded(@NonNull String deviceId,
                                  int duration,
                                  @NonNull ScheduledProgramInfo scheduledProgramInfo);

        void onRemoveAllScheduledProgramFailed(@NonNull String deviceId, int status);

        void onRemoveAllScheduledProgramSucceeded(@NonNull String deviceId);

        /**
         * Reports the program by a programId string, not by the channel id and start time that
         * removeScheduledProgram was given.
         */
        void onRemoveScheduledProgramFailed(@NonNull String deviceId,
                                            @NonNull String programId,
                                            int status);

        void onRemoveScheduledProgramSucceeded(@NonNull String deviceId,
                                               @NonNull String programId);

        void onRemoveSchedulingRuleFailed(@NonNull String deviceId,
                                          @NonNull String ruleId,
                                          int status);

        void onRemoveSchedulingRuleSucceeded(@NonNull String deviceId,
                                             @NonNull String ruleId);

        void onReorderRecordingRuleFailed(@NonNull String deviceId,
                                          @NonNull String ruleId,
                                          @NonNull List<String> ordinals,
                                          int status);

        void onReorderRecordingRuleSucceeded(@NonNull String deviceId,
                                             @NonNull String ruleId,
                                             @NonNull List<String> ordinals);

        void onResolvePlaybackConflictFailed(@NonNull String deviceId,
                                             @NonNull PlaybackSessionType playbackSessionType,
                                             @Nullable String sessionId,
                                             @Nullable ConflictDescriptionInfo conflictDescriptionInfo,
                                             int status);

        void onResolvePlaybackConflictSucceeded(@NonNull String deviceId,
                                                @NonNull PlaybackSessionType playbackSessionType,
                                                @Nullable String sessionId);

        void onSetDefaultRecordingSettingsFailed(@NonNull String deviceId, int status);

        void onSetDefaultRecordingSettingsSucceeded(@NonNull String deviceId);

        void onStopRecordingFailed(@NonNull String deviceId, @NonNull String recordingId, int status);

        void onStopRecordingSucceeded(@NonNull String deviceId, @NonNull String recordingId);

        void onUpdateRecordedProgramFailed(@NonNull String deviceId,
                                           @NonNull String recordingRuleId,
                                           @NonNull Map<String, String> metadata,
                                           int status);

        void onUpdateRecordedProgramSucceeded(@NonNull String deviceId,
                                              @NonNull String recordingRuleId,
                                              @NonNull Map<String, String> metadata);

        void onUpdateSchedulingRuleFailed(@NonNull String deviceId,
                                          @NonNull String ruleId,
                                          @NonNull String channelId,
                                          @NonNull RuleSettings ruleSettings,
                                          @Nullable ConflictDescriptionInfo conflictDescriptionInfo,
                                          int status
        );

        /**
         * Returns only the resulting RecordingRuleInfo, without echoing the channel id or
         * RuleSettings that the failure callback carries.
         */
        void onUpdateSchedulingRuleSucceeded(@NonNull String deviceId,
                                             @NonNull RecordingRuleInfo recordingRuleInfo);
    }
}
