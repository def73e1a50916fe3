/*
 * Extends the default HTTP source so that opening a stream also reads session headers from the
 * server and reports them to a listener, and reading can report how that session ended. open sets
 * up a static SSL context shared by all instances and delegates to the parent. It then parses the
 * headers of the resulting connection, storing the session id and whether the body is chunked.
 * read uses both values to decide whether to turn read failures into end-of-session callbacks, so
 * open must run before read.
 */
package com.amazon.android.frankexoplayer2.upstream;

import android.util.Log;

import com.amazon.android.frankexoplayer2.https.HttpsAuthenticationParameters;
import com.amazon.android.frankexoplayer2.https.HttpsSSLContextFactory;
import com.amazon.android.frankexoplayer2.util.Predicate;
import com.amazon.android.frankexoplayer2.util.TraceUtil;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class FrankHttpDataSource extends DefaultHttpDataSource {

    private static final String SESSION_ID_FIELD_NAME = "sessionid";
    private static final String MEDIA_LENGTH_FIELD_NAME = "Media-Length";
    private static final String AUDIO_LANGUAGE_FIELD_NAME = "Audio-Language";
    private static final String AUDIO_PID_FIELD_NAME = "Audio-Pid";
    private static final String MEDIA_PREBUFFER_FIELD_NAME = "Prebuffer-Length";
    private static final String TRANSFER_ENCODING_FIELD_NAME = "Transfer-Encoding";
    private static final String CHUNKED_CODING = "chunked";
    private static final String SEEK_POSITION = "Seek-Position";

    private static final String TRACE_SECTION_OPEN_CONNECTION = "OpenConnection";
    private static final String TAG = FrankHttpDataSource.class.getSimpleName();
    /**
     * Shared by all instances. It is built on an open that finds it null, and rebuilt only through
     * resetSslContext.
     */
    private static SSLContext mSslContext = null;
    private static HttpsAuthenticationParameters httpsAuthParas = new HttpsAuthenticationParameters();
    private final SessionListener sessionListener;
    private DataSpec dataSpec;

    /**
     * Set in open when the response declares chunked encoding. It selects the read path that
     * reports session end.
     */
    private boolean mChunkedTransferEncoded;
    /**
     * Stored in open only when a session start is reported. read calls onSessionEnd only when this
     * is non-null.
     */
    private String mSessionID;
    private static final String READ_RESULT_END_OF_INPUT_EXCEPTION = "READ_RESULT_END_OF_INPUT";

    //CHECKSTYLE:OFF

    public interface SessionListener {
        /**
         * open uses this form only when a Seek-Position header parses as a long, and the
         * five-argument form when that header is absent.
         */
        void onSessionStart(String sid, long mediaLength, long prebufferLength, String audioLanguage, String audioPid, long seekPos);

        void onSessionStart(String sid, long mediaLength, long prebufferLength, String audioLanguage, String audioPid);

        void onSessionStart(String sid, long mediaLength, long prebufferLength);

        void onSessionStart(String sid, long mediaLength);

        /**
         * Called from the chunked read path with one of the SOURCE_READ_END constants declared
         * below.
         */
        void onSessionEnd(String sid, String reason);
    }

    //CHECKSTYLE:ON

    public static final String SOURCE_READ_END_BY_CLIENT_SOCKET_CLOSE = "Source_Read_End_By_Client_Socket_Close";
    public static final String SOURCE_READ_END_BY_SERVER_SOCKET_CLOSE = "Source_Read_End_By_Server_Socket_Close";
    public static final String SOURCE_READ_END_BY_EXCEPTION = "Source_Read_End_By_Exception";
    public static final String SOURCE_READ_END_OF_FILE = "Source_Read_End_of_File";

    public FrankHttpDataSource(String userAgent, Predicate<String> contentTypePredicate,
                               TransferListener<? super DefaultHttpDataSource> listener,
                               int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects,
                               HttpDataSource.RequestProperties defaultRequestProperties,
                               SessionListener sessionListener) {
        super(userAgent, contentTypePredicate, listener, connectTimeoutMillis, readTimeoutMillis,
                allowCrossProtocolRedirects, defaultRequestProperties);

        this.sessionListener = sessionListener;
    }

    /**
     * First tries a context built from the configured aliases, key store type and password, then
     * falls back to the factory default if the field is still null. Failures are only logged, so
     * the field can stay null and the next open retries. If a context already exists and the first
     * attempt throws, the old context is kept and no default is built.
     */
    private static void initSSLContext() {
        if (httpsAuthParas != null) {
            String clientCertAlias = httpsAuthParas.getClientCertAlias();
            String serverCertAlias = httpsAuthParas.getServerCertAlias();
            String keyStoreType = httpsAuthParas.getKeyStoreType();
            String keyStorePass = httpsAuthParas.getKeyStorePassword();
            try {
                mSslContext = HttpsSSLContextFactory.getInstance().createContext(
                        clientCertAlias, serverCertAlias, keyStoreType, keyStorePass);
                Log.i(TAG, "initSSLContext: SSL context: " + mSslContext);
            } catch (Exception e) {
                Log.e(TAG, "initSSLContext: can't initiate the SSL context! error: " + e.getMessage());
            }
        }

        if (mSslContext == null) {
            try {
                mSslContext = HttpsSSLContextFactory.getInstance().createDefaultSSLContext();
                Log.i(TAG, "initSSLContext to default SSL context: " + mSslContext);
            } catch (Exception e) {
                Log.e(TAG, "initSSLContext: can't initiate the default SSL context! error: " + e.getMessage());
            }
        }
    }

    /**
     * Rebuilds the shared context for every instance; later opens pass it to the parent through
     * setSslContext.
     */
    public static void resetSslContext() {
        initSSLContext();
    }

    private final static TrustManager[] trustAllCerts = new TrustManager[]{
            new X509TrustManager() {
                public final X509Certificate[] getAcceptedIssuers() {
                    X509Certificate[] myTrustedAnchors = new X509Certificate[0];
                    return myTrustedAnchors;
                }

                public final void checkClientTrusted(X509Certificate[] certs, String authType) {
                }

                public final void checkServerTrusted(X509Certificate[] certs, String authType) {
                }
            }
    };

    private static SSLSocketFactory trustAllHosts(HttpsURLConnection connection) {
        SSLSocketFactory oldFactory = connection.getSSLSocketFactory();
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            connection.setSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return oldFactory;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;

        TraceUtil.beginSection(TRACE_SECTION_OPEN_CONNECTION);

        if (mSslContext == null) {
            initSSLContext();
        }
        // Handed to the parent on every open, so each connection uses the current shared context.
        super.setSslContext(mSslContext);

        long retVal = super.open(dataSpec);
        // connection is the parent's field, filled in by super.open, so headers can only be read
        // after that call returns.
        String sessionId = connection.getHeaderField(SESSION_ID_FIELD_NAME);
        String mediaLengthString = connection.getHeaderField(MEDIA_LENGTH_FIELD_NAME);
        String prebufferLengthString = connection.getHeaderField(MEDIA_PREBUFFER_FIELD_NAME);
        String transferEncoding = connection.getHeaderField(TRANSFER_ENCODING_FIELD_NAME);

        if (transferEncoding != null) {
            // Exact, case-sensitive match: a value such as "Chunked", or a list of several
            // codings, does not set the flag.
            if (transferEncoding.equals(CHUNKED_CODING)) {
                mChunkedTransferEncoded = true;
                Log.i(TAG, "Chunked Transfer is enabled");
            }
        }

        String audioLanguage = connection.getHeaderField(AUDIO_LANGUAGE_FIELD_NAME);
        String audioPid = connection.getHeaderField(AUDIO_PID_FIELD_NAME);
        String seekPosition = connection.getHeaderField(SEEK_POSITION);
        Log.i(TAG, "the language is: " + audioLanguage + " and pid is " + audioPid);
        // Unset until parsed from the headers
        long mediaLength = -9223372036854775807L;
        long preBufferContentLength = -9223372036854775807L;

        // No session is reported without a listener, a session id and a Media-Length header. The
        // prebuffer and seek headers may be absent.
        if (sessionListener != null && sessionId != null && mediaLengthString != null) {
            try {
                mediaLength = Long.parseLong(mediaLengthString);
                // Long.parseLong(null) throws NumberFormatException, so a missing Prebuffer-Length
                // lands in the catch with mediaLength already set: Media-Length 5000 with no
                // prebuffer header yields 5000 and the unset value.
                preBufferContentLength = Long.parseLong(prebufferLengthString);
            } catch (NumberFormatException e) {
                Log.e(TAG, "Incorrect Media-Length number format, assuming live:" + mediaLengthString + ", " + prebufferLengthString);
            } finally {
                // Runs whether or not parsing succeeded, so a session start is still reported,
                // with unset lengths, when a length header is not numeric.
                mSessionID = sessionId;
                if (seekPosition != null) {
                    try {
                        long seekPos = Long.parseLong(seekPosition);
                        sessionListener.onSessionStart(sessionId, mediaLength, preBufferContentLength, audioLanguage, audioPid, seekPos);
                    } catch (NumberFormatException ne) {
                        Log.e(TAG, "Incorrect seek position sent by server:" + seekPosition);
                    }
                } else {
                    sessionListener.onSessionStart(sessionId, mediaLength, preBufferContentLength, audioLanguage, audioPid);
                }
            }
        }

        TraceUtil.endSection();

        return retVal;
    }

    @Override
    public int read(byte[] buffer, int offsetParam, int lengthParam)
            throws HttpDataSourceException {

        int readRetVal;
        String endReason = null;
        // Only chunked responses turn failures into return values. Otherwise exceptions from the
        // parent propagate unchanged and no session end is reported.
        if (mChunkedTransferEncoded) {
            try {
                // HttpDataSourceException is an IOException, so any parent failure is caught below
                // and this path returns a value instead of throwing.
                readRetVal = super.read(buffer, offsetParam, lengthParam);
                if (readRetVal == -1) {
                    //EOF Read returned -1
                    Log.i(TAG, "Stream read: End-of-File");
                    endReason = SOURCE_READ_END_OF_FILE;
                }
            } catch (IOException io) {

                Log.i(TAG, "Stream read has errors: " + io);
                Throwable ioCause = io.getCause();
                // Compares exact classes, so subclasses such as SocketTimeoutException, an
                // InterruptedIOException, fall through to the generic branch.
                if (ioCause != null && ioCause.getClass().equals(EOFException.class)) {
                    //EOF Socket closed by Server
                    endReason = SOURCE_READ_END_BY_SERVER_SOCKET_CLOSE;
                    readRetVal = -1;
                } else if (ioCause != null && ioCause.getClass().equals(InterruptedIOException.class)) {
                    //Socket closed by client
                    endReason = SOURCE_READ_END_BY_CLIENT_SOCKET_CLOSE;
                    // Returns 0 rather than -1, reporting no bytes read instead of end of input.
                    readRetVal = 0;
                } else {

                    endReason = SOURCE_READ_END_BY_EXCEPTION;
                    readRetVal = -1;

                }
            }
            // Sends the reason only when open stored a session id and a listener exists.
            if (endReason != null && !endReason.isEmpty() && sessionListener != null && mSessionID != null) {
                sessionListener.onSessionEnd(mSessionID, endReason);
            }
        } else {
            readRetVal = super.read(buffer, offsetParam, lengthParam);
            if (readRetVal == -1) {
                //EOF Read returned -1
                //Could also be Tuner Seizure.
                Log.i(TAG, "Read result end of input - Either EOF or Tuner seizure");
            }
        }
        return (readRetVal);
    }
}
