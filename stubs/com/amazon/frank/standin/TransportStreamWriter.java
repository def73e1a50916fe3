// Part of the stand-in for the DVR device (a host on the home network, not available here): writes
// the MPEG-2 transport stream packets of its streams, carrying the PSI (ISO/IEC 13818-1) and ATSC
// PSIP (A/65) tables of its channel list and of the streamed program. No audio or video is carried.
package com.amazon.frank.standin;

import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Builds one stream: PAT and PMT of the streamed program, MGT, a TVCT section per channel of the
 * list, the STT and an EIT-0 section per event of the streamed channel. Channel i of the list
 * (from 0) is program i + 1 with source id i + 1. Each section starts its own packets, which are
 * padded with 0xFF.
 */
final class TransportStreamWriter {
    /** The PID of the streamed program's PMT. */
    static final int PMT_PID = 0x0030;
    /** The PID of the (absent) video, also the PCR PID. */
    static final int VIDEO_PID = 0x0031;
    /** The PID of the first audio stream; the others follow it. */
    static final int FIRST_AUDIO_PID = 0x0034;
    /** The language of a channel without {@link DvrDeviceStandIn#AUDIO_LANGUAGES_KEY}. */
    static final String DEFAULT_AUDIO_LANGUAGE = "eng";

    private static final int PSIP_BASE_PID = 0x1FFB;
    private static final int EIT_PID = 0x1D00;
    private static final int PACKET_SIZE = 188;
    /** Seconds from the Unix epoch to the GPS epoch, 1980-01-06 00:00:00 UTC. */
    private static final long GPS_EPOCH_SECONDS = 315964800L;
    /** Leap seconds between GPS and UTC time since 2017. */
    private static final int GPS_UTC_OFFSET = 18;
    private static final int STREAM_TYPE_MPEG2_VIDEO = 0x02;
    private static final int STREAM_TYPE_AC3_AUDIO = 0x81;
    private static final String RATING_KEY = "us_maturity_rating";

    private final ByteArrayOutputStream mPackets = new ByteArrayOutputStream();
    private final int[] mContinuityCounters = new int[0x2000];

    private TransportStreamWriter() {
    }

    /**
     * @param channels the channel list
     * @param channelListVersion the list's version, whose low five bits version the TVCT
     * @param index the streamed channel's position in the list
     * @param events the streamed channel's events
     * @param systemTime the stream's time for the STT, in UTC milliseconds
     * @return the stream's packets
     */
    static byte[] write(final List<ChannelMetadata> channels, final int channelListVersion, final int index,
            final List<EPGMetadata> events, final long systemTime) {
        final TransportStreamWriter writer = new TransportStreamWriter();
        final ChannelMetadata channel = channels.get(index);
        final int tsid = getTsid(channel);
        final List<String> languages = getAudioLanguages(channel);

        writer.packets(0x0000, section(0x00, tsid, 0, 0, 0, bytes(
                (index + 1) >> 8, index + 1, 0xE0 | (PMT_PID >> 8), PMT_PID & 0xFF)));
        final ByteArrayOutputStream pmt = new ByteArrayOutputStream();
        write(pmt, 0xE0 | (VIDEO_PID >> 8), VIDEO_PID & 0xFF, 0xF0, 0);
        write(pmt, STREAM_TYPE_MPEG2_VIDEO, 0xE0 | (VIDEO_PID >> 8), VIDEO_PID & 0xFF, 0xF0, 0);
        for (int i = 0; i < languages.size(); i++) {
            final int pid = FIRST_AUDIO_PID + i;
            write(pmt, STREAM_TYPE_AC3_AUDIO, 0xE0 | (pid >> 8), pid & 0xFF, 0xF0, 6, 0x0A, 4);
            pmt.writeBytes(language(languages.get(i)));
            write(pmt, 0);
        }
        writer.packets(PMT_PID, section(0x02, index + 1, 0, 0, 0, pmt.toByteArray()));

        final byte[][] vct = new byte[channels.size()][];
        int vctBytes = 0;
        for (int i = 0; i < channels.size(); i++) {
            vct[i] = section(0xC8, tsid, channelListVersion, i, channels.size() - 1, vctChannel(channels.get(i), i));
            vctBytes += vct[i].length;
        }
        final byte[][] eit = new byte[Math.max(1, events.size())][];
        eit[0] = section(0xCB, index + 1, 0, 0, 0, bytes(0, 0));
        for (int i = 0; i < events.size(); i++) {
            eit[i] = section(0xCB, index + 1, 0, i, events.size() - 1, eitEvent(events.get(i), i + 1, languages));
        }
        int eitBytes = 0;
        for (final byte[] section : eit) {
            eitBytes += section.length;
        }
        writer.packets(PSIP_BASE_PID, section(0xC7, 0, 0, 0, 0, bytes(0, 0, 2,
                0x00, 0x00, 0xE0 | (PSIP_BASE_PID >> 8), PSIP_BASE_PID & 0xFF, 0xE0 | (channelListVersion & 0x1F),
                vctBytes >> 24, (vctBytes >> 16) & 0xFF, (vctBytes >> 8) & 0xFF, vctBytes & 0xFF, 0xF0, 0,
                0x01, 0x00, 0xE0 | (EIT_PID >> 8), EIT_PID & 0xFF, 0xE0,
                eitBytes >> 24, (eitBytes >> 16) & 0xFF, (eitBytes >> 8) & 0xFF, eitBytes & 0xFF, 0xF0, 0,
                0xF0, 0)));
        for (final byte[] section : vct) {
            writer.packets(PSIP_BASE_PID, section);
        }
        final long gpsTime = toGps(systemTime);
        writer.packets(PSIP_BASE_PID, section(0xCD, 0, 0, 0, 0, bytes(0,
                (int) (gpsTime >> 24) & 0xFF, (int) (gpsTime >> 16) & 0xFF, (int) (gpsTime >> 8) & 0xFF,
                (int) gpsTime & 0xFF, GPS_UTC_OFFSET, 0x60, 0)));
        for (final byte[] section : eit) {
            writer.packets(EIT_PID, section);
        }
        return writer.mPackets.toByteArray();
    }

    /**
     * @return the channel's audio languages, ISO 639-2 codes, from its extended info
     */
    static List<String> getAudioLanguages(final ChannelMetadata channel) {
        final Map<String, String> extendedInfo = channel.getExtendedInfo();
        final String languages = extendedInfo == null ? null : extendedInfo.get(DvrDeviceStandIn.AUDIO_LANGUAGES_KEY);
        return Arrays.asList((languages == null ? DEFAULT_AUDIO_LANGUAGE : languages).split(","));
    }

    /**
     * A TVCT (A/65 6.3.1) channel with a service location descriptor listing its video and audio
     * streams, followed by the empty additional descriptors.
     */
    private static byte[] vctChannel(final ChannelMetadata channel, final int index) {
        final int major = channel.getMajorNumber();
        final int minor = channel.getMinorNumber();
        final int tsid = getTsid(channel);
        final List<String> languages = getAudioLanguages(channel);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 0, 1);
        final String name = channel.getCallSign() == null ? "" : channel.getCallSign();
        out.writeBytes(Arrays.copyOf(name.substring(0, Math.min(7, name.length()))
                .getBytes(StandardCharsets.UTF_16BE), 14));
        write(out, 0xF0 | (major >> 6), ((major & 0x3F) << 2) | (minor >> 8), minor & 0xFF, 0x04, 0, 0, 0, 0,
                tsid >> 8, tsid & 0xFF, (index + 1) >> 8, index + 1, 0x0D, 0xC2, (index + 1) >> 8, index + 1);
        final int descriptorLength = 2 + 3 + 6 * (1 + languages.size());
        write(out, 0xFC, descriptorLength, 0xA1, descriptorLength - 2, 0xE0 | (VIDEO_PID >> 8), VIDEO_PID & 0xFF,
                1 + languages.size(), STREAM_TYPE_MPEG2_VIDEO, 0xE0 | (VIDEO_PID >> 8), VIDEO_PID & 0xFF, 0, 0, 0);
        for (int i = 0; i < languages.size(); i++) {
            final int pid = FIRST_AUDIO_PID + i;
            write(out, STREAM_TYPE_AC3_AUDIO, 0xE0 | (pid >> 8), pid & 0xFF);
            out.writeBytes(language(languages.get(i)));
        }
        write(out, 0xFC, 0);
        return out.toByteArray();
    }

    /**
     * An EIT (A/65 6.5) with one event: its title, the channel's audio languages (ISO 639
     * descriptor) and, when the program has one, its rating as the text of a content advisory
     * descriptor (region 1, no dimensions).
     */
    private static byte[] eitEvent(final EPGMetadata event, final int eventId, final List<String> languages) {
        final long start = toGps(event.getProgramStartTime());
        final int length = (int) Math.min(0xFFFFF, (event.getProgramEndTime() - event.getProgramStartTime()) / 1000);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 0, 1, 0xC0 | (eventId >> 8), eventId & 0xFF, (int) (start >> 24) & 0xFF,
                (int) (start >> 16) & 0xFF, (int) (start >> 8) & 0xFF, (int) start & 0xFF,
                0xC0 | (length >> 16), (length >> 8) & 0xFF, length & 0xFF);
        final byte[] title = multipleString(event.getProgramTitle(), languages.get(0));
        write(out, title.length);
        out.writeBytes(title);
        final ByteArrayOutputStream descriptors = new ByteArrayOutputStream();
        write(descriptors, 0x0A, 4 * languages.size());
        for (final String language : languages) {
            descriptors.writeBytes(language(language));
            write(descriptors, 0);
        }
        final Map<String, String> extendedInfo = event.getExtendedInfo();
        final String rating = extendedInfo == null ? null : extendedInfo.get(RATING_KEY);
        if (rating != null) {
            final byte[] text = multipleString(rating, languages.get(0));
            write(descriptors, 0x87, 4 + text.length, 0xC1, 0x01, 0, text.length);
            descriptors.writeBytes(text);
        }
        write(out, 0xF0 | (descriptors.size() >> 8), descriptors.size() & 0xFF);
        out.writeBytes(descriptors.toByteArray());
        return out.toByteArray();
    }

    /**
     * A multiple_string_structure (A/65 6.10) with one uncompressed UTF-16 segment of at most
     * 120 characters.
     */
    private static byte[] multipleString(final String text, final String language) {
        final String value = text == null ? "" : text.substring(0, Math.min(120, text.length()));
        final byte[] utf16 = value.getBytes(StandardCharsets.UTF_16BE);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 1);
        out.writeBytes(language(language));
        write(out, 1, 0, 0x3F, utf16.length);
        out.writeBytes(utf16);
        return out.toByteArray();
    }

    /**
     * A long-form section, current, followed by its MPEG-2 CRC-32.
     */
    private static byte[] section(final int tableId, final int tableIdExtension, final int version,
            final int sectionNumber, final int lastSectionNumber, final byte[] body) {
        final int length = 5 + body.length + 4;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, tableId, 0xF0 | (length >> 8), length & 0xFF, tableIdExtension >> 8, tableIdExtension & 0xFF,
                0xC1 | ((version & 0x1F) << 1), sectionNumber, lastSectionNumber);
        out.writeBytes(body);
        int crc = 0xFFFFFFFF;
        for (final byte b : out.toByteArray()) {
            crc ^= (b & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        write(out, crc >>> 24, (crc >> 16) & 0xFF, (crc >> 8) & 0xFF, crc & 0xFF);
        return out.toByteArray();
    }

    /**
     * Splits a section into packets of the PID, the first with a pointer field of 0.
     */
    private void packets(final int pid, final byte[] section) {
        final byte[] payload = new byte[section.length + 1];
        System.arraycopy(section, 0, payload, 1, section.length);
        for (int pos = 0; pos < payload.length; pos += PACKET_SIZE - 4) {
            write(mPackets, 0x47, (pos == 0 ? 0x40 : 0) | (pid >> 8), pid & 0xFF, 0x10 | mContinuityCounters[pid]);
            mContinuityCounters[pid] = (mContinuityCounters[pid] + 1) & 0x0F;
            final byte[] chunk = new byte[PACKET_SIZE - 4];
            Arrays.fill(chunk, (byte) 0xFF);
            System.arraycopy(payload, pos, chunk, 0, Math.min(chunk.length, payload.length - pos));
            mPackets.writeBytes(chunk);
        }
    }

    /**
     * @return the channel's transport stream id, 0 when it has none
     */
    private static int getTsid(final ChannelMetadata channel) {
        try {
            return Integer.parseInt(channel.getTsid()) & 0xFFFF;
        } catch (final NumberFormatException e) {
            return 0;
        }
    }

    private static long toGps(final long utcMillis) {
        return utcMillis / 1000 - GPS_EPOCH_SECONDS + GPS_UTC_OFFSET;
    }

    private static byte[] language(final String code) {
        return Arrays.copyOf(code.getBytes(StandardCharsets.ISO_8859_1), 3);
    }

    private static byte[] bytes(final int... values) {
        final byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static void write(final ByteArrayOutputStream out, final int... values) {
        out.writeBytes(bytes(values));
    }
}
