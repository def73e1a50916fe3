package com.amazon.cloudserviceSDK.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.amazon.cloudservice.AiringSchedulesProto;
import com.amazon.cloudservice.DeviceProto;

/**
 * This class provides {@link Call} methods.
 */
public interface EpgService {

    /**
     * For a {@code deviceSerialNumber}, to retrieve the user data versions.
     *
     * @param deviceSerialNumber: device Serial Number.
     * @return                  :{@link Call} variant for {@link DeviceProto.UserDataVersions}
     */
    @GET(value = "/{deviceSerialNumber}/userdataversions")
    Call<DeviceProto.UserDataVersions> getVersions(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber
    );

    /**
     * For a {@code getScheduleRequest}, to retrieve the {@link AiringSchedulesProto.AiringSchedule}.
     *
     * @param deviceSerialNumber: device Serial Number.
     * @param getScheduleRequest: get schedule request.
     * @return                  : {@link Call} variant for {@link AiringSchedulesProto.AiringSchedule}.
     */
    @POST(value = "epg/{deviceSerialNumber}/schedules")
    Call<AiringSchedulesProto.AiringSchedule> getSchedules(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body AiringSchedulesProto.GetScheduleRequest getScheduleRequest
    );


    /**
     * For a {@code getProgramInfoRequest}, to retrieve the {@link AiringSchedulesProto.ProgramInfoList}.
     *
     * @param deviceSerialNumber   : device Serial Number.
     * @param getProgramInfoRequest: get programminfo request
     *                               {@link AiringSchedulesProto.GetProgramInfoRequest}
     * @return                     : {@link Call} variant for {@link AiringSchedulesProto.ProgramInfoList}.
     */
    @POST(value = "epg/{deviceSerialNumber}/programinfo")
    Call<AiringSchedulesProto.ProgramInfoList> getProgramInfo(
            @Path(value = "deviceSerialNumber") String deviceSerialNumber,
            @Body AiringSchedulesProto.GetProgramInfoRequest getProgramInfoRequest
    );
}
