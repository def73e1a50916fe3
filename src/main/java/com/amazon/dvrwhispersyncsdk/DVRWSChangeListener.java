package com.amazon.dvrwhispersyncsdk;

import com.amazon.dvrwhispersyncsdk.models.ConflictRecord;
import com.amazon.dvrwhispersyncsdk.models.SyncRecord;

import java.util.Set;

/**
 * Every registered listener gets the same set instance per event. The conflict set leaves out
 * cloud-deleted conflicts and can be empty.
 */
public interface DVRWSChangeListener {

    /**
     * Callback invoked when there are changes in the Dataset. The changes are notified based on the type {@see ChangeType}.
     *
     * @param datasetName name of the dataset
     * @param changes     set of changes
     */
    void onChanges(String datasetName, Set<SyncRecord> changes);

    /**
     * Callback invoked when there are conflicts in the Dataset.
     *
     * @param datasetName name of the dataset
     * @param conflicts   set of conflicts
     */
    void onConflicts(String datasetName, Set<ConflictRecord> conflicts);

}
