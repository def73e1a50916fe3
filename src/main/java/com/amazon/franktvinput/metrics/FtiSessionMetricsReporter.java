/*
 * Counts and timings for a TV-input session are sent to two metrics backends: a legacy
 * MetricsFactory that receives aggregating events, and a lazily built Minerva client that receives
 * long values. incrementCounter sends +1 to the legacy backend and the running total, kept in a
 * static map, to Minerva. A timer must be started by name before stopTimer is called. stopTimer
 * throws if the timer is missing, while tryStopTimer ignores it. The clients and both maps are
 * static and shared process-wide. shutdownMinervaClient drops the client and resets the running
 * totals, so counting starts again from 1.
 */
package com.amazon.franktvinput.metrics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricEventType;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;
import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.Predefined;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

/**
 * Metrics reporter class for Frank Tv Input Service Session
 */

public final class FtiSessionMetricsReporter {
    private static final String TAG = "FTI_MetricsReporter";

    private static final String METRICS_NAME = "FrankTvInputSession";

    /**
     * Fixed region, group and schema used for every Minerva event, so all events from this class
     * land in the same group and schema.
     */
    private static final String mMinervaRegion = "us-east-1";
    private static final String mMetricGroupId = "tmhtw2to";
    private static final String mSchemaId = "utg8/2/03330400";

    /**
     * Built on first use; shutdownMinervaClient sets it back to null, and the next upload builds a
     * new client.
     */
    private static AmazonMinerva mMinervaClient;
    /**
     * Running total per metric name since the last Minerva shutdown. Minerva receives this total,
     * not the increment.
     */
    private static final Map<String, Long> mCounters = new HashMap<>();
    /**
     * Start time in uptime milliseconds per timer name, so only one timer per name can run at a
     * time.
     */
    private static final Map<String, Long> mTimerMap = new HashMap<>();

    /**
     * Created once and never reset, unlike the Minerva client.
     */
    private static MetricsFactory mMetricsFactory;

    private FtiSessionMetricsReporter() {
        // Intentional blank
    }

    /**
     * Synchronized so that callers racing on first use do not each build a client.
     */
    private static synchronized AmazonMinerva getAmazonMinervaClientInstance(Context context) {
        if (mMinervaClient == null) {
            mMinervaClient = AmazonMinervaClientBuilder.standard(context)
                    .withRegion(mMinervaRegion)
                    .build();
        }
        return mMinervaClient;
    }

    /**
     * Each event carries platform, time zone and software version along with the single value
     * added by the caller.
     */
    private static MetricEvent getAmazonMinervaMetricEvent() {
        MetricEvent event = new MetricEvent(mMetricGroupId, mSchemaId);
        event.addPredefined(Predefined.PLATFORM);
        event.addPredefined(Predefined.TIME_ZONE);
        event.addPredefined(Predefined.SOFTWARE_VERSION);
        return event;
    }

    /**
     * Caches the factory from the application context, so the cached object keeps no shorter-lived
     * Context alive.
     */
    private static MetricsFactory getMetricsFactory(Context context) {
        if (mMetricsFactory == null) {
            mMetricsFactory = AndroidMetricsFactoryImpl
                    .getInstance(context.getApplicationContext());
        }
        return mMetricsFactory;
    }

    public static boolean hasTimer(String name) {
        return mTimerMap.containsKey(name);
    }

    /**
     * Adds one count to the specified metric
     * @param context
     * @param name metric name
     */
    public static void incrementCounter(Context context, String name) {
        // The legacy backend gets an increment of 1.0 to aggregate, while Minerva gets the
        // absolute running total.
        legacyUploadCounterMetric(context, name);
        uploadMinervaCounterMetric(context, name);
    }

    private static void legacyUploadCounterMetric(Context context, String name) {
        MetricsFactory factory = getMetricsFactory(context);
        if (factory == null) {
            Log.e(TAG, "MetricFactory is unavailable.");
            return;
        }

        com.amazon.client.metrics.MetricEvent metricEvent = factory.createMetricEvent(METRICS_NAME,
                context.getPackageName(), MetricEventType.AGGREGATING);
        if (metricEvent == null) {
            Log.e(TAG, "Metric event could not be created");
            return;
        }
        metricEvent.incrementCounter(name, 1.0);

        factory.record(metricEvent);
    }

    /**
     * Shuts down and releases the Minerva client and clears the counters.
     */
    public static void shutdownMinervaClient() {
        if (mMinervaClient != null) {
            mMinervaClient.shutdown();
            mMinervaClient = null;
            // The totals are cleared only when a client existed. If no client was ever built, the
            // counts carry on. Running timers are left untouched.
            mCounters.clear();
            Log.i(TAG, "Minerva client released");
        }
    }

    /**
     * Starts a timer for the supplied name
     * @param name metric name with timer value in milliseconds
     */
    public static void startTimer(String name) {
        // Strict variant: starting a timer that is already running is treated as a caller error.
        if (mTimerMap.containsKey(name)) {
            throw new IllegalStateException("Timer already running: " + name);
        }
        startTimerInner(name);
    }

    /**
     * Starts a timer for the supplied name
     * @param name metric name with timer value in milliseconds
     * @param requireFresh When set to True, the already started timer takes precedent
     */
    public static void startTimer(String name, boolean requireFresh) {
        // With requireFresh false, an existing start time is overwritten, which restarts the
        // timer.
        if (requireFresh && mTimerMap.containsKey(name)) {
            return;
        } else {
            startTimerInner(name);
        }
    }

    private static void startTimerInner(String name) {
        // uptimeMillis does not advance during deep sleep, so durations exclude time the device
        // slept.
        long now = SystemClock.uptimeMillis();
        mTimerMap.put(name, now);
    }

    /**
     * Stops a timer for the supplied name
     * @param context
     * @param name metric name with timer value in milliseconds
     */
    public static void stopTimer(Context context, String name) {
        if (!mTimerMap.containsKey(name)) {
            throw new InvalidParameterException("Stopped timer not found: " + name);
        }
        stopTimerInner(context, name);
    }

    private static void stopTimerInner(Context context, String name) {
        // The entry is removed before the duration check, so a rejected duration still ends the
        // timer and the name can be started again.
        long startTime = mTimerMap.remove(name);
        long duration = SystemClock.uptimeMillis() - startTime;
        // Durations of zero are dropped. For example, a start at 5000 and a stop at 5000 give 0,
        // which is logged but not uploaded.
        if (duration <= 0) {
            Log.e(TAG, String.format("Metrics (%s) duration is illegal (%d)", name, duration));
            return;
        }
        Log.i(TAG, "Reporting metric " + name);
        uploadTimerMetric(context, name, duration);
    }

    /**
     * Stops the timer for the supplied name if it is running
     * @param context
     * @param name metric name with timer value in milliseconds
     */
    public static void tryStopTimer(Context context, String name) {
        // Lenient counterpart of stopTimer for callers that may not have started the timer.
        if (!mTimerMap.containsKey(name)) {
            return;
        }
        stopTimerInner(context, name);
    }

    private static void uploadMinervaCounterMetric(Context context, String name) {
        // A name not yet seen starts at 0. Three calls for the same name therefore store and send
        // 1, 2 and 3.
        long countValue = 0;
        if (mCounters.containsKey(name)) {
            countValue = mCounters.get(name);
        }
        mCounters.put(name, ++countValue);
        AmazonMinerva client = getAmazonMinervaClientInstance(context);
        if (client == null) {
            Log.e(TAG, "Minerva is unavailable.");
            return;
        }

        MetricEvent metricEvent = getAmazonMinervaMetricEvent();
        if (metricEvent == null) {
            Log.e(TAG, "Minerva metric event could not be created");
            return;
        }
        // Sends the stored total, not 1.
        metricEvent.addLong(name, mCounters.get(name));
        client.record(metricEvent);
    }

    private static void uploadTimerMetric(Context context, String name, long duration) {
        MetricsFactory factory = getMetricsFactory(context);
        if (factory == null) {
            Log.e(TAG, "MetricFactory is unavailable.");
            return;
        }

        com.amazon.client.metrics.MetricEvent metricEvent = factory.createMetricEvent(METRICS_NAME,
                context.getPackageName(), MetricEventType.AGGREGATING);
        if (metricEvent == null) {
            Log.e(TAG, "Metric event could not be created");
            return;
        }
        // The legacy event records the duration as a timer. Minerva then gets the same
        // milliseconds as a long. If the factory or the legacy event is missing, the method
        // returns earlier and Minerva gets nothing either.
        metricEvent.addTimer(name, duration);
        factory.record(metricEvent);

        AmazonMinerva client = getAmazonMinervaClientInstance(context);
        if (client == null) {
            Log.e(TAG, "Minerva is unavailable.");
            return;
        }

        MetricEvent metricEvent2 = getAmazonMinervaMetricEvent();
        if (metricEvent2 == null) {
            Log.e(TAG, "Minerva metric event could not be created");
            return;
        }
        metricEvent2.addLong(name, duration);
        client.record(metricEvent2);
    }
}
