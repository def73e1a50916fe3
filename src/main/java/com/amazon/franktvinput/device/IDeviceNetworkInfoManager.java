package com.amazon.franktvinput.device;

import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.annotation.NonNull;

/**
 * Provides thread safe storage for DeviceNetworkInfo
 * It provides thread safe methods for getting, and setting it and also allows
 * observers to subscribe to updates of the DeviceNetworkInfo object
 */
public interface IDeviceNetworkInfoManager {
    /**
     * Attaches observer to receive updates to device network information
     *
     * @param observer Observer to add
     */
    void addObserver(@NonNull Observer observer);

    /**
     * Gets the device network info
     *
     * @return gets the network information
     */
    DeviceNetworkInfo getDeviceNetworkInfo();

    /**
     * Removes observer such that it will not receive updates about device network information
     * regardless of the number of times added.
     *
     * @param observer Observer to be removed
     */
    void removeObserver(@NonNull Observer observer);

    /**
     * In DeviceNetworkInfoManager, onUpdate runs on the thread that stores the new information,
     * while its locks are held, and only when the version changes.
     */
    interface Observer {
        /**
         * Callback called on received device information
         *
         * @param deviceNetworkInfo Object to set. This cannot be null.
         */
        void onUpdate(@NonNull DeviceNetworkInfo deviceNetworkInfo);
    }
}
