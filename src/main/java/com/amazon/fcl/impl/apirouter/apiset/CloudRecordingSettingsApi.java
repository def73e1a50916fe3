/*
 * Reads and writes the default recording settings for a FrankDevice through its cloud proxy. Both
 * methods log the request, fetch the proxy and, when it is null, report failure with code 1009 on
 * the DVR scheduler observer and return without contacting the proxy; otherwise they forward the
 * request id, any settings and the observer, and the outcome comes back through that observer.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

/**
 * Cloud routing api for recording settings
 */

public class CloudRecordingSettingsApi implements RecordingSettingsApi {
    private static final String TAG = "FCL_CloudRecordingSetti";
    /**
     * Stores new default settings; the failure callback carries only the request id and code, not
     * the settings that were rejected.
     */
    @Override
    public void setDefaultRecordingSettings(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrScheduler.RecordingSettings recordingSettings,
            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG,requestId+":setDefaultRecordingSettings:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client== null) {
            ALog.e(TAG,requestId+":setDefaultRecordingSettings:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onSetDefaultRecordingSettingsFailed(requestId, 1009);
            return;
        }
        client.setDefaultRecordingSettings(requestId,  recordingSettings, observer);
    }

    /**
     * Reads the current defaults; on success the values arrive through the observer, since the
     * method itself returns nothing.
     */
    @Override
    public void getDefaultRecordingSettings(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG,requestId+":getDefaultRecordingSettings:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client==null) {
            ALog.e(TAG,requestId+":getDefaultRecordingSettings:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onGetDefaultRecordingSettingsFailed(requestId, 1009);
            return;
        }
        client.getDefaultRecordingSettings( requestId, observer);
    }
}
