// Stand-in for com.amazon.identity.auth.device.api.MAPCallbackErrorException of the Amazon sign-in
// service (MAP, not served).
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

/**
 * Thrown when the sign-in service cannot answer a request.
 */
public class MAPCallbackErrorException extends Exception {

    /** The error the service answered with; null when made from a message only. */
    private Bundle mErrorBundle;

    /**
     * @param message why the request failed
     */
    public MAPCallbackErrorException(final String message) {
        super(message);
    }

    /**
     * @param errorBundle the error the service answered with, holding {@code error_code_key}
     */
    public MAPCallbackErrorException(final Bundle errorBundle) {
        super(errorBundle.toString());
        mErrorBundle = errorBundle;
    }

    /**
     * @return the error the service answered with, or null
     */
    public Bundle getErrorBundle() {
        return mErrorBundle;
    }
}
