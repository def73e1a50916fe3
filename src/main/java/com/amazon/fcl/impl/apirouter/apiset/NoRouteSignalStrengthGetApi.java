/*
 * Fails historical signal-strength requests for a device without a route. The error code is
 * computed and logged at info level with the device's stringified info, but the observer callback
 * takes only the request and recording ids.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteSignalStrengthGetApi implements SignalStrengthGetApi {

    private static final String TAG = "FCL_NoRouteSignlGetApi";

    @Override
    public void getHistoricalSignalStrength(@NonNull final String requestId,
                                            @NonNull final FrankDevice device,
                                            @NonNull final String recordingId,
                                            @NonNull final SignalStrengthManager.SignalStrengthManagerObserver signalStrengthManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":getHistoricalSignalStrength:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        // The observer learns of the failure without any code, so the no-route reason is visible
        // only in this class's log line.
        signalStrengthManagerObserver.onGetHistoricalWeakSignalFailed(requestId, recordingId);
    }
}
