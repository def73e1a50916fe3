/*
 * Sends log calls to Android's Log only when their priority reaches one process-wide threshold, so
 * quieter builds can drop chatty output. The threshold is set once when the class loads: INFO on
 * user builds and DEBUG otherwise, then replaced by the system property when it holds a value.
 * setLogLevel can change it later. Every wrapper except getStackTraceString checks isLoggable
 * against this shared static before forwarding its arguments unchanged.
 */
package com.amazon.cloudserviceSDK.logging;

import android.text.TextUtils;
import android.util.Log;

import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.cloudserviceSDK.utils.SystemPropertyUtils;

/**
 * Wrapper class for androids logging system used to filter console spam on user builds.
 */
public final class FLog {

    /**
     * Log Level System Property name.
     */
    private static final String LOG_LEVEL_SYSTEM_PROPERTY = "com.amazon.frank.cloud.loglevel";

    /**
     * Joins the varargs of d(tag, msgs), so d(TAG, "a", 3) logs "a 3".
     */
    private static final String LOG_SEPARATOR = " ";
    /**
     * Static Log level.
     */
    private static int sLogLevel;

    static {
        // The property is read before the build check, but it is applied only afterwards, so a set
        // property overrides the build default.
        String logLevel = SystemPropertyUtils.get(LOG_LEVEL_SYSTEM_PROPERTY);
        if (SDKUtils.isUserBuild()) {
            sLogLevel = Log.INFO;
        } else {
            sLogLevel = Log.DEBUG;
        }

        // A missing or empty property keeps the build default. Example: "warn" sets WARN, so later
        // i and d calls are dropped while w and e still reach Log.
        if (!TextUtils.isEmpty(logLevel)) {
            switch (logLevel) {
                case "verbose":
                    sLogLevel = Log.VERBOSE;
                    break;
                case "debug":
                    sLogLevel = Log.DEBUG;
                    break;
                case "warn":
                    sLogLevel = Log.WARN;
                    break;
                case "error":
                    sLogLevel = Log.ERROR;
                    break;
                // Any unrecognised value, such as "trace", falls through to INFO, which lowers
                // output even on a debug build whose default was DEBUG.
                case "info":
                default:
                    sLogLevel = Log.INFO;
                    break;
            }
        }

    }

    private FLog() {
        // no instances
    }

    /**
     * {@link Log#d(String, String, Throwable)}
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg, tr);
        }
    }

    /**
     * {@link Log#d(String, String)}
     */
    public static void d(String tag, Object... msgs) {
        if (isLoggable(Log.DEBUG)) {
            // Each element is turned into text by TextUtils.join only inside the check, so
            // filtered calls never pay for building the string.
            Log.d(tag, TextUtils.join(LOG_SEPARATOR, msgs));
        }
    }

    /**
     * {@link Log#e(String, String)}
     */
    public static void e(String tag, String msg) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    /**
     * {@link Log#e(String, String, Throwable)}
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Getter for Loglevel.
     * @return
     *  log level.
     */
    public static int getLogLevel() {
        return sLogLevel;
    }

    /**
     * {@link Log#getStackTraceString(Throwable)}
     */
    public static String getStackTraceString(Throwable tr) {
        // Not gated by the level, so it returns the trace text even when nothing would be logged.
        return Log.getStackTraceString(tr);
    }

    /**
     * {@link Log#i(String, String)}
     */
    public static void i(String tag, String msg) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg);
        }
    }

    /**
     * {@link Log#i(String, String, Throwable)}
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg, tr);
        }
    }

    private static boolean isLoggable(int priority) {
        // Android priorities rise from VERBOSE (2) to ASSERT (7). With the level at INFO (4), a
        // DEBUG (3) call is rejected and a WARN (5) call passes.
        return (priority >= sLogLevel);
    }

    /**
     * Sets log level.
     * @param logLevel : log level.
     */
    public static void setLogLevel(int logLevel) {
        // There is no range check. A value of 8 or more silences every gated method, wtf included,
        // and a value of 0 lets everything through.
        FLog.sLogLevel = logLevel;
    }

    /**
     * {@link Log#v(String, String)}
     */
    public static void v(String tag, String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    /**
     * {@link Log#v(String, String, Throwable)}
     */
    public static void v(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * {@link Log#w(String, String)}
     */
    public static void w(String tag, String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg);
        }
    }

    /**
     * {@link Log#w(String, String, Throwable)}
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * {@link Log#wtf(String, String)}
     */
    public static void wtf(String tag, String msg) {
        // Gated at ASSERT, so wtf output is suppressed only when the level is set above 7.
        if (isLoggable(Log.ASSERT)) {
            Log.wtf(tag, msg);
        }
    }

    /**
     * {@link Log#wtf(String, String, Throwable)}
     */
    public static void wtf(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.ASSERT)) {
            Log.wtf(tag, msg, tr);
        }
    }
}
