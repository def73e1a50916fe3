package com.amazon.fcl.impl.device;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;

import java.util.List;

/**
 * Represents a callback to be called by FrankDiscovery to report
 * discovery status
 *
 */
public interface DiscoveryCallback {
    /**
     * Called when available endpoints have reported their type(s)
     * @param caller Party or Connection identification.
     * @param availableServiceEndpoints available endpoints
     * @param discoveryPath The discovery path (i.e. Leadership) these services are coming from.
     */
    void servicesAvailable(@NonNull String caller,
            List<ServiceEndpointContainer> availableServiceEndpoints,
            @NonNull ServiceEndpointContainer.DiscoveryPath discoveryPath);

    /**
     * Called when systems are ready to be used
     * @param caller Party or Connection identification.
     */
    void onReady(@NonNull String caller);

    /**
     * Called when systems are not ready to be used
     * @param caller Party or Connection identification.
     */
    void onNotReady(@NonNull String caller);

    /**
     * Called when a cloud discovery refresh completes.
     *
     * @param caller Party or Connection identification.
     */
    void refreshComplete(@NonNull String caller);
}
