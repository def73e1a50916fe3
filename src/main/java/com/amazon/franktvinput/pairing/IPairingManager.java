package com.amazon.franktvinput.pairing;

import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;

/**
 * Manages device pairing, tracks which devices are dsicovered, observes device pairing state, and blacklists/whitelists devices
 */
public interface IPairingManager {

    /**
     * Adds a weak reference to a {@link IDeviceConnectionObserver} which will be notified when the paired device comes
     * online or goes offline.
     */
    void addDeviceConnectionObserver(@NonNull IDeviceConnectionObserver observer);

    /**
     * Adds a weak reference to a {@link IDevicePairedStateObserver} which will be notified when the paired device state
     * changes, e.g. paired or unpaired.
     */
    void addDevicePairedStateObserver(@NonNull IDevicePairedStateObserver observer);

    /**
     * Clear all paired devices from frank and from device settings.
     */
    void clearAllPairedDevices();

    /**
     * Clear a paired devices information from frank and local persisted storage.
     */
    void clearPairedDevice(@NonNull final FrankDeviceInfo frankDevice);

    /**
     * Gets a list of discovered devices.
     *
     * @return list of frank devices discovered by frank service.
     */
    @NonNull
    List<FrankDeviceInfo> getDiscoveredDevices();

    /**
     * Gets the name of last paired device.
     *
     * @return name of device set. Or {@code null} if lastPairedDevice is not set.
     */
    @Nullable
    String getLastPairedDeviceName();

    /**
     * Gets the paired device.
     *
     * @return {@link FrankDeviceInfo} if the device pair is set. Or {@code null} otherwise.
     */
    @Nullable
    FrankDeviceInfo getPairedDevice();

    /**
     * In FtiPairingManager this is answered from the pairing database, not from the selected
     * device.
     */
    boolean hasUserPairedADevice();

    boolean isPairedDeviceOnline();

    /**
     * Returns false and changes nothing when any device is already paired.
     */
    boolean pairDevice(String correlationId, @NonNull final FrankDeviceInfo frankDevice, boolean isAutoPaired);

    /**
     * Removes at most one registration, matched by identity.
     */
    void removeDeviceConnectionObserver(@NonNull IDeviceConnectionObserver observer);

    void removeDevicePairedStateObserver(@NonNull IDevicePairedStateObserver observer);

    /**
     * Null clears the active observer. A non-null observer is held only weakly.
     */
    void setActiveDiscoveryObserver(@Nullable IDiscoveryObserver observer);

    /**
     * isAutoPaired false blacklists the device. Returns false when the device is not the paired
     * one.
     */
    boolean unpairDevice(String correlationId, @NonNull final FrankDeviceInfo frankDevice, boolean isAutoPaired);
}
