/*
 * Exposes the device-info resource. get fetches it through DeviceInfoService and returns the
 * decoded body, patch always throws, and put sends the full DeviceInfo. Unlike the sibling
 * resources, put goes through staggerRequestToCloud from the base class rather than getResponse,
 * and its boolean result is whatever that method reports.
 */
package com.amazon.cloudserviceSDK.impl;

import retrofit2.Call;

import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.DeviceInfoService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import org.json.JSONObject;

/**
 * <pre>
 * DeviceInfo implementation class.
 */
public class DeviceInfo extends SyncableData<DeviceInfoService, DeviceProto.DeviceInfo> {
    private final static String TAG = "FCSDK_DeviceInfo";

    public DeviceInfo(final String deviceSerialNumber,
                      final EndPointStage endPointStage,
                      final RetryPolicy retryPolicy) {

        super(deviceSerialNumber, endPointStage, retryPolicy);
    }

    @Override
    protected String getResourceKey() {
        // Resource name supplied to the SyncableData base class.
        return "DeviceInfo";
    }

    @Override
    public DeviceProto.DeviceInfo get() throws BaseException {
        FLog.i(TAG, "get: Fetching the deviceinfo");
        Call<DeviceProto.DeviceInfo> response = getService(DeviceInfoService.class).get(getDeviceSerialNumber());
        return getResponse(response).body();
    }

    /**
     * Patch operation is not supported for DeviceInfo.
     */
    @Override
    public boolean patch(final JSONObject patch) throws BaseException {
        // Always throws, so changes to device info must go through put.
        throw new BaseException("Patch Operation is not supported for resource DeviceInfo");
    }

    @Override
    public boolean put(final DeviceProto.DeviceInfo info) throws BaseException {
        FLog.i(TAG, "put: updating the deviceinfo");
        FLog.d(TAG, info);
        // The call is built here but dispatched by staggerRequestToCloud, so when and how it is
        // sent is decided there.
        return staggerRequestToCloud(getService(DeviceInfoService.class).put(getDeviceSerialNumber(), info));
    }
}
