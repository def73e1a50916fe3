/*
 * Keeps the SDK's process-wide state in static fields guarded by the class lock, and the calls
 * must come in order. initializeCloudApplication runs first, then initializeCloudSDK, then
 * getInstance and the instance getClient. deinitializeCloudSDK resets everything except sSyncInit,
 * so initializeCloudSDK can run again without repeating the application step. The per-device
 * objects are rebuilt whenever getClient sees a different serial number or stage. The static
 * getters therefore expose only the most recent device's objects.
 */
package com.amazon.cloudserviceSDK.factory;

import android.app.Application;
import android.content.Context;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.impl.CustomerCloudClientImpl;
import com.amazon.cloudserviceSDK.impl.DeletedRecordingInstructionCollection;
import com.amazon.cloudserviceSDK.impl.FrankCloudServiceClientImpl;
import com.amazon.cloudserviceSDK.impl.TokenHelper;
import com.amazon.cloudserviceSDK.impl.UserDataVersions;
import com.amazon.cloudserviceSDK.impl.WhispersyncClient;
import com.amazon.cloudserviceSDK.interfaces.CustomerCloudClient;
import com.amazon.cloudserviceSDK.interfaces.FrankCloudServiceClient;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKConstants;
import com.amazon.device.sync.SyncInit;
import com.amazon.errors.BaseException;
import com.amazon.errors.ClientException;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.retry.RetryPolicy;

import java.util.Collections;

import lombok.SneakyThrows;

/**
 * Entry point of the cloud service SDK. {@link #initializeCloudApplication} starts Whispersync once
 * per process; {@link #initializeCloudSDK} makes the factory with the shared Whispersync client,
 * token helper and retry policy, which {@link #deinitializeCloudSDK} drops again. The user data
 * versions and the deleted recording instructions are shared by all clients of one device and are
 * made by {@link #getClient(String, EndPointStage)}.
 */
public final class FrankCloudServiceClientFactory {
    private static final String TAG = "FCSDK_ClientFactory";

    /**
     * Set once and never cleared, not even by deinitializeCloudSDK. Its being non-null is the only
     * record that initializeCloudApplication has run.
     */
    private static SyncInit sSyncInit;
    private static FrankCloudServiceClientFactory sInstance;
    private static WhispersyncClient sWhispersyncClient;
    private static TokenHelper sTokenHelper;
    /**
     * Both this field and the next describe the device and stage of the latest getClient(String,
     * EndPointStage) call, and they are always replaced together.
     */
    private static UserDataVersions sUserDataVersions;
    private static DeletedRecordingInstructionCollection sDeletedRecordingInstructionCollection;

    private final Context applicationContext;
    /**
     * Passed to every client and per-device collection that this factory makes.
     */
    private final RetryPolicy retryPolicy;

    private FrankCloudServiceClientFactory(final Context applicationContext, final RetryPolicy retryPolicy) {
        this.applicationContext = applicationContext;
        this.retryPolicy = retryPolicy;
    }

    /**
     * Starts Whispersync for the application. Only the first call does anything.
     *
     * @param application the application
     */
    public static synchronized void initializeCloudApplication(final Application application) {
        // The class lock together with this check ensures that concurrent first calls start sync
        // only once.
        if (sSyncInit == null) {
            FLog.i(TAG, "Initializing the cloud application");
            sSyncInit = new SyncInit();
            sSyncInit.onCreate(application);
        }
    }

    /**
     * Makes the factory. A repeated call makes a new one.
     *
     * @param application the application
     * @throws ClientException if {@link #initializeCloudApplication} has not run
     */
    public static synchronized void initializeCloudSDK(final Application application) throws ClientException {
        if (sSyncInit == null) {
            throw new ClientException("initializeCloudApplication has not been called");
        }
        final Context context = application.getApplicationContext();
        // The constants are stored as strings and parsed here, so a non-numeric value throws
        // NumberFormatException. The attempt count is the smaller of the configured value and the
        // cap; for example, 5 and 3 give 3.
        final int maxAttempts = Math.min(Integer.parseInt(SDKConstants.MAX_ATTEMPTS_VALUE),
                Integer.parseInt(SDKConstants.MAX_ATTEMPTS_CAP));
        // A factory that a caller obtained earlier keeps its own context and retry policy, but the
        // statics below are replaced for everyone.
        sInstance = new FrankCloudServiceClientFactory(context, new RetryPolicy(maxAttempts,
                Double.parseDouble(SDKConstants.BACKOFF_COEFFICIENT_VALUE),
                Long.parseLong(SDKConstants.BACKOFF_MULTIPLIER_IN_MILLIS_VALUE),
                Long.parseLong(SDKConstants.MAX_DELAY_IN_MILLIS_VALUE),
                Long.parseLong(SDKConstants.EXPIRATION_DURATION_MILLIS_VALUE)));
        sWhispersyncClient = new WhispersyncClient(SDKConstants.WHISPERSYNC_NAMESPACE);
        sTokenHelper = new TokenHelper(context, new MAPAccountManager(context));
        // Cleared so that the next getClient rebuilds both objects and subscribes the new sync
        // client for the device.
        sUserDataVersions = null;
        sDeletedRecordingInstructionCollection = null;
        FLog.i(TAG, "Cloud SDK initialized");
    }

    /**
     * Drops the factory and the shared objects.
     *
     * @param forceDeregister true to also end the Whispersync subscriptions and clear its local
     *                        storage
     * @throws BaseException if the SDK is not initialized or the local storage cannot be cleared
     */
    public static synchronized void deinitializeCloudSDK(final boolean forceDeregister) throws BaseException {
        if (sInstance == null) {
            throw new ClientException("deinitializeCloudSDK is called without initializing");
        }
        if (forceDeregister) {
            // Cleanup runs before the fields are nulled because it needs both the client and the
            // factory's context. If it throws, nothing is reset and the SDK stays initialized.
            sWhispersyncClient.cleanUp(sInstance.applicationContext);
        }
        sInstance = null;
        sWhispersyncClient = null;
        sTokenHelper = null;
        sUserDataVersions = null;
        sDeletedRecordingInstructionCollection = null;
        FLog.i(TAG, "Cloud SDK deinitialized");
    }

    /**
     * @return the factory
     * @throws ClientException (undeclared) if {@link #initializeCloudSDK} has not run
     */
    @SneakyThrows
    public static synchronized FrankCloudServiceClientFactory getInstance() {
        // @SneakyThrows lets this checked ClientException escape a method that declares no
        // exceptions, so callers can get it without any throws clause that tells them to catch it.
        if (sInstance == null) {
            throw new ClientException("initializeCloudSDK has not been called");
        }
        return sInstance;
    }

    /**
     * @param context the application context
     * @param endPointStage the cloud stage
     * @return a client for the customer's device registrations
     */
    public static CustomerCloudClient getClient(final Context context, final EndPointStage endPointStage) {
        // Static and independent of initialization: it needs no factory and builds a new client on
        // every call.
        return new CustomerCloudClientImpl(context, endPointStage);
    }

    /**
     * @return the Whispersync client shared by the SDK, or null before {@link #initializeCloudSDK}
     */
    public static synchronized WhispersyncClient getWhispersyncClient() {
        return sWhispersyncClient;
    }

    /**
     * @return the user data versions of the device of the last {@link #getClient(String, EndPointStage)},
     * or null before it
     */
    public static synchronized UserDataVersions getUserDataVersions() {
        return sUserDataVersions;
    }

    /**
     * @return the token helper, or null before {@link #initializeCloudSDK}
     */
    public static synchronized TokenHelper getTokenHelper() {
        return sTokenHelper;
    }

    /**
     * @return the deleted recording instructions of the device of the last
     * {@link #getClient(String, EndPointStage)}, or null before it
     */
    public static synchronized DeletedRecordingInstructionCollection getDeletedRecordingInstructionCollection() {
        return sDeletedRecordingInstructionCollection;
    }

    /**
     * @return the application context
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Makes a client for a device. The first client of a device and stage also makes the shared
     * user data versions and deleted recording instructions and subscribes the shared Whispersync
     * client to the device registrations ("DVRDevice") of the stage.
     *
     * @param deviceSerialNumber the device's serial number
     * @param endPointStage the cloud stage
     * @return the client
     */
    public FrankCloudServiceClient getClient(final String deviceSerialNumber, final EndPointStage endPointStage) {
        // Uses the same class lock as the static methods, so a rebuild cannot interleave with
        // deinitializeCloudSDK or with another getClient.
        synchronized (FrankCloudServiceClientFactory.class) {
            // A new device or a new stage replaces both per-device objects, while the same pair
            // reuses them. For example, calls for A, A, B, A build the objects three times. Once a
            // device is recorded, deviceSerialNumber must be non-null, because equals is called on
            // it.
            if (sUserDataVersions == null || !deviceSerialNumber.equals(sUserDataVersions.getDeviceSerialNumber())
                    || endPointStage != sUserDataVersions.getEndPointStage()) {
                sUserDataVersions = new UserDataVersions(deviceSerialNumber, endPointStage, retryPolicy);
                sDeletedRecordingInstructionCollection =
                        new DeletedRecordingInstructionCollection(deviceSerialNumber, endPointStage, retryPolicy);
                // Subscribes only when the device or stage changes. sWhispersyncClient is null
                // before initializeCloudSDK and after deinitializeCloudSDK, so this path needs an
                // initialized SDK.
                sWhispersyncClient.subscribeToDatasets(Collections.singletonList(SDKConstants.RESOURCE_DVR_DEVICE),
                        deviceSerialNumber, endPointStage);
            }
        }
        // Built outside the lock. Each call returns a new client, even for the same device.
        return new FrankCloudServiceClientImpl(deviceSerialNumber, endPointStage, retryPolicy);
    }
}
