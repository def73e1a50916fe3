package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Network information api functionality
 */
public interface NetworkInfoApi {

    /*
        The type of api routes to use for these apis:
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Gets network information about the device.
     *
     * @param correlationId - The correlation id
     * @param frankDevice - The device
     * @param deviceConfigManagerObserver - The observer
     */
    void getNetworkInformation(String correlationId,
                               FrankDevice frankDevice,
                               DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver);
}
