package com.amazon.cloudserviceSDK.impl;

import retrofit2.Call;

import com.amazon.cloudservice.AiringSchedulesProto;
import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.AbstractService;
import com.amazon.cloudserviceSDK.services.EpgService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

/**
 * EpgCollection retrieving all the epg schedules.
 */
public class EpgCollection extends AbstractService<EpgService> {

    /**
     * Stateless wrapper: each call sends the device serial number with the request, and no
     * response is cached.
     */
    private static final String TAG = "FCSDK_EpgCollection";

    /**
     * Constructor for EpgCollection.
     *
     * @param serialNumber The Device Serial Number
     * @param endPointStage EP Stage
     * @param retryPolicy RetryPolicy to be honored
     */
    public EpgCollection(String serialNumber, EndPointStage endPointStage,
                         RetryPolicy retryPolicy) {
        super(serialNumber, endPointStage, retryPolicy);
    }

    /**
     * Gets the ProgramInfo.
     *
     * @param request GetProgramInfoRequest
     * @return ProgramInfoList ProgramInfoList
     * @throws BaseException rethrown
     */
    public AiringSchedulesProto.ProgramInfoList getProgramInfo(
            AiringSchedulesProto.GetProgramInfoRequest request) throws BaseException {
        FLog.i(TAG, "getProgramInfo: Fetching the program info");
        // The full request is logged at debug level before the call is made.
        FLog.d(TAG, request);
        Call<AiringSchedulesProto.ProgramInfoList> apiResponse = getService(EpgService.class)
                .getProgramInfo(getDeviceSerialNumber(), request);
        // Nothing is caught here, so a BaseException from building or running the call reaches the
        // caller.
        return getResponse(apiResponse).body();

    }

    /**
     * Get Schedules.
     *
     * @param request GetScheduleRequest
     * @return AiringSchedule AiringSchedule
     * @throws BaseException rethrown
     */
    public AiringSchedulesProto.AiringSchedule getSchedules(
            AiringSchedulesProto.GetScheduleRequest request) throws BaseException {
        FLog.i(TAG, "getSchedules: Fetching schedules for specified channels");
        FLog.d(TAG, request);
        Call<AiringSchedulesProto.AiringSchedule> apiResponse = getService(EpgService.class)
                .getSchedules(getDeviceSerialNumber(), request);
        return getResponse(apiResponse).body();
    }

    /**
     * Get the Versions.
     *
     * @return UserDataVersions version of the user collections
     * @throws BaseException if an error occurs
     */
    public DeviceProto.UserDataVersions getVersions() throws BaseException {
        FLog.i(TAG, "getVersions: fetching the userdataversions");
        // Unlike the other calls, no request body is sent; only the serial number identifies the
        // device.
        Call<DeviceProto.UserDataVersions> apiResponse = getService(EpgService.class)
                .getVersions(getDeviceSerialNumber());
        return getResponse(apiResponse).body();
    }
}
