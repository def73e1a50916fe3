/*
 * Fans external disk format results out to registered observers, forwarding each callback
 * unchanged. A private lock guards the observer set for registration and dispatch alike. Each
 * dispatch iterates a fresh copy of the set while still holding that lock.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

public class InternalExternalDiscManagerObserver
        implements ExternalDiscManager.ExternalDiscManagerObserver {

    /**
     * Guards every read and write of the observer set; callbacks run while it is held, so
     * registration on another thread waits for dispatch to finish.
     */
    private final Object mLock = new Object();
    /**
     * LinkedHashSet ignores a second registration of an equal observer and keeps insertion order,
     * so observers are called in the order they were first added.
     */
    @NonNull
    private final Set<ExternalDiscManager.ExternalDiscManagerObserver> mExternalDiscManagerObservers = new LinkedHashSet();
    private static final String TAG = "FCL_ExternalDiscMgrObv";

    public void addObserver(@NonNull ExternalDiscManager.ExternalDiscManagerObserver observer) {
        synchronized (this.mLock) {
            this.mExternalDiscManagerObservers.add(observer);
        }

        ALog.i(TAG, "addObserver");
    }

    public void onFormatDiskFailed(@NonNull String deviceId, @NonNull String diskId, int errorCode) {
        synchronized (this.mLock) {
            // The loop iterates a copy. An observer that adds or removes observers from inside its
            // callback re-enters this lock on the same thread and changes only the live set, which
            // avoids a ConcurrentModificationException here; such changes take effect from the
            // next event.
            Set<ExternalDiscManager.ExternalDiscManagerObserver> clonedExternalDiscManagerObservers = new LinkedHashSet(this.mExternalDiscManagerObservers);
            for (ExternalDiscManager.ExternalDiscManagerObserver observer : clonedExternalDiscManagerObservers) {
                observer.onFormatDiskFailed(deviceId, diskId, errorCode);
            }
        }
    }

    /**
     * remainingSpace is a long passed through untouched; this class does no unit conversion.
     */
    public void onFormatDiskFinished(@NonNull String deviceId, @NonNull String diskId, long remainingSpace) {
        synchronized (this.mLock) {
            Set<ExternalDiscManager.ExternalDiscManagerObserver> clonedExternalDiscManagerObservers = new LinkedHashSet(this.mExternalDiscManagerObservers);
            for (ExternalDiscManager.ExternalDiscManagerObserver observer : clonedExternalDiscManagerObservers) {
                observer.onFormatDiskFinished(deviceId, diskId, remainingSpace);
            }
        }
    }

    public void onFormatDiskSuccess(@NonNull String deviceId, @NonNull String diskId) {
        synchronized (this.mLock) {
            Set<ExternalDiscManager.ExternalDiscManagerObserver> clonedExternalDiscManagerObservers = new LinkedHashSet(this.mExternalDiscManagerObservers);
            for (ExternalDiscManager.ExternalDiscManagerObserver observer : clonedExternalDiscManagerObservers) {
                observer.onFormatDiskSuccess(deviceId, diskId);
            }
        }
    }

    public void removeObserver(@NonNull ExternalDiscManager.ExternalDiscManagerObserver observer) {
        synchronized (this.mLock) {
            this.mExternalDiscManagerObservers.remove(observer);
        }

        ALog.i(TAG, "removeObserver");
    }
}
