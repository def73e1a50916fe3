/*
 * Acts as a TV app's session against the host. recordOnEveryTuner has the device record on both
 * tuners and waits until the app has published each recording; the tests then tune and wait for
 * video reports. In one test the tune meets a conflict, which an app private command naming
 * conflict group 0 resolves. In the other, playback runs first and a reported tuner loss stops it.
 * Both check that the current playback information is null while nothing plays.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.tv.TvInputManager;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.PostActionEnum;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.franktvinput.session.PlaybackInformation;
import com.amazon.franktvinput.session.RichTvInputSessionImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Playback conflicts on the device's tuners, as a TV app's session meets them: a tune while every
 * tuner records, resolved by the TV app, and a tuner loss during live playback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class PlaybackConflictTest {
    /**
     * The video report expected on a conflict: the insufficient-resource reason with its sign
     * flipped.
     */
    private static final int CONFLICT = -TvInputManager.VIDEO_UNAVAILABLE_REASON_INSUFFICIENT_RESOURCE;

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    /**
     * The device answers the tune with a conflict (2000) while both tuners record; once the TV app
     * picks the group of those recordings, the device stops them (0), the channel plays and the TV
     * app hears that video is available.
     */
    @Test
    public void tuneWhileEveryTunerRecordsPlaysOnceTheConflictIsResolved() throws Exception {
        final List<String> recordingIds = recordOnEveryTuner();
        final TvAppSession session = TvAppSession.open(mHost);
        session.tuneToChannel();
        session.waitForVideoReport(CONFLICT);
        // No playback information exists while the conflict stays unresolved.
        assertNull(mHost.applicationService().getCurrentPlaybackInformation());

        final Bundle resolution = new Bundle();
        // Index 0 picks the first conflict group, the one holding both recordings made above.
        resolution.putInt(RichTvInputSessionImpl.EXTRA_CONFLICT_GROUP_INDEX, 0);
        session.appPrivateCommand(RichTvInputSessionImpl.ACTION_RESOLVE_PLAYBACK_CONFLICT, resolution);

        final PlaybackInformation playback = mHost.waitFor("the channel's playback",
                () -> mHost.applicationService().getCurrentPlaybackInformation());
        assertTrue(playback.isStreamingChannel());
        session.waitForVideoReport(1);
        // Every recording from recordOnEveryTuner is checked, since the resolution acts on the
        // whole group.
        for (final String recordingId : recordingIds) {
            assertEquals(3, mHost.device.getRecording("test", recordingId).getRecordedProgram().getStatus());
        }
    }

    /**
     * A tuner loss the device reports during live playback stops the playback and shows the
     * conflict to the TV app.
     */
    @Test
    public void tunerLossStopsLivePlayback() throws Exception {
        final TvAppSession session = TvAppSession.open(mHost);
        session.tuneToChannel();
        mHost.waitFor("the channel's playback", () -> mHost.applicationService().getCurrentPlaybackInformation());
        // The recordings are added only after playback starts, so both tuners are busy when the
        // device reports the loss.
        recordOnEveryTuner();

        mHost.device.reportImminentTunerLoss();

        session.waitForVideoReport(CONFLICT);
        assertNull(mHost.applicationService().getCurrentPlaybackInformation());
    }

    /**
     * Has the device record a program on each of its two tuners now.
     *
     * @return the recordings' ids, once the app has published them
     */
    private List<String> recordOnEveryTuner() {
        // Both recordings share one start time and run for one hour from now.
        final long now = System.currentTimeMillis();
        final List<String> recordingIds = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            // Instruction and program ids differ by the loop index, giving two distinct recordings
            // on the same channel.
            final RecordingInstruction instruction = new RecordingInstruction("1", "instruction-" + i, true,
                    new ArrayList<PostActionEnum>(),
                    new RecordingMetadata(0, 0, AppHost.CHANNEL_ID, null, null, 0, 0, false),
                    new EPGMetadata(now, now + TimeUnit.HOURS.toMillis(1), "program-" + i, "Program " + i,
                            new HashMap<String, String>()));
            // The device's reply carries the recording id, which is used later to check
            // publication and status.
            recordingIds.add(mHost.device.recordNow(0, instruction).getRecordingId());
        }
        for (final String recordingId : recordingIds) {
            // A recording counts as published once the recorded-program list gives a URI that is
            // neither null nor Uri.EMPTY.
            mHost.waitFor("the published recording " + recordingId, () -> {
                final Uri uri = mHost.applicationService().getRecordedProgramListManager()
                        .getRecordedProgramUri(recordingId);
                return uri != null && !Uri.EMPTY.equals(uri);
            });
        }
        return recordingIds;
    }
}
