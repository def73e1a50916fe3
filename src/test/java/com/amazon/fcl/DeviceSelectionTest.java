/*
 * Checks device selection: a library that selects the device saves a configuration string naming
 * it, reports the device lost when it stops and found again when it restarts, and a second library
 * given that string comes up with the same device selected.
 */
package com.amazon.fcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amazon.fcl.FclTestSupport.Events;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Finding the stand-in device, selecting it and keeping the selection, as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceSelectionTest {

    private FclTestSupport mSupport;

    @Before
    public void setUp() {
        mSupport = new FclTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
    }

    @Test
    public void selectedDeviceIsSavedThenLostAndFoundAgain() throws Exception {
        final Events events = new Events();
        // The selection is saved through the onSaveConfigurationString callback, whose second
        // argument must contain the device serial.
        final FrankClientLib lib = mSupport.startSelected(events);

        assertTrue(((String) events.await("onSaveConfigurationString")[2]).contains(FclTestSupport.SERIAL));
        assertEquals(FclTestSupport.SERIAL, lib.getSelectedDevice().getTcommDeviceSerial());
        assertTrue(lib.isSelectedDeviceOnline());

        mSupport.device.stop();
        // Stopping the device makes the library report its loss, passing an object equal to the
        // still-selected device.
        assertEquals(lib.getSelectedDevice(), events.await("onSelectedDeviceLost")[2]);

        mSupport.device.start();
        assertEquals(lib.getSelectedDevice(), events.await("onSelectedDeviceDiscovered")[2]);
        assertTrue(lib.isSelectedDeviceOnline());
    }

    @Test
    public void savedConfigurationRestoresTheSelectionOnANewInstance() throws Exception {
        final Events events = new Events();
        final FrankClientLib lib = mSupport.startSelected(events);
        // The saved string is the same one the first test checks to contain the serial.
        final String configuration = (String) events.await("onSaveConfigurationString")[2];

        // A separate recorder keeps the new library's callbacks apart from the first one's.
        final FrankClientLib restored = mSupport.createLib(new Events());
        // Passing the saved string instead of null restores the selection without a
        // setSelectedDevice call.
        restored.initialize(configuration, NetworkStatusObserver.NetworkType.WIFI,
                NetworkStatusObserver.NetworkStatus.CONNECTED);

        assertEquals(lib.getSelectedDevice(), restored.getSelectedDevice());
        assertTrue(restored.isSelectedDeviceOnline());
    }
}
