/*
 * Runs AlexaSettingsManager against a local DevicePreferencesServer that holds two device records.
 * System properties point the GET task at the server and supply an account and cookies.
 * Build.SERIAL is set so that the manager has to pick this device's record over the other one.
 * Answers arrive through callbacks, so each call is followed by await, which polls a reference
 * until a callback fills it. tearDown closes the server and clears the properties so one test
 * cannot affect the next.
 */
package com.amazon.tv.alexadevicepreference.alexa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.amazon.alexa.devicepreferences.DevicePreferencesServer;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.tv.alexadevicepreference.http.CookieFetcher;
import com.amazon.tv.alexadevicepreference.http.DevicePreferencesGetTask;
import com.amazon.tv.alexadevicepreference.util.Callback;
import com.amazon.tv.alexadevicepreference.util.UserLocation;
import com.amazon.tv.alexadevicepreference.util.UserLocationManager;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlexaSettingsManagerTest {
    private static final String SERIAL = "G070VM1234567890";

    private DevicePreferencesServer server;
    private AlexaSettingsManager manager;

    @Before
    public void setUp() throws Exception {
        server = new DevicePreferencesServer();
        // The other device is stored first and has a different postal code, so returning its
        // record instead of this device's would fail the first test.
        server.putDevice(new JSONObject().put("deviceSerialNumber", "G000OTHERDEVICE").put("postalCode", "10001"));
        server.putDevice(new JSONObject().put("deviceSerialNumber", SERIAL).put("postalCode", "98109"));
        System.setProperty(DevicePreferencesGetTask.HOST_PROPERTY, server.getUrl());
        System.setProperty(MAPAccountManager.ACCOUNT_PROPERTY, "amzn1.account.TEST");
        System.setProperty(TokenManagement.COOKIES_PROPERTY, "session-id=130-1;ubid-main=131-2");
        // Build.SERIAL is a static final field, so it is set by reflection.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", SERIAL);
        Context context = RuntimeEnvironment.getApplication();
        manager = new AlexaSettingsManager(new CookieFetcher(context));
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty(DevicePreferencesGetTask.HOST_PROPERTY);
        System.clearProperty(MAPAccountManager.ACCOUNT_PROPERTY);
        System.clearProperty(TokenManagement.COOKIES_PROPERTY);
    }

    @Test
    public void getDevicePreferencesReturnsThisDevicesPostalCode() throws Exception {
        assertEquals("98109", fetch().getPostalCode());
    }

    @Test
    public void setDevicePreferencesChangesThePostalCode() throws Exception {
        // Only this test initialises UserLocationManager, with a fixed account and persisted
        // location. The plain fetch in the other test works without it.
        UserLocationManager.init(new UsLocation(), RuntimeEnvironment.getApplication());
        DevicePreferences preferences = fetch();
        // setPostalCode must accept the new code before the preferences are sent.
        assertTrue(preferences.setPostalCode("94105"));

        // done stays null until a callback runs, so await keeps polling. onFailure stores false,
        // so a failed update fails the assertion instead of waiting out the polling loop.
        AtomicReference<Boolean> done = new AtomicReference<>();
        manager.setDevicePreferences(preferences, new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                done.set(true);
            }

            @Override
            public void onFailure() {
                done.set(false);
            }
        });
        assertTrue(await(done));

        // A fresh fetch reads the server again, which proves the change was stored there and not
        // only in the local object.
        assertEquals("94105", fetch().getPostalCode());
    }

    private DevicePreferences fetch() throws InterruptedException {
        AtomicReference<DevicePreferences> result = new AtomicReference<>();
        manager.getDevicePreferences(new Callback<DevicePreferences>() {
            @Override
            public void onSuccess(DevicePreferences preferences) {
                result.set(preferences);
            }

            @Override
            public void onFailure() {
                // A failed fetch is raised as an error, because a null result would otherwise only
                // show up later as a NullPointerException.
                throw new AssertionError("preferences not fetched");
            }
        });
        return await(result);
    }

    /** Runs the main looper until the background request has delivered its answer. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // Polls at most 500 rounds of 10 ms, about five seconds. After that the result is returned
        // even if it is still null.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            // The sleep gives the background request time to finish, and idle then runs whatever
            // it posted to the main looper, such as the callback.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    /** A user in the US marketplace. */
    private static final class UsLocation implements UserLocationManager.Helper {
        @Override
        public String getCurrentAccount() {
            return "amzn1.account.TEST";
        }

        @Override
        public UserLocation getPersistedUserLocation() {
            return new UserLocation("US", "ATVPDKIKX0DER");
        }

        /**
         * The listener and persistence methods do nothing, because the manager only needs the
         * account and the stored location from this helper.
         */
        @Override
        public void onUserLocationChanged(UserLocation userLocation) {
        }

        @Override
        public void persistUserLocation(UserLocation userLocation) {
        }

        @Override
        public void reportUserLocationRetrievalMetric(UserLocation userLocation, String errorDescription) {
        }
    }
}
