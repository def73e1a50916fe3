package com.amazon.cloudserviceSDK.enums;

/**
 * The kind of change a {@link com.amazon.cloudserviceSDK.interfaces.CollectionUpdate} reports for
 * an item of a collection.
 */
public enum UpdateType {
    /** The item was added. */
    ADDITION,
    /** The item was changed. */
    MODIFICATION,
    /** The item was removed. */
    DELETION
}
