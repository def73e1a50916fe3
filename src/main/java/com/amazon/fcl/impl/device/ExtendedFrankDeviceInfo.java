/*
 * Holds a device's info version, serial, model, OS version and tuner count, plus a key-value map
 * of further device details. All of these are set once by the constructor and then only read
 * through getters. toString prints every field, but it shortens the serial to its last three
 * characters through getLastThreeDigitsSerial.
 */
package com.amazon.fcl.impl.device;

import com.amazon.fcl.annotation.NonNull;

import java.util.Map;

/**
 * Class to hold the Extra DeviceInfo that is not held in the FrankDeviceInfo class
 */
public class ExtendedFrankDeviceInfo {
    /**
     * Number of trailing serial characters that toString shows.
     */
    private static final int LAST_SERIAL_DIGITS = 3;

    @NonNull
    private final String mDeviceInfoVersion;

    @NonNull
    private final String mDeviceModel;

    @NonNull
    private final String mDeviceOSVersion;

    @NonNull
    private final String mDeviceSerial;

    private final int mTunerCount;

    /**
     * No method reassigns this field, although it is not final. It keeps the same map instance the
     * constructor received, so changes the caller makes to that map show through
     * getExtendedInfoMap and toString.
     */
    private Map<String, String> mExtendedInfoMap;

    /**
     * Constructor.
     * @param deviceInfoVersion device info version
     * @param deviceSerial device serial
     * @param deviceModel device model
     * @param deviceOSVersion device os version
     * @param tunerCount device tuner count
     * @param extendedInfoMap key-value map for more device specific information
     */
    public ExtendedFrankDeviceInfo(@NonNull String deviceInfoVersion,
            @NonNull String deviceSerial,
            @NonNull String deviceModel,
            @NonNull String deviceOSVersion,
            int tunerCount,
            @NonNull Map<String, String> extendedInfoMap) {
        mDeviceInfoVersion = deviceInfoVersion;
        mDeviceSerial = deviceSerial;
        mDeviceModel = deviceModel;
        mDeviceOSVersion = deviceOSVersion;
        mTunerCount = tunerCount;
        mExtendedInfoMap = extendedInfoMap;
    }

    /**
     * Returns the last LAST_SERIAL_DIGITS characters, so "ABC12345" yields "345". A serial shorter
     * than three characters, including an empty one, yields an empty string instead of throwing
     * from substring.
     */
    private String getLastThreeDigitsSerial(@NonNull String deviceSerial) {
        if (!deviceSerial.isEmpty() && (deviceSerial.length() >= LAST_SERIAL_DIGITS)) {
            return deviceSerial.substring(deviceSerial.length() - LAST_SERIAL_DIGITS,
                                          deviceSerial.length());
        }
        return "";
    }

    @NonNull
    public String getDeviceInfoVersion() {
        return mDeviceInfoVersion;
    }

    @NonNull
    public String getDeviceModel() {
        return mDeviceModel;
    }

    @NonNull
    public String getDeviceOSVersion() {
        return mDeviceOSVersion;
    }

    @NonNull
    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    @NonNull
    public Map<String, String> getExtendedInfoMap() {
        // Hands back the stored map itself, so a caller that edits it changes this object's state.
        return mExtendedInfoMap;
    }

    public int getTunerCount() {
        return mTunerCount;
    }

    @Override
    public String toString() {
        return "ExtendedFrankDeviceInfo{" +
               "mDeviceInfoVersion='" + mDeviceInfoVersion + '\'' +
               ", mDeviceSerial='" + getLastThreeDigitsSerial(mDeviceSerial) + '\'' +
               ", mDeviceModel='" + mDeviceModel + '\'' +
               ", mDeviceOSVersion='" + mDeviceOSVersion + '\'' +
               ", mTunerCount=" + mTunerCount  + '\'' +
               ", mExtendedInfoMap=" + mExtendedInfoMap +
               '}';
    }
}
