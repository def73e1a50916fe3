package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds static helpers only; the private constructor keeps it from being instantiated.
 */
public final class Util {

    private static final String TAG = "FCL_Util";

    private Util() {}

    /**
     * Await the result of a {@link Future} asynchronous task for a given time period.
     *
     * @param future the {@link Future} asynchronous task
     * @param timeout the time period to wait
     * @param timeUnit the time unit to wait
     * @param <T> the type of the result expected
     * @return the result value or null if an exception occurs
     */
    @Nullable
    public static <T> T await(@Nullable final Future<T> future, @NonNull final long timeout, @NonNull final TimeUnit timeUnit) {

        // Stays null when the future is null or the wait fails, times out or is interrupted, so a
        // null return looks the same as a task that produced null.
        T result = null;
        if (future != null) {

            try {
                result = future.get(timeout, timeUnit);
            } catch (final InterruptedException e) {
                ALog.e(TAG, "aWait:Failed with InterruptedException=" + e.getMessage());
            } catch (final ExecutionException e) {
                ALog.e(TAG, "aWait:Failed with ExecutionException=" + e.getMessage());
            } catch (final TimeoutException e) {
                ALog.e(TAG, "aWait:Failed with TimeoutException=" + e.getMessage());
            }
        }

        return result;
    }
}
