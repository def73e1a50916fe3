// Stand-in for com.amazon.whisperplay.WhisperPlay of the Amazon WhisperPlay discovery/RPC SDK (not served):
// entry point of a small in-process replacement, whose services are hosted and found on this machine.
package com.amazon.whisperplay;

import com.amazon.whisperplay.discovery.DiscoveryManager;

/**
 * Entry point to the in-process WhisperPlay registry: discovery, hosting and lifecycle.
 */
public final class WhisperPlay {

    private static final DiscoveryManager DISCOVERY = new DiscoveryManager();
    private static final HostingManager HOSTING = new HostingManager(DISCOVERY);
    private static final LifecycleManager LIFECYCLE = new LifecycleManager();

    private WhisperPlay() {
    }

    /**
     * @return the discovery of hosted service endpoints
     */
    public static DiscoveryManager discovery() {
        return DISCOVERY;
    }

    /**
     * @return the hosting of services
     */
    public static HostingManager hosting() {
        return HOSTING;
    }

    /**
     * @return the lifecycle of the WhisperPlay service
     */
    public static LifecycleManager lifecycle() {
        return LIFECYCLE;
    }
}
