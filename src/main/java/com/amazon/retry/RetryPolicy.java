/*
 * Holds the fixed limits that a retry loop checks after each failure. It turns the number of the
 * failed attempt into a capped, exponentially growing delay, and it decides whether a further
 * attempt fits both the attempt count and the time budget. getDelayInMillis is asked first, and
 * its delay is added to the elapsed time that the caller passes to allowsRetry, so the time check
 * looks at when the next attempt would begin.
 */
package com.amazon.retry;

/**
 * Says how often and how long a failed call may be retried: the number of attempts, an exponential
 * back-off between them (multiplier times coefficient to the power of the retry, capped) and a time
 * after which no attempt starts any more.
 *
 * @see RetryingCallable
 */
public class RetryPolicy {
    private final int maxAttempts;
    private final double backoffCoefficient;
    private final long backoffMultiplierInMillis;
    private final long maxDelayInMillis;
    private final long expirationDurationInMillis;

    /**
     * @param maxAttempts The number of attempts, the first one included.
     * @param backoffCoefficient The factor by which the delay grows after each failed attempt.
     * @param backoffMultiplierInMillis The delay after the first failed attempt.
     * @param maxDelayInMillis The longest delay between two attempts.
     * @param expirationDurationInMillis The time from the first attempt after which no attempt starts.
     */
    public RetryPolicy(int maxAttempts, double backoffCoefficient, long backoffMultiplierInMillis,
            long maxDelayInMillis, long expirationDurationInMillis) {
        this.maxAttempts = maxAttempts;
        this.backoffCoefficient = backoffCoefficient;
        this.backoffMultiplierInMillis = backoffMultiplierInMillis;
        this.maxDelayInMillis = maxDelayInMillis;
        this.expirationDurationInMillis = expirationDurationInMillis;
    }

    /**
     * @param failedAttempt The number of the attempt that failed, starting from 1.
     * @return The delay before the next attempt.
     */
    public long getDelayInMillis(int failedAttempt) {
        // The exponent is failedAttempt - 1, so the first failure waits exactly the multiplier;
        // with multiplier 100 and coefficient 2, failures 1, 2 and 3 give 100, 200 and 400 ms.
        double delay = backoffMultiplierInMillis * Math.pow(backoffCoefficient, failedAttempt - 1);
        // The cap is applied to the double before the cast, so even an infinite power still yields
        // maxDelayInMillis; with a cap of 300, the third delay above becomes 300.
        return (long) Math.min(delay, maxDelayInMillis);
    }

    /**
     * @param failedAttempt The number of the attempt that failed, starting from 1.
     * @param nextStartInMillis The time from the first attempt at which the next one would start.
     * @return Whether a next attempt may be made.
     */
    public boolean allowsRetry(int failedAttempt, long nextStartInMillis) {
        // With maxAttempts 3, failures 1 and 2 allow a retry and failure 3 does not; a next start
        // exactly at the expiration still passes.
        return failedAttempt < maxAttempts && nextStartInMillis <= expirationDurationInMillis;
    }
}
