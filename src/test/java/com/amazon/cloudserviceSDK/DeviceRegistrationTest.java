package com.amazon.cloudserviceSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.interfaces.DeviceRegistrationClient;
import com.amazon.cloudserviceSDK.interfaces.DeviceStateUpdateListener;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.identity.auth.device.api.MAPAccountManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Device registration as FtiApplication and fcl use it, on the Whispersync and sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {
    /**
     * The same account is set as the signed-in account and used for the store in otherDevice.
     */
    private static final String ACCOUNT = "amzn1.account.registration";
    private static final EndPointStage STAGE = EndPointStage.APP_PROD;

    private Application mApplication;

    @Before
    public void setUp() throws Exception {
        System.setProperty(MAPAccountManager.ACCOUNT_PROPERTY, ACCOUNT);
        mApplication = RuntimeEnvironment.getApplication();
        FrankCloudServiceClientFactory.initializeCloudApplication(mApplication);
        FrankCloudServiceClientFactory.initializeCloudSDK(mApplication);
    }

    @After
    public void tearDown() throws Exception {
        FrankCloudServiceClientFactory.deinitializeCloudSDK(false);
    }

    @Test
    public void notifiedDeviceIsListedAndDeregisteredOneIsNot() throws Exception {
        final DeviceRegistrationClient client =
                FrankCloudServiceClientFactory.getClient(mApplication, STAGE).getDeviceRegistrationClient();
        // Written straight into the map, as another device's deregistration would appear, before
        // the new device registers.
        otherDevice().put("DSN-OLD:DVR", encode(device("DSN-OLD", DVRProto.DVRDeviceState.DEREGISTERED)));

        assertTrue(client.notifyDeviceRegistration("DSN-NEW", "DVR"));

        final List<String> listed = new ArrayList<>();
        for (DVRProto.DVRDevice device : client.getAllDVRDevices().getDvrDeviceList()) {
            listed.add(device.getDsn());
        }
        assertTrue(listed.contains("DSN-NEW"));
        // The seeded device's state is DEREGISTERED, so it must not be listed.
        assertTrue(!listed.contains("DSN-OLD"));
    }

    @Test
    public void registrationChangesReachTheStateListener() throws Exception {
        final List<String> events = new ArrayList<>();
        // The listener is registered before any change so both events reach it; it sits on a
        // client for DSN-HOST, a device other than the one registering.
        FrankCloudServiceClientFactory.getInstance().getClient("DSN-HOST", STAGE).getDeviceStateNotifier()
                .registerDataUpdateListener(new DeviceStateUpdateListener() {
                    @Override
                    public void onRegister(final DVRProto.DVRDevice device) {
                        events.add("register " + device.getDsn());
                    }

                    @Override
                    public void onDeregister(final DVRProto.DVRDevice device) {
                        events.add("deregister " + device.getDsn());
                    }
                });

        // Registers through the static getClient(Application, stage) path, while the listener came
        // from getInstance().getClient(dsn, stage).
        FrankCloudServiceClientFactory.getClient(mApplication, STAGE).getDeviceRegistrationClient()
                .notifyDeviceRegistration("DSN-2", "DVR");
        final SyncableStringMap devices = otherDevice();
        // Overwrites the same DSN-2:DVR key with a deregistered copy of the device.
        devices.put("DSN-2:DVR", encode(device("DSN-2", DVRProto.DVRDeviceState.DEREGISTERED)));
        // The assertion follows the flush and expects both events by then, register first.
        devices.flush();

        assertEquals(Arrays.asList("register DSN-2", "deregister DSN-2"), events);
    }

    /** The device registrations as another device sees them. */
    private SyncableStringMap otherDevice() {
        // The map name includes STAGE's domain, so it matches the stage both clients use.
        return SyncableDataStore.getInstance(mApplication, ACCOUNT, "Frank")
                .openOrCreateStringMap("DVRDevice-" + STAGE.getDomain());
    }

    private static DVRProto.DVRDevice device(final String dsn, final DVRProto.DVRDeviceState state) {
        return DVRProto.DVRDevice.newBuilder().setDsn(dsn).setType("DVR").setState(state).build();
    }

    private static String encode(final DVRProto.DVRDevice device) {
        return Base64.encodeToString(device.toByteArray(), Base64.DEFAULT);
    }
}
