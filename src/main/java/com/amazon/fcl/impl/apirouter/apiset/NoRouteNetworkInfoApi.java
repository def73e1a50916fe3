/*
 * Fails a network-information request for a device that has no route, reporting the NoRouteApiUtil
 * error code to the observer before logging a warning.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteNetworkInfoApi implements NetworkInfoApi {

    private static final String TAG = "FCL_NoRouteNwrkInfo";

    /**
     * These parameters carry no null annotations, yet deviceConfigObserver and frankDevice are
     * dereferenced, so null for either throws NullPointerException.
     */
    @Override
    public void getNetworkInformation(String requestId, FrankDevice frankDevice, DeviceConfigManager.DeviceConfigManagerObserver deviceConfigObserver) {
        //noinspection MagicConstant
        final int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        deviceConfigObserver.onNetworkInformationUpdateReceiveFailed(requestId, errorReason);
        ALog.w(TAG, "" + requestId + ":getNetworkInformation:NoRouteFound:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
    }
}
