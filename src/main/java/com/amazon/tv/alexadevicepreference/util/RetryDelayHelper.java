package com.amazon.tv.alexadevicepreference.util;

import android.util.Log;

/**
 * A utility class that computes retry delays. 
 *
 */
public class RetryDelayHelper {
	private static final String TAG = RetryDelayHelper.class.getSimpleName();
	
	/**
	 * Caps maxRetry so that 1 << mMaxRetry stays a positive int; a shift of 31 would give a
	 * negative multiplier.
	 */
	private static final int MAX_RETRY_LIMIT = 30;
	
	/** The default retry count after which the delay stops growing. */
	private static final int MAX_RETRY_COUNT = 13;
	
	/**
	 * The time to wait after the first error. The time will increase with additional failures.
	 */
	private static final long TIMEOUT_ERROR_BASE_MS = 5;
	
	/**
	 * The max timeout value to wait between retry attempts. The wait time will grow exponentially,
	 * but will not go past this value.
	 */
	private static final long TIMEOUT_ERROR_MAX_MS = 30000;

	//=========================================================================
	
	private final long mBaseTimeout;
	private final long mMaxTimeout;
	private final boolean mFirstRetryImmediate;
	private final int mMaxRetry;
	
	/**
	 * Should not be called. Use the Builder to construct the RetryDelayHelper.
	 * @param builder
	 */
	private RetryDelayHelper(Builder builder) {
		mBaseTimeout = builder.mBaseTimeout;
		mMaxTimeout = builder.mMaxTimeout;
		mMaxRetry = builder.mMaxRetry;
		mFirstRetryImmediate = builder.mFirstRetryImmediate;
	}
	
	/**
	 * @return A RetryDelayHelper that uses the given {@code maxRetry} and a base timeout of
	 * 	{@code baseTimeout}, without an immediate first retry.
	 */
	public static RetryDelayHelper getCustomizedForMB(int maxRetry, long baseTimeout) {
		// Without the immediate first retry, retry 1 waits the full base. For example, base 1000
		// gives 1000, 3000, 7000 ms, capped at the default 30000.
		return new RetryDelayHelper.Builder().maxRetry(maxRetry)
				.firstRetryImmediate(false)
				.baseTimeout(baseTimeout)
				.build();
	}
	
	/**
	 * @return A RetryDelayHelper that uses the default settings.
	 */
	public static RetryDelayHelper getDefault() {
		return new RetryDelayHelper.Builder().build();
	}
	
	/**
	 * Returns the time to delay in ms, given the number of times the operation has been retried.
	 * This uses an exponentially increasing delay between retries.
	 * @param retryCount The number of times the operation has been retried. 
	 * 	This should only count retries, so it should be >= 1.
	 * @return The time to delay in milliseconds, or 0 if retryCount <= 0.
	 */
	public long getDelayMs(int retryCount) {
		// A non-positive count is logged and gives no delay instead of throwing.
		if (retryCount <= 0) {
			IllegalArgumentException e = new IllegalArgumentException("Delay can only be computed "
					+ "if you are retrying. So retryCount has to start at 1.");
			Log.e(TAG, e.getMessage(), e);
			return 0;
		}
		
		// for futher retries, this will compute an exponentially increasing sleep time
		// based on the maximum retry count
		int multiplier;
		
		// If we are allowing immediate first retry, perform retryCount - 1 to
		// set the first timeout to zero
		if (mFirstRetryImmediate) {
			retryCount--;
		}
		// The delay is (2^n - 1) * base, with n capped at mMaxRetry, then clamped to mMaxTimeout.
		// With defaults (base 5, immediate first retry): retry 1 → 0 ms, 2 → 5, 3 → 15, 4 → 35;
		// retry 14 → 8191 * 5 = 40955, clamped to 30000.
		if (retryCount >= mMaxRetry) {
			multiplier = (1 << mMaxRetry) - 1;
		} else {
			multiplier = (1 << retryCount) - 1;
		}
		// The int multiplier times the long base is computed as a long, so only the shift needs
		// the MAX_RETRY_LIMIT guard.
		long timeToWaitMs = multiplier * mBaseTimeout;
		
		return Math.min(timeToWaitMs, mMaxTimeout);
	}
	
	//=========================================================================

	public static class Builder {
		private long mBaseTimeout = TIMEOUT_ERROR_BASE_MS;
		/**
		 * In-order to keep the current value after calling Builder methods, we need a member
		 * variable initialized to the default value. If we were to not initialize the member
		 * variables, the member variables would be overwritten in the RetryDelayHelper constructor
		 * and we would lose the default values.
		 */
		private long mMaxTimeout = TIMEOUT_ERROR_MAX_MS;
		private int mMaxRetry = MAX_RETRY_COUNT;
		private boolean mFirstRetryImmediate = true;
		
		public Builder baseTimeout(long baseTimeout) {
			mBaseTimeout = baseTimeout;
			return this;
		}
		public Builder maxTimeout(long maxTimeout) {
			mMaxTimeout = maxTimeout;
			return this;
		}
		public Builder maxRetry(int maxRetry) {
			// Values above MAX_RETRY_LIMIT are clamped to it. The exception is only logged, never
			// thrown.
			if (maxRetry > MAX_RETRY_LIMIT) {
				IllegalArgumentException e = new IllegalArgumentException("Max retry is too big. A limit of " + MAX_RETRY_LIMIT + " is enforced.");
				Log.e(TAG, e.getMessage(), e);
				maxRetry = MAX_RETRY_LIMIT;
			}
			mMaxRetry = maxRetry;
			return this;
		}
		public Builder firstRetryImmediate(boolean firstRetryImmediate) {
			mFirstRetryImmediate = firstRetryImmediate;
			return this;
		}
		public RetryDelayHelper build() {
			return new RetryDelayHelper(this);
		}
	}
}
