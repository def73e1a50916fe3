/*
 * Rejects an extended device-info update for a device that has no route. The error code comes from
 * NoRouteApiUtil for API_ROUTE_TYPE and the device, the observer is notified with the original
 * update map, and a warning is logged afterwards.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.Map;

class NoRouteExtendedInfoUpdateApi implements ExtendedInfoUpdateApi {

    private static final String TAG = "FCL_NoRouteExtInfoUpdat";

    @Override
    public void updateExtendedDeviceInfo(@NonNull String requestId, @NonNull FrankDevice frankDevice,
                                         @NonNull Map<String, String> deviceInfoUpdateInfo,
                                         @NonNull DeviceInfoManager.DeviceInfoManagerObserver infoObserver) {

        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // The update map is passed back so the observer knows which change was refused; because
        // this call comes first, an observer that throws stops the log line.
        infoObserver.onUpdateExtendedFrankDeviceInfoFailed(requestId, deviceInfoUpdateInfo, errorReason);
        ALog.w(TAG, "" + requestId + ":updateExtendedDeviceInfo:NoRouteFound:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
    }
}
