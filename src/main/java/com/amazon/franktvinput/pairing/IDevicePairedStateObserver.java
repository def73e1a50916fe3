package com.amazon.franktvinput.pairing;

import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * The registrant of this observer will receive event callbacks when the paired device state changes, e.g. paired or
 * unpaired.
 * The registrant of this observer should use the {@link IPairingManager#addDevicePairedStateObserver(IDevicePairedStateObserver)}
 * to be notified about changes from {@link IPairingManager}
 */
public interface IDevicePairedStateObserver {

    /**
     * Sent after the device is selected and after the pairing broadcast.
     */
    public void onDevicePaired(@NonNull FrankDeviceInfo frankDevice, boolean isAutoPaired);

    /**
     * In FtiPairingManager, isAutoPaired false means the user unpaired and the device was
     * blacklisted.
     */
    public void onDeviceUnpaired(@Nullable FrankDeviceInfo frankDevice, boolean isAutoPaired);
}
