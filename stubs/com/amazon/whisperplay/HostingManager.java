// Stand-in for the hosting part (WhisperPlay.hosting()) of the Amazon WhisperPlay discovery/RPC SDK
// (not served): hosts service objects in this process and publishes their endpoints.
package com.amazon.whisperplay;

import com.amazon.whisperplay.discovery.DiscoveryManager;
import com.amazon.whisperplay.hosting.ServiceListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Hosts service objects: each hosted object gets an endpoint that discovery reports and whose
 * clients call the object. An endpoint is addressed by its uuid and service id, so hosting again
 * under both replaces the earlier service. A hosted object that is a {@link ServiceListener} hears
 * when its hosting starts and stops.
 */
public final class HostingManager {

    private static final short DEFAULT_VERSION = 1;

    private final DiscoveryManager mDiscovery;
    private final Map<ServiceEndpoint, ServiceEndpoint> mHostedEndpoints = new HashMap<ServiceEndpoint, ServiceEndpoint>();

    HostingManager(final DiscoveryManager discovery) {
        mDiscovery = discovery;
    }

    /**
     * Hosts a service under a new uuid, version 1 and no extended info.
     *
     * @param serviceId the id discovery filters find the service by
     * @param serviceInterface the interface clients of the service use
     * @param service the object that serves the calls
     * @return the endpoint of the hosted service
     */
    public ServiceEndpoint startService(final String serviceId, final Class<?> serviceInterface,
            final Object service) {
        return startService(serviceId, serviceInterface, service, UUID.randomUUID().toString(), DEFAULT_VERSION,
                Collections.<String, String>emptyMap());
    }

    /**
     * Hosts a service.
     *
     * @param serviceId the id discovery filters find the service by
     * @param serviceInterface the interface clients of the service use
     * @param service the object that serves the calls
     * @param uuid the uuid of the device that hosts the service
     * @param version the version of the service
     * @param extendedInfo the values published about the service
     * @return the endpoint of the hosted service
     */
    public ServiceEndpoint startService(final String serviceId, final Class<?> serviceInterface,
            final Object service, final String uuid, final short version, final Map<String, String> extendedInfo) {
        final ServiceEndpoint endpoint = new ServiceEndpoint(uuid, serviceId, version,
                new ExtendedInfo(extendedInfo), serviceInterface, service);
        final ServiceEndpoint replaced;
        synchronized (mHostedEndpoints) {
            replaced = mHostedEndpoints.put(endpoint, endpoint);
        }
        if (replaced != null && replaced.getService() instanceof ServiceListener) {
            ((ServiceListener) replaced.getService()).serviceStopped();
        }
        mDiscovery.publish(endpoint);
        if (service instanceof ServiceListener) {
            ((ServiceListener) service).serviceStarted();
        }
        return endpoint;
    }

    /**
     * Stops hosting a service: discovery no longer reports it and calls of its clients fail. A
     * null or not hosted endpoint is ignored.
     */
    public void stopService(final ServiceEndpoint endpoint) {
        if (endpoint == null) {
            return;
        }
        final ServiceEndpoint removed;
        synchronized (mHostedEndpoints) {
            removed = mHostedEndpoints.remove(endpoint);
        }
        if (removed == null) {
            return;
        }
        mDiscovery.withdraw(removed);
        if (removed.getService() instanceof ServiceListener) {
            ((ServiceListener) removed.getService()).serviceStopped();
        }
    }

    /**
     * @return the hosted endpoint with the address of the given one, or null
     */
    ServiceEndpoint getHostedEndpoint(final ServiceEndpoint endpoint) {
        synchronized (mHostedEndpoints) {
            return mHostedEndpoints.get(endpoint);
        }
    }
}
