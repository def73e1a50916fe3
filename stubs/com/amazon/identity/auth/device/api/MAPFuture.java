// Stand-in for com.amazon.identity.auth.device.api.MAPFuture of the Amazon sign-in service (MAP,
// not served). The stand-in answers at once, so the future is always done.
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

import java.util.concurrent.ExecutionException;

/**
 * The answer to a sign-in service request, for callers that wait for it.
 *
 * @param <T> the answer's type
 */
public final class MAPFuture<T> {

    private final T mResult;
    private final Bundle mErrorBundle;

    /**
     * @param result the answer, when the request succeeded
     * @param errorBundle why the request failed, or null when it succeeded
     */
    MAPFuture(final T result, final Bundle errorBundle) {
        mResult = result;
        mErrorBundle = errorBundle;
    }

    /**
     * @return the answer
     * @throws MAPCallbackErrorException if the request failed
     */
    public T get() throws MAPCallbackErrorException, InterruptedException, ExecutionException {
        if (mErrorBundle != null) {
            throw new MAPCallbackErrorException(mErrorBundle);
        }
        return mResult;
    }
}
