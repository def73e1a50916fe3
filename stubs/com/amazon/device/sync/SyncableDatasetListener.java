// Stand-in for com.amazon.device.sync.SyncableDatasetListener of the Amazon Whispersync client
// library (not served).
package com.amazon.device.sync;

import java.util.Set;

/**
 * Told about the changes other handles make to a dataset or to a namespace's list of datasets.
 *
 * @param <T> a map entry for a string map, a {@link SyncableDatasetInfo} for a namespace
 */
public interface SyncableDatasetListener<T> {

    /**
     * @param info the dataset that changed
     * @param changes one change per item
     */
    void onChanges(SyncableDatasetInfo info, Set<Change<T>> changes);

    /**
     * @param info the dataset that has conflicts
     * @param conflicts one conflict per item
     */
    void onConflicts(SyncableDatasetInfo info, Set<Conflict<T>> conflicts);
}
