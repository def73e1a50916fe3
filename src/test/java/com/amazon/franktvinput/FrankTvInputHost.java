/*
 * Runs the whole app through AppHost and prints what it publishes, without asserting anything. The
 * single test prints the TV input id and the stored active DVR devices. It then waits until the
 * app's provider lists a paired device and the TV provider lists channels for this input, printing
 * both. Last, it opens the setup activity and prints its header and the titles of the rows the
 * grid shows.
 */
package com.amazon.franktvinput;

import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.widget.TextView;

import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;
import com.amazon.tv.layout.SettingsLayoutFragment;
import com.amazon.tv.leanback.widget.VerticalGridView;

import java.util.ArrayList;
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
 * The start: runs the app on its Robolectric host with the stand-ins and prints what it sees: the
 * registered devices, the paired device, the channels published to the TV provider and the
 * settings screen's root.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class FrankTvInputHost {

    private AppHost mHost;

    @Before
    public void startHost() throws Exception {
        mHost = AppHost.start();
    }

    @After
    public void stopHost() {
        mHost.stop();
    }

    @Test
    public void start() {
        System.out.println("TV input: " + mHost.tvInputInfo.getId());
        System.out.println("Active DVR devices: " + SharedPreferencesWrapperFactory
                .createSharedPreferenceWrapper(mHost.app).getPreference(StringPreference.ACTIVE_DVR_DEVICE));

        // The app's paired-device table, the same URI PairingTest queries.
        final Uri pairedDevices = Uri.parse("content://amazon.franktvinput.contract/paired_device");
        // The wait is on the provider's row count, so the line printed next runs only once the
        // pairing shows in the table it reports on.
        mHost.waitFor("a paired device", () -> count(pairedDevices) > 0);
        System.out.println("Paired device: " + mHost.applicationService().getPairingManager().getPairedDevice()
                .stringify() + " (" + pairedDevices + " has " + count(pairedDevices) + " row)");

        // buildChannelsUriForInput limits the query to channels whose input id is this TV input's
        // id.
        final Uri channels = TvContract.buildChannelsUriForInput(mHost.tvInputInfo.getId());
        mHost.waitFor("published channels", () -> count(channels) > 0);
        // Only display number and name are projected, so columns 0 and 1 below are those two in
        // that order.
        try (Cursor cursor = mHost.app.getContentResolver().query(channels, new String[] {
                TvContract.Channels.COLUMN_DISPLAY_NUMBER, TvContract.Channels.COLUMN_DISPLAY_NAME}, null, null, null)) {
            while (cursor.moveToNext()) {
                System.out.println("Channel: " + cursor.getString(0) + " " + cursor.getString(1));
            }
        }

        final FrankTvInputSetupActivity activity = mHost.openSetupActivity();
        // Titles come from the grid's current children, so only rows laid out at that moment are
        // printed.
        final VerticalGridView grid = ((SettingsLayoutFragment) activity.getFragmentManager()
                .findFragmentByTag(SettingsLayoutFragment.TAG)).gridView;
        final List<String> rows = new ArrayList<String>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            rows.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        System.out.println("Settings: " + ((TextView) activity.findViewById(R.id.settings_header_title)).getText()
                + " " + rows);
    }

    private int count(final Uri uri) {
        try (Cursor cursor = mHost.app.getContentResolver().query(uri, null, null, null, null)) {
            // ContentResolver.query returns null when no provider answers; that counts as zero, so
            // waitFor keeps polling instead of throwing.
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
