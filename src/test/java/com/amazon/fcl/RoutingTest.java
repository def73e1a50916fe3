/*
 * Checks which failure each manager call reports as the network and internet state changes. setUp
 * starts a library through the shared test support and registers the Events recorder as observer
 * of the content and device-config managers, so a test can await a callback by name and read its
 * arguments. A test reports the network status before the calls whose outcome depends on it, and
 * tearDown closes the support after every test.
 */
package com.amazon.fcl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.amazon.fcl.FclTestSupport.Events;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Where calls go when the network or the internet is missing. The route to the cloud (device
 * offline, internet up) is in CloudRoutingTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoutingTest {

    private FclTestSupport mSupport;
    private final Events mEvents = new Events();
    private FrankClientLib mLib;

    @Before
    public void setUp() throws Exception {
        mSupport = new FclTestSupport();
        mLib = mSupport.startSelected(mEvents);
        // Both observers are registered before any request, so a callback that fires quickly still
        // reaches the recorder.
        mLib.getContentManager().addObserver(mEvents.of(ContentManager.ContentManagerObserver.class));
        mLib.getDeviceConfigManager().addObserver(mEvents.of(DeviceConfigManager.DeviceConfigManagerObserver.class));
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
    }

    @Test
    public void withoutANetworkCallsEndOnTheNoRoutePathUntilItIsBack() throws Exception {
        mLib.onNetworkStatusChanged("lost", NetworkStatusObserver.NetworkType.NONE,
                NetworkStatusObserver.NetworkStatus.DISCONNECTED);

        mLib.getContentManager().getChannelList("channels");
        // Index 2 of the recorded arguments is the failure code: with no network the content call
        // reports 1014, while the device-config call below reports 1004 for the same missing
        // route.
        assertEquals(1014, mEvents.await("onChannelListReceiveFailed")[2]);
        mLib.getDeviceConfigManager().getAvailableDiskInfo("disk");
        assertEquals(1004, mEvents.await("onDiskInfoReceiveFailed")[2]);

        mLib.onNetworkStatusChanged("back", NetworkStatusObserver.NetworkType.WIFI,
                NetworkStatusObserver.NetworkStatus.CONNECTED);
        // The same request now succeeds once WIFI CONNECTED is reported, so the no-route state is
        // lifted by the status change alone.
        mLib.getContentManager().getChannelList("channels");
        mEvents.await("onChannelListReceived");
    }

    @Test
    public void cloudOnlyCallsHaveNoRouteWhileTheInternetIsDown() throws Exception {
        // No network change is reported here, so this relies on the library from startSelected
        // starting without internet; the cloud-only rules call then fails with the same code as a
        // content call without a network.
        mLib.getContentManager().getRulesList("rules");
        assertEquals(1014, mEvents.await("onRulesListReceiveFailed")[2]);
    }
}
