package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.amazon.cloudservice.DeviceProto;

/**
 * This class provides {@link Call} methods.
 */
public interface DeviceInfoService {

    /**
     * Retrieve the device information for the specified {@code deviceSerialNumber}.
     *
     * @param deviceSerialNumber :deviceSerialNumber
     * @return : {@link Call} variant for {@link DeviceProto.DeviceInfo}
     */
    @GET(value = "/{deviceSerialNumber}/devicestatus")
    Call<DeviceProto.DeviceInfo> get(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber);

    /**
     * Update the {@link DeviceProto.DeviceInfo} for the specified {@code deviceSerialNumber}.
     *
     * @param deviceSerialNumber :deviceSerialNumber
     * @param deviceInfo:: Information about the device.
     * @return :{@link Call} variant for {@link ResponseBody}
     */
    @PUT(value = "/{deviceSerialNumber}/devicestatus")
    Call<ResponseBody> put(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body DeviceProto.DeviceInfo deviceInfo);
}
