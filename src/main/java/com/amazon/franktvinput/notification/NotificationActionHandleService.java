/*
 * Started service that receives the USER_ACCEPTED and USER_DISMISSED intents fired by notification
 * taps and swipes. On create it binds to ApplicationService and starts a background HandlerThread.
 * Each action intent raises a count and is either queued until the binding connects or posted
 * straight to the background thread. There, an accepted intent may launch an activity and is then
 * forwarded to the application service. The count drops on the main thread, and the service stops
 * itself when it reaches zero.
 */
package com.amazon.franktvinput.notification;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;

import java.util.ArrayList;
import java.util.List;

public class NotificationActionHandleService extends Service {
    private static final String TAG = "FTI_NotificationHandleS";

    /**
     * Android delivers these callbacks on the main thread, the same thread as onStartCommand,
     * which also touches mPendingIntents and mApplicationService.
     */
    private class ApplicationServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder service) {
            ALog.i(TAG, "Connected to application service.");
            mApplicationService = (IApplicationService) service;
            // Intents that arrived before the binding completed are processed now.
            for (final Intent pendingIntent : mPendingIntents) {
                // Each queued intent is handed to the background thread, and the queue is cleared
                // afterwards so no intent is posted twice.
                mBackgroundHandler.post(new Runnable() {
                    @Override public void run() {
                        processNotificationAction(pendingIntent);
                    }
                });
            }
            mPendingIntents.clear();
        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            ALog.i(TAG, "Connection to application service lost.");
            // After a disconnect, onStartCommand queues new intents again until the connection
            // returns.
            mApplicationService = null;
        }
    }

    private static final String THREAD_NAME = NotificationActionHandleService.class.getSimpleName() + ".handler_thread";

    @NonNull
    private final ServiceConnection mApplicationServiceConnection;

    @Nullable
    private IApplicationService mApplicationService;

    private Handler mBackgroundHandler;

    private HandlerThread mBackgroundHandlerThread;

    private final List<Intent> mPendingIntents = new ArrayList<>();

    private Handler mMainHandler;

    /**
     * Count of action intents accepted but not yet finished. It is changed only on the main
     * thread, and reaching 0 stops the service.
     */
    private int mCount;

    public NotificationActionHandleService() {
        mApplicationServiceConnection = new ApplicationServiceConnection();
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ALog.d(TAG, "onCreate()");
        mApplicationService = null;
        mCount = 0;
        final Looper mainLooper = getMainLooper();
        mMainHandler = new Handler(mainLooper);
        final Intent intent = new Intent(this, ApplicationService.class);
        // BIND_AUTO_CREATE starts ApplicationService if it is not running. A bind failure is only
        // logged.
        if (bindService(intent, mApplicationServiceConnection, BIND_AUTO_CREATE)) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }
        // Action processing runs on this background-priority thread rather than the main thread.
        mBackgroundHandlerThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        mBackgroundHandlerThread.start();
        mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        unbindService(mApplicationServiceConnection);
    }

    /**
     * The decrement is posted to the main thread so it runs on the same thread as the increment in
     * onStartCommand.
     */
    private void decrementAndStopService() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCount--;
                if (mCount == 0) {
                    ALog.d(TAG, "Shutting down notification handle service as there are no more clients");
                    stopSelf();
                }
            }
        });
    }

    /**
     * Any activity is launched first, then the intent goes to the application service, and only
     * after that is the count lowered.
     */
    private void processNotificationAction(@NonNull final Intent intent) {
        startActivityIfRequired(intent);
        mApplicationService.updateNotification(intent);
        decrementAndStopService();
    }

    /**
     * This starts the activity on receiving the notification action intent based on the meta-data that will
     * be embedded in the intent.
     * @param intent - The notification action intent
     */
    private void startActivityIfRequired(@NonNull final Intent intent) {
        final String notificationAction = intent.getAction();
        // Only accepted intents launch anything. Both the package and component extras are
        // required, while the target action is optional.
        if ("com.amazon.franktvinput.notification.action.USER_ACCEPTED".equals(notificationAction)) {
            final String packageName = intent.getStringExtra("notification_action_package");
            final String className = intent.getStringExtra("notification_action_component");
            final String targetAction = intent.getStringExtra("notification_target_action");
            if (packageName != null && className != null) {
                final ComponentName componentName = new ComponentName(packageName, className);
                final Intent componentIntent = new Intent();
                if (targetAction != null) {
                    componentIntent.setAction(targetAction);
                }
                componentIntent.setComponent(componentName);
                // NEW_TASK is required to start an activity from a Service context.
                componentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ALog.i(TAG, "Starting component on notification action;component=" + componentName);
                startActivity(componentIntent);
            }
        }
    }

    @Override
    public int onStartCommand(@NonNull final Intent intent, final int flags, final int startId) {
        final String action = intent.getAction();
        // Intents with any other action are neither counted nor processed.
        if ("com.amazon.franktvinput.notification.action.USER_ACCEPTED".equals(action) || "com.amazon.franktvinput.notification.action.USER_DISMISSED".equals(action)) {
            mCount++;
            if (mApplicationService == null) {
                mPendingIntents.add(intent);
            } else {
                mBackgroundHandler.post(new Runnable() {
                    @Override public void run() {
                        processNotificationAction(intent);
                    }
                });
            }
        }
        // Asks the system to recreate the service and redeliver the intent if the process is
        // killed before the work is stopped.
        return START_REDELIVER_INTENT;
    }

}
