/*
 * Serves extended device info reads by logging the request, fetching the FrankDevice's cloud proxy
 * and forwarding the observer to it; with no proxy it calls onGetExtendedFrankDeviceInfoFailed
 * with code 1009 and returns.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

/**
 * Component to handle get device info requests
 */
class CloudExtendedInfoGetApi implements ExtendedInfoGetApi {
    private static final String TAG = "FCL_CloudExtendedInfoGe";

    /**
     * The failure callback runs synchronously inside this call, before it returns.
     */
    @Override
    public void getDeviceInfo(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DeviceInfoManager.DeviceInfoManagerObserver observer
    ) {
        ALog.i(TAG,requestId+":getDeviceInfo:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":getDeviceInfo:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onGetExtendedFrankDeviceInfoFailed(requestId, 1009);
            return;
        }
        client.getDeviceInfo(requestId, observer);
    }
}
