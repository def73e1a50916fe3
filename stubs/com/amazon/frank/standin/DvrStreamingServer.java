// Part of the stand-in for the DVR device (a host on the home network, not available here): its
// streaming server, on port 8082 of the device's address and over HTTPS on port 4433, answering the
// paths the player asks it for: /tsb (a channel's live stream), /playback (a recording),
// /thumbnails (a BIF file of a session's range) and /qos (the player's reports).
package com.amazon.frank.standin;

import com.amazon.frank.devicecontrol.rpc.ChannelList;
import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.RecordedProgram;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Each stream request opens a session, named in the response's sessionid header, and is answered
 * at once with the stream's PSI/PSIP packets (see {@link TransportStreamWriter}): a live stream
 * chunked, a recording with its length. Thumbnails and QoS reports name a session; an unknown one
 * is not found. Sessions last until the server stops; the QoS reports are kept.
 */
final class DvrStreamingServer {
    /** The port of the device's streaming server. */
    static final int PORT = 8082;
    /** The port of the device's streaming server over HTTPS. */
    static final int SECURE_PORT = 4433;
    private static final char[] KEY_PASSWORD = "device".toCharArray();
    /** Seconds between the images of a BIF file. */
    private static final int THUMBNAIL_INTERVAL_SECONDS = 5;
    private static final byte[] BIF_MAGIC = {(byte) 0x89, 'B', 'I', 'F', 0x0D, 0x0A, 0x1A, 0x0A};

    /**
     * A streaming session: of a recording (or live, with none) since its start time.
     */
    private static final class Session {
        final String mRecordingId;
        final long mStartTime;

        Session(final String recordingId, final long startTime) {
            mRecordingId = recordingId;
            mStartTime = startTime;
        }
    }

    private final DvrDeviceStandIn mDevice;
    private final Map<String, Session> mSessions = new ConcurrentHashMap<String, Session>();
    private final List<Map<String, String>> mQosReports = new CopyOnWriteArrayList<Map<String, String>>();
    /** The client certificates exchanged with the device, accepted over HTTPS. */
    private final List<X509Certificate> mClientCertificates = new CopyOnWriteArrayList<X509Certificate>();
    private HttpServer mServer;
    private HttpsServer mSecureServer;
    private ExecutorService mExecutor;

    DvrStreamingServer(final DvrDeviceStandIn device) {
        mDevice = device;
    }

    /**
     * Starts answering on {@link #PORT} of the address, and on {@link #SECURE_PORT} over HTTPS
     * with the device's key and certificate to clients presenting an exchanged certificate.
     * Requests are handled on threads of their own, so that stop can wait for the server while
     * holding the device.
     */
    void start(final String address, final PrivateKey key, final String certificate) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(address, PORT), 0);
        mSecureServer = HttpsServer.create(new InetSocketAddress(address, SECURE_PORT), 0);
        final SSLContext sslContext;
        try {
            final KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry("device", key, KEY_PASSWORD, new Certificate[] {parse(certificate)});
            final KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
            keyManagers.init(keyStore, KEY_PASSWORD);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers.getKeyManagers(), new TrustManager[] {new ExchangedClientTrust()}, null);
        } catch (final GeneralSecurityException e) {
            throw new IOException("No TLS for the streams", e);
        }
        mSecureServer.setHttpsConfigurator(new HttpsConfigurator(sslContext) {
            @Override
            public void configure(final HttpsParameters parameters) {
                parameters.setNeedClientAuth(true);
            }
        });
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable, "DvrStreamingServer");
            thread.setDaemon(true);
            return thread;
        });
        for (final HttpServer server : new HttpServer[] {mServer, mSecureServer}) {
            server.createContext("/tsb", this::handleTsb);
            server.createContext("/playback", this::handlePlayback);
            server.createContext("/thumbnails", this::handleThumbnails);
            server.createContext("/qos", this::handleQos);
            server.setExecutor(mExecutor);
            server.start();
        }
    }

    /**
     * Stops answering and forgets the sessions.
     */
    void stop() {
        mServer.stop(0);
        mSecureServer.stop(0);
        mExecutor.shutdownNow();
        mSessions.clear();
    }

    /**
     * Accepts the client certificates (PEM) on HTTPS from now on; ones that can't be read are
     * left out.
     */
    void acceptClientCertificates(final List<String> certificates) {
        for (final String certificate : certificates) {
            try {
                mClientCertificates.add(parse(certificate));
            } catch (final CertificateException | RuntimeException e) {
                // not a certificate
            }
        }
    }

    private static X509Certificate parse(final String pem) throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
    }

    /**
     * Trusts a client that presents one of the exchanged certificates.
     */
    private final class ExchangedClientTrust implements X509TrustManager {
        @Override
        public void checkClientTrusted(final X509Certificate[] chain, final String authType)
                throws CertificateException {
            if (!mClientCertificates.contains(chain[0])) {
                throw new CertificateException("Not an exchanged certificate: " + chain[0].getSubjectX500Principal());
            }
        }

        @Override
        public void checkServerTrusted(final X509Certificate[] chain, final String authType)
                throws CertificateException {
            throw new CertificateException("Not a client");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return mClientCertificates.toArray(new X509Certificate[0]);
        }
    }

    /**
     * @return the query parameters of each QoS report received, in order
     */
    List<Map<String, String>> getQosReports() {
        return new ArrayList<Map<String, String>>(mQosReports);
    }

    /**
     * /tsb?channel=major.minor: the channel's live stream, with its events that have not ended.
     */
    private void handleTsb(final HttpExchange exchange) throws IOException {
        final String number = getQuery(exchange).get("channel");
        final ChannelList channelList = mDevice.getChannelList(null).getChannelList();
        final List<ChannelMetadata> channels = channelList.getChannelMetadata();
        for (int i = 0; i < channels.size(); i++) {
            final ChannelMetadata channel = channels.get(i);
            if ((channel.getMajorNumber() + "." + channel.getMinorNumber()).equals(number)) {
                final long now = System.currentTimeMillis();
                final List<EPGMetadata> events = new ArrayList<EPGMetadata>();
                for (final EPGMetadata program : mDevice.getPrograms(channel.getChannelId())) {
                    if (program.getProgramEndTime() > now) {
                        events.add(program);
                    }
                }
                sendStream(exchange, new Session(null, now), channel, 0, TransportStreamWriter.write(channels,
                        Integer.parseInt(channelList.getVersion()), i, events, now));
                return;
            }
        }
        send(exchange, 404, null);
    }

    /**
     * /playback?name=recordingId: the recording's stream at its start time, with its program as
     * the event. A recording of a channel no longer in the list is not found.
     */
    private void handlePlayback(final HttpExchange exchange) throws IOException {
        final String recordingId = getQuery(exchange).get("name");
        final RecordedProgram recording = mDevice.getRecording(null, recordingId).getRecordedProgram();
        if (recording != null) {
            final ChannelList channelList = mDevice.getChannelList(null).getChannelList();
            final List<ChannelMetadata> channels = channelList.getChannelMetadata();
            for (int i = 0; i < channels.size(); i++) {
                final ChannelMetadata channel = channels.get(i);
                if (channel.getChannelId().equals(recording.getMetadata().getChannelId())) {
                    final List<EPGMetadata> events = new ArrayList<EPGMetadata>();
                    events.add(recording.getEpgMetadata());
                    sendStream(exchange, new Session(recordingId, System.currentTimeMillis()), channel,
                            getRecordedMillis(recording), TransportStreamWriter.write(channels,
                                    Integer.parseInt(channelList.getVersion()), i, events, recording.getStartTime()));
                    return;
                }
            }
        }
        send(exchange, 404, null);
    }

    /**
     * /thumbnails?sessionid=&begin=&end=: a BIF file with an image every
     * {@value #THUMBNAIL_INTERVAL_SECONDS} seconds from begin to end (seconds into the session),
     * as far as the session has been recorded.
     */
    private void handleThumbnails(final HttpExchange exchange) throws IOException {
        final Map<String, String> query = getQuery(exchange);
        final Session session = mSessions.get(String.valueOf(query.get("sessionid")));
        RecordedProgram recording = null;
        if (session != null && session.mRecordingId != null) {
            recording = mDevice.getRecording(null, session.mRecordingId).getRecordedProgram();
        }
        if (session == null || (session.mRecordingId != null && recording == null)) {
            send(exchange, 404, null);
            return;
        }
        final long recordedSeconds = (recording == null ? System.currentTimeMillis() - session.mStartTime
                : getRecordedMillis(recording)) / 1000;
        final long end = Math.min(Long.parseLong(query.get("end")), recordedSeconds);
        final List<byte[]> images = new ArrayList<byte[]>();
        final List<Long> seconds = new ArrayList<Long>();
        for (long second = Long.parseLong(query.get("begin")); second <= end; second += THUMBNAIL_INTERVAL_SECONDS) {
            seconds.add(second);
            // Each image is one colour worked out from the second alone (the hue at 300 seconds is
            // half way round), where a real DVR's thumbnails would be frames of the video.
            images.add(placeholder(second));
        }
        final ByteBuffer index = ByteBuffer.allocate(64 + 8 * (images.size() + 1)).order(ByteOrder.LITTLE_ENDIAN);
        index.put(BIF_MAGIC).putInt(0).putInt(images.size()).putInt(1);
        index.position(64);
        int offset = index.capacity();
        for (int i = 0; i < images.size(); i++) {
            index.putInt((int) (seconds.get(i) * 1000)).putInt(offset);
            offset += images.get(i).length;
        }
        index.putInt(-1).putInt(offset);
        final ByteArrayOutputStream bif = new ByteArrayOutputStream();
        bif.writeBytes(index.array());
        for (final byte[] image : images) {
            bif.writeBytes(image);
        }
        send(exchange, 200, bif.toByteArray());
    }

    /**
     * /qos?sessionid=&...: keeps the report's parameters.
     */
    private void handleQos(final HttpExchange exchange) throws IOException {
        final Map<String, String> query = getQuery(exchange);
        if (!mSessions.containsKey(String.valueOf(query.get("sessionid")))) {
            send(exchange, 404, null);
            return;
        }
        mQosReports.add(query);
        send(exchange, 200, null);
    }

    /**
     * Opens the session and sends the stream with the headers the player reads: a live stream
     * (no recording) chunked, a recording with its length.
     */
    private void sendStream(final HttpExchange exchange, final Session session, final ChannelMetadata channel,
            final long mediaLengthMillis, final byte[] stream) throws IOException {
        final String sessionId = UUID.randomUUID().toString();
        mSessions.put(sessionId, session);
        exchange.getResponseHeaders().set("Content-Type", "video/mp2t");
        exchange.getResponseHeaders().set("sessionid", sessionId);
        exchange.getResponseHeaders().set("Media-Length", String.valueOf(mediaLengthMillis));
        exchange.getResponseHeaders().set("Prebuffer-Length", "0");
        exchange.getResponseHeaders().set("Audio-Language", TransportStreamWriter.getAudioLanguages(channel).get(0));
        exchange.getResponseHeaders().set("Audio-Pid", String.valueOf(TransportStreamWriter.FIRST_AUDIO_PID));
        // A length of 0 makes the live response chunked, but the body holds only the PSI/PSIP
        // packets and is closed right after them, so the live stream ends at once, where a real
        // DVR would keep sending audio and video.
        exchange.sendResponseHeaders(200, session.mRecordingId == null ? 0 : stream.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(stream);
        }
    }

    /**
     * A 16x9 PNG of one colour, whose hue goes round once every ten minutes of the session.
     */
    private static byte[] placeholder(final long second) throws IOException {
        final BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        final int rgb = Color.HSBtoRGB((second % 600) / 600f, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * @return how long the recording is so far
     */
    private static long getRecordedMillis(final RecordedProgram recording) {
        return Math.min(recording.getEndTime(), System.currentTimeMillis()) - recording.getStartTime();
    }

    private static Map<String, String> getQuery(final HttpExchange exchange) {
        final Map<String, String> query = new HashMap<String, String>();
        final String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (final String pair : rawQuery.split("&")) {
                final String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(final HttpExchange exchange, final int status, final byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
