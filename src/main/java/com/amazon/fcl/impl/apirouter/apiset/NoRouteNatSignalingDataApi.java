/*
 * Fails a NAT signaling-data send for a device that has no route. The error code from
 * NoRouteApiUtil is logged at info level and then reported to the NAT observer.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

class NoRouteNatSignalingDataApi implements NatSignalingDataApi {

    private static final String TAG = "FCL_NoRouteNatSgnlApi";

    @Override
    public void sendSignalingData(
        @NonNull String requestId,
        @NonNull FrankDevice frankDevice,
        @NonNull String clientId,
        @NonNull String signalingData,
        @NonNull NatManager.NatManagerObserver natManagerObserver) {
        //noinspection MagicConstant
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // clientId and signalingData are neither logged nor forwarded.
        ALog.i(TAG, "" + requestId + ":sendSignalingData:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        natManagerObserver.onSignalingDataTransferFailed(requestId, errorCode);
    }
}
