package com.amazon.franktvinput.pairing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;

/**
 * Used to start frank application service and check if the paired frank device comes online from offline.
 * If the paired frank comes online or if there are no paired frank devices service shut down itself.
 * If the paired frank doesn't comes online with in timeout duration (configured through {@value #PAIRED_FRANK_DISCOVERY_TIMEOUT_IN_MILLIS}),
 * it shows notification to user to let the user know.
 */
public class PairedFrankDiscoveryTimeoutService extends Service {
    private static final String TAG = "FTI_FrankDiscTimeoutSer";

    /**
     * Only the row count of this query is used. Any rows at all mean a paired device exists.
     */
    private static final Uri URI_FRANK_PAIRED_DEVICES =
            Uri.parse("content://amazon.franktvinput.contract/paired_device");

    /**
     * Timed from when the application service connects and reports the device offline, not from
     * onCreate.
     */
    private static final long PAIRED_FRANK_DISCOVERY_TIMEOUT_IN_MILLIS = 30 * 1000L; // 30 seconds.
    private static final String BACKGROUND_TASK_THREAD_NAME = "paired_frank_discovery_timeout_thread";

    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

    @NonNull
    private final PairedFrankDiscoveryObserver mPairedFrankDiscoveryObserver = new PairedFrankDiscoveryObserver();

    @Nullable
    private IApplicationService mApplicationService;

    @Nullable
    private IPairingManager mPairingManager;

    // Used for running the background tasks.
    @Nullable
    private Handler mBackgroundTaskHandler;

    private boolean mIsBoundToApplicationService;

    @Nullable
    private PairingNotificationPublisher mPairingNotificationPublisher;

    /**
     * Runs on the background handler thread. It shows the notification and then ends the service.
     */
    private final Runnable mPairedFrankDiscoveryTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ALog.i(TAG, "Paired frank not discovered within the timeout=" + PAIRED_FRANK_DISCOVERY_TIMEOUT_IN_MILLIS);
            mPairingNotificationPublisher.showDeviceLossNotification();
            stopSelf();
        }
    };

    @Override
    @Nullable
    public IBinder onBind(final Intent intent) {
        // Required for service implementation.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The content query and the bind are posted to a background thread rather than run in
        // onCreate.
        checkAndStartApplicationService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mApplicationService != null) {
            // Unregistering stops the pairing manager from calling back into a destroyed service.
            mPairingManager.removeDeviceConnectionObserver(mPairedFrankDiscoveryObserver);
            mPairingManager.removeDevicePairedStateObserver(mPairedFrankDiscoveryObserver);
        }
        if (mIsBoundToApplicationService) {
            unbindService(mApplicationServiceConnection);
        }
        // Cleaning up background task handler
        if (mBackgroundTaskHandler != null) {
            // quitSafely lets messages that are already due run, but drops delayed ones, so a
            // pending timeout runnable is discarded here.
            mBackgroundTaskHandler.getLooper().quitSafely();
            mBackgroundTaskHandler = null;
        }
    }

    /**
     * Starts the service with non sticky arguments.
     *
     * @param intent  intent used to start the service.
     * @param flags   Additional data about this start request.
     * @param startId A unique integer representing this specific request to start.
     * @return Status of service used to start this command.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Not recreated by the system if its process is killed.
        return START_NOT_STICKY;
    }

    private void checkAndStartApplicationService() {
        if (mBackgroundTaskHandler == null) {
            initialiseBackgroundTaskHandler();
        }
        mBackgroundTaskHandler.post(new Runnable() {
            @Override
            public void run() {
                ALog.i(TAG, "Querying frank pairing state; uri=" + URI_FRANK_PAIRED_DEVICES);
                final Cursor cursor = getContentResolver().query(URI_FRANK_PAIRED_DEVICES, null, null, null, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to query frank connection state because cursor is null; uri=" + URI_FRANK_PAIRED_DEVICES);
                    stopSelf();
                } else {
                    if (cursor.getCount() != 0) {
                        // We have a paired frank device. Start the application service.
                        ALog.i(TAG,"Paired frank device available.");

                        final Intent intent = new Intent(getApplicationContext(), ApplicationService.class);
                        // BIND_AUTO_CREATE creates ApplicationService if it is not running, and
                        // keeps it alive until unbindService in onDestroy.
                        if (bindService(intent, mApplicationServiceConnection, BIND_AUTO_CREATE)) {
                            ALog.i(TAG, "Successfully bound to application service");
                        } else {
                            ALog.e(TAG, "Error occurred in binding with application service");
                        }
                        mIsBoundToApplicationService = true;
                    } else {
                        ALog.i(TAG,"There are no paired frank devices. Stopping discovery timeout service.");
                        stopSelf();
                    }
                    cursor.close();
                }
            }
        });
    }

    private void initialiseBackgroundTaskHandler() {
        // One thread per service instance, started from onCreate and quit in onDestroy.
        final HandlerThread backgroundTaskHandlerThread = new HandlerThread(BACKGROUND_TASK_THREAD_NAME);
        backgroundTaskHandlerThread.start();
        final Looper backgroundTaskLooper = backgroundTaskHandlerThread.getLooper();
        mBackgroundTaskHandler = new Handler(backgroundTaskLooper);
    }

    /**
     * Starts the paired frank device discovery timeout runnable.
     * If the paired frank device comes online with in the timeout value {@link #PAIRED_FRANK_DISCOVERY_TIMEOUT_IN_MILLIS}
     * then the runnable will get cancelled. Else the device loss notification is shown.
     */
    private void startPairedFrankDiscoveryTimeoutTask() {
        mBackgroundTaskHandler.postDelayed(mPairedFrankDiscoveryTimeoutRunnable, PAIRED_FRANK_DISCOVERY_TIMEOUT_IN_MILLIS);
    }

    /**
     * Stops the paired frank device discovery timeout runnable.
     * This is called when the paired device comes online or if we are paired or unpaired.
     */
    private void stopPairedFrankDiscoveryTimeoutTask() {
        // Cancels the pending timeout and ends the service. Paired, unpaired and online events all
        // finish this way.
        mBackgroundTaskHandler.removeCallbacks(mPairedFrankDiscoveryTimeoutRunnable);
        stopSelf();
    }

    private class ApplicationServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
            ALog.i(TAG, "Connected to application service.");
            // Only a binder from the same process is the local object that implements
            // IApplicationService.
            if (iBinder instanceof IApplicationService) {
                final IApplicationService application = (IApplicationService) iBinder;
                mApplicationService = application;
                mPairingManager = application.getPairingManager();
                mPairingNotificationPublisher = application.getPairingNotificationPublisher();

                // When the device is already online, no timer is started and no observers are
                // registered.
                if (mPairingManager.isPairedDeviceOnline()) {
                    ALog.i(TAG, "Paired frank is already online; stopping the discovery timeout service.");
                    stopSelf();
                } else {
                    ALog.i(TAG, "Paired frank is not online yet. ");
                    // The timer starts before the observers are registered. An online event
                    // received after registration cancels it.
                    startPairedFrankDiscoveryTimeoutTask();
                    mPairingManager.addDeviceConnectionObserver(mPairedFrankDiscoveryObserver);
                    mPairingManager.addDevicePairedStateObserver(mPairedFrankDiscoveryObserver);
                }
            } else {
                ALog.e(TAG, "Unexpected binder instance.");
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            ALog.i(TAG, "Connection to application service lost.");
            // Only the service reference is cleared. The pairing manager and publisher references
            // are kept.
            mApplicationService = null;
        }
    }

    /**
     * One object serves both observer roles, so it can be added to and removed from both lists.
     */
    private class PairedFrankDiscoveryObserver implements IDevicePairedStateObserver, IDeviceConnectionObserver {

        @Override
        public void onDevicePaired(@NonNull FrankDeviceInfo frankDevice, boolean isAutoPaired) {
            ALog.i(TAG, "Paired with frank device=" + frankDevice.stringify());
            stopPairedFrankDiscoveryTimeoutTask();
        }

        @Override
        public void onDeviceUnpaired(@Nullable FrankDeviceInfo frankDevice, boolean isAutoPaired) {
            ALog.i(TAG, "Unpaired with frank device=" + (frankDevice == null ? null : frankDevice.stringify()));
            stopPairedFrankDiscoveryTimeoutTask();
        }

        @Override
        public void onPairedDeviceOffline(@NonNull FrankDeviceInfo frankDevice) {
            // Ignored; the discovery timeout covers the offline case.
        }

        @Override
        public void onPairedDeviceOnline(@NonNull FrankDeviceInfo frankDevice) {
            ALog.i(TAG, "Paired frank comes online");
            stopPairedFrankDiscoveryTimeoutTask();
        }
    }
}
