/*
 * Sends DVR requests straight to the bound recording service, as the system would, and checks the
 * status of each answer. It then looks at where the change ended: the cloud's rule list over HTTP,
 * the synced recordings map, the fake device and the content providers. Answers come from a queue
 * that the service's response listener fills, so execute pairs one request with the next response.
 * A second, weak channel is added to the device before start, so one test can compare scheduling
 * on a strong and a weak channel.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amazon.media.tv.AmazonTvContract;
import amazon.media.tv.TvInputResponse;
import amazon.media.tv.dvr.recorded.TvRecordedProgram;
import amazon.media.tv.dvr.recorded.TvRecordedProgramOptions;
import amazon.media.tv.dvr.recorded.TvRecordedProgramRequest;
import amazon.media.tv.dvr.rule.TvRecordingRule;
import amazon.media.tv.dvr.rule.TvRecordingRuleOptions;
import amazon.media.tv.dvr.rule.TvRecordingRuleRequest;
import amazon.media.tv.dvr.rule.filter.TvProgramFilter;
import amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter;
import amazon.media.tv.dvr.scheduled.TvScheduledRecording;
import amazon.media.tv.dvr.scheduled.TvScheduledRecordingRequest;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Looper;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.devicecontrol.rpc.RecordedProgram;
import com.amazon.franktvinput.dvr.FrankTvRecordingService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The DVR requests the system sends to the input's recording service: each is answered through
 * notifyRequestExecuted, and ends in the cloud (recording rules) or on the device (scheduled
 * recordings and recorded programs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class DvrRequestsTest {

    private AppHost mHost;
    private FrankTvRecordingService mService;
    /**
     * Filled by the response listener set in setUp; each poll takes one response, so requests and
     * answers pair in order.
     */
    private final BlockingQueue<TvInputResponse> mResponses = new LinkedBlockingQueue<TvInputResponse>();
    /**
     * Content uri of channel 7.1, the default target of the series and one-time rules.
     */
    private Uri mChannelUri;
    /** A second channel, whose signal is weak. */
    private Uri mWeakChannelUri;

    @Before
    public void setUp() throws Exception {
        mHost = new AppHost();
        // Added before startApp so it is published in the first sync; this is the channel held in
        // mWeakChannelUri.
        mHost.device.addChannel(9, new ChannelMetadata("amzn1.channel.9-1", "KCBS", "1795", 9, 1, 30, 10.0));
        mHost.startApp();
        mChannelUri = mHost.waitFor("the published channel", () -> channelUri("7.1"));
        mWeakChannelUri = mHost.waitFor("the weak channel", () -> channelUri("9.1"));
        // Bound only after both channels are published, so the channel uris used in requests
        // resolve.
        mService = mHost.bind(FrankTvRecordingService.class, new Intent(mHost.app, FrankTvRecordingService.class));
        // Every response the service gives goes into mResponses.
        mService.setResponseListener(mResponses::add);
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void seriesRulesAreAddedUpdatedReorderedAndRemovedInTheCloud() throws Exception {
        // Adds answer 1201, while the updates, reorders and removals below answer 1200.
        assertEquals(1201, execute(ruleRequest(TvRecordingRuleRequest.Operation.ADD, seriesRule("SH0001"))));
        assertEquals(1201, execute(ruleRequest(TvRecordingRuleRequest.Operation.ADD, seriesRule("SH0002"))));
        // The first cloud rule keeps the channel and series filter without the title, and takes
        // its start padding and limit from the options.
        final DVRProto.RecordingRule added = cloudRules().get(0);
        assertEquals(" (&& (== CHANNEL_ID '" + AppHost.CHANNEL_ID + "') (== SERIES_ID 'SH0001'))",
                added.getFilterSExpression(0));
        assertEquals(60000, added.getStartPaddingTime().getValue());
        assertEquals(5, added.getLimitValue());
        // Provider rows are found by show id inside the stored filters; their uris address the
        // rules in the later requests.
        final Uri first = mHost.waitFor("the first rule in the provider", () -> ruleUri("SH0001"));
        final Uri second = mHost.waitFor("the second rule in the provider", () -> ruleUri("SH0002"));

        // Only the options change; the filter is taken from the stored rule.
        assertEquals(1200, execute(ruleRequest(TvRecordingRuleRequest.Operation.UPDATE,
                new TvRecordingRule.Builder().uri(first).options(new TvRecordingRuleOptions.Builder()
                        .padding(300000, 0)
                        .automaticDeletion(TvRecordingRuleOptions.AutomaticDeletionStrategy.MANUAL).build())
                        .build())));
        final DVRProto.RecordingRule updated = cloudRules().get(0);
        // The update sent only options, yet the filter in the cloud stays the same.
        assertEquals(added.getFilterSExpression(0), updated.getFilterSExpression(0));
        assertEquals(300000, updated.getStartPaddingTime().getValue());

        // Priority follows list order: second first, so the cloud's list becomes SH0002, SH0001.
        assertEquals(1200, execute(new TvRecordingRuleRequest.Builder()
                .operation(TvRecordingRuleRequest.Operation.UPDATE_PRIORITY)
                .ruleList(Arrays.asList(new TvRecordingRule.Builder().uri(second).build(),
                        new TvRecordingRule.Builder().uri(first).build())).build()));
        assertEquals(Arrays.asList("SH0002", "SH0001"), cloudShows());

        // Removal by uri alone; the cloud and then the provider lose SH0001.
        assertEquals(1200, execute(ruleRequest(TvRecordingRuleRequest.Operation.REMOVE,
                new TvRecordingRule.Builder().uri(first).build())));
        assertEquals(Arrays.asList("SH0002"), cloudShows());
        mHost.waitFor("the rule's removal from the provider", () -> ruleUri("SH0001") == null);

        // Rules have only the cloud route: with the internet down the removal fails.
        mHost.app.sendBroadcast(new Intent("com.amazon.tv.networkmonitor.INTERNET_DOWN"));
        mHost.idle();
        for (final Looper looper : ShadowLooper.getAllLoopers()) {
            if ("network_status_notifier_thread".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        // Called directly rather than through execute, since the response's message is checked
        // too.
        mService.onExecuteRequest(ruleRequest(TvRecordingRuleRequest.Operation.REMOVE,
                new TvRecordingRule.Builder().uri(second).build()));
        final TvInputResponse offline = mHost.waitFor("the response", mResponses::poll);
        // Offline the answer is 1602 with the internet-loss text, and the cloud still holds
        // SH0002.
        assertEquals(1602, offline.getStatusCode());
        assertEquals(mHost.app.getString(R.string.dvr_cancel_failure_internet_loss), offline.getMessage());
        assertEquals(Arrays.asList("SH0002"), cloudShows());
    }

    @Test
    public void scheduledRecordingIsRemovedFromTheDevice() {
        // Two minutes ahead keeps it upcoming; the next test starts one second ahead and gets an
        // ongoing recording instead.
        final long start = System.currentTimeMillis() + 120000;
        assertEquals(1201, execute(ruleRequest(TvRecordingRuleRequest.Operation.ADD,
                oneTimeRecording(start, start + 1800000))));
        // A one-time rule lands on the device as a scheduled recording.
        assertEquals(1, scheduledOnDevice());
        // The row is read from the input's scheduled-recordings table but addressed under the
        // general content uri.
        final Uri scheduled = mHost.waitFor("the scheduled recording in the provider", () -> firstRow(
                AmazonTvContract.buildScheduledRecordingsUriForInput(mHost.tvInputInfo.getId()),
                AmazonTvContract.ScheduledRecording.CONTENT_URI));

        mService.onExecuteRequest(new TvScheduledRecordingRequest.Builder()
                .operation(TvScheduledRecordingRequest.Operation.REMOVE)
                .scheduledRecording(new TvScheduledRecording.Builder().uri(scheduled).build()).build());
        // Answer 1200, and the device's schedule is already empty before the provider row goes.
        assertEquals(1200, mHost.waitFor("the response", mResponses::poll).getStatusCode());
        assertEquals(0, scheduledOnDevice());
        mHost.waitFor("the removal from the provider", () -> firstRow(
                AmazonTvContract.buildScheduledRecordingsUriForInput(mHost.tvInputInfo.getId()),
                AmazonTvContract.ScheduledRecording.CONTENT_URI) == null);
    }

    @Test
    public void recordedProgramIsStoppedUpdatedRemovedAndRecovered() {
        // One second ahead, so the recording is ongoing on the device when it is looked up.
        final long start = System.currentTimeMillis() + 1000;
        assertEquals(1201, execute(ruleRequest(TvRecordingRuleRequest.Operation.ADD,
                oneTimeRecording(start, start + 1800000))));
        final Uri recorded = mHost.waitFor("the recording in the provider",
                () -> firstRow(TvContract.RecordedPrograms.CONTENT_URI, TvContract.RecordedPrograms.CONTENT_URI));
        // The device's id of the ongoing recording, used to read it back on the device and in the
        // cloud map.
        final String id = mHost.device.getOngoingRecordings("").getOngoingRecordings().get(0).getId();

        assertEquals(1200, execute(recordedRequest(TvRecordedProgramRequest.Operation.STOP, recorded, null)));
        // After STOP the device reports status 3 for the recording.
        assertEquals(3, recording(id).getStatus());

        // One day ahead in milliseconds; automatic deletion with this date turns keep-forever off
        // and stores the date.
        final long keepUntil = System.currentTimeMillis() + 86400000L;
        assertEquals(1200, execute(recordedRequest(TvRecordedProgramRequest.Operation.UPDATE, recorded,
                new TvRecordedProgramOptions.Builder().automaticDelete(true).automaticDeleteAfter(keepUntil).build())));
        assertFalse(recording(id).getMetadata().isKeepForever());
        assertEquals(keepUntil, recording(id).getMetadata().getKeepUntil());

        // The watch position goes to the recording the device keeps in the cloud.
        mHost.service(FrankTvInputService.class).updateLastWatchPointForRecordedProgram(id, 90000);
        mHost.waitFor("the watch position in the cloud", () -> "90000".equals(
                cloudRecording(id).getMetadata().getExtendedInfoMap().get("watch_progress_millis")));

        // Soft removal only marks the recording for deletion, and RECOVER clears the mark.
        assertEquals(1200, execute(recordedRequest(TvRecordedProgramRequest.Operation.SOFT_REMOVE, recorded, null)));
        assertTrue(recording(id).isIsMarkedForDelete());
        assertEquals(1200, execute(recordedRequest(TvRecordedProgramRequest.Operation.RECOVER, recorded, null)));
        assertFalse(recording(id).isIsMarkedForDelete());

        // A full removal deletes it on the device, then from the cloud map and from the provider.
        assertEquals(1200, execute(recordedRequest(TvRecordedProgramRequest.Operation.REMOVE, recorded, null)));
        assertEquals(null, recording(id));
        mHost.waitFor("the removal from the cloud", () -> cloudRecording(id) == null);
        mHost.waitFor("the removal from the provider", () -> firstRow(
                TvContract.RecordedPrograms.CONTENT_URI, TvContract.RecordedPrograms.CONTENT_URI) == null);
    }

    @Test
    public void weakSignalNoticeShowsAfterSchedulingOnAWeakChannelOnly() {
        // The toast text the app shows after scheduling on a weak channel.
        final String notice = mHost.app.getString(R.string.livestream_historical_weak_signal_body_text);
        final long start = System.currentTimeMillis() + 120000;
        assertEquals(1201, execute(ruleRequest(TvRecordingRuleRequest.Operation.ADD,
                oneTimeRecording(mChannelUri, start, start + 1800000))));
        // The application service logs the device's answer for the channel.
        mHost.waitFor("the strong channel's signal", () -> ShadowLog.getLogsForTag("FTI_ApplicationService").stream()
                .anyMatch(log -> log.msg.endsWith(": " + AppHost.CHANNEL_ID)));
        mHost.idle();
        assertFalse(ShadowToast.showedToast(notice));

        // Scheduled right after the first recording, on the weak channel, so the channel is the
        // only thing that changes.
        assertEquals(1201, execute(ruleRequest(TvRecordingRuleRequest.Operation.ADD,
                oneTimeRecording(mWeakChannelUri, start + 1800000, start + 3600000))));
        mHost.waitFor("the weak-signal notice", () -> ShadowToast.showedToast(notice));
    }

    private TvRecordingRule seriesRule(final String showId) {
        // A TV show filter with a show id on channel 7.1, padding of 60000 ms before and 120000 ms
        // after, and at most five recordings kept.
        return new TvRecordingRule.Builder()
                .filter(new TvRecordingRuleFilter.Builder().channel(mChannelUri)
                        .program(new TvProgramFilter.Builder().type(TvProgramFilter.Type.TV_SHOW)
                                .showId(showId).title("The Show").build())
                        .build())
                .options(new TvRecordingRuleOptions.Builder().padding(60000, 120000)
                        .automaticDeletion(TvRecordingRuleOptions.AutomaticDeletionStrategy.NUMBER_OF_RECORDINGS)
                        .automaticDeletionLimit(5).build())
                .build();
    }

    private TvRecordingRule oneTimeRecording(final long start, final long end) {
        return oneTimeRecording(mChannelUri, start, end);
    }

    private TvRecordingRule oneTimeRecording(final Uri channelUri, final long start, final long end) {
        // A program id, a title and a time range make a one-time recording, with no padding.
        return new TvRecordingRule.Builder()
                .filter(new TvRecordingRuleFilter.Builder().channel(channelUri)
                        .program(new TvProgramFilter.Builder().programId("EP0001").title("The Program")
                                .time(start, end).build())
                        .build())
                .options(new TvRecordingRuleOptions.Builder().padding(0, 0).build())
                .build();
    }

    private static TvRecordingRuleRequest ruleRequest(final TvRecordingRuleRequest.Operation operation,
            final TvRecordingRule rule) {
        return new TvRecordingRuleRequest.Builder().operation(operation).rule(rule).build();
    }

    private static TvRecordedProgramRequest recordedRequest(final TvRecordedProgramRequest.Operation operation,
            final Uri uri, final TvRecordedProgramOptions options) {
        return new TvRecordedProgramRequest.Builder().operation(operation)
                .recordedProgram(new TvRecordedProgram.Builder().uri(uri).options(options).build()).build();
    }

    /**
     * @return the status of the response to the request, sent as the system sends it
     */
    private int execute(final TvRecordingRuleRequest request) {
        // Waits through waitFor on the next queued response, so calls stay in step with the
        // answers.
        mService.onExecuteRequest(request);
        return mHost.waitFor("the response", mResponses::poll).getStatusCode();
    }

    /**
     * Same as the rule overload, for recorded-program requests.
     */
    private int execute(final TvRecordedProgramRequest request) {
        mService.onExecuteRequest(request);
        return mHost.waitFor("the response", mResponses::poll).getStatusCode();
    }

    /**
     * @return the uri of the first row of the table, under the given content uri, or null
     */
    private Uri firstRow(final Uri table, final Uri contentUri) {
        // Rows are read from the given table, but their uris are built under contentUri, which the
        // later requests use.
        try (Cursor cursor = mHost.app.getContentResolver().query(table, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst()
                    ? ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndex("_id")))
                    : null;
        }
    }

    /**
     * @return the uri of the input's channel with the display number, or null
     */
    private Uri channelUri(final String displayNumber) {
        try (Cursor cursor = mHost.app.getContentResolver().query(
                TvContract.buildChannelsUriForInput(mHost.tvInputInfo.getId()), null,
                TvContract.Channels.COLUMN_DISPLAY_NUMBER + " = ?", new String[] {displayNumber}, null)) {
            // Null until the channel is published, which keeps the setUp waits going.
            return cursor != null && cursor.moveToFirst() ? ContentUris.withAppendedId(
                    TvContract.Channels.CONTENT_URI, cursor.getLong(cursor.getColumnIndex("_id"))) : null;
        }
    }

    /**
     * @return the uri of the input's recording rule of the show, or null
     */
    private Uri ruleUri(final String showId) {
        // Matched with LIKE on the filters column; column 0 of the row is taken as its id.
        try (Cursor cursor = mHost.app.getContentResolver().query(
                AmazonTvContract.buildRecordingRulesUriForInput(mHost.tvInputInfo.getId()), null, "filters LIKE ?",
                new String[] {"%" + showId + "%"}, null)) {
            return cursor.moveToFirst()
                    ? ContentUris.withAppendedId(AmazonTvContract.RecordingRule.CONTENT_URI, cursor.getLong(0))
                    : null;
        }
    }

    /**
     * @return the device's rules in the cloud, in priority order
     */
    private List<DVRProto.RecordingRule> cloudRules() throws IOException {
        // Reads the rule list straight from the fake cloud, authorized with the test token, as a
        // RecordingRuleList protobuf.
        final HttpURLConnection connection = (HttpURLConnection) new URL(
                mHost.cloud.getBaseUrl() + AppHost.SERIAL + "/rules").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + AppHost.TOKEN);
        try (InputStream in = connection.getInputStream()) {
            return DVRProto.RecordingRuleList.parseFrom(in).getRecordingRuleList();
        }
    }

    /**
     * @return the shows of the device's rules in the cloud, in priority order
     */
    private List<String> cloudShows() throws IOException {
        final List<String> shows = new ArrayList<String>();
        for (final DVRProto.RecordingRule rule : cloudRules()) {
            // Keeps only the quoted SERIES_ID value of the first filter: a filter ending (==
            // SERIES_ID 'SH0002')) gives SH0002.
            shows.add(rule.getFilterSExpression(0).replaceAll(".*SERIES_ID '([^']*)'.*", "$1"));
        }
        return shows;
    }

    private int scheduledOnDevice() {
        // Counts the instructions over the whole time range, from 0 to Long.MAX_VALUE.
        return mHost.device.getUpcomingSchedule("", 0, Long.MAX_VALUE).getRecordingInstructionList()
                .getRecordingInstructions().size();
    }

    /**
     * @return the recording as the device keeps it in the cloud's recordings collection, or null
     */
    private DVRProto.RecordedProgram cloudRecording(final String id) throws IOException {
        // The map name joins Recording-, the serial and -prod; its values are Base64 protobuf
        // recordings, and a missing id gives null.
        final String value = SyncableDataStore.getInstance(null, AppHost.ACCOUNT, "Frank")
                .openOrCreateStringMap("Recording-" + AppHost.SERIAL + "-prod").get(id);
        return value == null ? null : DVRProto.RecordedProgram.parseFrom(SDKUtils.decodeFromBase64(value));
    }

    /**
     * @return the device's recording, or null if it has none of that id
     */
    private RecordedProgram recording(final String id) {
        // Gives null once the device no longer has the id, which the REMOVE check relies on.
        return mHost.device.getRecording("", id).getRecordedProgram();
    }
}
