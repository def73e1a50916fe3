/*
 * Debounces paired-device online and offline events. Each change of state records the latest type
 * and reschedules one runnable 30 seconds later on a background HandlerThread, so only the state
 * still current when the timer fires reaches the publisher. An offline result shows the
 * device-loss notification and an online result cancels it. Pairing and unpairing events delete it
 * at once, without the delay. The thread is created on the first scheduled task and torn down
 * after the runnable runs, with the instance monitor guarding the handler field.
 */
package com.amazon.franktvinput.pairing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

public class PairingNotificationObserver implements IDeviceConnectionObserver,
        IDevicePairedStateObserver {
    private static final String TAG = "FTI_PairingNotifObserve";

    private static final String BACKGROUND_TASK_THREAD_NAME = "pairing_notification_delay_thread";
    /**
     * Values for mNotificationType; the runnable acts only on offline and online, and the default
     * 0 does nothing.
     */
    private static final int NOTIFICATION_DEFAULT = 0;
    private static final int NOTIFICATION_PAIRED_DEVICE_ONLINE = 1;
    private static final int NOTIFICATION_PAIRED_DEVICE_OFFLINE = 2;

    /**
     * 30 * 1000 ms, a 30-second delay.
     */
    private static final long PAIRING_NOTIFICATION_DELAY_IN_MILLIS = 30 * 1000;

    @Nullable
    private Handler mBackgroundTaskHandler;

    /**
     * Starts at the default, so the first online or offline event always schedules the task.
     */
    private int mNotificationType = NOTIFICATION_DEFAULT;

    @NonNull
    private final PairingNotificationPublisher mPairingNotificationPublisher;

    // Runs after the delay; shuts down its own background thread when done.
    private final Runnable mPairingNotificationRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (PairingNotificationObserver.this) {
                // Reads the latest type under the lock, e.g. offline then online within 30 seconds
                // leaves ONLINE here, and only the cancel runs. The type is not reset here, so a
                // later event of the same type schedules nothing.
                switch (mNotificationType) {
                    case NOTIFICATION_PAIRED_DEVICE_OFFLINE:
                        mPairingNotificationPublisher.showDeviceLossNotification();
                        break;
                    case NOTIFICATION_PAIRED_DEVICE_ONLINE:
                        mPairingNotificationPublisher.cancelNotification();
                        break;
                    default:
                }
                // quitSafely still delivers messages that are already due. Clearing the field
                // makes the next restart build a fresh thread.
                mBackgroundTaskHandler.getLooper().quitSafely();
                mBackgroundTaskHandler = null;
            }
        }
    };

    public PairingNotificationObserver(
            @NonNull final PairingNotificationPublisher pairingNotificationPublisher) {
        mPairingNotificationPublisher = pairingNotificationPublisher;
    }

    private void initialiseBackgroundTaskHandler() {
        HandlerThread thread = new HandlerThread(BACKGROUND_TASK_THREAD_NAME);
        thread.start();

        // getLooper waits until the started thread has prepared its looper, so the handler is
        // bound to the new thread.
        Looper looper = thread.getLooper();
        mBackgroundTaskHandler = new Handler(looper);
    }

    private synchronized void restartPairingNotificatonTask() {
        if (mBackgroundTaskHandler == null) {
            initialiseBackgroundTaskHandler();
        }

        // Removing the pending runnable first restarts the full delay on each new state instead of
        // queueing a second run.
        mBackgroundTaskHandler.removeCallbacks(mPairingNotificationRunnable);

        mBackgroundTaskHandler.postDelayed(mPairingNotificationRunnable, PAIRING_NOTIFICATION_DELAY_IN_MILLIS);
    }

    @Override
    public void onDevicePaired(@NonNull final FrankDeviceInfo device, final boolean isConnected) {
        // Only the not-connected case deletes the loss notification; the connected case just logs.
        if (isConnected) {
            ALog.i(TAG, "Connection to Frank is established");
        } else {
            ALog.i(TAG, "Device got paired; removing existing device loss notifications");
            mPairingNotificationPublisher.deleteDeviceLossNotification();
        }
    }

    @Override
    public void onDeviceUnpaired(@NonNull final FrankDeviceInfo device, boolean reUp) {
        ALog.i(TAG, "Device got unpaired; removing existing device loss notifications");
        mPairingNotificationPublisher.deleteDeviceLossNotification();
    }

    @Override
    public void onPairedDeviceOffline(@NonNull final FrankDeviceInfo deviceInfo) {
        ALog.i(TAG, "Paired device went offline; showing device loss notification");
        // A repeated offline event keeps the running timer instead of restarting it.
        if (mNotificationType != NOTIFICATION_PAIRED_DEVICE_OFFLINE) {
            mNotificationType = NOTIFICATION_PAIRED_DEVICE_OFFLINE;
            restartPairingNotificatonTask();
        }else {
            ALog.i(TAG, "Paired device is online; Do not update the notification type.");
        }
    }

    @Override
    public void onPairedDeviceOnline(@NonNull final FrankDeviceInfo deviceInfo) {
        ALog.i(TAG, "Paired device is online; showing device discovered notification");
        // A repeated online event likewise leaves the pending timer alone.
        if (mNotificationType != NOTIFICATION_PAIRED_DEVICE_ONLINE) {
            mNotificationType = NOTIFICATION_PAIRED_DEVICE_ONLINE;
            restartPairingNotificatonTask();
        }else {
            ALog.i(TAG, "Paired device is online; Do not update the notification type.");
        }
    }
}
