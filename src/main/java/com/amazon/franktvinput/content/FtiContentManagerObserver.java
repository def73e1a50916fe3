/*
 * Receives content and cloud-registration callbacks from the client library's content manager and
 * routes each to the matching local store. Full channel, scheduled-program, recorded-program and
 * recording-rule lists go to their list managers' publish together with the version string. Delta
 * updates, and failures to receive or register for them, go to the scheduled and recorded program
 * managers; scheduled deltas are also timed and reported as metrics. Register and deregister
 * results update a JSON set of active DVR serials in shared preferences and start the
 * account-change service. A deregister whose serial matches the paired device also clears the
 * pairing and empties all four stores. When a callback is added, the stored delta-update versions
 * are used to subscribe the device to recorded and scheduled program updates.
 */
package com.amazon.franktvinput.content;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordedProgramListDeltaUpdateMessage;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.SimpleContentManagerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.account.AccountChangeHandlerService;
import com.amazon.franktvinput.application.IApplicationServiceBinder;
import com.amazon.franktvinput.channel.IChannelListManager;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.pairing.PairingNotificationPublisher;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.recordingrule.IRecordingRuleListManager;
import com.amazon.franktvinput.scheduledprogram.IScheduledProgramListManager;

import java.util.List;
import java.util.Set;

public class FtiContentManagerObserver extends SimpleContentManagerObserver {
    private static final String TAG = "FTI_ContentMgrObserver";
    /**
     * Intent actions for AccountChangeHandlerService. The register action is sent by
     * startAccountChangeOnRegisterEventService, and the deregister action only from
     * clearContentsOnDeRegisterEvent after a serial match.
     */
    private static final String INTENT_DEREGISTER = "com.amazon.franktvinput.device.deregister";
    private static final String INTENT_REGISTER = "com.amazon.franktvinput.device.register";
    @NonNull
    private final Context mContext;
    @NonNull
    private final IChannelListManager mChannelListManager;
    @NonNull
    private final IScheduledProgramListManager mScheduledProgramListManager;
    @NonNull
    private final IRecordedProgramListManager mRecordedProgramListManager;
    @NonNull
    private final IRecordingRuleListManager mRecordingRuleListManager;
    @NonNull
    private final CloudContentVersionsManager mCloudContentVersionsManager;
    @NonNull
    private final IApplicationServiceBinder mApplicationServiceBinder;
    @NonNull
    private final IPairingManager mPairingManager;
    /**
     * Used only in onCallbackAdded, to subscribe a device to recorded and scheduled program delta
     * updates.
     */
    @NonNull
    private final ContentManager mContentManager;
    /**
     * Used only to remove the device-loss notification once a callback has been added.
     */
    @NonNull
    private final PairingNotificationPublisher mPairingNotificationPublisher;
    /**
     * Holds the active DVR serial set as a JSON string, plus the delta-update versions last saved
     * for the scheduled and recorded program lists.
     */
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * Only stores the collaborators and does no work of its own.
     */
    public FtiContentManagerObserver(@NonNull final Context context,
            @NonNull final IChannelListManager channelListManager,
            @NonNull final IScheduledProgramListManager scheduledProgramListManager,
            @NonNull final IRecordedProgramListManager recordedProgramListManager,
            @NonNull final IRecordingRuleListManager recordingRuleListManager,
            @NonNull final CloudContentVersionsManager cloudContentVersionsManager,
            @NonNull final IPairingManager pairingManager,
            @NonNull final ContentManager contentManager,
            @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper,
            @NonNull final PairingNotificationPublisher pairingNotificationPublisher,
            @NonNull final IApplicationServiceBinder applicationServiceBinder) {

        mContext = context;
        mChannelListManager = channelListManager;
        mScheduledProgramListManager = scheduledProgramListManager;
        mRecordedProgramListManager = recordedProgramListManager;
        mRecordingRuleListManager = recordingRuleListManager;
        mCloudContentVersionsManager = cloudContentVersionsManager;
        mApplicationServiceBinder = applicationServiceBinder;
        mPairingManager = pairingManager;
        mContentManager = contentManager;
        mPairingNotificationPublisher = pairingNotificationPublisher;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    /**
     * Acts only when a paired device exists and its serial equals the given one; otherwise it just
     * logs and returns. In the matching case the deregister intent is sent first, then the pairing
     * is cleared, then the channel and recorded-program stores are emptied, and last the
     * scheduled-program and recording-rule stores.
     */
    private void clearContentsOnDeRegisterEvent(@NonNull final String tcommDeviceSerial) {
        FrankDeviceInfo pairedDevice = mPairingManager.getPairedDevice();
        if (pairedDevice != null) {
            // String.equals is exact and case-sensitive, so "abc" does not match "ABC" and no
            // cleanup happens.
            if (pairedDevice.getTcommDeviceSerial().equals(tcommDeviceSerial)) {
                ALog.i(TAG, "Sending Deregister intent.");
                Intent intent = new Intent(mContext, AccountChangeHandlerService.class);
                intent.setAction(INTENT_DEREGISTER);
                mContext.startService(intent);

                mPairingManager.clearPairedDevice(pairedDevice);

                // Clear other contents provided by Stock Provider, like Channel.
                ALog.i(TAG, "Clearing all contents from stock TV provider.");

                mChannelListManager.clearAll();
                mRecordedProgramListManager.clearAll();

                // Clear contents provided by Fire TV Provider, e.g., ScheduledProgram.
                ALog.i(TAG, "Clearing all contents from Fire TV provider.");

                mScheduledProgramListManager.clearAll();
                mRecordingRuleListManager.clearAll();
            } else {
                ALog.i(TAG, "Paired device Serial Number mismatach " + tcommDeviceSerial);
            }
        } else {
            ALog.i(TAG, "Paired Device info Null in onCloudDeregister. No cleanup done");
        }
    }

    /**
     * Starts the account-change service with the register action. It is reached after a successful
     * register and also after a failed deregister.
     */
    private void startAccountChangeOnRegisterEventService() {
        Intent intent = new Intent(mContext, AccountChangeHandlerService.class);
        intent.setAction(INTENT_REGISTER);
        mContext.startService(intent);
    }

    /**
     * Decodes the JSON set stored under ACTIVE_DVR_DEVICE, adds the serial to it after a
     * successful register or removes it after a successful deregister, and writes the set back.
     * Example: stored ["A","B"] with serial "A" removed saves ["B"] and logs size 1. Removing a
     * serial that is not in the set leaves it unchanged, but the preference is still rewritten.
     */
    private void updateStoredActiveDvrDevices(@NonNull final String tcommDeviceSerial, final boolean isActive) {
        String oldActiveDVRDeviceJSON = mSharedPreferencesWrapper.getPreference(StringPreference.ACTIVE_DVR_DEVICE);
        // A new Gson instance decodes the stored string using the raw Set type. Serials written by
        // this method are strings, so add and remove compare them by string equality.
        Set<String> activeDVRDeviceSet = new Gson().fromJson(oldActiveDVRDeviceJSON, Set.class);
        if (isActive) {
            // Adding a serial that is already present leaves the set unchanged, because a Set
            // ignores duplicates. For example, adding "A" to ["A","B"] still saves two entries.
            activeDVRDeviceSet.add(tcommDeviceSerial);
        } else {
            activeDVRDeviceSet.remove(tcommDeviceSerial);
        }

        String activeDeviceSetConvertedToJSON = new Gson().toJson(activeDVRDeviceSet);
        mSharedPreferencesWrapper.savePreference(StringPreference.ACTIVE_DVR_DEVICE, activeDeviceSetConvertedToJSON);
        ALog.i(TAG, "Store Dvr devices in SharedPref, activeDVRDeviceSet size: " + activeDVRDeviceSet.size());
    }

    /**
     * The whole list and its version replace what the channel manager publishes. The version
     * parameter carries no NonNull annotation here, unlike the list.
     */
    @Override
    public void onChannelListReceived(@NonNull final String tcommDeviceSerial, final String channelListVersion,
                                      @NonNull final List<ChannelInfo> channelInfoList) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully received channel list; version=" + channelListVersion);
        mChannelListManager.publish(channelListVersion, channelInfoList);
    }

    /**
     * A failed full-list fetch is only logged: nothing is retried or cleared. The same holds for
     * the scheduled, recorded and rule list failure callbacks below.
     */
    @Override
    public void onChannelListReceiveFailed(@NonNull final String tcommDeviceSerial, final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to receive channel list; error=" + error);
    }

    /**
     * Passes the full scheduled list and its version to the scheduled-program manager in one call.
     */
    @Override
    public void onScheduledRecordingsListReceived(@NonNull final String tcommDeviceSerial,
                                                  @NonNull final String recordingListVersion,
                                                  @NonNull final List<ScheduledProgramInfo> scheduledRecordingsInfoList) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully received scheduled program list; version=" +
                recordingListVersion);
        mScheduledProgramListManager.publish(recordingListVersion, scheduledRecordingsInfoList);
    }

    @Override
    public void onScheduledRecordingsListReceiveFailed(@NonNull final String tcommDeviceSerial, final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to receive scheduled program list; error=" + error);
    }

    /**
     * Applies a scheduled-program delta, logs how long publishDeltaUpdates took, and then uploads
     * three time-elapse metrics keyed by the device serial. The metrics cover series scheduling,
     * single-episode scheduling and rule cancellation.
     */
    @Override
    public void onScheduledRecordingsListUpdateReceived(@NonNull final String tcommDeviceSerial,
                                                        @NonNull final ScheduledRecordingListDeltaUpdateMessage scheduledRecordingsListDeltaUpdate) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully received updated scheduled program list");

        // elapsedRealtime is monotonic, so wall-clock changes cannot distort the logged duration.
        // For example, a start of 1000 and an end of 1250 logs 250 millis.
        long publishRIDeltaUpdatesStartTimeMillis = SystemClock.elapsedRealtime();
        mScheduledProgramListManager.publishDeltaUpdates(scheduledRecordingsListDeltaUpdate);
        ALog.i(TAG, "Time Taken to publish RI delta updates: "
                + (SystemClock.elapsedRealtime() - publishRIDeltaUpdatesStartTimeMillis) + " millis");

        // These uploads run only after publishDeltaUpdates has returned, and always in this order:
        // series, then single episode, then cancellation.
        FtiMetricsReporter.uploadTimeElapseMetricForScheduleSeries(mContext,
                "timeElapse_from_schedule_recording_series_to_reddot_display_successful", tcommDeviceSerial);
        FtiMetricsReporter.uploadTimeElapseMetricForScheduleProgram(mContext,
                "timeElapse_from_schedule_recording_single_episode_to_reddot_display_successful", tcommDeviceSerial);
        FtiMetricsReporter.uploadTimeElapseMetricForCancelRecording(mContext,
                "timeElapse_of_cancel_recording_rule_successful", tcommDeviceSerial);
    }

    /**
     * Unlike a failed full-list fetch, a failed delta also increments a counter metric and passes
     * the error code to the store's failure handler.
     */
    @Override
    public void onScheduledRecordingsListUpdateReceivedFailed(@NonNull final String tcommDeviceSerial, final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to receive updated scheduled program list; error=" + error);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_scheduled_program_delta_update_receive_failed");
        mScheduledProgramListManager.processDeltaUpdateFailure(error);
    }

    /**
     * Recorded-program deltas are published without the timing and time-elapse metrics that
     * scheduled deltas get.
     */
    @Override
    public void onRecordedProgramListUpdateReceived(@NonNull final String tcommDeviceSerial,
                                                    @NonNull final RecordedProgramListDeltaUpdateMessage recordedProgramListDeltaUpdate) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully received updated recorded program list");
        mRecordedProgramListManager.publishDeltaUpdates(recordedProgramListDeltaUpdate);
    }

    /**
     * Mirrors the scheduled-program delta failure: a counter metric, then the error code goes to
     * the recorded-program manager.
     */
    @Override
    public void onRecordedProgramListUpdateReceivedFailed(@NonNull final String tcommDeviceSerial, final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to receive updated recorded program list; error=" + error);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_recorded_program_delta_update_receive_failed");
        mRecordedProgramListManager.processDeltaUpdateFailure(error);
    }

    /**
     * Passes the full recorded list and its version to the recorded-program manager in one call.
     */
    @Override
    public void onRecordedProgramListReceived(@NonNull final String tcommDeviceSerial,
                                              final String recordedProgramListVersion,
                                              @NonNull final List<RecordedProgramInfo> recordedProgramInfoList) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully received recorded program list; version=" +
                recordedProgramListVersion);
        mRecordedProgramListManager.publish(recordedProgramListVersion, recordedProgramInfoList);
    }

    @Override
    public void onRecordedProgramListReceiveFailed(@NonNull final String tcommDeviceSerial, final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to receive recorded program list; error=" + error);
    }

    /**
     * Passes the full rule list and its version to the recording-rule manager in one call.
     */
    @Override
    public void onRulesListReceived(@NonNull final String tcommDeviceSerial, final String rulesListVersion,
                                    @NonNull final List<RecordingRuleInfo> recordingRuleInfoList) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully received recording rule list; version=" +
                rulesListVersion);
        mRecordingRuleListManager.publish(rulesListVersion, recordingRuleInfoList);
    }

    @Override
    public void onRulesListReceiveFailed(@NonNull final String tcommDeviceSerial, final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to receive recording rule list; error=" + error);
    }

    /**
     * Hands the reported cloud versions to CloudContentVersionsManager. The matching failure
     * callback only logs, and at info rather than error level.
     */
    @Override
    public void onCloudContentVersionsReceived(@NonNull final String tcommDeviceSerial,
                                               @NonNull final ContentManager.CloudContentVersions cloudContentVersions) {
        ALog.i(TAG, tcommDeviceSerial + ": Received cloud content versions.");
        mCloudContentVersionsManager.updateCloudContentVersions(cloudContentVersions);
    }

    @Override
    public void onCloudContentVersionsReceiveFailed(@NonNull final String tcommDeviceSerial, final int error) {
        ALog.i(TAG, tcommDeviceSerial + ": Failed to receive cloud content versions; error=" + error);
    }

    /**
     * A failed register runs the deregister cleanup for dsn. A successful one adds dsn to the
     * active DVR set and then starts the register service. The cleanup only takes effect when dsn
     * matches the paired device.
     */
    @Override
    public void onCloudRegister(@NonNull final String tcommDeviceSerial, @NonNull final String dsn,
                                final boolean isSuccessful) {
        ALog.i(TAG, tcommDeviceSerial + " onCloudRegister");
        if (!isSuccessful) {
            clearContentsOnDeRegisterEvent(dsn);
        } else {
            updateStoredActiveDvrDevices(dsn, true);
            startAccountChangeOnRegisterEventService();
        }
    }

    /**
     * Mirrors onCloudRegister. A failed deregister starts the service with the register action. A
     * successful one first removes dsn from the active DVR set and then runs the cleanup, which
     * only acts if dsn matches the paired device's serial. tcommDeviceSerial is used only in the
     * log line.
     */
    @Override
    public void onCloudDeregister(@NonNull final String tcommDeviceSerial, @NonNull final String dsn,
                                  final boolean isSuccessful) {
        ALog.i(TAG, tcommDeviceSerial + " onCloudDeregister");
        if (!isSuccessful) {
            startAccountChangeOnRegisterEventService();
        } else {
            updateStoredActiveDvrDevices(dsn, false);
            clearContentsOnDeRegisterEvent(dsn);
        }
    }

    /**
     * Runs each time a callback is added. It re-subscribes the device to both delta streams,
     * starting from the versions last saved in preferences, and removes any device-loss
     * notification. The outcomes arrive through the four registration callbacks that follow.
     */
    @Override
    public void onCallbackAdded(@NonNull final String tcommDeviceSerial) {
        ALog.i(TAG, tcommDeviceSerial + ":" + "Register for delta updates after adding a callback");

        // Both versions are read before either request is made. This class reads these two
        // preferences but never writes them.
        String schedProgramListVersion =
                mSharedPreferencesWrapper.getPreference(StringPreference.DEVICE_DELTA_UPDATE_SCHEDULED_PROGRAM_LIST_VERSION);
        String recordProgramListVersion =
                mSharedPreferencesWrapper.getPreference(StringPreference.DEVICE_DELTA_UPDATE_RECORDED_PROGRAM_LIST_VERSION);

        // Recorded-program registration is requested before scheduled-program registration, each
        // with its own stored version.
        mContentManager.registerForDeviceRecordedProgramUpdates(tcommDeviceSerial, recordProgramListVersion);
        mContentManager.registerForDeviceScheduledProgramUpdates(tcommDeviceSerial,
                schedProgramListVersion);
        mPairingNotificationPublisher.deleteDeviceLossNotification();
    }

    /**
     * Each registration outcome goes to the list manager of the same kind. Failures pass the error
     * code; successes pass no arguments.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateRegistrationFailed(@NonNull final String tcommDeviceSerial,
                                                                    final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to register for recorded program delta updates; error=" +
                error);
        mRecordedProgramListManager.processDeltaUpdateRegistrationFailure(error);
    }

    @Override
    public void onDeviceRecordedProgramListUpdateRegistrationSucceeded(
            @NonNull final String tcommDeviceSerial) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully registered for recorded program delta updates");
        mRecordedProgramListManager.processDeltaUpdateRegistrationSuccess();
    }

    /**
     * Scheduled-program registration results follow the same pattern as the recorded-program ones,
     * routed to the scheduled-program manager.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateRegistrationFailed(@NonNull final String tcommDeviceSerial,
                                                                     final int error) {
        ALog.e(TAG, tcommDeviceSerial + ": Failed to register for scheduled program delta updates; error="
                + error);
        mScheduledProgramListManager.processDeltaUpdateRegistrationFailure(error);
    }

    @Override
    public void onDeviceScheduledProgramListUpdateRegistrationSucceeded(
            @NonNull final String tcommDeviceSerial) {
        ALog.i(TAG, tcommDeviceSerial + ": Successfully registered for scheduled program delta updates");
        mScheduledProgramListManager.processDeltaUpdateRegistrationSuccess();
    }
}
