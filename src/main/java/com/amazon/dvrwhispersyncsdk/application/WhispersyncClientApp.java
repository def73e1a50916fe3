/*
 * Performs the sync library's one-time application setup and records that it happened. The lock
 * makes the check-and-create step atomic, so concurrent onCreate calls build only one SyncInit.
 * The flag is read under the same lock.
 */
package com.amazon.dvrwhispersyncsdk.application;

import android.app.Application;
import android.util.Log;

import com.amazon.device.sync.SyncInit;

public final class WhispersyncClientApp {
    // Tag for logging
    private static final String TAG = "DVRSDK_ClientApp";
    //Create a initializer lock for CloudClientApp
    private static final Object SYNC_INIT_ACCESS_LOCK = new Object();
    //Flags to save the initialization status
    private static boolean isCloudApplicationInitialized = false;

    private static SyncInit sSyncInit;

    private WhispersyncClientApp() {
    }

    public static boolean isCloudApplicationInitialized() {
        synchronized (SYNC_INIT_ACCESS_LOCK) {
            return isCloudApplicationInitialized;
        }
    }

    public static void onCreate(Application application) {
        // Rejected before the lock is taken, so a null application never sets the flag.
        if (application == null) {
            throw new NullPointerException("application");
        }

        synchronized (SYNC_INIT_ACCESS_LOCK) {
            // Later calls find an instance already present and do nothing.
            if (sSyncInit == null) {
                Log.i(TAG, "Intializing DVRCloudSDK application.");

                sSyncInit = new SyncInit();
                sSyncInit.onCreate(application);
                isCloudApplicationInitialized = true;
            }
        }
    }

}
