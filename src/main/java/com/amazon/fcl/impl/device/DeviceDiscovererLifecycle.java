package com.amazon.fcl.impl.device;

import com.amazon.fcl.annotation.NonNull;

/**
 * Interface for start and stop discovery.
 */
public interface DeviceDiscovererLifecycle {
    /**
     * Start device discovery for connected devices to this device.
     *
     * @param correlationId Unique identifier for each method call.
     */
    void startDeviceDiscovery(@NonNull final String correlationId);

    /**
     * Stop device discovery for connected devices to this device.
     *
     * @param correlationId Unique identifier for each method call.
     */
    void stopDeviceDiscovery(@NonNull final String correlationId);
}
