package com.amazon.franktvinput.pairing;

import com.amazon.fcl.FrankDeviceInfo;

/**
 * The registrant of this observer will receive event callbacks when the paired device comes online or goes offline.
 * The registrant of this observer should use the {@link IPairingManager#addDeviceConnectionObserver(IDeviceConnectionObserver)}
 * to be notified about changes from {@link IPairingManager}
 */
public interface IDeviceConnectionObserver {

    /**
     * Sent once for each loss report of the paired device, so it may arrive repeatedly.
     */
    void onPairedDeviceOffline(FrankDeviceInfo frankDeviceInfo);

    /**
     * FtiPairingManager does not deliver this to PairingNotificationObserver instances.
     */
    void onPairedDeviceOnline(FrankDeviceInfo frankDeviceInfo);
}
