/*
 * Drives the paired DVR's settings screen under Robolectric the way a user would, then checks both
 * what the screen shows and what reached the device and the cloud. Each test starts an AppHost,
 * waits for a paired device, and opens the setup activity through openSettings, which stores it in
 * mActivity for every helper. rows, row, checked and click find rows by their on-screen title
 * among the grid's attached children. focus scrolls to a row so its details pane appears, details
 * reads that pane, and answer presses a button in the dialog fragment tagged "alertdialog". The
 * app works on other threads, so each check of changing state polls through mHost.waitFor instead
 * of asserting once.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.impl.RecordingSettings;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.PostActionEnum;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.frank.standin.DvrDeviceStandIn;
import com.amazon.franktvinput.externalstorage.ExternalStorageSetUpActivity;
import com.amazon.franktvinput.multiplestreams.MultipleStreamsManager;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;
import com.amazon.franktvinput.settings.details.DvrSettingsDetailsFragment;
import com.amazon.tv.layout.SettingsLayoutFragment;
import com.amazon.tv.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings screen of the paired DVR, driven as a user does: rows are focused and clicked,
 * dialogs answered and the MENU key pressed; what shows and what reaches the device and the cloud
 * is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class SettingsScreenTest {

    /**
     * The host for one test: app, device and services, started in setUp and stopped in tearDown.
     */
    private AppHost mHost;
    /**
     * Set only by openSettings, and every helper below dereferences it, so a test must call
     * openSettings before using any of them.
     */
    private FrankTvInputSetupActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
        // The pairing must be done before any screen opens, because openSettings waits for the
        // paired device's rows.
        mHost.waitFor("a paired device", () -> mHost.applicationService().getPairingManager().getPairedDevice());
    }

    @After
    public void tearDown() {
        // JUnit runs this even after a failed test, so the host is always stopped before the next
        // test starts.
        mHost.stop();
    }

    @Test
    public void storageAboutAndNetworkDetailsShowWhatTheDeviceReports() {
        openSettings();

        // The storage details are filled in after the focus moves, so the test waits for the value
        // before comparing the title beside it.
        focus(R.string.dvr_storage_title);
        // The expected text is built from the same string resource the screen uses, so only the
        // filled-in values are really under test.
        final String available = mHost.app.getString(R.string.dvr_storage_details_storage_available, "500 GB", "500 GB");
        mHost.waitFor("the storage details", () -> details(R.id.frank_storage_value).equals(available));
        assertEquals(mHost.app.getString(R.string.dvr_storage_details_storage_title, AppHost.DEVICE_NAME),
                details(R.id.frank_storage_title));

        focus(R.string.about_title);
        final String serial = mHost.app.getString(R.string.about_serial_number_value, AppHost.SERIAL);
        mHost.waitFor("the about details", () -> details(R.id.about_serial_number).equals(serial));
        assertEquals(mHost.app.getString(R.string.about_device_name_value, AppHost.DEVICE_NAME),
                details(R.id.about_device_name));
        assertEquals(mHost.app.getString(R.string.about_storage_format_string, "500 GB", "500 GB"),
                details(R.id.about_storage_capacity_value));

        focus(R.string.network_title);
        // The expected address is the DvrDeviceStandIn.ADDRESS_PROPERTY system property when it is
        // set, else 127.0.0.1.
        final String address = mHost.app.getString(R.string.network_ip_address,
                System.getProperty(DvrDeviceStandIn.ADDRESS_PROPERTY, "127.0.0.1"));
        mHost.waitFor("the network details", () -> details(R.id.network_ip_address).equals(address));
        // Only the "255." start of the mask is pinned, so any mask the device reports that begins
        // that way passes.
        assertTrue(details(R.id.network_subnet_mask).startsWith(
                mHost.app.getString(R.string.network_subnet_mask, "255.")));
    }

    @Test
    public void aboutShowsTheDeviceStatusAndNetworkItsGatewayDnsAndMacAddresses() {
        openSettings();

        focus(R.string.about_title);
        // Connected, with or without internet as the device tells, no longer loading.
        mHost.waitFor("the device status", () -> details(R.id.about_status_value).startsWith(
                mHost.app.getString(R.string.about_status_connected)));

        focus(R.string.network_title);
        final String address = mHost.app.getString(R.string.network_ip_address,
                System.getProperty(DvrDeviceStandIn.ADDRESS_PROPERTY, "127.0.0.1"));
        mHost.waitFor("the network details", () -> details(R.id.network_ip_address).equals(address));
        // Each of these fields must carry a reported value; text ending in ": null" means the
        // screen formatted a null into it.
        for (final int id : new int[] {R.id.network_gateway, R.id.network_dns, R.id.network_mac_address_wifi,
                R.id.network_mac_address_wired}) {
            // The field's own text is the failure message, so a failing run shows which field was
            // empty.
            assertFalse(details(id), details(id).endsWith(": null"));
        }
    }

    @Test
    public void defaultRecordingOptionsAreReadFromAndSavedToTheCloud() throws Exception {
        // The app brings the cloud SDK up on its own thread after the pairing.
        final RecordingSettings cloudSettings = mHost.waitFor("the cloud SDK", () -> {
            // An exception from getInstance is taken to mean the SDK is not up yet; it is turned
            // into null so the wait keeps polling.
            try {
                return FrankCloudServiceClientFactory.getInstance();
            } catch (final Exception notYet) {
                return null;
            }
        }).getClient(AppHost.SERIAL, EndPointStage.APP_PROD).getRecordingSettings();
        // The cloud is seeded before the screen opens, so the screen must show values it read.
        // start_padding is there only to check later that saving one option keeps the others.
        cloudSettings.put(DVRProto.RecordingSettings.newBuilder()
                .putValues("start_padding", "120000").putValues("keep_at_most", "5").build());
        openSettings();

        click(mHost.app.getString(R.string.default_recording_title));
        final String keepAtMost = mHost.app.getString(R.string.dvr_keep_at_most_title);
        // The test treats the row becoming enabled as the sign that the options have been read
        // from the cloud.
        mHost.waitFor("the options read", () -> row(keepAtMost).isEnabled());
        click(keepAtMost);
        final String[] limits = mHost.app.getResources().getStringArray(R.array.dvr_keep_at_most_titles);
        // The cloud holds "5", so title index 1 stands for 5. The save below shows that index 2
        // stands for 10.
        assertTrue(checked(limits[1]));

        click(limits[2]);
        // Picking limits[2] must write "10" under keep_at_most.
        mHost.waitFor("the option saved", () -> "10".equals(cloudSettings.get().getValuesMap().get("keep_at_most")));
        // The save must keep the other key that was seeded earlier, not only write the option that
        // changed.
        assertEquals("120000", cloudSettings.get().getValuesMap().get("start_padding"));
        // Waits for the row to be enabled again before reopening it, so the click lands on a live
        // row.
        mHost.waitFor("the options after saving", () -> row(keepAtMost).isEnabled());
        click(keepAtMost);
        assertTrue(checked(limits[2]));
    }

    @Test
    public void multipleStreamsSwitchIsOfferedWhenTheDeviceSupportsItAndTurnsOnAfterConfirming() {
        // Both the screen's system feature and the device's FOUR_STREAMING feature are set before
        // openSettings, so the rows can include the switch when they are first built.
        shadowOf(mHost.app.getPackageManager()).setSystemFeature(MultipleStreamsManager.FEATURE_TV_SCREEN, true);
        mHost.device.addFeature(MultipleStreamsManager.FOUR_STREAMING);
        openSettings();
        final String title = mHost.app.getString(R.string.multiple_streams_title);
        // The switch row can show up after the storage row that openSettings waited for, hence
        // this wait.
        mHost.waitFor("the multiple streams switch", () -> rows().contains(title));
        assertFalse(checked(title));

        click(title);
        // Turning the switch on asks for confirmation; the right button confirms.
        answer(R.string.multiple_streams_title, R.id.dialog_right_button);
        assertTrue(checked(title));
        assertTrue(mHost.applicationService().getMultipleStreamsManager().isMultipleStreamsActivated());

        // Turning it off needs no confirmation.
        click(title);
        // click has idled the main looper, so the checkbox and the manager already reflect the
        // second click.
        assertFalse(checked(title));
        assertFalse(mHost.applicationService().getMultipleStreamsManager().isMultipleStreamsActivated());
    }

    @Test
    public void menuOnTheStorageRowDeletesAllRecordingsOnTheDevice() throws Exception {
        // The device is recording a show, as asked by another of its clients.
        final long now = System.currentTimeMillis();
        // The recording is started on the device itself, not through the app, so the deletion must
        // also remove recordings the app did not schedule.
        final String recordingId = mHost.device.recordNow(0, new RecordingInstruction("1", "news", false,
                new ArrayList<PostActionEnum>(), new RecordingMetadata(0, 0, AppHost.CHANNEL_ID, "", "", 0, -1L, false),
                new EPGMetadata(now, now + 3600000, "EP-news", "News", new HashMap<String, String>())))
                .getRecordingId();
        openSettings();

        focus(R.string.dvr_storage_title);
        // MENU acts on the details pane of the focused row, so the storage row's pane has to be
        // the one showing.
        assertTrue(mActivity.getDetailsPaneFragment() instanceof DvrSettingsDetailsFragment);
        // Both key-down and key-up are sent, as a real key press would send them.
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        answer(R.string.dvr_delete_all_recordings_confirmation_title, R.id.dialog_right_button);

        // After the confirmation, the latest AlertDialog is taken as the deletion's progress
        // dialog; its closing marks the end of the deletion.
        final AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        mHost.waitFor("the end of the deletion", () -> !progress.isShowing());
        // Once the deletion ends, the device has no recorded program left for that recording.
        assertNull(mHost.device.getRecording("test", recordingId).getRecordedProgram());
    }

    @Test
    public void restartAndFactoryResetReachTheDevice() {
        openSettings();

        // Restart runs before factory reset because the restart check expects the channel to still
        // be there, and the reset removes it.
        click(mHost.app.getString(R.string.restart_title));
        answer(R.string.restart_alert_title, R.id.dialog_right_button);
        // dialogTitle reads the latest AlertDialog, so the wait ends once the notice has opened
        // after the confirmation.
        mHost.waitFor("the restart notice", () -> dialogTitle().equals(
                mHost.app.getString(R.string.device_restart_notification_title)));
        // A restart keeps the device's channels.
        assertEquals(1, mHost.device.getChannelList("test").getChannelList().getChannelMetadataSize());

        click(mHost.app.getString(R.string.device_reset_title));
        answer(R.string.device_reset_alert_title, R.id.dialog_right_button);
        mHost.waitFor("the reset notice", () -> dialogTitle().equals(
                mHost.app.getString(R.string.device_reset_notification_title)));
        // A factory reset erases the device's channels.
        assertEquals(0, mHost.device.getChannelList("test").getChannelList().getChannelMetadataSize());
    }

    @Test
    public void aDiskAttachedWhileTheScreenIsOpenShowsTheFormatRowAndTheSetUpDialog() {
        openSettings();
        focus(R.string.dvr_storage_title);
        // The disk is attached after the screen is open and a row is focused, so the screen must
        // react to the change while it is showing.
        mHost.device.attachExternalDisk("usb-1", 64_000_000_000L);

        final String format = mHost.app.getString(R.string.format_external_storage_title);
        mHost.waitFor("the format row", () -> rows().contains(format));
        // The redraw leaves the focus on the row that had it.
        assertEquals(mHost.app.getString(R.string.dvr_storage_title), ((TextView) grid().findViewHolderForAdapterPosition(
                grid().getSelectedPosition()).itemView.findViewById(R.id.item_title)).getText().toString());
        // getNextStartedActivity removes each intent it returns, so every poll skips and drops
        // earlier intents and looks only at activities started since the last poll.
        mHost.waitFor("the set-up dialog", () -> {
            Intent intent;
            while ((intent = shadowOf(mHost.app).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(ExternalStorageSetUpActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Opens the settings screen and waits for the paired device's rows.
     */
    private void openSettings() {
        // Has to run before any helper, since they all read mActivity.
        mActivity = mHost.openSetupActivity();
        final String storage = mHost.app.getString(R.string.dvr_storage_title);
        // The storage row appearing is the sign that the paired device's rows have been built.
        mHost.waitFor("the paired device's settings", () -> rows().contains(storage));
    }

    /**
     * The grid is looked up again on every call, so a redrawn fragment's grid is always the one
     * read.
     */
    private VerticalGridView grid() {
        return ((SettingsLayoutFragment) mActivity.getFragmentManager()
                .findFragmentByTag(SettingsLayoutFragment.TAG)).gridView;
    }

    /**
     * @return the titles of the rows on screen
     */
    private List<String> rows() {
        // Only attached children are listed, so a row scrolled off screen is missing, and a
        // title's index here matches its child index in the grid.
        final List<String> titles = new ArrayList<String>();
        for (int i = 0; i < grid().getChildCount(); i++) {
            titles.add(((TextView) grid().getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    private View row(final String title) {
        // The index from rows() is a child index of the same grid, so getChildAt returns that
        // row's view.
        final int index = rows().indexOf(title);
        // The failure message lists the titles on screen, so a missing row shows what was there
        // instead.
        assertTrue(title + " in " + rows(), index >= 0);
        return grid().getChildAt(index);
    }

    private boolean checked(final String title) {
        return ((CheckBox) row(title).findViewById(R.id.item_state)).isChecked();
    }

    private void click(final String title) {
        row(title).performClick();
        // Idling after the click lets the click's main-thread work finish before the next check.
        mHost.idle();
    }

    /**
     * Moves the focus to the row, as the D-pad does, so that its details show.
     */
    private void focus(final int titleId) {
        // The row's adapter position is handed to the activity's scrollToPosition, which the test
        // relies on to select the row as the D-pad would.
        mActivity.scrollToPosition(grid().getChildAdapterPosition(row(mHost.app.getString(titleId))));
        mHost.idle();
    }

    /**
     * @return the text of a view of the details pane, empty while it is not there
     */
    private String details(final int id) {
        // Right after a focus move, the pane may be missing or not yet inflated; both cases give
        // "", so callers' equals or startsWith checks keep waiting.
        final Fragment details = mActivity.getDetailsPaneFragment();
        final View view = details == null || details.getView() == null ? null : details.getView().findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /**
     * Presses a button of the confirmation dialog with the given title.
     */
    private void answer(final int titleId, final int buttonId) {
        // The lambda returns null until the fragment has been added, which keeps the wait going.
        final DialogFragment dialog = mHost.waitFor("the dialog", () ->
                (DialogFragment) mActivity.getFragmentManager().findFragmentByTag("alertdialog"));
        // The title is checked first, so a button is pressed only in the dialog the test expects.
        assertEquals(mHost.app.getString(titleId),
                ((TextView) dialog.getDialog().findViewById(R.id.title)).getText().toString());
        dialog.getDialog().findViewById(buttonId).performClick();
        mHost.idle();
    }

    private String dialogTitle() {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when there is no dialog or no title, so the equals checks in waits never meet
        // a null.
        return dialog == null || shadowOf(dialog).getTitle() == null ? "" : shadowOf(dialog).getTitle().toString();
    }
}
