/*
 * Fails a request for active system notifications for a device that has no route. It reports the
 * NoRouteApiUtil error code to the content observer and then logs a warning.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteNotificationApi implements NotificationApi {

    private static final String TAG = "FCL_NoRouteNotificati";

    @Override
    public void getActiveNotifications(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ContentManager.ContentManagerObserver contentObserver) {

        //noinspection MagicConstant
        final int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // The observer is notified before logging, so an exception from the observer skips the log
        // line.
        contentObserver.onActiveSystemNotificationFailed(requestId, errorReason);
        ALog.w(TAG, "" + requestId + ":getActiveNotifications:NoRouteFound:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
    }
}
