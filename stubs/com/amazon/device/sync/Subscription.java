// Stand-in for com.amazon.device.sync.Subscription of the Amazon Whispersync client library (not
// served).
package com.amazon.device.sync;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * A listener's subscription to a dataset or to a namespace's list of datasets, made through one
 * store handle.
 */
public class Subscription {
    final SyncableDataStore mOwner;
    final SyncableDatasetListener<?> mListener;
    private final List<Subscription> mSubscriptions;

    Subscription(final SyncableDataStore owner, final SyncableDatasetListener<?> listener,
            final List<Subscription> subscriptions) {
        mOwner = owner;
        mListener = listener;
        mSubscriptions = subscriptions;
    }

    /**
     * @return a future that is already done: true while the subscription is active
     */
    public Future<Boolean> getSubscriptionStatus() {
        synchronized (SyncableDataStore.class) {
            return CompletableFuture.completedFuture(mSubscriptions.contains(this));
        }
    }

    /**
     * Ends the subscription; its listener hears of no further changes.
     */
    public void terminate() {
        synchronized (SyncableDataStore.class) {
            mSubscriptions.remove(this);
        }
    }
}
