/*
 * Adapts an IPairingManager for settings screens. It forwards pairing, unpairing and paired-device
 * queries, and looks up discovered devices by serial and type. Each discovery or loss event
 * becomes a single list-changed callback. Construction immediately installs a private discovery
 * observer as the manager's active one. A boolean flag stops registerForDiscoveryUpdates from
 * reinstalling it while registered, and unregisterFromDiscoveryUpdates clears the manager's
 * observer and resets the flag.
 */
package com.amazon.franktvinput.settings.handler;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.pairing.IDiscoveryObserver;
import com.amazon.franktvinput.pairing.IPairingManager;

public class PairingSettingsHandler {
    private static final String TAG = "FTI_PairingSettingsHand";

    @NonNull
    private final IPairingManager mPairingManager;
    @NonNull
    private final IDiscoveredDeviceListObserver mDiscoveredDeviceNotifier;
    @NonNull
    private final IDiscoveryObserver mDiscoveryObserver;
    /**
     * Reflects only the calls made through this handler, not which observer the manager actually
     * has active.
     */
    private boolean isRegisteredForDiscoveryUpdates;

    public PairingSettingsHandler(@NonNull final IPairingManager pairingManager,
            @NonNull final IDiscoveredDeviceListObserver discoveredDeviceNotifier) {
        // The observer must exist before registerForDiscoveryUpdates runs below, because
        // registration hands this instance to the manager.
        mDiscoveryObserver = new PairingSettingsDiscoveryObserver();
        mPairingManager = pairingManager;
        mDiscoveredDeviceNotifier = discoveredDeviceNotifier;
        registerForDiscoveryUpdates();
    }

    /**
     * A device matches when its Tcomm serial equals tcommSerial; a null deviceType skips the type
     * check, otherwise the device type must also be equal. Example: serial "A1" with type null
     * matches any device whose serial is "A1".
     */
    private boolean matchDeviceInfo(@NonNull final FrankDeviceInfo deviceInfo,
            @NonNull final String tcommSerial, @Nullable final String deviceType) {
        // equals is called on the non-null argument, so a device with a null serial simply fails
        // to match.
        boolean result = tcommSerial.equals(deviceInfo.getTcommDeviceSerial());
        if (deviceType != null) {
            result = result && deviceType.equals(deviceInfo.getAmazonDeviceType());
        }
        return result;
    }

    public void clearPairedDevice(@NonNull final FrankDeviceInfo frankDeviceInfo) {
        mPairingManager.clearPairedDevice(frankDeviceInfo);
    }

    @Nullable
    public String getLastPairedDeviceName() {
        return mPairingManager.getLastPairedDeviceName();
    }

    /**
     * Returns the first device in the manager's discovered list whose serial and type both match,
     * or null when none does or the list is empty.
     */
    @Nullable
    public FrankDeviceInfo getMatchingFrankDeviceInfo(
            @NonNull final String tcommSerial, @NonNull final String deviceType) {
        for (FrankDeviceInfo deviceInfo : mPairingManager.getDiscoveredDevices()) {
            if (matchDeviceInfo(deviceInfo, tcommSerial, deviceType)) {
                return deviceInfo;
            }
        }
        return null;
    }

    @Nullable
    public FrankDeviceInfo getPairedDevice() {
        return mPairingManager.getPairedDevice();
    }

    @Nullable
    public String getPairedDeviceName() {
        final FrankDeviceInfo frankDeviceInfo = mPairingManager.getPairedDevice();
        return frankDeviceInfo != null ? frankDeviceInfo.getDeviceFriendlyName() : null;
    }

    public boolean hasUserPairedADevice() {
        return mPairingManager.hasUserPairedADevice();
    }

    /**
     * Unlike hasUserPairedADevice, this only checks whether the manager currently reports a paired
     * device.
     */
    public boolean isPairedWithFrank() {
        return mPairingManager.getPairedDevice() != null;
    }

    public void pairDevice(@NonNull final String correlationId, @NonNull final FrankDeviceInfo frankDeviceInfo) {
        // Passes false as the manager's third argument, as unpairCurrentDevice also does.
        mPairingManager.pairDevice(correlationId, frankDeviceInfo, false);
    }

    public void registerForDiscoveryUpdates() {
        if (!isRegisteredForDiscoveryUpdates) {
            mPairingManager.setActiveDiscoveryObserver(mDiscoveryObserver);
            isRegisteredForDiscoveryUpdates = true;
        }
    }

    public void unpairCurrentDevice(@NonNull final String correlationId) {
        final FrankDeviceInfo deviceInfo = mPairingManager.getPairedDevice();
        // With nothing paired, this only logs and makes no manager call.
        if (deviceInfo == null) {
            ALog.i(TAG, "No need to unpair since there is no paired device.");
        } else {
            mPairingManager.unpairDevice(correlationId, deviceInfo, false);
        }
    }

    public void unregisterFromDiscoveryUpdates() {
        // Unlike registration, this clears the manager's active observer without checking the
        // flag, even if a different observer was set there.
        mPairingManager.setActiveDiscoveryObserver(null);
        isRegisteredForDiscoveryUpdates = false;
    }

    /**
     * Discovery and loss both collapse into one parameterless notification; the correlation id and
     * device are dropped, so listeners must re-read the discovered list from the manager.
     */
    private class PairingSettingsDiscoveryObserver implements IDiscoveryObserver {
        @Override
        public void onDeviceDiscovered(@NonNull final String correlationId,
                                       @NonNull final FrankDeviceInfo frankDeviceInfo) {
            mDiscoveredDeviceNotifier.onDiscoveredDeviceListUpdated();
        }

        @Override
        public void onDeviceLost(@NonNull final String correlationId,
                                 @NonNull final FrankDeviceInfo frankDeviceInfo) {
            mDiscoveredDeviceNotifier.onDiscoveredDeviceListUpdated();
        }
    }

    /**
     * Told every time a device is discovered or lost while this handler's observer is active.
     */
    public interface IDiscoveredDeviceListObserver {
        void onDiscoveredDeviceListUpdated();
    }

}
