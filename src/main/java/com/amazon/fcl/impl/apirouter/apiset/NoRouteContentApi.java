/*
 * Stands in for the content, EPG and DVR operations of a device that has no route. Every method
 * follows one pattern: get an error code from NoRouteApiUtil using the interface constant
 * API_ROUTE_TYPE and the device, write a log line tagged with the request id, then synchronously
 * call the matching failure callback on the supplied observer. Where the callback takes them,
 * request fields such as the favorite, reminder or rule settings are echoed back so the caller can
 * match the failure to its request. No work is queued and no state is kept between calls.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.EPGManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the constant log tag.
 */
public class NoRouteContentApi implements ContentApi {

    private static final String TAG = "FCL_NoRoute_EPG";

    @Override
    public void addFavorite(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.FavoriteInfo favoriteInfo,
                            @NonNull ContentManager.ContentManagerObserver observer) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // The device is described by stringify() on its device info, so getFrankDeviceInfo() must
        // not return null here, or this line throws before the observer is told.
        ALog.i(TAG, "" + requestId + ":addFavorite:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        // The favorite info is handed back unchanged so the observer can tell which addition
        // failed.
        observer.onFavoriteAdditionFailed(requestId, favoriteInfo, errorReason);
    }

    @Override
    public void addReminder(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ReminderInfo reminderInfo,
                            @NonNull ContentManager.ContentManagerObserver observer) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.i(TAG, "" + requestId + ":addReminder:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        // Follows the same pattern as addFavorite and echoes the reminder info back.
        observer.onReminderAdditionFailed(requestId, reminderInfo, errorReason);
    }

    @Override
    public void addRule(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String user, @NonNull DvrScheduler.RuleSettings ruleSettings,
                        @Nullable ConflictGroupInfo conflictGroupInfo, @NonNull DvrScheduler.DvrSchedulerObserver dvrObserver, @NonNull ContentManager.ContentManagerObserver contentObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // Only dvrObserver is notified; contentObserver is accepted but not called on this path.
        ALog.i(TAG, "" + requestId + ":addRule:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        // The fourth argument is passed as null rather than the incoming conflictGroupInfo, so the
        // observer sees no conflict group on a no-route failure.
        dvrObserver.onAddSchedulingRuleFailed(requestId, user, ruleSettings, null, errorReason);
    }

    @Override
    public void getChannelProgramInfoList(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringList,
                                          @NonNull EPGManager.EPGManagerObserver callback) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // Logs under the label getChannelAiringSchedule, not the method name, and prints
        // frankDevice through its own string conversion instead of stringify(); search the logs
        // for that label. The channelAiringList is not inspected.
        ALog.w(TAG, "" + requestId + ":getChannelAiringSchedule:FrankDevice=" + frankDevice + ":NoRouteFound:errorCode=" + errorReason);
        // The failure callback carries only the request id and the code, so the caller must map it
        // back to its own request list.
        callback.onChannelAiringScheduleReceiveFailed(requestId, errorReason);
    }

    @Override
    public void getCloudContentVersions(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // Logs at info level, like the other read calls except getChannelProgramInfoList.
        ALog.i(TAG, "" + requestId + ":getCloudContentVersions:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        contentObserver.onCloudContentVersionsReceiveFailed(requestId, errorReason);
    }

    @Override
    public void getFavoritesList(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.i(TAG, "" + requestId + ":getFavoritesList:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        contentObserver.onFavoritesListReceiveFailed(requestId, errorReason);
    }

    @Override
    public void getRemindersList(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // This log line and the one in getRulesList leave out the NoRouteFound marker that the
        // other methods write, so a log search on that marker misses them.
        ALog.i(TAG, "" + requestId + ":getRemindersList:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
        contentObserver.onRemindersListReceiveFailed(requestId, errorReason);
    }

    @Override
    public void getRulesList(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.i(TAG, "" + requestId + ":getRulesList:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
        contentObserver.onRulesListReceiveFailed(requestId, errorReason);
    }

    @Override
    public void removeRule(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String ruleId,
                           @NonNull DvrScheduler.DvrSchedulerObserver dvrObserver, @NonNull ContentManager.ContentManagerObserver contentObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // Logs at warning level, as updateRule does; addRule and reorderRecordingRule failures log
        // at info.
        ALog.w(TAG, "" + requestId + ":removeRule:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        // Echoes ruleId back; contentObserver is again not called.
        dvrObserver.onRemoveSchedulingRuleFailed(requestId, ruleId, errorReason);
    }

    @Override
    public void reorderRecordingRule(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String moveRuleName,
                                     @NonNull List<String> seriesXids, @NonNull DvrScheduler.DvrSchedulerObserver dvrObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.i(TAG, "" + requestId + ":reorderRecordingRule:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        // moveRuleName and seriesXids are passed back as given, so the observer receives the same
        // list instance.
        dvrObserver.onReorderRecordingRuleFailed(requestId, moveRuleName, seriesXids, errorReason);
    }

    @Override
    public void updateRecordedProgram(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String recordingId,
                                      @NonNull Map<String, String> recordingMetaDataExtendedInfo, @NonNull DvrScheduler.DvrSchedulerObserver dvrObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // The whole metadata map is concatenated into the log line along with the recording id.
        ALog.i(TAG, "" + requestId + ":updateRecordedProgram:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + "; recordingId=" + recordingId + "; recordingMetaDataExtendedInfo="
                + recordingMetaDataExtendedInfo + ":NoRouteFound:errorCode=" + errorReason);
        dvrObserver.onUpdateRecordedProgramFailed(requestId, recordingId, recordingMetaDataExtendedInfo, errorReason);
    }

    @Override
    public void updateRule(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String moveRuleName, @NonNull String fromRuleName,
                           @NonNull DvrScheduler.RuleSettings newRuleSettings, @Nullable ConflictGroupInfo conflictGroupInfo, @NonNull DvrScheduler.DvrSchedulerObserver dvrObserver) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.w(TAG, "" + requestId + ":updateRule:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        // As in addRule, the conflict group slot is filled with null and the incoming
        // conflictGroupInfo is dropped; moveRuleName, fromRuleName and newRuleSettings are echoed
        // back.
        dvrObserver.onUpdateSchedulingRuleFailed(requestId, moveRuleName, fromRuleName, newRuleSettings, null, errorReason);
    }
}
