/*
 * Checks that ContentManager reads the channel, recorded, ongoing, DVR-item and scheduled lists
 * from the device, and that registering for recorded and scheduled updates delivers the changes
 * since a given version. Setup has the device itself record one program now and schedule another
 * an hour ahead before the library starts, so both exist when the lists are read. Each result is
 * taken from the observer's recorded calls by callback name, so a test waits for one callback
 * before reading the next.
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

import java.util.List;

/**
 * The lists the app reads from the stand-in device and the updates it registers for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentManagerTest {

    private FclTestSupport mSupport;
    private final Events mEvents = new Events();
    private ContentManager mContentManager;
    private String mRecordingId;

    @Before
    public void setUp() throws Exception {
        mSupport = new FclTestSupport();
        // Started now for an hour, so it shows up both as a recorded program and as the single
        // ongoing recording and DVR item.
        mRecordingId = mSupport.recordOnDevice("Evening news");
        // Starts one hour from now, so it is scheduled but not yet ongoing; the instruction uses
        // the title as its id, which is why the scheduled recording id is later compared with
        // "Late show".
        final long start = System.currentTimeMillis() + FclTestSupport.HOUR_MS;
        mSupport.device.scheduleRecording2(FclTestSupport.instruction("Late show", start,
                start + FclTestSupport.HOUR_MS), null, null);
        mContentManager = mSupport.startSelected(mEvents).getContentManager();
        mContentManager.addObserver(mEvents.of(ContentManager.ContentManagerObserver.class));
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
    }

    @Test
    public void listsComeFromTheDevice() throws Exception {
        mContentManager.getChannelList("channels");
        // Index 0 holds the callback's name, so index 3 is its third argument, here the channel
        // list.
        final List<ChannelInfo> channels = (List<ChannelInfo>) mEvents.await("onChannelListReceived")[3];
        assertEquals(FclTestSupport.CHANNEL_ID, channels.get(0).getAmazonChannelId());

        mContentManager.getRecordedProgramList("recordings", ContentManager.RecordingType.RECORDING_QUERY_TYPE_ALL);
        final List<RecordedProgramInfo> recordings =
                (List<RecordedProgramInfo>) mEvents.await("onRecordedProgramListReceived")[3];
        assertEquals("Evening news", recordings.get(0).getExtendedProgramInfo().getProgramName());

        mContentManager.getOngoingRecordings("ongoing");
        assertEquals(mRecordingId, ((List<RecordedProgramInfo>) mEvents.await("onGetOngoingRecordingListReceived")[2])
                .get(0).getRecordingId());

        // Unlike the millisecond times used elsewhere, this call is given whole seconds, so the
        // clock value is divided by 1000.
        mContentManager.getDVRItems("items", System.currentTimeMillis() / 1000);
        assertEquals(mRecordingId, ((List<DVRItemInfo>) mEvents.await("onGetDVRItemsSucceeded")[2])
                .get(0).getDVRItemId());

        mContentManager.getScheduledRecordingsList("scheduled");
        assertEquals("Late show", ((List<ScheduledProgramInfo>) mEvents.await("onScheduledRecordingsListReceived")[3])
                .get(0).getScheduledRecordingId());
    }

    @Test
    public void registeredUpdatesBringTheChangesSinceTheGivenVersion() throws Exception {
        // Asking from version "0" brings every record since then: the first delta reports "0" as
        // its previous version and includes the recording made in setup.
        mContentManager.registerForDeviceRecordedProgramUpdates("recordings", "0");
        mEvents.await("onDeviceRecordedProgramListUpdateRegistrationSucceeded");
        RecordedProgramListDeltaUpdateMessage recorded =
                (RecordedProgramListDeltaUpdateMessage) mEvents.await("onRecordedProgramListUpdateReceived")[2];
        assertEquals("0", recorded.getPreviousVersion());
        assertEquals(mRecordingId, recorded.getUpdatedRecords().get(0).getId());

        mContentManager.registerForDeviceScheduledProgramUpdates("scheduled", "0");
        mEvents.await("onDeviceScheduledProgramListUpdateRegistrationSucceeded");
        final ScheduledRecordingListDeltaUpdateMessage scheduled = (ScheduledRecordingListDeltaUpdateMessage)
                mEvents.await("onScheduledRecordingsListUpdateReceived")[2];
        assertEquals("Late show", scheduled.getUpdatedRecords().get(0).getId());

        // Stopping the recording on the device pushes another delta; its previous version is "1",
        // one past the first delta, and the finished recording arrives as an ADDITION.
        mSupport.device.stopRecording(mRecordingId);
        recorded = (RecordedProgramListDeltaUpdateMessage) mEvents.await("onRecordedProgramListUpdateReceived")[2];
        assertEquals("1", recorded.getPreviousVersion());
        assertEquals(DeltaUpdateRecord.DeltaUpdateType.ADDITION, recorded.getUpdatedRecords().get(0).getUpdateType());
    }
}
