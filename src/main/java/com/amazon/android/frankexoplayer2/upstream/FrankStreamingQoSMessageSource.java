/*
 * Sends streaming quality-of-service reports as HTTP or HTTPS GET requests to the host of the
 * stream URI, on a handler thread owned by each instance. The public on* callbacks package their
 * values into message objects and post them to mHandler; handleMessage turns each message into a
 * query URL and calls makeHttpConnection, which performs the request and adjusts the shared port
 * and SSL state when requests fail. A connection-stats report reschedules itself every ten seconds
 * once the first one is posted. Scheme and port come from the source URI, or else from a type
 * stored in default shared preferences, while the SSL context, weak-signal flags and latest
 * instance are static and shared. onRelease stops the thread, after which the posting methods do
 * nothing.
 */
package com.amazon.android.frankexoplayer2.upstream;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amazon.android.frankexoplayer2.https.HttpsAuthenticationParameters;
import com.amazon.android.frankexoplayer2.https.HttpsSSLContextFactory;
import com.amazon.android.frankexoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class FrankStreamingQoSMessageSource implements Handler.Callback {
    private static final String TAG = "FRANK_STREAMING_QOS";
    private static final boolean DEBUG = false;

    /**
     * Message codes handled by handleMessage; each public callback posts one of these so that all
     * network I/O runs on mHandlerThread rather than on the caller's thread.
     */
    private static final int MSG_ON_QOS_REPORT_CONNECTION_STATS = 100;
    private static final int MSG_ON_QOS_REPORT_BUFFER_LEVEL = 101;
    private static final int MSG_ON_REBUFFERING_START = 102;
    private static final int MSG_ON_REBUFFERING_END = 103;
    private static final int MSG_ON_SESSION_STATE_CHANGE = 104;

    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";

    /**
     * When the URI has no qosPort parameter the persistent port is tried first, and
     * makeHttpConnection may later switch to the matching default port.
     */
    private static final String DEFAULT_HTTP_PORT = "8082";   //Default for non-perstent update
    private static final String PERSISTENT_HTTP_PORT = "8083";
    private static final String DEFAULT_HTTPS_PORT = "4433";  //Default for non-perstent update
    private static final String PERSISTENT_HTTPS_PORT = "4434";
    /**
     * Preference key whose value is a decimal string index into QoSConnectionControlType; it is
     * read only when the URI scheme is missing or is neither http nor https.
     */
    private static final String STR_QOS_CONN_TYPE = "SELECTED-QOS-CONNECTION-TYPE";
    private static final String STR_QOS_PORT = "qosPort";
    private static final String SMARTCONN_STATUS = "smartconn_status";

    /**
     * Compared with mQoSReportCount modulo this value; at one report per
     * FRANK_QOS_REPORT_INTERVAL_MS, 30 reports × 10000 ms gives one summary line every 300
     * seconds.
     */
    private static final long FRANK_QOS_REPORT_LOG_INTERVAL = 30;  //30: 5mins
    /**
     * Target spacing between the starts of periodic reports; scheduleNextReport subtracts the time
     * already spent in the request.
     */
    private static final long FRANK_QOS_REPORT_INTERVAL_MS = 10000;

    private static final int DEFAULT_HTTP_CONNECTION_TIMEOUT_MS = 8000;
    private static final int DEFAULT_HTTP_READ_TIMEOUT_MS = 3000;

    /**
     * Intent extras read by SessionInfoReceiver; an absent extra reads as false.
     */
    private static final String NETWORK_DISCONNECT_BOOL_EXTRA_NAME = "isNetworkDisconnected";
    private static final String WEAK_SIGNAL_BOOL_EXTRA_NAME = "isWeakSignal";

    // Frank Preview mode: 1 enabled; 0 disabled.
    private static int previewEnabled = 0;
    /**
     * Static, so these are shared by every instance: SessionInfoReceiver writes them, and
     * onRebufferingStart and the handler thread read them.
     */
    private static boolean isWeakSignal = false;
    private static boolean isNetworkDisconnected = false;
    /**
     * In the shown code this is only ever 0 or 1: onRebufferingStart sets 1, and a rebuffering end
     * or a weak signal resets it to 0.
     */
    private long mRebufferCount;
    /**
     * Measured on elapsedRealtime so that wall-clock changes cannot skew the rebuffering duration.
     */
    private long mRebufferingStartTime;
    private long mRebufferDuration;
    /**
     * Counts both periodic and rebuffering-end reports, so rebuffering reports also advance the
     * summary log cadence.
     */
    private long mQoSReportCount;
    /**
     * Wall-clock base; every metricsTS value sent is milliseconds since this moment.
     */
    private long mSessionStartTime;
    private Context mContext;
    private ContentResolver mContentResolver;
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Host, scheme and port from which every report URL is built; mQoSPort can change after
     * request failures.
     */
    private String mDstIPStr;
    private String mUrlScheme;
    private String mQoSPort;
    private boolean mIsRebufferingNow;
    /**
     * True only when the port was defaulted to a persistent one; cleared once the fallback switch
     * happens, so the switch occurs at most once per instance.
     */
    private boolean mUsePersistPort = false;
    private boolean mFirstConnFailureSeen = false;
    /**
     * Set after a failure and consumed by the next HTTPS request, which rebuilds the shared SSL
     * context before connecting.
     */
    private boolean mResetSslContext = false;
    private boolean mUseConfiguredConnType = false;
    private boolean mLoggedFirstSuccessfulQoSConnection = false;
    /**
     * Rewritten on every makeHttpConnection call; the finally block reads it to log the first
     * successful connection.
     */
    private boolean mConnectionFailure;
    /**
     * Defaults to HTTPS; initQosConnectionType may replace the index with a stored value.
     */
    private int mQoSConnControlTypeIndex = QoSConnectionControlType.HTTPS_QoS.ordinal();
    private QoSConnectionControlType mQoSConnControlType = QoSConnectionControlType.values()[mQoSConnControlTypeIndex];
    /**
     * Most recently constructed instance; the static receiver and reportPreviewMode reach only
     * this one, even if older instances are still running.
     */
    private static FrankStreamingQoSMessageSource frankStreamingQoSMessageSource;

    /**
     * Overwrites both static flags on every broadcast, then wakes the latest instance's handler;
     * nothing is posted before its handler exists or after onRelease has cleared it.
     */
    public static class SessionInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isWeakSignal = intent.getBooleanExtra(WEAK_SIGNAL_BOOL_EXTRA_NAME, false);
            isNetworkDisconnected = intent.getBooleanExtra(NETWORK_DISCONNECT_BOOL_EXTRA_NAME, false);
            if (frankStreamingQoSMessageSource != null && frankStreamingQoSMessageSource.mHandler != null) {
                frankStreamingQoSMessageSource.mHandler.obtainMessage(MSG_ON_SESSION_STATE_CHANGE).sendToTarget();
            }
        }
    }

    /**
     * Ordinals are what the preference stores, so reordering constants changes the meaning of
     * saved values; LAST only marks the bound.
     */
    private enum QoSConnectionControlType {
        HTTPS_QoS,
        HTTP_QoS,
        NO_QoS,
        LAST
    }

    // the maintained login info for client authentication with Https
    private static HttpsAuthenticationParameters httpsAuthParas = new HttpsAuthenticationParameters();

    /**
     * Shared by all instances and created lazily by initSSLContext; it is rebuilt when a failure
     * sets mResetSslContext.
     */
    private static SSLContext mSslContext = null;

    private static SSLSocketFactory mSslSocketFactory = null;

    /**
     * Reads the stored type index and keeps the current index when the stored value is not below
     * LAST.ordinal(); for example "2" selects NO_QoS, while "5" leaves HTTPS_QoS.
     */
    private void initQosConnectionType() {
        if (mContext != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            if (sharedPrefs != null) {
                String type = sharedPrefs.getString(STR_QOS_CONN_TYPE, null);
                if (type != null) {
                    int connTypeIndex = Integer.parseInt(type);
                    Log.i(TAG, "QoS_Conn_Type selection is " + connTypeIndex);
                    mQoSConnControlTypeIndex = (connTypeIndex < QoSConnectionControlType.LAST.ordinal()) ?
                            connTypeIndex : mQoSConnControlTypeIndex;
                }
            }
        }
        mQoSConnControlType = QoSConnectionControlType.values()[mQoSConnControlTypeIndex];
        Log.i(TAG, "mQoSConnControlType is " + mQoSConnControlType);
    }

    private static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public final boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * Registers itself as the static instance first, so even an instance with a null URI or
     * disabled QoS replaces the previous one. The handler is created only when the URI is non-null
     * and QoS is not disabled; otherwise mHandler stays null and the posting methods return early.
     */
    public FrankStreamingQoSMessageSource(Context context, Uri srcUri) {
        frankStreamingQoSMessageSource = this;
        mContext = context;
        mContentResolver = mContext.getContentResolver();
        Log.i(TAG, "Get the content resolver: " + mContentResolver +
                " , from context " + mContext);

        if (srcUri != null) {
            // Start the periodical frank qos report thread
            mDstIPStr = Util.getIPFromUriString(srcUri);
            mUrlScheme = srcUri.getScheme();

            // An explicit qosPort parameter is used as given; mUsePersistPort then stays false, so
            // failures never switch its port.
            mQoSPort = srcUri.getQueryParameter(STR_QOS_PORT);

            Log.i(TAG, "The dynamic QoS port is: " + mQoSPort);

            // A recognized URI scheme wins over the stored preference, and the comparison is
            // exact, so for example "HTTP" counts as unsupported.
            if (mUrlScheme != null) {
                mUseConfiguredConnType = false;

                if (mUrlScheme.equals(SCHEME_HTTP)) {
                    if (mQoSPort == null) {
                        mQoSPort =  PERSISTENT_HTTP_PORT;
                        mUsePersistPort = true;
                    }

                    Log.i(TAG, "QoS connection protocol is HTTP");
                } else if (mUrlScheme.equals(SCHEME_HTTPS)) {
                    if (mQoSPort == null) {
                        mQoSPort =  PERSISTENT_HTTPS_PORT;
                        mUsePersistPort = true;
                    }
                    // The context is static, so only the first HTTPS instance in the process
                    // builds it here.
                    if (mSslContext == null) {
                        initSSLContext();
                    }
                    Log.i(TAG, "QoS connection protocol is HTTPS");
                } else {
                    Log.e(TAG, "Unsupported Url scheme: " + mUrlScheme);
                    mUseConfiguredConnType = true;
                }
            } else {
                mUseConfiguredConnType = true;
            }

            if (mUseConfiguredConnType) {
                initQosConnectionType();

                // Returning before the handler is created leaves this instance inert: every
                // posting method sees a null mHandler.
                if (mQoSConnControlType == QoSConnectionControlType.NO_QoS) {
                    Log.i(TAG, "Frank QoS is disabled");
                    return;
                } else if (mQoSConnControlType == QoSConnectionControlType.HTTPS_QoS) {
                    mUrlScheme = SCHEME_HTTPS;
                    if (mQoSPort == null) {
                        mQoSPort = PERSISTENT_HTTPS_PORT;
                        mUsePersistPort = true;
                    }

                    if (mSslContext == null) {
                        initSSLContext();
                    }
                } else {
                    mUrlScheme = SCHEME_HTTP;
                    if (mQoSPort == null) {
                        mQoSPort = PERSISTENT_HTTP_PORT;
                        mUsePersistPort = true;
                    }
                }
            }

            // The thread serves this instance until onRelease; the session start time taken after
            // it is the base for all metricsTS values.
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), this);
            mSessionStartTime = System.currentTimeMillis();
        } else {
            Log.e(TAG, "Invalid streaming Uri");
        }
    }

    /**
     * Tries a context built from the stored aliases, then the default context. Because the field
     * is assigned only on success, an exception during a reset leaves the previous context in
     * place; if no context exists at all it returns before touching the socket factory.
     */
    private void initSSLContext() {
        if (httpsAuthParas != null) {
            String clientCertAlias = httpsAuthParas.getClientCertAlias();
            String serverCertAlias = httpsAuthParas.getServerCertAlias();
            String keyStoreType = httpsAuthParas.getKeyStoreType();
            String certPassword = httpsAuthParas.getKeyStorePassword();

            try {
                mSslContext = HttpsSSLContextFactory.getInstance().createContext(
                        clientCertAlias, serverCertAlias, keyStoreType, certPassword);
                Log.i(TAG, "initSSLContext: SSL context: " + mSslContext);
            } catch (Exception e) {
                Log.e(TAG, "initSSLContext: can't initiate the SSL context! error: "
                        + e.getMessage());
            }
        }

        if (mSslContext == null) {
            try {
                mSslContext = HttpsSSLContextFactory.getInstance().createDefaultSSLContext();
                Log.i(TAG, "initSSLContext to default SSL context: " + mSslContext);
            } catch (Exception e) {
                Log.e(TAG, "initSSLContext: can't initiate the default SSL context! error: "
                        + e.getMessage());
                return;
            }
        }

        // Refreshed from whichever context is now current, so a reset also replaces the factory
        // used by later requests.
        mSslSocketFactory = mSslContext.getSocketFactory();
        if (mSslSocketFactory == null) {
            Log.e(TAG, "initSSLContext: can't get the default SSL socket factory");
        }
    }

    /**
     * Performs one GET with fixed timeouts and reads any success body until it ends. On
     * IOException it records the failure and chooses a recovery step for later calls, either
     * resetting the SSL context or moving to the default port. It always closes the stream and
     * disconnects.
     */
    private void makeHttpConnection(final String qosUrl) {
        InputStream inputStream = null;
        BufferedReader reader = null;
        long startTime = 0;
        int contentLength = -1;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(qosUrl).openConnection();

            // The SSL reset requested by an earlier failure is applied here, on the handler
            // thread, just before the next HTTPS request.
            if (conn instanceof HttpsURLConnection) {
                if (mResetSslContext) {
                    Log.i(TAG, "Reset the SSL context");
                    initSSLContext();
                    mResetSslContext = false;
                }

                // With no context available, the connection keeps whatever SSL defaults the
                // platform gives it.
                if (mSslContext != null) {
                    final HttpsURLConnection conns = (HttpsURLConnection) conn;

                    if (mSslSocketFactory == null) {
                        mSslSocketFactory = mSslContext.getSocketFactory();
                    }
                    conns.setSSLSocketFactory(mSslSocketFactory);
                    conns.setHostnameVerifier(DO_NOT_VERIFY);
                }
            }

            // Cleared before the request so that the finally block reflects only this call's
            // outcome.
            mConnectionFailure = false;
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            conn.setReadTimeout(DEFAULT_HTTP_READ_TIMEOUT_MS);
            conn.setConnectTimeout(DEFAULT_HTTP_CONNECTION_TIMEOUT_MS);
            startTime = SystemClock.elapsedRealtime();
            // This sends the request; HttpURLConnection throws IOException here for error status
            // codes, so such responses take the failure path.
            inputStream = conn.getInputStream();
            int status = conn.getResponseCode();
            long endTime = SystemClock.elapsedRealtime();
            Log.i(TAG, "qosUrl = " + Util.maskIp(qosUrl) + ", ElapsedTime = " + (endTime - startTime) + "ms");

            // The body is read only for a 200 response with a positive Content-Length; otherwise
            // the stream is closed unread in the finally block.
            if (status == HttpURLConnection.HTTP_OK) {
                String lengthString = conn.getHeaderField("Content-Length");
                if (lengthString != null && !lengthString.isEmpty()) {
                    try {
                        contentLength = Integer.parseInt(lengthString);
                        if (contentLength > 0) {
                            // Drain the response body; its content is not used
                            reader = new BufferedReader(new InputStreamReader(inputStream));
                            String line;
                            StringBuilder stringBuilder = new StringBuilder();
                            while ((line = reader.readLine()) != null) {
                                stringBuilder.append(line);
                            }
                        } else {
                            reader = null;
                        }
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "Invalid number format for content-length" + e);
                    }
                }
            }
        } catch (IOException e) {
            long failTime = SystemClock.elapsedRealtime();
            Log.w(TAG, "makehttpconnection failed: " + Util.maskIp(e.getMessage()) + ", ElapsedTime = " + (failTime - startTime) + "ms");
            mConnectionFailure = true;

            // Failure policy: the first failure only requests an SSL reset. Later failures caused
            // by an SSL handshake also request a reset, and any other later failure on a defaulted
            // persistent port switches once to the default port. For example, HTTPS with no
            // qosPort fails on 4434, then fails again without a handshake cause, so it moves to
            // 4433.
            if (conn != null) {
                if (mFirstConnFailureSeen == false) {
                    mResetSslContext = true;
                } else {
                    Throwable neCause = e.getCause();
                    if (neCause != null && neCause instanceof SSLHandshakeException) {
                        mResetSslContext = true;
                    } else if (mUsePersistPort) {
                        if (mUrlScheme.equals(SCHEME_HTTPS)) {
                            mQoSPort = DEFAULT_HTTPS_PORT;  // If the first connect to the persistent server failed, switch
                        } else {
                            mQoSPort = DEFAULT_HTTP_PORT;   // the connection to a non-persistent server by default.
                        }

                        mUsePersistPort = false;
                        Log.i(TAG, "Switch QoS connection to non-persistent connection");
                    }
                }

                mFirstConnFailureSeen = true;

                // The error body is read to the end before closing so the connection is fully
                // consumed.
                try {
                    InputStream es = conn.getErrorStream();
                    if (es != null) {
                        final byte[] b = new byte[512];
                        while (es.read(b) > 0) ;
                        es.close();
                    }
                } catch (IOException es_e) {
                    Log.w(TAG, "makehttpconnection failed getting errorStream: " + es_e.getMessage());
                }
            }
        } finally {
            // Closing the reader also closes the stream it wraps, so only one of the two is
            // closed.
            if (conn != null) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Log.e(TAG, "failed closing the inputstream reader: " + Util.maskIp(e));
                    }
                } else if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e(TAG, "failed closing the inputstream: " + Util.maskIp(e));
                    }
                }
                conn.disconnect();

                // Logged once per instance, on the first request that completes without
                // IOException.
                if (mConnectionFailure == false && mLoggedFirstSuccessfulQoSConnection == false) {
                    Log.i(TAG, "First QoS connection was done: " + Util.maskIp(qosUrl));
                    mLoggedFirstSuccessfulQoSConnection = true;
                }
            }
        }
    }

    /**
     * Sends the buffer-time difference and bitrate; metricsTS is milliseconds since
     * mSessionStartTime, taken when the caller posted the message.
     */
    private void reportBufferLevel(final String sessId, long bufferTimeDiff, long bitrate, long metricsTS) {
        String urlStr = mUrlScheme + "://" + mDstIPStr + ":" + mQoSPort + "/" +
                "qos" +
                "?sessionid=" + sessId +
                "&buffertime=" + bufferTimeDiff +
                "&bitrate=" + bitrate +
                "&metricsTS=" + metricsTS;
        makeHttpConnection(urlStr);
    }

    /**
     * Rebuffering-end variant; connStatus is the text from getWifiConnectionStats, added to the
     * query as is, and it may read "null" when the context is missing.
     */
    private void reportConnectionStatus(final String sessId, long rebufCount,
                                        long rebufDuration, String connStatus, long metricsTS) {
        String urlStr = mUrlScheme + "://" + mDstIPStr + ":" + mQoSPort + "/" +
                "qos" +
                "?sessionid=" + sessId +
                "&rebuffercount=" + rebufCount +
                "&rebufferduration=" + rebufDuration +
                "&connectionStatus=" + connStatus +
                "&preview=" + previewEnabled +
                "&metricsTS=" + metricsTS;
        makeHttpConnection(urlStr);
    }

    /**
     * Periodic variant without rebuffer fields; previewEnabled is read at send time, so a mode set
     * by reportPreviewMode appears in every later report.
     */
    private void reportConnectionStatus(final String sessId, String connStatus, long metricsTS) {
        String urlStr = mUrlScheme + "://" + mDstIPStr + ":" + mQoSPort + "/" +
                "qos" +
                "?sessionid=" + sessId +
                "&connectionStatus=" + connStatus +
                "&preview=" + previewEnabled +
                "&metricsTS=" + metricsTS;
        makeHttpConnection(urlStr);
    }

    /**
     * Stores the mode for all later connection reports and posts an immediate stats report to the
     * latest instance; since each stats report reschedules itself, this also starts the periodic
     * cycle.
     */
    public static void reportPreviewMode(final String sessId, int previewMode) {
        previewEnabled = previewMode;
        if (sessId != null && frankStreamingQoSMessageSource != null) {
            frankStreamingQoSMessageSource.onReportConnectionStats(sessId);
        }
    }

    /**
     * Removes any pending stats message first so that only one periodic chain exists. For example,
     * if a request started at 1000 ms of elapsed time and finished at 4000, the next report is
     * delayed 10000 + 1000 − 4000 = 7000 ms, and a request longer than 10 s posts the next one at
     * once.
     */
    private void scheduleNextReport(long lastCallTime, long interval, String sessId) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_ON_QOS_REPORT_CONNECTION_STATS);
            long nextCallTime = interval + lastCallTime - SystemClock.elapsedRealtime();
            if (nextCallTime <= 0) {
                mHandler.obtainMessage(MSG_ON_QOS_REPORT_CONNECTION_STATS, sessId).sendToTarget();
            } else {
                mHandler.sendMessageDelayed(mHandler
                                .obtainMessage(MSG_ON_QOS_REPORT_CONNECTION_STATS, sessId),
                        nextCallTime);
            }
        }
    }

    /**
     * Returns null without a context. The connection text comes from FrankClientMetricsHelper; the
     * content resolver is only refreshed here.
     */
    String getWifiConnectionStats() {
        if (mContext == null) {
            Log.i(TAG, "getWifiConnectionStats: context is null");
            return null;
        }

        // Fetch the connection status
        if (mContentResolver == null) {
            mContentResolver = mContext.getContentResolver();
            Log.i(TAG, "Get the content resolve: " + mContentResolver);
        }

        return FrankClientMetricsHelper.getCurrentWifiInfo(mContext).toString();
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            switch (message.what) {
                case MSG_ON_QOS_REPORT_CONNECTION_STATS: {
                    // Report the connection status and schedule the next periodic report
                    String sessId = (String) message.obj;
                    // Returning false here skips rescheduling, which ends the periodic chain for
                    // this message.
                    if (sessId == null) {
                        Log.i(TAG, "Invalid session ID to report connection stats");
                        return false;
                    }
                    // Captured before the request so that the request duration counts toward the
                    // ten-second interval.
                    long elapsedTime = SystemClock.elapsedRealtime();
                    String connStatus = getWifiConnectionStats();
                    reportConnectionStatus(sessId, connStatus, System.currentTimeMillis() - mSessionStartTime);
                    mQoSReportCount += 1;

                    // Log a summary of the current session QoS (rebuffering count, duration, connection status)
                    if (mQoSReportCount % FRANK_QOS_REPORT_LOG_INTERVAL == 0) {
                        Log.i(TAG, "Current Streaming Session: rebufCount = " + mRebufferCount +
                                ", rebufDuration = " + mRebufferDuration + " ms, connStatus: " +
                                connStatus);
                    }

                    scheduleNextReport(elapsedTime, FRANK_QOS_REPORT_INTERVAL_MS,
                            sessId);
                    return true;
                }

                // onReportBufferLevel removes earlier pending messages, so only the newest buffer
                // level waiting in the queue is sent.
                case MSG_ON_QOS_REPORT_BUFFER_LEVEL: {
                    // Report the buffer level and bitrate
                    FrankBitrateMessage bufMsg = (FrankBitrateMessage) message.obj;
                    reportBufferLevel(bufMsg.mSessionId, bufMsg.mTimeDiffMs, bufMsg.mThroughput, bufMsg.mMetricsTS);
                    return true;
                }

                // Rebuffering start is recorded directly by onRebufferingStart, so this code only
                // acknowledges the message.
                case MSG_ON_REBUFFERING_START: {
                    return true;
                }

                case MSG_ON_REBUFFERING_END: {
                    // The count and duration were captured in onRebufferingEnd, which has already
                    // reset the fields, so this reports the finished interval.
                    FrankQosMessage qosMsg = (FrankQosMessage) message.obj;
                    String connStatus = getWifiConnectionStats();
                    reportConnectionStatus(qosMsg.mSessionId, qosMsg.mRebufferCount,
                            qosMsg.mRebufferDuration, connStatus,
                            qosMsg.mMetricsTS);
                    mQoSReportCount += 1;
                    return true;
                }

                case MSG_ON_SESSION_STATE_CHANGE: {
                    // A rebuffering in progress during a weak signal or disconnect is discarded,
                    // so the later onRebufferingEnd sends nothing.
                    if ((isWeakSignal || isNetworkDisconnected) && mIsRebufferingNow ) {
                        Log.i(TAG, "Rebuffering due to  isWeakSignal " + isWeakSignal
                                + " isNetworkDisconnected " + isNetworkDisconnected);
                        if (mIsRebufferingNow) {
                            mRebufferCount = 0;
                            mIsRebufferingNow = false;
                        }
                    }
                    return true;
                }

                default:
                    Log.w(TAG, "Unhandled message code: " + message.what);
                    return false;
            }

        } catch (RuntimeException e) {
            Log.e(TAG, "Internal runtime error.", e);
            return true;
        }
    }

    /**
     * Acts only after a counted start, then resets the state so a repeated end is ignored. For
     * example, a start at 5000 ms and an end at 7500 ms of elapsed time send a duration of 2500 ms
     * with a count of 1.
     */
    public void onRebufferingEnd(String sessId) {
        if (mHandler == null) {
            return;
        }

        if (mIsRebufferingNow) {
            long currentSessionTime = System.currentTimeMillis() - mSessionStartTime;
            mRebufferDuration = SystemClock.elapsedRealtime() - mRebufferingStartTime;
            FrankQosMessage msg = new FrankQosMessage(sessId, mRebufferDuration,
                    mRebufferCount, currentSessionTime);
            mHandler.obtainMessage(MSG_ON_REBUFFERING_END, msg).sendToTarget();
            Log.i(TAG, "Rebuffering end");
            mIsRebufferingNow = false;
            mRebufferDuration = 0;
            mRebufferCount = 0;
        }
    }


    public void onRebufferingStart(String sessId) {
        // Rebuffering start skips the handler and only records the rebuffering state;
        // rebuffering caused by a weak signal or a network disconnect is not counted.
        if (isWeakSignal || isNetworkDisconnected) {
            Log.i(TAG, "Rebuffering due to  isWeakSignal " + isWeakSignal +
                    " isNetworkDisconnected " + isNetworkDisconnected);
        } else {
            mRebufferingStartTime = SystemClock.elapsedRealtime();
            Log.i(TAG, "Rebuffering start");
            mRebufferCount = 1;
            mIsRebufferingNow = true;
        }

    }

    /**
     * quitSafely lets already-due messages run before the thread stops; clearing the fields then
     * makes every posting method a no-op. The static instance reference is not cleared.
     */
    public void onRelease() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
        mHandler = null;
        mHandlerThread = null;
    }

    /**
     * Drops older pending buffer reports so that a slow network does not build a backlog; the
     * timestamp is taken here, not at send time.
     */
    public void onReportBufferLevel(String sessId, int bufferTimeDiff, int bitrate) {
        if (mHandler == null) {
            return;
        }

        mHandler.removeMessages(MSG_ON_QOS_REPORT_BUFFER_LEVEL);
        long currentSessionTime = System.currentTimeMillis() - mSessionStartTime;
        FrankBitrateMessage msg = new FrankBitrateMessage(bufferTimeDiff, bitrate, sessId, currentSessionTime);
        mHandler.obtainMessage(MSG_ON_QOS_REPORT_BUFFER_LEVEL, msg).sendToTarget();
    }

    /**
     * Starts the periodic chain; after this, each handled stats report posts the next one through
     * scheduleNextReport.
     */
    public void onReportConnectionStats(String sessId) {
        if (mHandler == null) {
            return;
        }

        mHandler.obtainMessage(MSG_ON_QOS_REPORT_CONNECTION_STATS, sessId).sendToTarget();
    }
}
