// Stand-in for com.amazon.device.sync.SyncableStringMap of the Amazon Whispersync client library
// (not served).
package com.amazon.device.sync;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * One handle's map onto a dataset. Reads and writes go to the dataset at once; the handle keeps its
 * changes (one per key) until {@link #flush}, which hands them to the other handles' subscribers.
 */
public class SyncableStringMap {
    private final SyncableDataStore mStore;
    private final SyncableDataStore.Dataset mDataset;
    /** Changes made through this handle since its last flush. Guarded by the store's class lock. */
    private final Map<String, Change<Map.Entry<String, String>>> mPending = new LinkedHashMap<>();

    SyncableStringMap(final SyncableDataStore store, final SyncableDataStore.Dataset dataset) {
        mStore = store;
        mDataset = dataset;
    }

    /**
     * @return the value that {@code key} had before, or null if it was new
     */
    public String put(final String key, final String value) {
        synchronized (SyncableDataStore.class) {
            final String old = mDataset.mEntries.put(key, value);
            record(key, value, old == null ? Change.Type.ADDED : Change.Type.UPDATED);
            return old;
        }
    }

    /**
     * @return the value of {@code key}, or null
     */
    public String get(final Object key) {
        synchronized (SyncableDataStore.class) {
            return mDataset.mEntries.get(key);
        }
    }

    /**
     * @return the removed value, or null if there was none
     */
    public String remove(final Object key) {
        synchronized (SyncableDataStore.class) {
            final String old = mDataset.mEntries.remove(key);
            if (old != null) {
                record((String) key, null, Change.Type.DELETED);
            }
            return old;
        }
    }

    /**
     * @return whether {@code key} held {@code value} and was removed
     */
    public boolean remove(final Object key, final Object value) {
        synchronized (SyncableDataStore.class) {
            if (!mDataset.mEntries.remove(key, value)) {
                return false;
            }
            record((String) key, null, Change.Type.DELETED);
            return true;
        }
    }

    /**
     * Sets {@code key} only if it is present.
     *
     * @return the value it had before, or null if it was absent
     */
    public String replace(final String key, final String value) {
        synchronized (SyncableDataStore.class) {
            return mDataset.mEntries.containsKey(key) ? put(key, value) : null;
        }
    }

    /**
     * @return whether {@code key} is present
     */
    public boolean containsKey(final Object key) {
        synchronized (SyncableDataStore.class) {
            return mDataset.mEntries.containsKey(key);
        }
    }

    /**
     * Removes every entry.
     */
    public void clear() {
        synchronized (SyncableDataStore.class) {
            for (String key : new ArrayList<>(mDataset.mEntries.keySet())) {
                remove(key);
            }
        }
    }

    /**
     * @return whether the dataset has no entries
     */
    public boolean isEmpty() {
        synchronized (SyncableDataStore.class) {
            return mDataset.mEntries.isEmpty();
        }
    }

    /**
     * @return a copy of the keys
     */
    public Set<String> keySet() {
        synchronized (SyncableDataStore.class) {
            return new LinkedHashSet<>(mDataset.mEntries.keySet());
        }
    }

    /**
     * @return a copy of the entries
     */
    public Set<Map.Entry<String, String>> entrySet() {
        synchronized (SyncableDataStore.class) {
            final Set<Map.Entry<String, String>> entries = new LinkedHashSet<>();
            for (Map.Entry<String, String> entry : mDataset.mEntries.entrySet()) {
                entries.add(SyncableDataStore.entry(entry.getKey(), entry.getValue()));
            }
            return entries;
        }
    }

    /**
     * Brings in the other handles' changes; they are in the dataset already.
     *
     * @throws SyncableDeletedException if the dataset was dropped
     */
    public void fetch() throws SyncableDeletedException {
        checkExists();
    }

    /**
     * Hands this handle's changes since the last flush to the other handles' subscribers.
     *
     * @throws SyncableDeletedException if the dataset was dropped
     */
    public void flush() throws SyncableDeletedException {
        checkExists();
        final Set<Change<Map.Entry<String, String>>> changes;
        synchronized (SyncableDataStore.class) {
            changes = new HashSet<>(mPending.values());
            mPending.clear();
        }
        if (!changes.isEmpty()) {
            mStore.publish(mDataset, changes);
        }
    }

    /**
     * @return a future that is already done with true; flush has delivered the changes
     */
    public Future<Boolean> upload() {
        return CompletableFuture.completedFuture(true);
    }

    private void checkExists() throws SyncableDeletedException {
        if (!mStore.exists(mDataset)) {
            throw new SyncableDeletedException("Dataset deleted: " + mDataset.mInfo.getName());
        }
    }

    /** Keeps one change per key: added then changed stays added, added then deleted is nothing. */
    private void record(final String key, final String value, final Change.Type type) {
        final Change<Map.Entry<String, String>> before = mPending.remove(key);
        Change.Type merged = type;
        if (before != null && before.getType() == Change.Type.ADDED) {
            if (type == Change.Type.DELETED) {
                return;
            }
            merged = Change.Type.ADDED;
        } else if (before != null && before.getType() == Change.Type.DELETED && type == Change.Type.ADDED) {
            merged = Change.Type.UPDATED;
        }
        mPending.put(key, new Change<>(merged, SyncableDataStore.entry(key, value)));
    }
}
