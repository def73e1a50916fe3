// Stand-in for com.amazon.whisperplay.WPNotReadyException of the Amazon WhisperPlay discovery/RPC SDK
// (not served).
package com.amazon.whisperplay;

/**
 * Thrown when WhisperPlay is used before it is ready. The in-process registry is ready from the
 * start, so it does not throw this.
 */
public class WPNotReadyException extends RuntimeException {

    /**
     * @param message what was attempted
     */
    public WPNotReadyException(final String message) {
        super(message);
    }
}
