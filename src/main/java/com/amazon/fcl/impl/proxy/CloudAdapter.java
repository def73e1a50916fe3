/*
 * Converts values in both directions between the cloud service's protocol buffer messages and the
 * FCL model objects and int codes. It covers DVR rules, settings, recordings, conflicts, airing
 * schedules, EPG data, favorites, reminders, device info and content versions. Every method is
 * static, and the private constructor stops the class from being instantiated. No state is kept
 * apart from constants, so calls may come in any order. The adapt overloads chain into one
 * another: a recorded program conversion calls the EPG, recording metadata, recording status and
 * transcode status overloads, and the collection and delta converters call the single-item
 * overloads once per element.
 */
package com.amazon.fcl.impl.proxy;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.dvr.recording.settings.preference.VideoQualityPreference;
import com.amazon.cloudservice.AiringSchedulesProto;
import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudservice.EPGMetadataProto;
import com.amazon.cloudservice.FavoritesProto;
import com.amazon.cloudservice.ReminderProto;
import com.amazon.cloudserviceSDK.enums.UpdateType;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdate;
import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DVRItemInfo;
import com.amazon.fcl.DeltaUpdateMessage;
import com.amazon.fcl.DeltaUpdateRecord;
import com.amazon.fcl.DeltaUpdateRecordImpl;
import com.amazon.fcl.DeviceContentVersions;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ExtendedProgramInfo;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.SchedulingInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;
import com.amazon.fcl.impl.rpc.VersionedChannelInfoList;
import com.amazon.query.expression.ExpressionAttributes;
import com.amazon.query.expression.RuleBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A data adapter for interactions between the FCL and CloudClient layers.
 */
public final class CloudAdapter {

    /**
     * Logging TAG.
     */
    private static final String TAG = "FCL_CloudAdapter";

    /**
     * Key associated to the user zipcode in the Device information retrieved from the cloud.
     */
    public static final String KEY_ZIPCODE = "com.amazon.dvr.cloud.deviceinfo.key.zipcode";

    /**
     * Constant associated to the Bit Error Rate on the channel information.
     */
    public static final String CHANNEL_INFO_BIT_ERROR_RATE = "ber";

    /**
     * Constant associated to the Packet Error Rate on the channel information.
     */
    public static final String CHANNEL_INFO_PACKET_ERROR_RATE = "per";

    /**
     * Default constructor for the CloudAdapter.
     */
    private CloudAdapter() {

    }

    /**
     * Maps the cloud limit type to an FCL int code: DEFAULT 0, NO_LIMIT 1, DAYS 2, SHOWS 3. Any
     * other constant returns 10. adaptToLimitTypeEnum sends 10 back to DEFAULT, so an unknown type
     * comes back from a round trip as DEFAULT, while 1 to 3 round-trip unchanged.
     */
    public static int adapt(@NonNull DVRProto.LimitTypeEnum limitTypeEnum) {
        switch (limitTypeEnum) {
            case DEFAULT:
                return 0;
            case NO_LIMIT:
                return 1;
            case DAYS:
                return 2;
            case SHOWS:
                return 3;
            default:
                return 10;
        }
    }

    /**
     * SKIP_FOR_AUTO_DELETE gives 3 and TRANSCODE_FOR_MOBILE gives 2; NO_POST_ACTION and any other
     * constant give 0. These are the same pairs adaptToPostActionEnum uses, so codes 0, 2 and 3
     * round-trip, and code 1 is never produced here.
     */
    public static int adapt(@NonNull DVRProto.PostActionEnum postActionEnum) {
        switch (postActionEnum) {
            case SKIP_FOR_AUTO_DELETE:
                return 3;
            case TRANSCODE_FOR_MOBILE:
                return 2;
            case NO_POST_ACTION:
            default:
                return 0;
        }
    }

    /**
     * The codes do not follow the order of the cases: PLAYBACK_CONFLICT is 3 and SCHEDULE_CONFLICT
     * is 4. An unlisted constant gives -1, which is kept apart from REASON_UNDEFINED at 0.
     * adapt(RecordingInstruction) calls this for the reason to delete.
     */
    public static int adapt(
            @NonNull final DVRProto.RecordingInstructionDeletionReason aReason) {
        switch (aReason) {
            case DELETED_BY_USER:
                return 8;
            case DEVICE_DEREGISTERED:
                return 7;
            case DEVICE_NOT_AVAILABLE:
                return 6;
            case CHANNEL_NOT_AVAILABLE:
                return 5;
            case PLAYBACK_CONFLICT:
                return 3;
            case SCHEDULE_CONFLICT:
                return 4;
            case DEPRIORITIZED:
                return 2;
            case SUCCESSFUL:
                return 1;
            case REASON_UNDEFINED:
                return 0;
            default:
                return -1;
        }
    }


    /**
     * Codes are not in case order: ABORTED is 3, TUNER_BUSY 4 and COMPLETED 5. Every status not
     * listed, including any undefined one, collapses to 0. adapt(RecordedProgram) calls this.
     */
    public static int adapt(
            @NonNull final DVRProto.RecordingStatus aRecordingStatus) {
        switch (aRecordingStatus) {
            case RECORDING_STARTED: {
                return 1;
            }
            case RECORDING_STOPPED: {
                return 2;
            }
            case RECORDING_COMPLETED: {
                return 5;
            }
            case RECORDING_TUNER_BUSY: {
                return 4;
            }
            case RECORDING_ABORTED:
                return 3;
            default:
                return 0;
        }
    }


    /**
     * Switching on a null enum throws NullPointerException, so callers must pass a value even
     * though the parameter is not annotated. Any unlisted status gives 0, and TRANSCODING_FAILED
     * gives 1.
     */
    public static int adapt(
            final DVRProto.TranscodeStatus aTranscodeStatus) {
        switch (aTranscodeStatus) {
            case TRANSCODING_STARTED: {
                return 4;
            }

            case TRANSCODING_COMPLETED: {
                return 3;
            }

            case TRANSCODING_ABORTED: {
                return 5;
            }

            case TRANSCODING_FAILED: {
                return 1;
            }
            default:
                return 0;
        }
    }

    /**
     * This method converts from {@link DvrScheduler.RecordingSettings.VideoQuality} to
     * {@link VideoQualityPreference.Quality}.
     *
     * @param videoQuality accepts video qualities types  from DvrScheduler.
     * @return quality in terms of video quality preference
     */
    @NonNull
    public static VideoQualityPreference.Quality adapt(
            @NonNull DvrScheduler.RecordingSettings.VideoQuality videoQuality) {
        // The four named qualities map by name, and every other value becomes NO_PREFERENCE.
        // adapt(VideoQualityPreference.Quality) below is the reverse mapping.
        switch (videoQuality) {
            case HD_ONLY: {
                return VideoQualityPreference.Quality.HD_ONLY;
            }
            case HD_PREFERRED: {
                return VideoQualityPreference.Quality.HD_PREFERRED;
            }
            case SD_ONLY: {
                return VideoQualityPreference.Quality.SD_ONLY;
            }
            case SD_PREFERRED: {
                return VideoQualityPreference.Quality.SD_PREFERRED;
            }
            default: {
                return VideoQualityPreference.Quality.NO_PREFERENCE;
            }
        }
    }

    @NonNull
    public static AiringSchedulesProto.VersionInfo adapt(@NonNull ChannelAiringSchedule.AiringVersion airingVersion) {
        AiringSchedulesProto.VersionInfo versionInfo = AiringSchedulesProto.VersionInfo.newBuilder()
                .setDate(airingVersion.getDate())
                .build();
        // A version of 0 is sent with the date only.
        if(airingVersion.getVersion() != 0L){
            // Built protobuf messages are immutable, so a second message is built from scratch
            // carrying both fields. For example, version 5 with date d yields {date d, version 5},
            // while version 0 keeps the date-only message from above.
            versionInfo = AiringSchedulesProto.VersionInfo.newBuilder()
                    .setDate(airingVersion.getDate()).setVersion(airingVersion.getVersion())
                    .build();
        }
        return versionInfo;
    }


    /**
     * A null group or a null item list logs a warning and returns null, never an empty option.
     * Each DVRItemInfo becomes one ConflictItem in list order, and its internal data is carried as
     * the rule id. adapt(ConflictProto.ResolutionOption) reads these fields back.
     */
    @Nullable
    public static ConflictProto.ResolutionOption adapt(@Nullable final ConflictGroupInfo conflictGroupInfo){
        ConflictProto.ResolutionOption resolutionOption = null;
        if(conflictGroupInfo == null){
            ALog.w(TAG, "ConflictGroupInfo is null");
        }
        else{
            List<DVRItemInfo> dvrItemInfos = conflictGroupInfo.getDVRItemInfoList();
            if(dvrItemInfos == null){
                ALog.w(TAG, "DvrItemInfo list is null");
            }
            else {
                // An empty item list still produces a ResolutionOption whose conflict holds no
                // items.
                List<ConflictProto.ConflictItem> conflictItemList = new ArrayList<>();
                for (DVRItemInfo dvrItemInfo : dvrItemInfos) {
                    // Protobuf builder setters reject null strings with NullPointerException, so a
                    // null item id or internal data fails here. An item type other than 0 or 1
                    // becomes ITEM_TYPE_UNDEFINED.
                    ConflictProto.ConflictItem conflictItem = ConflictProto.ConflictItem.newBuilder()
                            .setItemType(adaptFromDvrItemType(dvrItemInfo.getDVRItemType()))
                            .setItemId(dvrItemInfo.getDVRItemId())
                            .setRuleId(dvrItemInfo.getInternalData())
                            .build();
                    conflictItemList.add(conflictItem);
                }

                ConflictProto.ResolutionInformation resolutionInformation = ConflictProto
                        .ResolutionInformation.newBuilder()
                        .addAllConflictItem(conflictItemList)
                        .build();

                // The int resolution option goes through adaptFromResolutionOption: 0, 1 and 2 map
                // to named types, and any other value maps to UNDEFINED_RESOLUTION_TYPE.
                resolutionOption = ConflictProto.ResolutionOption
                        .newBuilder()
                        .setConflict(resolutionInformation)
                        .setResolutionType(adaptFromResolutionOption(conflictGroupInfo.getResolutionOption()))
                        .build();
            }
        }

        return resolutionOption;
    }

    /**
     * Convenience method to convert/adapt between {@link RecordingRuleInfo} and {@link DVRProto.RecordingRule}.
     * @param ruleInfo the recording rule info.
     * @return recording rule.
     */
    public static DVRProto.RecordingRule adapt(@NonNull final RecordingRuleInfo ruleInfo) {
        // Only id, filter expressions, post actions, limit type, limit value and title are set on
        // the proto rule. Post action ints pass through adaptToPostActionsEnum in list order, and
        // the limit int passes through adaptToLimitTypeEnum, so an unknown limit int is sent as
        // DEFAULT.
        DVRProto.RecordingRule rule = DVRProto.RecordingRule.
                newBuilder()
                .setId(ruleInfo.getRecordingRuleId())
                .addAllFilterSExpression(ruleInfo.getFilterSExpression())
                .addAllPostActions(adaptToPostActionsEnum(ruleInfo.getPostAction()))
                .setLimitType(adaptToLimitTypeEnum(ruleInfo.getLimitType()))
                .setLimitValue(ruleInfo.getLimitValue())
                .setProgramTitle(ruleInfo.getRecordingRuleTitle())
                .build();

        return rule;
    }

    /**
     * Adapt the client DvrScheduler.RecordingSettings to service DVRProto.RecordingSettings
     *
     * @param client the client RecordingSettings
     * @return the service RecordingSettings
     */
    @NonNull
    public static DVRProto.RecordingSettings adapt(@NonNull final
    DvrScheduler.RecordingSettings client) {
        // Only fields the client marked as set become map entries, so an unset field is left out
        // of the map rather than sent with a default. For example, with only start padding 60 set,
        // the map is {"start_padding": "60"}. The keys match the ones
        // adapt(DVRProto.RecordingSettings) reads back.
        final DVRProto.RecordingSettings.Builder serviceBuilder = DVRProto.RecordingSettings
                .newBuilder();
        if (client.isStartPaddingTimeSet()) {
            serviceBuilder.putValues("start_padding",
                    Long.toString(client.getStartPaddingTime()));
        }
        if (client.isEndPaddingTimeSet()) {
            serviceBuilder.putValues("end_padding",
                    Long.toString(client.getEndPaddingTime()));
        }
        if (client.isNewEpisodesOnlySet()) {
            serviceBuilder.putValues("new_episodes_only",
                    Boolean.toString(client.newEpisodesOnly()));
        }
        if (client.isKeepAtMostLimitSet()) {
            serviceBuilder.putValues("keep_at_most", Integer.toString(client.getKeepAtMostLimit()));
        }
        if (client.isVideoQualitySet()) {
            // The stored string is the preference's value field. The reverse direction parses the
            // string with Quality.valueOf, which looks up a constant by its name.
            VideoQualityPreference.Quality videoQuality = adapt(client.getVideoQuality());
            serviceBuilder.putValues("video_quality_preference", videoQuality.value);
        }
        return serviceBuilder.build();
    }

    public static @NonNull FavoritesProto.Favorite adapt(
            @NonNull final ContentManager.FavoriteInfo favoriteInfo) {
        // The favorite type int is written with setTypeValue, so it is taken directly as the proto
        // enum number. The reverse adapt(FavoritesProto.Favorite) maps the enum back through an
        // explicit switch instead. All extra parameter entries are copied into the message.
        return FavoritesProto.Favorite.newBuilder()
                .setId(favoriteInfo.getFavoriteId())
                .setTypeValue(favoriteInfo.getFavoriteType())
                .setValue(favoriteInfo.getFavoriteValue())
                .putAllExtraParams(favoriteInfo.getExtraParam()).build();
    }

    public static @NonNull ReminderProto.Reminder adapt(
            @NonNull final ContentManager.ReminderInfo reminderInfo) {
        // The client's channel id is written into the station id field, and
        // adapt(ReminderProto.Reminder) reads it back from there.
        return ReminderProto.Reminder.newBuilder()
                .setProgramId(reminderInfo.getProgramId())
                .setId(reminderInfo.getReminderId())
                .setReminderTime(reminderInfo.getReminderTime())
                .setStationId(reminderInfo.getAmazonChannelId()).build();
    }

    @NonNull
    public static ChannelAiringSchedule.AiringProgramInfo adapt(
            @NonNull final AiringSchedulesProto.AiringInfo airingInfo) {
        // Start and end times are multiplied by TimeUnit.SECONDS.toMillis(1), which is 1000,
        // turning seconds into milliseconds; for example, a start of 1700 becomes 1700000. The
        // last two constructor arguments are always 0.
        return new ChannelAiringSchedule.AiringProgramInfo(
                airingInfo.getStartTime() * TimeUnit.SECONDS.toMillis(1),
                airingInfo.getEndTime() * TimeUnit.SECONDS.toMillis(1),
                airingInfo.getProgramId(), airingInfo.getProgramTitle(),
                0, 0);
    }

    @NonNull
    public static ChannelAiringSchedule.AiringVersion adapt(
            @NonNull final AiringSchedulesProto.VersionInfo versionInfo) {
        // Copies version and date unchanged, so a zero version stays 0 here. The outgoing
        // direction drops a zero version from the message.
        return new ChannelAiringSchedule.AiringVersion(
                versionInfo.getVersion(), versionInfo.getDate());
    }

    @NonNull
    public static ChannelAiringSchedule.VersionedAiringProgramInfo adapt(
            @NonNull final String channelId,
            @NonNull final AiringSchedulesProto.AiringList airingList) {

        // Each airing is converted in the list's order, and an empty airing list yields an empty
        // program list. The version attached to the result comes from the list's version info.
        List<ChannelAiringSchedule.AiringProgramInfo> airingProgramInfoList = new ArrayList<>();
        List<AiringSchedulesProto.AiringInfo> airingInfoList = airingList.getAiringInfoList();
        for (final AiringSchedulesProto.AiringInfo airingInfoProto : airingInfoList) {
            airingProgramInfoList.add(adapt(airingInfoProto));
        }
        return new ChannelAiringSchedule.VersionedAiringProgramInfo(
                adapt(airingList.getVersionInfo()), airingProgramInfoList
        );
    }


    @NonNull
    public static ChannelAiringSchedule adapt(
            @NonNull final AiringSchedulesProto.ChannelSchedule channelSchedule) {
        // Produces one versioned entry per airing list in the schedule, in order, all under the
        // schedule's channel id.
        List<AiringSchedulesProto.AiringList> airingLists =
                channelSchedule.getAiringListList();

        List<ChannelAiringSchedule.VersionedAiringProgramInfo> versionedAiringProgramInfos =
                new ArrayList<>();

        for (final AiringSchedulesProto.AiringList airingList : airingLists) {
            versionedAiringProgramInfos.add(adapt(channelSchedule.getChannelId(), airingList));

        }
        return new ChannelAiringSchedule(channelSchedule.getChannelId(),
                versionedAiringProgramInfos);

    }

    @NonNull
    public static  ConflictGroupInfo adapt(@NonNull final ConflictProto.ResolutionOption resolutionOption){
        // Reverses adapt(ConflictGroupInfo). Item types go through adaptToDvrItemType, which gives
        // -1 when unknown, and each rule id becomes the item's internal data. The two directions
        // are not symmetric: an outgoing option of 5 is sent as UNDEFINED_RESOLUTION_TYPE and
        // comes back as -2.
        ConflictProto.ResolutionInformation resolutionInformation = resolutionOption.getConflict();

        List<DVRItemInfo> dvrItemInfoList = new ArrayList<>();
        List<ConflictProto.ConflictItem> conflictItemList = resolutionInformation.getConflictItemList();
        for(ConflictProto.ConflictItem conflictItem : conflictItemList){
            DVRItemInfo dvrItemInfo = new DVRItemInfo(adaptToDvrItemType(conflictItem.getItemType()),
                                    conflictItem.getItemId(), conflictItem.getRuleId());
            dvrItemInfoList.add(dvrItemInfo);
        }
        final int resolutionType = adaptToResolutionOption(resolutionOption.getResolutionType());
        ConflictGroupInfo conflictGroupInfo = new ConflictGroupInfo(resolutionType,
                dvrItemInfoList);
        return conflictGroupInfo;
    }

    @NonNull
    public static ContentManager.FavoriteInfo adapt(
            @NonNull final FavoritesProto.Favorite favoriteInfo) {
        int favoriteType;
        // The proto favorite type maps to FCL codes 0 to 4 in the order STATION, PROGRAM, SERIES,
        // SPORTS_TEAM, MEMBER. Any other type gives -1.
        switch (favoriteInfo.getType()) {

            case STATION : {
                favoriteType = 0;
                break;
            }
            case PROGRAM: {
                favoriteType = 1;
                break;
            }
            case SERIES: {
                favoriteType = 2;
                break;
            }
            case SPORTS_TEAM: {
                favoriteType = 3;
                break;
            }
            case MEMBER: {
                favoriteType = 4;
                break;
            }
            default: {
                favoriteType = -1;
            }
        }
        ContentManager.FavoriteInfo frankFavInfo =
                new ContentManager.FavoriteInfo(favoriteInfo.getId(),
                        favoriteType, favoriteInfo.getValue(), favoriteInfo.getExtraParamsMap());
        return frankFavInfo;
    }

    @NonNull
    public static ContentManager.ReminderInfo adapt(
            @NonNull final ReminderProto.Reminder reminder) {
        // The constructor takes the reminder id first, then program id, station id and reminder
        // time. This order differs from the builder order in the outgoing conversion.
        ContentManager.ReminderInfo frankReminderInfo = new ContentManager.ReminderInfo(
                reminder.getId(), reminder.getProgramId(),
                reminder.getStationId(), reminder.getReminderTime());
        return frankReminderInfo;
    }

    /**
     * Update types other than addition, modification and deletion map to UNRECOGNIZED.
     */
    @NonNull
    private static DeltaUpdateRecord.DeltaUpdateType adapt(
            @NonNull final UpdateType aUpdateType) {
        // Both collection adapters reach this only after filtering out a null update type, so it
        // always receives a value.
        switch (aUpdateType) {
            case ADDITION: {
                return DeltaUpdateRecord.DeltaUpdateType.ADDITION;
            }

            case MODIFICATION: {
                return DeltaUpdateRecord.DeltaUpdateType.MODIFICATION;
            }

            case DELETION: {
                return DeltaUpdateRecord.DeltaUpdateType.DELETION;
            }

            default:
                return DeltaUpdateRecord.DeltaUpdateType.UNRECOGNIZED;
        }
    }


    /**
     * This method converts from {@link VideoQualityPreference.Quality} to
     * {@link DvrScheduler.RecordingSettings.VideoQuality}.
     *
     * @param quality video quality preference
     * @return video quality in terms of FCL project.
     */
    @NonNull
    public static DvrScheduler.RecordingSettings.VideoQuality adapt(
            @NonNull final VideoQualityPreference.Quality quality) {
        // Reverses the quality mapping above: each of the four named qualities maps by name, and
        // NO_PREFERENCE or any other value gives NO_PREFERENCE.
        switch (quality) {
            case HD_ONLY:
                return DvrScheduler.RecordingSettings.VideoQuality.HD_ONLY;
            case HD_PREFERRED:
                return DvrScheduler.RecordingSettings.VideoQuality.HD_PREFERRED;
            case SD_ONLY:
                return DvrScheduler.RecordingSettings.VideoQuality.SD_ONLY;
            case SD_PREFERRED:
                return DvrScheduler.RecordingSettings.VideoQuality.SD_PREFERRED;
            default:
                return DvrScheduler.RecordingSettings.VideoQuality.NO_PREFERENCE;

        }
    }

    /**
     * Adapt the service DVRProto.RecordingSettings to client DvrScheduler.RecordingSettings
     *
     * @param service the service RecordingSettings retrieved from cloud, this may be null
     * @return the client RecordingSettings
     */
    @NonNull
    public static DvrScheduler.RecordingSettings adapt(
            @Nullable final DVRProto.RecordingSettings service) {
        // The builder starts with every field unset, and only keys found in the service map set a
        // field. A missing key therefore leaves the matching isSet check false on the built
        // settings.
        final DvrScheduler.RecordingSettings.Builder clientBuilder = new DvrScheduler
                .RecordingSettings.Builder();
        if (service == null) {
            // no settings from the cloud, so no field is set.
            return clientBuilder.build();
        }
        // Passing null as the default lets a missing key be told apart from a present one.
        // Long.parseLong throws NumberFormatException on non-numeric text, and that exception
        // leaves this method.
        final String startPadding = service.getValuesOrDefault("start_padding", null);
        if (startPadding != null) {
            clientBuilder.startPaddingTime(Long.parseLong(startPadding));
        }
        final String endPadding = service.getValuesOrDefault("end_padding", null);
        if (endPadding != null) {
            clientBuilder.endPaddingTime(Long.parseLong(endPadding));
        }
        final String newEpisodesOnly = service.getValuesOrDefault("new_episodes_only", null);
        if (newEpisodesOnly != null) {
            // Boolean.parseBoolean returns true only for "true" in any letter case. Any other text
            // gives false and never throws.
            clientBuilder.newEpisodesOnly(Boolean.parseBoolean(newEpisodesOnly));
        }
        final String keepAtMostLimit = service.getValuesOrDefault("keep_at_most", null);
        if (keepAtMostLimit != null) {
            // A value that is not a valid int throws NumberFormatException out of this method.
            clientBuilder.keepAtMostLimit(Integer.parseInt(keepAtMostLimit));
        }

        final String videoQualityPreference = service.getValuesOrDefault(
                "video_quality_preference", null);
        if (videoQualityPreference != null) {
            // valueOf throws IllegalArgumentException when the stored text is not the name of a
            // Quality constant.
            final VideoQualityPreference.Quality quality =
                    VideoQualityPreference.Quality.valueOf(videoQualityPreference);
            clientBuilder.videoQuality(adapt(quality));
        }

        return clientBuilder.build();
    }

    @NonNull
    public static ExtendedFrankDeviceInfo adapt(@NonNull final DeviceProto.DeviceInfo deviceInfo) {
        // The numeric device version becomes a string through String.valueOf, and the extended
        // info map is passed on as the message returns it.
        return new ExtendedFrankDeviceInfo(
                String.valueOf(deviceInfo.getVersion()),
                deviceInfo.getDeviceSerial(),
                deviceInfo.getDeviceModel(),
                deviceInfo.getDeviceOSVersion(),
                deviceInfo.getTunerCount(),
                deviceInfo.getExtendedInfoMap()
        );
    }

    @NonNull
    public static VersionedChannelInfoList adapt(
            @NonNull final EPGMetadataProto.ChannelList aChannelListProto) {
        final List<EPGMetadataProto.ChannelMetadata> channelMetaDataList
                = aChannelListProto.getChannelMetadataList();
        // The list is presized to the channel count because exactly one ChannelInfo is added per
        // metadata entry.
        final List<ChannelInfo> channels = new ArrayList<>(
                aChannelListProto.getChannelMetadataCount()
        );
        // An index loop is used so that each channel's position becomes its 1-based index; the
        // first metadata entry gets index 1 and the third gets index 3.
        for (int i = 0; i < channelMetaDataList.size(); ++i) {
            final EPGMetadataProto.ChannelMetadata channelMetadata = channelMetaDataList.get(i);
            final int majorNumber = channelMetadata.getMajorNumber();
            final int minorNumber = channelMetadata.getMinorNumber();
            channels.add(new ChannelInfo(channelMetadata.getChannelId(),
                    channelMetadata.getCallSign(), /*index=*/i + 1,
                    channelMetadata.getTsid(), majorNumber,
                    minorNumber, channelMetadata.getSignalStrength(),
                    channelMetadata.getExtendedInfoMap()
            ));
        }
        // The list version is taken from the channel list message itself, not from any channel.
        return new VersionedChannelInfoList(
                aChannelListProto.getVersion(),
                channels
        );
    }

    @NonNull
    public static ExtendedProgramInfo adapt(
            @NonNull final EPGMetadataProto.EPGMetadata epgMetadata) {
        // Copies the six EPG fields in the constructor's order: start, end, program id, title,
        // extended info, air date.
        return new ExtendedProgramInfo(
                epgMetadata.getProgramStartTime(), epgMetadata.getProgramEndTime(),
                epgMetadata.getProgramId(), epgMetadata.getProgramTitle(),
                epgMetadata.getExtendedInfo(), epgMetadata.getAirdate()
        );
    }

    /**
     * Convenience method to convert/adapt between {@link DvrScheduler.ChannelProgramInfo} and a rule.
     *
     * @param channelProgramInfo the channel program info.
     * @return converted rule.
     */
    public static String adapt(@NonNull final DvrScheduler.ChannelProgramInfo channelProgramInfo) {
        // The rule combines channel id, start time and end time with AND, using the airing's times
        // as they are stored in the program info.
        final ChannelAiringSchedule.AiringProgramInfo airingProgramInfo =
                channelProgramInfo.getAiringProgramInfo();
        // Create the advanced rule
        final RuleBuilder ruleBuilder =  ExpressionAttributes.channelId.equalTo(channelProgramInfo.getAmazonChannelId())
                .and(ExpressionAttributes.startTime.equalTo(airingProgramInfo.getProgramStartTime()))
                .and(ExpressionAttributes.endTime.equalTo(airingProgramInfo.getProgramEndTime()));
        // The program id clause is considered only when the airing has a non-null program id.
        if (null != airingProgramInfo.getProgramId()) {
            ruleBuilder.and(ExpressionAttributes.programId.equalTo(airingProgramInfo.getProgramId()))
                    .build();
        }
        String rule = ruleBuilder.build();

        return rule;
    }

    /**
     * Adapts the query field with underlying model name.
     *
     * @param aQueryField Query Field whose underlying model name is required.
     * @return String Name of the underlying model with which it is persisted.
     */
    @Nullable
    public static String adapt(@NonNull final String aQueryField) {
        // The only field recognised is watch_progress_millis, which maps to the same name. Any
        // other field returns null, and a null argument makes the string switch throw
        // NullPointerException.
        switch (aQueryField) {
            case "watch_progress_millis": {
                return "watch_progress_millis";
            }

            default:
                return null;
        }
    }

    @NonNull
    public static List<AiringSchedulesProto.ChannelVersionInfo> adaptChannelAiringRequestInfoList(
            @NonNull final List<ChannelAiringSchedule.ChannelAiringRequestInfo>
                    aChannelAiringRequestInfoList) {
        // Each request becomes one ChannelVersionInfo in input order. Every airing version is
        // converted through adapt(AiringVersion), so a zero version is sent with its date only. An
        // empty request list gives an empty result.
        List<AiringSchedulesProto.ChannelVersionInfo> channelVersions = new ArrayList<>();
        for (final ChannelAiringSchedule.ChannelAiringRequestInfo aChannelAiringRequestInfo :
                aChannelAiringRequestInfoList) {
            List<AiringSchedulesProto.VersionInfo> versionInfos = new ArrayList<>();
            for (final ChannelAiringSchedule.AiringVersion version :
                    aChannelAiringRequestInfo.getAiringVersionList()) {
                versionInfos.add(adapt(version));
            }
            channelVersions.add(AiringSchedulesProto.ChannelVersionInfo.newBuilder()
                    .setChannelId(aChannelAiringRequestInfo.getAmazonChannelId())
                    .addAllVersionInfo(versionInfos)
                    .build());
        }
        return channelVersions;
    }


    /**
     * 1 maps to ongoing recording and 0 to upcoming recording; every other int maps to
     * ITEM_TYPE_UNDEFINED. adaptToDvrItemType is the inverse and returns -1 for the undefined
     * type.
     */
    public static ConflictProto.ItemType adaptFromDvrItemType(final int dvrItemType){
        ConflictProto.ItemType itemType;
        switch (dvrItemType){
            case 1:
                itemType = ConflictProto.ItemType.ITEM_TYPE_ONGOING_RECORDING;
                break;
            case 0:
                itemType = ConflictProto.ItemType.ITEM_TYPE_UPCOMING_RECORDING;
                break;
            default:
                itemType = ConflictProto.ItemType.ITEM_TYPE_UNDEFINED;
                break;
        }

        return itemType;
    }

    @NonNull
    private static ConflictProto.ResolutionType adaptFromResolutionOption(final int resolutionOption){
        ConflictProto.ResolutionType resolutionType;
        switch (resolutionOption){
            case 0:
                resolutionType = ConflictProto.ResolutionType.PRIORITIZE_CURRENT_RULE;
                break;
            case 1:
                resolutionType = ConflictProto.ResolutionType.PRIORITIZE_OTHER_RULE;
                break;
            case 2:
                resolutionType = ConflictProto.ResolutionType.ACCEPT_RULE_MODIFICATION;
                break;
            default:
                resolutionType = ConflictProto.ResolutionType.UNDEFINED_RESOLUTION_TYPE;
                break;
        }
        return resolutionType;
    }

    @Nullable
    public static ConflictDescriptionInfo adaptFromRuleAndResolutionOptions(@NonNull byte[] bytes){
        // Bytes that are not a valid RuleAndResolutionOptions message log an error and return
        // null, not an empty description.
        ConflictProto.RuleAndResolutionOptions ruleAndResolutionOptions = null;
        try{
            ruleAndResolutionOptions = ConflictProto.RuleAndResolutionOptions.parseFrom(bytes);
        }
        catch(InvalidProtocolBufferException exception){
            ALog.e(TAG, "Unable to parse bytes into rule and resolution option",
                    exception);
            return null;
        }

        List<ConflictProto.ResolutionOption> resolutionOptionList = ruleAndResolutionOptions
                .getResolutionOptionsList();
        List<ConflictGroupInfo> conflictGroupInfoList = null;
        // A null option list is replaced by an empty list, so the description always holds a
        // non-null group list.
        if(resolutionOptionList == null){
            conflictGroupInfoList = Collections.emptyList();
        }
        else{
            int resolutionOptionSize = resolutionOptionList.size();
            // The list is presized to the option count, and each option is converted by
            // adapt(ResolutionOption) in order.
            conflictGroupInfoList = new ArrayList<>(resolutionOptionSize);
            for (ConflictProto.ResolutionOption resolutionOption : resolutionOptionList){
                conflictGroupInfoList.add(adapt(resolutionOption));
            }
        }

        // The second constructor argument is always null here.
        ConflictDescriptionInfo conflictDescriptionInfo = new ConflictDescriptionInfo(
                conflictGroupInfoList, null
        );

        return conflictDescriptionInfo;
    }

    @NonNull
    public static List<DeltaUpdateRecord<RecordedProgramInfo>> adaptRecordedProgramCollection(
            @NonNull final List<CollectionUpdate<DVRProto.RecordedProgram>> collectionUpdates) {
        // A null update is logged and skipped. An update with a null object or a null type is
        // skipped without logging. Every other update becomes a record keyed by the program id,
        // with its type from adapt(UpdateType). For example, [null, {ADDITION, p1}, {type null,
        // p2}] yields a single ADDITION record for p1.
        final List<DeltaUpdateRecord<RecordedProgramInfo>> deltaUpdateRecordList
                = new ArrayList<>();
        for (final CollectionUpdate<DVRProto.RecordedProgram> collectionUpdate
                : collectionUpdates) {
            if (collectionUpdate != null) {
                if (collectionUpdate.getUpdatedObject() != null
                        && collectionUpdate.getUpdateType() != null) {
                    final DVRProto.RecordedProgram updatedRecordedProgram =
                            collectionUpdate.getUpdatedObject();
                    deltaUpdateRecordList.add(new DeltaUpdateRecordImpl<RecordedProgramInfo>
                            (adapt(collectionUpdate.getUpdateType()),
                                    adapt(updatedRecordedProgram),
                                    updatedRecordedProgram.getId()));
                }
            } else {
                ALog.e(TAG, "adaptRecordedProgramCollection:collectionUpdate is null."
                        + "Ignoring this record.");
            }
        }
        return deltaUpdateRecordList;
    }

    @NonNull
    public static List<DeltaUpdateRecord<ScheduledProgramInfo>> adaptRecordingInstructionCollection(
            @NonNull final List<CollectionUpdate<DVRProto.RecordingInstruction>> collectionUpdates) {
        // Follows the same skip rules as adaptRecordedProgramCollection. Each instruction is
        // converted by adapt(RecordingInstruction) and keyed by its id.
        final List<DeltaUpdateRecord<ScheduledProgramInfo>> deltaUpdateRecordList
                = new ArrayList<>();
        for (final CollectionUpdate<DVRProto.RecordingInstruction> collectionUpdate
                : collectionUpdates) {
            if (collectionUpdate != null) {
                if (collectionUpdate.getUpdatedObject() != null
                        && collectionUpdate.getUpdateType() != null) {
                    final DVRProto.RecordingInstruction updatedRecordingInstruction =
                            collectionUpdate.getUpdatedObject();
                    deltaUpdateRecordList.add(new DeltaUpdateRecordImpl<ScheduledProgramInfo>
                            (adapt(collectionUpdate.getUpdateType()),
                                    adapt(updatedRecordingInstruction),
                                    updatedRecordingInstruction.getId()));
                }
            } else {
                ALog.e(TAG, "adaptRecordingInstructionCollection:collectionUpdate is null."
                        + "Ignoring this record.");
            }
        }
        return deltaUpdateRecordList;
    }

    public static int adaptToDvrItemType(@NonNull final ConflictProto.ItemType itemType){
        // Starts at -1, and this value remains for any item type other than the two listed. That
        // is why the switch needs no default branch.
        int dvrItemType = -1;
        switch (itemType){
            case ITEM_TYPE_ONGOING_RECORDING:
                dvrItemType = 1;
                break;
            case ITEM_TYPE_UPCOMING_RECORDING:
                dvrItemType = 0;
                break;
        }

        return dvrItemType;
    }

    @NonNull
    public static DVRProto.LimitTypeEnum adaptToLimitTypeEnum(final int limitType){
        // Codes 1, 2 and 3 map to named limit types. Every other int, including 0 and the 10
        // produced for unknown types, maps to DEFAULT.
        switch (limitType) {
            case 2:
                return DVRProto.LimitTypeEnum.DAYS;
            case 3:
                return DVRProto.LimitTypeEnum.SHOWS;
            case 1:
                return DVRProto.LimitTypeEnum.NO_LIMIT;
            default:
                return DVRProto.LimitTypeEnum.DEFAULT;
        }
    }

    @NonNull
    public static DVRProto.PostActionEnum adaptToPostActionEnum(final int postAction){
        // Codes 2 and 3 map to named actions. Code 0, code 1 and every other int map to
        // NO_POST_ACTION.
        switch (postAction) {
            case 3:
                return DVRProto.PostActionEnum.SKIP_FOR_AUTO_DELETE;
            case 2:
                return DVRProto.PostActionEnum.TRANSCODE_FOR_MOBILE;
            case 0:
            default:
                return DVRProto.PostActionEnum.NO_POST_ACTION;
        }
    }

    @NonNull
    public static List<DVRProto.PostActionEnum> adaptToPostActionsEnum(
            @NonNull final List<Integer> postActions){
        // Produces one enum per input entry, keeping order and duplicates. A null Integer element
        // throws NullPointerException when it is unboxed for the call.
        List<DVRProto.PostActionEnum> protoPostActions = new ArrayList<>();
        for (final Integer postAction : postActions) {
            final DVRProto.PostActionEnum protoPostAction = adaptToPostActionEnum(postAction);
            protoPostActions.add(protoPostAction);
        }
        return protoPostActions;
    }

    private static int adaptToResolutionOption(@NonNull final ConflictProto.ResolutionType type){
        // PRIORITIZE_CURRENT_RULE gives 0, PRIORITIZE_OTHER_RULE 1 and ACCEPT_RULE_MODIFICATION 2.
        // Any other type gives -2.
        int resolutionOption;
        switch (type){
            case PRIORITIZE_CURRENT_RULE:
                resolutionOption = 0;
                break;
            case PRIORITIZE_OTHER_RULE:
                resolutionOption = 1;
                break;
            case ACCEPT_RULE_MODIFICATION:
                resolutionOption = 2;
                break;
            default:
                resolutionOption = -2;
                break;
        }

        return resolutionOption;
    }

    @Nullable
    public static DvrScheduler.RuleSettings adaptToRuleSettings(@Nullable DVRProto.RecordingRule recordingRule) {
        // A null rule logs a warning and returns null. Post actions and limit type become int
        // codes through the enum overloads.
        final DvrScheduler.RuleSettings ruleSettings;
        if (recordingRule == null) {
            ALog.w(TAG, "RecordingRule is null");
            ruleSettings = null;
        } else {
            List<Integer> postActions = new ArrayList<>();
            for (final DVRProto.PostActionEnum protoPostAction : recordingRule.getPostActionsList()) {
                final int postAction = adapt(protoPostAction);
                postActions.add(postAction);
            }
            final int limitType = adapt(recordingRule.getLimitType());

            // Padding is read without checking whether it is present, so an unset padding supplies
            // the value held by the field's default message. adapt(DVRProto.RecordingRule) instead
            // passes null for unset padding.
            ruleSettings = new DvrScheduler.RuleSettings(postActions, limitType,
                    recordingRule.getLimitValue(), recordingRule.getStartPaddingTime().getValue(),
                    recordingRule.getEndPaddingTime().getValue(), recordingRule.getProgramTitle());
        }
        return ruleSettings;
    }

    @Nullable
    public static RecordingRuleInfo adapt(@Nullable final DVRProto.RecordingRule recordingRule) {
        final RecordingRuleInfo recordingRuleInfo;
        // A null rule returns null and is logged at info level only.
        if (recordingRule == null) {
            ALog.i(TAG, "recording rule is null");
            recordingRuleInfo = null;
        } else {
            List<Integer> postActions = new ArrayList<>();
            for (final DVRProto.PostActionEnum protoPostAction : recordingRule.getPostActionsList()) {
                final int postAction = adapt(protoPostAction);
                postActions.add(postAction);
            }
            final Long startPadding;
            final Long endPadding;
            // The presence checks turn an unset padding into null instead of a number, so unset
            // padding and explicit padding reach RecordingRuleInfo differently.
            if (recordingRule.hasStartPaddingTime()) {
                startPadding = recordingRule.getStartPaddingTime().getValue();
            } else {
                startPadding = null;
            }

            if (recordingRule.hasEndPaddingTime()) {
                endPadding = recordingRule.getEndPaddingTime().getValue();
            } else {
                endPadding = null;
            }

            recordingRuleInfo = new RecordingRuleInfo(recordingRule.getId(), recordingRule.getProgramTitle(),
                    recordingRule.getFilterSExpressionList(), postActions,
                    adapt(recordingRule.getLimitType()), recordingRule.getLimitValue(),
                    startPadding, endPadding);
        }
        return recordingRuleInfo;
    }

    @NonNull
    public static RecordedProgramInfo adapt(@NonNull final DVRProto.RecordedProgram recordedProgram) {

        // The EPG and recording metadata go through their own overloads, and the recording and
        // transcode statuses become int codes through the switch tables above. The remaining
        // values, including the watched, delete-mark and weak-signal flags, are copied from the
        // message unchanged.
        final DVRProto.RecordingMetadata recordingMetadata = recordedProgram.getMetadata();
        return new RecordedProgramInfo(recordedProgram.getVersion(), recordedProgram.getId(),
                recordedProgram.getStartTime(), recordedProgram.getEndTime(),
                adapt(recordedProgram.getEpgMetadata()), adapt(recordingMetadata),
                adapt(recordedProgram.getRecordingstatus()),
                adapt(recordedProgram.getTranscodeStatus()),
                recordedProgram.getFileSizeInBytes(), /*Hardcoded to 0*/ 0,
                recordedProgram.getIsWatched(), recordedProgram.getIsMarkedForDelete(),
                recordedProgram.getExternalFileSystemUUID(),
                recordedProgram.getIsWeakSignalHappenedDuringRecording());
    }

    @NonNull
    public static ScheduledProgramInfo adapt(@NonNull final DVRProto.RecordingInstruction recordingInstruction) {
        // The channel id comes from the recording metadata, not from the instruction itself. Post
        // actions are passed as raw proto enum numbers from getPostActionsValueList, not through
        // adapt(PostActionEnum). The deletion reason is mapped to its int code.
        final DVRProto.RecordingMetadata recordingMetadata = recordingInstruction.getRecordingMetadata();
        return new ScheduledProgramInfo(recordingInstruction.getVersion(), recordingMetadata.getChannelId(),
                recordingInstruction.getId(), recordingInstruction.getIsSynced(),
                recordingInstruction.getPostActionsValueList(), adapt(recordingMetadata),
                adapt(recordingInstruction.getEpgMetadata()),
                adapt(recordingInstruction.getReasonToDelete()));
    }

    @NonNull
    public static SchedulingInfo adapt(@NonNull final DVRProto.RecordingMetadata epgMetadata) {
        // Copies the nine recording metadata fields in the constructor's order, starting with
        // start and end padding.
        return new SchedulingInfo(
                epgMetadata.getStartPadTime(), epgMetadata.getEndPadTime(),
                epgMetadata.getChannelId(),
                epgMetadata.getRuleId(),
                epgMetadata.getRuleType(),
                epgMetadata.getRulePriority(),
                epgMetadata.getKeepForever(),
                epgMetadata.getKeepUntil(),
                epgMetadata.getExtendedInfo()
        );
    }


    @Nullable
    public static ScheduledRecordingListDeltaUpdateMessage adapt(
            @Nullable final ConflictProto.RecordingInstructionDelta recordingInstructionDelta) {
        // A null delta logs a warning and returns null. Otherwise records are appended in a fixed
        // order: deletions, then modifications, then additions. For example, one deleted id, two
        // updated and one created instruction give DELETION, MODIFICATION, MODIFICATION, ADDITION.
        ScheduledRecordingListDeltaUpdateMessage scheduledRecordingListDeltaUpdateMessage = null;
        if (recordingInstructionDelta == null) {
            ALog.w(TAG, "RecordingInstructionDelta is null");
        } else {
            List<DeltaUpdateRecord<ScheduledProgramInfo>> listOfDeltaUpdateRecords =
                    new ArrayList<>();

            List<String> deletedRecordingInstructionIds =
                    recordingInstructionDelta.getDeletedRecordingInstructionIdList();
            for (final String aDeletedRecordingInstructionId : deletedRecordingInstructionIds) {
                // Deletion records carry only the id, and their payload is null.
                listOfDeltaUpdateRecords.add(new DeltaUpdateRecordImpl<ScheduledProgramInfo>
                        (DeltaUpdateRecord.DeltaUpdateType.DELETION, null,
                                aDeletedRecordingInstructionId));
            }

            List<DVRProto.RecordingInstruction> updatedRecordInstructions =
                    recordingInstructionDelta.getUpdatedRecordingInstructionList();
            for (final DVRProto.RecordingInstruction updatedRecordInstruction :
                    updatedRecordInstructions) {
                listOfDeltaUpdateRecords.add(new DeltaUpdateRecordImpl<ScheduledProgramInfo>
                        (DeltaUpdateRecord.DeltaUpdateType.MODIFICATION,
                                adapt(updatedRecordInstruction),
                                updatedRecordInstruction.getId()));
            }

            List<DVRProto.RecordingInstruction> createdRecordInstructions =
                    recordingInstructionDelta.getCreatedRecordingInstructionList();
            for (final DVRProto.RecordingInstruction createdRecordInstruction :
                    createdRecordInstructions) {
                listOfDeltaUpdateRecords.add(new DeltaUpdateRecordImpl<ScheduledProgramInfo>
                        (DeltaUpdateRecord.DeltaUpdateType.ADDITION,
                        adapt(createdRecordInstruction), createdRecordInstruction.getId()));
            }

            // The message spans from the base to the current cloud list version and is marked with
            // the CLOUD route.
            scheduledRecordingListDeltaUpdateMessage = new ScheduledRecordingListDeltaUpdateMessage
                    (recordingInstructionDelta.getBaseCloudRIListVersion(),
                    recordingInstructionDelta.getCurrentCloudRIListVersion(),
                    listOfDeltaUpdateRecords, DeltaUpdateMessage.UpdateRouteType.CLOUD);
        }
        return scheduledRecordingListDeltaUpdateMessage;
    }

    /**
     * Retrieves the optional version info from versionMap and converts it to Integer.
     * in case of any exception, 0 is returned.
     *
     * @param versionMap  This is the instance of {@link Map} containing versionInfo for different features.
     * @param versionName Name of the version whose {@link Integer} form is expected in return.
     * @return {@link Integer} value of the version in {@link String} form contained inside versionMap against the versionName.
     * Returns 0 if the value is missing, empty or not a valid integer.
     */
    private static int getOptionalVersionInfoInt(@NonNull final Map<String, String> versionMap,
                                                 @NonNull final String versionName) {
        // Returns 0 for a missing or empty value without logging, and returns 0 with a warning for
        // text that is not an int. For example, "7" gives 7, while "abc" and " 7" both give 0,
        // because parseInt does not accept spaces.
        final String versionId = versionMap.get(versionName);

        if ((null == versionId) || versionId.isEmpty()) {
            return 0;
        } else {
            try {
                return Integer.parseInt(versionId);
            } catch (final NumberFormatException nfe) {
                ALog.w(TAG, "could not convert to integer:" + versionId);
                return 0;
            }
        }
    }

    @NonNull
    public static ContentManager.CloudContentVersions adaptUserDataVersion(
            @NonNull final Map<String, String> aVersionNameToVersionMap) {
        // The timestamp is read from the clock on each call, so two calls with the same map give
        // different timestamps. Version keys missing from the map arrive as null, and the channel
        // group version is always an empty string.
        final long currentTimeMillis = System.currentTimeMillis();
        DeviceContentVersions deviceContentVersions = new DeviceContentVersions(currentTimeMillis,
                /* Channel version is part of deviceContentVersions */
                aVersionNameToVersionMap.get("ChannelList"),
                /* Recorded Program version is part of deviceContentVersions */
                aVersionNameToVersionMap.get("Recording"),
                /* Channel Group version */
                "",
                /* recording instruction version */
                aVersionNameToVersionMap.get("RecordingInstruction"),
                /* Recording settings version is part of deviceContentVersions */
                aVersionNameToVersionMap.get("RecordingSettings"),
                /* device info version */
                aVersionNameToVersionMap.get("DeviceInfo"));

        // Only the favorites and reminder versions are parsed to ints, through the helper, so a
        // missing or malformed value gives 0. The other versions stay strings and may be null.
        final int featureFavoriteVersion = getOptionalVersionInfoInt(aVersionNameToVersionMap,
                "Favorites");
        final int featureReminderVersion = getOptionalVersionInfoInt(aVersionNameToVersionMap,
                "Reminder");
        // The RecordingRules entry is passed on as the device group version, and is null when that
        // key is missing.
        final String deviceGroupVersion = aVersionNameToVersionMap.get("RecordingRules");

        return new ContentManager.CloudContentVersions(deviceContentVersions, featureFavoriteVersion,
                featureReminderVersion, deviceGroupVersion);
    }
}
