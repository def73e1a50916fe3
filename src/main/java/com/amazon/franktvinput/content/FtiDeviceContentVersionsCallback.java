/*
 * Receives device content versions from the client library, logs the receipt and passes each set
 * directly to DeviceContentVersionsManager. Only the success callback is implemented in this
 * class, and the manager is the only state it holds.
 */
package com.amazon.franktvinput.content;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceContentVersions;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.annotation.NonNull;

public class FtiDeviceContentVersionsCallback implements FrankClientLib.DeviceContentVersionsCallback {

    private static final String TAG = "FTI_FtiDeviceContentVer";
    @NonNull
    private final DeviceContentVersionsManager mDeviceContentVersionsManager;

    public FtiDeviceContentVersionsCallback(@NonNull final DeviceContentVersionsManager deviceContentVersionsManager) {
        mDeviceContentVersionsManager = deviceContentVersionsManager;
    }

    @Override
    public void onDeviceContentVersionsReceived(@NonNull final DeviceContentVersions deviceContentVersions) {
        ALog.i(TAG, "Successfully received device content versions.");
        mDeviceContentVersionsManager.updateDeviceContentVersions(deviceContentVersions);
    }
}
