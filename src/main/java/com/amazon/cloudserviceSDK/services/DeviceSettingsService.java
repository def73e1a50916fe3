package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.amazon.cloudservice.DeviceProto;

import org.json.JSONObject;

/**
 * This class provides the {@link Call} functions.
 */
public interface DeviceSettingsService {


    /**
     * To replace the device settings with a new value.
     *
     * @param deviceSerialNumber :deviceSerialNumber
     * @param deviceSettings:: Settings for the device.
     * @return :{@link Call} variant for {@link ResponseBody}
     */
    @PUT(value = "/{deviceSerialNumber}/devicesettings")
    Call<ResponseBody> put(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body DeviceProto.DeviceSettings deviceSettings);


    /**
     * To Update device settings.
     *
     * @param deviceSerialNumber :deviceSerialNumber
     * @param deviceSettings:: Settings for the device.
     * @return :{@link Call} variant for {@link ResponseBody}
     */
    @PATCH(value = "/{deviceSerialNumber}/devicesettings")
    Call<ResponseBody> patch(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body JSONObject deviceSettings);

    /**
     * For a particular {@code deviceSerialNumber}, to retrieve the device settings.
     *
     * @param deviceSerialNumber :deviceSerialNumber
     * @return : {@link Call} variant for {@link DeviceProto.DeviceSettings}
     */
    @GET(value = "/{deviceSerialNumber}/devicesettings")
    Call<DeviceProto.DeviceSettings> get(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber);
}
