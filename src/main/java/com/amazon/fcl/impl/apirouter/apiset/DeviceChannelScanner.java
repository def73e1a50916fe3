/*
 * Starts and cancels channel scans on a FrankDevice through its control service. doChannelScan
 * chooses between a full scan and a quick scan depending on whether predicted channels were
 * supplied, while cancelChannelScan sends a single cancel request. Both pass a
 * ControlServiceExecutor to executeControlService. Its run issues the service call, and its
 * onError maps codes 1002, 1003 and 1012 to the matching observer failure callback and logs any
 * other code.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.PredictedChannel;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

import java.util.List;

/**
 * Package-private, so only code in this package can create it.
 */
class DeviceChannelScanner implements ChannelScannerApi {
    private static final String TAG = "FCL_DeviceChannelScan";

    @Override
    public void cancelChannelScan(
        @NonNull final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @NonNull final ChannelScanner.ChannelScannerObserver channelScannerObserver) {
        frankDevice.executeControlService("cancelChannelScan", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.cancelChannelScan(correlationId, channelScannerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // A failed cancel is reported as onCancelChannelScanningFailed, which is separate
                // from the onChannelScanningFailed used for a failed start, so the observer can
                // tell the two apart.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        channelScannerObserver.onCancelChannelScanningFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "cancelChannelScan: Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    @Override
    public void doChannelScan(
        @NonNull final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @Nullable final List<PredictedChannel> predictedChannelList,
        @NonNull final ChannelScanner.ChannelScannerObserver channelScannerObserver) {
        frankDevice.executeControlService("doChannelScan", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // A null list selects a full scan. Any non-null list, even an empty one, selects
                // the quick scan and is passed through unchanged.
                if (predictedChannelList == null) {
                    return service.startChannelScan(correlationId, channelScannerObserver);
                } else {
                    return service.startQuickChannelScan(correlationId, predictedChannelList, channelScannerObserver);
                }
            }

            @Override
            public void onError(int errorCode) {
                // Full and quick scans report the same onChannelScanningFailed, so the callback
                // alone does not say which kind of scan failed.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        channelScannerObserver.onChannelScanningFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "doChannelScan:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
