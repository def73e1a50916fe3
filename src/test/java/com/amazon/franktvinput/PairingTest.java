/*
 * Exercises pairing through AppHost, starting the app inside each test so that a test can first
 * seed preferences or stop the device. The first test follows automatic pairing, then unpairing
 * and pairing again from the settings rows, checking both the pairing manager and the app's
 * paired_device provider. The other two start with a saved pairing: with the device off this must
 * end in a lost-device notice; with it on, plus the client library's saved selection, exactly one
 * paired row must remain. Helpers find settings rows by their title text.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.view.View;
import android.widget.TextView;

import com.amazon.fcl.impl.LibConfiguration;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;
import com.amazon.tv.layout.SettingsLayoutFragment;
import com.amazon.tv.leanback.widget.VerticalGridView;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Pairing: the app pairs the device it discovers by itself; from the settings screen the user
 * unpairs it and pairs it again; the app's provider answers the paired device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class PairingTest {

    /**
     * Table of paired devices; appending a row id gives the single-row URI checked in the first
     * test.
     */
    private static final Uri PAIRED_DEVICES = Uri.parse("content://amazon.franktvinput.contract/paired_device");

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        // Built but not started, so each test decides what to store and whether the device runs
        // before it calls startApp.
        mHost = new AppHost();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void deviceIsPairedByItselfThenUnpairedAndPairedFromTheSettingsScreen() {
        mHost.startApp();
        final IPairingManager pairingManager = mHost.applicationService().getPairingManager();
        // waitFor hands back the supplier's value, so the automatic pairing's row id is kept to
        // compare with the row after pairing again.
        final long pairedId = mHost.waitFor("the automatic pairing", () -> pairedDeviceId(PAIRED_DEVICES));
        assertEquals(AppHost.SERIAL, pairingManager.getPairedDevice().getTcommDeviceSerial());
        // Querying by that id must answer the same row, so the provider serves single-row URIs as
        // well as the table.
        assertEquals(Long.valueOf(pairedId),
                pairedDeviceId(PAIRED_DEVICES.buildUpon().appendPath(String.valueOf(pairedId)).build()));

        final FrankTvInputSetupActivity activity = mHost.openSetupActivity();
        click(activity, mHost.app.getString(R.string.unpair_title));
        // The unpair row opens a dialog fragment tagged alertdialog, and its right button
        // confirms.
        mHost.waitFor("the unpair alert", () -> activity.getFragmentManager().findFragmentByTag("alertdialog"));
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("alertdialog")).getView()
                .findViewById(R.id.dialog_right_button).performClick();
        mHost.waitFor("the unpairing", () -> pairingManager.getPairedDevice() == null);
        // Once unpaired, the provider answers no row, so pairedDeviceId gives null.
        assertNull(pairedDeviceId(PAIRED_DEVICES));

        click(activity, mHost.app.getString(R.string.pairscreen_title));
        // The pair screen lists discovered devices by name; clicking the device's name pairs it.
        click(activity, AppHost.DEVICE_NAME);
        // Once paired, the screen goes back to the settings root, titled with the device's name.
        mHost.waitFor("the pairing from the settings screen", () -> AppHost.DEVICE_NAME.equals(
                ((TextView) activity.findViewById(R.id.settings_header_title)).getText().toString()));
        assertEquals(AppHost.SERIAL, pairingManager.getPairedDevice().getTcommDeviceSerial());
        // The paired row gets back the id it had before unpairing.
        assertEquals(Long.valueOf(pairedId), pairedDeviceId(PAIRED_DEVICES));
    }

    @Test
    public void aPairedDeviceThatStaysOffAfterTheStartIsReportedLost() {
        // Paired before, but off while the app starts.
        SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(RuntimeEnvironment.getApplication())
                .savePreference(StringPreference.PAIRED_DEVICE, "[1]");
        mHost.device.stop();
        mHost.startApp();

        final String lost = mHost.app.getString(R.string.frank_lost_title);
        mHost.waitFor("the lost device's notice", () -> shadowOf(mHost.app.getSystemService(NotificationManager.class))
                .getAllNotifications().stream().anyMatch(n -> lost.equals(n.extras.getString(Notification.EXTRA_TITLE))));
    }

    @Test
    public void restartWithThePairedDeviceOnlineKeepsOnePairedRow() throws Exception {
        // Paired before, with the client library's saved selection, and on while the app starts.
        final JSONObject selected = new JSONObject().put("device_uuid",
                UUID.nameUUIDFromBytes(AppHost.SERIAL.getBytes(StandardCharsets.UTF_8)).toString())
                .put("device_type", AppHost.DEVICE_TYPE).put("friendly_name", AppHost.DEVICE_NAME)
                .put("device_serial", AppHost.SERIAL).put("device_discovery_path", "local");
        final SharedPreferencesWrapper preferences =
                SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(RuntimeEnvironment.getApplication());
        preferences.savePreference(StringPreference.PAIRED_DEVICE, "[1]");
        // The selection sits in a JSON object under TAG_SELECTED_DEVICE and is stored as
        // FCL_CONFIGURATION.
        preferences.savePreference(StringPreference.FCL_CONFIGURATION,
                new JSONObject().put(LibConfiguration.TAG_SELECTED_DEVICE, selected).toString());
        mHost.startApp();

        final IPairingManager pairingManager = mHost.applicationService().getPairingManager();
        mHost.waitFor("the paired device online", pairingManager::isPairedDeviceOnline);
        // After the restart the stored pairing is unchanged and the provider answers exactly one
        // row, so the online device was not paired a second time.
        assertEquals("[1]", preferences.getPreference(StringPreference.PAIRED_DEVICE));
        try (Cursor cursor = mHost.app.getContentResolver().query(PAIRED_DEVICES, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    /**
     * @return the id of the first device the app's provider answers, or null for none
     */
    private Long pairedDeviceId(final Uri uri) {
        try (Cursor cursor = mHost.app.getContentResolver().query(uri, null, null, null, null)) {
            // moveToFirst is false when there are no rows, giving null; otherwise the first row's
            // _ID.
            return cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)) : null;
        }
    }

    /**
     * Clicks the settings row with the given title once it shows.
     */
    private void click(final FrankTvInputSetupActivity activity, final String title) {
        // row returns null until the title is laid out, so waitFor retries, and the click goes to
        // the view it finally returned.
        mHost.waitFor("the row " + title, () -> row(activity, title)).performClick();
    }

    /**
     * @return the settings row with the given title, or null while it does not show
     */
    private static View row(final FrankTvInputSetupActivity activity, final String title) {
        // Only the grid's current children are searched, so a row that isn't laid out counts as
        // not shown.
        final VerticalGridView grid = ((SettingsLayoutFragment) activity.getFragmentManager()
                .findFragmentByTag(SettingsLayoutFragment.TAG)).gridView;
        for (int i = 0; i < grid.getChildCount(); i++) {
            final View row = grid.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
