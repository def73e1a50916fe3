/*
 * Fails a channel-list request right away when no route exists. It reports NoRouteApiUtil's code
 * for ChannelListApi's declared route type to the observer.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteChannelListApi implements ChannelListApi {

    private static final String TAG = "FCL_NoRouteChannelList";

    @Override
    public void getChannelList(
            @NonNull String correlationId,
            @NonNull FrankDevice frankDevice,
            @NonNull ContentManager.ContentManagerObserver channelListObserver) {

        // The code depends on ChannelListApi's route type and on whether frankDevice is null.
        int errorCode = NoRouteApiUtil
                .getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);

        // The device is added to the log by string concatenation, so its toString output appears,
        // or "null" if it is null.
        ALog.w(TAG, correlationId + ":getChannelList:" + "FrankDevice=" +
                frankDevice + ":NoRouteFound:" + "errorCode=" + errorCode);

        channelListObserver.onChannelListReceiveFailed(correlationId, errorCode);
    }
}
