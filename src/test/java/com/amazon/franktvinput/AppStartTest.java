/*
 * Starts a fresh host for each test and checks what the app's start leaves behind: FtiApplication
 * stores the registered serial in the ACTIVE_DVR_DEVICE preference, the boot-up service is
 * created, and the application service's pairing manager discovers the device. tearDown stops the
 * host so the next test can start one in the same process.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.franktvinput.application.ApplicationBootUpService;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The app's start: FtiApplication stores the customer's registered DVR devices and boots the
 * application service, whose client library finds the device on the network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class AppStartTest {

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void registeredDevicesAreStoredAndTheApplicationServiceFindsTheDevice() {
        final String activeDevices = SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(mHost.app)
                .getPreference(StringPreference.ACTIVE_DVR_DEVICE);
        // The preference holds a JSON array; turning the parsed list into a set compares its
        // contents with the singleton of SERIAL, ignoring order and duplicates.
        assertEquals(Collections.singleton(AppHost.SERIAL), new HashSet<Object>(new Gson().fromJson(activeDevices,
                List.class)));
        // Passes only if runStartedServices created the boot-up service from the app's start.
        assertNotNull(mHost.service(ApplicationBootUpService.class));

        // The lambda returns null while the list is empty, which keeps waitFor idling, and the
        // list itself once it has an entry.
        final List<FrankDeviceInfo> discovered = mHost.waitFor("the device found by the client library",
                () -> mHost.applicationService().getPairingManager().getDiscoveredDevices().isEmpty() ? null
                        : mHost.applicationService().getPairingManager().getDiscoveredDevices());
        // The first device found must carry the host's SERIAL.
        assertEquals(AppHost.SERIAL, discovered.get(0).getTcommDeviceSerial());
    }
}
