// Stand-in for com.amazon.client.metrics.MetricsFactory of the Amazon client metrics service (part
// of the device OS, not served).
package com.amazon.client.metrics;

/**
 * Makes metric events and records them.
 */
public interface MetricsFactory {

    /**
     * @param program the program the event belongs to
     * @param source the event's source, e.g. a package name
     * @return a new, empty event
     */
    MetricEvent createMetricEvent(String program, String source);

    /**
     * @param program the program the event belongs to
     * @param source the event's source, e.g. a package name
     * @param type how the service treats the event
     * @return a new, empty event
     */
    MetricEvent createMetricEvent(String program, String source, MetricEventType type);

    /**
     * @param event the event to record
     */
    void record(MetricEvent event);
}
