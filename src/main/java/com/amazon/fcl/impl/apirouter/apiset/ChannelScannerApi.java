/*
 * Declares the device-routed operations for starting and cancelling a channel scan on a
 * FrankDevice; both return nothing and report outcomes through a ChannelScannerObserver.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.PredictedChannel;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;

/**
 * Routing API for channel scanner.
 */
public interface ChannelScannerApi {
    /**
     * Interface fields are implicitly public static final, so every implementation shares this
     * device-only route type.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /* FCL Request APIs */
    void doChannelScan(
            @Nullable final String requestId,
            @NonNull final FrankDevice frankDevice,
            @Nullable final List<PredictedChannel> predictedChannels,
            @NonNull final ChannelScanner.ChannelScannerObserver observer
    );

    /**
     * Unlike doChannelScan, requestId is annotated non-null here.
     */
    void cancelChannelScan(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ChannelScanner.ChannelScannerObserver observer
    );
}
