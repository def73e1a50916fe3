package com.amazon.franktvinput.device;

import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides thread safe storage for DeviceNetworkInfo
 * It provides thread safe methods for getting, and setting it and also allows
 * observers to subscribe to updates of the DeviceNetworkInfo object
 */
public class DeviceNetworkInfoManager implements IDeviceNetworkInfoManager {
    /**
     * Wrapped with Collections.synchronizedList so add and remove may be called from any thread.
     * Iterating still has to hold the list's own lock, as setDeviceNetworkInfo does.
     */
    @NonNull
    private final List<Observer> mObservers = Collections.synchronizedList(new ArrayList<Observer>(0));
    /**
     * Serializes setDeviceNetworkInfo so the swap and the notification act as one step. Observers
     * then see updates in the order they were stored.
     */
    @NonNull
    private final Object mSequentialUpdateLock = new Object();

    @NonNull
    private final AtomicReference<DeviceNetworkInfo> mDeviceNetworkInfo = new AtomicReference<>();

    /**
     * Attaches observer to receive updates to device network information
     *
     * @param observer Observer to add
     */
    @Override
    public void addObserver(@NonNull final Observer observer) {
        mObservers.add(observer);
    }

    /**
     * Gets the device network info
     *
     * @return gets the network information
     */
    @Override
    public DeviceNetworkInfo getDeviceNetworkInfo() {
        return mDeviceNetworkInfo.get();
    }

    /**
     * Removes observer such that it will not receive updates about device network information
     * regardless of the number of times added.
     *
     * @param observer Observer to be removed
     */
    @Override
    public void removeObserver(@NonNull final Observer observer) {
        mObservers.remove(observer);
    }

    /**
     * Sets DeviceNetworkInfo to internal storage. Will notify the observers if the version of the
     * DeviceNetworkInfo object is different than the previous version.
     *
     * @param deviceNetworkInfo Object to set. This cannot be null.
     */
    public void setDeviceNetworkInfo(@NonNull final DeviceNetworkInfo deviceNetworkInfo) {
        synchronized (mSequentialUpdateLock) {
            // getAndSet returns the previous value in the same atomic step, so the comparison uses
            // exactly the object this call replaced.
            final DeviceNetworkInfo object = mDeviceNetworkInfo.getAndSet(deviceNetworkInfo);
            final String previousVersion = (object == null ? null : object.getVersion());

            //Check to make sure that the version is different
            if (!deviceNetworkInfo.getVersion().equals(previousVersion)) {
                // Holding the list lock blocks concurrent add and remove during the loop.
                // Callbacks run on the caller's thread with both locks held.
                synchronized (mObservers) {
                    for (Observer observer : mObservers) {
                        observer.onUpdate(deviceNetworkInfo);
                    }
                }
            }
        }
    }
}
