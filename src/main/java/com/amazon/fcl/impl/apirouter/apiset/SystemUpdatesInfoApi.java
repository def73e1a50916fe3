package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * FCL Api related to retrieving system update info.
 */
public interface SystemUpdatesInfoApi {
    /**
     * The route type for this API set: it means that only the device must perform this operation.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Retrieves current system update info.
     *
     * @param requestId                     The ID of the request to associate later device callbacks with.
     * @param frankDevice                   The device that originates the request.
     * @param deviceConfigManagerObserver   Observer of the retrieved update info.
     */
    void getCurrentSystemUpdatesInfo(@NonNull String requestId,
                                     @NonNull FrankDevice frankDevice,
                                     @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver);
}
