/*
 * Declares a Retrofit client for setup calls whose paths have no serial-number segment: DVR device
 * listing and deregistration, customer purchase preferences and signal forecasts.
 */
package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.PurchasePreferenceProto;
import com.amazon.cloudservice.SignalPredictionProto;

public interface SetupAssistantService {

    /**
     * Deregistration sends the whole DVRDevice proto as its body rather than an id in the path.
     */
    @POST(value = "/dvrdevice/deregister")
    public Call<ResponseBody> deregister(@Body DVRProto.DVRDevice dVRDevice);

    @GET(value = "/dvrdevice/*")
    public Call<DVRProto.DVRDeviceList> getAllDVRDevices();

    @GET(value = "/customerPreferences")
    public Call<PurchasePreferenceProto.Preference> get();


    /**
     * Overloads get by its parameters; latitude and longitude travel as query parameters rather
     * than path segments.
     */
    @GET(value = "/signalPredictions")
    public Call<SignalPredictionProto.ForecastedChannelList> get(@Query(value = "latitude") double latitude,
                                                                @Query(value = "longitude")double longitude);

}
