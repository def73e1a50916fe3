package com.amazon.cloudserviceSDK;

import android.app.Application;

import com.amazon.cloudservice.standin.CloudServiceServer;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.interfaces.FrankCloudServiceClient;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in cloud service on a free local port, points the endpoint setting at it, signs
 * in and gets a device's client as fcl's FrankCloudClientProxy does.
 */
public abstract class AbstractCloudRestTest {
    /**
     * The device whose data every subclass reads and writes; tests also pass it as the device key
     * of raw calls and as a device serial.
     */
    protected static final String DSN = "G070VM1234567890";

    protected CloudServiceServer mServer;
    protected FrankCloudServiceClient mClient;

    @Before
    public void startServerAndClient() throws Exception {
        mServer = new CloudServiceServer(0);
        System.setProperty(EndPointStage.ENDPOINT_PROPERTY, mServer.getBaseUrl());
        System.setProperty(MAPAccountManager.ACCOUNT_PROPERTY, "amzn1.account.rest");
        System.setProperty(TokenManagement.TOKEN_PROPERTY, "Atna|rest-token");
        final Application application = RuntimeEnvironment.getApplication();
        FrankCloudServiceClientFactory.initializeCloudApplication(application);
        FrankCloudServiceClientFactory.initializeCloudSDK(application);
        mClient = FrankCloudServiceClientFactory.getInstance().getClient(DSN, EndPointStage.PROD);
    }

    @After
    public void stopServerAndClient() throws Exception {
        FrankCloudServiceClientFactory.deinitializeCloudSDK(false);
        // Only the endpoint property is cleared; the account and token properties stay set until
        // the next test sets them again.
        System.clearProperty(EndPointStage.ENDPOINT_PROPERTY);
        mServer.close();
    }
}
