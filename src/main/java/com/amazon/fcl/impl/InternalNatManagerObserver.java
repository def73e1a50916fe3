/*
 * Relays NAT signalling results to registered observers. Every callback forwards its arguments
 * unchanged to each observer the holder returns, and dispatch, add and remove all lock the same
 * holder, so registration never changes while a dispatch is running.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.annotation.NonNull;

public class InternalNatManagerObserver
        implements NatManager.NatManagerObserver {

    /**
     * Holds the registered observers and doubles as the lock for every method here.
     */
    @NonNull
    private final ObserversHolder<NatManager.NatManagerObserver> mNatManagerObservers = new ObserversHolder();
    private static final String TAG = "FCL_NatMgrObserver";

    public void addObserver(@NonNull NatManager.NatManagerObserver observer) {
        synchronized (this.mNatManagerObservers) {
            this.mNatManagerObservers.add(observer);
        }

        ALog.i(TAG, "addObserver");
    }

    /**
     * The signalling payload string is delivered to each observer exactly as received, with no
     * parsing or copying.
     */
    public void onRespondWithSignalingData(@NonNull String deviceId, @NonNull String serverId, @NonNull String signalingData) {
        synchronized (this.mNatManagerObservers) {
            for (NatManager.NatManagerObserver observer : this.mNatManagerObservers.getObservers()) {
                observer.onRespondWithSignalingData(deviceId, serverId, signalingData);
            }
        }
    }

    public void onSignalingDataTransferFailed(@NonNull String deviceId, int errorCode) {
        synchronized (this.mNatManagerObservers) {
            for (NatManager.NatManagerObserver observer : this.mNatManagerObservers.getObservers()) {
                observer.onSignalingDataTransferFailed(deviceId, errorCode);
            }
        }
    }

    public void onSignalingDataTransferSucceeded(@NonNull String deviceId, @NonNull String signalId) {
        synchronized (this.mNatManagerObservers) {
            for (NatManager.NatManagerObserver observer : this.mNatManagerObservers.getObservers()) {
                observer.onSignalingDataTransferSucceeded(deviceId, signalId);
            }
        }
    }

    /**
     * Takes the dispatch lock, so it waits for any in-progress callback round on another thread
     * before removing the observer.
     */
    public void removeObserver(@NonNull NatManager.NatManagerObserver observer) {
        synchronized (this.mNatManagerObservers) {
            this.mNatManagerObservers.remove(observer);
        }

        ALog.i(TAG, "removeObserver");
    }
}
