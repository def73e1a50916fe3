package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.DeviceInformation;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Internal implementation of the device information manager observer.
 */
public class InternalDeviceInformationManagerObserver implements
        DeviceInformationManager.DeviceInformationManagerObserver {

    /**
     * Constant identifier to tag all the logs.
     */
    private static final String TAG = "FCL_DevInformMgrObserv";

    /**
     * Lock guarding the set of observers.
     */
    private final Object mLock = new Object();

    /**
     * The set of {@link DeviceInformationManager.DeviceInformationManagerObserver} that are
     * currently attached.
     */
    @NonNull
    private final Set<DeviceInformationManager.DeviceInformationManagerObserver>
            mDeviceInformationManagerObservers =
            new LinkedHashSet<DeviceInformationManager.DeviceInformationManagerObserver>();

    /**
     * Adds an {@link DeviceInformationManager.DeviceInformationManagerObserver} to the
     * {@link InternalDeviceInformationManagerObserver}.
     *
     * @param deviceInformationManagerObserver The {@link DeviceInformationManager
     *                                         .DeviceInformationManagerObserver} to be attached.
     */
    public void addObserver(@NonNull final DeviceInformationManager
            .DeviceInformationManagerObserver deviceInformationManagerObserver) {
        /* Synchronize over the mLock that handles the observer set */
        synchronized (mLock) {
            /* Add to the set of observers */
            mDeviceInformationManagerObservers.add(deviceInformationManagerObserver);
        }

        /* Log that an observer was added */
        ALog.i(TAG, "addObserver");
    }

    /**
     * Iterating a copy lets an observer call addObserver or removeObserver from within this
     * callback on the same thread, which the reentrant lock allows, without a
     * ConcurrentModificationException. Such changes take effect from the next callback. Other
     * threads wait on mLock until every observer has run.
     */
    @Override
    public void onGetFrankDeviceInformationFailed(
            @NonNull final String requestId,
            final int errorCode) {

        /* Synchronize over the mLock object that handles observers */
        synchronized (mLock) {
            /* Create a local copy of the set of observers, to prevent concurrency issue */
            final Set<DeviceInformationManager.DeviceInformationManagerObserver>
                    deviceInformationManagerObserversIterator =
                    new LinkedHashSet<>(mDeviceInformationManagerObservers);

            /* Loop through all the observers in the local set */
            for (final DeviceInformationManager.
                    DeviceInformationManagerObserver deviceInformationManagerObserver
                    : deviceInformationManagerObserversIterator) {
                /* Notify that the callback failed */
                deviceInformationManagerObserver.onGetFrankDeviceInformationFailed(
                        requestId, errorCode);
            }
        }
    }

    /**
     * Each observer runs once, in first-added order, because the set is a LinkedHashSet. All of
     * them receive the same DeviceInformation instance. If one throws, the rest are not called and
     * the exception reaches the caller.
     */
    @Override
    public void onGetFrankDeviceInformationSucceeded(
            @NonNull final String requestId,
            @NonNull final DeviceInformation deviceInfo) {

        /* Synchronize over the mLock object that handles observers */
        synchronized (mLock) {
            /* Create a local copy of the set of observers, to prevent concurrency issue */
            final Set<DeviceInformationManager.DeviceInformationManagerObserver>
                    deviceInformationManagerObserversIterator =
                    new LinkedHashSet<>(mDeviceInformationManagerObservers);

            /* Loop through all the observers in the local set */
            for (final DeviceInformationManager.
                    DeviceInformationManagerObserver deviceInformationManagerObserver
                    : deviceInformationManagerObserversIterator) {
                /* Notify that the callback succeeded */
                deviceInformationManagerObserver.onGetFrankDeviceInformationSucceeded(
                        requestId, deviceInfo);
            }
        }
    }

    /**
     * Removes a {@link DeviceInformationManager.DeviceInformationManagerObserver} from the
     * {@link InternalDeviceInformationManagerObserver}.
     *
     * @param deviceInformationManagerObserver The {@link DeviceInformationManager
     *                                         .DeviceInformationManagerObserver} to be detached.
     */
    public void removeObserver(
            @NonNull final DeviceInformationManager
                    .DeviceInformationManagerObserver deviceInformationManagerObserver) {
        /* Synchronize over the mLock that handles the observer set */
        synchronized (mLock) {
            /* Remove from the set of observers */
            mDeviceInformationManagerObservers.remove(deviceInformationManagerObserver);
        }

        /* Log that an observer was removed */
        ALog.i(TAG, "removeObserver");
    }
}
