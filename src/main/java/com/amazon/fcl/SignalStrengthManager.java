package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * This interface provides APIs to monitor whether the current signal strength is weak or not.
 *
 */
public interface SignalStrengthManager {

    /**
     * This interface is for the user to know the status of the
     * request to {@link SignalStrengthManager#getHistoricalSignalStrength(String, String)}.
     */
    interface SignalStrengthManagerObserver {

        /**
         * This callback notifies that the request to get the signal strength of the RF channel
         * for the channel with the given identifier was successfully complete.
         *
         * @param deviceId          The device identifier for which the signal strength should be
         *                          determined.
         * @param amazonChannelId   The Amazon channel identifier.
         *
         */
        void onGetHistoricalWeakSignalSucceeded(@NonNull String deviceId,
                                                @NonNull String amazonChannelId);

        /**
         * This callback notifies that the request to get the signal strength of the RF channel for
         * the channel with the given identifier failed.
         *
         * @param deviceId          The device identifier for which the signal strength should
         *                          be determined.
         * @param amazonChannelId   The Amazon channel identifier.
         *
         */
        void onGetHistoricalWeakSignalFailed(@NonNull String deviceId,
                                             @NonNull String amazonChannelId);
    }


    /**
     * Gets the historical signal strength on the channel identified using the specified
     * parameters <i>deviceId</i> and <i>amazonChannelId</i>.
     *
     * @param deviceId          The device identifier for which the signal strength
     *                          should be determined.
     * @param amazonChannelId   The Amazon channel identifier.
     * @return                  The signal strength of the channel from the local cache.
     *
     */
    int getHistoricalSignalStrength(@NonNull String deviceId, @NonNull String amazonChannelId);

    /**
     * This method adds an observer that will be notified of changes to a signal
     * strength. (Success or failure)
     *
     * @param observer          The {@link SignalStrengthManagerObserver} that
     *                          will receive events for all requests made for signal strength
     *                          data.
     *
     */
    void addObserver(@NonNull SignalStrengthManagerObserver observer);

    /**
     * This method removes a previously registered {@link SignalStrengthManagerObserver}.
     *
     * @param observer          The observer that is no longer able to observe events.
     *
     */
    void removeObserver(@NonNull SignalStrengthManagerObserver observer);
}
