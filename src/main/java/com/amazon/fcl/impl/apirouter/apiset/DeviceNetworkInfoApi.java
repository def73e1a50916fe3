/*
 * Requests a device's network information. It passes FrankDevice.executeControlService an executor
 * whose run forwards the correlation id and observer to ControlService.getNetworkInformation and
 * returns its int result. The observer also goes into ControlService, so this class itself only
 * reports failures. That happens in onError, and only for three status codes.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Device implementation of NetworkInfoApi.
 */

public class DeviceNetworkInfoApi implements NetworkInfoApi {
    private static final String TAG = "FCL_DevNwrkInfoApi";

    @Override
    public void getNetworkInformation(
            final String correlationId,
            final FrankDevice frankDevice,
            final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        frankDevice.executeControlService("getNetworkInformation", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getNetworkInformation(correlationId, deviceConfigManagerObserver);
            }

            @Override
            public void onError(int status) {
                // Statuses 1002, 1003 and 1012 are reported through
                // onNetworkInformationUpdateReceiveFailed with the correlation id. Any other
                // status is only logged, so the observer hears nothing from this class in that
                // case.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        deviceConfigManagerObserver.onNetworkInformationUpdateReceiveFailed(
                                correlationId, status);
                        break;
                    default:
                        ALog.w(TAG, "getNetworkInformation:Unhandled error code " + status);
                }
            }
        });
    }
}
