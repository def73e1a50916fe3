/*
 * Shows an about screen for the paired device: name, status, storage, software version, serial
 * number, device time and a pending-update notice. onCreate registers an observer with the
 * application service. onCreateView fills every label with a loading placeholder and picks the
 * connected or not-connected panel from the pairing manager. Each onResume requests fresh device
 * information, and the observer posts results onto mMainHandler, applying them only while the
 * fragment is resumed. onDestroy unregisters the observer and drops any pending posts.
 */
package com.amazon.franktvinput.settings.details;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.DeviceInformation;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInformation;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressLint("ValidFragment")
public class AboutDetailsFragment extends Fragment {

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. Observer callbacks use it to move view updates onto that thread.
     */
    @NonNull
    private final Handler mMainHandler = new Handler();
    @Nullable
    private IApplicationService mApplicationService;
    @Nullable
    private TextView mFrankDeviceNameValue;
    @Nullable
    private TextView mFrankStatusValue;
    @Nullable
    private TextView mFrankStorageCapacityValue;
    @Nullable
    private TextView mFrankSoftwareVersionValue;
    @Nullable
    private TextView mFrankSerialNumberValue;
    @Nullable
    private TextView mFrankDateTimeValue;
    @Nullable
    private ViewGroup mAboutDetails;
    @Nullable
    private ViewGroup mNoConnectionDetails;
    @Nullable
    private TextView mFrankImportantUpdate;
    @Nullable
    private Context mContext;
    private static final String TIMEZONE_FORMAT = " z";
    private static final String TIME_FORMAT_24_HOUR = "Hms";
    private static final String TIME_FORMAT_12_HOUR = "hms";
    private static final String KEY_INTERNET_STATUS = "internet_status";
    private static final String TAG = "FTI_AboutDetailsFrag";
    private static final String INTERNET_STATUS_UP = "up";

    /**
     * <p>Called when the fragment is first created.</p>
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state,
     *                           this is the state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This cast requires the host activity to be FrankTvInputSetupActivity; any other host
        // throws ClassCastException here.
        final FrankTvInputSetupActivity frankTvInputSetupActivity =
                (FrankTvInputSetupActivity) getActivity();

        // Keeps the application context, not the activity, for later use by getMediumDateLongTime
        // and DiskFormatter.
        mContext = frankTvInputSetupActivity.getApplicationContext();

        mApplicationService = frankTvInputSetupActivity.getApplicationService();

        // When the service is null, no observer is registered and onResume never requests data, so
        // the screen keeps its loading placeholders.
        if (mApplicationService != null) {
            mApplicationService.registerDeviceInformationObserver(mDeviceInformationManagerObserver);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.about, container, false);

        mNoConnectionDetails = (ViewGroup) rootView.findViewById(R.id.ll_no_connection_details);
        mAboutDetails = (ViewGroup) rootView.findViewById(R.id.ll_about_details);

        mFrankDeviceNameValue = (TextView) rootView.findViewById(R.id.about_device_name);
        mFrankStorageCapacityValue = (TextView) rootView.findViewById(R.id.about_storage_capacity_value);
        mFrankSoftwareVersionValue = (TextView) rootView.findViewById(R.id.about_software_version_value);
        mFrankSerialNumberValue = (TextView) rootView.findViewById(R.id.about_serial_number);
        mFrankDateTimeValue = (TextView) rootView.findViewById(R.id.about_date_time_value);
        mFrankStatusValue = (TextView) rootView.findViewById(R.id.about_status_value);
        mFrankImportantUpdate = (TextView) rootView.findViewById(R.id.important_update_msg);

        // Every value label is formatted through its own string template with the loading text as
        // the argument. Later update* calls reuse the same templates with real values.
        String loading = getString(R.string.default_loading);
        mFrankDeviceNameValue.setText(getString(R.string.about_device_name_value, loading));
        mFrankStorageCapacityValue.setText(getString(R.string.about_storage_capacity_value, loading));
        mFrankSoftwareVersionValue.setText(getString(R.string.about_software_version_value, loading));
        mFrankSerialNumberValue.setText(getString(R.string.about_serial_number_value, loading));
        mFrankDateTimeValue.setText(getString(R.string.about_date_time_value, loading));
        mFrankStatusValue.setText(getString(R.string.about_status_value, loading));
        mFrankImportantUpdate.setText(getString(R.string.about_frank_important_update));

        // Sets the initial state from the pairing manager's cached data, before any device
        // information arrives. A null paired device leaves the name showing the loading text.
        if (mApplicationService != null) {
            IPairingManager pairingManager = mApplicationService.getPairingManager();
            FrankDeviceInfo frankDeviceInfo = pairingManager.getPairedDevice();
            if (frankDeviceInfo != null) {
                updateDeviceName(frankDeviceInfo.getDeviceFriendlyName());
            }
            if (pairingManager.isPairedDeviceOnline()) {
                mNoConnectionDetails.setVisibility(View.GONE);
                mAboutDetails.setVisibility(View.VISIBLE);
            } else {
                mNoConnectionDetails.setVisibility(View.VISIBLE);
                mAboutDetails.setVisibility(View.GONE);
                mFrankStatusValue.setText(R.string.about_status_disconnected);
                mFrankStatusValue.setSelected(true);
            }
        }

        return rootView;
    }

    /**
     * Unregister device info manager observer and also clean up
     * all handlers
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Mirrors the registration in onCreate under the same null check, so the observer is
        // unregistered only if it could have been registered.
        if (mApplicationService != null) {
            mApplicationService.unregisterDeviceInformationObserver(mDeviceInformationManagerObserver);
        }

        if (mMainHandler != null) {
            // Passing null removes every pending runnable and message, so no queued callback
            // touches the views after destruction.
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returns nothing here; the result arrives later through
        // mDeviceInformationManagerObserver. Asking on every resume refreshes the screen each time
        // the user returns to it.
        if (mApplicationService != null) {
            mApplicationService.getFrankDeviceInformation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * An exact, case-sensitive match on "up". A null status gives false, because equals is called
     * on the constant.
     */
    private boolean isDeviceInternetUp(@NonNull final String status) {
        return INTERNET_STATUS_UP.equals(status);
    }

    /**
     * Builds a locale-aware string from a medium date and a time pattern chosen from the skeleton
     * matching the user's 12- or 24-hour setting, with " z" appended for the zone. For example, in
     * a 24-hour en-US locale "Hms" becomes "HH:mm:ss", then "HH:mm:ss z". The result is an empty
     * string when mContext is null.
     */
    private String getMediumDateLongTime(final Date date) {
        String dateString = "";
        if (mContext != null) {
            Locale locale = Locale.getDefault();
            String timeFormat;
            if (DateFormat.is24HourFormat(mContext)) {
                timeFormat = DateFormat.getBestDateTimePattern(locale, TIME_FORMAT_24_HOUR);
            } else {
                timeFormat = DateFormat.getBestDateTimePattern(locale, TIME_FORMAT_12_HOUR);
            }
            timeFormat += TIMEZONE_FORMAT;

            // Both the date and the time are formatted in this TV's default time zone, not the
            // paired device's zone.
            String medDate = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date);
            String time = new SimpleDateFormat(timeFormat, locale).format(date);
            dateString = mContext.getString(R.string.date_time_template, medDate, time);
        }
        return dateString;
    }

    private void updateDeviceName(@NonNull final String deviceName) {

        mFrankDeviceNameValue.setText(getString(R.string.about_device_name_value, deviceName));
    }

    private void updateSerialNumber(@NonNull final String serialNumber) {

        mFrankSerialNumberValue.setText(getString(R.string.about_serial_number_value, serialNumber));
    }

    /**
     * Both arguments are byte counts. DiskFormatter turns each into a number with a unit, and the
     * template places free space against total space.
     */
    private void updateStorageInfo(final long availableStorageCapacity, final long totalStorageCapacity) {

        mFrankStorageCapacityValue.setText(getString(R.string.about_storage_format_string,
                DiskFormatter.formatFileSize(mContext, availableStorageCapacity),
                DiskFormatter.formatFileSize(mContext, totalStorageCapacity)));
    }

    private void updateFrankSoftwareVersion(@NonNull final String version) {

        mFrankSoftwareVersionValue.setText(getString(R.string.about_software_version_value, version));
        mFrankSoftwareVersionValue.setSelected(true);
    }

    /**
     * true shows the update message and marks it selected; false hides it completely.
     */
    private void updateFrankPendingReboot(@NonNull final boolean pendingReboot) {
        if (pendingReboot) {
            mFrankImportantUpdate.setVisibility(View.VISIBLE);
            mFrankImportantUpdate.setSelected(true);
        } else {
            mFrankImportantUpdate.setVisibility(View.GONE);
        }
    }

    /**
     * Only the two connected wordings are set here. The disconnected wording is set only in
     * onCreateView when the device is offline.
     */
    private void updateFrankStatus(@NonNull final boolean status) {

        if (status) {
            mFrankStatusValue.setText(R.string.about_status_connected);
        } else {
            mFrankStatusValue.setText(R.string.about_status_connected_without_network);
        }
        mFrankStatusValue.setSelected(true);
    }

    /**
     * Date(long) treats the timestamp as milliseconds since the epoch.
     */
    private void updateDateTime(@NonNull final long timeStamp) {

        Date date = new Date(timeStamp);
        String dateTime = getMediumDateLongTime(date);

        mFrankDateTimeValue.setSelected(true);
        mFrankDateTimeValue.setText(getString(R.string.about_date_time_value, dateTime));
    }

    /**
     * The device information manager observer used to receive the device
     * information of the paired device, or the failure to get it, and to
     * update the UI accordingly.
     */
    @NonNull
    private final DeviceInformationManager.DeviceInformationManagerObserver
            mDeviceInformationManagerObserver = new DeviceInformationManager.DeviceInformationManagerObserver() {
        @Override
        public void onGetFrankDeviceInformationFailed(@NonNull final String deviceId, final int errorCode) {
            ALog.i(TAG, "onGetExtendedFrankDeviceInformationFailed :" + deviceId);

            // The callback may run off the UI thread, so the panel switch is posted to
            // mMainHandler.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Results that arrive while the fragment is not resumed are dropped; the next
                    // onResume requests them again.
                    if (isResumed()) {
                        mNoConnectionDetails.setVisibility(View.VISIBLE);
                        mAboutDetails.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onGetFrankDeviceInformationSucceeded(@NonNull final String deviceId,
                                                         @NonNull final DeviceInformation deviceInformation) {
            ALog.i(TAG, "DeviceInformation: " + deviceInformation.toString());

            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        final ExtendedFrankDeviceInformation extendedFrankDeviceInformation =
                                deviceInformation.getExtendedDeviceInfo();

                        // Without extended info, the version label and the update notice keep
                        // whatever they showed before.
                        if (extendedFrankDeviceInformation != null) {
                            final String deviceVersion = extendedFrankDeviceInformation.getDeviceSystemVersion();
                            final String deviceBuildType = extendedFrankDeviceInformation.getDeviceBuildType();
                            // Version and build type are joined by one space; for example "1.2"
                            // and "user" give "1.2 user".
                            updateFrankSoftwareVersion(deviceVersion + " " + deviceBuildType);
                            updateFrankPendingReboot(extendedFrankDeviceInformation.isDeviceUpdatePendingReboot());
                        }

                        // Shown as free space out of total space of the first mounted disk
                        final DeviceConfigManager.DiskInfo diskInfo = deviceInformation.getStorageInfo();

                        if (diskInfo != null) {
                            List<DeviceConfigManager.DiskInfo.DiskMountInfo> mountedDiskInfoList = diskInfo.getDiskMountInfoList();
                            DeviceConfigManager.DiskInfo.DiskMountInfo storageInfo = null;
                            // With no mounts, an error is logged and the storage label keeps its
                            // previous text.
                            if (mountedDiskInfoList.isEmpty()) {
                                ALog.e(TAG, "No mounted disk found");
                            } else {
                                if(mountedDiskInfoList.size() > 1) {
                                    ALog.w(TAG, "More than one mounted disks are present");
                                }
                                // Only the first mount is shown, even when the list holds several.
                                storageInfo = mountedDiskInfoList.get(0);

                                if (storageInfo != null) {
                                    final long availableStorageCapacity = storageInfo.getFreeSpace();
                                    final long totalStorageCapacity = storageInfo.getTotalSpace();
                                    updateStorageInfo(availableStorageCapacity, totalStorageCapacity);
                                }
                            }
                        }

                        // The device time is applied on every successful callback, unlike the
                        // optional parts above.
                        final long timeStamp = deviceInformation.getCurrentTimestamp();
                        updateDateTime(timeStamp);

                        final ExtendedFrankDeviceInfo extendedFrankDeviceInfo =
                                deviceInformation.getDeviceInfo();

                        if (extendedFrankDeviceInfo != null) {
                            final String serialNumber = extendedFrankDeviceInfo.getDeviceSerial();
                            updateSerialNumber(serialNumber);

                            // The status label changes only when the map has the internet_status
                            // key; otherwise it keeps its previous text.
                            final Map<String, String> extendedInfoMap = extendedFrankDeviceInfo.getExtendedInfoMap();
                            if (extendedInfoMap.containsKey(KEY_INTERNET_STATUS)) {
                                final boolean status = isDeviceInternetUp(extendedInfoMap.get(KEY_INTERNET_STATUS));
                                updateFrankStatus(status);
                            }
                        }

                        // Any success shows the details panel, even after an earlier failure or an
                        // offline start switched to the not-connected panel.
                        mNoConnectionDetails.setVisibility(View.GONE);
                        mAboutDetails.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };
}
