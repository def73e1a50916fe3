/*
 * Acts as the client library's observer. When a configuration string arrives for a device, it logs
 * the device ID and stores the string under the FCL_CONFIGURATION preference through the injected
 * wrapper. The device discovery and loss callbacks take no action.
 */
package com.amazon.franktvinput.fcl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

public class FtiFrankClientLibObserver implements FrankClientLib.FrankClientLibObserver {
    private static final String TAG = "FTI_FtiFrankClientLibOb";

    /**
     * The only store for configuration data; the caller supplies it and it is never replaced.
     */
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    public FtiFrankClientLibObserver(@NonNull final SharedPreferencesWrapper sharedPreferencesWrapper) {
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    @Override
    public void onSaveConfigurationString(
            @NonNull final String deviceId,
            @Nullable final String configuration
    ) {
        ALog.i(TAG, deviceId + ": Received configuration data.");
        // The configuration may be null and is passed to the wrapper unchanged. One preference key
        // serves every device ID, so the device ID only reaches the log.
        mSharedPreferencesWrapper.savePreference(StringPreference.FCL_CONFIGURATION, configuration);
    }

    @Override
    public void onSelectedDeviceDiscovered(
            @NonNull final String deviceId,
            @NonNull final FrankDeviceInfo frankDeviceInfo
    ) {
    }

    @Override
    public void onSelectedDeviceLost(
            @NonNull final String deviceId,
            @NonNull final FrankDeviceInfo frankDeviceInfo
    ) {
    }
}
