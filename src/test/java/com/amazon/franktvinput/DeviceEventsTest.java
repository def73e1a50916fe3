/*
 * Raises events on the fake device and checks what the app does with them. Those outcomes are
 * notifications posted under fixed tags and ids, the TV provider cleared and the pairing dropped
 * after a factory reset, and a weak-signal video report in an open TV app session. The
 * notification checks read the Robolectric shadow of the notification manager captured in setUp.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.media.tv.TvInputManager;
import android.net.Uri;

import com.amazon.frank.devicecontrol.rpc.DeviceResetType;
import com.amazon.franktvinput.account.AccountChangeHandlerService;
import com.amazon.franktvinput.pairing.IPairingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * What the device tells the app on its own: that it restarted or was reset, that it will reboot
 * for a system update, and that the signal of a live stream changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class DeviceEventsTest {
    private AppHost mHost;
    /**
     * Shadow of the app's notification manager; the tests look notifications up in it by tag and
     * id.
     */
    private ShadowNotificationManager mNotifications;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
        mNotifications = shadowOf(mHost.app.getSystemService(NotificationManager.class));
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    /**
     * A restart and a factory reset that the app did not ask for are system notifications; the
     * factory reset also unpairs the device, clears the TV providers, marks the reset and has the
     * account deregistered.
     */
    @Test
    public void restartAndFactoryResetOfTheDeviceAreNoticed() {
        final Uri channels = TvContract.buildChannelsUriForInput(mHost.tvInputInfo.getId());
        // The channel must exist first, so the counts after each reset show whether it was
        // cleared.
        mHost.waitFor("the published channel", () -> count(channels) > 0);

        mHost.device.triggerDeviceReset("device menu", DeviceResetType.SOFTWARE_RESET);
        mHost.waitFor("the restart notification", () -> mHost.app.getString(R.string.dvr_restart_title)
                .equals(resetNotificationTitle()));
        // A software reset leaves the published channel in place; only the factory reset below
        // clears it.
        assertEquals(1, count(channels));

        mHost.device.triggerDeviceReset("device menu", DeviceResetType.FACTORY_RESET);
        // Both reset notifications use tag ResetNotification and id 3, so the factory one replaces
        // the restart one and the title tells them apart.
        mHost.waitFor("the reset notification", () -> mHost.app.getString(R.string.dvr_reset_title)
                .equals(resetNotificationTitle()));
        final IPairingManager pairingManager = mHost.applicationService().getPairingManager();
        // Waits for both the unpairing and the empty channel table in one condition.
        mHost.waitFor("the cleared channels", () -> pairingManager.getPairedDevice() == null && count(channels) == 0);
        assertTrue(mHost.applicationService().getIsFrankReset());
        // The account change handler service stopping itself shows the deregistration was handled.
        mHost.waitFor("the deregistration handled",
                () -> shadowOf(mHost.service(AccountChangeHandlerService.class)).isStoppedBySelf());
    }

    /**
     * The device's notice of a forced system update reboot becomes the reboot notification.
     */
    @Test
    public void otaRebootIsNoticed() {
        mHost.device.raiseSystemNotification("forced ota reboot", null);

        // waitFor returns the supplier's non-null result, here the notification with tag
        // OTARebootNotification and id 1.
        final Notification notification = mHost.waitFor("the reboot notification",
                () -> mNotifications.getNotification("OTARebootNotification", 1));
        assertEquals(mHost.app.getString(R.string.device_reboot_message),
                notification.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * A signal drop of the live stream's session reaches the TV app as a weak signal.
     */
    @Test
    public void signalDropOfTheLiveStreamIsAWeakSignal() throws Exception {
        final TvAppSession session = TvAppSession.open(mHost);
        session.tuneToChannel();
        // The playback information gives the session id that the signal message has to name.
        final String sessionId = mHost.waitFor("the channel's playback",
                () -> mHost.applicationService().getCurrentPlaybackInformation()).getSessionId();

        // The payload names this session's id with drop, next to an entry for channel 7.1.
        mHost.device.raiseSystemNotification("SignalChange", "7.1:other+" + sessionId + ":drop");

        // The negated weak-signal reason constant is the report waitForVideoReport is told to
        // expect.
        session.waitForVideoReport(-TvInputManager.VIDEO_UNAVAILABLE_REASON_WEAK_SIGNAL);
    }

    private String resetNotificationTitle() {
        // Null until a notification with this tag and id is posted, which keeps the waiting
        // conditions false.
        final Notification notification = mNotifications.getNotification("ResetNotification", 3);
        return notification == null ? null : notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private int count(final Uri uri) {
        try (Cursor cursor = mHost.app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
