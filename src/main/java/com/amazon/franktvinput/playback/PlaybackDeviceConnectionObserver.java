/*
 * Turns connection events about the paired device into the calls of an IDeviceInformationObserver.
 * Each event is logged with the device's stringify text before being forwarded on the caller's
 * thread.
 */
package com.amazon.franktvinput.playback;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.IDeviceInformation;
import com.amazon.franktvinput.pairing.IDeviceConnectionObserver;

/**
 * Passes the paired device's connection changes on to a playback session's
 * {@link IDeviceInformation.IDeviceInformationObserver}: online gives the device's IPv4 address,
 * offline gives the device's serial.
 */
public class PlaybackDeviceConnectionObserver implements IDeviceConnectionObserver {
    private static final String TAG = "FTI_PlaybackDeviceConne";

    @NonNull
    private final IDeviceInformation.IDeviceInformationObserver mDeviceInformationObserver;

    /**
     * @param deviceInformationObserver the observer that receives the connection changes.
     */
    public PlaybackDeviceConnectionObserver(
            @NonNull final IDeviceInformation.IDeviceInformationObserver deviceInformationObserver) {
        mDeviceInformationObserver = deviceInformationObserver;
    }

    /**
     * Reports the device as offline by its serial.
     */
    @Override
    public void onPairedDeviceOffline(final FrankDeviceInfo frankDeviceInfo) {
        ALog.i(TAG, "Paired device offline; device=" + frankDeviceInfo.stringify());
        // Forwards the getTcommDeviceSerial value as the id. The device passed in must not be
        // null, since stringify is called on it first.
        mDeviceInformationObserver.onPairedDeviceOffline(frankDeviceInfo.getTcommDeviceSerial());
    }

    /**
     * Reports the device's IPv4 address, which playback streams from.
     */
    @Override
    public void onPairedDeviceOnline(final FrankDeviceInfo frankDeviceInfo) {
        ALog.i(TAG, "Paired device online; device=" + frankDeviceInfo.stringify());
        // Only the getDeviceIPv4Address value is passed on. The observer receives no separate
        // online event beyond this address.
        mDeviceInformationObserver.onDeviceIpAddressReceived(frankDeviceInfo.getDeviceIPv4Address());
    }
}
