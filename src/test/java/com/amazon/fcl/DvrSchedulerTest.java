/*
 * Checks DvrScheduler on the device: scheduling, listing and removing programs, a third
 * overlapping program that fails with a conflict group and succeeds when that group is passed
 * back, recording now and stopping, and a playback conflict settled by stopping the group's
 * recordings. Setup adds scheduler, content and device notification observers to one recorder, and
 * schedule spaces calls a millisecond apart so that scheduled recordings get different ids.
 */
package com.amazon.fcl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.amazon.fcl.FclTestSupport.Events;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Scheduling and recording on the stand-in device, as the app asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DvrSchedulerTest {

    private FclTestSupport mSupport;
    private final Events mEvents = new Events();
    private FrankClientLib mLib;
    private DvrScheduler mScheduler;

    @Before
    public void setUp() throws Exception {
        mSupport = new FclTestSupport();
        mLib = mSupport.startSelected(mEvents);
        mScheduler = mLib.getDvrScheduler();
        mScheduler.addObserver(mEvents.of(DvrScheduler.DvrSchedulerObserver.class));
        mLib.getContentManager().addObserver(mEvents.of(ContentManager.ContentManagerObserver.class));
        // The device notification observer receives onRecordingEvent, which
        // recordingStartedNowIsStopped needs for the new recording's id.
        mLib.addObserver(mEvents.of(DeviceNotificationObserver.class));
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
    }

    @Test
    public void scheduledProgramIsListedAndRemoved() throws Exception {
        // One minute ahead, so the program is scheduled and not yet recording.
        final long start = System.currentTimeMillis() + 60000;
        schedule("Morning news", start, null);
        assertEquals("Morning news", ((DvrScheduler.RuleSettings) mEvents.await("onProgramScheduled")[3])
                .getProgramTitle());

        mLib.getContentManager().getScheduledRecordingsList("list");
        // The scheduled id is taken from the list, then removed together with the program's start
        // time.
        final String id = ((List<ScheduledProgramInfo>) mEvents.await("onScheduledRecordingsListReceived")[3])
                .get(0).getScheduledRecordingId();
        mScheduler.removeScheduledProgram("remove", id, start);
        assertEquals(id, mEvents.await("onRemoveScheduledProgramSucceeded")[2]);

        schedule("Weather", start, null);
        mEvents.await("onProgramScheduled");
        mScheduler.removeAllScheduledProgram("removeAll");
        mEvents.await("onRemoveAllScheduledProgramSucceeded");
        mLib.getContentManager().getScheduledRecordingsList("list");
        // After removing all, the list is empty.
        assertEquals(0, ((List<?>) mEvents.await("onScheduledRecordingsListReceived")[3]).size());
    }

    @Test
    public void conflictingProgramIsScheduledOnceItsConflictGroupIsDropped() throws Exception {
        final long start = System.currentTimeMillis() + 60000;
        schedule("First", start, null);
        mEvents.await("onProgramScheduled");
        // Two programs at the same time are both accepted.
        schedule("Second", start, null);
        mEvents.await("onProgramScheduled");

        schedule("Third", start, null);
        final Object[] failure = mEvents.await("onProgramSchedulingFailed");
        // The third fails: index 5 holds the code -2 and index 4 the conflict description, whose
        // first group lists the two programs already scheduled.
        assertEquals(-2, failure[5]);
        final ConflictGroupInfo conflict = ((ConflictDescriptionInfo) failure[4]).getConflictGroupInfoList().get(0);
        assertEquals(2, conflict.getDVRItemInfoList().size());

        // Passing that group back lets the third program be scheduled.
        schedule("Third", start, conflict);
        assertEquals("Third", ((DvrScheduler.RuleSettings) mEvents.await("onProgramScheduled")[3])
                .getProgramTitle());
    }

    @Test
    public void recordingStartedNowIsStopped() throws Exception {
        final long now = System.currentTimeMillis();
        // Starts now and lasts an hour, so it can be recorded at once.
        final ScheduledProgramInfo program = new ScheduledProgramInfo("1", FclTestSupport.CHANNEL_ID, "now-1",
                false, new ArrayList<Integer>(),
                new SchedulingInfo(0, 0, FclTestSupport.CHANNEL_ID, "", "", 0, false, -1L, null),
                new ExtendedProgramInfo(now, now + FclTestSupport.HOUR_MS, "EP-now", "Late show",
                        new HashMap<String, String>(), null), 0);
        mScheduler.recordNow("recordNow", 3600, program);
        assertEquals(program, mEvents.await("onRecordNowSucceeded")[3]);

        // The new recording's id comes through the device notification observer, not from
        // recordNow.
        final String recordingId = (String) mEvents.await("onRecordingEvent")[2];
        mScheduler.stopRecording("stop", recordingId);
        assertEquals(recordingId, mEvents.await("onStopRecordingSucceeded")[2]);
    }

    @Test
    public void playbackConflictIsResolvedByStoppingTheRecordingsOfItsGroup() throws Exception {
        mSupport.recordOnDevice("First");
        // Two recordings run on the device before the playback session is asked for.
        mSupport.recordOnDevice("Second");

        // Without a conflict group the request fails; the group is taken from index 4 of the
        // failure.
        mScheduler.resolvePlaybackConflict("live", DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW, null, null);
        final ConflictGroupInfo conflict = ((ConflictDescriptionInfo) mEvents.await("onResolvePlaybackConflictFailed")[4])
                .getConflictGroupInfoList().get(0);

        mScheduler.resolvePlaybackConflict("live", DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW, null, conflict);
        mEvents.await("onResolvePlaybackConflictSucceeded");
        mLib.getContentManager().getOngoingRecordings("ongoing");
        // Passing the group back stops its recordings, so none remain ongoing.
        assertEquals(0, ((List<?>) mEvents.await("onGetOngoingRecordingListReceived")[2]).size());
    }

    /**
     * Schedules an hour of the channel. The library names a program's recording after the current
     * millisecond of the system clock, which Robolectric does not move, so one real millisecond
     * passes first.
     */
    private void schedule(final String title, final long start, final ConflictGroupInfo conflict)
            throws InterruptedException {
        Thread.sleep(1);
        // The title is used both as the request id and as the program's title and episode id
        // suffix.
        mScheduler.scheduleProgram(title, new DvrScheduler.ChannelProgramInfo(FclTestSupport.CHANNEL_ID,
                new ChannelAiringSchedule.AiringProgramInfo(start, start + FclTestSupport.HOUR_MS, "EP-" + title,
                        title, 0, 0)), null, conflict);
    }
}
