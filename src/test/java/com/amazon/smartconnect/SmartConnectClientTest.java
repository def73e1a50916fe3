/*
 * Checks that SmartConnectClient reaches its service through an Android bind. Robolectric is told
 * to return one SmartConnectServiceImpl instance for the client's component name, so client calls
 * land on that object and the test reads its state. The bind completes only when the main looper
 * runs. The second test uses this to show that calls made before the bind are queued and replayed.
 */
package com.amazon.smartconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.amazon.net.smartconnect.SmartConnectServiceImpl;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartConnectClientTest {
    private final SmartConnectServiceImpl service = new SmartConnectServiceImpl();
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Maps the component the client binds to onto the in-process service, so the bind succeeds
        // without a real service.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.amazon.net.smartconnect", "com.amazon.net.smartconnect.SmartConnectService"),
                service);
    }

    @Test
    public void callsReachTheBoundService() {
        SmartConnectClient client = new SmartConnectClient(application);
        // Running the main looper delivers the connection, so the calls below go straight to the
        // service.
        shadowOf(Looper.getMainLooper()).idle();

        // Besides the enabled flag, enable leaves a token on the service.
        assertTrue(client.enable());
        assertTrue(service.isEnabled());
        assertNotNull(service.getToken());
        assertTrue(client.update(Map.of("ssid", "home", "band", "5GHz")));
        assertEquals(Map.of("ssid", "home", "band", "5GHz"), service.getSurvey());
        assertTrue(client.disable());
        assertFalse(service.isEnabled());
    }

    @Test
    public void callsBeforeTheBindAreReplayedOnceBound() {
        SmartConnectClient client = new SmartConnectClient(application);
        // Before the looper runs there is no connection. update and enable still report true, but
        // the service is not yet changed.
        assertTrue(client.update(Map.of("ssid", "home")));
        assertTrue(client.enable());
        assertFalse(service.isEnabled());

        // Once the connection arrives, the queued calls reach the service, as the enabled state
        // and the survey show.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(service.isEnabled());
        assertEquals(Map.of("ssid", "home"), service.getSurvey());
    }
}
