package com.amazon.fcl.impl.device;

import com.amazon.fcl.annotation.NonNull;

/**
 * Class to manage a connection for a {@link DeviceService} instance.
 */
public class DeviceService {

    // The last time the connection is used, in millisecond
    private long mLastUsedTimeMs;

    // Service type
    @NonNull
    private final ServiceType mServiceType;

    // Service client
    @NonNull
    private final Object mService;

    // Service version
    private final short mServiceVersion;

    /**
     * Whether a callback is registered with the service.
     */
    private boolean mCallbackRegistered;

    /**
     * Constructor.
     *
     * @param serviceType    The type of the service
     * @param service        The service client
     * @param serviceVersion The service version
     */
    public DeviceService(@NonNull final ServiceType serviceType,
                         @NonNull final Object service,
                         final short serviceVersion) {
        mServiceType = serviceType;
        mService = service;
        // A service never used counts as last used at creation, so its age runs from construction
        // until updateLastUsedTimeMs is called. This is wall-clock time, so system clock changes
        // shift it.
        mLastUsedTimeMs = System.currentTimeMillis();
        mServiceVersion = serviceVersion;
        // Starts false, and only setCallbackRegistered changes it; this class registers nothing
        // itself.
        mCallbackRegistered = false;
    }

    /**
     * Returns last used time in Milliseconds.
     *
     * @return Time
     */
    public long getLastUsedTimeMs() {
        return mLastUsedTimeMs;
    }

    @NonNull
    public Object getService() {
        return mService;
    }

    public short getServiceVersion() {
        return mServiceVersion;
    }

    @NonNull
    public ServiceType getType() {
        return mServiceType;
    }

    public boolean isCallbackRegistered() {
        return mCallbackRegistered;
    }

    public void setCallbackRegistered(final boolean status) {
        mCallbackRegistered = status;
    }

    /**
     * Sets the last used time to the current time.
     */
    public void updateLastUsedTimeMs() {
        mLastUsedTimeMs = System.currentTimeMillis();
    }

    public enum ServiceType {
        DEVICE_CONTROL_SERVICE
    }
}
