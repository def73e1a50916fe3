/*
 * Asks a device for its active notifications. The executor's run forwards the correlation id and
 * content observer to ControlService.getActiveNotifications and returns its int status. onError
 * turns three specific codes into a failure callback on the same observer and logs every other
 * code.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Device implementation of NotificationApi.
 */

public class DeviceNotificationApi implements NotificationApi{
    private static final String TAG = "FCL_DevNotificationApi";

    @Override
    public void getActiveNotifications(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        frankDevice.executeControlService("getActiveNotifications", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getActiveNotifications(correlationId, contentManagerObserver);
            }

            @Override
            public void onError(int status) {
                // For 1002, 1003 or 1012, the observer gets onActiveSystemNotificationFailed with
                // the correlation id and status. Other statuses produce only a warning, with no
                // observer callback.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        contentManagerObserver.onActiveSystemNotificationFailed(correlationId, status);
                        break;
                    default:
                        ALog.w(TAG, "getActiveNotifications:Unhandled error code " + status);
                }
            }
        });
    }
}
