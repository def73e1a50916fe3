/*
 * Exercises playback in a RichTvInputSessionImpl created straight from FrankTvInputService, with a
 * dynamic proxy in place of the framework's callback that logs every call into mCalls. Tests have
 * the device record, then tune or time-shift-play, then wait on the service's current
 * PlaybackInformation and on logged callback calls. waitForCall returns the first logged call with
 * a name; index 0 is the name and later indexes are the arguments. playRecording waits for the
 * recorded program row and for the recording's end before playing, and keeps the program's URI in
 * mRecordedProgramUri for the watch-position check.
 */
package com.amazon.franktvinput.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amazon.media.tv.AmazonTvContract;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.tv.ITvInputSessionCallback;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.media.tv.TvInputManager;
import android.media.tv.TvInputService;
import android.media.tv.TvTrackInfo;
import android.net.Uri;
import android.os.SystemClock;

import com.amazon.device.frank.thumbnail.BifFileReader;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.PostActionEnum;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.franktvinput.AppHost;
import com.amazon.franktvinput.FrankTvInputService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Playback in a session the TV framework has created: a tuned channel and a recorded program are
 * streamed from the device, with their rating and audio language, QoS reports, the recording's
 * trick-play thumbnails and its saved watch position; a tune to an unknown channel stops playback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class SessionPlaybackTest {
    /**
     * The extended-info key under which a program's rating is passed to the device.
     */
    private static final String RATING_KEY = "us_maturity_rating";

    private AppHost mHost;
    private RichTvInputSessionImpl mSession;
    /**
     * Set only by playRecording.
     */
    private Uri mRecordedProgramUri;
    /** What the session told the TV framework: each call's name, then its arguments. */
    private final List<List<Object>> mCalls = Collections.synchronizedList(new ArrayList<List<Object>>());

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
        mSession = (RichTvInputSessionImpl) mHost.service(FrankTvInputService.class)
                .onCreateSession(mHost.tvInputInfo.getId());
        // As the TV framework does once the session is created: it gets the framework's callback.
        final Object callback = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ITvInputSessionCallback.class}, (proxy, method, args) -> {
                    // Each call is stored as its name followed by its arguments, so get(1) is the
                    // first argument.
                    final List<Object> call = new ArrayList<Object>();
                    call.add(method.getName());
                    call.addAll(args == null ? Collections.emptyList() : Arrays.asList(args));
                    mCalls.add(call);
                    // Returning null works because the callback's methods return void.
                    return null;
                });
        // initialize is called reflectively, as the framework would, to give the session the
        // proxy; without it, the session's reports would have nowhere to go.
        ReflectionHelpers.callInstanceMethod(TvInputService.Session.class, mSession, "initialize",
                ClassParameter.from(ITvInputSessionCallback.class, callback));
    }

    @After
    public void tearDown() {
        try {
            // The session is released before the host stops, and finally makes sure the host stops
            // even if the release throws.
            mSession.onRelease();
        } finally {
            mHost.stop();
        }
    }

    @Test
    public void tunedChannelIsStreamedWithItsRatingAndAudioLanguage() {
        final long now = System.currentTimeMillis();
        final Map<String, String> rating = new HashMap<String, String>();
        rating.put(RATING_KEY, "TV-PG");
        // The program runs from a minute ago to an hour ahead, so it is current when the tune
        // happens.
        mHost.device.recordNow(0, instruction(now - 60_000, now + 3_600_000, rating));
        final TvInputManager tvInputManager = mHost.app.getSystemService(TvInputManager.class);
        // Parental controls are on with TV-PG blocked, so the session must report the block with
        // exactly that rating.
        tvInputManager.setParentalControlsEnabled(true);
        final TvContentRating tvPg = TvContentRating.createRating("com.android.tv", "US_TV", "US_TV_PG");
        tvInputManager.addBlockedRating(tvPg);

        mSession.onTune(channelUri());

        final PlaybackInformation playback = waitForPlayback();
        waitForCall("onVideoAvailable");
        assertTrue(playback.isStreamingChannel());
        // A tuned channel plays from the /tsb path, unlike a recording, which plays from
        // /playback.
        assertEquals("/tsb", playback.getPlaybackUri().getPath());
        // onContentBlocked's argument is the blocked rating in its flattened string form.
        assertEquals(tvPg.flattenToString(), waitForCall("onContentBlocked").get(1));
        final List<?> tracks = (List<?>) waitForCall("onTracksChanged").get(1);
        assertEquals(1, tracks.size());
        assertEquals(TvTrackInfo.TYPE_AUDIO, ((TvTrackInfo) tracks.get(0)).getType());
        // The stream exposes exactly one audio track, in "eng".
        assertEquals("eng", ((TvTrackInfo) tracks.get(0)).getLanguage());
    }

    @Test
    public void recordedProgramIsStreamedWithItsRating() {
        final TvInputManager tvInputManager = mHost.app.getSystemService(TvInputManager.class);
        tvInputManager.setParentalControlsEnabled(true);
        final TvContentRating tvMa = TvContentRating.createRating("com.android.tv", "US_TV", "US_TV_MA");
        tvInputManager.addBlockedRating(tvMa);
        final Map<String, String> rating = new HashMap<String, String>();
        rating.put(RATING_KEY, "TV-MA");
        final String recordingId = playRecording(rating);

        final PlaybackInformation playback = waitForPlayback();
        assertFalse(playback.isStreamingChannel());
        assertEquals("/playback", playback.getPlaybackUri().getPath());
        // The recording is named by the name query parameter of the playback URI.
        assertEquals(recordingId, playback.getPlaybackUri().getQueryParameter("name"));
        assertEquals(tvMa.flattenToString(), waitForCall("onContentBlocked").get(1));
        assertEquals(1, ((List<?>) waitForCall("onTracksChanged").get(1)).size());
    }

    @Test
    public void watchPositionOfRecordingIsSavedWhenAnotherTuneStopsIt() {
        playRecording(new HashMap<String, String>());
        waitForPlayback();
        // Played on past the recording's 9.5 s.
        final long played = SystemClock.elapsedRealtime() + 12_000;
        mHost.waitFor("the end of the recording's playback", () -> SystemClock.elapsedRealtime() > played);

        // Tuning to the channel stops the recording's playback, which is when its watch position
        // has to be saved.
        mSession.onTune(channelUri());

        final long position = mHost.waitFor("the saved watch position", () -> {
            try (Cursor cursor = mHost.app.getContentResolver().query(
                    AmazonTvContract.buildFireTvRecordedProgramUri(ContentUris.parseId(mRecordedProgramUri)),
                    new String[] {AmazonTvContract.RecordedPrograms.COLUMN_WATCH_PROGRESS_MILLIS}, null, null, null)) {
                // null while no row exists or the progress is still 0, so the wait lasts until a
                // positive position is saved.
                return cursor != null && cursor.moveToFirst() && cursor.getLong(0) > 0 ? cursor.getLong(0) : null;
            }
        });
        // The position can't exceed the recording's 9500 ms; the failure message shows the value.
        assertTrue(String.valueOf(position), position <= 9_500);
    }

    @Test
    public void tuneToUnknownChannelStopsPlayback() {
        mSession.onTune(channelUri());
        waitForPlayback();

        // An id that no published channel has.
        mSession.onTune(TvContract.buildChannelUri(987654));

        // The first argument of onVideoUnavailable is the reason.
        assertEquals(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN, waitForCall("onVideoUnavailable").get(1));
        mHost.waitFor("the stopped playback",
                () -> mHost.service(FrankTvInputService.class).getCurrentPlaybackInformation() == null);
    }

    @Test
    public void qosReportReachesTheDevice() {
        mSession.onTune(channelUri());
        // The session id is what links this playback to the device's QoS reports.
        final String sessionId = waitForPlayback().getSessionId();

        final Map<String, String> report = mHost.waitFor("a QoS report", () -> {
            for (final Map<String, String> qos : mHost.device.getQosReports()) {
                // Reports from other sessions are skipped.
                if (sessionId.equals(qos.get("sessionid"))) {
                    return qos;
                }
            }
            return null;
        });
        assertEquals("0", report.get("preview"));
        assertTrue(report.get("connectionStatus"), report.get("connectionStatus").startsWith("rssi:"));
    }

    @Test
    public void recordingThumbnailsAreDownloadedAndReadBack() {
        playRecording(new HashMap<String, String>());
        final String sessionId = waitForPlayback().getSessionId();

        // The recording's 9.5 s are one BIF file of its first 10 s, with an image every 5 s.
        final String path = new File(mHost.app.getFilesDir(), "thumbnails/" + sessionId + "/000.bif").getPath();
        final BifFileReader reader = mHost.waitFor("the thumbnails", () -> {
            final BifFileReader bif = new BifFileReader();
            // null while the load fails, so the wait retries until the file can be read.
            return bif.load(path) ? bif : null;
        });
        // 10 s at one image per 5 s gives two images, stamped at 0 and 5000 ms.
        assertEquals(2, reader.imageCount);
        assertEquals(0, reader.timestamps[0]);
        assertEquals(5_000, reader.timestamps[1]);
    }

    /**
     * Records 9.5 s of the published channel on the device, waits until it is recorded and
     * listed, and plays it as the TV app's time shift does.
     *
     * @param extendedInfo the program's extended info
     * @return the recording's id
     */
    private String playRecording(final Map<String, String> extendedInfo) {
        // Called only for its wait, so the channel is published before it is recorded; the URI is
        // ignored.
        channelUri();
        final long now = System.currentTimeMillis();
        final String recordingId = mHost.device.recordNow(0, instruction(now, now + 9_500,
                extendedInfo)).getRecordingId();
        mRecordedProgramUri = mHost.waitFor("the recorded program", () -> {
            try (Cursor cursor = mHost.app.getContentResolver().query(TvContract.RecordedPrograms.CONTENT_URI,
                    new String[] {TvContract.RecordedPrograms._ID,
                            TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA}, null, null, null)) {
                // All recorded programs are scanned, and the row whose internal provider data
                // contains the recording id is picked.
                while (cursor != null && cursor.moveToNext()) {
                    if (new String(cursor.getBlob(1), StandardCharsets.UTF_8).contains(recordingId)) {
                        return TvContract.buildRecordedProgramUri(cursor.getLong(0));
                    }
                }
            }
            return null;
        });
        // Waits on wall-clock time past the end, so the recording is complete before it is played.
        mHost.waitFor("the end of the recording", () -> System.currentTimeMillis() > now + 9_500);

        mSession.onTimeShiftPlay(mRecordedProgramUri);
        return recordingId;
    }

    private Uri channelUri() {
        return mHost.waitFor("the published channel", () -> {
            try (Cursor cursor = mHost.app.getContentResolver().query(
                    TvContract.buildChannelsUriForInput(mHost.tvInputInfo.getId()),
                    new String[] {TvContract.Channels._ID}, null, null, null)) {
                // The first channel row of the host's input is the one used.
                return cursor != null && cursor.moveToFirst() ? TvContract.buildChannelUri(cursor.getLong(0)) : null;
            }
        });
    }

    private PlaybackInformation waitForPlayback() {
        return mHost.waitFor("the playback information", () -> {
            final PlaybackInformation playback =
                    mHost.service(FrankTvInputService.class).getCurrentPlaybackInformation();
            // Playback counts as started only once it has a session id, since tests read that id.
            return playback != null && playback.getSessionId() != null ? playback : null;
        });
    }

    private List<Object> waitForCall(final String name) {
        return mHost.waitFor(name, () -> {
            // Iterating a synchronizedList needs its lock held by hand while the proxy adds calls
            // from other threads.
            synchronized (mCalls) {
                for (final List<Object> call : mCalls) {
                    if (call.get(0).equals(name)) {
                        return call;
                    }
                }
            }
            return null;
        });
    }

    /**
     * @return an instruction to record the host's channel, with the program's extended info
     */
    private static RecordingInstruction instruction(final long start, final long end,
            final Map<String, String> extendedInfo) {
        // The second argument varies with the start time, so every call builds a distinct
        // instruction for the same channel.
        return new RecordingInstruction("1", "news-" + start, false, new ArrayList<PostActionEnum>(),
                new RecordingMetadata(0, 0, AppHost.CHANNEL_ID, "", "", 0, -1L, false),
                new EPGMetadata(start, end, "EP-news", "News", extendedInfo));
    }
}
