/*
 * Holds one change to a collection as a pair of an UpdateType and the object it affects. Both are
 * set once in the constructor and only read afterwards.
 */
package com.amazon.cloudserviceSDK.impl;

import com.amazon.cloudserviceSDK.enums.UpdateType;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdate;

/**
 * <pre>
 * Immutable Class to convey an update in a collection
 *
 */
public class CollectionUpdateImpl<T> implements CollectionUpdate<T> {

    private final UpdateType updateType;
    private final T updatedObject;


    /**
     * Neither argument is checked, so a null type or object is stored and returned as is.
     */
    public CollectionUpdateImpl(UpdateType updateType, T updatedObject){
        this.updateType = updateType;
        this.updatedObject = updatedObject;
    }

    @Override
    public UpdateType getUpdateType() {
        return updateType;
    }

    @Override
    public T getUpdatedObject() {
        return updatedObject;
    }

}
