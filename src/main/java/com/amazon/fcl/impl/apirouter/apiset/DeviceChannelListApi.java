/*
 * Fetches the channel list from a FrankDevice over its control service, using the run/onError
 * executor pattern shared by the device APIs in this package. run makes the service call with the
 * caller's observer, and onError reports three known codes to that observer and logs the rest.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

public class DeviceChannelListApi implements ChannelListApi {
    private static final String TAG = "FCL_DeviceChannelList";

    @Override
    public void getChannelList(@NonNull final String correlationId, @NonNull final FrankDevice frankDevice, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        frankDevice.executeControlService("getChannelList", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getChannelList(correlationId, contentManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // Only 1002, 1003 and 1012 produce onChannelListReceiveFailed. Other codes leave a
                // warning in the log, and the observer gets no failure callback from here.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        contentManagerObserver.onChannelListReceiveFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getChannelList:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
