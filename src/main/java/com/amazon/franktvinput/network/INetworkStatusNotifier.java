package com.amazon.franktvinput.network;

import com.amazon.fcl.NetworkStatusObserver;
import com.amazon.fcl.annotation.NonNull;

/**
 * Holds one observer at a time. That is why unregistering takes no argument: it removes whichever
 * observer is current.
 */
public interface INetworkStatusNotifier {
    /**
     * Register observer for network status updates.
     * @param observer NetworkStatusObserver object to be notified of network connectivity
     *                 changes, must not be null.
     */
    void registerObserver(@NonNull NetworkStatusObserver observer);

    /**
     * Unregister the observer previously registered.
     */
    void unregisterObserver();
}
