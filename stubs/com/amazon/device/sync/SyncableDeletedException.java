// Stand-in for com.amazon.device.sync.SyncableDeletedException of the Amazon Whispersync client
// library (not served).
package com.amazon.device.sync;

/**
 * Thrown when a dataset is used after it was deleted, here after
 * {@link SyncableDataStore#clearLocalStorage} dropped it.
 */
public class SyncableDeletedException extends Exception {

    /**
     * @param message what was deleted
     */
    public SyncableDeletedException(final String message) {
        super(message);
    }
}
