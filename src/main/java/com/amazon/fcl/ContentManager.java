/*
 * Declares the content-management contract between a client and its implementation. Each request
 * method takes a caller-chosen correlation ID and returns an int right away, while the requested
 * data is delivered later to ContentManagerObserver callbacks that repeat that ID. For each
 * request the observer declares a success-style callback and a failure callback whose rc is typed
 * @CommonReturnCodes. The nested CloudContentVersions, ReminderInfo and FavoriteInfo classes hold
 * only final fields set in their constructors, and RecordingType chooses which recordings
 * getRecordedProgramList asks for.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

/**
 * Provides certain content management interfaces.
 *
 */
@SuppressWarnings("unused")

public interface ContentManager {

    /**
     * The matching callbacks, onFavoriteAdditionSucceeded and onFavoriteAdditionFailed, both take
     * the FavoriteInfo as well as the correlation ID, so a handler can tell which favorite an
     * outcome belongs to.
     */
    int addFavorite(@NonNull String correlationId, @NonNull FavoriteInfo favoriteInfo);

    /**
     * Results are declared only as observer callbacks, never as return values, so an observer must
     * be in place to see any of them; removeObserver takes the same instance back out.
     */
    void addObserver(@NonNull ContentManagerObserver contentManagerObserver);

    int addReminder(@NonNull String correlationId, @NonNull ReminderInfo reminderInfo);

    /**
     * Answered with a SystemNotificationInfo list in onActiveSystemNotificationReceived or an rc
     * in onActiveSystemNotificationFailed.
     */
    int getActiveNotifications(@NonNull String correlationId);

    /**
     * Requests the channel list. The result of the request is
     * returned to the {@link ContentManagerObserver} via callbacks.
     *
     * @param correlationId A String correlation ID that is used to keep track of the request
     *     progress.
     */
    int getChannelList(@NonNull String correlationId);

    /**
     * Answered with a CloudContentVersions bundle in onCloudContentVersionsReceived or an rc in
     * onCloudContentVersionsReceiveFailed.
     */
    int getCloudContentVersions(@NonNull String correlationId);

    /**
     * The long argument is named as a time in seconds; the answer is a DVRItemInfo list in
     * onGetDVRItemsSucceeded or an rc in onGetDVRItemsFailed.
     */
    int getDVRItems(@NonNull String correlationId, long conflictListTimeSeconds);

    int getFavoriteList(@NonNull String correlationId);

    /**
     * Answered through onGetOngoingRecordingListReceived with RecordedProgramInfo items, the same
     * element type used for the recorded program list, or through
     * onGetOngoingRecordingListReceiveFailed.
     */
    int getOngoingRecordings(@NonNull String correlationId);

    int getOngoingStreamings(@NonNull String correlationId);

    /**
     * Both outcome callbacks, onRecordedProgramReceived and onRecordedProgramReceiveFailed, echo
     * the recordingId, so single-recording requests can be told apart even when correlation IDs
     * collide, as two IDs from CorrelationIdGenerator made in the same millisecond do.
     */
    int getRecordedProgram(@NonNull String correlationId, @NonNull String recordingId);

    /**
     * Requests the recorded program list. The result of the request is
     * returned to the {@link ContentManagerObserver} via callbacks.
     *
     * @param correlationId A String correlation ID that is used to keep track of the request
     *     progress.
     * @param recordingType Fetch all recordings or only failed recordings.
     */
    int getRecordedProgramList(@NonNull String correlationId,
                               @NonNull RecordingType recordingType);

    int getReminderList(@NonNull String correlationId);

    int getRulesList(@NonNull String correlationId);

    /**
     * Keyed by an eligible program ID rather than a recording ID; onGetScheduleRecordingSucceeded
     * and onGetScheduleRecordingFailed both echo that ID back.
     */
    int getScheduledRecording(@NonNull String correlationId, @NonNull String eligibleProgramId);

    /**
     * Answered by onScheduledRecordingsListReceived, which also passes a channel name, or by
     * onScheduledRecordingsListReceiveFailed; delta updates use a separate callback,
     * onScheduledRecordingsListUpdateReceived.
     */
    int getScheduledRecordingsList(@NonNull String correlationId);

    /**
     * Registers for recorded program updates of a device.
     *
     * @param correlationId A String correlation ID that is used to keep track of the request
     *     progress.
     * @param deviceId The Device ID of the device to which the client wants notifications sent.
     */
    int registerForDeviceRecordedProgramUpdates(@NonNull String correlationId,
                                                 @NonNull String deviceId);

    /**
     * Registers for scheduled recording updates of a device.
     *
     * @param correlationId A String correlation ID that is used to keep track of the request
     *     progress.
     * @param deviceId The Device ID of the device to subscribe to.
     */
    int registerForDeviceScheduledProgramUpdates(@NonNull String correlationId,
                                                 @NonNull String deviceId);

    void removeObserver(@NonNull ContentManagerObserver contentManagerObserver);

    /**
     * Groups version markers for favorites, reminders, recording rules and device content; the
     * favorites and reminders versions are ints while the rules version is a String, so it must be
     * compared as text.
     */
    @SuppressWarnings("PublicInnerClass")
    class CloudContentVersions {

        public CloudContentVersions(
                @NonNull final DeviceContentVersions deviceContentVersions,
                final int favoritesVersion,
                final int remindersVersion,
                @NonNull final String recordingRulesVersion) {
            mDeviceContentVersions = deviceContentVersions;
            mFavoritesVersion = favoritesVersion;
            mRemindersVersion = remindersVersion;
            mRecordingRulesVersion = recordingRulesVersion;
        }

        /**
         *
         * @return Device content versions
         */
        @NonNull
        public DeviceContentVersions getDeviceContentVersions() {
            return mDeviceContentVersions;
        }

        /**
         *
         * @return Favorites versions.
         */
        public int getFavoritesVersion() {
            return mFavoritesVersion;
        }

        /**
         * @return Recording rules version.
         */
        @SuppressWarnings("HardCodedStringLiteral")
        @NonNull
        public String getRecordingRulesVersion() {
            return mRecordingRulesVersion;
        }

        /**
         *
         * @return Reminders version.
         */
        public int getRemindersVersion() {
            return mRemindersVersion;
        }

        /*
         * Favorites version.
         */
        private final int mFavoritesVersion;

        /*
         * Device content versions.
         */
        @NonNull
        private final DeviceContentVersions mDeviceContentVersions;

        /*
         * Recording rules version.
         */
        @NonNull
        private final String mRecordingRulesVersion;

        /*
         * Reminders version.
         */
        private final int mRemindersVersion;
    }

    @SuppressWarnings("PublicInnerClass")
    class ReminderInfo {

        public ReminderInfo(final String reminderId, final String programId, final String amazonChannelId,
                            final long reminderTime) {
            this.mReminderId = reminderId;
            this.mProgramId = programId;
            this.mAmazonChannelId = amazonChannelId;
            this.mReminderTime = reminderTime;
        }

        public String getAmazonChannelId() {
            return mAmazonChannelId;
        }

        public String getProgramId() {
            return mProgramId;
        }

        public String getReminderId() {
            return mReminderId;
        }

        public long getReminderTime() {
            return mReminderTime;
        }

        private final String mAmazonChannelId;
        private final String mProgramId;
        private final String mReminderId;
        private final long mReminderTime;
    }

    /**
     * Represents a favorite.
     * @see ContentManager
     * @see ContentManagerObserver
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    final class FavoriteInfo {


        // Type codes run from STATION at 0 to MEMBER at 4, with -1 for an unrecognized type; they
        // are plain ints, so FAVORITE_TYPE_SERIES, for example, is stored and returned as 2.
        public static final int FAVORITE_TYPE_MEMBER = 4;
        public static final int FAVORITE_TYPE_PROGRAM = 1;
        public static final int FAVORITE_TYPE_SERIES = 2;
        public static final int FAVORITE_TYPE_SPORTS_TEAM = 3;
        public static final int FAVORITE_TYPE_STATION = 0;
        public static final int FAVORITE_TYPE_UNRECOGNIZED = -1;

        // Nothing ties favoriteType to the constants above, and favoriteValue and extraParam may
        // be null since neither carries @NonNull.
        @SuppressWarnings("AccessStaticViaInstance")
        public FavoriteInfo(@NonNull final String favoriteId, @FavoriteType final int favoriteType,
                            final String favoriteValue, final Map<String, String> extraParam) {
            mFavoriteId = favoriteId;
            mFavoriteType = favoriteType;
            mFavoriteValue = favoriteValue;
            // The map is stored as passed, not copied, so later changes the caller makes to it
            // show through getExtraParam.
            mExtraParam = extraParam;
        }

        // Unlike ChannelInfo.getExtendedChannelInfo there is no empty-map fallback; a null
        // extraParam comes back as null.
        public final Map<String, String> getExtraParam() {
            return mExtraParam;
        }

        @NonNull
        public final String getFavoriteId() {
            return mFavoriteId;
        }

        @FavoriteType
        public final int getFavoriteType() {
            return mFavoriteType;
        }

        public final String getFavoriteValue() {
            return mFavoriteValue;
        }

        // SOURCE retention drops the annotation after compilation, and with no members listed it
        // marks intent only; it does not restrict which ints can be passed.
        @Retention(RetentionPolicy.SOURCE)
        public @interface FavoriteType {

        }

        /**
         * Extra parameters of the favorite.
         */
        private final Map<String, String> mExtraParam;

        /**
         * The favorite ID.
         */
        @NonNull
        private final String mFavoriteId;

        /**
         * The favorite type.
         */
        @FavoriteType
        private final int mFavoriteType;

        /**
         * The favorite value.
         */
        private final String mFavoriteValue;
    }

    /**
     * Selects the query scope for getRecordedProgramList: failed recordings only, or all of them.
     */
    enum RecordingType {
        /**
         * Fetch only failed recordings.
         */
        RECORDING_QUERY_TYPE_FAILED,
        /**
         * Fetch all recordings.
         */
        RECORDING_QUERY_TYPE_ALL
    }

    /**
     * Enables components to receive callbacks when certain events, known as observations, occur.
     */
    @SuppressWarnings("PublicInnerClass")
    interface ContentManagerObserver {

        void onActiveSystemNotificationFailed(@NonNull String correlationId,
                                              @CommonReturnCodes int rc);

        void onActiveSystemNotificationReceived(
                @NonNull String correlationId,
                @NonNull List<SystemNotificationInfo> systemNotificationInfoList);

        void onCallbackAdded(@NonNull String correlationId);

        void onChannelListReceiveFailed(@NonNull String correlationId, @CommonReturnCodes int rc);

        void onChannelListReceived(
                @NonNull String correlationId,
                String serverCorrelationId,
                @NonNull List<ChannelInfo> channels);

        void onCloudContentVersionsReceiveFailed(@NonNull String correlationId,
                                                 @CommonReturnCodes int rc);

        void onCloudContentVersionsReceived(@NonNull String correlationId,
                                            @NonNull CloudContentVersions cloudContentVersions);

        /**
         * Cloud registration and deregistration report the outcome as a boolean with the endpoint
         * ID in a single callback, instead of a separate failed callback with an rc.
         */
        void onCloudDeregister(@NonNull String correlationId, @NonNull String endPointId,
                               boolean success);

        void onCloudRegister(@NonNull String correlationId, @NonNull String endPointId,
                             boolean success);

        void onDeviceRecordedProgramListUpdateDeregistrationFailed(@NonNull String correlationId,
                                                                   @CommonReturnCodes int rc);

        void onDeviceRecordedProgramListUpdateDeregistrationSucceeded(@NonNull String correlationId);

        void onDeviceRecordedProgramListUpdateRegistrationFailed(@NonNull String correlationId,
                                                                 @CommonReturnCodes int rc);

        void onDeviceRecordedProgramListUpdateRegistrationSucceeded(@NonNull String correlationId);

        void onDeviceScheduledProgramListUpdateDeregistrationFailed(@NonNull String correlationId,
                                                                    @CommonReturnCodes int rc);

        void onDeviceScheduledProgramListUpdateDeregistrationSucceeded(
                @NonNull String correlationId);

        void onDeviceScheduledProgramListUpdateRegistrationFailed(@NonNull String correlationId,
                                                                  @CommonReturnCodes int rc);

        void onDeviceScheduledProgramListUpdateRegistrationSucceeded(@NonNull String correlationId);

        void onFavoriteAdditionFailed(@NonNull String correlationId,
                                      @NonNull FavoriteInfo favoriteInfo,
                                      @CommonReturnCodes int rc);

        void onFavoriteAdditionSucceeded(@NonNull String correlationId,
                                         @NonNull FavoriteInfo favoriteInfo);

        void onFavoritesListReceiveFailed(@NonNull String correlationId,
                                          @CommonReturnCodes int rc);

        void onFavoritesListReceived(@NonNull String correlationId, String serviceCorrelationId,
                                     @NonNull List<FavoriteInfo> favoriteInfoList);

        void onGetDVRItemsFailed(@NonNull String correlationId, @CommonReturnCodes int rc);

        void onGetDVRItemsSucceeded(@NonNull String correlationId,
                                    @NonNull List<DVRItemInfo> dvrItemInfoList);

        void onGetOngoingRecordingListReceiveFailed(@NonNull String correlationId,
                                                    @CommonReturnCodes int rc);

        void onGetOngoingRecordingListReceived(@NonNull String correlationId,
                                               @NonNull List<RecordedProgramInfo> recordingList);

        void onGetOngoingStreamingsFailed(@NonNull String correlationId, @CommonReturnCodes int rc);

        void onGetOngoingStreamingsSucceeded(
                @NonNull String correlationId,
                @NonNull List<OngoingStreamingInfo> ongoingStreamingsList);

        void onGetScheduleRecordingFailed(@NonNull String correlationId,
                                          @NonNull String eligibleProgramId,
                                          @CommonReturnCodes int rc);

        void onGetScheduleRecordingSucceeded(@NonNull String correlationId,
                                             @NonNull String eligibleProgramId,
                                             @NonNull ScheduledProgramInfo scheduledProgramInfo);

        void onRecordedProgramListReceiveFailed(@NonNull String correlationId,
                                                @CommonReturnCodes int rc);

        /**
         * @param correlationId  The correlation ID.
         * @param nextToken The nextToken value.
         * @param recordingList The list of recorded programs.
         */
        void onRecordedProgramListReceived(@NonNull String correlationId, String nextToken,
                                           @NonNull List<RecordedProgramInfo> recordingList);

        /**
         * Carries a RecordedProgramListDeltaUpdateMessage, separate from the full list given by
         * onRecordedProgramListReceived; failures come through
         * onRecordedProgramListUpdateReceivedFailed.
         */
        void onRecordedProgramListUpdateReceived(
                @NonNull String correlationId,
                @NonNull RecordedProgramListDeltaUpdateMessage updateMessage);

        void onRecordedProgramListUpdateReceivedFailed(@NonNull String correlationId,
                                                       @CommonReturnCodes int rc);

        void onRecordedProgramReceiveFailed(@NonNull String correlationId,
                                            @NonNull String recordingId,
                                            @CommonReturnCodes int rc);

        void onRecordedProgramReceived(@NonNull String correlationId, @NonNull String recordingId,
                                       @NonNull RecordedProgramInfo recordedProgramInfo);

        void onReminderAdditionFailed(@NonNull String correlationId,
                                      ReminderInfo reminderInfo,
                                      @CommonReturnCodes int rc);

        void onReminderAdditionSucceeded(@NonNull String correlationId,
                                         @NonNull ReminderInfo reminderInfo);

        void onRemindersListReceiveFailed(@NonNull String correlationId,
                                          @CommonReturnCodes int rc);

        /**
         * @param correlationId  The correlation ID.
         * @param nextToken The nextToken value.
         * @param reminderInfoList      Reminder list.
         */
        void onRemindersListReceived(@NonNull String correlationId,
                                     String nextToken,
                                     @NonNull List<ReminderInfo> reminderInfoList);

        void onRulesListReceiveFailed(@NonNull String correlationId, @CommonReturnCodes int rc);

        /**
         * @param correlationId  The correlation ID.
         * @param nextToken The nextToken value.
         * @param rulesList  Rules list.
         */
        void onRulesListReceived(@NonNull String correlationId,
                                 String nextToken,
                                 @NonNull List<RecordingRuleInfo> rulesList);

        void onScheduledRecordingsListReceiveFailed(@NonNull String correlationId,
                                                    @CommonReturnCodes int rc);

        void onScheduledRecordingsListReceived(
                @NonNull String correlationId,
                @NonNull String channelName,
                @NonNull List<ScheduledProgramInfo> scheduledProgramInfoList);

        /**
         * The scheduled-recordings counterpart of onRecordedProgramListUpdateReceived, with
         * failures reported through onScheduledRecordingsListUpdateReceivedFailed.
         */
        void onScheduledRecordingsListUpdateReceived(
                @NonNull String correlationId,
                @NonNull ScheduledRecordingListDeltaUpdateMessage deltaUpdateMessage);

        void onScheduledRecordingsListUpdateReceivedFailed(@NonNull String correlationId,
                                                           @CommonReturnCodes int rc);
    }
}
