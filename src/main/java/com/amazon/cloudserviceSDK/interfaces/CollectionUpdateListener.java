package com.amazon.cloudserviceSDK.interfaces;

import java.util.List;

/**
 * A listener that clients must implement to get updates for either addition of items or
 * modification to items in the underlying collection's datastore.
 *
 * @param <T> Specific class type of the object in the collection.
 */
public interface CollectionUpdateListener<T> {
    /**
     * The SDK will call this method for any event that occurs on this datastore
     * This includes events that are fired for changes that originated locally
     * (For example one earlier called add method).
     *
     * @param updates List of updates.
     * @param serverData Optional list of serverData.
     */
    public void onRecieveUpdateFromServer(final List<CollectionUpdate<T>> updates, final String serverData);
}
