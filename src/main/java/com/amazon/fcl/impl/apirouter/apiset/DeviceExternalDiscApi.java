/*
 * Asks a FrankDevice, through its control service, to format the external disc identified by a
 * UUID. run passes the UUID and the caller's observer to the service's formatDisc call. onError
 * reports codes 1002, 1003 and 1012 as onFormatDiskFailed and only logs any other code.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

public class DeviceExternalDiscApi implements ExternalDiscApi {
    private static final String TAG = "FCL_DeviceExtDiscApi";

    @Override
    public void formatDisc(
        @NonNull final FrankDevice frankDevice,
        @NonNull final String correlationId,
        @NonNull final String discUuid,
        @NonNull final ExternalDiscManager.ExternalDiscManagerObserver externalDiscManagerObserver) {
        frankDevice.executeControlService("formatDisc", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.formatDisc(correlationId, discUuid, externalDiscManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The failure callback also carries discUuid, so an observer formatting
                        // several discs can tell which request failed.
                        externalDiscManagerObserver.onFormatDiskFailed(correlationId, discUuid, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "formatDisc:Unhandled error code " + errorCode);
                        break;
                }
            }

        });
    }
}
