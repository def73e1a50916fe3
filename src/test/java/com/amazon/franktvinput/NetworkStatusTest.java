/*
 * Sends the app the system broadcasts for a lost Wi-Fi network and for internet down, then polls
 * application-service calls until their status codes show that the client library has no route.
 * setUp waits for pairing so that the calls have a selected device. Each test first confirms that
 * the call works before its broadcast, so the change seen afterwards follows the broadcast.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Network and internet changes the system broadcasts reach the client library, which routes the
 * app's calls by them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class NetworkStatusTest {

    /** The library's answer to a device-only call that has no route to the selected device. */
    private static final int NO_ROUTE_TO_DEVICE = 1004;
    /** The library's answer to a call that may go to the cloud and has no route. */
    private static final int NO_ROUTE = 1014;

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
        mHost.waitFor("the paired device", () -> mHost.applicationService().getPairingManager().getPairedDevice());
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void withTheWifiLostTheDeviceIsOutOfReach() {
        // Status 0 from getDiskInfo shows the device is reachable before the network is taken
        // away.
        mHost.waitFor("the device's disk info", () -> mHost.applicationService().getDiskInfo().getStatusCode() == 0);

        // The active network becomes a disconnected Wi-Fi one before the broadcast, so anything
        // querying ConnectivityManager on receipt finds no connection.
        shadowOf(mHost.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.DISCONNECTED));
        mHost.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI));

        mHost.waitFor("no route to the device", () -> mHost.applicationService().getDiskInfo()
                .getStatusCode() == NO_ROUTE_TO_DEVICE);
    }

    @Test
    public void withTheInternetDownTheCloudIsOutOfReach() {
        // The default recording options come from the cloud; the library has a route there.
        assertNotEquals(NO_ROUTE, mHost.applicationService().getDefaultRecordingOptions().getStatusCode());

        // No network state changes here; only this broadcast action tells the app the internet is
        // down.
        mHost.app.sendBroadcast(new Intent("com.amazon.tv.networkmonitor.INTERNET_DOWN"));

        mHost.waitFor("no route to the cloud", () -> mHost.applicationService().getDefaultRecordingOptions()
                .getStatusCode() == NO_ROUTE);
    }
}
