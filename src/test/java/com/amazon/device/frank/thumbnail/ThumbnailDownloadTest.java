package com.amazon.device.frank.thumbnail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Thumbnails come from a server on this machine at the device's thumbnail port, 8082.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailDownloadTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    /** Ranges (begin second) answered with a body too large for BifFileReader. */
    private final List<Long> oversizedRanges = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8082), 0);
        server.createContext("/thumbnails", exchange -> {
            Map<String, String> query = new HashMap<>();
            // The query is split into name=value pairs; only begin chooses the body, and the raw
            // query is kept for the assertions.
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] parts = pair.split("=");
                query.put(parts[0], parts[1]);
            }
            requests.add(exchange.getRequestURI().getQuery());
            long begin = Long.parseLong(query.get("begin"));
            // 10 * 1024 * 1024 + 1 is 10485761 bytes, one byte past ten mebibytes; the body is all
            // zeros since only its size matters.
            byte[] body = oversizedRanges.contains(begin) ? new byte[10 * 1024 * 1024 + 1] : bif(begin);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void rangeIsDownloadedAndReadBack() throws Exception {
        // With these arguments the forward downloader asks for two ten-second ranges, begin 0 and
        // begin 10, as the request assertion expects.
        ThumbnailDownloadScheduler scheduler = new ThumbnailDownloadScheduler("s1", "127.0.0.1", false,
                0, 20000, RuntimeEnvironment.getApplication(), 0, false);
        List<Long> finished = new ArrayList<>();
        scheduler.callbacks.add(finished::add);

        runForward(scheduler);

        assertEquals(Arrays.asList("sessionid=s1&begin=0&end=9", "sessionid=s1&begin=10&end=19"), requests);
        assertEquals(Arrays.asList(0L), finished);
        // Second 10 falls in the second range, stored as 001.bif in the session's directory.
        String file = scheduler.tracker.getThumbnail(10);
        assertEquals(scheduler.thumbnailDir + "s1/001.bif", file);
        BifFileReader reader = new BifFileReader();
        assertTrue(reader.load(file));
        // 15000 ms is the second image of that file, because the BIF for begin 10 holds images at
        // 10000 and 15000 ms.
        int index = reader.findImageIndex(15000);
        assertEquals(1, index);
        // An image runs from its offset to the next index entry's offset; for index 1 that is the
        // end offset written after the terminator.
        assertArrayEquals(image(15), Arrays.copyOfRange(reader.data, reader.getOffset(index), reader.getOffset(index + 1)));
    }

    @Test
    public void fileTooLargeToLoadIsSkipped() throws Exception {
        // Range 0 gets the oversized body, while range 10 still gets a valid BIF.
        oversizedRanges.add(0L);
        ThumbnailDownloadScheduler scheduler = new ThumbnailDownloadScheduler("s2", "127.0.0.1", false,
                0, 20000, RuntimeEnvironment.getApplication(), 0, false);

        runForward(scheduler);

        // Both ranges are requested even though the first file cannot be loaded.
        assertEquals(2, requests.size());
        assertNull(scheduler.tracker.getThumbnail(0));
        assertEquals(scheduler.thumbnailDir + "s2/001.bif", scheduler.tracker.getThumbnail(10));
    }

    private static void runForward(ThumbnailDownloadScheduler scheduler) throws InterruptedException {
        scheduler.forwardThread = new Thread(scheduler.forwardDownloader);
        scheduler.forwardThread.start();
        scheduler.forwardThread.join(10000);
        // Read before stopDownloads, so a hung downloader fails the test instead of being stopped
        // unnoticed; stopDownloads still runs so no download thread outlives the test.
        boolean running = scheduler.forwardThread.isAlive();
        scheduler.stopDownloads();
        assertFalse("forward download still running", running);
    }

    /**
     * A BIF file with images at begin and begin + 5 seconds (in ms): the 64-byte header, the index
     * (timestamp, offset) closed by 0xFFFFFFFF and the end offset, then the images.
     */
    private static byte[] bif(long begin) {
        byte[][] images = {image(begin), image(begin + 5)};
        // The index holds one 8-byte entry per image plus the terminator, so for two images the
        // header is 64 + 24 = 88 bytes and the first image starts at offset 88.
        ByteBuffer header = ByteBuffer.allocate(64 + 8 * (images.length + 1)).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[] {(byte) 0x89, 'B', 'I', 'F', 0x0D, 0x0A, 0x1A, 0x0A});
        header.putInt(0).putInt(images.length).putInt(1);
        header.position(64);
        int offset = header.capacity();
        for (int i = 0; i < images.length; i++) {
            // Timestamps are seconds times 1000; for begin 10 the entries are (10000, 88) and
            // (15000, 98), since image(10) is 10 bytes long.
            header.putInt((int) (begin + 5 * i) * 1000).putInt(offset);
            offset += images[i].length;
        }
        // -1 writes 0xFFFFFFFF; for begin 10 the end offset that follows it is 108.
        header.putInt(-1).putInt(offset);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        for (byte[] image : images) {
            out.writeBytes(image);
        }
        return out.toByteArray();
    }

    private static byte[] image(long second) {
        // Each second gives distinct ASCII bytes, so a wrong offset shows up as a mismatched
        // array.
        return ("jpeg at " + second).getBytes(StandardCharsets.US_ASCII);
    }
}
