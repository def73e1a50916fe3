/*
 * Declares the content operations the API router can send for a FrankDevice: favorites, reminders,
 * recording rules, recorded-program edits, EPG program lookups and cloud content versions. The
 * whole set is tagged for cloud-only routing. Every method is void and takes a correlation id plus
 * the target device, so the observers passed in are the only way back to the caller. Rule
 * operations that affect scheduling take a DvrSchedulerObserver, some alongside a
 * ContentManagerObserver; EPG lookups take an EPGManagerObserver.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.EPGManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;
import java.util.Map;

public interface ContentApi {
    /**
     * Interface fields are implicitly public static final, so this single CLOUD_ONLY value is
     * shared by every implementation and can be read as ContentApi.API_ROUTE_TYPE.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.CLOUD_ONLY;

    void addFavorite(@NonNull final String correlationId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.FavoriteInfo favoriteInfo, @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    void getFavoritesList(@NonNull final String correlationId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    void addReminder(@NonNull final String correlationId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ReminderInfo reminderInfo, @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    void getRemindersList(@NonNull final String correlationId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    /**
     * The channel program arrives already serialized as a JSON string, unlike
     * CloudSchedulerApi.scheduleProgram, which takes a ChannelProgramInfo object.
     * conflictGroupInfo is optional, and results may be reported on either observer.
     */
    void addRule(@NonNull final String correlationId,
                  @NonNull FrankDevice frankDevice,
                  @NonNull final String channelProgramInfoJson,
                  @NonNull final DvrScheduler.RuleSettings ruleSettings,
                  @Nullable final ConflictGroupInfo conflictGroupInfo,
                  @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                  @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    void getRulesList(@NonNull final String correlationId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    void removeRule(@NonNull final String correlationId, @NonNull FrankDevice frankDevice, @NonNull final String recordingRuleId, @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver, @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    /**
     * state is a plain String passed beside the new RuleSettings. Only a DvrSchedulerObserver is
     * taken, so rule-update results have no ContentManagerObserver to go to.
     */
    void updateRule(
        @NonNull final String correlationId,
        @NonNull FrankDevice frankDevice,
        @NonNull final String recordingRuleId,
        @NonNull final String state,
        @NonNull DvrScheduler.RuleSettings newRuleSettings,
        @Nullable final ConflictGroupInfo conflictGroupInfo,
        @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Takes a whole list of ChannelAiringRequestInfo in one call. It is the only method here that
     * reports to an EPGManagerObserver.
     */
    void getChannelProgramInfoList(
                    @NonNull final String correlationId,
                    @NonNull final FrankDevice frankDevice,
                    @NonNull final List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringRequestInfoList,
                    @NonNull final EPGManager.EPGManagerObserver epgManagerObserver);

    /**
     * Takes the rule being moved plus a list of other rule ids, and reports only through the
     * DvrSchedulerObserver.
     */
    void reorderRecordingRule(
        @NonNull final String correlationId,
        @NonNull FrankDevice frankDevice,
        @NonNull final String recordingRuleId,
        @NonNull final List<String> toIdList,
        @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Changes travel as a string-to-string map, so every property value is carried as text.
     */
    void updateRecordedProgram(
        @NonNull final String correlationId,
        @NonNull FrankDevice frankDevice,
        @NonNull final String recordedProgramId,
        @NonNull Map<String, String> propertiesUpdated,
        @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * This is the cloud-routed content-version read; ContentVersionsApi declares the device-routed
     * getDeviceContentVersions.
     */
    void getCloudContentVersions(
        @NonNull final String correlationId,
        @NonNull FrankDevice frankDevice,
        @NonNull final ContentManager.ContentManagerObserver contentManagerObserver);
}
