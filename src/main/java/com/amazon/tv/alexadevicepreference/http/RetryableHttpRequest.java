package com.amazon.tv.alexadevicepreference.http;

import android.util.Log;

import com.amazon.tv.alexadevicepreference.util.RetryDelayHelper;

import java.net.URL;

/**
 * Similar to a normal HTTP request but will also retry requests
 * configurable times.
 *
 */
public abstract class RetryableHttpRequest extends HttpRequest {
	private static final String TAG = RetryableHttpRequest.class.getSimpleName();
	
	/** the maximum number of retries for this request. */
	private final int mMaxRetries;

	
	/** used to generate delays between request retries. */
	private final RetryDelayHelper mRetryHelper;

	
	public RetryableHttpRequest(int maxRetries, RetryDelayHelper retryDelayHelper) {
		mMaxRetries = maxRetries;
		mRetryHelper = retryDelayHelper;
	}
	
	@Override
	protected Status makeRequest(URL url) {
		// At most mMaxRetries + 1 attempts are made; for example, maxRetries 2 allows up to three
		// calls. A non-retryable status returns after that attempt.
		int currentRetries = 0;
		Status retStatus;
		
		do {
			retStatus = super.makeRequest(url);
			
			if (retStatus.isRetryable() && currentRetries < mMaxRetries) {
				currentRetries++;
				// wait for a bit before retrying if this is a retryable error
				long delay = mRetryHelper.getDelayMs(currentRetries);
				if (delay > 0) {
					try {
						// This blocks the calling thread. An interrupt only cuts the wait short:
						// the retry still runs and the interrupt status is not restored.
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						Log.w(TAG, "Interrupted while waiting for retry.", e);
					}
				}
			} else {
				break;
			}
		} while (currentRetries <= mMaxRetries);
		
		if (retStatus != Status.SUCCESS) {
			Log.w(TAG, "failed to make request, got status of " + retStatus);
		}
		
		return retStatus; 
	}
}
