// Stand-in for com.amazon.whisperplay.hosting.ServiceListener of the Amazon WhisperPlay discovery/RPC SDK
// (not served).
package com.amazon.whisperplay.hosting;

/**
 * Implemented by a hosted service object that wants to hear when its hosting starts and stops.
 */
public interface ServiceListener {

    /**
     * The service is hosted and can be discovered.
     */
    void serviceStarted();

    /**
     * The service is no longer hosted.
     */
    void serviceStopped();
}
