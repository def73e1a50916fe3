/*
 * Fetches a session's thumbnail data over HTTP for a time range, writes it to a given path and
 * reports the outcome as an integer code. resultToString turns these codes into names: 0 is
 * success, -1 a null path, -2 a bad URL, -3 an I/O failure, -4 an unknown session (HTTP 404) and
 * -5 any other error. The session id is fixed at construction, while ipAddress is public and is
 * read again on each call. downloadThumbnail is synchronized, so one instance runs one download at
 * a time.
 */
package com.amazon.device.frank.thumbnail;

import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;

/**
 * Download thumbnail from server for the given session
 */
public final class ThumbnailDownloader
{
    private static final String TAG = ThumbnailDownloader.class.getSimpleName();
    private final String sessionId;
    public String ipAddress;

    /**
     * Both arguments must be non-null; if either is null, the constructor throws before any field
     * is set.
     */
    public ThumbnailDownloader(String sessionId, String ipAddress) {
        if (null == sessionId) {
            throw new InvalidParameterException("Session ID is null!");
        } else if (null == ipAddress) {
            throw new InvalidParameterException("IP Address is null!");
        }
        this.sessionId = sessionId;
        this.ipAddress = ipAddress;
    }

    /**
     * Maps downloadThumbnail's return codes to names for logging; any other value yields a
     * fallback string.
     */
    public static String resultToString(int result) {
        switch(result) {
            case 0:
                return "RESULT_DOWNLOAD_SUCCESS";
            case -1:
                return "RESULT_INVALID_FILE";
            case -2:
                return "RESULT_INVALID_URL";
            case -3:
                return "RESULT_IOERROR";
            case -4:
                return "RESULT_INVALID_SESSION_ID";
            case -5:
                return "RESULT_UNKNOWN_ERROR";
            default:
                return "UNKNOWN result value!!!";
        }
    }

    /**
     * @param bifFilePath  Path to download to
     * @param start start of range
     * @param end end of range
     */
    public final synchronized int downloadThumbnail(final String bifFilePath, final long start, final long end) {
        if (null != bifFilePath) {
            // The query asks for this session's data from start to end; for example, start 0 and
            // end 60 give begin=0&end=60.
            final String urlString = "http://" + ipAddress + ":8082/thumbnails" +
                    "?sessionid=" + sessionId +
                    "&begin=" + start +
                    "&end=" + end;
            Log.i(TAG, "Thumbnail session ID: " + sessionId + " start time:" + start + " end time:" + end);
            HttpURLConnection urlConnection = null;
            URL url;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                Log.e(TAG, "Failed to connect" + e);
                // A URL that cannot be parsed, for example one built from a malformed ipAddress,
                // returns -2 before any connection is made.
                return -2;
            }

            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                // The connect attempt fails after 2 seconds, and each read may block for up to 20
                // seconds.
                urlConnection.setConnectTimeout(2000);
                urlConnection.setReadTimeout(20000);
                // Uses a monotonic clock, so the logged times are not affected by wall-clock
                // changes.
                long startTimeMs = SystemClock.elapsedRealtime();

                urlConnection.connect();
                final int responseCode = urlConnection.getResponseCode();
                // This is also the starting point for timing the body download.
                long stopTimeMs = SystemClock.elapsedRealtime();

                Log.i(TAG, "Response code is:" + responseCode + ", ElapsedTime = " +
                (stopTimeMs - startTimeMs) + "ms");

                // A 404 is read as an unknown session; any status other than 200 or 404 gives -5.
                if (HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
                    Log.e(TAG, "Invalid session ID: " + sessionId);
                    return -4;
                } else if (HttpURLConnection.HTTP_OK == responseCode) {
                    // Create file to copy contents to.
                    File file = new File(bifFilePath);
                    // The creation result is only logged, because the FileOutputStream below
                    // truncates an existing file either way, so old content is overwritten.
                    if (file.createNewFile()) {
                        Log.i(TAG, "Thumbnail File is created: " + file);
                    } else {
                        Log.i(TAG, "Thumbnail File already exists: " + file);
                    }
                    try (InputStream inputStream = urlConnection.getInputStream();
                         FileOutputStream outputStream = new FileOutputStream(file)) {
                        // Each read takes about 1.5 MB at most.
                        final int bufferSize = 1536000; // Read buffer size
                        byte[] buffer = new byte[bufferSize];

                        int len1;
                        // Keep reading when read value is either positive or 0 (corner case!!)
                        while ( (len1 = inputStream.read(buffer, 0, bufferSize)) >= 0 ) {
                            if (len1 > 0) {
                                outputStream.write(buffer, 0, len1);
                            } else {
                                Log.i(TAG, "Thumbnail Download 0 bytes read: " + len1);
                            }
                        }

                        final long endTimeMs = SystemClock.elapsedRealtime();
                        Log.i(TAG, "Download succeeded. ElapsedTime = " +
                        (endTimeMs - stopTimeMs) + "ms");
                    } catch (Exception e) {
                        final long endTimeMs = SystemClock.elapsedRealtime();
                        Log.e(TAG, "Error while reading from input stream" + e.getMessage() + ", ElapsedTime = " +
                                (endTimeMs - stopTimeMs) + "ms");
                        return -5;
                    }
                } else {
                    Log.w(TAG, "Unexpected response code:" + responseCode);
                    return -5;
                }
            } catch (IOException e) {
                // An IOException from opening, connecting, reading the status or creating the file
                // gives -3.
                Log.e(TAG, "Thumbnail IO operation failed" + e.getMessage());
                return -3;
            } catch (Exception e) {
                Log.e(TAG, "Thumbnail download failed" + e.getMessage());
                return -5;
            } finally {
                // Runs on every return path once the connection object exists, including the early
                // -4 and -5 returns.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only after a 200 response whose body was fully copied.
            return 0;
        } else {
            // When the path is null, no network work is done.
            Log.e(TAG, "Thumbnail bif file is null!");
            return -1;
        }
    }
}
