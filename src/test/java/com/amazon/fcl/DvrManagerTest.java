/*
 * Checks DvrManager on a finished recording: deleting marks it and restoring unmarks it while
 * really deleting removes it, keep-forever and keep-until are set and cleared, and a mobile copy
 * is sized by its frame. Setup records on the device, starts the library and then stops the
 * recording; readRecording re-reads the program through ContentManager after each change, so every
 * assertion reflects the device's state.
 */
package com.amazon.fcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amazon.fcl.FclTestSupport.Events;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * Managing a finished recording on the stand-in device, as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DvrManagerTest {

    private FclTestSupport mSupport;
    private final Events mEvents = new Events();
    private FrankClientLib mLib;
    private DvrManager mDvrManager;
    private String mRecordingId;

    @Before
    public void setUp() throws Exception {
        mSupport = new FclTestSupport();
        // Recorded by the device before the library starts, then stopped once the library has
        // selected the device, so every test works on a completed recording.
        mRecordingId = mSupport.recordOnDevice("Evening news");
        mLib = mSupport.startSelected(mEvents);
        mSupport.device.stopRecording(mRecordingId);
        mDvrManager = mLib.getDvrManager();
        mDvrManager.addObserver(mEvents.of(DvrManager.DvrManagerObserver.class));
        // Needed by readRecording, which reads the recording through ContentManager.
        mLib.getContentManager().addObserver(mEvents.of(ContentManager.ContentManagerObserver.class));
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
    }

    @Test
    public void deletedRecordingIsRestoredAndThenReallyDeleted() throws Exception {
        mDvrManager.deleteRecording("delete", mRecordingId);
        assertEquals(mRecordingId, mEvents.await("onDeleteRecordingSucceeded")[2]);
        // Deleting only marks the recording: it can still be read.
        assertTrue(readRecording().isMarkedForDelete());

        mDvrManager.restoreRecording("restore", mRecordingId);
        assertEquals(mRecordingId, mEvents.await("onRestoreRecordingSucceeded")[2]);
        assertFalse(readRecording().isMarkedForDelete());

        mDvrManager.reallyDeleteRecording("reallyDelete", mRecordingId);
        assertEquals(mRecordingId, mEvents.await("onReallyDeleteRecordingSucceeded")[2]);
        mLib.getContentManager().getRecordedProgram("read", mRecordingId);
        // After a real delete the recording can no longer be read, and the failure callback names
        // its id.
        assertEquals(mRecordingId, mEvents.await("onRecordedProgramReceiveFailed")[2]);
    }

    @Test
    public void keepForeverAndKeepUntilAreSetAndCleared() throws Exception {
        mDvrManager.keepRecordForever("keep", mRecordingId);
        mEvents.await("onKeepRecordForeverSucceeded");
        assertTrue(readRecording().getSchedulingInfo().isKeepRecordForever());
        mDvrManager.clearKeepRecordForever("clear", mRecordingId);
        mEvents.await("onClearKeepRecordForeverSucceeded");
        assertFalse(readRecording().getSchedulingInfo().isKeepRecordForever());

        // One week ahead: 7 × 24 × 3,600,000 = 604,800,000 ms past now.
        final long until = System.currentTimeMillis() + 7 * 24 * FclTestSupport.HOUR_MS;
        mDvrManager.keepRecordUntil("keepUntil", mRecordingId, until);
        mEvents.await("onKeepRecordUntilSucceeded");
        // The exact millisecond given is stored.
        assertEquals(until, readRecording().getSchedulingInfo().getKeepRecordUntil());
        mDvrManager.clearKeepRecordUntil("clearUntil", mRecordingId);
        mEvents.await("onClearKeepRecordUntilSucceeded");
        // A cleared keep-until reads back as 0.
        assertEquals(0, readRecording().getSchedulingInfo().getKeepRecordUntil());
    }

    @Test
    public void mobileCopyIsMadeForTheAskedFrameSize() throws Exception {
        mDvrManager.prepareMobileCopy("mobile", new DvrManager.MobileCopyDetail(mRecordingId,
                Collections.singletonList("h264"), 1280, 720, Collections.singletonList("en"),
                DvrManager.TranscodeQuality.BETTER));
        mEvents.await("onPrepareMobileCopySucceeded");

        // Read straight from the device, not through the library, to see the file sizes.
        final com.amazon.frank.devicecontrol.rpc.RecordedProgram onDevice =
                mSupport.device.getRecording("check", mRecordingId).getRecordedProgram();
        assertTrue(onDevice.getFileSize() > 0);
        // The transcoded size scales with the frame area in integer arithmetic: 1280 × 720 is 4/9
        // of 1920 × 1080, so a 9000-byte file gives 4000.
        assertEquals(onDevice.getFileSize() * 1280 * 720 / (1920 * 1080), onDevice.getTranscodedfileSize());
    }

    /**
     * Each call takes one onRecordedProgramReceived call from the recorder, so every read issues
     * its own request.
     */
    private RecordedProgramInfo readRecording() throws InterruptedException {
        mLib.getContentManager().getRecordedProgram("read", mRecordingId);
        return (RecordedProgramInfo) mEvents.await("onRecordedProgramReceived")[3];
    }
}
