package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

/**
 * Cloud Route version for channel list operations.
 */
public class CloudChannelListApi implements ChannelListApi {
    private static final String TAG = "FCL_CloudChannelList";

    /**
     * Sends a request to the cloud to get the channel list.  The channel list will be provided
     * through the observer callback if it is successful.
     * @param frankDevice The Frank Device that will be managing the channel list.
     * @param observer {@link ContentManager.ContentManagerObserver} object to receive result of getting the list.
     */
    @Override
    public void getChannelList(
            @Nullable final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        // requestId may be null here; string concatenation then logs the text "null".
        ALog.i(TAG,requestId+":getChannelList:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        // getCloudClient() may return null; the failure then goes straight to the observer with
        // code 1009 and nothing is sent to the cloud.
        if (client == null) {
            ALog.e(TAG,requestId+"getChannelList:FrankCloudClientProxy=null");
            observer.onChannelListReceiveFailed(requestId, 1009);
            return;
        }
        // From here on, any success or failure callback comes from the cloud client, not this
        // class.
        client.getChannelList(requestId, observer);
    }
}
