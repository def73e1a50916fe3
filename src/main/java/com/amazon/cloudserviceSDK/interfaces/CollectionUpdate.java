package com.amazon.cloudserviceSDK.interfaces;

import com.amazon.cloudserviceSDK.enums.UpdateType;

/**
 * This interface represents a specific modification of the underlying object
 *  in the collection's datastore.
 *
 * @param <T> - Specific class type of the object in the collection.
 */
public interface CollectionUpdate<T> {

    /**
     * Method to fetch the object which was modified and is the subject of this update.
     * @return the object.
     */
    public T getUpdatedObject();

    /**
     * Method to fetch a particular type of modification this update represents.
     * Ex: MODIFICATION, DELETION, or ADDITION.
     * @return the type of this update.
     */
    public UpdateType getUpdateType();
}
