/*
 * Seeds the fake device and the fake cloud before the app starts, then checks that the app mirrors
 * them into the TV and DVR content providers and keeps them current. The first test counts rows
 * per table, adds a scheduled and an ongoing recording on the device, then removes one, waiting
 * for each change to show. The second test posts and reorders rules in the cloud and reads rule
 * titles in priority order. The seeding happens between new AppHost() and startApp(), so the
 * initial content is in place before any sync runs.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import amazon.media.tv.AmazonTvContract;

import com.amazon.cloudservice.DVRProto;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.PostActionEnum;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Content sync: once the device is paired, its channels, scheduled recordings and recordings and
 * the customer's rules in the cloud are published to the TV providers, and the device's later
 * changes reach them as delta updates, as the rules' later changes in the cloud do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class ContentSyncTest {

    /**
     * One hour in milliseconds, used to space the recordings' start and end times.
     */
    private static final long HOUR_MS = 3600000;

    private AppHost mHost;

    /**
     * The device has a recording going on and one scheduled, and the customer has a series rule
     * in the cloud, when the app starts.
     */
    @Before
    public void setUp() throws Exception {
        // Built without starting, so the device and cloud can be seeded first.
        mHost = new AppHost();
        final long now = System.currentTimeMillis();
        // A recording running from now for one hour; the test expects it as one row in each
        // recorded-programs table.
        mHost.device.recordNow(0, instruction("morning-show", now, now + HOUR_MS));
        // Scheduled two to three hours ahead.
        mHost.device.scheduleRecording2(instruction("evening-news", now + 2 * HOUR_MS, now + 3 * HOUR_MS), null, null);
        mHost.sendToCloud("POST", AppHost.SERIAL + "/rules", rule("news-rule", "SH0123", "Evening news"));
        // Started last, so its first sync sees all three seeds.
        mHost.startApp();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void deviceContentAndRulesArePublishedAndDeviceChangesFollow() {
        final Uri channels = TvContract.buildChannelsUriForInput(mHost.tvInputInfo.getId());
        // Waits until each table holds exactly one row: the device's channel, the scheduled
        // recording, the ongoing recording in both recorded-program tables, and the rule.
        mHost.waitFor("the published content", () -> count(channels) == 1
                && count(AmazonTvContract.ScheduledRecording.CONTENT_URI) == 1
                && count(TvContract.RecordedPrograms.CONTENT_URI) == 1
                && count(AmazonTvContract.RecordedPrograms.CONTENT_URI) == 1
                && count(AmazonTvContract.RecordingRule.CONTENT_URI) == 1);
        assertEquals("KABC", first(channels, TvContract.Channels.COLUMN_DISPLAY_NAME));
        assertEquals("Evening news", first(AmazonTvContract.RecordingRule.CONTENT_URI, "recording_rule_title"));

        final long now = System.currentTimeMillis();
        // A second scheduled and a second ongoing recording must lift those counts to 2 while the
        // app keeps running.
        mHost.device.scheduleRecording2(instruction("late-show", now + 4 * HOUR_MS, now + 5 * HOUR_MS), null, null);
        mHost.device.recordNow(0, instruction("sports", now, now + HOUR_MS));
        mHost.waitFor("the device's changes", () -> count(AmazonTvContract.ScheduledRecording.CONTENT_URI) == 2
                && count(TvContract.RecordedPrograms.CONTENT_URI) == 2
                && count(AmazonTvContract.RecordedPrograms.CONTENT_URI) == 2);

        // Removed by program id; only late-show is then left, checked through the
        // scheduled_recording_id column.
        mHost.device.removeScheduledRecording("evening-news");
        mHost.waitFor("the removed scheduled recording",
                () -> count(AmazonTvContract.ScheduledRecording.CONTENT_URI) == 1);
        assertEquals("late-show", first(AmazonTvContract.ScheduledRecording.CONTENT_URI, "scheduled_recording_id"));
    }

    @Test
    public void ruleChangesInTheCloudAfterStartReachTheRuleTable() throws Exception {
        mHost.waitFor("the published rule", () -> titlesByPriority().equals(Arrays.asList("Evening news")));
        // A rule posted after start must appear behind the first one in priority order.
        mHost.sendToCloud("POST", AppHost.SERIAL + "/rules", rule("late-rule", "SH0456", "Late show"));
        mHost.waitFor("the rule added in the cloud",
                () -> titlesByPriority().equals(Arrays.asList("Evening news", "Late show")));
        // A PUT of an id list sets the priority order: late-rule first, then news-rule.
        mHost.sendToCloud("PUT", AppHost.SERIAL + "/rules",
                DVRProto.RecordingRuleIdList.newBuilder().addId("late-rule").addId("news-rule").build());
        mHost.waitFor("the rules reordered in the cloud",
                () -> titlesByPriority().equals(Arrays.asList("Late show", "Evening news")));
    }

    private int count(final Uri uri) {
        try (Cursor cursor = mHost.app.getContentResolver().query(uri, null, null, null, null)) {
            // Counts all rows of the table, with no selection.
            return cursor.getCount();
        }
    }

    private String first(final Uri uri, final String column) {
        try (Cursor cursor = mHost.app.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
            // Reads column 0 of the first row, the only column projected; the tests call this
            // where exactly one row is expected.
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private List<String> titlesByPriority() {
        final List<String> titles = new ArrayList<String>();
        // Sorting by recording_rule_priority makes the list follow the cloud's rule order.
        try (Cursor cursor = mHost.app.getContentResolver().query(AmazonTvContract.RecordingRule.CONTENT_URI,
                new String[] {"recording_rule_title"}, null, null, "recording_rule_priority")) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
            }
        }
        return titles;
    }

    /**
     * @return a series rule for new episodes on the device's channel
     */
    private static DVRProto.RecordingRule rule(final String id, final String seriesId, final String title) {
        // The filter is an s-expression that ANDs the shared channel id, the series id and a
        // new-episodes-only flag; the title is the last settings argument.
        return FrankCloudClientProxy.constructRecordingRule(" (&& (== CHANNEL_ID '" + AppHost.CHANNEL_ID
                + "') (== SERIES_ID '" + seriesId + "') (== NEW_EPISODE_ONLY 'true'))", id,
                new DvrScheduler.RuleSettings(null, 0, 0, 60000L, 0L, title));
    }

    /**
     * @return a recording instruction for the device's channel, with the id as its program id
     */
    private static RecordingInstruction instruction(final String id, final long start, final long end) {
        // The id goes into the EPG metadata both plain and with an EP- prefix; start and end bound
        // the airing.
        return new RecordingInstruction("1", id, false, new ArrayList<PostActionEnum>(),
                new RecordingMetadata(0, 0, AppHost.CHANNEL_ID, "", "", 0, -1L, false),
                new EPGMetadata(start, end, "EP-" + id, id, new HashMap<String, String>()));
    }
}
