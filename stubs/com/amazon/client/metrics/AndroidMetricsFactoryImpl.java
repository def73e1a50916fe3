// Stand-in for com.amazon.client.metrics.AndroidMetricsFactoryImpl of the Amazon client metrics
// service (part of the device OS, not served). Recorded events go to the log; nothing is uploaded.
package com.amazon.client.metrics;

import android.content.Context;
import android.util.Log;

/**
 * The metrics factory of this device.
 */
public final class AndroidMetricsFactoryImpl implements MetricsFactory {

    private static final String TAG = "Metrics";
    private static final AndroidMetricsFactoryImpl INSTANCE = new AndroidMetricsFactoryImpl();

    private AndroidMetricsFactoryImpl() {
    }

    /**
     * @param context a context of the app
     * @return the factory
     */
    public static MetricsFactory getInstance(final Context context) {
        return INSTANCE;
    }

    @Override
    public MetricEvent createMetricEvent(final String program, final String source) {
        return new MetricEvent(program, source);
    }

    /**
     * Events go to the log one by one, so the type changes nothing here.
     */
    @Override
    public MetricEvent createMetricEvent(final String program, final String source,
            final MetricEventType type) {
        return new MetricEvent(program, source);
    }

    @Override
    public void record(final MetricEvent event) {
        Log.i(TAG, event.toString());
    }
}
