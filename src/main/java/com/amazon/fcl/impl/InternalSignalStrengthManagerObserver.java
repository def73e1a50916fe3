/*
 * Relays historical weak-signal query results to registered observers. Both callbacks forward
 * deviceId and macAddress unchanged to each observer the holder returns, under the holder's
 * monitor, which add and remove also take.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.annotation.NonNull;

public class InternalSignalStrengthManagerObserver
        implements SignalStrengthManager.SignalStrengthManagerObserver {

    /**
     * Observer registry that also serves as the monitor for registration and dispatch.
     */
    @NonNull
    private final ObserversHolder<SignalStrengthManager.SignalStrengthManagerObserver> mSignalStrengthManagerObservers = new ObserversHolder();
    private static final String TAG = "FCL_SignlStrgthMgrObv";

    public void addObserver(@NonNull SignalStrengthManager.SignalStrengthManagerObserver observer) {
        synchronized (this.mSignalStrengthManagerObservers) {
            this.mSignalStrengthManagerObservers.add(observer);
        }

        ALog.i(TAG, "addObserver");
    }

    /**
     * The failure callback carries no error code, only the device and MAC address identifying the
     * query.
     */
    public void onGetHistoricalWeakSignalFailed(@NonNull String deviceId, @NonNull String macAddress) {
        synchronized (this.mSignalStrengthManagerObservers) {
            for (SignalStrengthManager.SignalStrengthManagerObserver observer : this.mSignalStrengthManagerObservers.getObservers()) {
                observer.onGetHistoricalWeakSignalFailed(deviceId, macAddress);
            }
        }
    }

    public void onGetHistoricalWeakSignalSucceeded(@NonNull String deviceId, @NonNull String macAddress) {
        synchronized (this.mSignalStrengthManagerObservers) {
            for (SignalStrengthManager.SignalStrengthManagerObserver observer : this.mSignalStrengthManagerObservers.getObservers()) {
                observer.onGetHistoricalWeakSignalSucceeded(deviceId, macAddress);
            }
        }
    }

    /**
     * Removal logs after leaving the lock, matching addObserver, so logging never extends the time
     * other threads wait.
     */
    public void removeObserver(@NonNull SignalStrengthManager.SignalStrengthManagerObserver observer) {
        synchronized (this.mSignalStrengthManagerObservers) {
            this.mSignalStrengthManagerObservers.remove(observer);
        }

        ALog.i(TAG, "removeObserver");
    }
}
