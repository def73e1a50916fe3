package com.amazon.android.frankexoplayer2.extractor.ts.psip.parser;

import android.text.TextUtils;

import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsiData;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.Track;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.TunerChannel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads MPEG-2 PSI (ISO/IEC 13818-1: PAT, PMT) and ATSC PSIP (A/65: MGT, VCT, EIT, ETT, STT)
 * tables from 188-byte transport stream packets. Sections are reassembled per PID and checked with
 * their CRC-32. Each section is handled once per version, except the STT, which is handled every
 * time. EIT sections of a source whose VCT entry is not known yet are skipped until they repeat.
 */
public class PsipParser {

    /**
     * Receives what the parser finds.
     */
    public interface TsOutputListener {
        /**
         * An event ETT PID was announced in the MGT; the parser listens to it from now on.
         */
        void onEttPidDetected(int pid);

        /**
         * An EIT PID was announced in the MGT; the parser listens to it from now on.
         */
        void onEitPidDetected(int pid);

        /**
         * A VCT entry whose PMT is known, with the streams of that PMT.
         */
        void onVctItemParsed(PsipData.VctItem vctItem, List<PsiData.PmtItem> pmtItems);

        /**
         * Every VCT entry of the current VCT version has been reported or found without a PMT.
         */
        void onAllVctItemsParsed();

        /**
         * The programs of a PAT section.
         */
        void onPatDetected(List<PsiData.PatItem> patItems);

        /**
         * The events of an EIT section, or one event updated by its ETT, for a known VCT entry.
         */
        void onEitItemParsed(PsipData.VctItem vctItem, List<PsipData.EitItem> eitItems);

        /**
         * The elements of a VCT entry's service location descriptor, with the entry's virtual
         * channel number.
         */
        void onVctAudioPIDsParsed(int majorChannelNumber, int minorChannelNumber,
                                  List<PsipData.ServiceLocationElement> serviceLocationElements);

        /**
         * The STT's system time, in UTC milliseconds.
         */
        void onSttTimeParsed(long timeUtcMillis);
    }

    private static final int TS_PACKET_SIZE = 188;
    private static final int SYNC_BYTE = 0x47;
    private static final int PAT_PID = 0x0000;
    private static final int PSIP_BASE_PID = 0x1FFB;
    private static final int MAX_SECTION_SIZE = 4096;

    private static final int TABLE_ID_PAT = 0x00;
    private static final int TABLE_ID_PMT = 0x02;
    private static final int TABLE_ID_MGT = 0xC7;
    private static final int TABLE_ID_TVCT = 0xC8;
    private static final int TABLE_ID_CVCT = 0xC9;
    private static final int TABLE_ID_EIT = 0xCB;
    private static final int TABLE_ID_ETT = 0xCC;
    private static final int TABLE_ID_STT = 0xCD;

    private static final int TABLE_TYPE_EIT_FIRST = 0x0100;
    private static final int TABLE_TYPE_EIT_LAST = 0x017F;
    private static final int TABLE_TYPE_EVENT_ETT_FIRST = 0x0200;
    private static final int TABLE_TYPE_EVENT_ETT_LAST = 0x027F;

    private static final int DESCRIPTOR_ISO_639_LANGUAGE = 0x0A;
    private static final int DESCRIPTOR_AC3_AUDIO = 0x81;
    private static final int DESCRIPTOR_CAPTION_SERVICE = 0x86;
    private static final int DESCRIPTOR_CONTENT_ADVISORY = 0x87;
    private static final int DESCRIPTOR_SERVICE_LOCATION = 0xA1;

    /**
     * Stream types carrying audio: MPEG-1/2 audio, AAC, LATM AAC, AC-3 and E-AC-3.
     */
    private static final Set<Integer> AUDIO_STREAM_TYPES = new HashSet<>(List.of(0x03, 0x04, 0x0F, 0x11, 0x81, 0x87));
    /**
     * AC-3 sample_rate_code 0 to 2 (A/52 Annex A); the other codes name a set of rates.
     */
    private static final int[] AC3_SAMPLE_RATES = {48000, 44100, 32000};
    /**
     * Full-bandwidth channels for each AC-3 num_channels code (A/52 Annex A); 14 and 15 are
     * reserved.
     */
    private static final int[] AC3_CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5, 1, 2, 3, 4, 5, 6, 0, 0};
    /**
     * Seconds from the Unix epoch to the GPS epoch, 1980-01-06 00:00:00 UTC.
     */
    private static final long GPS_EPOCH_SECONDS = 315964800L;

    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            CRC_TABLE[i] = crc;
        }
    }

    private final TsOutputListener listener;
    private final Map<Integer, SectionBuffer> sectionBuffers = new HashMap<>();
    private final byte[] pendingPacket = new byte[TS_PACKET_SIZE];
    private int pendingLength;
    private final Map<Long, Integer> sectionVersions = new HashMap<>();
    private boolean patParsed;
    private final Map<Integer, Integer> pmtPids = new HashMap<>();
    private final Map<Integer, List<PsiData.PmtItem>> pmtItems = new HashMap<>();
    private final Map<Integer, PsipData.VctItem> vctItems = new HashMap<>();
    private final Set<Integer> vctSections = new HashSet<>();
    private int vctVersion = -1;
    private int vctLastSection = -1;
    private boolean allVctItemsReported;
    private final Map<Integer, PsipData.EitItem> eitItems = new HashMap<>();
    private final Map<Integer, String> ettTexts = new HashMap<>();
    private int gpsUtcOffset;

    /**
     * Listens to the PAT and PSIP base PIDs; the PMT, EIT and ETT PIDs are added as the PAT and
     * the MGT announce them.
     */
    public PsipParser(TsOutputListener listener) {
        this.listener = listener;
        reset();
    }

    /**
     * Feeds transport stream bytes. Packets may be split across calls; bytes before a sync byte
     * are skipped.
     */
    public void feedTSData(byte[] data, int offset, int length) {
        int pos = offset;
        int end = offset + length;
        if (pendingLength > 0) {
            int count = Math.min(TS_PACKET_SIZE - pendingLength, end - pos);
            System.arraycopy(data, pos, pendingPacket, pendingLength, count);
            pendingLength += count;
            pos += count;
            if (pendingLength < TS_PACKET_SIZE) {
                return;
            }
            processPacket(pendingPacket, 0);
            pendingLength = 0;
        }
        while (pos < end) {
            if ((data[pos] & 0xFF) != SYNC_BYTE) {
                pos++;
            } else if (end - pos < TS_PACKET_SIZE) {
                pendingLength = end - pos;
                System.arraycopy(data, pos, pendingPacket, 0, pendingLength);
                pos = end;
            } else {
                processPacket(data, pos);
                pos += TS_PACKET_SIZE;
            }
        }
    }

    /**
     * Forgets every table and PID found so far.
     */
    public void reset() {
        sectionBuffers.clear();
        sectionBuffers.put(PAT_PID, new SectionBuffer());
        sectionBuffers.put(PSIP_BASE_PID, new SectionBuffer());
        pendingLength = 0;
        sectionVersions.clear();
        patParsed = false;
        pmtPids.clear();
        pmtItems.clear();
        vctItems.clear();
        vctSections.clear();
        vctVersion = -1;
        vctLastSection = -1;
        allVctItemsReported = false;
        eitItems.clear();
        ettTexts.clear();
        gpsUtcOffset = 0;
    }

    /**
     * Returns the VCT entries whose program is missing from the PAT, so they have no PMT.
     */
    public List<TunerChannel> getMalFormedChannels() {
        List<TunerChannel> channels = new ArrayList<>();
        if (patParsed) {
            for (PsipData.VctItem item : vctItems.values()) {
                if (!pmtPids.containsKey(item.getProgramNumber())) {
                    channels.add(new TunerChannel(item, null));
                }
            }
        }
        return channels;
    }

    private void processPacket(byte[] packet, int offset) {
        boolean transportError = (packet[offset + 1] & 0x80) != 0;
        boolean unitStart = (packet[offset + 1] & 0x40) != 0;
        int pid = ((packet[offset + 1] & 0x1F) << 8) | (packet[offset + 2] & 0xFF);
        int adaptationFieldControl = (packet[offset + 3] >> 4) & 0x03;
        int continuityCounter = packet[offset + 3] & 0x0F;
        SectionBuffer buffer = sectionBuffers.get(pid);
        if (transportError || buffer == null || (adaptationFieldControl & 0x01) == 0) {
            return;
        }
        int pos = offset + 4;
        int end = offset + TS_PACKET_SIZE;
        if ((adaptationFieldControl & 0x02) != 0) {
            pos += 1 + (packet[pos] & 0xFF);
        }
        if (buffer.continuityCounter >= 0) {
            if (continuityCounter == buffer.continuityCounter) {
                // a duplicate packet
                return;
            }
            if (continuityCounter != ((buffer.continuityCounter + 1) & 0x0F)) {
                buffer.length = 0;
            }
        }
        buffer.continuityCounter = continuityCounter;
        if (pos >= end) {
            return;
        }
        if (unitStart) {
            int pointer = packet[pos] & 0xFF;
            pos++;
            if (buffer.length > 0) {
                buffer.append(packet, pos, Math.min(pointer, end - pos));
                drainSections(pid, buffer);
            }
            buffer.length = 0;
            pos += pointer;
            if (pos < end) {
                buffer.append(packet, pos, end - pos);
                drainSections(pid, buffer);
            }
        } else if (buffer.length > 0) {
            buffer.append(packet, pos, end - pos);
            drainSections(pid, buffer);
        }
    }

    /**
     * Handles every complete section at the start of the buffer and keeps the incomplete rest.
     * A table id of 0xFF starts the stuffing that fills a packet after its last section.
     */
    private void drainSections(int pid, SectionBuffer buffer) {
        int pos = 0;
        while (buffer.length - pos >= 3) {
            if ((buffer.data[pos] & 0xFF) == 0xFF) {
                pos = buffer.length;
                break;
            }
            int sectionSize = 3 + (((buffer.data[pos + 1] & 0x0F) << 8) | (buffer.data[pos + 2] & 0xFF));
            if (buffer.length - pos < sectionSize) {
                break;
            }
            handleSection(pid, buffer.data, pos, sectionSize);
            pos += sectionSize;
        }
        System.arraycopy(buffer.data, pos, buffer.data, 0, buffer.length - pos);
        buffer.length -= pos;
    }

    private void handleSection(int pid, byte[] data, int offset, int size) {
        // Every table read here has the long form: 8 header bytes before the body and a CRC-32.
        if (size < 12 || (data[offset + 1] & 0x80) == 0 || crc32(data, offset, size) != 0
                || (data[offset + 5] & 0x01) == 0) {
            return;
        }
        int tableId = data[offset] & 0xFF;
        int tableIdExtension = readUint16(data, offset + 3);
        int version = (data[offset + 5] >> 1) & 0x1F;
        int sectionNumber = data[offset + 6] & 0xFF;
        int end = offset + size - 4;
        if (tableId == TABLE_ID_STT) {
            parseStt(data, offset);
            return;
        }
        // An ETT is told apart by its ETM id, the other tables by extension and section number.
        long sectionId = tableId == TABLE_ID_ETT
                ? readUint32(data, offset + 9) : (tableIdExtension << 8) | sectionNumber;
        Long key = ((long) pid << 48) | ((long) tableId << 40) | sectionId;
        Integer knownVersion = sectionVersions.get(key);
        if (knownVersion != null && knownVersion == version) {
            return;
        }
        boolean handled = true;
        switch (tableId) {
            case TABLE_ID_PAT:
                parsePat(data, offset, end);
                break;
            case TABLE_ID_PMT:
                parsePmt(data, offset, end, tableIdExtension);
                break;
            case TABLE_ID_MGT:
                parseMgt(data, offset, end);
                break;
            case TABLE_ID_TVCT:
            case TABLE_ID_CVCT:
                parseVct(data, offset, end, version);
                break;
            case TABLE_ID_EIT:
                handled = parseEit(data, offset, end, tableIdExtension);
                break;
            case TABLE_ID_ETT:
                parseEtt(data, offset, end);
                break;
            default:
                handled = false;
                break;
        }
        if (handled) {
            sectionVersions.put(key, version);
        }
    }

    private void parsePat(byte[] data, int offset, int end) {
        List<PsiData.PatItem> items = new ArrayList<>();
        for (int pos = offset + 8; pos + 4 <= end; pos += 4) {
            int programNumber = readUint16(data, pos);
            int pid = readUint16(data, pos + 2) & 0x1FFF;
            // program 0 gives the network PID, not a PMT
            if (programNumber != 0) {
                items.add(new PsiData.PatItem(programNumber, pid));
                pmtPids.put(programNumber, pid);
                if (!sectionBuffers.containsKey(pid)) {
                    sectionBuffers.put(pid, new SectionBuffer());
                }
            }
        }
        patParsed = true;
        listener.onPatDetected(items);
        reportAllVctItemsParsed();
    }

    private void parsePmt(byte[] data, int offset, int end, int programNumber) {
        List<PsiData.PmtItem> items = new ArrayList<>();
        int pos = offset + 12 + (readUint16(data, offset + 10) & 0x0FFF);
        int audioIndex = 0;
        while (pos + 5 <= end) {
            int streamType = data[pos] & 0xFF;
            int esPid = readUint16(data, pos + 1) & 0x1FFF;
            int infoEnd = Math.min(end, pos + 5 + (readUint16(data, pos + 3) & 0x0FFF));
            Descriptors descriptors = new Descriptors(data, pos + 5, infoEnd);
            List<Track.AtscAudioTrack> audioTracks = new ArrayList<>();
            if (AUDIO_STREAM_TYPES.contains(streamType)) {
                Track.AtscAudioTrack track = descriptors.ac3Track != null
                        ? descriptors.ac3Track : new Track.AtscAudioTrack();
                if (track.language.isEmpty() && !descriptors.languages.isEmpty()) {
                    track.language = descriptors.languages.get(0);
                }
                if (descriptors.audioType >= Track.AtscAudioTrack.AUDIOTYPE_UNDEFINED
                        && descriptors.audioType <= Track.AtscAudioTrack.AUDIOTYPE_VISUAL_IMPAIRED) {
                    track.audioType = descriptors.audioType;
                }
                track.index = audioIndex++;
                audioTracks.add(track);
            }
            items.add(new PsiData.PmtItem(streamType, esPid, audioTracks, descriptors.captionTracks));
            pos = infoEnd;
        }
        pmtItems.put(programNumber, items);
        for (PsipData.VctItem item : vctItems.values()) {
            if (item.getProgramNumber() == programNumber) {
                listener.onVctItemParsed(item, items);
            }
        }
        reportAllVctItemsParsed();
    }

    private void parseMgt(byte[] data, int offset, int end) {
        int tablesDefined = readUint16(data, offset + 9);
        int pos = offset + 11;
        for (int i = 0; i < tablesDefined && pos + 11 <= end; i++) {
            int tableType = readUint16(data, pos);
            int pid = readUint16(data, pos + 2) & 0x1FFF;
            boolean eit = tableType >= TABLE_TYPE_EIT_FIRST && tableType <= TABLE_TYPE_EIT_LAST;
            boolean ett = tableType >= TABLE_TYPE_EVENT_ETT_FIRST && tableType <= TABLE_TYPE_EVENT_ETT_LAST;
            if ((eit || ett) && !sectionBuffers.containsKey(pid)) {
                sectionBuffers.put(pid, new SectionBuffer());
                if (eit) {
                    listener.onEitPidDetected(pid);
                } else {
                    listener.onEttPidDetected(pid);
                }
            }
            pos += 11 + (readUint16(data, pos + 9) & 0x0FFF);
        }
    }

    private void parseVct(byte[] data, int offset, int end, int version) {
        if (version != vctVersion) {
            vctVersion = version;
            vctSections.clear();
            allVctItemsReported = false;
        }
        vctSections.add(data[offset + 6] & 0xFF);
        vctLastSection = data[offset + 7] & 0xFF;
        int channels = data[offset + 9] & 0xFF;
        int pos = offset + 10;
        for (int i = 0; i < channels && pos + 32 <= end; i++) {
            String shortName = new String(data, pos, 14, StandardCharsets.UTF_16BE).replace("\u0000", "");
            int major = ((data[pos + 14] & 0x0F) << 6) | ((data[pos + 15] & 0xFC) >> 2);
            int minor = ((data[pos + 15] & 0x03) << 8) | (data[pos + 16] & 0xFF);
            int programNumber = readUint16(data, pos + 24);
            int sourceId = readUint16(data, pos + 28);
            int descriptorsEnd = Math.min(end, pos + 32 + (readUint16(data, pos + 30) & 0x03FF));
            Descriptors descriptors = new Descriptors(data, pos + 32, descriptorsEnd);
            PsipData.VctItem item = new PsipData.VctItem(shortName, major, minor, programNumber, sourceId);
            vctItems.put(sourceId, item);
            List<PsiData.PmtItem> streams = pmtItems.get(programNumber);
            if (streams != null) {
                listener.onVctItemParsed(item, streams);
            }
            if (descriptors.serviceLocationElements != null) {
                listener.onVctAudioPIDsParsed(major, minor, descriptors.serviceLocationElements);
            }
            pos = descriptorsEnd;
        }
        reportAllVctItemsParsed();
    }

    /**
     * Returns false, leaving the section to be read again when it repeats, if the source's VCT
     * entry is not known yet.
     */
    private boolean parseEit(byte[] data, int offset, int end, int sourceId) {
        PsipData.VctItem vctItem = vctItems.get(sourceId);
        if (vctItem == null) {
            return false;
        }
        List<PsipData.EitItem> items = new ArrayList<>();
        int events = data[offset + 9] & 0xFF;
        int pos = offset + 10;
        for (int i = 0; i < events && pos + 10 <= end; i++) {
            int eventId = readUint16(data, pos) & 0x3FFF;
            long startTime = readUint32(data, pos + 2);
            int lengthInSeconds = ((data[pos + 6] & 0x0F) << 16) | readUint16(data, pos + 7);
            int titleEnd = Math.min(end, pos + 10 + (data[pos + 9] & 0xFF));
            String title = readMultipleString(data, pos + 10, titleEnd);
            if (titleEnd + 2 > end) {
                break;
            }
            int descriptorsEnd = Math.min(end, titleEnd + 2 + (readUint16(data, titleEnd) & 0x0FFF));
            Descriptors descriptors = new Descriptors(data, titleEnd + 2, descriptorsEnd);
            int etmId = (sourceId << 16) | (eventId << 2) | 0x2;
            PsipData.EitItem item = new PsipData.EitItem(eventId,
                    (startTime + GPS_EPOCH_SECONDS - gpsUtcOffset) * 1000L, lengthInSeconds, title,
                    ettTexts.get(etmId), TextUtils.join(",", descriptors.ratings),
                    TextUtils.join(",", new LinkedHashSet<>(descriptors.languages)), descriptors.captionTracks);
            eitItems.put(etmId, item);
            items.add(item);
            pos = descriptorsEnd;
        }
        listener.onEitItemParsed(vctItem, items);
        return true;
    }

    /**
     * Keeps an event's extended text and reports the event again with it, if already known.
     * Channel ETTs are not read.
     */
    private void parseEtt(byte[] data, int offset, int end) {
        int etmId = (int) readUint32(data, offset + 9);
        if ((etmId & 0x3) != 0x2) {
            return;
        }
        String text = readMultipleString(data, offset + 13, end);
        ettTexts.put(etmId, text);
        PsipData.EitItem item = eitItems.get(etmId);
        PsipData.VctItem vctItem = vctItems.get(etmId >>> 16);
        if (item != null && vctItem != null) {
            item = item.copyTo(text);
            eitItems.put(etmId, item);
            listener.onEitItemParsed(vctItem, Collections.singletonList(item));
        }
    }

    private void parseStt(byte[] data, int offset) {
        long systemTime = readUint32(data, offset + 9);
        gpsUtcOffset = data[offset + 13] & 0xFF;
        listener.onSttTimeParsed((systemTime + GPS_EPOCH_SECONDS - gpsUtcOffset) * 1000L);
    }

    private void reportAllVctItemsParsed() {
        if (allVctItemsReported || !patParsed || vctLastSection < 0 || vctSections.size() <= vctLastSection) {
            return;
        }
        for (PsipData.VctItem item : vctItems.values()) {
            if (pmtPids.containsKey(item.getProgramNumber()) && !pmtItems.containsKey(item.getProgramNumber())) {
                return;
            }
        }
        allVctItemsReported = true;
        listener.onAllVctItemsParsed();
    }

    /**
     * Returns the first string of a multiple_string_structure (A/65 6.10). Segments that are
     * Huffman-compressed or use an unknown mode are left out.
     */
    private static String readMultipleString(byte[] data, int pos, int end) {
        StringBuilder text = new StringBuilder();
        if (pos + 5 > end || data[pos] == 0) {
            return "";
        }
        int segments = data[pos + 4] & 0xFF;
        pos += 5;
        for (int i = 0; i < segments && pos + 3 <= end; i++) {
            int compression = data[pos] & 0xFF;
            int mode = data[pos + 1] & 0xFF;
            int count = Math.min(data[pos + 2] & 0xFF, end - pos - 3);
            pos += 3;
            if (compression == 0 && mode == 0x3F) {
                text.append(new String(data, pos, count, StandardCharsets.UTF_16BE));
            } else if (compression == 0 && mode <= 0x33) {
                for (int j = 0; j < count; j++) {
                    text.append((char) ((mode << 8) | (data[pos + j] & 0xFF)));
                }
            }
            pos += count;
        }
        return text.toString();
    }

    private static String readLanguage(byte[] data, int pos) {
        return new String(data, pos, 3, StandardCharsets.ISO_8859_1).replace("\u0000", "");
    }

    private static int readUint16(byte[] data, int pos) {
        return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
    }

    private static long readUint32(byte[] data, int pos) {
        return ((long) readUint16(data, pos) << 16) | readUint16(data, pos + 2);
    }

    /**
     * The MPEG-2 CRC-32; a section followed by its own CRC gives 0.
     */
    private static int crc32(byte[] data, int offset, int size) {
        int crc = 0xFFFFFFFF;
        for (int i = offset; i < offset + size; i++) {
            crc = (crc << 8) ^ CRC_TABLE[((crc >>> 24) ^ data[i]) & 0xFF];
        }
        return crc;
    }

    /**
     * The descriptors of one loop that this parser reads.
     */
    private static final class Descriptors {
        Track.AtscAudioTrack ac3Track;
        final List<String> languages = new ArrayList<>();
        int audioType = -1;
        final List<Track.AtscCaptionTrack> captionTracks = new ArrayList<>();
        final List<String> ratings = new ArrayList<>();
        List<PsipData.ServiceLocationElement> serviceLocationElements;

        Descriptors(byte[] data, int pos, int end) {
            while (pos + 2 <= end) {
                int tag = data[pos] & 0xFF;
                int bodyEnd = pos + 2 + (data[pos + 1] & 0xFF);
                if (bodyEnd > end) {
                    break;
                }
                switch (tag) {
                    case DESCRIPTOR_ISO_639_LANGUAGE:
                        for (int p = pos + 2; p + 4 <= bodyEnd; p += 4) {
                            languages.add(readLanguage(data, p));
                            if (audioType < 0) {
                                audioType = data[p + 3] & 0xFF;
                            }
                        }
                        break;
                    case DESCRIPTOR_AC3_AUDIO:
                        readAc3(data, pos + 2, bodyEnd);
                        break;
                    case DESCRIPTOR_CAPTION_SERVICE:
                        readCaptionServices(data, pos + 2, bodyEnd);
                        break;
                    case DESCRIPTOR_CONTENT_ADVISORY:
                        readContentAdvisory(data, pos + 2, bodyEnd);
                        break;
                    case DESCRIPTOR_SERVICE_LOCATION:
                        readServiceLocation(data, pos + 2, bodyEnd);
                        break;
                    default:
                        break;
                }
                pos = bodyEnd;
            }
        }

        /**
         * AC-3 audio stream descriptor (A/52 Annex A). The fields after the first three bytes are
         * optional and read only as far as the descriptor goes.
         */
        private void readAc3(byte[] data, int pos, int end) {
            if (pos + 3 > end) {
                return;
            }
            Track.AtscAudioTrack track = new Track.AtscAudioTrack();
            int sampleRateCode = (data[pos] >> 5) & 0x07;
            track.sampleRate = sampleRateCode < AC3_SAMPLE_RATES.length ? AC3_SAMPLE_RATES[sampleRateCode] : 0;
            int numChannels = (data[pos + 2] >> 1) & 0x0F;
            track.channelCount = AC3_CHANNEL_COUNTS[numChannels];
            // langcod, langcod2 when num_channels is 1+1, then mainid/priority or asvcflags
            int p = pos + 3 + 1 + (numChannels == 0 ? 1 : 0) + 1;
            if (p < end) {
                p += 1 + ((data[p] >> 1) & 0x7F);
                if (p < end && (data[p] & 0x80) != 0 && p + 4 <= end) {
                    track.language = readLanguage(data, p + 1);
                    languages.add(track.language);
                }
            }
            if (ac3Track == null) {
                ac3Track = track;
            }
        }

        /**
         * Caption service descriptor (A/65 6.9.2): six bytes per service.
         */
        private void readCaptionServices(byte[] data, int pos, int end) {
            if (pos >= end) {
                return;
            }
            int services = data[pos] & 0x1F;
            int p = pos + 1;
            for (int i = 0; i < services && p + 6 <= end; i++, p += 6) {
                Track.AtscCaptionTrack track = new Track.AtscCaptionTrack();
                track.language = readLanguage(data, p);
                track.isCea708Caption = (data[p + 3] & 0x80) != 0;
                if (track.isCea708Caption) {
                    track.serviceNumber = data[p + 3] & 0x3F;
                } else {
                    track.isCea608SecondFrame = (data[p + 3] & 0x01) != 0;
                }
                track.easyReader = (data[p + 4] & 0x80) != 0;
                track.wideAspectRatio = (data[p + 4] & 0x40) != 0;
                captionTracks.add(track);
            }
        }

        /**
         * Content advisory descriptor (A/65 6.9.3): keeps each region's rating description text.
         */
        private void readContentAdvisory(byte[] data, int pos, int end) {
            if (pos >= end) {
                return;
            }
            int regions = data[pos] & 0x3F;
            int p = pos + 1;
            for (int i = 0; i < regions && p + 2 <= end; i++) {
                p += 2 + 2 * (data[p + 1] & 0xFF);
                if (p >= end) {
                    break;
                }
                int textEnd = Math.min(end, p + 1 + (data[p] & 0xFF));
                String text = readMultipleString(data, p + 1, textEnd);
                if (!text.isEmpty()) {
                    ratings.add(text);
                }
                p = textEnd;
            }
        }

        /**
         * Service location descriptor (A/65 6.9.5): six bytes per element after the PCR PID and
         * the element count.
         */
        private void readServiceLocation(byte[] data, int pos, int end) {
            if (pos + 3 > end) {
                return;
            }
            int elements = data[pos + 2] & 0xFF;
            serviceLocationElements = new ArrayList<>();
            int p = pos + 3;
            for (int i = 0; i < elements && p + 6 <= end; i++, p += 6) {
                serviceLocationElements.add(new PsipData.ServiceLocationElement(data[p] & 0xFF,
                        readUint16(data, p + 1) & 0x1FFF, readLanguage(data, p + 3)));
            }
        }
    }

    private static final class SectionBuffer {
        final byte[] data = new byte[MAX_SECTION_SIZE + TS_PACKET_SIZE];
        int length;
        int continuityCounter = -1;

        /**
         * Drops the collected bytes if they would outgrow a section, which only broken data does.
         */
        void append(byte[] source, int offset, int count) {
            if (length + count > data.length) {
                length = 0;
                return;
            }
            System.arraycopy(source, offset, data, length, count);
            length += count;
        }
    }
}
