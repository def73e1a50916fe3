// Stand-in for com.amazon.device.sync.Change of the Amazon Whispersync client library (not served).
package com.amazon.device.sync;

/**
 * One change that another handle made to a dataset or to a namespace's list of datasets.
 *
 * @param <T> a map entry for a string map, a {@link SyncableDatasetInfo} for a namespace
 */
public class Change<T> {

    /**
     * What happened to the item.
     */
    public enum Type {
        ADDED, UPDATED, DELETED
    }

    private final Type mType;
    private final T mCurrent;

    Change(final Type type, final T current) {
        mType = type;
        mCurrent = current;
    }

    /**
     * @return what happened to the item
     */
    public Type getType() {
        return mType;
    }

    /**
     * @return the item as it is now; a deleted map entry keeps its key and has a null value
     */
    public T getCurrent() {
        return mCurrent;
    }
}
