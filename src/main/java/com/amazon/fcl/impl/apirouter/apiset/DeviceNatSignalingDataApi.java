/*
 * Sends a call's NAT signaling payload to a device. It hands FrankDevice.executeControlService an
 * executor whose run forwards the correlation id, call id, payload and observer to
 * ControlService.sendSignalingData and returns that call's int result. Error statuses arrive
 * through onError, where three specific codes become an observer failure callback and any other
 * code is only logged.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Device implementation of NatSignalingDataApi.
 */
class DeviceNatSignalingDataApi implements NatSignalingDataApi {

    /**
     * Log tag for the warning written when onError gets a status it does not map.
     */
    private static final String TAG = "FCL_DeviceNatSignlApi";

    @Override
    public void sendSignalingData(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String callId,
            @NonNull final String signalingData,
            @NonNull final NatManager.NatManagerObserver natManagerObserver) {
        frankDevice.executeControlService("sendSignalingData", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.sendSignalingData(correlationId, callId, signalingData, natManagerObserver);
            }

            @Override
            public void onError(int status) {
                // Only 1002, 1003 and 1012 reach onSignalingDataTransferFailed. For any other
                // status, the caller gets no failure callback from this class, only a warning
                // under TAG.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        natManagerObserver.onSignalingDataTransferFailed(correlationId, status);
                        break;
                    default:
                        ALog.w(TAG, "sendSignalingData:Unhandled error code " + status);
                }
            }
        });
    }
}
