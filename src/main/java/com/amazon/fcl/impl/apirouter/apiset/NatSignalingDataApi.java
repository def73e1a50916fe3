package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.NatManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Internal api to exchange NAT signaling data.
 */
public interface NatSignalingDataApi {

    /*
        The type of api routes to use for these apis:
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Sends signaling data
     * @param correlationId - The correlation id
     * @param frankDevice - The device to use
     * @param destinationName - Name of destination for signaling data
     * @param sdpData - SDP data
     * @param natManagerObserver - Callback when operation returns
     */
    void sendSignalingData(
            @NonNull String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull String destinationName,
            @NonNull String sdpData,
            @NonNull NatManager.NatManagerObserver natManagerObserver);
}
