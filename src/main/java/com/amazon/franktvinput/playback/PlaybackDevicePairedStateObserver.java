/*
 * Turns pairing events into the calls of an IDeviceInformationObserver, identifying the device by
 * its getTcommDeviceSerial value. The isAutoPaired flag is logged with neither event and is not
 * forwarded. Calls are forwarded directly on the caller's thread.
 */
package com.amazon.franktvinput.playback;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.IDeviceInformation;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;

/**
 * Passes pairing changes on to a playback session's
 * {@link IDeviceInformation.IDeviceInformationObserver}, identifying the device by its serial.
 */
public class PlaybackDevicePairedStateObserver implements IDevicePairedStateObserver {
    private static final String TAG = "FTI_PlaybackDevicePaire";

    @NonNull
    private final IDeviceInformation.IDeviceInformationObserver mDeviceInformationObserver;

    /**
     * @param deviceInformationObserver the observer that receives the pairing changes.
     */
    public PlaybackDevicePairedStateObserver(
            @NonNull final IDeviceInformation.IDeviceInformationObserver deviceInformationObserver) {
        mDeviceInformationObserver = deviceInformationObserver;
    }

    @Override
    public void onDevicePaired(@NonNull final FrankDeviceInfo frankDevice, final boolean isAutoPaired) {
        ALog.i(TAG, "Device paired; device=" + frankDevice.stringify());
        // The device must be non-null here, since it is dereferenced for both the log text and the
        // serial.
        mDeviceInformationObserver.onDevicePaired(frankDevice.getTcommDeviceSerial());
    }

    /**
     * A null device, as sent when no device is paired, is reported with a null serial.
     */
    @Override
    public void onDeviceUnpaired(@Nullable final FrankDeviceInfo frankDevice, final boolean isAutoPaired) {
        ALog.i(TAG, "Device unpaired; device=" + (frankDevice == null ? null : frankDevice.stringify()));
        // The same null check guards both the log text and the serial, so an unpaired event
        // without a device still reaches the observer.
        mDeviceInformationObserver.onDeviceUnpaired(frankDevice == null ? null : frankDevice.getTcommDeviceSerial());
    }
}
