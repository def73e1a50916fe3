// Stand-in for com.amazon.client.metrics.MetricEvent of the Amazon client metrics service (part of
// the device OS, not served).
package com.amazon.client.metrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A metric event: counters and data points of one program and source.
 */
public class MetricEvent {

    private final String mProgram;
    private final String mSource;
    private final Map<String, Double> mCounters = new LinkedHashMap<>();
    private final List<DataPoint> mDataPoints = new ArrayList<>();
    private final Map<String, Long> mTimers = new LinkedHashMap<>();

    /**
     * @param program the program the event belongs to
     * @param source the event's source
     */
    public MetricEvent(final String program, final String source) {
        mProgram = program;
        mSource = source;
    }

    /**
     * Adds to a counter, starting it at 0 if it is new.
     *
     * @param name the counter's name
     * @param value the amount to add
     */
    public void addCounter(final String name, final double value) {
        Double current = mCounters.get(name);
        mCounters.put(name, (current == null ? 0 : current) + value);
    }

    /**
     * Adds to a counter, starting it at 0 if it is new.
     *
     * @param name the counter's name
     * @param value the amount to add
     */
    public void incrementCounter(final String name, final double value) {
        addCounter(name, value);
    }

    /**
     * Sets a timer.
     *
     * @param name the timer's name
     * @param milliseconds the time measured
     */
    public void addTimer(final String name, final long milliseconds) {
        mTimers.put(name, milliseconds);
    }

    /**
     * @param dataPoint the data point to add
     * @throws MetricsException if the data point has no name
     */
    public void addDataPoint(final DataPoint dataPoint) throws MetricsException {
        if (dataPoint.getName() == null || dataPoint.getName().isEmpty()) {
            throw new MetricsException("Data point has no name");
        }
        mDataPoints.add(dataPoint);
    }

    @Override
    public String toString() {
        return mProgram + "/" + mSource + " counters=" + mCounters + " dataPoints=" + mDataPoints
                + " timers=" + mTimers;
    }
}
