package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * BOTH_DEVICE_CLOUD routing: NoRouteApiUtil maps this route type to 1014 whether or not a device
 * is given.
 */
public interface ExtendedInfoGetApi {

    /*
        The type of api routes to use for these apis:
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.BOTH_DEVICE_CLOUD;

    /**
     * Returns info about the device
     *
     * @param correlationId - The correlation id
     * @param frankDevice - The device to use
     * @param deviceInfoManagerObserver - The observer to receive the response
     */
    void getDeviceInfo(
            @NonNull String correlationId,
            @NonNull FrankDevice frankDevice,
            @NonNull DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver);
}
