package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.annotation.NonNull;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;

/**
 * WhisperPlay implementation should implement this interface.
 *
 * <p>
 * This provides the following:
 * <ul>
 * <li>Notify {@link WhisperPlayProxy#startDeviceDiscovery(String)} caller that whisperplay was
 * available and ready to use after invoking {@link WhisperPlayProxy#startDeviceDiscovery(String)}.
 * <li>Notify {@link WhisperPlayProxy#startDeviceDiscovery(String)} caller that whisperplay was
 * either not available for now or failed to get initialized after invoking
 * {@link WhisperPlayProxy#startDeviceDiscovery(String)}.
 * <li>Notify callback registered via {@link WhisperPlayProxy#startDeviceDiscovery(String)} when
 * services are available.
 * <li>Provide utility methods to identify the difference in endpoints discovered.
 * </ul>
 */
public interface WhisperPlayProxy extends Closeable {

    /**
     * Get a collection of {@link ServiceEndpointContainer} that have been added between old and new collections.
     *
     * @param oldEndpoints the old endpoints
     * @param newEndpoints the new endpoints
     * @param path either local or cloud path
     * @return a list of added {@link ServiceEndpointContainer} with the given path
     */
    @NonNull
    List<ServiceEndpointContainer> addedEndpoints(@NonNull Collection<ServiceEndpointContainer> oldEndpoints,
                                                  @NonNull Collection<ServiceEndpointContainer> newEndpoints,
                                                  @NonNull ServiceEndpointContainer.DiscoveryPath path);

    /**
     * Get a collection of {@link ServiceEndpointContainer} that have been changed
     * (IPv4Address, deviceFriendlyName) between old and new collections.
     *
     * @param oldEndpoints the old endpoints
     * @param newEndpoints the new endpoints
     * @param path either local or cloud path
     * @return a list of changed {@link ServiceEndpointContainer} with the given path
     */
    @NonNull
    List<ServiceEndpointContainer> changedEndpoints(@NonNull Collection<ServiceEndpointContainer> oldEndpoints,
                                                    @NonNull Collection<ServiceEndpointContainer> newEndpoints,
                                                    @NonNull ServiceEndpointContainer.DiscoveryPath path);

    /**
     * Get a collection of {@link ServiceEndpointContainer} that have been removed between old and new collections.
     *
     * @param oldEndpoints the old endpoints
     * @param newEndpoints the new endpoints
     * @param path either local or cloud path
     * @return a list of removed {@link ServiceEndpointContainer} with the given path
     */
    @NonNull
    List<ServiceEndpointContainer> removedEndpoints(@NonNull Collection<ServiceEndpointContainer> oldEndpoints,
                                                    @NonNull Collection<ServiceEndpointContainer> newEndpoints,
                                                    @NonNull ServiceEndpointContainer.DiscoveryPath path);

    /**
     * Refresh the current list of {@link com.amazon.whisperplay.ServiceEndpoint}.
     */
    void refresh();

    /**
     * Start the device discovery process.
     *
     * @param correlationId the device discovery correlation ID
     */
    void startDeviceDiscovery(@NonNull String correlationId);

    /**
     * Stop the device discovery process.
     *
     * @param correlationId the device discovery correlation ID
     */
    void stopDeviceDiscovery(@NonNull String correlationId);
}
