// Stand-in for com.amazon.whisperplay.LifecycleListener of the Amazon WhisperPlay discovery/RPC SDK
// (not served): told when WhisperPlay becomes ready or stops being ready.
package com.amazon.whisperplay;

/**
 * Listener of the WhisperPlay lifecycle, added through {@code WhisperPlay.lifecycle()}.
 */
public abstract class LifecycleListener {

    /**
     * WhisperPlay is ready: services can be hosted and discovered.
     */
    public abstract void onReady();

    /**
     * WhisperPlay is no longer ready.
     */
    public abstract void onNotReady();
}
