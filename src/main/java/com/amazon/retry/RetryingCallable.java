/*
 * Wraps a call in a loop that repeats it while it throws ServiceFailureException, asking the
 * RetryPolicy after each failure how long to wait and whether another attempt is still allowed.
 * Time is measured from one start stamp taken before the first attempt, so the expiration covers
 * all attempts and sleeps together.
 */
package com.amazon.retry;

import com.amazon.errors.ServiceFailureException;

import java.util.concurrent.Callable;

/**
 * Runs a {@link Callable} and, while it fails with a {@link ServiceFailureException} (a failure
 * that may pass), runs it again after the back-off of a {@link RetryPolicy}. Any other exception,
 * such as a {@link com.amazon.errors.ServiceRequestException}, ends the call at once. The last
 * exception is rethrown as the callable threw it.
 *
 * @param <T> The result type of the callable.
 */
public class RetryingCallable<T> implements Callable<T> {
    private final Callable<T> callable;
    private final RetryPolicy retryPolicy;

    /**
     * @param callable The call to make.
     * @param retryPolicy The policy that says how often and when it is made again.
     */
    public RetryingCallable(Callable<T> callable, RetryPolicy retryPolicy) {
        this.callable = callable;
        this.retryPolicy = retryPolicy;
    }

    /**
     * @return {@code callable} wrapped so that calls to it are retried according to {@code retryPolicy}.
     */
    public static <T> Callable<T> newRetryingCallable(Callable<T> callable, RetryPolicy retryPolicy) {
        return new RetryingCallable<T>(callable, retryPolicy);
    }

    @Override
    public T call() throws Exception {
        final long start = System.currentTimeMillis();
        for (int attempt = 1; ; attempt++) {
            try {
                return callable.call();
            } catch (ServiceFailureException e) {
                long delay = retryPolicy.getDelayInMillis(attempt);
                // The elapsed time plus the planned delay gives the next start; with 900 ms
                // elapsed, a delay of 200 and an expiration of 1000, the next start is 1100 >
                // 1000, so the failure is rethrown instead of waiting.
                if (!retryPolicy.allowsRetry(attempt, System.currentTimeMillis() - start + delay)) {
                    throw e;
                }
                // An interrupt during the sleep escapes as InterruptedException and ends the loop
                // without a further attempt.
                Thread.sleep(delay);
            }
        }
    }
}
