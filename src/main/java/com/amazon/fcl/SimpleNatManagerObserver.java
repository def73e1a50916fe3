package com.amazon.fcl;

import com.amazon.fcl.NatManager.NatManagerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * This is a stub implementation of the {@link NatManagerObserver} interface for test fakes to extend.
 */
public abstract class SimpleNatManagerObserver implements NatManagerObserver {

    /**
     * The stub sends no response to the request. A test that depends on signaling must override
     * this method.
     */
    @Override
    public void onRespondWithSignalingData(@NonNull String endpointId, @NonNull String sessionId,
            @NonNull String request) {
    }

    @Override
    public void onSignalingDataTransferFailed(@NonNull String sessionId, int errorCode) {
    }

    /**
     * signalingData may be null even on success.
     */
    @Override
    public void onSignalingDataTransferSucceeded(@NonNull String sessionId, @Nullable String signalingData) {
    }
}
