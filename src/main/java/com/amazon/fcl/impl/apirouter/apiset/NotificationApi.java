package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * This interface defines the FCL APIs for notification-related features.
 * All notification FCL APIs must implement this interface.
 */
public interface NotificationApi {
    /**
     * The route type for this API set: it means that only the device must perform this operation.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Get all the active notifications on the device.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param contentManagerObserver Observer that listens for the notification retrieval response.
     */
    void getActiveNotifications(@NonNull String requestId, @NonNull FrankDevice frankDevice,
                                @NonNull ContentManager.ContentManagerObserver contentManagerObserver);
}
