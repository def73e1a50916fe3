/*
 * Records a usage counter as a metric event on a background thread. Each event is tagged with the
 * account's identity kind, whether frozen mode is on, and the app version code. reportUsage builds
 * a runnable that creates the event, adds the sanitized counter name, looks up the account and its
 * anonymous attribute, and records the event. The executor has a single thread, so reports run one
 * at a time in the order they were submitted. The version code is cached in a static field after
 * its first successful lookup.
 */
package com.amazon.tv.metrics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.DataPoint;
import com.amazon.client.metrics.DataPointType;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsException;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPCallbackErrorException;
import com.amazon.identity.auth.device.api.MAPFuture;
import com.amazon.tv.presenter.NamedThreadFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MetricsReporter {

    static final String TAG = MetricsReporter.class.getSimpleName();

    /**
     * One worker thread serves every report, so the blocking attribute lookup in
     * isAnonymousAccount runs off the caller's thread.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(TAG));

    /**
     * A value of 0 means the version code has not been looked up yet.
     */
    private static int versionCode;

    /**
     * This is a lazy cache without synchronization, called from the worker thread.
     * NameNotFoundException is rethrown unchecked, which ends the report runnable before record is
     * reached.
     */
    static int getVersionCode(final Context context) {
        if (versionCode != 0) {
            return versionCode;
        }
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void reportUsage(final Context context, final String counterName) {
        final String packageName = context.getPackageName();
        // The application context is captured before the task is queued; the runnable uses it for
        // the account, attribute, settings and version lookups.
        final Context applicationContext = context.getApplicationContext();
        Runnable reporter = new Runnable() {
            @Override
            public void run() {
                MetricsFactory instance = AndroidMetricsFactoryImpl.getInstance(context);

                MetricEvent metricEvent = instance.createMetricEvent("FireTVSettings", packageName);
                // Each report adds a count of 1 under the sanitized name, which StringSanitizer
                // cuts to at most 64 allowed characters.
                metricEvent.addCounter(StringSanitizer.sanitize(counterName), 1.0d);
                String directedId = new MAPAccountManager(applicationContext).getAccount();
                try {
                    boolean loggedIn = directedId != null;
                    boolean anonymous = MetricsReporter.isAnonymousAccount(directedId, applicationContext);
                    // No account gives "unknown"; otherwise the result is "anonymous" or
                    // "authenticated" from the stored attribute. A failed lookup returns false, so
                    // it reports "authenticated".
                    String description = loggedIn ? anonymous ? "anonymous" : "authenticated" : "unknown";
                    metricEvent.addDataPoint(new DataPoint("userIdentity", description, 1, DataPointType.DV));

                    // Frozen mode is on only when the global setting is exactly "enabled"; a
                    // missing setting (null) counts as "full".
                    boolean frozen = "enabled".equals(Settings.Global.getString(applicationContext.getContentResolver(), "frozenMode"));
                    description = frozen ? "frozen" : "full";
                    metricEvent.addDataPoint(new DataPoint("experienceMode", description, 1, DataPointType.DV));

                    int versionCode = MetricsReporter.getVersionCode(applicationContext);
                    metricEvent.addDataPoint(new DataPoint("AppVersionCode",
                            String.valueOf(versionCode), 1, DataPointType.DV));
                } catch (MetricsException e) {
                    Log.e(TAG, "Failed to add metric DataPoint", e);
                }
                // The event is recorded even if adding a data point threw, so the counter is still
                // sent, with whatever data points were added before the failure.
                instance.record(metricEvent);
            }
        };
        executor.execute(reporter);
    }

    /**
     * Returns false for an empty id and for any lookup failure, so a false result can mean either
     * "not anonymous" or "unknown".
     */
    private static boolean isAnonymousAccount(String directedId, Context context) {
        if (TextUtils.isEmpty(directedId)) {
            Log.i(TAG, "DirectedID is empty");
            return false;
        }
        MAPFuture<Bundle> future = CustomerAttributeStore
                .getInstance(context)
                .getAttribute(directedId, "isAnonymous", null);
        try {
            // Blocks the worker thread until the attribute store answers.
            Bundle attributes = future.get();
            // Boolean.valueOf(String) is true only for "true" in any letter case, so null or any
            // other value reads as false.
            return Boolean.valueOf(CustomerAttributeStore.getValueOrAttributeDefault(attributes));
        } catch (MAPCallbackErrorException | InterruptedException | ExecutionException e) {
            Log.e(TAG, "Error retrieving anonymous account status", e);
            return false;
        }
    }
}
