package com.amazon.franktvinput.dvr;

import amazon.media.tv.TvInputResponse;
import amazon.media.tv.dvr.recordingconflict.TvRecordingConflict;
import amazon.media.tv.dvr.rule.TvRecordingRule;
import amazon.media.tv.dvr.rule.TvRecordingRuleOptions;
import amazon.media.tv.dvr.rule.TvRecordingRuleRequest;
import amazon.media.tv.dvr.rule.filter.TvProgramFilter;
import amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter;
import amazon.media.tv.dvr.rule.filter.TvVideoQuality;
import amazon.media.tv.playbackconflict.ConflictResolutionGroup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.common.collect.Multimap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.query.expression.ExpressionAttributes;
import com.amazon.query.expression.FilterExpression;
import com.amazon.query.expression.RuleBuilder;
import com.amazon.query.expression.RuleBuilderImpl;
import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.proxy.CloudAdapter;
import com.amazon.franktvinput.ForeignDataAccessException;
import com.amazon.franktvinput.FtiApplicationResponse;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.channel.IChannelListManager;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;
import com.amazon.franktvinput.recordingrule.IRecordingRuleListManager;
import com.amazon.franktvinput.recordingrule.RecordingRule;
import com.amazon.franktvinput.session.PlaybackInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class accepts {@link TvRecordingRuleRequest} from the TV app and handles it by making
 * calls to {@link IDvrScheduler} and {@link IRecordingRuleListManager} to modify the underlying
 * system according to the request.
 */
class RecordingRuleRequestProcessor implements IDvrRequestProcessor<TvRecordingRuleRequest> {
    private static final String TAG = "FTI_RecordingRuleReques";

    /**
     * This is a default padding time that we will use if we run into any unknown padding time.
     */
    private static final long DEFAULT_PADDING_TIME = -1L;

    /** If Uri contains this value, it is considered an invalid channel Uri. */
    private static final String INVALID_URI = "-1";

    @NonNull
    private final Context mContext;

    @NonNull
    private final IDvrScheduler mDvrScheduler;

    @NonNull
    private final IRecordingRuleListManager mRecordingRuleListManager;

    @NonNull
    private final IChannelListManager mChannelListManager;

    @NonNull
    private final IApplicationService mApplicationService;

    @NonNull
    private final RecordingNotificationPublisher mRecordingNotificationPublisher;

    /**
     * Creates an instance of {@link RecordingRuleRequestProcessor}.
     *
     * @param context the context used to obtain string resources and report metrics.
     * @param dvrScheduler an instance of {@link IDvrScheduler} to make calls to schedule/unschedule
     *                     the recording.
     * @param recordingRuleListManager the instance of {@link IRecordingRuleListManager} to obtain
     *                                 information about recording rules.
     * @param channelListManager the instance of {@link IChannelListManager} to obtain channel
     *                           information.
     * @param applicationService the instance of {@link IApplicationService} to communicate with the
     *                           application layer.
     * @param recordingNotificationPublisher the instance to send recording related notifications.
     */
    RecordingRuleRequestProcessor(
            @NonNull Context context,
            @NonNull IDvrScheduler dvrScheduler,
            @NonNull IRecordingRuleListManager recordingRuleListManager,
            @NonNull IChannelListManager channelListManager,
            @NonNull IApplicationService applicationService,
            @NonNull RecordingNotificationPublisher recordingNotificationPublisher) {
        mContext = context;
        mDvrScheduler = dvrScheduler;
        mRecordingRuleListManager = recordingRuleListManager;
        mChannelListManager = channelListManager;
        mApplicationService = applicationService;
        mRecordingNotificationPublisher = recordingNotificationPublisher;
    }

    /**
     * Adds a recording rule that may schedule multiple programs.
     *
     * @param request the request to add a general recording rule.
     * @return the result of the operation. See {@link TvInputResponse} for possible status codes.
     */
    @NonNull
    private TvInputResponse addGeneralRecordingRule(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received request to schedule multiple programs.");
        TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        TvRecordingRule rule = request.getRule();
        TvRecordingRuleFilter ruleFilter = rule.getTvRecordingRuleFilter();
        TvRecordingRuleOptions options = rule.getTvRecordingRuleOptions();

        // The S-Expression is null if the remote service didn't respond and empty if the channel
        // ID is empty.
        String filterSExpression = createRuleFilterSExpression(ruleFilter);
        // Null becomes 1500 and empty becomes 1409; updateRecordingRule maps its S-Expression the
        // same way.
        if (filterSExpression == null) {
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        }

        if (filterSExpression.isEmpty()) {
            responseBuilder.statusCode(1409);
            return responseBuilder.build();
        }

        // Padding, post action, limit type and limit value come from the client options, and the
        // title stays null.
        DvrScheduler.RuleSettings ruleSettings = DvrScheduler.RuleSettings.getDefaultSettings();
        if (options != null) {
            DvrScheduler.RuleSettings clientSettings = createRuleSettings(options, null);
            if (clientSettings == null) {
                responseBuilder.statusCode(1500);
                return responseBuilder.build();
            }

            Long startPadding = options.getStartPaddingTime();
            Long endPadding = options.getEndPaddingTime();

            // The -1 marker becomes null instead of being sent as a padding of -1. Example: start
            // 120000 and end -1 become start 120000 and end null.
            startPadding = (startPadding.longValue() == DEFAULT_PADDING_TIME)
                    ? null : startPadding;
            endPadding = (endPadding.longValue() == DEFAULT_PADDING_TIME)
                    ? null : endPadding;

            ruleSettings = new DvrScheduler.RuleSettings(
                    clientSettings.getPostAction(), clientSettings.getLimitType(),
                    clientSettings.getLimitValue(), startPadding, endPadding,
                    null /* title */);
        }

        ConflictGroupInfo conflictGroupInfo = null;
        // Resolution is mapped only for ADD_WITH_RESOLUTION, and a plain ADD sends null. If
        // mapping fails, the request ends with 1500 before anything is scheduled.
        if (request.getOperation() == TvRecordingRuleRequest.Operation.ADD_WITH_RESOLUTION) {
            ConflictResolutionGroup conflictResolution = request.getConflictResolution();
            conflictGroupInfo =
                    mApplicationService.mapToConflictGroupInfo(
                            conflictResolution,
                            IApplicationService.ConflictResolutionOperation.ADD_RECORDING);
            if (conflictGroupInfo == null) {
                responseBuilder.statusCode(1500);
                return responseBuilder.build();
            }
        }
        ALog.i(TAG, "Sending request to schedule multiple programs; resolution="
                + conflictGroupInfo);
        FtiApplicationResponse<ConflictDescriptionInfo> appResponse =
                mDvrScheduler.scheduleRule(filterSExpression, ruleSettings, conflictGroupInfo);
        return buildResponseForRuleRequest(request, appResponse);
    }

    /**
     * Adds a one-time recording of a single program.
     * <p />
     * The playback session ID is only passed along if the channel being recorded is the one
     * currently streaming.
     *
     * @param request the request is to add a one-time recording.
     * @return the result of the operation. See {@link TvInputResponse} for possible status codes.
     */
    @NonNull
    private TvInputResponse addOneTimeRecording(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received request to schedule a single program.");
        TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        TvRecordingRule rule = request.getRule();
        TvRecordingRuleFilter ruleFilter = rule.getTvRecordingRuleFilter();
        TvRecordingRuleOptions options = rule.getTvRecordingRuleOptions();
        Uri channelUri = ruleFilter.getChannelUri();
        String channelId = mChannelListManager.getAmazonChannelId(channelUri);
        // Null means the channel lookup gave no answer (1500); empty means the URI has no channel
        // ID (1409).
        if (channelId == null) {
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        }

        if (channelId.isEmpty()) {
            ALog.e(TAG, "Amazon channel ID is empty for uri=" + channelUri);
            responseBuilder.statusCode(1409);
            return responseBuilder.build();
        }

        TvProgramFilter tvProgram = ruleFilter.getTvProgram();
        long startTime = tvProgram.getStartTime();
        long endTime = tvProgram.getEndTime();
        String programId = tvProgram.getProgramId();
        String title = tvProgram.getTitle();
        // Without options both paddings stay at DEFAULT_PADDING_TIME, and -1 is passed on as is
        // rather than turned into null.
        long startPaddingTime = DEFAULT_PADDING_TIME;
        long endPaddingTime = DEFAULT_PADDING_TIME;
        if (options != null) {
            startPaddingTime = options.getStartPaddingTime();
            endPaddingTime = options.getEndPaddingTime();
        }

        ChannelAiringSchedule.AiringProgramInfo airingProgramInfo =
                new ChannelAiringSchedule.AiringProgramInfo(
                        startTime, endTime, programId, title,
                        startPaddingTime, endPaddingTime);
        airingProgramInfo.setShowId(tvProgram.getShowId());
        DvrScheduler.ChannelProgramInfo channelProgramInfo = new DvrScheduler.ChannelProgramInfo(
                channelId, airingProgramInfo);

        PlaybackInformation playbackInformation =
                mApplicationService.getCurrentPlaybackInformation();
        String currentSessionId = null;
        // Let's not obtain session ID if user is watching some other channel but is asking us to
        // record a program for different channel.
        if (playbackInformation != null) {
            boolean isStreamingChannel = playbackInformation.isStreamingChannel();
            Uri playbackUri = playbackInformation.getPlaybackUri();
            // Both conditions must hold. Playback of another channel, or of something that is not
            // a channel, leaves the session ID null.
            if (isStreamingChannel && playbackUri.equals(channelUri)) {
                currentSessionId = playbackInformation.getSessionId();
            }
        }

        ConflictGroupInfo conflictGroupInfo = null;
        // Same resolution rule as addGeneralRecordingRule: only ADD_WITH_RESOLUTION maps one, and
        // a failed mapping ends with 1500.
        if (request.getOperation() == TvRecordingRuleRequest.Operation.ADD_WITH_RESOLUTION) {
            ConflictResolutionGroup conflictResolution = request.getConflictResolution();
            conflictGroupInfo =
                    mApplicationService.mapToConflictGroupInfo(
                            conflictResolution,
                            IApplicationService.ConflictResolutionOperation.ADD_RECORDING);
            if (conflictGroupInfo == null) {
                responseBuilder.statusCode(1500);
                return responseBuilder.build();
            }
        }
        ALog.i(TAG, "Sending request to schedule a single program; session ID=" + currentSessionId +
                "; resolution=" + conflictGroupInfo);
        FtiApplicationResponse<ConflictDescriptionInfo> appResponse =
                mDvrScheduler.scheduleProgram(
                        channelProgramInfo, currentSessionId, conflictGroupInfo);
        return buildResponseForRuleRequest(request, appResponse);
    }

    /**
     * Adds a recording rule.
     *
     * @param request the request to add a recording rule.
     * @return the result of the operation. See {@link TvInputResponse} for possible status codes.
     */
    @NonNull
    private TvInputResponse addRecordingRule(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received request to add a recording rule.");
        TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        TvRecordingRuleFilter ruleFilters = request.getRule().getTvRecordingRuleFilter();
        // Both add paths read the filter, so a missing filter is rejected with 1400 before either
        // is chosen.
        if (ruleFilters == null) {
            ALog.e(TAG, "Invalid add rule request as it does not contains filters.");
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        // A one-time recording needs a channel URI, a program of a single-airing type and both
        // times. Everything else goes through a general rule, including requests without a
        // channel.
        if (isOneTimeRecording(ruleFilters)) {
            return addOneTimeRecording(request);
        }

        return addGeneralRecordingRule(request);
    }

    /**
     * Adds all the video qualities present in the recording rule into S-Expression.
     *
     * @param videoQualities the list of video qualities to be added; guaranteed to be non-null.
     * @param builder the builder to build S-Expression; guaranteed to be non-null.
     */
    private void addVideoQualitiesInFilterExpression(
            @NonNull List<TvVideoQuality> videoQualities, @NonNull RuleBuilder builder) {
        int len = videoQualities.size();

        // An empty list still adds a clause, NO_PREFERENCE.
        if (len == 0) {
            builder.and(ExpressionAttributes.hdPreference.equalTo(
                    ExpressionAttributes.HdPreference.NO_PREFERENCE));
            return;
        }

        // Only the first quality decides the preference; more than one quality means the first
        // one is preferred rather than required.
        TvVideoQuality videoQuality = videoQualities.get(0);
        // Examples: [HD] gives HD_ONLY, [HD, SD] gives HD_PREFERRED, [SD, HD] gives SD_PREFERRED.
        switch (videoQuality) {
            case HD:
                if (len == 1) {
                    builder.and(ExpressionAttributes.hdPreference.equalTo(
                            ExpressionAttributes.HdPreference.HD_ONLY));
                    break;
                }

                builder.and(ExpressionAttributes.hdPreference.equalTo(
                        ExpressionAttributes.HdPreference.HD_PREFERRED));
                break;
            case SD:
                if (len == 1) {
                    builder.and(ExpressionAttributes.hdPreference.equalTo(
                            ExpressionAttributes.HdPreference.SD_ONLY));
                    break;
                }

                builder.and(ExpressionAttributes.hdPreference.equalTo(
                        ExpressionAttributes.HdPreference.SD_PREFERRED));
                break;
            default:
                // An unrecognized first quality adds no clause at all, not even NO_PREFERENCE.
                ALog.w(TAG, "Unknown video quality=" + videoQuality);
                break;
        }
    }

    /**
     * Applies filters from {@link TvProgramFilter} on the provided rule filter expression.
     *
     * @param programFilter the program filter; guaranteed to be non-null.
     * @param builder the rule builder; guaranteed to be non-null.
     */
    private void applyProgramFilterOnFilterExpression(@NonNull TvProgramFilter programFilter,
            @NonNull RuleBuilder builder) {
        String genre = programFilter.getGenre();
        if (!TextUtils.isEmpty(genre)) {
            builder.and(ExpressionAttributes.genre.equalTo(genre));
        }

        TvProgramFilter.Type type = programFilter.getType();
        // Exactly one ID clause is chosen by type: TV_SHOW uses the series ID, TV_SEASON the
        // season ID, and every other type the program ID. A null ID for the chosen type adds
        // nothing, and the other IDs are not consulted.
        switch (type) {
            case TV_SHOW:
                String showId = programFilter.getShowId();
                if (showId != null) {
                    builder.and(ExpressionAttributes.seriesId.equalTo(showId));
                }
                break;

            case TV_SEASON:
                String seasonId = programFilter.getSeasonId();
                if (seasonId != null) {
                    builder.and(ExpressionAttributes.seasonId.equalTo(seasonId));
                }
                break;

            default:
                String programId = programFilter.getProgramId();
                if (programId != null) {
                    builder.and(ExpressionAttributes.programId.equalTo(programId));
                }
                break;
        }

        // -10000 marks a time that is not set.
        long startTime = programFilter.getStartTime();
        if (startTime != -10000L) {
            // Times are matched exactly with equalTo, not as a range.
            builder.and(ExpressionAttributes.startTime.equalTo(startTime));
        }

        long endTime = programFilter.getEndTime();
        if (endTime != -10000L) {
            builder.and(ExpressionAttributes.endTime.equalTo(endTime));
        }
    }

    /**
     * Builds {@link TvInputResponse} object with status code being populated based on the
     * application response.
     *
     * @param request the {@link TvRecordingRuleRequest} object to obtain rule information.
     * @param appResponse the application response object. On a conflict, the object will return
     *         {@link ConflictDescriptionInfo} that describes conflicting programs.
     * @return an instance of {@link TvInputResponse}.
     */
    @NonNull
    private TvInputResponse buildResponseForRuleRequest(
            @NonNull TvRecordingRuleRequest request,
            @NonNull FtiApplicationResponse<ConflictDescriptionInfo> appResponse) {
        int appStatusCode = appResponse.getStatusCode();
        int responseStatusCode = mapToDvrStatusCode(appStatusCode);
        TvRecordingRuleRequest.Operation operation = request.getOperation();

        if (operation == TvRecordingRuleRequest.Operation.ADD ||
                operation == TvRecordingRuleRequest.Operation.ADD_WITH_RESOLUTION) {
            TvRecordingRuleFilter ruleFilter = request.getRule().getTvRecordingRuleFilter();
            TvProgramFilter tvProgram = ruleFilter.getTvProgram();
            String programTitle = tvProgram != null ? tvProgram.getTitle() : "";

            if (appStatusCode == 0) {
                // A successful add is reported as 1201, not the 1200 that mapToDvrStatusCode gives
                // for app code 0, while update and remove keep 1200. The override happens before
                // the message lookup below, and 1201 gets no message.
                responseStatusCode = 1201;
                mRecordingNotificationPublisher
                        .showRecordingScheduledNotification(programTitle);

                Uri channelUri = ruleFilter.getChannelUri();
                String amazonChannelId = mChannelListManager.getAmazonChannelId(channelUri);
                mApplicationService.getHistoricalSignalStrength(amazonChannelId);
            } else if (appStatusCode == 1018) {
                mRecordingNotificationPublisher.showRILimitReachedNotification();
            } else if (responseStatusCode != 1600) {
                mRecordingNotificationPublisher
                        .showRecordingScheduledFailedNotification(programTitle);
            }
        }

        TvInputResponse.Builder builder = new TvInputResponse.Builder();
        builder.statusCode(responseStatusCode);

        String message = getTvInputResponseMessage(operation, responseStatusCode);
        if (message != null) {
            builder.message(message);
        }

        // Only a conflict carries data. The ConflictDescriptionInfo is turned into resolution
        // groups and returned together with the original request. Any failure on this path
        // downgrades the status to 1500 and sends no conflict data.
        if (responseStatusCode == 1600) {
            ConflictDescriptionInfo conflictDescriptionInfo = appResponse.getData();
            if (conflictDescriptionInfo == null) {
                ALog.e(TAG, "Received null conflict information; code=" + appStatusCode);
                builder.statusCode(1500);
                return builder.build();
            }

            try {
                // The counter is logged before the groups are built, so it also counts conflicts
                // whose data later fails to build.
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_frank_device_conflict_happen");

                ALog.i(TAG, "Building recording conflict data.");

                List<ConflictResolutionGroup> conflictResGroups =
                        mApplicationService.buildConflictResolutionGroups(conflictDescriptionInfo);
                if (conflictResGroups == null) {
                    builder.statusCode(1500);
                    return builder.build();
                }

                TvRecordingConflict.Builder conflictBuilder = new TvRecordingConflict.Builder();
                conflictBuilder.ruleRequest(request);
                conflictBuilder.conflictGroups(conflictResGroups);
                builder.recordingConflict(conflictBuilder.build());
            } catch (IllegalStateException exception) {
                ALog.e(TAG, "An error occurred while building recording conflict data.", exception);
                builder.statusCode(1500);
            }
        }
        return builder.build();
    }

    /**
     * Converts the filter provided by {@link TvRecordingRuleFilter} to an S-Expression built with
     * {@link RuleBuilder}.
     *
     * @param ruleFilter the filter provided by Android TV framework.
     * @return S-Expression which may be {@code null} if remote service (Channel List Manager)
     *         is unreachable or {@link String#isEmpty()} if channel ID is empty.
     */
    @Nullable
    private String createRuleFilterSExpression(@NonNull TvRecordingRuleFilter ruleFilter) {
        // An invalid URI could contain an invalid numeric value that isn't a valid channel
        // identification number. In that case, we will ignore the channel URI.
        RuleBuilder builder = new RuleBuilderImpl();
        Uri channelUri = ruleFilter.getChannelUri();
        // Uri.EMPTY and any URI whose text contains "-1" are skipped. No channel clause is then
        // added, and the filter does not restrict by channel. Only a URI that passes this check
        // can make the method return null or an empty string.
        if (!channelUri.equals(Uri.EMPTY) && !channelUri.toString().contains(INVALID_URI)) {
            String channelId = mChannelListManager.getAmazonChannelId(channelUri);
            if (channelId == null) {
                return null;
            }

            if (channelId.isEmpty()) {
                ALog.e(TAG, "Amazon channel ID is empty for uri=" + channelUri);
                return "";
            }

            builder.and(ExpressionAttributes.channelId.equalTo(channelId));
        }

        TvProgramFilter tvProgram = ruleFilter.getTvProgram();
        if (tvProgram != null) {
           applyProgramFilterOnFilterExpression(tvProgram, builder);
        }

        Set<TvVideoQuality> videoQualities = ruleFilter.getVideoQualities();
        if (videoQualities != null) {
            // The set is copied into a list in its iteration order, and that order decides which
            // quality counts as first.
            List<TvVideoQuality> videoQualityList = new ArrayList<TvVideoQuality>(videoQualities);
            addVideoQualitiesInFilterExpression(videoQualityList, builder);
        }

        // Null adds no clause, while true and false each add an explicit clause.
        Boolean isNewEpisodeOnly = ruleFilter.isNewEpisodesOnly();
        if (isNewEpisodeOnly != null) {
            if (isNewEpisodeOnly) {
                builder.and(ExpressionAttributes.newEpisodeOnly.isTrue());
            } else {
                builder.and(ExpressionAttributes.newEpisodeOnly.isFalse());
            }
        }

        return builder.build();
    }

    /**
     * Converts {@link TvRecordingRuleOptions} to {@link DvrScheduler.RuleSettings}.
     *
     * @param ruleOptions the recording option provided by Android TV framework.
     * @param title the title of the recording rule.
     * @return {@link DvrScheduler.RuleSettings} instance or {@code null} if underlying service is
     *         unreachable.
     */
    @Nullable
    private DvrScheduler.RuleSettings createRuleSettings(
            @NonNull TvRecordingRuleOptions ruleOptions, @Nullable String title) {
        // Limit type 2 limits by number of days, 3 by number of recordings.
        int postActionAction = 1;
        int postActionValue = 0;
        // postActionAction is passed as the limit type, the second RuleSettings argument. Every
        // branch adds exactly one post action: 3 for MANUAL, 1 for all others. decodeOutOfBandData
        // reads limit type 1 back from the first post action, with 3 becoming MANUAL and anything
        // else ANYTIME.
        List<Integer> postActions = new ArrayList<Integer>(1);

        TvRecordingRuleOptions.AutomaticDeletionStrategy deletionPolicy =
                ruleOptions.getAutomaticDeletionStrategy();
        // Worked results as (post actions, limit type, limit value): ANYTIME gives ([1], 1, 0),
        // MANUAL gives ([3], 1, 0), NUMBER_OF_RECORDINGS with 5 gives ([1], 3, 5), and
        // MAXIMUM_NUMBER_OF_DAYS with 7 gives ([1], 2, 7).
        switch (deletionPolicy) {
            case ANYTIME:
                postActions.add(1);
                break;
            case MANUAL:
                postActions.add(3);
                break;
            case NUMBER_OF_RECORDINGS:
                postActions.add(1);
                postActionValue = ruleOptions.getAutomaticDeletionStrategyLimit();

                // A limit of 0 falls back to the default keep-at-most limit.
                if (postActionValue == 0) {
                    // A null response or a non-zero status makes the whole method return null,
                    // which callers report as 1500. With a default keep-at-most of 10 the result
                    // is ([1], 3, 10). If no default is set, the rule keeps limit type 1 and value
                    // 0, the same as ANYTIME.
                    FtiApplicationResponse<DvrScheduler.RecordingSettings> appResponse =
                            mApplicationService.getDefaultRecordingOptions();
                    if (appResponse == null) {
                        return null;
                    }

                    if (appResponse.getStatusCode() != 0) {
                        return null;
                    }

                    DvrScheduler.RecordingSettings options = appResponse.getData();
                    if (options.isKeepAtMostLimitSet()) {
                        postActionValue = options.getKeepAtMostLimit();
                        postActionAction = 3;
                    } else {
                        ALog.e(TAG, "Unable to unprotect because keep at most value is not set.");
                    }
                } else {
                    postActionAction = 3;
                }
            break;
            case MAXIMUM_NUMBER_OF_DAYS:
                postActions.add(1);
                postActionAction = 2;
                postActionValue = ruleOptions.getAutomaticDeletionStrategyLimit();
                break;
            default:
                ALog.w(TAG, "Client sent unrecognized deletion strategy=" + deletionPolicy);
                postActions.add(1);
                postActionAction = 10;
                break;
        }

        // Padding values are passed through unchanged, including DEFAULT_PADDING_TIME.
        Long startPaddingTime = ruleOptions.getStartPaddingTime();
        Long endPaddingTime = ruleOptions.getEndPaddingTime();
        return new DvrScheduler.RuleSettings(postActions, postActionAction, postActionValue,
                startPaddingTime, endPaddingTime, title);
    }

    /**
     * Decodes out-of-band data into a recording conflict response. The out-of-band data is a
     * BASE64 encoded rule and resolution options message, from which the rule request and the
     * conflict resolution groups are rebuilt.
     *
     * @param request the request to decoding out of band data.
     * @return an instance of {@link TvInputResponse} describing the decoding result.
     */
    @NonNull
    private TvInputResponse decodeOutOfBandData(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received request to decode out-of-band data.");

        TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        String outOfBandData = request.getOutOfBandData();
        byte[] data;
        try {
            data = Base64.decode(outOfBandData, Base64.DEFAULT);
        } catch(IllegalArgumentException exception) {
            ALog.e(TAG, "Invalid BASE64 encoded data; out-of-band data=" + outOfBandData, exception);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        // The same bytes are parsed twice, once for the conflict description and once as the proto
        // holding the rule. Either failure gives 1400.
        ConflictDescriptionInfo conflictDescInfo =
                ConflictDescriptionInfo.fromRuleAndResolutionOptions(data);
        if (conflictDescInfo == null) {
            ALog.e(TAG, "Unable to retrieve conflict description from out-of-band data=" +
                    outOfBandData);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        ConflictProto.RuleAndResolutionOptions proto = null;
        try {
            proto = ConflictProto.RuleAndResolutionOptions.parseFrom(data);
        } catch(InvalidProtocolBufferException exception) {
            ALog.e(TAG, "Unable to parse bytes into rule and resolution option", exception);
        }

        if (proto == null) {
            ALog.e(TAG, "Unable to retrieve recordingRule from out-of-band data=" +
                    outOfBandData);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        DVRProto.RecordingRule dvrRule = proto.getRule();
        // Only the first filter S-Expression of the rule is used.
        String ruleFilter = dvrRule.getFilterSExpressionList().get(0);
        Multimap<String, String> filterValues = new FilterExpression(ruleFilter).attributes;
        // The filter's channel IDs are rebuilt into a TvRecordingRuleFilter using this map.
        Map<String, Long> map = mChannelListManager.getAmazonToTifChannelIdMap();
        List<ConflictResolutionGroup> conflictResGroups =
                mApplicationService.buildConflictResolutionGroups(conflictDescInfo);
        // Resolution groups are built before the filter. A null result here gives 1500, while bad
        // input data gives 1400.
        if (conflictResGroups == null) {
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        }
        TvRecordingRuleFilter tvRecRuleFilter =
                mRecordingRuleListManager.buildTvRecordingRuleFilter(filterValues, map);
        RecordingRuleInfo ruleInfo = CloudAdapter.adapt(dvrRule);

        Long startPaddingTime = ruleInfo.getStartPaddingTime();
        Long endPaddingTime = ruleInfo.getEndPaddingTime();
        int limitType = ruleInfo.getLimitType();
        int limitValue = ruleInfo.getLimitValue();
        TvRecordingRuleOptions.Builder optionsBuilder = new TvRecordingRuleOptions.Builder();
        // Padding is set only when both values are present; otherwise the builder keeps its own
        // padding.
        if (startPaddingTime != null && endPaddingTime != null) {
            optionsBuilder.padding(startPaddingTime, endPaddingTime);
        }

        // Limit type 3 becomes NUMBER_OF_RECORDINGS and 2 becomes MAXIMUM_NUMBER_OF_DAYS, each
        // with the limit value. Limit type 1 becomes MANUAL or ANYTIME from the first post action.
        // Example: type 3 with value 5 becomes NUMBER_OF_RECORDINGS with limit 5.
        switch (limitType) {
            case 3:
                optionsBuilder.automaticDeletion(
                        TvRecordingRuleOptions.AutomaticDeletionStrategy.NUMBER_OF_RECORDINGS);
                optionsBuilder.automaticDeletionLimit(limitValue);
                break;
            case 2:
                optionsBuilder.automaticDeletion(
                        TvRecordingRuleOptions.AutomaticDeletionStrategy.MAXIMUM_NUMBER_OF_DAYS);
                optionsBuilder.automaticDeletionLimit(limitValue);
                break;
            case 1:
                List<Integer> postAction = ruleInfo.getPostAction();
                // With no post actions, no deletion strategy is set.
                if (postAction != null && postAction.size() > 0) {
                    if (postAction.get(0) == 3) {
                        optionsBuilder.automaticDeletion(
                                TvRecordingRuleOptions.AutomaticDeletionStrategy.MANUAL);
                    } else {
                        optionsBuilder.automaticDeletion(
                                TvRecordingRuleOptions.AutomaticDeletionStrategy.ANYTIME);
                    }
                }
                break;
            default:
                ALog.w(TAG, "Not setting limit type for limit: " + limitType);
                break;
        }

        TvRecordingRuleOptions tvRecordingOptions = optionsBuilder.build();

        TvRecordingRule ruleAndOptions =
                new TvRecordingRule.Builder()
                        .filter(tvRecRuleFilter)
                        .options(tvRecordingOptions)
                        .build();
        // The rebuilt request always uses ADD, whatever operation produced the data.
        TvRecordingRuleRequest ruleRequest =
                new TvRecordingRuleRequest.Builder()
                .rule(ruleAndOptions)
                .operation(TvRecordingRuleRequest.Operation.ADD)
                .build();

        TvRecordingConflict.Builder recordingConflictBuilder = new TvRecordingConflict.Builder();
        recordingConflictBuilder.ruleRequest(ruleRequest);
        recordingConflictBuilder.conflictGroups(conflictResGroups);

        TvRecordingConflict recordingConflict = recordingConflictBuilder.build();
        // On success this always reports a conflict (1600), in the same shape
        // buildResponseForRuleRequest returns for a conflict.
        responseBuilder.statusCode(1600);
        responseBuilder.recordingConflict(recordingConflict);
        return responseBuilder.build();
    }

    /**
     * Retrieves recording rule from the rule passed by the framework.
     *
     * @param rule the rule passed in a framework request.
     * @return recording rule ID or empty string if rule is invalid or {@code null} if remote
     *         service is unreachable.
     */
    @Nullable
    private String fetchRecordingRuleId(@NonNull TvRecordingRule rule) {
        Uri contentUri = rule.getUri();
        // Three kinds of result: a rule ID, an empty string when the request is invalid, and null
        // when the lookup fails. Callers map empty to 1400 and null to 1500.
        if (contentUri.equals(Uri.EMPTY)) {
            ALog.e(TAG, "Invalid recording rule because it does not contain URI.");
            return "";
        }

        List<String> recordingRuleIdList =
                mRecordingRuleListManager.getRecordingRuleId(contentUri);
        if (recordingRuleIdList == null) {
            return null;
        }

        // The URI must map to exactly one rule; both more than one and none are invalid.
        if (recordingRuleIdList.size() > 1) {
            ALog.e(TAG, "Invalid recording rule because URI maps to multiple recording rules; " +
                    "uri=" + contentUri);
            return "";
        }

        if (recordingRuleIdList.isEmpty()) {
            ALog.e(TAG, "Invalid recording rule becausee URI didn't map to any recording rules;" +
                    "uri=" + contentUri);
            return "";
        }

        return recordingRuleIdList.get(0);
    }

    /**
     * Gets the rule filter expression that needs to be updated into the system.
     *
     * @param ruleFilter the filter sent by framework, or {@code null} to use the existing filter
     *         of the rule.
     * @param rule the rule which contains the recording rule identification and existing filter.
     * @return rule filter expression of {@link RuleBuilder}.
     */
    @Nullable
    private String getRuleFilterSExpression(@Nullable TvRecordingRuleFilter ruleFilter,
            @NonNull RecordingRule rule) {
        // A null filter reuses the existing rule's filter. It is still rebuilt through
        // createRuleFilterSExpression, so the channel is looked up again.
        if (ruleFilter == null) {
            ruleFilter = rule.getTvRecordingRuleFilter();
        }

        return createRuleFilterSExpression(ruleFilter);
    }

    /**
     * Gets the rule setting that needs to be updated into the system.
     *
     * @param ruleOptions the options sent by framework.
     * @param rule the rule which contains the identification and settings.
     * @return an instance of {@link DvrScheduler.RuleSettings} or {@code null} if underlying
     *         service is unreachable.
     */
    @Nullable
    private DvrScheduler.RuleSettings getRuleSetting(@Nullable TvRecordingRuleOptions ruleOptions,
            @NonNull RecordingRule rule) {
        // The title always comes from the existing rule; only the options may come from the
        // request.
        String title = rule.getTitle();
        if (ruleOptions == null) {
            ruleOptions = rule.getTvRecordingRuleOptions();
        }

        return createRuleSettings(ruleOptions, title);
    }

    /**
     * Gets {@link TvInputResponse} message for given operator and status code.
     *
     * @param operation the operator.
     * @param statusCode the status code of the request.
     * @return string message to encoded into {@link TvInputResponse}.
     */
    @Nullable
    private String getTvInputResponseMessage(
            @NonNull TvRecordingRuleRequest.Operation operation, int statusCode) {
        String message = null;

        // Only 1503 and 1602 produce a message. Every other code, and DECODE_OUT_OF_BAND_DATA,
        // gives null, and the caller then sets no message.
        switch (operation) {
            case ADD_WITH_RESOLUTION:  // fall through
            case ADD:
                if (statusCode == 1503) {
                    message = mContext.getString(
                            R.string.dvr_record_failure_frank_loss);
                } else if (statusCode == 1602){
                    message = mContext.getString(
                            R.string.dvr_record_failure_internet_loss);
                }
                break;

            case UPDATE_WITH_RESOLUTION:  // fall through
            case UPDATE:
                if (statusCode == 1503) {
                    message = mContext.getString(
                            R.string.dvr_update_failure_frank_loss);
                } else if (statusCode == 1602) {
                    message = mContext.getString(
                            R.string.dvr_update_failure_internet_loss);
                }
                break;

            case REMOVE:
                if (statusCode == 1503) {
                    message = mContext.getString(
                            R.string.dvr_cancel_failure_frank_loss);
                } else if (statusCode == 1602) {
                    message = mContext.getString(
                            R.string.dvr_cancel_failure_internet_loss);
                }
                break;

            case UPDATE_PRIORITY:
                if (statusCode == 1503) {
                    message = mContext.getString(
                            R.string.dvr_priority_update_failure_frank_loss);
                } else if (statusCode == 1602) {
                    message = mContext.getString(
                            R.string.dvr_priority_update_failure_internet_loss);
                }
                break;

            default:
                break;
        }

        return message;
    }

    /**
     * Determines whether given filter can be used to perform a single-day recording.
     *
     * @param ruleFilter the filter for rule recordings. Guaranteed to be non-{@code null}.
     * @return {@code true} if the filter can be used for one-time recording or {@code false},
     *         otherwise.
     */
    private boolean isOneTimeRecording(@NonNull TvRecordingRuleFilter ruleFilter) {
        Uri channelUri = ruleFilter.getChannelUri();
        if (channelUri.equals(Uri.EMPTY)) {
            // We need a valid channel Uri.
            return false;
        }

        TvProgramFilter program = ruleFilter.getTvProgram();
        if (program == null) {
            // If no program is specified, we don't know what kind of recording it is.
            return false;
        }

        TvProgramFilter.Type programFilterType = program.getType();
        // These types always go to a general rule, even when both times are set.
        if (programFilterType == TvProgramFilter.Type.TV_SHOW ||
                programFilterType == TvProgramFilter.Type.TV_SEASON ||
                programFilterType == TvProgramFilter.Type.MOVIE_COLLECTION) {
            return false;
        }

        // A one-time recording needs both a start and an end time; -10000 marks an unset time.
        long startTime = program.getStartTime();
        long endTime = program.getEndTime();
        if (startTime == -10000L ||
                endTime == -10000L) {
            return false;
        }

        return true;
    }

    /**
     * Maps common application status code to DVR status code that can be returned to the client.
     *
     * @param statusCode the application status code.
     * @return status code understandable by the client.
     */
    private int mapToDvrStatusCode(int statusCode) {
        int dvrStatusCode;

        // Mapping: -5 and -4 go to 1400; -2 goes to 1600, which drives the conflict path in
        // buildResponseForRuleRequest; 0 goes to 1200; 1003, 1004, 1006 and 1012 go to 1503; 1010
        // goes to 1601; 1014 goes to 1602; anything else goes to 1500. Only 1503 and 1602 get a
        // message from getTvInputResponseMessage.
        switch (statusCode) {
            case -5:
            case -4:
                    dvrStatusCode = 1400;
                    break;
            case -2:
                    dvrStatusCode = 1600;
                    break;
            case 0:
                    dvrStatusCode = 1200;
                    break;
            case 1003:
            case 1004:
            case 1006:
            case 1012:
                    dvrStatusCode = 1503;
                    break;
            case 1010:
                    dvrStatusCode = 1601;
                    break;
            case 1014:
                    dvrStatusCode = 1602;
                    break;
            default:
                    dvrStatusCode = 1500;
                    break;
        }

        return dvrStatusCode;
    }

    /**
     * Removes all existing recording for the recording rule in the {@link TvRecordingRuleRequest}.
     *
     * @param request the request to remove a recording rule which contains reference to existing
     *         recording rule.
     * @return the result of the operation. See {@link TvInputResponse} for possible status codes.
     */
    @NonNull
    private TvInputResponse removeRecordingRule(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received request to remove a recording rule.");
        TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        TvRecordingRule rule = request.getRule();
        String recordingRuleId = fetchRecordingRuleId(rule);
        // The title defaults to empty so notifications can still be shown when the request has no
        // filter or program.
        String programTitle = "";
        TvRecordingRuleFilter ruleFilter = rule.getTvRecordingRuleFilter();

        if (ruleFilter != null) {
            TvProgramFilter tvProgramFilter = ruleFilter.getTvProgram();
            if (tvProgramFilter != null) {
                programTitle = tvProgramFilter.getTitle();
            }
        }

        // Logic is simply a replication of checks being used in updating the recording.
        if (recordingRuleId == null) {
            responseBuilder.statusCode(1500);
            mRecordingNotificationPublisher.showRecordingCancellationFailedNotification(
                    programTitle);
            return responseBuilder.build();
        }

        if (recordingRuleId.isEmpty()) {
            responseBuilder.statusCode(1400);
            mRecordingNotificationPublisher.showRecordingCancellationFailedNotification(
                    programTitle);
            return responseBuilder.build();
        }

        ALog.i(TAG, "Sending request to remove rule; ID=" + recordingRuleId);
        TvRecordingRuleFilter filter = rule.getTvRecordingRuleFilter();
        TvProgramFilter tvProgram = filter != null ? filter.getTvProgram() : null;
        // Only TV_SHOW uses the series metric; TV_SEASON and all other types use the program
        // metric. The metric is created before removeRule is called.
        if(tvProgram != null && tvProgram.getType() == TvProgramFilter.Type.TV_SHOW) {
            FtiMetricsReporter.createTimeElapseMetricForCancelSeries(recordingRuleId);
        } else {
            FtiMetricsReporter.createTimeElapseMetricForCancelProgram(recordingRuleId);
        }

        int appResponse =  mDvrScheduler.removeRule(recordingRuleId);
        int responseStatusCode = mapToDvrStatusCode(appResponse);
        responseBuilder.statusCode(responseStatusCode);

        String message = getTvInputResponseMessage(
                TvRecordingRuleRequest.Operation.REMOVE, responseStatusCode);
        if (message != null) {
            responseBuilder.message(message);
        }

        // Only 1200 counts as cancelled, and every other mapped code shows the failure
        // notification.
        if (responseStatusCode == 1200) {
            mRecordingNotificationPublisher.showRecordingCancelledNotification(programTitle);
        } else {
            mRecordingNotificationPublisher.showRecordingCancellationFailedNotification(
                    programTitle);
        }
        return responseBuilder.build();
    }

    /**
     * Updates an existing recording with specified request.
     *
     * @param request that has rule and options to update the existing recording rule with.
     * @return the result of the operation. See {@link TvInputResponse} for possible status codes.
     */
    @NonNull
    private TvInputResponse updateRecordingRule(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received request to update a recording rule.");
        TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        TvRecordingRule rule = request.getRule();
        TvRecordingRuleFilter ruleFilter = rule.getTvRecordingRuleFilter();
        TvRecordingRuleOptions options = rule.getTvRecordingRuleOptions();

        // Either filter or options may be null and is then taken from the existing rule. If both
        // are null there is nothing to update.
        if (ruleFilter == null && options == null) {
            ALog.e(TAG, "Invalid update rule request as both filters and options are null.");
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        String recordingRuleId = fetchRecordingRuleId(rule);
        if (recordingRuleId == null) {
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        }

        if (recordingRuleId.isEmpty()) {
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        // We are only updating aspects (filter or options) that are not null. So, we need to
        // make sure that other aspects are copied from old values into new ones.
        RecordingRule existingRule;
        Uri contentUri = rule.getUri();
        // The URI is looked up again, this time as full rules, because the missing part must be
        // copied from the stored rule.
        List<RecordingRule> existingRules = null;
        try {
            existingRules = mRecordingRuleListManager.getRecordingRules(contentUri);
        } catch (ForeignDataAccessException exception) {
            // Thrown when the URI belongs to a rule of another TV input; this is reported as 1400,
            // not 1500.
            ALog.e(TAG, "Recording rule of some other TV input maps to given URI=" + contentUri);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        if (existingRules == null) {
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        }

        int ruleListSize = existingRules.size();
        // Exactly one stored rule is required, matching the check in fetchRecordingRuleId.
        if (existingRules.isEmpty() || ruleListSize > 1) {
            ALog.e(TAG, "Invalid update rule request as URI does not map to one rule; uri="
                    + contentUri + "; number=" + ruleListSize);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        existingRule = existingRules.get(0);
        String ruleFilterSExpression = getRuleFilterSExpression(ruleFilter, existingRule);
        if (ruleFilterSExpression == null) {
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        }

        if (ruleFilterSExpression.isEmpty()) {
            responseBuilder.statusCode(1409);
            return responseBuilder.build();
        }

        // Settings are rebuilt through createRuleSettings. A NUMBER_OF_RECORDINGS limit of 0 may
        // therefore query the default options and end in 1500.
        DvrScheduler.RuleSettings ruleSettings = getRuleSetting(options, existingRule);
        if (ruleSettings == null) {
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        }

        ConflictGroupInfo conflictGroupInfo = null;
        ALog.i(TAG, "Sending request to update rule; ID=" + recordingRuleId);
        // Resolution is mapped only for UPDATE_WITH_RESOLUTION, with the UPDATE_RECORDING
        // operation.
        if (request.getOperation() == TvRecordingRuleRequest.Operation.UPDATE_WITH_RESOLUTION) {
            ConflictResolutionGroup conflictResolution = request.getConflictResolution();
            conflictGroupInfo =
                    mApplicationService.mapToConflictGroupInfo(
                            conflictResolution,
                            IApplicationService.ConflictResolutionOperation.UPDATE_RECORDING);
            if (conflictGroupInfo == null) {
                responseBuilder.statusCode(1500);
                return responseBuilder.build();
            }
        }

        FtiApplicationResponse<ConflictDescriptionInfo> appResponse =
                mDvrScheduler.updateRule(
                        recordingRuleId, ruleFilterSExpression, ruleSettings, conflictGroupInfo);
        return buildResponseForRuleRequest(request, appResponse);
    }

    /**
     * Updates priority of existing recording requests.
     *
     * @param request that has list of existing recording rules.
     * @return the result of the operation. See {@link TvInputResponse} for possible status codes.
     */
    @NonNull
    private TvInputResponse updateRecordingRulePriority(@NonNull TvRecordingRuleRequest request) {
        ALog.i(TAG, "Received request to update priority of recording rules.");
        TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        List<TvRecordingRule> ruleList = request.getRuleList();
        if (ruleList.isEmpty()) {
            ALog.e(TAG, "Invalid update rule priority request as rule list is empty.");
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        // The list version is read before the IDs are resolved and is sent together with them.
        String recordingRuleListVersion = mRecordingRuleListManager.getRecordingRuleListVersion();
        List<String> ruleIdList = new ArrayList<String>(ruleList.size());
        // IDs keep the order of the request's rule list, and that order is sent as the priority
        // order. Any rule that fails to resolve ends the request before reorderRulePriority is
        // called, so nothing is partly reordered.
        for (TvRecordingRule rule : ruleList) {
            String ruleId = fetchRecordingRuleId(rule);
            if (ruleId == null) {
                responseBuilder.statusCode(1500);
                return responseBuilder.build();
            }

            if (ruleId.isEmpty()) {
                responseBuilder.statusCode(1400);
                return responseBuilder.build();
            }

            ruleIdList.add(ruleId);
        }

        ALog.i(TAG, "Sending request to update rule priority; version=" + recordingRuleListVersion);
        int appResponse = mDvrScheduler.reorderRulePriority(recordingRuleListVersion, ruleIdList);
        int statusCode = mapToDvrStatusCode(appResponse);
        responseBuilder.statusCode(statusCode);

        String message =
                getTvInputResponseMessage(TvRecordingRuleRequest.Operation.UPDATE_PRIORITY,
                        statusCode);
        if (message != null) {
            responseBuilder.message(message);
        }

        return responseBuilder.build();
    }

    @Override
    @NonNull
    @WorkerThread
    public TvInputResponse processRequest(@NonNull TvRecordingRuleRequest request) {
        TvInputResponse response;

        // Each operation pair shares one handler. The WITH_RESOLUTION variants differ only where
        // the handler maps the request's conflict resolution.
        TvRecordingRuleRequest.Operation operation = request.getOperation();
        switch (operation) {
            case ADD_WITH_RESOLUTION:  // fall through
            case ADD:
                response = addRecordingRule(request);
                break;
            case UPDATE_WITH_RESOLUTION:  // fall through
            case UPDATE:
                response = updateRecordingRule(request);
                break;
            case REMOVE:
                response = removeRecordingRule(request);
                break;
            case UPDATE_PRIORITY:
                response = updateRecordingRulePriority(request);
                break;
            case DECODE_OUT_OF_BAND_DATA:
                response = decodeOutOfBandData(request);
                break;
            default:
                ALog.i(TAG, "Recording rule request not supported for operation=" + operation);
                TvInputResponse.Builder components = new TvInputResponse.Builder();
                // Operations not listed are answered with 1501 instead of throwing.
                components.statusCode(1501);
                response = components.build();
                break;
        }

        return response;
    }

}
