/*
 * Keeps a screen open while a disk format runs and closes it when the format completes. onCreate
 * binds to ApplicationService. Once connected, the activity registers mExternalDiscManagerObserver
 * with the service's FtiExternalStorageObserver and calls formatDiskAcReady to signal that it can
 * take the finished callback. When that observer's onFormatDiskFinished runs, the activity
 * finishes. onDestroy unbinds and unregisters the observer, so a later format does not call back
 * into a destroyed activity.
 */
package com.amazon.franktvinput.externalstorage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;

/**
 * Format USB checking activity
 */
public class FormatUSBActivity extends Activity {
    private static final String TAG = "FTI_FormatUSBActivity";

    @Nullable
    private IApplicationService mApplicationService;

    @Nullable
    private FtiExternalStorageObserver mFtiExternalStorageObserver;

    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bind result only reports whether binding started; the observer is registered later,
        // in onServiceConnected.
        final boolean bindResult = bindService(new Intent(getApplicationContext(), ApplicationService.class), mApplicationServiceConnection, Context.BIND_AUTO_CREATE);
        if (bindResult) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }

        setContentView(R.layout.activity_format_usb);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //unbind service
        unbindService(mApplicationServiceConnection);

        // The observer reference is set only in onServiceConnected, so it is null if the activity
        // is destroyed before the connection arrives.
        if (null != mFtiExternalStorageObserver) {
            mFtiExternalStorageObserver.removeExternalStorageFormatObserver(mExternalDiscManagerObserver);
        }
    }

    @NonNull
    private final FtiExternalStorageObserver.IExternalStorageFormatObserver mExternalDiscManagerObserver = new FtiExternalStorageObserver.IExternalStorageFormatObserver() {

        @Override
        public void onFormatDiskFinished() {
            // FtiExternalStorageObserver.onFormatDiskFinished calls this for every registered
            // observer while holding its list's lock.
            finish();
        }
    };

    private class ApplicationServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            ALog.i(TAG, "Connected to application service.");
            if (service instanceof IApplicationService) {
                mApplicationService = (IApplicationService) service;
                mFtiExternalStorageObserver = mApplicationService.getFtiExternalStorageObserver();
                // Registration must come before formatDiskAcReady.
                // FtiExternalStorageObserver.onFormatDiskFinished polls the ready flag up to 30
                // times, 100 ms apart (about 3 s), and then notifies the list. Signalling ready
                // before adding the observer could let the finished event pass without closing
                // this screen.
                mFtiExternalStorageObserver.addExternalStorageFormatObserver(mExternalDiscManagerObserver);
                mFtiExternalStorageObserver.formatDiskAcReady();
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            ALog.i(TAG, "Connection to application service lost.");
            // mFtiExternalStorageObserver is left set, so onDestroy still unregisters from it
            // after the connection drops.
            mApplicationService = null;
        }
    };
}
