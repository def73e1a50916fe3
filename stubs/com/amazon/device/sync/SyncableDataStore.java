// Stand-in for com.amazon.device.sync.SyncableDataStore of the Amazon Whispersync client library
// (not served). A small working replacement: the datasets are string maps kept in this process per
// namespace and dataset name, and every handle sees them at once. A change written through one
// handle reaches the subscribers of the other handles when that handle flushes it.
package com.amazon.device.sync;

import android.content.Context;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * A handle onto one namespace of the datasets on this machine. Each {@link #getInstance} call
 * makes a new handle, as another device or app would have its own. Subscribers hear of the changes
 * other handles make; upload, download and synchronize have nothing left to move and are done at
 * once. All state is guarded by the class lock; listeners are called outside it, on the thread
 * that flushes.
 */
public class SyncableDataStore {

    /**
     * One dataset: its entries and the subscriptions to it.
     */
    static final class Dataset {
        final SyncableDatasetInfo mInfo;
        final Map<String, String> mEntries = new LinkedHashMap<>();
        final List<Subscription> mSubscriptions = new ArrayList<>();

        Dataset(final SyncableDatasetInfo info) {
            mInfo = info;
        }
    }

    /** The datasets by namespace and name. */
    private static final Map<String, Map<String, Dataset>> DATASETS = new HashMap<>();
    /** The subscriptions to each namespace's list of datasets. */
    private static final Map<String, List<Subscription>> DIRECTORIES = new HashMap<>();

    private final String mNamespace;

    private SyncableDataStore(final String namespace) {
        mNamespace = namespace;
    }

    /**
     * @param context the application context
     * @param account the signed-in account
     * @param namespace the namespace the handle works in
     * @return a new handle onto {@code namespace}
     */
    public static SyncableDataStore getInstance(final Context context, final String account,
            final String namespace) {
        return new SyncableDataStore(namespace);
    }

    /**
     * Drops every dataset and subscription on this machine. Maps opened before then throw
     * {@link SyncableDeletedException} on fetch and flush.
     *
     * @param context the application context
     * @throws IOException never here; the local storage is memory
     */
    public static void clearLocalStorage(final Context context) throws IOException {
        synchronized (SyncableDataStore.class) {
            DATASETS.clear();
            DIRECTORIES.clear();
        }
    }

    /**
     * @return the namespace this handle works in
     */
    public String getNamespace() {
        return mNamespace;
    }

    /**
     * Opens the named dataset, creating it if needed; a creation reaches the other handles'
     * namespace subscribers as ADDED.
     *
     * @param name the dataset's name
     * @return this handle's map onto the dataset
     */
    public SyncableStringMap openOrCreateStringMap(final String name) {
        return new SyncableStringMap(this, open(name));
    }

    /**
     * @param listener told when another handle adds or changes a dataset of this namespace
     * @return the subscription
     */
    public Subscription subscribeToDirectory(final SyncableDatasetListener<SyncableDatasetInfo> listener) {
        synchronized (SyncableDataStore.class) {
            final List<Subscription> subscriptions = DIRECTORIES.computeIfAbsent(mNamespace, k -> new ArrayList<>());
            final Subscription subscription = new Subscription(this, listener, subscriptions);
            subscriptions.add(subscription);
            return subscription;
        }
    }

    /**
     * @param name the dataset's name; it is created if needed
     * @param listener told of the changes other handles flush to the dataset
     * @return the subscription
     */
    public Subscription subscribeToSyncableStringMap(final String name,
            final SyncableDatasetListener<Map.Entry<String, String>> listener) {
        final Dataset dataset = open(name);
        synchronized (SyncableDataStore.class) {
            final Subscription subscription = new Subscription(this, listener, dataset.mSubscriptions);
            dataset.mSubscriptions.add(subscription);
            return subscription;
        }
    }

    /**
     * @return a future that is already done with true
     */
    public Future<Boolean> upload() {
        return CompletableFuture.completedFuture(true);
    }

    /**
     * @return a future that is already done with true
     */
    public Future<Boolean> download() {
        return CompletableFuture.completedFuture(true);
    }

    /**
     * @param type the dataset's type
     * @param name the dataset's name
     * @return a future that is already done with true
     */
    public Future<?> download(final DatasetType type, final String name) {
        return CompletableFuture.completedFuture(true);
    }

    /**
     * @return a future that is already done with true
     */
    public Future<Boolean> synchronize() {
        return CompletableFuture.completedFuture(true);
    }

    /**
     * @return whether {@code dataset} is still on this machine
     */
    boolean exists(final Dataset dataset) {
        synchronized (SyncableDataStore.class) {
            final Map<String, Dataset> datasets = DATASETS.get(mNamespace);
            return datasets != null && datasets.get(dataset.mInfo.getName()) == dataset;
        }
    }

    /**
     * Tells the other handles' subscribers to the namespace (UPDATED) and to the dataset about the
     * changes this handle flushed.
     */
    void publish(final Dataset dataset, final Set<Change<Map.Entry<String, String>>> changes) {
        final List<Subscription> directory;
        final List<Subscription> subscribers;
        synchronized (SyncableDataStore.class) {
            directory = others(DIRECTORIES.get(mNamespace));
            subscribers = others(dataset.mSubscriptions);
        }
        notify(directory, dataset.mInfo, Collections.singleton(new Change<>(Change.Type.UPDATED, dataset.mInfo)));
        notify(subscribers, dataset.mInfo, Collections.unmodifiableSet(changes));
    }

    private Dataset open(final String name) {
        final Dataset dataset;
        final List<Subscription> directory;
        synchronized (SyncableDataStore.class) {
            final Map<String, Dataset> datasets = DATASETS.computeIfAbsent(mNamespace, k -> new HashMap<>());
            if (datasets.containsKey(name)) {
                return datasets.get(name);
            }
            dataset = new Dataset(new SyncableDatasetInfo(mNamespace, name));
            datasets.put(name, dataset);
            directory = others(DIRECTORIES.get(mNamespace));
        }
        notify(directory, dataset.mInfo, Collections.singleton(new Change<>(Change.Type.ADDED, dataset.mInfo)));
        return dataset;
    }

    /** The subscriptions of {@code subscriptions} made through other handles. Call under the lock. */
    private List<Subscription> others(final List<Subscription> subscriptions) {
        final List<Subscription> others = new ArrayList<>();
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                if (subscription.mOwner != this) {
                    others.add(subscription);
                }
            }
        }
        return others;
    }

    @SuppressWarnings("unchecked")
    private static <T> void notify(final List<Subscription> subscriptions, final SyncableDatasetInfo info,
            final Set<Change<T>> changes) {
        for (Subscription subscription : subscriptions) {
            ((SyncableDatasetListener<T>) subscription.mListener).onChanges(info, changes);
        }
    }

    /** An entry as a change carries it. */
    static Map.Entry<String, String> entry(final String key, final String value) {
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
