/*
 * Sends one usage metric per call, named from the activity's runtime class so subclasses report
 * under their own name; the private constructor keeps the class static-only.
 */
package com.amazon.tv.layout.session;

import android.app.Activity;

import com.amazon.tv.metrics.MetricsReporter;

/**
 * Reports the end of a settings session as a usage metric.
 */
public final class SessionReporter {
    private SessionReporter() {
    }

    /**
     * Reports "<activity class>_session_end", e.g. "DisplaySettingsActivity_session_end".
     */
    public static void endSession(Activity activity) {
        MetricsReporter.reportUsage(activity, activity.getClass().getSimpleName() + "_session_end");
    }
}
