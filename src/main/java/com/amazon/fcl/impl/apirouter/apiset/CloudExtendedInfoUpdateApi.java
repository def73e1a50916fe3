/*
 * Applies extended device info updates by logging the request and forwarding the key/value map and
 * observer to the FrankDevice's cloud proxy; with no proxy it reports failure with code 1009.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

import java.util.Map;

/**
 * Component to handle update device info requests
 */
class CloudExtendedInfoUpdateApi implements ExtendedInfoUpdateApi {
    private static final String TAG = "FCL_CloudExtInfoUpdate";

    /**
     * The failure passes back the same keyValues map so the observer can tell which update was
     * rejected.
     */
    @Override
    public void updateExtendedDeviceInfo(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final Map<String, String> keyValues,
            @NonNull final DeviceInfoManager.DeviceInfoManagerObserver observer
    ) {
        ALog.i(TAG,requestId+":updateExtendedDeviceInfo:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":updateExtendedDeviceInfo:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onUpdateExtendedFrankDeviceInfoFailed(requestId, keyValues, 1009);
            return;
        }
        // The proxy method taking the map is named updateDeviceInfo.
        client.updateDeviceInfo(requestId, keyValues, observer);
    }

}
