package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * FrankDeviceService interface to interact with FrankDevices
 */
public interface DeviceDiscoveryManager {
    /**
     * Registers for onDeviceDiscovered, onDeviceDiscoveryStarted and onDeviceLost. Pair each call
     * with removeObserver using the same instance. onDeviceLost reports devices that had been
     * discovered earlier, so an observer added late may see a loss without ever having seen the
     * discovery.
     */
    void addObserver(@NonNull DeviceDiscoveryObserver observer);

    /**
     * Get the current list of discovered devices
     *
     * @return List of devices that were discovered through SSDP which may be online or offline
     */
    @NonNull List<FrankDeviceInfo> getDiscoveredDevices();

    /**
     * Gets the current list of all devices (online/offline, registered/unregistered).
     *
     * @return List of devices
     */
    @NonNull List<FrankDeviceInfo> getAllDevices();

    /**
     * Check if the given {@link FrankDeviceInfo} is corresponding to an online device.
     * In other words, if the device was discovered through SSDP and its CSL service was connected through binder
     *
     * @param deviceInfo {@link FrankDeviceInfo} to be checked online status for
     *
     * @return true if device is online, false otherwise
     */
    boolean isDeviceOnline(@NonNull FrankDeviceInfo deviceInfo);

    /**
     * Start discovering devices with the given Id and remove its network error caches
     *
     * @param deviceId the ID of the device to reconnect
     */
    void startDeviceRefresh(@NonNull String deviceId);

    /**
     * Stop discovering devices
     *
     * @param deviceId the ID of the device to disconnect
     */
    void stopDeviceRefresh(@NonNull String deviceId);

    /**
     * Removes an observer
     *
     * @param observer the observer to remove
     */
    void removeObserver(@NonNull DeviceDiscoveryObserver observer);

    // region Interface DeviceDiscoveryObserver

    /**
     * Observer for being informed about device discovered event.
     */
    interface DeviceDiscoveryObserver {

        /**
         * Called when a new device is discovered and its CSL service is connected through binder
         *
         * @param deviceId The UUID of the discovered device
         * @param deviceInfo The FrankDeviceInfo of the discovered device
         */
        void onDeviceDiscovered(@NonNull String deviceId, @NonNull FrankDeviceInfo deviceInfo);

        /**
         * Called when discovery of the given device has started
         *
         * @param deviceId UUID of the device
         */
        void onDeviceDiscoveryStarted(@NonNull String deviceId);

        /**
         *  The method will be called when a previously discovered
         *  device is no longer visible on the network
         *
         *  @param deviceId UUID of the device
         */
        void onDeviceLost(@NonNull String deviceId, @NonNull FrankDeviceInfo deviceInfo);
    }

    // endregion
}
