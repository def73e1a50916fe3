package com.amazon.franktvinput.pairing;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

/**
 * Handles retrieving and synchronizing content and network information from the
 * paired device.
 */
public class DeviceContentSynchronizer implements
    IDeviceConnectionObserver, IDevicePairedStateObserver {
    private static final String TAG = "FTI_DeviceContentSynchr";

    @NonNull private final FrankClientLib mFrankClientLib;
    @NonNull private final FrankClientLib.DeviceContentVersionsCallback
        mDeviceContentVersionsCallback;
    @NonNull private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    public DeviceContentSynchronizer(
        @NonNull final FrankClientLib frankClientLib,
        @NonNull final FrankClientLib.DeviceContentVersionsCallback deviceContentVersionsCallback,
        @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper)
    {
        mFrankClientLib = frankClientLib;
        mDeviceContentVersionsCallback = deviceContentVersionsCallback;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    /**
     * Registers for changes in scheduled/recorded program list version from the Frank device.
     *
     * @param correlationId The correlationId to use when registering for the version
     *                      from the device.
     */
    private void registerForDeltaUpdates(@NonNull final String correlationId) {
        // Both versions are read from preferences on every call, so each registration uses
        // whatever is stored at that moment.
        final String scheduledProgramListVersion = mSharedPreferencesWrapper.getPreference(
            StringPreference.DEVICE_DELTA_UPDATE_SCHEDULED_PROGRAM_LIST_VERSION);
        final String recordedProgramListVersion = mSharedPreferencesWrapper.getPreference(
            StringPreference.DEVICE_DELTA_UPDATE_RECORDED_PROGRAM_LIST_VERSION);
        final ContentManager contentManager = mFrankClientLib.getContentManager();
        // Recorded programs are registered before scheduled programs, both under the same
        // correlation ID.
        contentManager.registerForDeviceRecordedProgramUpdates(correlationId,
            recordedProgramListVersion);
        contentManager.registerForDeviceScheduledProgramUpdates(correlationId,
            scheduledProgramListVersion);
    }

    /**
     * Requests the network information from the device.
     *
     * @param correlationId The correlationId to use when requesting the information.
     */
    private void requestDeviceNetworkInformation(@NonNull final String correlationId) {
        // Only 0 means the request was submitted. Any other code is logged as an error and is not
        // retried.
        final int result =
            mFrankClientLib.getDeviceConfigManager().getNetworkInformation(correlationId);
        switch(result) {
            case 0:
                ALog.i(TAG, correlationId
                    + ": Successfully submitted request to get device network information.");
                break;
            default:
                ALog.e(TAG, correlationId
                    + ": Failed to submit request to get device network information; error="
                    + result);
        }
    }

    /**
     * Synchronizes the current version for the channel list, the recorded list and scheduled list
     * from the device, by requesting the list from the device.
     *
     * @param correlationId The correlationId to use when requesting the synchronization
     *                      of content.
     */
    private void synchronizeContentVersions(@NonNull final String correlationId) {
        final ContentManager contentManager = mFrankClientLib.getContentManager();
        // Requests the full channel, scheduled and recorded lists in that order.
        // RECORDING_QUERY_TYPE_ALL keeps the recorded list unfiltered by type.
        contentManager.getChannelList(correlationId);
        contentManager.getScheduledRecordingsList(correlationId);
        contentManager.getRecordedProgramList(correlationId,
            ContentManager.RecordingType.RECORDING_QUERY_TYPE_ALL);
    }

    /**
     * A new pairing fetches the full lists directly. Coming online only asks for content versions
     * through the callback.
     */
    @Override
    public void onDevicePaired(@NonNull final FrankDeviceInfo frankDeviceInfo,
                               final boolean userInitiated) {
        ALog.i(TAG, "Device got paired; syncing content version and network information");

        // One correlation ID is shared by every request made for this event, so their log lines
        // can be tied together.
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();

        // Synchronize current versions for the content on the paired device and from the device.
        synchronizeContentVersions(correlationId);

        // Request the network information
        requestDeviceNetworkInformation(correlationId);

        // Register for Program List (Delta) Updates from the device
        registerForDeltaUpdates(correlationId);
    }

    /**
     * Unpairing and going offline do no work here; nothing is unregistered or cleared.
     */
    @Override
    public void onDeviceUnpaired(@NonNull final FrankDeviceInfo frankDeviceInfo,
                                 final boolean userInitiated) {
    }

    @Override
    public void onPairedDeviceOnline(@NonNull final FrankDeviceInfo frankDeviceInfo) {
        ALog.i(TAG, "Paired device comes online; syncing content version and network information");

        // get the paired device's channel list, the recording list, and the scheduled recording
        // list versions
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        // The versions arrive through mDeviceContentVersionsCallback. This path does not request
        // the lists itself.
        mFrankClientLib.getDeviceContentVersions(correlationId,
            mDeviceContentVersionsCallback);

        // Request the network information
        requestDeviceNetworkInformation(correlationId);

        // Register for program List (Delta) Updates from the device
        registerForDeltaUpdates(correlationId);
    }

    @Override
    public void onPairedDeviceOffline(@NonNull final FrankDeviceInfo frankDeviceInfo) {
    }
}
