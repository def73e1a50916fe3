/*
 * Asks the device for its current system-update information through
 * FrankDevice.executeControlService. The executor's run calls
 * ControlService.getCurrentSystemUpdatesInfo with the observer. Its onError sends codes 1002, 1003
 * and 1012 to that observer's failure callback and only logs other codes. The class is
 * package-private.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Implementation of get system updates info api calls.
 */
class DeviceSystemUpdatesInfoApi implements SystemUpdatesInfoApi {

    private static final String TAG = "FCL_DevSysUpdatesApi";

    @Override
    public void getCurrentSystemUpdatesInfo(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        // The result of executeControlService is dropped, so deviceConfigManagerObserver carries
        // both success and failure.
        frankDevice.executeControlService("getCurrentSystemUpdatesInfo", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                return controlService
                        .getCurrentSystemUpdatesInfo(correlationId, deviceConfigManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // Only the correlation id and the code are sent back, because the request
                        // has no other parameters.
                        deviceConfigManagerObserver.onSystemUpdatesInfoReceiveFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getCurrentSystemUpdatesInfo:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
