/*
 * Runs a log upload. On creation it binds to ApplicationService, and each start request carries an
 * upload tag that is passed with a callback to that service's triggerLogUpload. Binding completes
 * asynchronously, so a tag that arrives before onServiceConnected is held in mUploadTag and sent
 * once the connection is made; otherwise it is sent at once. Success or failure of the upload ends
 * the service with stopSelf, and onDestroy releases the binding.
 */
package com.amazon.franktvinput.log;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;

public class LogUploaderService extends Service {
    private static final String TAG = "FTI_" + LogUploaderService.class.getSimpleName();

    /**
     * Holds a tag received while unbound. A second start before the connection replaces the first,
     * so only the latest tag is sent.
     */
    @Nullable
    private String mUploadTag;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected. Whether it is null
     * decides if onStartCommand sends the tag or defers it.
     */
    @Nullable
    private IApplicationService mApplicationService;

    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();
    @NonNull
    private final IApplicationService.ILogUploadCallback mLogUploadCallback = new LogUploadCallback();

    @Override
    @Nullable
    public IBinder onBind(final Intent intent) {
        // No client can bind to this service; it is driven only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mApplicationService = null;
        mUploadTag = null;

        // BIND_AUTO_CREATE starts ApplicationService if it is not running. A true result only
        // means the bind is under way, and the binder arrives later in onServiceConnected.
        final Intent applicationServiceIntent = new Intent(this, ApplicationService.class);
        final int bindApplicationServiceFlags = Context.BIND_AUTO_CREATE;
        final boolean serviceBound = bindService(
                applicationServiceIntent,
                mApplicationServiceConnection,
                bindApplicationServiceFlags
        );

        if (serviceBound) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }
    }

    @Override
    public void onDestroy() {
        unbindService(mApplicationServiceConnection);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // LogUploadTriggerReceiver writes this extra under the same key.
        final String uploadTag = intent.getStringExtra(LogUploadTriggerReceiver.INTENT_EXTRA_TAG);

        if (mApplicationService == null) {
            // Will initiate the log upload request once Frank Tv Input application service is bound
            mUploadTag = uploadTag;
        } else {
            mApplicationService.triggerLogUpload(mLogUploadCallback, uploadTag);
        }

        // If the process is killed before stopSelf, the system restarts the service and redelivers
        // this intent, so the upload is requested again.
        return Service.START_REDELIVER_INTENT;
    }

    private class LogUploadCallback implements IApplicationService.ILogUploadCallback {

        @Override
        public void onLogUploadFailed(int errorCode) {
            ALog.e(TAG, "Log upload failed; error code=" + errorCode);
            stopSelf();
        }

        @Override
        public void onLogUploadSucceeded(@NonNull String uploadTag) {
            ALog.i(TAG, "Log upload succeeded; upload tag=" + uploadTag);
            stopSelf();
        }
    }

    private class ApplicationServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
            ALog.i(TAG, "Connected to application service.");
            // The cast requires ApplicationService's binder to implement IApplicationService;
            // otherwise ClassCastException is thrown.
            mApplicationService = (IApplicationService) iBinder;

            if(mUploadTag != null) {
                mApplicationService.triggerLogUpload(mLogUploadCallback, mUploadTag);
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            ALog.i(TAG, "Connection to application service lost.");
            mApplicationService = null;
        }
    }
}
