package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Distinct from ExtendedInfoGetApi: this interface is DEVICE_ONLY, so its no-route code is 1003
 * without a device and 1004 with one.
 */
public interface ExtendedInformationGetApi {

    /*
        The type of api routes to use for these apis:
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Returns device information
     *
     * @param correlationId - The correlation id
     * @param frankDevice - The device to use
     * @param deviceInformationManagerObserver - The observer to receive the response
     */
    void getDeviceInformation(
            @NonNull String correlationId,
            @NonNull FrankDevice frankDevice,
            @NonNull DeviceInformationManager.DeviceInformationManagerObserver deviceInformationManagerObserver);
}
