/*
 * Fans each device notification it receives out to every DeviceNotificationObserver registered
 * through addObserver, acting itself as one observer so a single notification source can feed many
 * listeners. Registration, removal and every dispatch synchronize on the same ObserversHolder. An
 * add or remove from another thread therefore waits until a dispatch in progress finishes. Each
 * callback is forwarded with its arguments unchanged, in the sequence getObservers yields, while
 * that lock is held.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.DeviceContentVersions;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.DeviceNotificationObserver;
import com.amazon.fcl.RecordingEvent;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;

/**
 * Internal device notification observer implementation.
 */
public class InternalDeviceNotificationObserver implements DeviceNotificationObserver {
    private static final String TAG = "FCL_Dev_Notific_Obser";

    /**
     * This holder is both the registry and the monitor guarding it: every method here locks this
     * instance rather than this, so all access to the observer set goes through one lock.
     */
    @NonNull
    private final ObserversHolder<DeviceNotificationObserver> mDeviceNotificationObservers = new ObserversHolder<>();

    public void addObserver(@NonNull DeviceNotificationObserver observer) {
        // Logged before taking the lock, so the line appears even if the add then waits behind a
        // long dispatch.
        ALog.i(TAG, "addObserver:DeviceNotificationObserver");
        synchronized (mDeviceNotificationObservers) {
            mDeviceNotificationObservers.add(observer);
        }
    }

    public void removeObserver(@NonNull DeviceNotificationObserver observer) {
        ALog.i(TAG, "removeObserver:DeviceNotificationObserver");
        synchronized (mDeviceNotificationObservers) {
            mDeviceNotificationObservers.remove(observer);
        }
    }

    @Override
    public void onDeviceInfoUpdated(@NonNull String atn, @NonNull DeviceContentVersions deviceContentVersions) {
        synchronized (mDeviceNotificationObservers) {
            // Observers run synchronously on the caller's thread inside the lock. A slow observer
            // delays the ones after it and blocks add and remove. An unchecked exception from one
            // observer leaves the loop, so later observers miss this notification; the lock is
            // still released on the way out.
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onDeviceInfoUpdated(atn, deviceContentVersions);
            }
        }
    }

    @Override
    public void onImminentTunerLoss(@NonNull String atn, @NonNull ConflictDescriptionInfo conflictDescriptionInfo) {
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onImminentTunerLoss(atn, conflictDescriptionInfo);
            }
        }
    }

    @Override
    public void onNetworkUpdated(@NonNull String atn, @NonNull DeviceNetworkInfo networkInfo) {
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onNetworkUpdated(atn, networkInfo);
            }
        }
    }

    @Override
    @Deprecated
    public void onTriggerDeviceReset() {
        // Both reset overloads forward separately and neither calls the other, so observers
        // receive only the form the source invoked.
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onTriggerDeviceReset();
            }
        }
    }

    @Override
    public void onTriggerDeviceReset(DeviceResetType deviceResetType) {
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onTriggerDeviceReset(deviceResetType);
            }
        }
    }

    @Override
    public void onRecordedProgramEvent(@NonNull String atn, @NonNull String recordingId, RecordingEvent event) {
        // event has no @NonNull annotation and is not checked here; whatever value arrives, null
        // included, reaches each observer unchanged.
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onRecordedProgramEvent(atn, recordingId, event);
            }
        }
    }

    @Override
    public void onRecordingEvent(@NonNull String atn, @NonNull String eventType, @NonNull String recordingId, int errorCode) {
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onRecordingEvent(atn, eventType, recordingId, errorCode);
            }
        }
    }

    @Override
    public void onTranscodingEvent(@NonNull String atn, @NonNull String recordingId, int errorCode, String mobileUrl) {
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                // mobileUrl is unannotated and forwarded as given, together with errorCode; no
                // value is checked or combined here.
                observer.onTranscodingEvent(atn, recordingId, errorCode, mobileUrl);
            }
        }
    }

    @Override
    public void onTranscodingProgress(@NonNull String atn, @NonNull String recordingId, int percentCompleted) {
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                observer.onTranscodingProgress(atn, recordingId, percentCompleted);
            }
        }
    }

    @Override
    public void onUpcomingRecordingEvent(@NonNull String atn, int scheduledStartSeconds, int channel) {
        synchronized (mDeviceNotificationObservers) {
            for (DeviceNotificationObserver observer : mDeviceNotificationObservers.getObservers()) {
                // scheduledStartSeconds and channel are plain ints forwarded without range checks,
                // so any value, negative included, reaches the observers.
                observer.onUpcomingRecordingEvent(atn, scheduledStartSeconds, channel);
            }
        }
    }
}
