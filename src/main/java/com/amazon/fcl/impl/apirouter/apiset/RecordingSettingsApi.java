package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * This interface defines the FCL APIs for recording settings-related features.
 * All recording settings FCL APIs must implement this interface.
 */
public interface RecordingSettingsApi {
    /**
     * The route type for this API set: it means that only the cloud must perform this operation.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.CLOUD_ONLY;

    /**
     * Retrieve the default user recording settings, e.g. padding times, etc.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param dvrSchedulerObserver  Observer that listens for the completion.
     */
    void getDefaultRecordingSettings(@NonNull String requestId,
                                     @NonNull FrankDevice frankDevice,
                                     @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Set the default user recording settings, e.g. padding times, etc.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param recordingSettings     See {@link DvrScheduler.RecordingSettings}.
     * @param dvrSchedulerObserver  Observer that listens for completion.
     */
    void setDefaultRecordingSettings(@NonNull String requestId,
                                     @NonNull FrankDevice frankDevice,
                                     @NonNull DvrScheduler.RecordingSettings recordingSettings,
                                     @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);
}
