package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * This class provides an empty reference implementation of the
 * DeviceDiscoveryObserver interface, so that API users don't have to provide
 * implementation for any part they are not interested in.
 */
@SuppressWarnings("EmptyMethod")
public abstract class SimpleDeviceDiscoveryObserver
        implements DeviceDiscoveryManager.DeviceDiscoveryObserver {
    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceDiscoveryStarted(@NonNull final String requestId) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceDiscovered(@NonNull final String requestId,
                                   @NonNull final FrankDeviceInfo  frankDeviceInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceLost(@NonNull final String requestId,
                             @NonNull final FrankDeviceInfo  frankDeviceInfo) {

    }
}
