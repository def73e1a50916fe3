/*
 * Drives an automatic channel scan through the bound scanner service and checks, in order, every
 * status, progress and channel-count report the scanner sends to its listener. Channel 9 is put on
 * air on the fake device before the scan. The test waits for channel 7.1 to be published before
 * starting, so the scan begins from a known provider state. Afterwards it waits for the found
 * channel to appear in the TV provider, looked up by display number through the published helper.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;

import amazon.media.tv.BaseScannerService;
import amazon.media.tv.ChannelType;
import amazon.media.tv.ScanProtocol;
import amazon.media.tv.ScanStatusType;
import amazon.media.tv.ScanType;

import android.content.Intent;
import android.database.Cursor;
import android.media.tv.TvContract;

import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.franktvinput.scan.FrankTvScanningService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
 * The channel scan the TV settings start through the input's scanner service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class ChannelScanTest {

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void autoScanReportsProgressAndChannelCountAndCompletes() {
        mHost.device.putOnAir(9, new ChannelMetadata("amzn1.channel.9-1", "KCBS", "1795", 9, 1, 80, 30.0));
        // Synchronized because the listener callbacks may run on another thread while waitFor
        // reads the list; each report becomes one string so the whole sequence can be compared in
        // a single assert.
        final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
        final FrankTvScanningService scanner = mHost.bind(FrankTvScanningService.class,
                new Intent(mHost.app, FrankTvScanningService.class));
        scanner.setScanListener(new BaseScannerService.ScanListener() {
            @Override
            public void onStatusChanged(final ScanStatusType statusType) {
                reports.add(statusType.name());
            }

            @Override
            public void onProgressChanged(final int progress) {
                reports.add(progress + "%");
            }

            @Override
            public void onChannelCountChanged(final ChannelType channelType, final int count) {
                reports.add(channelType + "=" + count);
            }
        });

        // Waiting for 7.1 first means the app has started and its initial channel list is in the
        // provider before the scan runs.
        mHost.waitFor("the channel list published", () -> published("7.1"));
        scanner.startAutoScan(ScanProtocol.CABLE, ScanType.DTV);

        // The scanner resets to NO_SCAN once the scan is over.
        mHost.waitFor("the end of the scan", () -> reports.contains("COMPLETE")
                && reports.lastIndexOf("NO_SCAN") > reports.indexOf("COMPLETE"));
        // Reports are appended as they arrive, so the list must hold exactly this order: the
        // starting NO_SCAN, the progress and counts, COMPLETE, then the reset to NO_SCAN.
        assertEquals(Arrays.asList("NO_SCAN", "IN_PROG", "50%", "DTV=1", "100%", "DTV=2", "COMPLETE", "NO_SCAN"),
                reports);
        // The device tells of its new channel list, and the channel found is published.
        mHost.waitFor("the channel found in the TV provider", () -> published("9.1"));
    }

    /**
     * True when at least one channel row with this display number is in the TV provider; the
     * cursor is closed by the try-with-resources block.
     */
    private boolean published(final String displayNumber) {
        try (Cursor cursor = mHost.app.getContentResolver().query(TvContract.Channels.CONTENT_URI, null,
                TvContract.Channels.COLUMN_DISPLAY_NUMBER + " = ?", new String[] {displayNumber}, null)) {
            return cursor.moveToFirst();
        }
    }
}
