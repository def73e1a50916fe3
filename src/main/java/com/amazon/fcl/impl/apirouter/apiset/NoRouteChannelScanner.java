/*
 * Answers channel scan and scan-cancel requests for a device that has no route by failing them at
 * once. Each method asks NoRouteApiUtil for an error code, based on API_ROUTE_TYPE and the device.
 * It logs that code at warning level with the request id and passes it to the observer's failure
 * callback synchronously, so no scan ever starts.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.PredictedChannel;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;

class NoRouteChannelScanner implements ChannelScannerApi {
    private static final String TAG = "FCL_NoRouteChannelScan";

    @Override
    public void doChannelScan(@NonNull String requestId, @NonNull FrankDevice frankDevice, @Nullable List<PredictedChannel> predictedChannels,
                              @NonNull ChannelScanner.ChannelScannerObserver callback) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.w(TAG, "" + requestId + ":doChannelScan:NoRouteFound:errorCode=" + errorReason);
        // predictedChannels is ignored; only the request id and the error code reach the observer.
        callback.onChannelScanningFailed(requestId, errorReason);
    }

    @Override
    public void cancelChannelScan(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull ChannelScanner.ChannelScannerObserver callback) {
        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.w(TAG, "" + requestId + ":cancelChannelScan:NoRouteFound:errorCode=" + errorReason);
        // Cancelling uses the cancel-specific failure callback, so the observer can tell a failed
        // cancel from a failed scan even though the error code comes from the same lookup.
        callback.onCancelChannelScanningFailed(requestId, errorReason);
    }
}
