/*
 * Forwards network and internet status changes to a single FCL NetworkStatusObserver on a
 * background HandlerThread that is created when the first notification arrives. Registering an
 * observer also registers the given BroadcastReceiver. NetworkStatusReceiver then calls the two
 * package-private on...Changed methods, and each one logs with a fresh correlation id and posts a
 * Runnable. Registering or unregistering clears the queue, and each Runnable reads the observer
 * only when it runs.
 */
package com.amazon.franktvinput.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.NetworkStatusObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * This class notifies the registered observer of network status and internet status
 * changes on a background thread.
 */
public class NetworkStatusNotifier implements INetworkStatusNotifier {

    @NonNull
    private static final String TAG = "FTI_NetworkNotifier";
    @NonNull
    private static final String BACKGROUND_TASK_THREAD_NAME = "network_status_notifier_thread";

    @NonNull
    private final Context mContext;
    @NonNull
    private final BroadcastReceiver mNetworkStatusReceiver;
    /**
     * Null until the first notification; after that, initialiseBackgroundTaskHandler keeps reusing
     * the same handler.
     */
    @Nullable
    private Handler mBackgroundTaskHandler;
    /**
     * Written by register/unregister and read on the background thread; when it is null, posted
     * notifications log a warning and are dropped.
     */
    @Nullable
    private NetworkStatusObserver mNetworkStatusObserver;

    public NetworkStatusNotifier(@NonNull Context context, @NonNull BroadcastReceiver networkStatusReceiver) {
        mContext = context;
        mNetworkStatusObserver = null;
        mNetworkStatusReceiver = networkStatusReceiver;
        mBackgroundTaskHandler = null;
    }

    private void initialiseBackgroundTaskHandler() {
        // The null check keeps one HandlerThread per notifier. getLooper blocks until the started
        // thread has prepared its Looper.
        if (mBackgroundTaskHandler == null) {
            HandlerThread backgroundThread = new HandlerThread(BACKGROUND_TASK_THREAD_NAME);
            backgroundThread.start();
            final Looper looper = backgroundThread.getLooper();
            mBackgroundTaskHandler = new Handler(looper);
        }
    }

    private void registerNetworkStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Besides the platform connectivity action, the filter takes the internet down/up
        // broadcasts that NetworkStatusReceiver turns into InternetStatus events.
        intentFilter.addAction("com.amazon.tv.networkmonitor.INTERNET_DOWN");
        intentFilter.addAction("com.amazon.tv.networkmonitor.INTERNET_UP");
        mContext.registerReceiver(mNetworkStatusReceiver, intentFilter);
    }

    void onInternetStatusChanged(@NonNull final NetworkStatusObserver.InternetStatus internetStatus) {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        ALog.i(TAG, correlationId + ": Sending internet status to Frank client library;; internet=" + internetStatus);
        // Must come before post, since the handler field stays null until the first notification.
        initialiseBackgroundTaskHandler();
        mBackgroundTaskHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reading the field once keeps the null check and the call on the same value, even
                // if unregisterObserver clears the field meanwhile.
                final NetworkStatusObserver observer = mNetworkStatusObserver;
                if (observer == null) {
                    ALog.w(TAG, "Dropping network notification because no observer is registered.");
                } else {
                    observer.onInternetStatusChanged(correlationId, internetStatus);
                }
            }
        });
    }

    void onNetworkStatusChanged(@NonNull NetworkInfo networkInfo, @NonNull  NetworkStatusObserver.InternetStatus internetStatus) {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();

        // Type and state are converted here on the caller's thread, so the Runnable delivers the
        // values fixed when the broadcast arrived.
        IFclNetworkInfo fclNetworkInfo = new FclNetworkInfo(networkInfo);

        final NetworkStatusObserver.NetworkType fclNetworkType = fclNetworkInfo.getNetworkType();
        final NetworkStatusObserver.NetworkStatus fclNetworkState = fclNetworkInfo.getNetworkStatus();
        ALog.i(TAG, correlationId + ": Sending network status to Frank client library; type=" + fclNetworkType + "; state=" + fclNetworkState + "; internet=" + internetStatus);
        initialiseBackgroundTaskHandler();
        mBackgroundTaskHandler.post(new Runnable() {
            @Override
            public void run() {
                final NetworkStatusObserver observer = mNetworkStatusObserver;
                if (observer == null) {
                    ALog.w(TAG, "Dropping network notification because no observer is registered.");
                } else {
                    observer.onNetworkStatusChanged(correlationId, fclNetworkType, fclNetworkState);
                }
            }
        });
    }

    @Override
    public void registerObserver(@NonNull NetworkStatusObserver networkStatusObserver) {
        // Clearing the queue first means notifications queued for a previous observer are never
        // delivered to the new one.
        if (mBackgroundTaskHandler != null) {
            /* Removes all pending messages and runnables from queue */
            mBackgroundTaskHandler.removeCallbacksAndMessages(null);
        }
        if (mNetworkStatusObserver != null) {
            mNetworkStatusObserver = null;
        }
        mNetworkStatusObserver = networkStatusObserver;
        registerNetworkStatusReceiver();
    }

    @Override
    public void unregisterObserver() {
        // Notifications posted after this point find a null observer and are dropped with a
        // warning.
        if (mBackgroundTaskHandler != null) {
            /* Removes all pending messages and runnables from queue */
            mBackgroundTaskHandler.removeCallbacksAndMessages(null);
        }
        // The receiver is unregistered only while an observer is set; registerObserver is the only
        // place that registers it.
        if (mNetworkStatusObserver != null) {
            mNetworkStatusObserver = null;
            mContext.unregisterReceiver(mNetworkStatusReceiver);
        }
    }
}
