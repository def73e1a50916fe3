/*
 * Logs the outcome of updating a device's extended info, at error level with the error code on
 * failure and at info level on success; the info map is not logged, and other callbacks keep the
 * behavior inherited from SimpleDeviceInfoManagerObserver.
 */
package com.amazon.franktvinput.device;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SimpleDeviceInfoManagerObserver;
import com.amazon.fcl.annotation.NonNull;

import java.util.Map;

/**
 * Handles events related to device info.
 */
public class FtiDeviceInfoManagerObserver extends SimpleDeviceInfoManagerObserver {
    private static final String TAG = "FTI_FtiDeviceInfoManage";

    @Override
    public void onUpdateExtendedFrankDeviceInfoFailed(@NonNull final String device,
                                                      @NonNull final Map<String, String> info,
                                                      final int error) {
        // Nothing is forwarded or retried after a failure.
        ALog.e(TAG, device + ": Unable to update extended Frank device info; error code="
                + error);
    }

    @Override
    public void onUpdateExtendedFrankDeviceInfoSucceeded(@NonNull final String device,
                                                         @NonNull final Map<String, String> info) {
        ALog.i(TAG, device + ": Successfully updated extended Frank device info.");
    }
}
