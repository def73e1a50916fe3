/*
 * Each test builds a DVRProto message, turns it into bytes, parses it back and checks that the
 * parsed copy equals the original and keeps the fields that matter most: repeated messages, enums,
 * map entries, nested messages and a negative 64-bit value. The last test cuts a valid encoding
 * short and expects parsing to fail.
 */
package com.amazon.cloudservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.util.Arrays;

/**
 * Round trips of the DVR protobuf messages through bytes, as the cloud SDK stores and sends them.
 */
public class ProtoRoundTripTest {

    @Test
    public void dvrDeviceListKeepsRepeatedDevicesAndState() throws Exception {
        DVRProto.DVRDeviceList list = DVRProto.DVRDeviceList.newBuilder()
                .addDvrDevice(DVRProto.DVRDevice.newBuilder().setDsn("dsn-1").setType("tablo"))
                .addDvrDevice(DVRProto.DVRDevice.newBuilder().setDsn("dsn-2")
                        .setState(DVRProto.DVRDeviceState.DEREGISTERED))
                .build();

        // parseFrom(byte[]) here and parseFrom(ByteString) in the settings test cover both input
        // forms.
        DVRProto.DVRDeviceList parsed = DVRProto.DVRDeviceList.parseFrom(list.toByteArray());

        assertEquals(list, parsed);
        assertEquals(2, parsed.getDvrDeviceCount());
        // Index 1 is the second device, the only one given a state, so this checks that repeated
        // entries keep their order and their own fields.
        assertEquals(DVRProto.DVRDeviceState.DEREGISTERED, parsed.getDvrDevice(1).getState());
    }

    @Test
    public void recordingSettingsKeepMapEntries() throws Exception {
        DVRProto.RecordingSettings settings = DVRProto.RecordingSettings.newBuilder()
                .setVersion("3")
                .putValues("startPadding", "60")
                .putValues("endPadding", "120")
                .build();

        DVRProto.RecordingSettings parsed = DVRProto.RecordingSettings.parseFrom(settings.toByteString());

        assertEquals(settings, parsed);
        // Map entries have no fixed order in the encoding, so whole-message equality and lookup by
        // key are what is checked.
        assertEquals("120", parsed.getValuesMap().get("endPadding"));
    }

    @Test
    public void recordingInstructionKeepsMetadataEnumsAndPostActions() throws Exception {
        DVRProto.RecordingInstruction instruction = DVRProto.RecordingInstruction.newBuilder()
                .setId("ri-1")
                .setIsSynced(true)
                .addPostActions(DVRProto.PostActionEnum.TRANSCODE_FOR_MOBILE)
                .addPostActions(DVRProto.PostActionEnum.SKIP_FOR_AUTO_DELETE)
                .setReasonToDelete(DVRProto.RecordingInstructionDeletionReason.DELETED_BY_USER)
                .setRecordingMetadata(DVRProto.RecordingMetadata.newBuilder()
                        .setChannelId("ch-7").setKeepUntil(1700000000000L).putExtendedInfo("k", "v"))
                .build();

        DVRProto.RecordingInstruction parsed =
                DVRProto.RecordingInstruction.parseFrom(instruction.toByteArray()).toBuilder().build();

        assertEquals(instruction, parsed);
        // Repeated enum values must come back in the order they were added.
        assertEquals(Arrays.asList(DVRProto.PostActionEnum.TRANSCODE_FOR_MOBILE,
                DVRProto.PostActionEnum.SKIP_FOR_AUTO_DELETE), parsed.getPostActionsList());
        assertEquals(DVRProto.RecordingInstructionDeletionReason.DELETED_BY_USER, parsed.getReasonToDelete());
        assertEquals("v", parsed.getRecordingMetadata().getExtendedInfoMap().get("k"));
    }

    @Test
    public void recordingRuleKeepsPaddingListsAndLimit() throws Exception {
        DVRProto.RecordingRule rule = DVRProto.RecordingRule.newBuilder()
                .setId("rule-1")
                .addFilterSExpression("(title \"News\")")
                .addPostActions(DVRProto.PostActionEnum.TRANSCODE_FOR_MOBILE)
                .setLimitType(DVRProto.LimitTypeEnum.SHOWS)
                .setLimitValue(5)
                .setStartPaddingTime(DVRProto.Integer64.newBuilder().setValue(-30L))
                .build();

        DVRProto.RecordingRule parsed = DVRProto.RecordingRule.parseFrom(rule.toByteArray());

        assertEquals(rule, parsed);
        // A negative long must come back unchanged through the nested Integer64 message.
        assertEquals(-30L, parsed.getStartPaddingTime().getValue());
        assertEquals(DVRProto.LimitTypeEnum.SHOWS, parsed.getLimitType());
    }

    @Test
    public void truncatedBytesAreRejected() {
        byte[] bytes = DVRProto.RecordingInstruction.newBuilder().setId("ri-1").build().toByteArray();
        try {
            // Only the id is set, so dropping the last byte leaves the id field shorter than its
            // encoded length, which the parser reports as truncated input.
            DVRProto.RecordingInstruction.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
            // AssertionError is not caught below, so accepting the bytes fails the test.
            throw new AssertionError("truncated message was accepted");
        } catch (InvalidProtocolBufferException expected) {
            assertTrue(expected.getMessage().contains("truncated"));
        }
    }
}
