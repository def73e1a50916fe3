/*
 * Exposes the device-settings resource. get returns the decoded DeviceSettings, patch sends a JSON
 * patch, and put sends a full DeviceSettings, all through DeviceSettingsService keyed by device
 * serial number and run by getResponse. Unlike DeviceInfo and ChannelList, this resource accepts
 * patch. Both writes report whether the raw HTTP response was successful.
 */
package com.amazon.cloudserviceSDK.impl;

import retrofit2.Call;

import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.DeviceSettingsService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import org.json.JSONObject;

/**
 * <pre>
 * DeviceSettings implementation class.
 */
public class DeviceSettings extends SyncableData<DeviceSettingsService, DeviceProto.DeviceSettings> {
    private final static String TAG = "FCSDK_DeviceSettings";

    public DeviceSettings(final String deviceSerialNumber,
                          final EndPointStage endPointStage,
                          final RetryPolicy retryPolicy) {

        super(deviceSerialNumber, endPointStage, retryPolicy);
    }

    @Override
    protected String getResourceKey() {
        return "DeviceSettings";
    }

    @Override
    public DeviceProto.DeviceSettings get() throws BaseException {
        FLog.i(TAG, "get: Fetching the device settings");
        Call<DeviceProto.DeviceSettings> response = getService(DeviceSettingsService.class).get(getDeviceSerialNumber());
        return getResponse(response).body();
    }

    @Override
    public boolean patch(final JSONObject patch) throws BaseException {
        // The JSONObject goes to the service unchanged, and unlike put, no log line is written.
        return getResponse(getService(DeviceSettingsService.class).patch(getDeviceSerialNumber(), patch)).raw().isSuccessful();
    }

    @Override
    public boolean put(final DeviceProto.DeviceSettings deviceSettings) throws BaseException {
        FLog.i(TAG, "Updating the devices settings");
        FLog.d(TAG, deviceSettings);
        // Success comes from the raw response status, and errors raised by getResponse propagate
        // as BaseException.
        return getResponse(getService(DeviceSettingsService.class).put(getDeviceSerialNumber(), deviceSettings)).raw().isSuccessful();
    }
}
