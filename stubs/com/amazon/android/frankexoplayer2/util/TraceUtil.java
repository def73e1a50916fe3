// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.TraceUtil (repackaged under
// com.amazon.android.frankexoplayer2).
package com.amazon.android.frankexoplayer2.util;

import android.os.Trace;

/**
 * Calls through to android.os.Trace.
 */
public final class TraceUtil {
    private TraceUtil() {
    }

    /**
     * Writes a trace message to indicate that a given section of code has begun.
     */
    public static void beginSection(String sectionName) {
        // Calls Trace directly here and in endSection; ExoPlayer first checks for API 18 and its
        // trace flag.
        Trace.beginSection(sectionName);
    }

    /**
     * Writes a trace message to indicate that the most recent section of code has ended.
     */
    public static void endSection() {
        Trace.endSection();
    }
}
