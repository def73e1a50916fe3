package com.amazon.cloudserviceSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.cloudservice.AiringSchedulesProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudservice.EPGMetadataProto;
import com.amazon.cloudserviceSDK.impl.DeviceClientAssociation;
import com.amazon.cloudserviceSDK.impl.RecordingSettings;
import com.amazon.errors.ServiceResponseException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A device's channel list, guide, settings, status and client association, through the client,
 * against the stand-in cloud service.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest extends AbstractCloudRestTest {

    @Test
    public void channelListIsPutAndGot() throws Exception {
        final EPGMetadataProto.ChannelList channels = EPGMetadataProto.ChannelList.newBuilder()
                .addChannelMetadata(EPGMetadataProto.ChannelMetadata.newBuilder()
                        .setChannelId("C1").setCallSign("KQED").setMajorNumber(9).setMinorNumber(1))
                .build();

        assertTrue(mClient.getChannelList().put(channels));

        // Only the channel entries are compared, not the whole returned message.
        assertEquals(channels.getChannelMetadataList(), mClient.getChannelList().get().getChannelMetadataList());
    }

    @Test
    public void schedulesHoldTheAskedDatesWhoseVersionTheDeviceLacks() throws Exception {
        final AiringSchedulesProto.AiringInfo news = AiringSchedulesProto.AiringInfo.newBuilder()
                .setProgramId("P1").setProgramTitle("News").setStartTime(1000).setEndTime(2000).build();
        // The same airing is stored on two dates of channel C1, so the two dates differ only in
        // what the request says about them.
        mServer.putAirings("C1", 19000, Collections.singletonList(news));
        mServer.putAirings("C1", 19001, Collections.singletonList(news));

        // The request claims version 1 for date 19000 and no version for 19001; the reply holds
        // one airing list, for 19001, so the date the device already holds at its version is left
        // out.
        final AiringSchedulesProto.AiringSchedule schedule = mClient.getEpgCollection().getSchedules(
                AiringSchedulesProto.GetScheduleRequest.newBuilder().addChannelVersionInfo(
                        AiringSchedulesProto.ChannelVersionInfo.newBuilder().setChannelId("C1")
                                .addVersionInfo(AiringSchedulesProto.VersionInfo.newBuilder().setDate(19000).setVersion(1))
                                .addVersionInfo(AiringSchedulesProto.VersionInfo.newBuilder().setDate(19001)))
                        .build());

        // The first new channel schedule is C1's, the only channel asked for.
        final AiringSchedulesProto.ChannelSchedule channel = schedule.getNewChannelSchedule(0);
        assertEquals(1, channel.getAiringListCount());
        assertEquals(19001, channel.getAiringList(0).getVersionInfo().getDate());
        assertEquals(news, channel.getAiringList(0).getAiringInfo(0));
    }

    @Test
    public void recordingSettingsArePutPatchedAndGot() throws Exception {
        final RecordingSettings settings = mClient.getRecordingSettings();
        assertTrue(settings.put(DVRProto.RecordingSettings.newBuilder()
                .putValues("startPadding", "60").putValues("keep", "all").build()));

        // JSON null removes startPadding, quality is added and keep is untouched: {startPadding
        // 60, keep all} becomes {keep all, quality HD}.
        assertTrue(settings.patch(new JSONObject().put("values",
                new JSONObject().put("startPadding", JSONObject.NULL).put("quality", "HD"))));

        final Map<String, String> expected = new HashMap<>();
        expected.put("keep", "all");
        expected.put("quality", "HD");
        // The whole values map is compared, so a leftover startPadding entry fails the test.
        assertEquals(expected, settings.get().getValuesMap());
    }

    @Test
    public void deviceSettingsAndStatusArePutAndGot() throws Exception {
        final DeviceProto.DeviceSettings settings = DeviceProto.DeviceSettings.newBuilder()
                .putValues("parentalLock", "on").build();
        final DeviceProto.DeviceInfo status = DeviceProto.DeviceInfo.newBuilder()
                .setDeviceSerial(DSN).setDeviceModel("AFTR").build();

        assertTrue(mClient.getDeviceSettings().put(settings));
        assertTrue(mClient.getDeviceStatus().put(status));

        assertEquals(settings.getValuesMap(), mClient.getDeviceSettings().get().getValuesMap());
        assertEquals("AFTR", mClient.getDeviceStatus().get().getDeviceModel());
    }

    @Test
    public void clientIsAssociatedAndDisassociatedOnce() throws Exception {
        final DeviceClientAssociation association = mClient.getDeviceClientAssociation();

        // Each call returns true on success; the second disassociation below finds no association
        // and must throw ServiceResponseException.
        assertTrue(association.associateClient());
        assertTrue(association.disassociateClient());
        try {
            association.disassociateClient();
            fail("A client that is not associated was disassociated");
        } catch (ServiceResponseException e) {
            assertEquals(404, e.response.getErrorCode());
        }
    }
}
