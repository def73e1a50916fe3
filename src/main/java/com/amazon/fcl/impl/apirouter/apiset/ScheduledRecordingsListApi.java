package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * This interface defines the FCL APIs for scheduled recordings-related features.
 * All scheduled recordings FCL APIs must implement this interface.
 */
public interface ScheduledRecordingsListApi {
    /**
     * The route type for this API set: it means that either the device or the cloud can implement these APIs.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.BOTH_DEVICE_CLOUD;

    /**
     * Obtain the list of program(s) previously scheduled on the device.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param rangeStartMs          Start of range. Time in milliseconds since the epoch time.
     * @param rangeEndMs            End of range. Time in milliseconds since the epoch time.
     * @param contentManagerObserver Observer that listens for the scheduling result.
     */
    void getScheduledRecordingsList(@NonNull String requestId,
                                    @NonNull FrankDevice frankDevice,
                                    long rangeStartMs,
                                    long rangeEndMs,
                                    @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    /**
     * Obtain previously one scheduled program on the device/cloud.
     *
     * @param requestId             ID of the request associated with callbackId in later notifications.
     * @param frankDevice           The device that originates the request.
     * @param scheduledProgramId    The scheduledProgramId to retrieve.
     * @param contentManagerObserver Observer that listens for the scheduling result.
     */
    void getScheduleRecording(@NonNull String requestId,
                              @NonNull FrankDevice frankDevice,
                              @NonNull String scheduledProgramId,
                              @NonNull ContentManager.ContentManagerObserver contentManagerObserver);
}
