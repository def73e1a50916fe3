/*
 * Exposes the SDK through static methods that share one account manager and context, so
 * initializeSDK must run before getClient or deinitializeSDK. Initialization sets up the sync
 * library once and records the application context and account manager. getClient opens a data
 * store for the current account and the given namespace and wraps it in a client. deinitializeSDK
 * stops the client worker thread but leaves the initialized flag set.
 */
package com.amazon.dvrwhispersyncsdk;

import android.app.Application;
import android.content.Context;

import com.amazon.device.sync.SyncableDataStore;
import com.amazon.dvrwhispersyncsdk.application.WhispersyncClientApp;
import com.amazon.dvrwhispersyncsdk.client.WhispersyncClientImpl;
import com.amazon.dvrwhispersyncsdk.exceptions.DVRWhispersyncSDKException;
import com.amazon.identity.auth.device.api.MAPAccountManager;

public final class WhispersyncClientFactory {
    private static final String TAG = "DVRWSSDK_ClientFactory";

    private static Application mApplication;
    private static Context mContext;
    private static MAPAccountManager mMapAccountManager;

    private WhispersyncClientFactory() {
    }

    public static void deinitializeSDK() throws DVRWhispersyncSDKException {
        if (false == WhispersyncClientApp.isCloudApplicationInitialized()) {
            throw new DVRWhispersyncSDKException("deinitialize is called without initializing");
        }
        WhispersyncClientImpl.deinitialize();
    }

    public static WhispersyncClient getClient(String namspace) {
        try {
            // Checked first, because mContext and mMapAccountManager stay null until initializeSDK
            // has run.
            if (false == WhispersyncClientApp.isCloudApplicationInitialized()) {
                throw new DVRWhispersyncSDKException("getClient is called without initializing");
            }
            SyncableDataStore syncDataStore = SyncableDataStore.getInstance(mContext, mMapAccountManager.getAccount(), namspace);
            if (syncDataStore == null) {
                throw new DVRWhispersyncSDKException("getClient: SyncableDataStore getInstance failed");
            }
            // The account is passed as the client's scope id, which later becomes part of each
            // dataset name.
            return new WhispersyncClientImpl(mMapAccountManager.getAccount(), namspace, syncDataStore);
        } catch (DVRWhispersyncSDKException e) {
            // Rethrows the checked exception unchanged, so callers get it without getClient
            // declaring it.
            throw sneakyThrow(e);
        }
    }

    public static void initializeSDK(Application application) {
        if (false == WhispersyncClientApp.isCloudApplicationInitialized()) {
            WhispersyncClientApp.onCreate(application);
            mApplication = application;
            mContext = application.getApplicationContext();
            mMapAccountManager = new MAPAccountManager(mContext);
        }
        // Runs on every call, so initializing again after deinitializeSDK creates a new worker
        // thread even though the setup above is skipped.
        WhispersyncClientImpl.initialize();
    }

    public static boolean isInitialized() {
        return WhispersyncClientApp.isCloudApplicationInitialized();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
