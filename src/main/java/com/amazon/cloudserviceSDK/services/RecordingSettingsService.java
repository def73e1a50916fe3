/*
 * Declares a Retrofit client that reads and writes one device's recording settings at
 * /{deviceSerialNumber}/recordingsettings, with the three methods differing only in HTTP verb and
 * body type.
 */
package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.Call;

import com.amazon.cloudservice.DVRProto;

import org.json.JSONObject;

public interface RecordingSettingsService {

    /**
     * Reads the full settings as a RecordingSettings proto.
     */
    @GET(value = "/{deviceSerialNumber}/recordingsettings")
    public Call<DVRProto.RecordingSettings> get(@Path(value = "deviceSerialNumber")String deviceSerialNumber);

    /**
     * Unlike put, the body is a JSONObject rather than DVRProto.RecordingSettings, so callers
     * build it separately from the settings proto.
     */
    @PATCH(value = "/{deviceSerialNumber}/recordingsettings")
    public Call<ResponseBody> patch(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                         @Body JSONObject patchBody);

    /**
     * Sends a whole RecordingSettings proto, whereas patch sends a partial JSON body; both return
     * the raw ResponseBody.
     */
    @PUT(value = "/{deviceSerialNumber}/recordingsettings")
    public Call<ResponseBody> put(@Path(value = "deviceSerialNumber")String deviceSerialNumber,
                       @Body DVRProto.RecordingSettings body);

}
