package com.amazon.cloudserviceSDK.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Interface for DeviceClientAssociation Service.
 * This class provides {@link Call} methods.
 */
public interface DeviceClientAssociationService {

    /**
     * For a specified {@code deviceSerialNumber},  delete the device registration.
     *
     * @param deviceSerialNumber : deviceSerialNumber
     * @return :{@link Call} variant for {@link ResponseBody}
     */
    @DELETE(value = "/{deviceSerialNumber}/registration")
    Call<ResponseBody> delete(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber);

    /**
     * To register the device with the given {@code deviceSerialNumber}.
     *
     * @param deviceSerialNumber : deviceSerialNumber
     * @return :{@link Call} variant for {@link ResponseBody}
     */
    @POST(value = "/{deviceSerialNumber}/registration")
    Call<ResponseBody> post(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber);
}
