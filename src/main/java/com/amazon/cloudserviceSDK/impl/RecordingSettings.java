/*
 * Reads and writes the device's single recording-settings object through a Retrofit
 * RecordingSettingsService, passing the device serial number with each call. get returns the
 * decoded response body, while patch and put return the raw HTTP success flag. patch sends a
 * partial JSON object, whereas put sends a complete settings protobuf.
 */
package com.amazon.cloudserviceSDK.impl;

import okhttp3.ResponseBody;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.RecordingSettingsService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;
import retrofit2.Call;

import org.json.JSONObject;

/**
 * <p> Implementation of service for {@link com.amazon.cloudservice.DVRProto.RecordingSettings}
 * class. </p>
 *
 * <p>This class provides methods to get, put and patch the Recording settings.</p>
 *
 */

public class RecordingSettings extends SyncableData<RecordingSettingsService,DVRProto.RecordingSettings> {
    private static final String TAG = "FCSDK_RecordingSettings";

    public RecordingSettings(final String deviceSerialNumber, final EndPointStage endPointStage, final RetryPolicy retryPolicy) {
        super(deviceSerialNumber, endPointStage, retryPolicy);
    }

    @Override
    protected String getResourceKey() {
        // Resource key that identifies recording settings to the parent service.
        return "RecordingSettings";
    }

    @Override
    public DVRProto.RecordingSettings get() throws BaseException {
        final Call<DVRProto.RecordingSettings> response =
                getService(RecordingSettingsService.class).get(getDeviceSerialNumber());
        FLog.i(TAG,"Fetching the recording settings");
        // The body is returned as is and may be null if the response has none.
        return getResponse(response).body();
    }

    @Override
    public boolean patch(final JSONObject patch) throws BaseException {
        // The JSONObject is passed straight to the service call, and this method adds no log
        // entry.
        final Call<ResponseBody> response = getService(RecordingSettingsService.class)
                .patch(getDeviceSerialNumber(), patch);
        return getResponse(response).raw().isSuccessful();
    }

    @Override
    public boolean put(final DVRProto.RecordingSettings data) throws BaseException {
        final Call<ResponseBody> response = getService(RecordingSettingsService.class)
                .put(getDeviceSerialNumber(), data);
        FLog.i(TAG,"Updating the recording settings");
        FLog.d(TAG,data);
        return getResponse(response).raw().isSuccessful();
    }


}
