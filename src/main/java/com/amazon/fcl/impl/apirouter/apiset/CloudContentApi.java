/*
 * Forwards content, favorites, reminders, recording-rule and recorded-program requests for a
 * FrankDevice to that device's cloud client proxy. Every method follows the same order: log the
 * request with the device description, fetch the proxy from the device, and if it is null report a
 * failure with code 1009 to the matching observer callback and return. Otherwise it hands its
 * arguments, observers included, to the proxy method, and the result comes back through those
 * observers. The class holds no state besides its log tag, so calls for different devices do not
 * interact here.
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
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

import java.util.List;
import java.util.Map;

/**
 * Routes api calls for the content api to the cloud client.
 */
public class CloudContentApi implements ContentApi {
    /**
     * Log tag used by every message in this class.
     */
    private static final String TAG = "FCL_CloudContentApi";

    /**
     * The request goes to the proxy method of the same name, but the log text and the failure
     * callback use the channel airing schedule naming, so search for both names when tracing this
     * path.
     */
    @Override
    public void getChannelProgramInfoList(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringRequest,
            @NonNull final EPGManager.EPGManagerObserver epgManagerObserver) {
        // frankDevice is dereferenced for logging before anything else, so it must be non-null
        // even when the request ends up failing.
        ALog.i(TAG,requestId+":getChannelAiringSchedule:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        // A null proxy fails the request synchronously: the observer callback runs inside this
        // call before it returns, so callers must tolerate a callback arriving before their own
        // call has finished.
        if (client == null) {
            ALog.e(TAG,requestId+":getChannelAiringSchedule:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            epgManagerObserver.onChannelAiringScheduleReceiveFailed(requestId, 1009);
            return;
        }
        client.getChannelProgramInfoList(requestId, channelAiringRequest, epgManagerObserver);
    }

    /**
     * Content versions are served by the proxy's user-data version call; failures still arrive on
     * onCloudContentVersionsReceiveFailed.
     */
    @Override
    public void getCloudContentVersions(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG,requestId+":getCloudContentVersions:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":getCloudContentVersions:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onCloudContentVersionsReceiveFailed(requestId, 1009);
            return;
        }
        client.getUserDataVersion(requestId, observer);
    }

    /**
     * Reads the favorites list; on a missing proxy the observer receives only the request id and
     * 1009.
     */
    @Override
    public void getFavoritesList(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG,requestId+":getFavoritesList:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":getFavoritesList:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onFavoritesListReceiveFailed(requestId, 1009);
            return;
        }
        client.getFavoritesList(requestId, observer);
    }

    /**
     * Adds one favorite; the failure callback passes back the same FavoriteInfo object, so the
     * observer can tell which addition failed.
     */
    @Override
    public void addFavorite(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.FavoriteInfo favorite,
            @NonNull final ContentManager.ContentManagerObserver observer
    ) {
        ALog.i(TAG,requestId+":addFavorite:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":addFavorite:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onFavoriteAdditionFailed(requestId, favorite, 1009);
            return;
        }
        client.addFavorite(requestId, favorite, observer);
    }

    /**
     * Reads the reminders list through the proxy, with the same missing-proxy failure shape as the
     * favorites list.
     */
    @Override
    public void getRemindersList(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG,requestId+":getRemindersList:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":getRemindersList:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onRemindersListReceiveFailed(requestId, 1009);
            return;
        }
        client.getRemindersList(requestId, observer);
    }

    /**
     * Adds one reminder; as with addFavorite, the failure passes back the ReminderInfo that was
     * given.
     */
    @Override
    public void addReminder(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ReminderInfo reminder,
            @NonNull final ContentManager.ContentManagerObserver observer
    ) {
        ALog.i(TAG,requestId+":addReminder:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":addReminder:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onReminderAdditionFailed(requestId, reminder, 1009);
            return;
        }
        client.addReminder(requestId, reminder, observer);
    }

    /**
     * Rules are fetched through the proxy's recording-rules list call, and the failure goes to the
     * content observer, not a DVR observer.
     */
    @Override
    public void getRulesList(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver observer
    ) {
        ALog.i(TAG,requestId+":getRulesList:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":getRulesList:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onRulesListReceiveFailed(requestId, 1009);
            return;
        }
        client.getRecordingRulesList(requestId, observer);
    }

    /**
     * Two observers are taken: both are handed to the proxy when it exists, but when it is missing
     * only dvrObserver is told, with null in the fourth argument, and contentObserver receives no
     * callback.
     */
    @Override
    public void addRule(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String contentId,
            @NonNull final DvrScheduler.RuleSettings settings,
            @Nullable final ConflictGroupInfo conflictResolution,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrObserver,
            @NonNull final ContentManager.ContentManagerObserver contentObserver) {
        // conflictResolution may be null; string concatenation logs it as the text null rather
        // than throwing.
        ALog.i(TAG,requestId+":addRule:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify()+",conflictresolution="+conflictResolution);
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":addRule:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            dvrObserver.onAddSchedulingRuleFailed(requestId, contentId, settings, null, 1009);
            return;
        }
        client.addRule(requestId, contentId, settings, conflictResolution, dvrObserver, contentObserver);
    }

    /**
     * The failure passes back ruleId, recordedProgramId and settings, with null just before the
     * code; conflictResolution reaches only the proxy call.
     */
    @Override
    public void updateRule(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String ruleId,
            @NonNull final String recordedProgramId,
            @NonNull final DvrScheduler.RuleSettings settings,
            @Nullable final ConflictGroupInfo conflictResolution,
            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG,requestId+":updateRule:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":updateRule:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onUpdateSchedulingRuleFailed(requestId, ruleId, recordedProgramId, settings, null, 1009);
            return;
        }
        client.updateRule(requestId, ruleId, recordedProgramId, settings, conflictResolution, observer);
    }

    /**
     * As in addRule, only dvrObserver hears about a missing proxy; contentObserver is used only
     * when the proxy exists.
     */
    @Override
    public void removeRule(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String ruleId,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrObserver,
            @NonNull final ContentManager.ContentManagerObserver contentObserver) {
        ALog.i(TAG,requestId+":removeRule:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":removeRule:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            dvrObserver.onRemoveSchedulingRuleFailed(requestId, ruleId, 1009);
            return;
        }
        client.removeRule(requestId, ruleId, dvrObserver, contentObserver);
    }

    /**
     * Applies key/value updates to one recording; the failure passes back recordingId and the same
     * map instance that was supplied.
     */
    @Override
    public void updateRecordedProgram(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final Map<String, String> keysAndValues,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrObserver) {
        ALog.i(TAG,requestId+":updateRecordedProgram:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":updateRecordedProgram:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            dvrObserver.onUpdateRecordedProgramFailed(requestId, recordingId, keysAndValues, 1009);
            return;
        }
        client.updateRecordedProgram(requestId, recordingId, keysAndValues, dvrObserver);
    }

    /**
     * The requested rule id and the full reordered id list are passed through unchanged, and the
     * failure passes back both so the observer can match it to the request.
     */
    @Override
    public void reorderRecordingRule(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull String requestedRuleId,
            @NonNull List<String> reorderedList,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrObserver) {
        ALog.i(TAG,requestId+":reorderRecordingRule:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":reorderRecordingRule:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            dvrObserver.onReorderRecordingRuleFailed(requestId, requestedRuleId, reorderedList, 1009);
            return;
        }
        client.reorderRecordingRule(requestId, requestedRuleId, reorderedList, dvrObserver);
    }

}
