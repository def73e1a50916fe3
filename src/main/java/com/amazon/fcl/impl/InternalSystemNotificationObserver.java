package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.SystemNotificationObserver;
import com.amazon.fcl.annotation.NonNull;

/**
 * Internal System Notification Observer Class.
 *
 * This simple class manages a set of registered SystemNotificationObserver and dispatches
 * events to them.
 */
public class InternalSystemNotificationObserver implements SystemNotificationObserver {
    private static final String TAG = "FCL_SystemObserver";

    /**
     * Holds the registered observers
     */
    @NonNull
    private final ObserversHolder<SystemNotificationObserver> mSystemNotificationObservers;

    /**
     * Creates instance.
     */
    public InternalSystemNotificationObserver() {
        mSystemNotificationObservers = new ObserversHolder<SystemNotificationObserver>();
    }

    /**
     * Registers an observer.
     *
     * @param observer observer to be added
     */
    public void addObserver(@NonNull final SystemNotificationObserver observer) {
        // Locks the holder itself, the same monitor used during dispatch, because ObserversHolder
        // has no locking of its own.
        synchronized (mSystemNotificationObservers) {
            mSystemNotificationObservers.add(observer);
        }
        ALog.i(TAG, "addObserver");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSystemNotificationCancelled(@NonNull final String notificationId,
            @NonNull final SystemNotificationInfo info) {
        // The lock is held while observers run, so a slow observer delays add and remove on other
        // threads. Iteration is over a copy, so an observer may remove itself from inside the
        // callback.
        synchronized (mSystemNotificationObservers) {
            for (SystemNotificationObserver observer : mSystemNotificationObservers.getObservers()) {
                observer.onSystemNotificationCancelled(notificationId, info);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSystemNotificationReceived(@NonNull final String notificationId,
            @NonNull final SystemNotificationInfo info) {
        // Same locking and copy-based iteration as onSystemNotificationCancelled.
        synchronized (mSystemNotificationObservers) {
            for (SystemNotificationObserver observer : mSystemNotificationObservers.getObservers()) {
                observer.onSystemNotificationReceived(notificationId, info);
            }
        }
    }

    /**
     * Unregisters an observer.
     *
     * @param observer observer to be removed
     */
    public void removeObserver(@NonNull final SystemNotificationObserver observer) {
        synchronized (mSystemNotificationObservers) {
            mSystemNotificationObservers.remove(observer);
        }
        ALog.i(TAG, "removeObserver");
    }
}
