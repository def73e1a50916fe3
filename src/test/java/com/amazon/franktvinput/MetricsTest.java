/*
 * Stops the device after pairing and waits until the app records a single pairing-lost counter,
 * matched against log lines under the Metrics tag. The device is started again once the counter is
 * found.
 */
package com.amazon.franktvinput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's counters go to the device's metrics service under the app's program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class MetricsTest {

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
    public void theLossOfThePairedDeviceIsCounted() throws Exception {
        // Stopping the paired device is what the app has to count as losing it.
        mHost.device.stop();

        // The metrics service stand-in writes each recorded event to the log.
        final String event = "FrankTvInput/" + mHost.app.getPackageName()
                + " counters={number_of_pairing_lost_to_frank=1.0}";
        mHost.waitFor("the recorded counter", () -> ShadowLog.getLogsForTag("Metrics").stream()
                .anyMatch(log -> log.msg.startsWith(event)));
        mHost.device.start();
    }
}
