// Stand-in for com.amazon.identity.auth.device.api.Callback of the Amazon sign-in service (MAP, not
// served).
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

/**
 * Receives the answer to an asynchronous sign-in service request.
 */
public interface Callback {

    /**
     * @param result the answer
     */
    void onSuccess(Bundle result);

    /**
     * @param errorBundle why the request failed
     */
    void onError(Bundle errorBundle);
}
