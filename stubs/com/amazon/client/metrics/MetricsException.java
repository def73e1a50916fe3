// Stand-in for com.amazon.client.metrics.MetricsException of the Amazon client metrics service (part
// of the device OS, not served).
package com.amazon.client.metrics;

/**
 * Thrown when a metric event refuses a value.
 */
public class MetricsException extends Exception {

    /**
     * @param message why the value was refused
     */
    public MetricsException(final String message) {
        super(message);
    }
}
