/*
 * Fails an external disc format request for a device that has no route, using the NoRouteApiUtil
 * error code for API_ROUTE_TYPE and the device.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteExternalDiscApi implements ExternalDiscApi {

    private static final String TAG = "FCL_NoRouteExtDiscApi";

    @Override
    public void formatDisc(@NonNull FrankDevice frankDevice, @NonNull String requestId, String discId,
                           @NonNull ExternalDiscManager.ExternalDiscManagerObserver observer) {
        //noinspection MagicConstant
        final int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.i(TAG, "" + requestId + ":formatDisc:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorReason);
        // discId carries no null annotation and is passed to the observer as given, including
        // null.
        observer.onFormatDiskFailed(requestId, discId, errorReason);
    }
}
