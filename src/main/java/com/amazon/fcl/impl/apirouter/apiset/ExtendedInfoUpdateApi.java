package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.Map;

/**
 * CLOUD_ONLY routing: the update targets the cloud, and NoRouteApiUtil gives 1014 for this type
 * regardless of the device argument.
 */
public interface ExtendedInfoUpdateApi {

    /*
        The type of api routes to use for these apis:
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.CLOUD_ONLY;

    /**
     * Updates device extended info on cloud
     *
     * @param correlationId - The correlation id
     * @param frankDevice - The device to use
     * @param extendedDeviceInfo - key-value pairs to update
     * @param deviceInfoManagerObserver - The observer to receive the response
     */
    void updateExtendedDeviceInfo(
            @NonNull String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull Map<String, String> extendedDeviceInfo,
            @NonNull DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver);
}
