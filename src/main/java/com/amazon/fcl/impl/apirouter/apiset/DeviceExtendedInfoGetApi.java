/*
 * Requests extended device info from a FrankDevice through its control service, passing the
 * caller's DeviceInfoManagerObserver to the service's getDeviceInfo call. In onError, codes 1002,
 * 1003 and 1012 are reported as onGetExtendedFrankDeviceInfoFailed, and any other code is only
 * logged.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

public class DeviceExtendedInfoGetApi implements ExtendedInfoGetApi {
    private static final String TAG = "FCL_DeviceInfoGetApi";

    @Override
    public void getDeviceInfo(
        @NonNull final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @NonNull final DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver) {
        frankDevice.executeControlService("getDeviceInfo", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getDeviceInfo(correlationId, deviceInfoManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // For example, a 1003 reaches the observer unchanged, while a 1009 only writes a
                // warning line under this class's tag and the observer receives no failure.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        deviceInfoManagerObserver.onGetExtendedFrankDeviceInfoFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getDeviceInfo:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
