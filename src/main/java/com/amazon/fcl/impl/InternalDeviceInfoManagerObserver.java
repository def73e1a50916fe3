package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Internal implementation of the device info manager observer.
 */
public class InternalDeviceInfoManagerObserver implements
        DeviceInfoManager.DeviceInfoManagerObserver {
    /**
     * Constant identifier to tag all the logs.
     */
    private static final String TAG = "FCL_DevInfoMgrObserver";

    /**
     * Lock guarding the set of observers.
     */
    private final Object mLock = new Object();

    /**
     * The set of {@link DeviceInfoManager.DeviceInfoManagerObserver} that are currently attached.
     */
    @NonNull
    private final Set<DeviceInfoManager.DeviceInfoManagerObserver> mDeviceInfoManagerObservers =
            new LinkedHashSet<DeviceInfoManager.DeviceInfoManagerObserver>();

    /**
     * Adds a {@link DeviceInfoManager.DeviceInfoManagerObserver}.
     *
     * @param deviceInfoManagerObserver the {@link DeviceInfoManager.DeviceInfoManagerObserver}
     *                                  to be attached
     */
    public void addObserver(
            @NonNull final DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver) {
        /* Synchronize over the mLock that handles the observer set */
        synchronized (mLock) {
            /* Add to the set of observers */
            mDeviceInfoManagerObservers.add(deviceInfoManagerObserver);
        }

        /* Log that an observer was added */
        ALog.i(TAG, "addObserver");
    }

    /**
     * The copy covers a callback on this same thread calling addObserver or removeObserver. The
     * lock is reentrant, so such a call would change mDeviceInfoManagerObservers mid-loop, and the
     * set's iterator would throw ConcurrentModificationException. With the copy, an observer added
     * during dispatch is first notified on the next callback, and one removed during dispatch
     * still receives this one. The lock is still held across the calls, so add or remove from
     * other threads waits for the loop to end.
     */
    @Override
    public void onGetExtendedFrankDeviceInfoFailed(
            @NonNull final String requestId,
            final int errorCode) {

        /* Synchronize over the mLock object that handles observers */
        synchronized (mLock) {
            /* Create a local copy of the set of observers, to prevent concurrency issue */
            final Set<DeviceInfoManager.DeviceInfoManagerObserver>
                    deviceInfoManagerObserversIterable =
                    new LinkedHashSet<>(mDeviceInfoManagerObservers);

            /* Loop through all the observers in the local set */
            for (final DeviceInfoManager.
                    DeviceInfoManagerObserver deviceInfoManagerObserver
                    : deviceInfoManagerObserversIterable) {
                /* Notify that the callback failed */
                deviceInfoManagerObserver.onGetExtendedFrankDeviceInfoFailed(
                        requestId, errorCode);
            }
        }
    }

    /**
     * Observers are called in the order they were first added. LinkedHashSet keeps insertion order
     * and ignores a second add of an equal observer. An exception from one observer stops the
     * loop, so later observers miss this result.
     */
    @Override
    public void onGetExtendedFrankDeviceInfoSucceeded(
            @NonNull final String requestId,
            @NonNull final ExtendedFrankDeviceInfo extendedDeviceInfo) {

        /* Synchronize over the mLock object that handles observers */
        synchronized (mLock) {
            /* Create a local copy of the set of observers, to prevent concurrency issue */
            final Set<DeviceInfoManager.DeviceInfoManagerObserver>
                    deviceInfoManagerObserversIterable =
                    new LinkedHashSet<>(mDeviceInfoManagerObservers);

            /* Loop through all the observers in the local set */
            for (final DeviceInfoManager.
                    DeviceInfoManagerObserver deviceInfoManagerObserver
                    : deviceInfoManagerObserversIterable) {
                /* Notify that the callback succeeded */
                deviceInfoManagerObserver.onGetExtendedFrankDeviceInfoSucceeded(
                        requestId, extendedDeviceInfo);
            }
        }
    }

    /**
     * frankDeviceInfo is the same map instance for every observer. A change made by one observer
     * is seen by those called after it.
     */
    @Override
    public void onUpdateExtendedFrankDeviceInfoFailed(
            @NonNull final String requestId,
            @NonNull final Map<String, String> frankDeviceInfo,
            final int errorCode) {

        /* Synchronize over the mLock object that handles observers */
        synchronized (mLock) {
            /* Create a local copy of the set of observers, to prevent concurrency issue */
            final Set<DeviceInfoManager.DeviceInfoManagerObserver>
                    deviceInfoManagerObserversIterable =
                    new LinkedHashSet<>(mDeviceInfoManagerObservers);

            /* Loop through all the observers in the local set */
            for (final DeviceInfoManager.
                    DeviceInfoManagerObserver deviceInfoManagerObserver
                    : deviceInfoManagerObserversIterable) {
                /* Notify that the callback failed */
                deviceInfoManagerObserver.onUpdateExtendedFrankDeviceInfoFailed(
                        requestId, frankDeviceInfo, errorCode);
            }
        }
    }

    /**
     * Keep the copy inside the lock. Copying outside it would read the set while another thread
     * may be adding or removing.
     */
    @Override
    public void onUpdateExtendedFrankDeviceInfoSucceeded(
            @NonNull final String requestId,
            @NonNull final Map<String, String> frankDeviceInfo) {

        /* Synchronize over the mLock object that handles observers */
        synchronized (mLock) {
            /* Create a local copy of the set of observers, to prevent concurrency issue */
            final Set<DeviceInfoManager.DeviceInfoManagerObserver>
                    deviceInfoManagerObserversIterable =
                    new LinkedHashSet<>(mDeviceInfoManagerObservers);

            /* Loop through all the observers in the local set */
            for (final DeviceInfoManager.
                    DeviceInfoManagerObserver deviceInfoManagerObserver
                    : deviceInfoManagerObserversIterable) {
                /* Notify that the callback succeeded */
                deviceInfoManagerObserver.onUpdateExtendedFrankDeviceInfoSucceeded(
                        requestId, frankDeviceInfo);
            }
        }
    }

    /**
     * Removes a {@link DeviceInfoManager.DeviceInfoManagerObserver}.
     *
     * @param deviceInfoManagerObserver the {@link DeviceInfoManager.DeviceInfoManagerObserver}
     *                                  to be detached
     */
    public void removeObserver(
            @NonNull final DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver) {
        /* Synchronize over the mLock that handles the observer set */
        synchronized (mLock) {
            /* Remove from the set of observers */
            mDeviceInfoManagerObservers.remove(deviceInfoManagerObserver);
        }

        /* Log that an observer was removed */
        ALog.i(TAG, "removeObserver");
    }
}
