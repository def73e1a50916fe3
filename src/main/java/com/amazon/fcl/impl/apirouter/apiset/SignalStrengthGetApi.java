package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Interface for APIs related to getting the signal strength.
 */
public interface SignalStrengthGetApi {
    /**
     * The route type for this API set: it means that only the device must perform this operation.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Get signal strength history.
     *
     * @param requestId                        The ID of the request to associate later device callbacks with.
     * @param frankDevice                      The device that originates the request.
     * @param signalName                       The signalName of the signal source to query.
     * @param signalStrengthManagerObserver    Observer of the retrieved signal strength.
     */
    void getHistoricalSignalStrength(@NonNull String requestId,
                                     @NonNull FrankDevice frankDevice,
                                     @NonNull String signalName,
                                     @NonNull SignalStrengthManager.SignalStrengthManagerObserver signalStrengthManagerObserver);
}
