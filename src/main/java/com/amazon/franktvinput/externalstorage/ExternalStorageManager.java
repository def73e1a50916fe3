package com.amazon.franktvinput.externalstorage;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.DeviceInformation;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.content.DeviceContentVersionsManager;
import com.amazon.franktvinput.preference.BoolPreference;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This manager is responsible for managing external storage related features.
 * 1. It gets external storage lists from the device information and infers non-formatted drives and mounted drives.
 * 2. It returns if external storage is supported via exposed APIs.
 * This class is not thread safe.
 */
public class ExternalStorageManager implements IExternalStorageManager {

    /**
     * List updates go straight to processDiskFlagStatusUpdate. They skip both the supported check
     * and the corrupted-list substitution done in the device information callback.
     */
    private class ExternalStorageListObserver implements DeviceContentVersionsManager.IExternalStorageListObserver {
        @Override
        public void onExternalStorageListUpdated(@NonNull String nonFomattedDrives, @NonNull String moundtedDrives) {
            ALog.i(TAG, "onExternalStorageListUpdated");
            processDiskFlagStatusUpdate(nonFomattedDrives, moundtedDrives);
        }
    }

    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;
    @NonNull
    private IApplicationService mApplicationService;
    @NonNull
    private final DeviceContentVersionsManager mDeviceContentVersionsManager;
    @NonNull
    private final IExternalStorageManager.ExternalStorageStatusObserver mExternalStorageStatusNotifier;
    @NonNull
    private String mNonformattedDisk = "";
    @NonNull
    private String mMountedDisk = "";

    // diskUuid is a globally used key to pass the diskUuid between classes, Android activities, etc.
    public static final String DISK_UUID = "diskUuid";

    // Disk status flag values.
    public static final String NO_DRIVE_DETECTED = "0"; // no drive detected
    /**
     * These values are persisted in shared preferences and compared with the saved string, so
     * changing them makes old saved flags compare as different.
     */
    public static final String NONFORMATTED_DRIVE_DETECTED = "1"; // non-formatted drive detected
    public static final String MOUNTED_DRIVE_DETECTED = "2"; // Mounted drive detected

    // Holds the disk flag to indicate the new disk inserted status-see above
    @NonNull
    private String mDiskStatusFlag;

    private static final String TAG = "FTI_ExtStorageManager";

    // Whether the external storage feature is supported
    private boolean isExternalStorageSupported = false;

    @NonNull
    private final ExternalStorageListObserver mExternalStorageListObserver = new ExternalStorageListObserver();

    /**
     * Listens to onGetFrankDeviceInformationSucceeded events and reads the corresponding values
     * to decide if external storage feature is supported or not.
     * If there is any change, it notifies the external storage status observer.
     */
    @NonNull
    private final DeviceInformationManager.DeviceInformationManagerObserver mDeviceInformationManagerObserver = new DeviceInformationManager.DeviceInformationManagerObserver() {
        @Override
        public void onGetFrankDeviceInformationSucceeded(@NonNull String serialKeyId, @NonNull DeviceInformation mDeviceInformation) {
            Map<String, String> extendedInfo = mDeviceInformation.getDeviceInfo().getExtendedInfoMap();
            final boolean savedExternalDeviceStatusEnabled = mSharedPreferencesWrapper.getPreference(BoolPreference.EXTERNAL_STORAGE_ENABLED);
            // Find external storage feature keys in the extendedInfo map
            if (extendedInfo.containsKey("com.amazon.dvr.cloud.deviceinfo.key.preparing_list")
                    && extendedInfo.containsKey("com.amazon.dvr.cloud.deviceinfo.key.corrupted_list")
                    && extendedInfo.containsKey("com.amazon.dvr.cloud.deviceinfo.key.non_formatted_list")
                    && extendedInfo.containsKey("com.amazon.dvr.cloud.deviceinfo.key.mounted_list")) {
                ALog.i(TAG, "Enable external storage feature.");
                isExternalStorageSupported = true;
            } else {
                ALog.i(TAG, "Disable external storage feature.");
                isExternalStorageSupported = false;
            }

            // The new state is compared with the saved preference, so the observer is notified
            // only when support actually flips, including across restarts.
            if (isExternalStorageSupported != savedExternalDeviceStatusEnabled ) {
                mSharedPreferencesWrapper.savePreference(BoolPreference.EXTERNAL_STORAGE_ENABLED,
                        isExternalStorageSupported);
                mExternalStorageStatusNotifier.onExternalStorageStatusUpdated();
            } else {
                ALog.i(TAG, "No need to change external storage feature");
            }

            // If external storage is not supported, no other action required.
            if (isExternalStorageSupported) {

                String corruptedDiskUUID = "";
                String crashingList = "";
                String nonformattedDriveList = "";
                String mountedDriveList = "";
                // Find corrupted disk list from the extendedInfo map
                if (extendedInfo.containsKey("com.amazon.dvr.cloud.deviceinfo.key.corrupted_list")) {
                    crashingList = extendedInfo.get("com.amazon.dvr.cloud.deviceinfo.key.corrupted_list");
                    ALog.i(TAG, "crashing list:" + crashingList);
                    if (!crashingList.isEmpty()) {
                        try {
                            final JSONArray pairedDeviceList = new JSONArray(crashingList);
                            if (pairedDeviceList.length() > 0) {
                                // Only the first corrupted disk is used
                                corruptedDiskUUID = pairedDeviceList.getString(0);
                            }
                        } catch (JSONException e) {
                            // On a parse failure corruptedDiskUUID stays empty, so the
                            // non-formatted list is used instead.
                            e.printStackTrace();
                        }
                    }
                } else {
                    ALog.e(TAG, "extendedInfo map does not contain crashing list");
                }

                // Find unmounted disk list from the extendedInfo map
                if (extendedInfo.containsKey("com.amazon.dvr.cloud.deviceinfo.key.non_formatted_list")) {
                    nonformattedDriveList = extendedInfo.get("com.amazon.dvr.cloud.deviceinfo.key.non_formatted_list");
                }

                if (extendedInfo.containsKey("com.amazon.dvr.cloud.deviceinfo.key.mounted_list")) {
                    mountedDriveList = extendedInfo.get("com.amazon.dvr.cloud.deviceinfo.key.mounted_list");
                }

                // If the first corrupted entry has a non-empty UUID, the corrupted list is passed
                // in place of the non-formatted list. A corrupted disk is then reported as
                // NONFORMATTED_DRIVE_DETECTED with its UUID in mNonformattedDisk, unless a mounted
                // disk overrides it.
                if (!corruptedDiskUUID.isEmpty()) {
                    // Process corrupted DiskFlagStatusUpdate
                    processDiskFlagStatusUpdate(crashingList, mountedDriveList);
                } else {
                    // Process disk flag status and if necessary, notify new disk
                    processDiskFlagStatusUpdate(nonformattedDriveList, mountedDriveList);
                }
            }
        }

        @Override
        public void onGetFrankDeviceInformationFailed(@NonNull String serialKeyId, int frankStatusCode) {
            ALog.i(TAG, "onGetFrankDeviceInformationFailed");
        }
    };

    /**
     * Constructor of ExternalStorageManager.
     *
     * @param sharedPreferencesWrapper wrapper of SharedPreferences
     * @param applicationService ApplicationService, used for registering/unregistering DeviceInformationManagerObserver
     * @param deviceContentVersionsManager DeviceContentVersionsManager to get external storage list.
     * @param externalStorageStatusNotifier External Storage change notifier.
     */
    public ExternalStorageManager(@NonNull SharedPreferencesWrapper sharedPreferencesWrapper,
                                  @NonNull IApplicationService applicationService,
                                  @NonNull DeviceContentVersionsManager deviceContentVersionsManager,
                                  @NonNull IExternalStorageManager.ExternalStorageStatusObserver externalStorageStatusNotifier) {
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mApplicationService = applicationService;
        mDeviceContentVersionsManager = deviceContentVersionsManager;
        // Both observers are registered here; cleanUp removes both.
        mApplicationService.registerDeviceInformationObserver(mDeviceInformationManagerObserver);
        mDeviceContentVersionsManager.setExternalStorageListObserver(mExternalStorageListObserver);
        mExternalStorageStatusNotifier = externalStorageStatusNotifier;
        // Restores the persisted flag so getDiskFlag answers before any device information
        // arrives.
        mDiskStatusFlag = mSharedPreferencesWrapper.getPreference(StringPreference.EXTERNAL_HARD_DISK_STATUS);

        isExternalStorageSupported = mSharedPreferencesWrapper.getPreference(BoolPreference.EXTERNAL_STORAGE_ENABLED);
    }

    /**
     * Process the Disk Flag status update. Saves the new disk status and notifies
     * the observer if it changed.
     *
     * @param nonformattedList non-formatted disk uuid list
     * @param mountedList Mounted disk uuid list
     */
    private void processDiskFlagStatusUpdate(@NonNull final String nonformattedList,
                                             @NonNull final String mountedList) {

        boolean unmountedListEmpty = true;
        boolean mountedListEmpty = true;
        // <------------------------------------------------------------------------------------->
        // only one (the first uuid) is processed, even if more uuid in the list
        if (!nonformattedList.isEmpty()) {
            ALog.i(TAG, "unmounted list " + nonformattedList);

            try {
                final JSONArray unformattedDeviceList = new JSONArray(nonformattedList);
                // Only the first non-formatted disk is used
                if (unformattedDeviceList.length() > 0) {
                    mNonformattedDisk = unformattedDeviceList.getString(0);
                    // A parsed but empty first UUID still marks the list as present but keeps the
                    // previous flag value.
                    if (!mNonformattedDisk.isEmpty()) {
                        mDiskStatusFlag = NONFORMATTED_DRIVE_DETECTED;
                    } else {
                        ALog.e(TAG, "non-formatted disk uuid is empty");
                    }
                    unmountedListEmpty = false;
                } else {
                    mNonformattedDisk = "";
                }
                ALog.i(TAG, "nonformatted disk uuid: " + mNonformattedDisk);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        // Mounted is processed after non-formatted, so when both lists have a UUID the flag ends
        // as MOUNTED_DRIVE_DETECTED.
        if (!mountedList.isEmpty()) {
            ALog.i(TAG, "mounted list" + mountedList);

            try {
                final JSONArray mountedDeviceList = new JSONArray(mountedList);
                // Only the first mounted disk is used
                if (mountedDeviceList.length() > 0) {
                    mMountedDisk = mountedDeviceList.getString(0);
                    if (!mMountedDisk.isEmpty()) {
                        mDiskStatusFlag = MOUNTED_DRIVE_DETECTED;
                    } else {
                        ALog.e(TAG, "mounted disk uuid is empty");
                    }
                    mountedListEmpty = false;
                } else {
                    mMountedDisk = "";
                }
                ALog.i(TAG, "mounted disk uuid: " + mMountedDisk);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * if neither non-formatted disk nor mounted disk detected, result into NO drive condition.
         */
        if (unmountedListEmpty && mountedListEmpty) {
            mDiskStatusFlag = NO_DRIVE_DETECTED;
        }

        // <------------------------------------------------------------------------------------->
        // Read the saved flag value to compare with the new one
        final String existingDiskStatusFlag = mSharedPreferencesWrapper.getPreference(StringPreference.EXTERNAL_HARD_DISK_STATUS);
        // The comparison is with the persisted value, so repeated identical updates neither save
        // again nor notify.
        final boolean hasDiskFlagStatusChanged = !mDiskStatusFlag.equals(existingDiskStatusFlag);
        ALog.i(TAG, "DiskStatusFlag needs to change: " + hasDiskFlagStatusChanged +
                "; newDiskStatusFlag:" + mDiskStatusFlag + "; savedFlag:" + existingDiskStatusFlag);
        if (hasDiskFlagStatusChanged == true) {
            // save new disk flag status to shared preference
            mSharedPreferencesWrapper.savePreference(StringPreference.EXTERNAL_HARD_DISK_STATUS, mDiskStatusFlag);
            // Update external storage status
            mExternalStorageStatusNotifier.onExternalStorageStatusUpdated();
        }
    }

    /**
     * Unregister Observer for ExternalStorage status.
     */
    public void cleanUp() {
        // Undoes both registrations made in the constructor.
        mApplicationService.unregisterDeviceInformationObserver(mDeviceInformationManagerObserver);
        mDeviceContentVersionsManager.unsetExternalStorageListObserver();
    }

    /**
     * Returns the disk flag status.
     *
     * @return disk flag status either NO_DRIVE_DETECTED, NONFORMATTED_DRIVE_DETECTED, or MOUNTED_DRIVE_DETECTED (see above definition)
     */
    @Override
    @NonNull
    public String getDiskFlag() {
        return mDiskStatusFlag;
    }

    /**
     * Returns the mounted disk uuid.
     *
     * @return disk uuid that is mounted, could be empty
     */
    @Override
    @NonNull
    public String getMountedDiskUuid() {
        return mMountedDisk;
    }

    /**
     * Returns the non-formatted disk uuid.
     *
     * @return disk uuid that is non-formatted, could be empty
     */
    @Override
    @NonNull
    public String getNonFomattedDiskUuid() {
        return mNonformattedDisk;
    }

    /**
     * Returns the Boolean value which represents external storage is supported or not.
     *
     *  @return {@code true} if external storage is supported, {@code false} otherwise.
     */
    public boolean isExternalStorageSupported() {
        return isExternalStorageSupported;
    }
}
