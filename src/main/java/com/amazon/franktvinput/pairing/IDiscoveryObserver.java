package com.amazon.franktvinput.pairing;

import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;

/**
 * Only one is active at a time, set through IPairingManager.setActiveDiscoveryObserver. While it
 * is set, FtiPairingManager does not auto-pair.
 */
public interface IDiscoveryObserver {
    /**
     * Called when a frank device is discovered.
     *
     * @param frankDevice The discovered frank host.
     */
    void onDeviceDiscovered(@NonNull final String correlationId, @NonNull final FrankDeviceInfo frankDevice);

    /**
     * Called when a frank device is lost.
     *
     * @param frankDevice The lost frank host.
     */
    void onDeviceLost(@NonNull final String correlationId, @NonNull final FrankDeviceInfo frankDevice);
}
