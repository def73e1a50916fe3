/*
 * Static utility that records counter and latency metrics through the metrics factory under
 * METRICS_NAME, using the package name as the source. Latency works in two steps. Nine maps, one
 * per operation kind, hold start times keyed by correlation or rule ID. A create method stamps the
 * start with SystemClock.elapsedRealtime(). The matching upload method later computes the elapsed
 * milliseconds, removes the entry and records the value if it is positive. A remove method, where
 * one exists, drops the start without recording anything. Create must run before upload with the
 * same ID, or the upload does nothing.
 */
package com.amazon.franktvinput.metrics;

import android.content.Context;
import android.os.SystemClock;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricEventType;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.fcl.ALog;

import java.util.HashMap;

public final class FtiMetricsReporter {
    private static final String TAG = "FTI_MetricsReporter";

    /**
     * The static maps live as long as the process, and each entry stays until its upload or remove
     * call consumes it.
     */
    private static HashMap<String, Long> mScheduleSeriesCorIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mScheduleProgramCorIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mCancelSeriesRuleIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mCancelProgramRuleIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mCancelRecordingRuleIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mSoftRemoveSingleRecCorIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mBulkSoftRemoveRecsCorIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mHardRemoveSingleRecCorIdTimestampMap = new HashMap<>();

    private static HashMap<String, Long> mBulkHardRemoveRecsCorIdTimestampMap = new HashMap<>();

    /**
     * Publically accessible name of the FTI metrics
     */
    public static final String METRICS_NAME = "FrankTvInput";

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private FtiMetricsReporter() {}


    /**
     * Stores the start time for a bulk hard remove. elapsedRealtime counts milliseconds since
     * boot, including deep sleep, so later wall-clock changes do not skew the result. Calling this
     * again with the same ID replaces the earlier start, so latency is measured from the last
     * call.
     */
    public static void createTimeElapseMetricForBulkHardRemove(String corId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mBulkHardRemoveRecsCorIdTimestampMap.put(corId, timestamp);
    }

    /**
     * Same as the bulk hard remove stamp, but for bulk soft removes; a repeated ID overwrites the
     * start.
     */
    public static void createTimeElapseMetricForBulkSoftRemove(String corId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mBulkSoftRemoveRecsCorIdTimestampMap.put(corId, timestamp);
    }

    /**
     * Stamps the start for a program cancel, keyed by rule ID rather than correlation ID.
     */
    public static void createTimeElapseMetricForCancelProgram(String ruleId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mCancelProgramRuleIdTimestampMap.put(ruleId, timestamp);
    }

    /**
     * Stamps the start for a recording cancel, keyed by rule ID.
     */
    public static void createTimeElapseMetricForCancelRecording(String ruleId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mCancelRecordingRuleIdTimestampMap.put(ruleId, timestamp);
    }

    /**
     * Stamps the start for a series cancel, keyed by rule ID.
     */
    public static void createTimeElapseMetricForCancelSeries(String ruleId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mCancelSeriesRuleIdTimestampMap.put(ruleId, timestamp);
    }

    /**
     * Stamps the start for a single-recording hard remove.
     */
    public static void createTimeElapseMetricForHardRemove(String corId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mHardRemoveSingleRecCorIdTimestampMap.put(corId, timestamp);
    }

    /**
     * Stamps the start for scheduling a program.
     */
    public static void createTimeElapseMetricForScheduleProgram(String corId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mScheduleProgramCorIdTimestampMap.put(corId, timestamp);
    }

    /**
     * Stamps the start for scheduling a series.
     */
    public static void createTimeElapseMetricForScheduleSeries(String corId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mScheduleSeriesCorIdTimestampMap.put(corId, timestamp);
    }

    /**
     * Stamps the start for a single-recording soft remove.
     */
    public static void createTimeElapseMetricForSoftRemove(String corId) {
        Long timestamp = SystemClock.elapsedRealtime();
        mSoftRemoveSingleRecCorIdTimestampMap.put(corId, timestamp);
    }

    /**
     * Log a counter metric, using this package name as the event source.
     *
     * @param context The current application context
     * @param counterName The name of the counter
     *
     */
    public static void logCounterMetric(final Context context, final String counterName) {
        // The factory is fetched from the application context on each call, and each call builds
        // and records a fresh aggregating event with a count of 1.0.
        final MetricsFactory metricsFactory = AndroidMetricsFactoryImpl.getInstance(context.getApplicationContext());
        final MetricEvent metricEvent = metricsFactory.createMetricEvent(
                METRICS_NAME,
                context.getPackageName(),
                MetricEventType.AGGREGATING);
        metricEvent.addCounter(counterName, 1.0);
        metricsFactory.record(metricEvent);
    }

    /**
     * Log a counter metric for a tuner, using this package name as the event source.
     * Nothing is logged when the tuner ID is 0.
     *
     * @param context   The current application context
     * @param counterName The name of the counter
     * @param tunerID   The associated tuner ID, if any.
     */
    public static void logCounterMetric(final Context context, final String counterName, final int tunerID) {
        // Besides zero being skipped, the tuner ID is appended to the counter name. For example,
        // counterName "x" with tunerID 2 records "x_tuner_2", and a negative ID such as -1 gives
        // "x_tuner_-1".
        if (tunerID != 0) {
            final MetricsFactory metricsFactory = AndroidMetricsFactoryImpl.getInstance(context.getApplicationContext());
            final MetricEvent metricEvent = metricsFactory.createMetricEvent(
                    METRICS_NAME,
                    context.getPackageName(),
                    MetricEventType.AGGREGATING);

            metricEvent.addCounter(counterName + "_tuner_" + tunerID, 1.0);
            metricsFactory.record(metricEvent);
        }
    }

    private static void logTimeElapseMetric(
            final Context context,
            final String counterName,
            final long elapseTimestamp
    ) {
        // Builds the same kind of event as logCounterMetric but adds the elapsed milliseconds as
        // the counter value instead of 1.0. For example, 250 ms adds 250.0.
        final MetricsFactory metricsFactory = AndroidMetricsFactoryImpl.getInstance(context.getApplicationContext());
        final MetricEvent metricEvent = metricsFactory.createMetricEvent(
                METRICS_NAME,
                context.getPackageName(),
                MetricEventType.AGGREGATING);
        metricEvent.addCounter(counterName, elapseTimestamp);
        metricsFactory.record(metricEvent);
    }

    /**
     * Drops the pending start so no latency is ever reported for this ID. HashMap.remove on an
     * absent key already does nothing, so the containsKey check does not change the outcome.
     */
    public static void removeTimeElapseMetricForBulkHardRemove(String corId) {
        if (mBulkHardRemoveRecsCorIdTimestampMap.containsKey(corId)) {
            mBulkHardRemoveRecsCorIdTimestampMap.remove(corId);
        }
    }

    /**
     * Discards the bulk soft remove start without recording it; an unknown ID has no effect.
     */
    public static void removeTimeElapseMetricForBulkSoftRemove(String corId) {
        if (mBulkSoftRemoveRecsCorIdTimestampMap.containsKey(corId)) {
            mBulkSoftRemoveRecsCorIdTimestampMap.remove(corId);
        }
    }

    /**
     * Discards the single hard remove start without recording it.
     */
    public static void removeTimeElapseMetricForHardRemove(String corId) {
        if (mHardRemoveSingleRecCorIdTimestampMap.containsKey(corId)) {
            mHardRemoveSingleRecCorIdTimestampMap.remove(corId);
        }
    }

    /**
     * Discards the program schedule start without recording it.
     */
    public static void removeTimeElapseMetricForScheduleProgram(String corId) {
        if (mScheduleProgramCorIdTimestampMap.containsKey(corId)) {
            mScheduleProgramCorIdTimestampMap.remove(corId);
        }
    }

    /**
     * Discards the series schedule start without recording it.
     */
    public static void removeTimeElapseMetricForScheduleSeries(String corId) {
        if (mScheduleSeriesCorIdTimestampMap.containsKey(corId)) {
            mScheduleSeriesCorIdTimestampMap.remove(corId);
        }
    }

    /**
     * Discards the single soft remove start without recording it.
     */
    public static void removeTimeElapseMetricForSoftRemove(String corId) {
        if (mSoftRemoveSingleRecCorIdTimestampMap.containsKey(corId)) {
            mSoftRemoveSingleRecCorIdTimestampMap.remove(corId);
        }
    }

    public static void uploadTimeElapseMetricForBulkHardRemove(
            final Context context,
            final String counterName,
            final String corId
    ) {
        // An ID that was never stamped, or was already uploaded or removed, produces no metric and
        // no log line.
        if (mBulkHardRemoveRecsCorIdTimestampMap.containsKey(corId)) {
            long currTimestamp = SystemClock.elapsedRealtime();
            long startTimestamp = mBulkHardRemoveRecsCorIdTimestampMap.get(corId);
            // Example: a start of 10,000 ms and a current time of 10,250 ms give 250, which is
            // recorded.
            long elapseTimestamp = currTimestamp - startTimestamp;

            // Clean out object reference
            mBulkHardRemoveRecsCorIdTimestampMap.remove(corId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                ALog.i(TAG, "Upload time elapse for bulk hard remove: " + elapseTimestamp +
                        " millis");
                logTimeElapseMetric(context, counterName, elapseTimestamp);
            } else {
                // An elapsed value of 0, such as a create and an upload in the same millisecond,
                // lands here. Because the entry was removed before this check, a bad reading still
                // frees it and the ID cannot be uploaded twice.
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForBulkSoftRemove(
            final Context context,
            final String counterName,
            final String corId
    ) {
        // Same flow as bulk hard remove: read the start, subtract it from now, remove the entry,
        // and record the result only if it is positive.
        if (mBulkSoftRemoveRecsCorIdTimestampMap.containsKey(corId)) {
            long currTimestamp = SystemClock.elapsedRealtime();
            long startTimestamp = mBulkSoftRemoveRecsCorIdTimestampMap.get(corId);
            long elapseTimestamp = currTimestamp - startTimestamp;

            // Clean out object reference
            mBulkSoftRemoveRecsCorIdTimestampMap.remove(corId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                ALog.i(TAG, "Upload time elapse for bulk soft remove: " + elapseTimestamp +
                        " millis");
                logTimeElapseMetric(context, counterName, elapseTimestamp);
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForCancelProgram(
            final Context context,
            final String counterName,
            final String ruleId
    ) {
        // The rule ID selects the start stamped by createTimeElapseMetricForCancelProgram; a
        // missing ID is skipped silently.
        if (mCancelProgramRuleIdTimestampMap.containsKey(ruleId)) {
            long startTimestamp = mCancelProgramRuleIdTimestampMap.get(ruleId);
            long elapseTimestamp = SystemClock.elapsedRealtime() - startTimestamp;

            // Clean out object reference
            mCancelProgramRuleIdTimestampMap.remove(ruleId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                // Here the metric is recorded before the info log, which leaves the recorded value
                // the same.
                logTimeElapseMetric(context, counterName, elapseTimestamp);
                ALog.i(TAG, "Upload time elapse for cancel program: " + elapseTimestamp + " millis");
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForCancelRecording(
            final Context context,
            final String counterName,
            final String ruleId
    ) {
        // Reads and consumes the recording cancel start for this rule ID, with the same
        // positive-only rule.
        if (mCancelRecordingRuleIdTimestampMap.containsKey(ruleId)) {
            long startTimestamp = mCancelRecordingRuleIdTimestampMap.get(ruleId);
            long elapseTimestamp = SystemClock.elapsedRealtime() - startTimestamp;

            // Clean out object reference
            mCancelRecordingRuleIdTimestampMap.remove(ruleId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                logTimeElapseMetric(context, counterName, elapseTimestamp);
                ALog.i(TAG, "Upload time elapse for cancel recording: " + elapseTimestamp + " millis");
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForCancelSeries(
            final Context context,
            final String counterName,
            final String ruleId
    ) {
        // Reads and consumes the series cancel start for this rule ID, with the same positive-only
        // rule.
        if (mCancelSeriesRuleIdTimestampMap.containsKey(ruleId)) {
            long startTimestamp = mCancelSeriesRuleIdTimestampMap.get(ruleId);
            long elapseTimestamp = SystemClock.elapsedRealtime() - startTimestamp;

            // Clean out object reference
            mCancelSeriesRuleIdTimestampMap.remove(ruleId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                logTimeElapseMetric(context, counterName, elapseTimestamp);
                ALog.i(TAG, "Upload time elapse for cancel series: " + elapseTimestamp + " millis");
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForHardRemove(
            final Context context,
            final String counterName,
            final String corId
    ) {
        // Measures from the start stamped by createTimeElapseMetricForHardRemove; each ID yields
        // at most one metric.
        if (mHardRemoveSingleRecCorIdTimestampMap.containsKey(corId)) {
            long currTimestamp = SystemClock.elapsedRealtime();
            long startTimestamp = mHardRemoveSingleRecCorIdTimestampMap.get(corId);
            long elapseTimestamp = currTimestamp - startTimestamp;

            // Clean out object reference
            mHardRemoveSingleRecCorIdTimestampMap.remove(corId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                ALog.i(TAG, "Upload time elapse for hard remove: " + elapseTimestamp + " millis");
                logTimeElapseMetric(context, counterName, elapseTimestamp);
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForScheduleProgram(
            final Context context,
            final String counterName,
            final String corId
    ) {
        // Measures from the start stamped by createTimeElapseMetricForScheduleProgram; the entry
        // is consumed whether or not the value is positive.
        if (mScheduleProgramCorIdTimestampMap.containsKey(corId)) {
            long currTimestamp = SystemClock.elapsedRealtime();
            long startTimestamp = mScheduleProgramCorIdTimestampMap.get(corId);
            long elapseTimestamp = currTimestamp - startTimestamp;

            // Clean out object reference
            mScheduleProgramCorIdTimestampMap.remove(corId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                ALog.i(TAG, "Upload time elapse for schedule program: " + elapseTimestamp + " millis");
                logTimeElapseMetric(context, counterName, elapseTimestamp);
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForScheduleSeries(
            final Context context,
            final String counterName,
            final String corId
    ) {
        // Measures from the start stamped by createTimeElapseMetricForScheduleSeries; an unknown
        // ID does nothing.
        if (mScheduleSeriesCorIdTimestampMap.containsKey(corId)) {
            long currTimestamp = SystemClock.elapsedRealtime();
            long startTimestamp = mScheduleSeriesCorIdTimestampMap.get(corId);
            long elapseTimestamp = currTimestamp - startTimestamp;

            // Clean out object reference
            mScheduleSeriesCorIdTimestampMap.remove(corId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                ALog.i(TAG, "Upload time elapse for schedule series: " + elapseTimestamp + " millis");
                logTimeElapseMetric(context, counterName, elapseTimestamp);
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }

    public static void uploadTimeElapseMetricForSoftRemove(
            final Context context,
            final String counterName,
            final String corId
    ) {
        // Measures from the start stamped by createTimeElapseMetricForSoftRemove; each ID yields
        // at most one metric, and only if elapsed exceeds zero.
        if (mSoftRemoveSingleRecCorIdTimestampMap.containsKey(corId)) {
            long currTimestamp = SystemClock.elapsedRealtime();
            long startTimestamp = mSoftRemoveSingleRecCorIdTimestampMap.get(corId);
            long elapseTimestamp = currTimestamp - startTimestamp;

            // Clean out object reference
            mSoftRemoveSingleRecCorIdTimestampMap.remove(corId);

            // Log metric to be uploaded if it is valid
            if (elapseTimestamp > 0) {
                ALog.i(TAG, "Upload time elapse for soft remove: " + elapseTimestamp + " millis");
                logTimeElapseMetric(context, counterName, elapseTimestamp);
            } else {
                ALog.e(TAG, "Invalid time elapse");
            }
        }
    }
}
