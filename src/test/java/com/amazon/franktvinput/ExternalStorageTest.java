/*
 * Drives the app through AppHost so that a disk attached on mHost.device leads to the set-up
 * dialog. The dialog's buttons lead either to formatting or to a notice about a corrupted disk.
 * Each test waits in setUp for pairing and stored device information, then acts on the device and
 * reads the results back through Robolectric shadows: the queue of started activity intents, and
 * the posted notifications. Because nextActivity drains that queue, intents of other classes that
 * it passes over are consumed and gone for later calls.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.amazon.frank.devicecontrol.rpc.StorageMountInfo;
import com.amazon.franktvinput.externalstorage.ExternalStorageManager;
import com.amazon.franktvinput.externalstorage.ExternalStoragePublisher;
import com.amazon.franktvinput.externalstorage.ExternalStorageSetUpActivity;
import com.amazon.franktvinput.externalstorage.FormatUSBActivity;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * External USB disks on the DVR: what the device lists in its extended info leads to the set-up
 * dialog or a notice, and formatting runs from the dialog to the device and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class ExternalStorageTest {

    /**
     * Storage node id for the attached disk; both the set-up intent's DISK_UUID extra and the
     * device's mount list are checked against it.
     */
    private static final String DISK = "usb-1";

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
        // The tests act on the device only after the app's pairing manager reports a paired
        // device.
        mHost.waitFor("the paired device", () -> mHost.applicationService().getPairingManager().getPairedDevice());
        // The device information the app read when the device was paired.
        mHost.waitFor("the device information", () -> !SharedPreferencesWrapperFactory
                .createSharedPreferenceWrapper(mHost.app).getPreference(StringPreference.DEVICE_INFO_VERSION).isEmpty());
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void aNewDiskIsFormattedFromTheSetUpDialogAndThenMounted() throws Exception {
        mHost.device.attachExternalDisk(DISK, 64_000_000_000L);

        final Intent setUp = nextActivity(ExternalStorageSetUpActivity.class);
        assertEquals(DISK, setUp.getStringExtra(ExternalStorageManager.DISK_UUID));
        // A fresh disk must be flagged not corrupted; the default of true makes a missing extra
        // fail this assertion too.
        assertFalse(setUp.getBooleanExtra(ExternalStoragePublisher.IS_CORRUPTED_DISK, true));
        // Robolectric records started activities without launching them, so the dialog is built
        // here from the intent the app started.
        final Activity dialog = Robolectric.buildActivity(ExternalStorageSetUpActivity.class, setUp).setup().get();
        mHost.idle();
        // The right button accepts formatting: the dialog finishes and the app starts
        // FormatUSBActivity, which the next step takes from the queue.
        dialog.findViewById(R.id.dialog_right_button).performClick();
        assertTrue(dialog.isFinishing());

        final Activity formatting = Robolectric.buildActivity(FormatUSBActivity.class,
                nextActivity(FormatUSBActivity.class)).setup().get();
        // Formatting runs against the device asynchronously, so the test polls until the activity
        // finishes instead of asserting at once.
        mHost.waitFor("the end of formatting", formatting::isFinishing);

        // Success is checked on both sides: the mounted-disk and format-success notices in the
        // app, and the disk's id in the device's storage mount list.
        mHost.waitFor("the notice of the mounted disk", () -> notificationTitles().contains(
                mHost.app.getString(R.string.external_drive_detected_title)));
        assertTrue(notificationTitles().contains(mHost.app.getString(R.string.external_drive_format_success_title)));
        final List<String> mounts = new ArrayList<String>();
        for (final StorageMountInfo mount : mHost.device.getAvailableStorageInfo("test").getStorageInfo()
                .getStorageMountInfo()) {
            mounts.add(mount.getStorageNodeId());
        }
        assertTrue(mounts.contains(DISK));
    }

    @Test
    public void aCorruptedDiskLeftAsItIsIsReported() throws Exception {
        mHost.device.attachExternalDisk(DISK, 64_000_000_000L);
        mHost.device.corruptExternalDisk(DISK);

        Intent setUp;
        // Set-up intents that don't flag corruption are consumed and skipped; the default of false
        // keeps the loop going past intents without the extra.
        do {
            setUp = nextActivity(ExternalStorageSetUpActivity.class);
        } while (!setUp.getBooleanExtra(ExternalStoragePublisher.IS_CORRUPTED_DISK, false));
        assertEquals(DISK, setUp.getStringExtra(ExternalStorageManager.DISK_UUID));
        final Activity dialog = Robolectric.buildActivity(ExternalStorageSetUpActivity.class, setUp).setup().get();
        mHost.idle();
        // The left button leaves the disk unformatted; the dialog finishes and the app posts the
        // notice that the corrupted drive can't be set up.
        dialog.findViewById(R.id.dialog_left_button).performClick();

        assertTrue(dialog.isFinishing());
        assertTrue(notificationTitles().contains(
                mHost.app.getString(R.string.unable_setup_corrupted_external_drive_title)));
    }

    /**
     * @return the next activity the app starts of the given class, as the system gets it
     */
    private Intent nextActivity(final Class<? extends Activity> activityClass) {
        // Each getNextStartedActivity call removes one intent, so non-matching intents are
        // discarded and the lambda returns null until a matching one has been started.
        return mHost.waitFor(activityClass.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(mHost.app).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(activityClass.getName())) {
                    return intent;
                }
            }
            return null;
        });
    }

    private List<String> notificationTitles() {
        final List<String> titles = new ArrayList<String>();
        // Collects EXTRA_TITLE of every posted notification; a notification without a title adds
        // null to the list.
        for (final Notification notification : shadowOf(mHost.app.getSystemService(NotificationManager.class))
                .getAllNotifications()) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }
}
