package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * Passes NAT traversal signalling data between this client and the selected device.
 */
public interface NatManager {

    /**
     * Receives the outcome of {@link #sendSignalingData(String, String, String)} and the
     * signalling data the device sends back.
     */
    interface NatManagerObserver {

        /**
         * The device answered with signalling data.
         *
         * @param correlationId The correlation id.
         * @param sessionId     The session the data belongs to.
         * @param signalingData The device's signalling data.
         */
        void onRespondWithSignalingData(@NonNull String correlationId, @NonNull String sessionId,
                                        @NonNull String signalingData);

        /**
         * Sending the signalling data failed.
         *
         * @param correlationId The correlation id.
         * @param errorCode     The error code.
         */
        void onSignalingDataTransferFailed(@NonNull String correlationId, int errorCode);

        /**
         * The device accepted the signalling data.
         *
         * @param correlationId The correlation id.
         * @param sessionId     The session the data belongs to.
         */
        void onSignalingDataTransferSucceeded(@NonNull String correlationId, @Nullable String sessionId);
    }

    /**
     * Adds an observer.
     *
     * @param observer The observer.
     */
    void addObserver(@NonNull NatManagerObserver observer);

    /**
     * Removes an observer.
     *
     * @param observer The observer.
     */
    void removeObserver(@NonNull NatManagerObserver observer);

    /**
     * Sends signalling data to the selected device.
     *
     * @param correlationId The correlation id.
     * @param sessionId     The session the data belongs to.
     * @param signalingData The data.
     * @return 0 when the request was queued, 1003 when no device is selected, 1004 when the
     *         selected device is offline.
     */
    int sendSignalingData(@NonNull String correlationId, @NonNull String sessionId, @NonNull String signalingData);
}
