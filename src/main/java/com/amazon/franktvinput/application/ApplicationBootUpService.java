/*
 * Boots the application service by binding to ApplicationService with BIND_AUTO_CREATE, which
 * makes the system create it. The bind runs on the IntentService worker thread, which then blocks
 * on a one-count latch until the connection callback counts it down. After that it unbinds. onBind
 * returns null, so clients cannot bind to this boot-up service itself.
 */
package com.amazon.franktvinput.application;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;

import java.util.concurrent.CountDownLatch;

/**
 * This is a dummy service for frank tv input to boot up. The purpose of this
 * service is to create an instance of ApplicationService
 */
public class ApplicationBootUpService extends IntentService {

    /**
     * Background task thread name.
     */
    private static final String BACKGROUND_TASK_THREAD_NAME = "boot_up_service_worker_thread";

    /**
     * Log cat tag
     */
    private static final String TAG = "FTI_ApplicationBootUpSe";

    /**
     * Application service connection.
     */
    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

    /**
     * Latch representing a connection to the application service.
     */
    private CountDownLatch mApplicationServiceConnectionLatch;

    /**
     * Application service connection.
     */
    private class ApplicationServiceConnection implements ServiceConnection {

        /**
         * The system delivers this callback on the main thread while the worker thread waits in
         * await, so counting down here is what releases that thread.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ALog.i(TAG, "Connected to application service.");
            mApplicationServiceConnectionLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; the latch is left untouched here.
            ALog.e(TAG, "Connection to application service lost.");
        }
    }

    /**
     * Default constructor.
     */
    public ApplicationBootUpService() {
        // IntentService gives its worker thread this name and handles queued intents on it one at
        // a time.
        super(BACKGROUND_TASK_THREAD_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ALog.i(TAG, "Connecting to application service.");
        connectToApplicationService();
    }

    @WorkerThread
    private void connectToApplicationService() {
        Intent intent = new Intent(this, ApplicationService.class);
        // A fresh single-count latch is made for each request, before binding, so the connect
        // callback always counts down the latch that this call waits on.
        mApplicationServiceConnectionLatch = new CountDownLatch(1);
        //启动 Service
        if (!bindService(intent, mApplicationServiceConnection,
                Context.BIND_AUTO_CREATE)) {
            // On a failed bind nothing waits and no unbind is attempted.
            ALog.e(TAG, "Error occurred while binding to application service.");
        } else {
            ALog.i(TAG, "Successfully bound to application service.");
            try {
                /**
                 * 等待 BootUpService 连接 ApplicationService
                 */
                mApplicationServiceConnectionLatch.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, but control still falls through to the unbind
                // below.
                ALog.e(TAG, "Thread interrupted while waiting to connect to application service.", e);
            }
            // The unbind is reached only on the branch where bindService returned true.
            ALog.i(TAG, "Unbinding from application service.");
            /**
             * 连接成功后就不需要绑定了
             */
            unbindService(mApplicationServiceConnection);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses any client binding to this service.
        return null;
    }
}
