/*
 * Fails a device-information read for a device that has no route. It logs the error code obtained
 * from NoRouteApiUtil for API_ROUTE_TYPE and the device, then reports it to the observer
 * synchronously.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteExtendedInformationGetApi implements ExtendedInformationGetApi {

    private static final String TAG = "FCL_NoRouteInformGetApi";

    @Override
    public void getDeviceInformation(@NonNull String requestId, @NonNull FrankDevice frankDevice,
                                     @NonNull DeviceInformationManager.DeviceInformationManagerObserver infoObserver) {
        //noinspection MagicConstant
        final int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.w(TAG, "" + requestId + ":getDeviceInformation:FrankDevice=" + frankDevice + ":NoRouteFound:errorCode=" + errorReason);
        // Only the request id and the code are reported; no device information is returned.
        infoObserver.onGetFrankDeviceInformationFailed(requestId, errorReason);
    }
}
