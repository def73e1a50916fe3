/*
 * Keeps one selected frank device in FrankClientLib as the paired device, changed by explicit pair
 * and unpair calls and by the discovery callbacks this class receives as a
 * DeviceDiscoveryObserver. Discovery events arrive at onDeviceDiscovered and onDeviceLost. Each
 * event is forwarded to the single active discovery observer, reported to connection observers
 * when it concerns the paired device, or used to auto-pair a non-blacklisted device when nothing
 * is paired. Pairing and unpairing run under one request lock, update the PairingDatabase and the
 * selection, then notify paired-state observers. Observers are held weakly in sets, each guarded
 * by its own lock.
 */
package com.amazon.franktvinput.pairing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeviceDiscoveryManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manages device pairing, tracks which devices are discovered, observes device pairing state, and blacklists/whitelists
 * devices
 */
public class FtiPairingManager implements DeviceDiscoveryManager.DeviceDiscoveryObserver, IPairingManager {

    private static final String TAG = "FTI_FtiPairingManager";

    /**
     * Action of the broadcast sent from sendPairingBroadcast after each completed pair, unless the
     * device check there skips it.
     */
    private static final String ACTION_NEW_DEVICE_INTENT =
            "com.amazon.device.bluetooth.action.621_CONNECTED";

    /**
     * Compared case-insensitively with Build.DEVICE; on a match no pairing broadcast is sent.
     */
    private static final String BUELLER = "bueller";

    // Observers are held as weak references.
    @NonNull
    private final Set<WeakReference<IDevicePairedStateObserver>> mDevicePairedStateObservers;

    /**
     * WeakReference uses identity equality, so adding the same observer twice stores two entries
     * and both get notified. Entries whose referent was collected stay in the set and are skipped
     * during notification.
     */
    @NonNull
    private final Set<WeakReference<IDeviceConnectionObserver>> mDeviceConnectionObservers;

    @NonNull
    private final PairingDatabase mPairingDatabase;

    @NonNull
    private final FrankClientLib mFrankClientLib;

    @NonNull
    private final Context mContext;

    /**
     * Assigned only in onPairCompleted, so until the first pair through this instance
     * getLastPairedDeviceName returns null.
     */
    @NonNull
    private String mLastPairedDeviceName;

    // Observer notified of discovered and lost devices.
    @Nullable
    private WeakReference<IDiscoveryObserver> mActiveDiscoveryObserver;

    /**
     * Guards mDeviceConnectionObservers. Notifications iterate under it, so observer callbacks run
     * on the caller's thread while this lock is held.
     */
    @NonNull
    private final Object mDeviceConnectionObserverLock = new Object();

    /**
     * Guards mDevicePairedStateObservers in the same way, for both the paired and the unpaired
     * notifications.
     */
    @NonNull
    private final Object mDevicePairedStateObserverLock = new Object();

    /**
     * Serializes pairDevice, unpairDevice and autoPairDevice, so the check for an existing paired
     * device and the change of selection happen as one step. Java monitors are reentrant, so
     * autoPairDevice can call pairDevice while already holding it.
     */
    @NonNull
    private final Object mPairingRequestLock = new Object();

    public FtiPairingManager(@NonNull final Context context, @NonNull final FrankClientLib frankClientLib,
            @NonNull final PairingDatabase pairingDatabase) {
        mContext = context;
        mFrankClientLib = frankClientLib;
        mPairingDatabase = pairingDatabase;
        mDeviceConnectionObservers = new HashSet<>(0);
        mDevicePairedStateObservers = new HashSet<>(0);
    }

    /**
     * Check if any device is already paired and if not pairs.
     */
    private boolean autoPairDevice(@NonNull final String correlationId, @NonNull final FrankDeviceInfo frankDevice) {
        synchronized (mPairingRequestLock) {
            // Don't allow automatic pairing if you are already paired with an another frank device.
            ALog.i(TAG, correlationId + ": Attempting to auto pair with device="
                    + frankDevice.stringify());
            // Repeats the check that pairDevice makes so the log can say why the auto pair was
            // refused; the result is false in either case.
            final FrankDeviceInfo pairedDevice = getPairedDevice();
            if (pairedDevice != null) {
                ALog.i(TAG, correlationId +
                        ": Already paired with frank device=" + pairedDevice.stringify() +
                        "; so not auto pairing with frank device=" + frankDevice.stringify());
                return false;
            }
            // true marks the pair as automatic for paired-state observers.
            return pairDevice(correlationId, frankDevice, true);
        }
    }

    private boolean isPairedDevice(@NonNull final FrankDeviceInfo frankDevice) {
        final FrankDeviceInfo pairedDevice = getPairedDevice();
        if (pairedDevice == null) {
            return false;
        }
        // Compares the currently selected device with the given one using FrankDeviceInfo.equals.
        return pairedDevice.equals(frankDevice);
    }

    private void notifyDevicePaired(@NonNull final FrankDeviceInfo frankDevice, boolean isAutoPaired) {
        synchronized (mDevicePairedStateObserverLock) {
            for (WeakReference<IDevicePairedStateObserver> weakRef : mDevicePairedStateObservers) {
                final IDevicePairedStateObserver observer = weakRef.get();
                if (observer != null) {
                    observer.onDevicePaired(frankDevice, isAutoPaired);
                }
            }
        }
    }

    private void notifyDeviceUnpaired(@NonNull final FrankDeviceInfo frankDevice, boolean isAutoPaired) {
        synchronized (mDevicePairedStateObserverLock) {
            for (WeakReference<IDevicePairedStateObserver> weakRef : mDevicePairedStateObservers) {
                final IDevicePairedStateObserver observer = weakRef.get();
                if (observer != null) {
                    observer.onDeviceUnpaired(frankDevice, isAutoPaired);
                }
            }
        }
    }

    /**
     * Unlike notifyPairedDeviceOnline, this tells every live connection observer, including
     * PairingNotificationObserver instances.
     */
    private void notifyPairedDeviceOffline(@NonNull final FrankDeviceInfo frankDevice) {
        synchronized (mDeviceConnectionObserverLock) {
            for (WeakReference<IDeviceConnectionObserver> weakRef : mDeviceConnectionObservers) {
                final IDeviceConnectionObserver observer = weakRef.get();
                if (observer != null) {
                    observer.onPairedDeviceOffline(frankDevice);
                }
            }
        }
    }

    private void notifyPairedDeviceOnline(@NonNull final FrankDeviceInfo frankDevice) {
        synchronized (mDeviceConnectionObserverLock) {
            for (WeakReference<IDeviceConnectionObserver> weakRef : mDeviceConnectionObservers) {
                final IDeviceConnectionObserver observer = weakRef.get();
                // PairingNotificationObserver is not notified.
                if (observer != null && !(observer instanceof PairingNotificationObserver)) {
                    observer.onPairedDeviceOnline(frankDevice);
                }
            }
        }
    }

    /**
     * Runs inside pairDevice's lock after the selection is set. It sends the broadcast, then
     * notifies observers, then stores the name, so an observer reading getLastPairedDeviceName
     * inside onDevicePaired still sees the previous name.
     */
    private void onPairCompleted(String correlationId, final FrankDeviceInfo frankDevice, boolean isAutoPaired) {
        ALog.i(TAG, correlationId + ": Pairing is complete for the device=" + frankDevice.stringify());
        sendPairingBroadcast();
        notifyDevicePaired(frankDevice, isAutoPaired);
        mLastPairedDeviceName = frankDevice.getDeviceFriendlyName();
    }

    private void onUnpairCompleted(@NonNull FrankDeviceInfo frankDevice, boolean isAutoPaired) {
        // Paired-device records are deleted before observers are told, so the database already
        // reflects the unpair when their callbacks run.
        mPairingDatabase.deleteAllFromPairedDevices();
        notifyDeviceUnpaired(frankDevice, isAutoPaired);
    }

    private void sendPairingBroadcast() {
        if (!BUELLER.equalsIgnoreCase(Build.DEVICE)) {
            ALog.i(TAG, "Sending pairing broadcast.");
            final Intent i = new Intent();
            i.setAction(ACTION_NEW_DEVICE_INTENT);
            mContext.sendBroadcast(i);
        }
    }

    /**
     * Adds a weak reference to a {@link IDeviceConnectionObserver} which will be notified when the paired device comes
     * online or goes offline.
     */
    @Override
    public void addDeviceConnectionObserver(@NonNull final IDeviceConnectionObserver observer) {
        // The wrapper is created outside the lock because only the set update needs it.
        final WeakReference<IDeviceConnectionObserver> observerWeakReference = new WeakReference<>(observer);
        synchronized (mDeviceConnectionObserverLock) {
            mDeviceConnectionObservers.add(observerWeakReference);
        }
    }

    /**
     * Adds a weak reference to a {@link IDevicePairedStateObserver} which will be notified when the paired device state
     * changes, e.g. paired or unpaired.
     */
    @Override
    public void addDevicePairedStateObserver(@NonNull final IDevicePairedStateObserver observer) {
        final WeakReference<IDevicePairedStateObserver> observerWeakReference = new WeakReference<>(observer);
        synchronized (mDevicePairedStateObserverLock) {
            mDevicePairedStateObservers.add(observerWeakReference);
        }
    }

    /**
     * Clear all paired devices from frank and from device settings.
     */
    public void clearAllPairedDevices() {
        // Read before preferences are cleared. unpairDevice clears them again and repeats its own
        // paired check.
        final FrankDeviceInfo pairedDevice = getPairedDevice();

        // Preferences are cleared even when no device is paired.
        mPairingDatabase.clearAllPreferences();
        if (pairedDevice == null) {
            ALog.i(TAG, "No need to clear all paired devices because there are no paired devices.");
        } else {
            ALog.i(TAG, "Clearing all paired devices.");
            // Passed as automatic, so the device is not blacklisted and can be auto-paired again
            // when it is rediscovered.
            unpairDevice(CorrelationIdGenerator.generateCorrelationId(), pairedDevice, true /* isAutoPaired */);
        }
    }

    /**
     * Clear a paired devices information from frank and local persisted storage.
     */
    public void clearPairedDevice(@NonNull final FrankDeviceInfo frankDevice) {
        ALog.i(TAG, "Clearing paired device; Device name: " + frankDevice.getDeviceFriendlyName());
        // Also treated as automatic, so there is no blacklisting. If the device is not the paired
        // one, unpairDevice only logs and returns false, and that result is discarded here.
        unpairDevice(CorrelationIdGenerator.generateCorrelationId(), frankDevice, true /* isAutoPaired */);
    }

    /**
     * Get the list of frank devices discovered by frank service.
     */
    @Override
    public List<FrankDeviceInfo> getDiscoveredDevices() {
        return mFrankClientLib.getDeviceDiscoveryManager().getDiscoveredDevices();
    }

    /**
     * Gets the name of last paired device.
     *
     * @return name of device set. Or {@code null} if lastPairedDevice is not set.
     */
    @Nullable
    @Override
    public String getLastPairedDeviceName() {
        return mLastPairedDeviceName;
    }

    /**
     * Gets the paired device.
     *
     * @return {@link FrankDeviceInfo} if the device pair is set. Or {@code null} otherwise.
     */
    @Nullable
    @Override
    public FrankDeviceInfo getPairedDevice() {
        return mFrankClientLib.getSelectedDevice();
    }

    @Override
    public boolean hasUserPairedADevice() {
        return mPairingDatabase.hasUserPairedADevice();
    }

    @Override
    public boolean isPairedDeviceOnline() {
        return mFrankClientLib.isSelectedDeviceOnline();
    }

    /**
     * If a discovered device is the paired device and has come online (isSelectedDeviceOnline() == true) then notify
     * DeviceConnectionObservers. Otherwise, if there is a registered DeviceDiscoveryObserver then notify it when the
     * device is discovered, else try to automatically pair unless the device is blacklisted.
     */
    @Override
    public void onDeviceDiscovered(@NonNull final String correlationId, @NonNull final FrankDeviceInfo frankDevice) {
        // Both conditions must hold. If the paired device is rediscovered while FrankClientLib
        // does not yet report it online, the event falls through to the branch below. There the
        // active observer gets it, or an auto pair is tried and refused because a device is
        // already paired.
        if (isPairedDevice(frankDevice) && mFrankClientLib.isSelectedDeviceOnline()) {
            ALog.i(TAG, correlationId + ": Paired device becomes online; device=" + frankDevice.stringify());
            notifyPairedDeviceOnline(frankDevice);
        } else {
            ALog.i(TAG, correlationId + ": Device discovered [ " + frankDevice.stringify() + " ].");
            // Copied to a local so a concurrent setActiveDiscoveryObserver cannot swap the
            // reference between the null check and get.
            final WeakReference<IDiscoveryObserver> activeObserver = mActiveDiscoveryObserver;
            if (activeObserver != null) {
                final IDiscoveryObserver observer = activeObserver.get();
                // If an observer was registered but has since been collected, the event is dropped
                // and no auto pair is tried, because only a null reference field enables auto
                // pairing.
                if (observer != null) {
                    observer.onDeviceDiscovered(correlationId, frankDevice);
                }
            } else {
                // Devices are blacklisted by a manual unpair. For example, after the user unpairs
                // device A, rediscovering A does nothing until pairDevice is called for it
                // explicitly, which removes it from the blacklist.
                if (!mPairingDatabase.isBlacklisted(frankDevice)) {
                    autoPairDevice(correlationId, frankDevice);
                } else {
                    ALog.i(TAG, "Auto pair not allowed for blacklisted device");
                }
            }
        }
    }

    @Override
    public void onDeviceDiscoveryStarted(@NonNull final String correlationId) {
        ALog.i(TAG, correlationId + ": Device discovery started.");
    }

    /**
     * If there is a registered DeviceDiscoveryObserver then notify it that the device has been lost. If the lost device
     * is the paired device then notify DeviceConnectionObservers.
     */
    @Override
    public void onDeviceLost(@NonNull final String correlationId, @NonNull final FrankDeviceInfo frankDevice) {
        ALog.i(TAG, correlationId + ": Device lost [ " + frankDevice.stringify() + " ].");
        // The active observer hears about every lost device, paired or not, before the paired
        // check below.
        final WeakReference<IDiscoveryObserver> activeObserver = mActiveDiscoveryObserver;
        if (activeObserver != null) {
            final IDiscoveryObserver observer = activeObserver.get();
            if (observer != null) {
                observer.onDeviceLost(correlationId, frankDevice);
            }
        }
        if (isPairedDevice(frankDevice)) {
            // Counted once per loss event of the paired device, before connection observers are
            // told it went offline.
            FtiMetricsReporter.logCounterMetric(mContext, "number_of_pairing_lost_to_frank");
            notifyPairedDeviceOffline(frankDevice);
        }
    }

    /**
     * Pairs with the device by selecting it in frank, unless another device is already paired.
     */
    @Override
    public boolean pairDevice(String correlationId, @NonNull final FrankDeviceInfo frankDevice, final boolean isAutoPaired) {
        synchronized (mPairingRequestLock) {
            // Only one device can be paired at a time. A second request, automatic or manual,
            // returns false without changing anything until the current device is unpaired.
            final FrankDeviceInfo pairedDevice = getPairedDevice();
            if (pairedDevice != null) {
                ALog.i(TAG, correlationId +
                        ": Another device already paired so not pairing with device=" + frankDevice.stringify());
                return false;
            }

            ALog.i(TAG, correlationId + ": Pairing with device=" + frankDevice.stringify());
            // The database is updated before the selection in FrankClientLib, and every successful
            // pair clears any earlier blacklisting of this device.
            mPairingDatabase.addDeviceToPairedDevices();
            mPairingDatabase.deleteDeviceFromBlacklist(frankDevice);
            this.mFrankClientLib.setSelectedDevice(correlationId, frankDevice);
            onPairCompleted(correlationId, frankDevice, isAutoPaired);
        }
        // Reached only after a completed pair; a refused request returns false above.
        return true;
    }

    @Override
    public void removeDeviceConnectionObserver(@NonNull final IDeviceConnectionObserver observer) {
        synchronized (mDeviceConnectionObserverLock) {
            for (WeakReference<IDeviceConnectionObserver> weakRef : mDeviceConnectionObservers) {
                final IDeviceConnectionObserver existingObserver = weakRef.get();
                // The comparison is by identity, so only the exact instance matches, and only its
                // first entry is removed. An observer added twice therefore stays registered once.
                // The loop breaks right after removing, so iteration does not continue over the
                // modified set.
                if (existingObserver != null && existingObserver == observer) {
                    mDeviceConnectionObservers.remove(weakRef);
                    break;
                }
            }
        }
    }

    @Override
    public void removeDevicePairedStateObserver(@NonNull final IDevicePairedStateObserver observer) {
        synchronized (mDevicePairedStateObserverLock) {
            for (WeakReference<IDevicePairedStateObserver> weakRef : mDevicePairedStateObservers) {
                final IDevicePairedStateObserver existingObserver = weakRef.get();
                if (existingObserver != null && existingObserver == observer) {
                    mDevicePairedStateObservers.remove(weakRef);
                    break;
                }
            }
        }
    }

    @Override
    public void setActiveDiscoveryObserver(@Nullable IDiscoveryObserver observer) {
        // Passing null re-enables auto pairing in onDeviceDiscovered. A non-null observer takes
        // all discovery events and suppresses auto pairing.
        synchronized (this) {
            if (observer != null) {
                mActiveDiscoveryObserver = new WeakReference<>(observer);
            } else {
                mActiveDiscoveryObserver = null;
            }
        }
    }

    /**
     * Unpairs the device by clearing the selected device in frank; a manual unpair also blacklists the device.
     */
    @Override
    public boolean unpairDevice(String correlationId, @NonNull final FrankDeviceInfo frankDevice, boolean isAutoPaired) {
        synchronized (mPairingRequestLock) {
            // Preferences are cleared before the paired check, so they are cleared even when this
            // call returns false.
            mPairingDatabase.clearAllPreferences();

            final boolean isPaired = isPairedDevice(frankDevice);
            if (!isPaired) {
                ALog.i(TAG, correlationId + ": Cannot unpair device="
                        + frankDevice.stringify() + " as it is not paired currently.");
                return false;
            }
            // A manual unpair blacklists the device so onDeviceDiscovered will not auto-pair it
            // again; an automatic unpair leaves it eligible.
            if (!isAutoPaired) {
                ALog.i(TAG, "Request to unpair by user manually");
                mPairingDatabase.addDeviceToBlacklist(frankDevice);
                ALog.i(TAG, "device added to blacklist");
            } else {
                ALog.i(TAG, "Request to unpair because of factory reset or deregister");
            }
            ALog.i(TAG, correlationId + ": Unpairing the device=" + frankDevice.stringify());
            // The selection is cleared before onUnpairCompleted deletes paired records and
            // notifies observers.
            this.mFrankClientLib.setSelectedDevice(correlationId, null);

            onUnpairCompleted(frankDevice, isAutoPaired);
        }
        return true;
    }
}
