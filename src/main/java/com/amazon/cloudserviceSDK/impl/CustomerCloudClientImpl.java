/*
 * Builds client objects on first request and keeps them for reuse. getDeviceRegistrationClient
 * creates a WhispersyncClient over the syncable data store of the current MAPAccountManager
 * account. It wraps that client in a DeviceRegistrationStateCollection for the configured endpoint
 * stage and returns a DeviceRegistrationClientImpl over that collection. Both lazy fields are
 * guarded by one lock object, so concurrent callers get the same instances.
 */
package com.amazon.cloudserviceSDK.impl;

import android.content.Context;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.interfaces.CustomerCloudClient;
import com.amazon.cloudserviceSDK.interfaces.DeviceRegistrationClient;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;

/**
 * <pre>
 * Implementation class for {@link CustomerCloudClient}.
 */
public class CustomerCloudClientImpl implements CustomerCloudClient {
    private DeviceRegistrationClient mDeviceRegistrationClient;
    private final Context mApplicationContext;
    private final EndPointStage mEndPointStage;
    private WhispersyncClient mWhispersyncClient;
    /**
     * Single monitor for both lazy fields. getDeviceRegistrationClient holds it while calling
     * getWhisperSyncClient, which re-enters it on the same thread without blocking.
     */
    private final Object mClientRetrievalLock = new Object();

    /**
     * <pre>
     * API to instantiate the CustomerCloudClientImpl.
     *
     * @param context       : This is the application context param
     * @param endPointStage : This is the endPoint stage param
     */
    public CustomerCloudClientImpl(Context context, EndPointStage endPointStage) {
        mApplicationContext = context;
        mEndPointStage = endPointStage;
    }

    private WhispersyncClient getWhisperSyncClient() {
        synchronized (mClientRetrievalLock) {
            if (null == mWhispersyncClient) {
                final MAPAccountManager mapAccountManager = new MAPAccountManager(mApplicationContext);
                // The account id chooses which data store is opened, so the client stays bound to
                // the account present on the first call and is not rebuilt later.
                final String customerId = mapAccountManager.getAccount();
                final SyncableDataStore syncableDataStore = SyncableDataStore.getInstance(mApplicationContext, customerId, "Frank");
                mWhispersyncClient = new WhispersyncClient(syncableDataStore);
            }
            return mWhispersyncClient;
        }
    }

    @Override
    public DeviceRegistrationClient getDeviceRegistrationClient() {
        synchronized (mClientRetrievalLock) {
            if (null == mDeviceRegistrationClient) {
                WhispersyncClient whispersyncClient = getWhisperSyncClient();
                DeviceRegistrationStateCollection registrationStateCollection =
                        new DeviceRegistrationStateCollection(whispersyncClient, mEndPointStage);
                // The registration client and its collection share the one cached
                // WhispersyncClient.
                mDeviceRegistrationClient = new DeviceRegistrationClientImpl(registrationStateCollection);
            }
            return mDeviceRegistrationClient;
        }
    }
}
