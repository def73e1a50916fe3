/*
 * Holds three facts about a device's system software: its system version, its build type, and
 * whether an installed update is waiting on a reboot. All three are fixed by the constructor and
 * only read afterwards, so an instance never changes once built.
 */
package com.amazon.fcl.impl.device;

import com.amazon.fcl.annotation.NonNull;

/**
 * Class to hold the Extra DeviceInfo that is not exposed to external world
 */
public class ExtendedFrankDeviceInformation {

    @NonNull
    private final String mDeviceSystemVersion;

    @NonNull
    private final String mDeviceBuildType;

    @NonNull
    private final boolean mIsDeviceUpdatePendingReboot;

    public ExtendedFrankDeviceInformation(@NonNull String deviceSystemVersion,
                                          @NonNull String deviceBuildType,
                                          @NonNull boolean isDeviceUpdatePendingReboot) {
        mDeviceSystemVersion = deviceSystemVersion;
        mDeviceBuildType = deviceBuildType;
        mIsDeviceUpdatePendingReboot = isDeviceUpdatePendingReboot;
    }

    @NonNull
    public String getDeviceBuildType() {
        return mDeviceBuildType;
    }

    @NonNull
    public String getDeviceSystemVersion() {
        return mDeviceSystemVersion;
    }

    /**
     * Reports the reboot flag exactly as it was passed to the constructor; nothing refreshes it
     * later.
     */
    @NonNull
    public boolean isDeviceUpdatePendingReboot() {
        return mIsDeviceUpdatePendingReboot;
    }

    @Override
    public String toString() {
        // Lists all three fields in a single line.
        return "ExtendedFrankDeviceInformation{" +
                "mDeviceSystemVersion='" + mDeviceSystemVersion + '\'' +
                ", mDeviceBuildType='" + mDeviceBuildType + '\'' +
                ", isDeviceUpdatePendingReboot='" + mIsDeviceUpdatePendingReboot +
                '}';
    }
}
