/*
 * Keeps one process-wide Whispersync client and an initialized flag in static state, guarded by
 * class-level synchronized methods. initialize must succeed before getClient; deinitialize resets
 * the state so that initialize can run again. Each getClient call builds a new client around a
 * repository and then has the shared Whispersync client create and subscribe to the dataset for
 * the given serial number and endpoint stage. Only after that does it hand the client out.
 */
package com.amazon.dvrnotifications;

import android.app.Application;
import android.util.Log;

import com.amazon.dvrnotifications.exception.DvrNotificationsException;
import com.amazon.dvrnotifications.exception.DvrNotificationsInitException;
import com.amazon.dvrnotifications.impl.DvrNotificationsClientImpl;
import com.amazon.dvrnotifications.repository.DvrNotificationsRepository;
import com.amazon.dvrwhispersyncsdk.WhispersyncClient;
import com.amazon.dvrwhispersyncsdk.WhispersyncClientFactory;
import com.amazon.dvrwhispersyncsdk.exceptions.DVRWhispersyncSDKException;
import com.amazon.cloudserviceSDK.enums.EndPointStage;

/**
 * Provides factory method for initializing and creating DVR notifications SDK client API.
 */
public final class DvrNotificationsClientFactory {

    /**
     * Set only after the Whispersync client is obtained, and cleared only after deinitializeSDK
     * returns without a DVRWhispersyncSDKException.
     */
    private static boolean initialized = false;
    /**
     * Shared by every client and repository created by getClient; null before initialize and after
     * a successful deinitialize.
     */
    private static WhispersyncClient whispersyncClient;
    private static final String TAG = "DVRNTFSDK_ClientFactory";


    /**
     * Returns DVR Notifications SDK client. A client can only be created after
     * {@link DvrNotificationsClientFactory#initialize(Application)} has been called.
     * @param deviceSerialNumber Device serial number
     * @param endPointStage Endpoint stage
     * @return {@link DvrNotificationsClient} Notifications SDK client
     */
    public synchronized static DvrNotificationsClient getClient(String deviceSerialNumber, EndPointStage endPointStage)
            throws DvrNotificationsException {

        if(deviceSerialNumber == null)    {
            throw new NullPointerException("deviceSerialNumber");
        }

        if(endPointStage == null)    {
            throw new NullPointerException("endPointStage");
        }

        if(!initialized)   {
            Log.e(TAG, "getClient: DVRNotificationsSDKFactory is not yet been initialized");
            throw new DvrNotificationsException("getClient: DVRNotificationFactory is not yet been initialized");
        }

        // Each call builds a new client and repository, but all of them wrap the same static
        // Whispersync client.
        DvrNotificationsClientImpl client = new DvrNotificationsClientImpl(whispersyncClient, deviceSerialNumber,
                endPointStage);

        DvrNotificationsRepository repo = client.repository;

        // Uses the repository's own copies of the serial number and stage; when this returns
        // false, the client just built is dropped and nothing is undone.
        if(!repo.client.createAndSubscribeToDataset(repo.deviceSerialNumber, repo.endPointStage))   {
            throw new DvrNotificationsException("getClient: Failed to initialize client");
        }

        return client;
    }

    /**
     * Initializes WhisperSync SDK and Creates client for managing notifications.
     * @param application Application object
     */
    public synchronized static void initialize(Application application)  throws DvrNotificationsInitException {
        if(application == null)    {
            throw new NullPointerException("application");
        }

        if(initialized) {
            Log.i(TAG, "The SDK is already been initialized");
            return;
        }

        // The SDK is set up before the client is fetched; if getClient throws, initialized stays
        // false, so a later initialize call runs initializeSDK again.
        WhispersyncClientFactory.initializeSDK(application);
        try {
            whispersyncClient = WhispersyncClientFactory.getClient("Frank");
        } catch (Exception e)  {
            Log.e(TAG, "WhispersyncGetClient failed due to exception" + e);
            // The cause goes only into the message text, because DvrNotificationsInitException has
            // only a message constructor.
            throw new DvrNotificationsInitException("Failed to initialize SDK" + e);
        }

        initialized = true;
    }

    /**
     * Deinitialize the SDK
     * @param application Application object
     */
    public synchronized static void deinitialize(Application application, boolean isCleanupNeeded) throws DvrNotificationsException {

        if(application == null)    {
            throw new NullPointerException("application");
        }

        if (!initialized) {
            Log.e(TAG, "getClient: DVRNotificationsSDKFactory is not yet been initialized");
            throw new DvrNotificationsException("getClient: DVRNotificationFactory is not yet been initialized");
        }

        // Cleanup, when asked for, runs before the SDK is torn down; if either step throws
        // DVRWhispersyncSDKException, the flag and client stay set, so the SDK still counts as
        // initialized.
        try {
            if (isCleanupNeeded) {
                whispersyncClient.cleanUp(application.getApplicationContext());
            }

            WhispersyncClientFactory.deinitializeSDK();

            initialized = false;

            whispersyncClient = null;
        } catch (DVRWhispersyncSDKException e) {
            Log.e(TAG, "deinitialize exception while cleanup" + e);
            throw new DvrNotificationsException("deinitialize: exception while cleanup", e);
        }
    }

        /**
         * Reports whether initialize has completed and no deinitialize has succeeded since.
         */
        public static boolean isInitialized()    {
        return initialized;
    }

}
