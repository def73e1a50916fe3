// Stand-in for com.amazon.client.metrics.MetricEventType of the Amazon client metrics service (part
// of the device OS, not served).
package com.amazon.client.metrics;

/**
 * How the metrics service treats an event.
 */
public enum MetricEventType {
    /** The service sums the event's values with those of earlier events of the same program. */
    AGGREGATING
}
