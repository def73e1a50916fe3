/*
 * Gets the historical signal strength for one channel from the device. It wraps
 * ControlService.getHistoricalSignalStrength in an executor for FrankDevice.executeControlService.
 * Codes 1002, 1003 and 1012 are reported to the SignalStrengthManagerObserver that is also given
 * to the service, and other codes are only logged.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Implementation of signal strength get api calls
 */
public class DeviceSignalStrengthGetApi implements SignalStrengthGetApi {

    private static final String TAG = "FCL_DeviceSignlGetApi";

    @Override
    public void getHistoricalSignalStrength(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String channelId,
            @NonNull final SignalStrengthManager.SignalStrengthManagerObserver signalStrengthManagerObserver) {
        // The result of executeControlService is dropped, so the observer is the only place the
        // outcome is reported.
        frankDevice.executeControlService("getHistoricalSignalStrength", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                return controlService.getHistoricalSignalStrength(correlationId, channelId, signalStrengthManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // This failure callback takes only the correlation id and channel id, so
                        // the observer is not told which of the three codes happened.
                        signalStrengthManagerObserver.onGetHistoricalWeakSignalFailed(correlationId, channelId);
                        break;
                    default:
                        ALog.w(TAG, "getHistoricalSignalStrength:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
