/*
 * Builds an ATSC PSIP transport stream by hand and feeds it through PsipReader into
 * PsipEventHandler. The stream holds an MGT, a one-channel VCT and an EIT with one current event.
 * The test then checks that FrankPlayer's PsipListener gets the event's rating, the channel's
 * audio languages and the event itself. The reader reports to the handler's psipListener, the
 * handler posts to its Handler, and idling the main looper runs those messages before the
 * assertions. Helpers build table bodies, wrap them in long-form sections with a CRC, and cut the
 * sections into 188-byte packets with a per-PID continuity counter.
 */
package com.amazon.device.frank.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.amazon.android.frankexoplayer2.extractor.ts.psip.PsipReader;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData.EitItem;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PsipEventHandlerTest {
    /**
     * The PID the MGT announces for the EIT; the EIT packets are written on it.
     */
    private static final int EIT_PID = 0x1D00;
    /**
     * Seconds between the Unix and GPS epochs, used to turn wall-clock seconds into the GPS
     * seconds an EIT carries and back.
     */
    private static final long GPS_EPOCH_SECONDS = 315964800L;

    private final List<String> ratings = new ArrayList<>();
    private final List<String> languages = new ArrayList<>();
    private final List<EitItem> events = new ArrayList<>();
    /**
     * One 4-bit continuity counter per possible 13-bit PID, kept across packets calls so each
     * PID's packets count on in sequence.
     */
    private final int[] continuityCounters = new int[0x2000];

    @Test
    public void currentEventOfTheTunedChannelReachesThePlayer() {
        FrankPlayer player = new FrankPlayer(RuntimeEnvironment.getApplication(), null, null);
        player.addListener(new FrankPlayer.PsipListener() {
            @Override
            public void onContentRatingChanged(String contentRating) {
                ratings.add(contentRating);
            }

            @Override
            public void onAudioLanguagesChanged(String audioLanguages) {
                languages.add(audioLanguages);
            }

            @Override
            public void onCurrentEventChanged(EitItem event) {
                events.add(event);
            }
        });
        PsipEventHandler psip = new PsipEventHandler(RuntimeEnvironment.getApplication(), player);
        // The handler is bound to the main looper with psip as its callback, so posted messages
        // run only when the test idles that looper.
        psip.handler = new Handler(Looper.getMainLooper(), psip);
        // Channel 7.1 is the one vct(7, 1, 3) describes, so its data is the data reported.
        psip.majorChannel = 7;
        psip.minorChannel = 1;
        PsipReader reader = new PsipReader(psip.psipListener);

        // The event starts 600 seconds before now and lasts 3600, so it is running when the test
        // checks; for now = N Unix seconds, startGps is N - 600 - 315964800.
        long startGps = System.currentTimeMillis() / 1000 - 600 - GPS_EPOCH_SECONDS;
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        packets(ts, 0x1FFB, section(0xC7, 0, mgt()));
        packets(ts, 0x1FFB, section(0xC8, 1, vct(7, 1, 3)));
        packets(ts, EIT_PID, section(0xCB, 3, eit(1, startGps, 3600)));
        byte[] stream = ts.toByteArray();
        // uneven pieces, so packets and the EIT section (two packets long) arrive split
        for (int pos = 0; pos < stream.length; pos += 100) {
            reader.feedTSStream(stream, pos, Math.min(100, stream.length - pos));
        }
        // Runs every message the handler posted while the stream was fed.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("TV-PG"), ratings);
        // the channel's PID languages, with the event's "eng" already among them
        assertEquals(Arrays.asList("eng,spa"), languages);
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).getEventId());
        // Converting back adds the epoch offset and scales to milliseconds, so the expected start
        // is (startGps + 315964800) * 1000.
        assertEquals((startGps + GPS_EPOCH_SECONDS) * 1000, events.get(0).getStartTimeUtcMillis());
        assertEquals((startGps + GPS_EPOCH_SECONDS + 3600) * 1000, events.get(0).getEndTimeUtcMillis());
    }

    /** MGT (A/65 6.2) announcing EIT-0 on EIT_PID. */
    private static byte[] mgt() {
        return bytes(0, 0, 1, 0x01, 0x00, 0xE0 | (EIT_PID >> 8), EIT_PID & 0xFF, 0xE0, 0, 0, 0, 0, 0xF0, 0, 0xF0, 0);
    }

    /** TVCT (A/65 6.3.1) with one channel and its service location descriptor. */
    private static byte[] vct(int major, int minor, int sourceId) {
        // Fields are written in order; the channel name is UTF-16BE, zero-padded to 14 bytes, so
        // KTEST's 10 bytes get 4 bytes of padding.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 0, 1);
        out.writeBytes(Arrays.copyOf("KTEST".getBytes(StandardCharsets.UTF_16BE), 14));
        // Major is split over 4 + 6 bits and minor over 2 + 8 bits by shifting, so each must stay
        // below 1024.
        write(out, 0xF0 | (major >> 6), ((major & 0x3F) << 2) | (minor >> 8), minor & 0xFF, 0x04, 0, 0, 0, 0,
                0, 1, 0, 3, 0x0D, 0xC2, sourceId >> 8, sourceId & 0xFF);
        byte[] serviceLocation = bytes(0xA1, 21, 0xE0, 0x31, 3,
                0x02, 0xE0, 0x31, 0, 0, 0,
                0x81, 0xE0, 0x34, 'e', 'n', 'g',
                0x81, 0xE0, 0x35, 's', 'p', 'a');
        // The descriptor loop length is taken from the built array, so changes to serviceLocation
        // keep it right.
        write(out, 0xFC, serviceLocation.length);
        out.writeBytes(serviceLocation);
        write(out, 0xFC, 0);
        return out.toByteArray();
    }

    /** EIT (A/65 6.5) with one event carrying an AC-3 and a content advisory descriptor. */
    private static byte[] eit(int eventId, long startGps, int lengthSeconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The start time goes out as four big-endian bytes of GPS seconds, and the length as three
        // bytes under fixed high bits.
        write(out, 0, 1, 0xC0 | (eventId >> 8), eventId & 0xFF,
                (int) (startGps >> 24) & 0xFF, (int) (startGps >> 16) & 0xFF, (int) (startGps >> 8) & 0xFF, (int) startGps & 0xFF,
                0xC0 | (lengthSeconds >> 16), (lengthSeconds >> 8) & 0xFF, lengthSeconds & 0xFF);
        // The title only has to push the section past one packet's 184 payload bytes; its length
        // goes out in one byte, so it must stay under 256 bytes.
        byte[] title = multipleString("A morning show with a title long enough to need a second packet, "
                + "which makes the section cross the boundary of one transport packet of 188 bytes");
        write(out, title.length);
        out.writeBytes(title);
        byte[] rating = multipleString("TV-PG");
        byte[] ac3 = bytes(0x81, 10, 0x08, 0x00, 0x0F, 0xFF, 0x00, 0x01, 0xBF, 'e', 'n', 'g');
        // This length counts the rating string that is written after the descriptor header, so
        // rating is also counted in the descriptor loop length.
        byte[] advisory = bytes(0x87, 6 + rating.length, 0xC1, 0x01, 1, 0x00, 0xF4, rating.length);
        write(out, 0xF0, ac3.length + advisory.length + rating.length);
        out.writeBytes(ac3);
        out.writeBytes(advisory);
        out.writeBytes(rating);
        return out.toByteArray();
    }

    /** multiple_string_structure (A/65 6.10) with one uncompressed Latin-1 segment. */
    private static byte[] multipleString(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The segment length is one byte, so text longer than 255 characters would be cut short by
        // the cast in bytes.
        write(out, 1, 'e', 'n', 'g', 1, 0, 0, text.length());
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    /** A long-form section, version 0, section 0 of 0, followed by its MPEG-2 CRC-32. */
    private static byte[] section(int tableId, int tableIdExtension, byte[] body) {
        // section_length counts the five header bytes after it, the body and the four CRC bytes; a
        // 100-byte body gives 109.
        int length = 5 + body.length + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, tableId, 0xF0 | (length >> 8), length & 0xFF, tableIdExtension >> 8, tableIdExtension & 0xFF, 0xC1, 0, 0);
        out.writeBytes(body);
        byte[] data = out.toByteArray();
        // CRC-32 bit by bit, most significant bit first: start from all ones, shift each byte in
        // at the top, and xor the polynomial whenever the top bit (crc < 0) shifts out; there is
        // no final inversion.
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        // Appended big-endian after all the bytes it covers, header included.
        write(out, crc >>> 24, (crc >> 16) & 0xFF, (crc >> 8) & 0xFF, crc & 0xFF);
        return out.toByteArray();
    }

    /** Splits a section into 188-byte packets of the PID, padded with 0xFF. */
    private void packets(ByteArrayOutputStream out, int pid, byte[] section) {
        // The zero byte left at the front of the payload is the pointer field, because every
        // section here starts at the beginning of a payload.
        byte[] payload = new byte[section.length + 1];
        System.arraycopy(section, 0, payload, 1, section.length);
        for (int pos = 0; pos < payload.length; pos += 184) {
            // Sync byte, start flag on the first packet only, the 13-bit PID, then payload-only
            // with the PID's current counter. A 200-byte section becomes a 201-byte payload: 184
            // bytes in the first packet, and 17 bytes plus 167 of fill in the second.
            write(out, 0x47, (pos == 0 ? 0x40 : 0) | (pid >> 8), pid & 0xFF, 0x10 | continuityCounters[pid]);
            continuityCounters[pid] = (continuityCounters[pid] + 1) & 0x0F;
            byte[] chunk = new byte[184];
            Arrays.fill(chunk, (byte) 0xFF);
            System.arraycopy(payload, pos, chunk, 0, Math.min(184, payload.length - pos));
            out.writeBytes(chunk);
        }
    }

    /**
     * Keeps the low 8 bits of each int, so callers can pass values such as 0xE0 or shifted fields
     * without casts.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static void write(ByteArrayOutputStream out, int... values) {
        out.writeBytes(bytes(values));
    }
}
