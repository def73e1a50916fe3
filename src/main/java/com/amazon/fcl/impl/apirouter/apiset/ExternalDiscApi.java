package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * DEVICE_ONLY. In formatDisc the frankDevice parameter comes before correlationId, the reverse of
 * the order used by the other APIs here.
 */
public interface ExternalDiscApi {

    /*
        The type of api routes to use for these apis:
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Formats disc on Frank
     *
     * @param frankDevice - The frank device in session
     * @param correlationId - The correlation id
     * @param deviceDiscId - The disc id on device
     * @param externalDiscManagerObserver - Callback when formatting operation returns
     */
    void formatDisc(
            @NonNull final FrankDevice frankDevice,
            @NonNull String correlationId,
            @NonNull String deviceDiscId,
            @NonNull ExternalDiscManager.ExternalDiscManagerObserver externalDiscManagerObserver);
}
