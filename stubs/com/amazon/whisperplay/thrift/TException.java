// Stand-in for com.amazon.whisperplay.thrift.TException of the Amazon WhisperPlay discovery/RPC SDK
// (not served): the failure of a remote call or of creating a client.
package com.amazon.whisperplay.thrift;

/**
 * Thrown when a WhisperPlay client cannot be created or a call through it fails.
 */
public class TException extends Exception {

    /**
     * @param message what failed
     */
    public TException(final String message) {
        super(message);
    }

    /**
     * @param message what failed
     * @param cause the failure behind it
     */
    public TException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
