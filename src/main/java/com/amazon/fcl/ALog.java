package com.amazon.fcl;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wraps all required logging calls.
 *
 */
public final class ALog {

    /**
     * Priority constant for verbose logging.
     */
    public static final int VERBOSE = Log.VERBOSE;

    /**
     * Priority constant for debug logging.
     */
    public static final int DEBUG = Log.DEBUG;

    /**
     * Priority constant for info logging.
     */
    public static final int INFO = Log.INFO;

    /**
     * Priority constant for warning logging.
     */
    public static final int WARN = Log.WARN;

    /**
     * Priority constant for error logging.
     */
    public static final int ERROR = Log.ERROR;

    /**
     * Priority constant for assert logging.
     */
    public static final int ASSERT = Log.ASSERT;

    /**
     * All members are static, so the class is never instantiated.
     */
    private ALog() {
    }

    public static void d(final String tag, final String msg) {
        if (isLoggable(tag, DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void d(final String tag, final String msg, final Throwable tr) {
        if (isLoggable(tag, DEBUG)) {
            Log.d(tag, msg, tr);
        }
    }

    public static void e(final String tag, final String msg) {
        if (isLoggable(tag, ERROR)) {
            Log.e(tag, msg);
        }
    }

    public static void e(final String tag, final String msg, final Throwable tr) {
        if (isLoggable(tag, ERROR)) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Helper to get the log level.
     * Defaults to VERBOSE.
     */
    public static int getLogLevel() {
        // Returns VERBOSE until setLogLevel is first called.
        return sLogLevel;
    }

    public static void i(final String tag, final String msg) {
        if (isLoggable(tag, INFO)) {
            Log.i(tag, msg);
        }
    }

    public static void i(final String tag, final String msg, final Throwable tr) {
        if (isLoggable(tag, INFO)) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * Log level filtering.
     */
    private static boolean isLoggable(final String tag, final int level) {
        // Both checks must pass: the level must be at or above the global level set here, and the
        // platform must allow the tag at that level. For example, with the level set to WARN, a
        // debug call is dropped even when the tag is enabled for debug.
        return level >= sLogLevel && Log.isLoggable(tag, level);
    }

    /**
     * Helper to set the log level.
     */
    public static void setLogLevel(@LogLevel final int newLevel) {
        // A single static field, so the new level applies to every tag at once.
        sLogLevel = newLevel;
    }

    public static void v(final String tag, final String msg) {
        if (isLoggable(tag, VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void v(final String tag, final String msg, final Throwable tr) {
        if (isLoggable(tag, VERBOSE)) {
            Log.v(tag, msg, tr);
        }
    }

    public static void w(final String tag, final String msg) {
        if (isLoggable(tag, WARN)) {
            Log.w(tag, msg);
        }
    }

    public static void w(final String tag, final String msg, final Throwable tr) {
        if (isLoggable(tag, WARN)) {
            Log.w(tag, msg, tr);
        }
    }

    public static void wtf(final String tag, final String msg) {
        // Gated at ASSERT, the highest platform level, so this passes the global filter whichever
        // platform level is set.
        if (isLoggable(tag, ASSERT)) {
            Log.wtf(tag, msg);
        }
    }

    public static void wtf(final String tag, final String msg, final Throwable tr) {
        if (isLoggable(tag, ASSERT)) {
            Log.wtf(tag, msg, tr);
        }
    }


    /**
     * Source-only marker with no members, so it does not limit which ints setLogLevel accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {

    }

    //An integer matching one of the static log levels from Log.
    @LogLevel
    private static int sLogLevel = VERBOSE;
}
