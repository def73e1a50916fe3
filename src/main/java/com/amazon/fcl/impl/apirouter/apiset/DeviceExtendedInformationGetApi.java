/*
 * Fetches device information from a FrankDevice through its control service. It uses the
 * DeviceInformationManager types, in parallel with DeviceExtendedInfoGetApi, which uses the
 * DeviceInfoManager types. run calls getDeviceInformation with the caller's observer, and onError
 * reports codes 1002, 1003 and 1012 as onGetFrankDeviceInformationFailed and logs any other code.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

public class DeviceExtendedInformationGetApi implements ExtendedInformationGetApi {
    private static final String TAG = "FCL_DeviceInformGetApi";

    @Override
    public void getDeviceInformation(
        @NonNull final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @NonNull final DeviceInformationManager.DeviceInformationManagerObserver deviceInformationManagerObserver) {
        frankDevice.executeControlService("getDeviceInformation", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getDeviceInformation(correlationId, deviceInformationManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // The observer sees only these three codes as failures. Anything else, such as
                // 1009, appears only in the log as a warning.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        deviceInformationManagerObserver.onGetFrankDeviceInformationFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getDeviceInformation:Unhandled error code " + errorCode);
                        break;
                }
            }
        });

    }
}
