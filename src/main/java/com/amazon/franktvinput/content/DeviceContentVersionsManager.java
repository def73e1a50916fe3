package com.amazon.franktvinput.content;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeviceContentVersions;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.DeviceInformation;
import com.amazon.franktvinput.externalstorage.ExternalStoragePublisher;
import com.amazon.franktvinput.preference.BoolPreference;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.scheduledprogram.IScheduledProgramListManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The DeviceContentVersionsManager class is responsible for checking device info, channel list,
 * recorded program list, and scheduled program list to see if updates are needed.
 */
public class DeviceContentVersionsManager {
    /**
     * Tag for logging.
     */
    private static final String TAG = "FTI_DeviceContentVersio";

    /**
     * Content manager from FCL.
     */
    @NonNull
    private final ContentManager mContentManager;

    /**
     * Device information manager from FCL.
     */
    @NonNull
    private final DeviceInformationManager mDeviceInformationManager;

    /**
     * Manager for reading and writing preferences.
     */
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * Manage all local and persistent information of cloud recorded programs.
     */
    @NonNull
    private final IRecordedProgramListManager mRecordedProgramListManager;

    /**
     * Manage all local and persistent information of cloud scheduled recording programs.
     */
    @NonNull
    private final IScheduledProgramListManager mScheduleProgramListManager;

    /**
     * Observer for external storage list updates
     */
    @Nullable
    private IExternalStorageListObserver mExternalStorageNotifier;

    /**
     * Object that publish external storage related notifications
     */
    @NonNull
    private ExternalStoragePublisher mExternalStoragePublisher;

    /**
     * Constructor that takes arguments for checking device info, channel list, recorded program
     * list, and scheduled program list updates. The two program list managers(mRecordedProgramListManager,
     * mScheduleProgramListManager) contain persistent copies of cloud information and depending
     * on the version change and data version upgrade, can request for full downloads of recorded
     * programs and scheduled recordings.
     *
     * @param contentManager The content manager.
     * @param deviceInformationManager The device information manager.
     * @param sharedPreferencesWrapper The preference manager.
     * @param recordedProgramListManager The recorded program list manager.
     * @param scheduleProgramListManager The scheduled program list manager.
     * @param externalStoragePublisher The external storage notification publisher.
     */
    public DeviceContentVersionsManager(@NonNull final ContentManager contentManager,
            @NonNull final DeviceInformationManager deviceInformationManager,
            @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper,
            @NonNull final IRecordedProgramListManager recordedProgramListManager,
            @NonNull final IScheduledProgramListManager scheduleProgramListManager,
            @NonNull final ExternalStoragePublisher externalStoragePublisher) {
        mContentManager = contentManager;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mRecordedProgramListManager = recordedProgramListManager;
        mScheduleProgramListManager = scheduleProgramListManager;
        mExternalStoragePublisher = externalStoragePublisher;
        mDeviceInformationManager = deviceInformationManager;
        // Field initializers run before the constructor body, so the observer is already assigned
        // here. Callbacks can arrive from this point on.
        mDeviceInformationManager.addObserver(mDeviceInformationManagerObserver);
    }

    /**
     * Check if channel list version is different from what is saved in preference.
     *
     * @param channelListVersion String passed in.
     * @return True if something changed.
     */
    private boolean isNewChannelListVersion(@NonNull final String channelListVersion) {
        return !mSharedPreferencesWrapper.getPreference(StringPreference.CHANNEL_LIST_VERSION)
                .equals(channelListVersion);
    }

    /**
     * Check if device info list version is different from what is saved in preference.
     *
     * @param deviceInfoVersion String passed in.
     * @return True if something changed.
     */
    private boolean isNewDeviceInfoVersion(@NonNull final String deviceInfoVersion) {
        return !mSharedPreferencesWrapper.getPreference(StringPreference.DEVICE_INFO_VERSION)
                .equals(deviceInfoVersion);
    }

    /**
     * Check if recorded program list version is different from what is saved in preference.
     *
     * @param recordedProgramVersion String passed in.
     * @return True if something changed.
     */
    private boolean isNewRecordedProgramListVersion(@NonNull final String recordedProgramVersion) {
        return !mSharedPreferencesWrapper.getPreference(StringPreference.RECORDED_PROGRAM_LIST_VERSION)
                .equals(recordedProgramVersion);
    }

    /**
     * Check if scheduled program list version is different from what is saved in preference.
     *
     * @param scheduledProgramVersion String passed in.
     * @return True if something changed.
     */
    private boolean isNewScheduledProgramListVersion(@NonNull final String scheduledProgramVersion) {
        return !mSharedPreferencesWrapper.getPreference(StringPreference.SCHEDULED_PROGRAM_LIST_VERSION)
                .equals(scheduledProgramVersion);
    }

    /**
     * Only one observer is kept; setting another replaces the previous one.
     */
    public void setExternalStorageListObserver(@NonNull IExternalStorageListObserver observer){
        mExternalStorageNotifier = observer;
    }

    /**
     * Publisher notifications still run after this; only the observer callback is skipped.
     */
    public void unsetExternalStorageListObserver(){
        mExternalStorageNotifier = null;
    }

    /**
     * Compares only the first disk UUID of the new and the previous list.
     */
    private boolean isExternalStorageListUpdated(@NonNull final String newList, @NonNull final String previousList){
        // Only the value from b(0) is compared, so differences in later entries are not detected.
        // An empty string, an empty array or a JSONException all give "", so a malformed list compares
        // equal to an empty one. Example: "" against a previous list whose first value is
        // non-empty returns true; two lists with the same first value and different lengths return
        // false.
        String newMainDiskUUID = "";
        if (!newList.isEmpty()) {
            try {
                JSONArray newPairedDeviceList = new JSONArray(newList);
                if (newPairedDeviceList.length() > 0) {
                    newMainDiskUUID = newPairedDeviceList.getString(0);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        String previousMainDiskUUID = "";
        if (!previousList.isEmpty()) {
            try {
                JSONArray previousPairedDeviceList = new JSONArray(previousList);
                if (previousPairedDeviceList.length() > 0) {
                    previousMainDiskUUID = previousPairedDeviceList.getString(0);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        return !newMainDiskUUID.equals(previousMainDiskUUID);
    }

    private String getDiskUuid(@NonNull final String diskList){
        // Returns "" when the string is empty, the array is empty or construction throws JSONException.
        String diskUuid = "";
        if (!diskList.isEmpty()) {
            try {
                JSONArray pairedDeviceList = new JSONArray(diskList);
                if (pairedDeviceList.length() > 0) {
                    diskUuid = pairedDeviceList.getString(0);
                }
            } catch (final JSONException e) {
                ALog.e(TAG, "Error in getting the disk list.", e);
            }
        }

        return diskUuid;
    }

    /**
     * Device info manager observer.
     */
    @NonNull
    private final DeviceInformationManager.DeviceInformationManagerObserver mDeviceInformationManagerObserver = new DeviceInformationManager.DeviceInformationManagerObserver() {
        @Override
        public void onGetFrankDeviceInformationFailed(@NonNull final String correlationId, final int errorCode) {
            ALog.i(TAG,"onGetExtendedFrankDeviceInformationFailed :" + correlationId);
        }

        @Override
        public void onGetFrankDeviceInformationSucceeded(@NonNull final String correlationId,
                                                         @NonNull final DeviceInformation frankDeviceInformation) {
            ALog.i(TAG, correlationId + ": Successfully got Frank device info. DeviceInfo: " +
                    frankDeviceInformation.getDeviceInfo().getDeviceInfoVersion());

            String deviceInfoVersion = frankDeviceInformation.getDeviceInfo().getDeviceInfoVersion();
            // Checked against the version in this response, which may differ from the one that
            // triggered the request.
            if (isNewDeviceInfoVersion(deviceInfoVersion)) {
                ALog.i(TAG,"new deviceinfo version: "+deviceInfoVersion
                        +" old device info version :"+mSharedPreferencesWrapper.getPreference(StringPreference.DEVICE_INFO_VERSION));
                // Saved before the extended map is handled, so this version is not handled again
                // even if the steps below stop early.
                mSharedPreferencesWrapper.savePreference(StringPreference.DEVICE_INFO_VERSION, deviceInfoVersion);
                // Read before any save below, so the comparison at the flag update sees the
                // previous state.
                boolean isExternalStorageFeatureEnabled = mSharedPreferencesWrapper.getPreference(BoolPreference.EXTERNAL_STORAGE_ENABLED);

                Map<String, String> extendedInfoMap = frankDeviceInformation.getDeviceInfo().getExtendedInfoMap();
                ALog.i(TAG,"ExtendedInfoMap: "+extendedInfoMap.toString());

                boolean isFeatureEnabled = false;

                // The feature counts as enabled only when all four list keys are present. With any
                // key missing, no list is compared, saved or notified.
                if (extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.preparing_list") &&
                            extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.corrupted_list") &&
                            extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.non_formatted_list") &&
                            extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.mounted_list")) {
                    ALog.i(TAG,"Enable external storage feature.");
                    isFeatureEnabled = true;
                } else {
                    ALog.i(TAG,"Disable external storage feature.");
                }

                // Written only when the value changes.
                if (isFeatureEnabled != isExternalStorageFeatureEnabled){
                    mSharedPreferencesWrapper.savePreference(BoolPreference.EXTERNAL_STORAGE_ENABLED, isFeatureEnabled);
                } else{
                    ALog.i(TAG,"No need to change external storage feature");
                }

                if (isFeatureEnabled) {
                    // Each of the four lists below follows one rule: its preference is replaced
                    // and its UUID taken only when isExternalStorageListUpdated reports a change.
                    // An unchanged list leaves its UUID empty.
                    boolean shouldUpdateExternalStorageList = false;

                    String newDiskUuid = "";
                    String nonFormattedDiskUuid = "";
                    String mountedDiskUuid = "";
                    String addedDiskListToServiceProvider = "";

                    if (extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.preparing_list")) {
                        String previousPreparingDiskList =
                                mSharedPreferencesWrapper.getPreference(StringPreference.EXTERNAL_PREPARING_HARD_DISK_LIST);
                        addedDiskListToServiceProvider = extendedInfoMap.get("com.amazon.dvr.cloud.deviceinfo.key.preparing_list");

                        if (isExternalStorageListUpdated(addedDiskListToServiceProvider, previousPreparingDiskList)){
                            mSharedPreferencesWrapper.savePreference(StringPreference.EXTERNAL_PREPARING_HARD_DISK_LIST, addedDiskListToServiceProvider);
                            newDiskUuid = getDiskUuid(addedDiskListToServiceProvider);
                            shouldUpdateExternalStorageList = true;
                        }
                    } else{
                        ALog.e(TAG,"extendedInfo map does not contain preparing list");
                    }

                    String corruptedDiskUuid = "";
                    String addedDiskListToDevice = "";
                    if (extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.corrupted_list")) {
                        String previousCrashingDiskList =
                                mSharedPreferencesWrapper.getPreference(StringPreference.EXTERNAL_CRASHING_HARD_DISK_LIST);
                        // Assigned whether or not the list changed, because the observer below
                        // receives the current value.
                        addedDiskListToDevice = extendedInfoMap.get("com.amazon.dvr.cloud.deviceinfo.key.corrupted_list");

                        if (isExternalStorageListUpdated(addedDiskListToDevice, previousCrashingDiskList)){
                            mSharedPreferencesWrapper.savePreference(StringPreference.EXTERNAL_CRASHING_HARD_DISK_LIST, addedDiskListToDevice);
                            corruptedDiskUuid = getDiskUuid(addedDiskListToDevice);
                            shouldUpdateExternalStorageList = true;
                        }
                    } else{
                        ALog.e(TAG,"extendedInfo map does not contain crashing list");
                    }


                    String disconnectedDiskListFromServiceProvider = "";
                    if (extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.non_formatted_list")) {
                        String previousNonFormattedDiskList =
                                mSharedPreferencesWrapper.getPreference(StringPreference.EXTERNAL_NON_FORMATTED_HARD_DISK_LIST);
                        disconnectedDiskListFromServiceProvider = extendedInfoMap.get("com.amazon.dvr.cloud.deviceinfo.key.non_formatted_list");

                        if (isExternalStorageListUpdated(disconnectedDiskListFromServiceProvider, previousNonFormattedDiskList)){
                            mSharedPreferencesWrapper.savePreference(StringPreference.EXTERNAL_NON_FORMATTED_HARD_DISK_LIST, disconnectedDiskListFromServiceProvider);
                            nonFormattedDiskUuid = getDiskUuid(disconnectedDiskListFromServiceProvider);
                            shouldUpdateExternalStorageList = true;
                        }
                    } else{
                        ALog.e(TAG,"extendedInfo map does not contain non-formatted list");
                    }

                    String connectedDiskListFromServiceProvider = "";
                    if (extendedInfoMap.containsKey("com.amazon.dvr.cloud.deviceinfo.key.mounted_list")) {
                        connectedDiskListFromServiceProvider = extendedInfoMap.get("com.amazon.dvr.cloud.deviceinfo.key.mounted_list");

                        String previousMountedDiskList =
                                mSharedPreferencesWrapper.getPreference(StringPreference.EXTERNAL_MOUNTED_HARD_DISK_LIST);

                        if (isExternalStorageListUpdated(connectedDiskListFromServiceProvider, previousMountedDiskList)){
                            mSharedPreferencesWrapper.savePreference(StringPreference.EXTERNAL_MOUNTED_HARD_DISK_LIST, connectedDiskListFromServiceProvider);
                            mountedDiskUuid = getDiskUuid(connectedDiskListFromServiceProvider);

                            // Every entry of the mounted list goes to handleExternalDisks, not
                            // only the first. A JSONException passes the entries gathered before it,
                            // and an empty string passes an empty list.
                            List<String> mountedDiskListForPlayback = new ArrayList<String>();
                            if (!connectedDiskListFromServiceProvider.isEmpty()) {
                                try {
                                    JSONArray newPairedDeviceList = new JSONArray(connectedDiskListFromServiceProvider);

                                    for (int i=0; i<newPairedDeviceList.length(); i++){
                                        mountedDiskListForPlayback.add(newPairedDeviceList.getString(i));
                                    }
                                } catch (final JSONException e) {
                                    ALog.e(TAG, "Error in getting mounted list.", e);
                                }
                            }

                            // Reached only when the first value of the mounted list changed.
                            mRecordedProgramListManager.handleExternalDisks(mountedDiskListForPlayback);
                            shouldUpdateExternalStorageList = true;
                        }
                    } else{
                        ALog.e(TAG,"extendedInfo map does not contain mounted list");
                    }

                    // notify the updated external storage list
                    if (shouldUpdateExternalStorageList) {
                        if (mExternalStorageNotifier != null) {
                            // The observer gets the corrupted list if its first value changed to a
                            // non-empty one, otherwise the non-formatted list. The second argument
                            // is always the current mounted list. Each passed value is the current
                            // map value, even if that list did not change.
                            if (!corruptedDiskUuid.isEmpty()) {
                                mExternalStorageNotifier
                                        .onExternalStorageListUpdated(addedDiskListToDevice,
                                                connectedDiskListFromServiceProvider);
                            } else {
                                mExternalStorageNotifier
                                        .onExternalStorageListUpdated(disconnectedDiskListFromServiceProvider,
                                                connectedDiskListFromServiceProvider);
                            }
                        }

                        // At most one notification per callback, in this priority: preparing,
                        // corrupted, non-formatted, mounted. The removed notification is shown
                        // when some list changed but no changed list gives a non-empty first
                        // value, e.g. the mounted list went from one entry to empty.
                        if (!newDiskUuid.isEmpty()){
                            mExternalStoragePublisher.showPreparingNotification();
                        } else if (!corruptedDiskUuid.isEmpty()) {
                            mExternalStoragePublisher.showCorruptedExternalStorageDetectedNotification(corruptedDiskUuid);
                        } else if (!nonFormattedDiskUuid.isEmpty()) {
                            mExternalStoragePublisher.showUnmountedExternalStorageDetectedNotification(nonFormattedDiskUuid);
                        } else if (!mountedDiskUuid.isEmpty()){
                            mExternalStoragePublisher.showMountedExternalStorageDetectedNotification();
                        } else{
                            mExternalStoragePublisher.showExternalStorageRemovedNotification();
                        }
                    } else{
                        ALog.i(TAG, "No need to update external storage list.");
                    }
                }
            } else{
                ALog.i(TAG, correlationId + ": DeviceInfo version is not new.");
            }
        }
    };


    /**
     * Interface used to notify listeners when external storage list is updated.
     */
    public interface IExternalStorageListObserver {
        void onExternalStorageListUpdated(
                @NonNull String disconnectedDiskListFromPlib, @NonNull String connectedDiskListFromPlib);
    }


    /**
     * get content versions from the Response object, and check whether any list is needs to be downloaded from cloud
     *
     * @param deviceContentVersions The object containing the version strings of recorded programs, scheduled recordings, channel list, and device info.
     */
    public void updateDeviceContentVersions(@NonNull final DeviceContentVersions deviceContentVersions) {
        // One correlation id is shared by every request sent in this call, so their log lines can
        // be matched.
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();

        final String deviceInfoVersion = deviceContentVersions.getDeviceInfoVersion();
        // DEVICE_INFO_VERSION is saved only in the success callback. Until a response arrives,
        // each call sends the request again, and a failed response leaves the old version so the
        // next call retries.
        if (isNewDeviceInfoVersion(deviceInfoVersion)) {
            final int status = mDeviceInformationManager.getFrankDeviceInformation(correlationId);
            ALog.i(TAG, correlationId + ": Sent request for FrankDeviceInformation. status=" + status);
        }

        final String channelListVersion = deviceContentVersions.getChannelListVersion();
        // CHANNEL_LIST_VERSION is not written in this class, so the request repeats on every call
        // until the stored value matches.
        if (isNewChannelListVersion(channelListVersion)) {
            final int status = mContentManager.getChannelList(correlationId);
            ALog.i(TAG, correlationId + ": Sent request for channel list; status=" + status);
        }

        // If the data version has been upgraded, request the scheduled program list regardless of whether its version
        // changed or not.
        final boolean isDataUpgraded = mScheduleProgramListManager.shouldProcessDataVersionUpgrade();

        final String recordingInstructionVersion = deviceContentVersions.getRecordingInstructionVersion();
        // A pending delta update suppresses the full download, even when a data upgrade is due.
        // Otherwise an upgrade forces the download whatever the version.
        if (!mScheduleProgramListManager.isDeltaUpdateAvailable() && (isDataUpgraded || isNewScheduledProgramListVersion(recordingInstructionVersion))) {
            final int status = mContentManager.getScheduledRecordingsList(correlationId);
            ALog.i(TAG, correlationId + ": Sent request for scheduled recordings list; status=" + status);
        }

        // If the data version has been upgraded, request the recorded program list regardless of whether its version
        // changed or not.
        final boolean isRecordedProgramDataUpgraded = mRecordedProgramListManager.shouldProcessDataVersionUpgrade();

        final String recordingProgramVersion = deviceContentVersions.getRecordingProgramVersion();

        // Same rule as the scheduled list, using the recorded program manager's own upgrade and
        // delta state.
        if (!mRecordedProgramListManager.isDeltaUpdateAvailable() && (isRecordedProgramDataUpgraded || isNewRecordedProgramListVersion(recordingProgramVersion))) {
            final int status = mContentManager.getRecordedProgramList(correlationId, ContentManager.RecordingType.RECORDING_QUERY_TYPE_ALL);
            ALog.i(TAG, correlationId + ": Sent request for recorded programs list; status=" + status);
        }
    }
}
