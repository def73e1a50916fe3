package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Default SystemUpdatesInfoApi implementation where no route can be found, but at the same time,
 * we want to ensure that when an app calls the FCL APIs of this group, it can still be notified
 * of failures.
 */
class NoRouteSystemUpdatesInfoApi implements SystemUpdatesInfoApi {
    private static final String TAG = "FCL_NoRouteSystemUp";

    @Override
    public void getCurrentSystemUpdatesInfo(@NonNull String requestId,
                                            @NonNull FrankDevice frankDevice,
                                            @NonNull DeviceConfigManager.DeviceConfigManagerObserver observer) {
        // The failure code comes from this set's route type and the given device.
        int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);

        // The observer is notified before the log message is built, so the caller gets its failure
        // callback for this request first.
        observer.onSystemUpdatesInfoReceiveFailed(requestId, errorCode);

        ALog.w(TAG, requestId + ":getCurrentSystemUpdatesInfo:NoRouteFound:" +
                "FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() +
                "errorCode=" + errorCode);
    }
}
