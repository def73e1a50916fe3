package com.amazon.fcl.impl.device;

import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;

/**
 * Object to hold the information about device.
 */
public class DeviceInformation {
    /**
     * All fields are final and assigned once in the constructor, so an instance never changes
     * after it is built. The constructor stores the given references as they are, without copying
     * them.
     */
    @NonNull
    private final long mCurrentTimestamp;

    @NonNull
    private final ExtendedFrankDeviceInfo mDeviceInfo;

    @NonNull
    private final ExtendedFrankDeviceInformation mExtendedDeviceInfo;

    @NonNull
    private final DeviceConfigManager.DiskInfo mStorageInfo;

    @NonNull
    private final String mTimeZoneId;

    /**
     * Constructor.
     *
     * @param currentTimestamp Current time on the device in milliseconds.
     * @param timeZoneId Current time zone id.
     * @param deviceInfo Device info.
     * @param storageInfo Storage info.
     * @param extendedDeviceInfo Device specific extended information.
     */
    public DeviceInformation(@NonNull final long currentTimestamp, @NonNull final String timeZoneId,
                             @NonNull final ExtendedFrankDeviceInfo deviceInfo,
                             @NonNull final DeviceConfigManager.DiskInfo storageInfo,
                             @NonNull final ExtendedFrankDeviceInformation extendedDeviceInfo) {
        // The timestamp, in milliseconds, is taken by the caller; this class never reads the clock
        // itself.
        mCurrentTimestamp = currentTimestamp;
        mTimeZoneId = timeZoneId;
        mDeviceInfo = deviceInfo;
        mStorageInfo = storageInfo;
        mExtendedDeviceInfo = extendedDeviceInfo;
    }

    /**
     * Function to get the current time in milliseconds
     *
     * @return Current time in milliseconds.
     */
    public @NonNull long getCurrentTimestamp() {
        return mCurrentTimestamp;
    }

    /**
     * Function to get the device information
     *
     * @return Device information.
     */
    public @NonNull ExtendedFrankDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Function to get the extended device information
     *
     * @return Extended Device information.
     */
    public @NonNull ExtendedFrankDeviceInformation getExtendedDeviceInfo() {
        return mExtendedDeviceInfo;
    }

    /**
     * Function to get the storage information device
     *
     * @return Storage information.
     */
    public @NonNull DeviceConfigManager.DiskInfo getStorageInfo() {
        return mStorageInfo;
    }

    /**
     * Function to get the time zone id.
     *
     * @return Current time zone id.
     */
    public @NonNull String getTimeZoneId() {
        return mTimeZoneId;
    }

    /**
     * Function to obtain string representation.
     *
     * @return string representation.
     */
    @Override
    public String toString() {
        // Each nested object is printed through its own toString(), so a null device, storage or
        // extended info makes this throw NullPointerException instead of printing "null".
        return "DeviceInformation{" +
            "mCurrentTimestamp='" + mCurrentTimestamp + '\'' +
            ", mTimeZoneId='" + mTimeZoneId + '\'' +
            ", mDeviceInfo='" + mDeviceInfo.toString() + '\'' +
            ", mStorageInfo='" + mStorageInfo.toString() + '\'' +
            ", mExtendedDeviceInfo=" + mExtendedDeviceInfo.toString() +
            '}';
    }
}
