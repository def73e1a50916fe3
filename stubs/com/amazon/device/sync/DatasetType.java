// Stand-in for com.amazon.device.sync.DatasetType of the Amazon Whispersync client library (not
// served).
package com.amazon.device.sync;

/**
 * The kinds of dataset a store holds.
 */
public enum DatasetType {
    /** A map of strings to strings, see {@link SyncableStringMap}. */
    StringMap
}
