/*
 * Chooses the error code that the NoRoute API classes report when a request has no route. The code
 * depends on the route type the API declares and, for device-only APIs, on whether a device was
 * given.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

public final class NoRouteApiUtil {

    /**
     * The private constructor stops instances from being created, so the class is used only
     * through its static method.
     */
    private NoRouteApiUtil() {}

    /**
     * Example: DEVICE_ONLY with a null device gives 1003 and with a device gives 1004. CLOUD_ONLY
     * or BOTH_DEVICE_CLOUD gives 1014 whatever the device is.
     */
    static int getNoRouteErrorCode(@NonNull final ApiRouteType apiRouteType, @Nullable final FrankDevice frankDevice) {
        int errorCode;
        switch (apiRouteType) {

            case CLOUD_ONLY:
            case BOTH_DEVICE_CLOUD:
                // Both route types that include the cloud share one code, and the device argument
                // is ignored for them.
                errorCode = 1014;
                break;
            case DEVICE_ONLY:
                //Device-only routes report a different code depending on whether a device is known
                errorCode = frankDevice == null
                        ? 1003
                        : 1004;
                break;
            default:
                //Unknown API routing
                errorCode = 1006;
        }
        return errorCode;
    }
}
