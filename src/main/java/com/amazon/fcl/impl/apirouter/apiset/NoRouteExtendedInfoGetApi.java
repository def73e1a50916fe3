/*
 * Fails an extended device-info read for a device that has no route. It takes the error code from
 * NoRouteApiUtil for API_ROUTE_TYPE and the device, logs it, and calls the observer's failure
 * method right away.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteExtendedInfoGetApi implements ExtendedInfoGetApi {

    private static final String TAG = "FCL_NoRouteInfoGetApi";

    @Override
    public void getDeviceInfo(@NonNull String requestId, @NonNull FrankDevice frankDevice,
                              @NonNull DeviceInfoManager.DeviceInfoManagerObserver infoObserver) {
        //noinspection MagicConstant
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // The device is logged through its own string conversion rather than stringify().
        ALog.w(TAG, "" + requestId + ":getDeviceInfo:FrankDevice=" + frankDevice + ":NoRouteFound:errorCode=" + errorCode);
        infoObserver.onGetExtendedFrankDeviceInfoFailed(requestId, errorCode);
    }
}
