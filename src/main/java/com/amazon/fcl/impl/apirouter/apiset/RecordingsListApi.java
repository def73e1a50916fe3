package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * This interface defines the FCL APIs for recordings list-related features.
 * All recordings list FCL APIs must implement this interface.
 */
public interface RecordingsListApi {
    /**
     * The route type for this API set: it means that either the device or the cloud can implement these APIs.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.BOTH_DEVICE_CLOUD;

    /**
     * Obtain previously recorded programs on the device/cloud.
     *
     * @param requestId             ID of the request associated with callbackId in later notifications.
     * @param frankDevice           The device that originates the request.
     * @param queryType             Type of query to execute. See {@link ContentManager.RecordingType}
     * @param contentManagerObserver Observer that listens for the list of previously scheduled programs.
     */
    void getRecordingList(@NonNull String requestId,
                          @NonNull FrankDevice frankDevice,
                          @NonNull ContentManager.RecordingType queryType,
                          @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    /**
     * Obtain a specified recording from the device/cloud.
     *
     * @param requestId             ID of the request associated with callbackId in later notifications.
     * @param frankDevice           The device that originates the request.
     * @param recordingID           The recordingID to retrieve.
     * @param contentManagerObserver Observer that listens for the recorded programs.
     */
    void getRecordedProgram(@NonNull String requestId,
                            @NonNull FrankDevice frankDevice,
                            @NonNull String recordingID,
                            @NonNull ContentManager.ContentManagerObserver contentManagerObserver);
}
