package com.amazon.tv.alexadevicepreference.http;

import android.util.Log;

import com.amazon.tv.alexadevicepreference.util.Utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Represents a simple HTTP request. Encapsulates the network call, failure handling,
 * and allows for following server redirects.
 *
 */
public abstract class HttpRequest {
	/** The number of times to try a request in the face of server redirects. */
	private final static int MAX_REDIRECTS = 5;
	
	/** Used for logging events. */
	private final static String TAG = HttpRequest.class.getSimpleName();
	
	/**
	 * Each status records whether a retry may help. Network, transfer and server-side failures are
	 * retryable; client errors, too many redirects and unexpected failures are not.
	 */
	public enum Status {
		SUCCESS(false),
		FAILED_SERVER_IS_DOWN(true),
		FAILED_RETRIEVING_DATA(true),
		FAILED_SERVER_ERROR(true),
		FAILED_CLIENT_ERROR(false),
		FAILED_TOO_MANY_REDIRECTS(false),
		FAILED_SENDING_DATA(true),
		FAILED_UNKNOWN(false),
		;
		
		private final boolean mIsRetryable;
		
		Status(boolean isRetryable) {
			mIsRetryable = isRetryable;
		}
		
		final boolean isRetryable() {
			return mIsRetryable;
		}
	}
	
	/** The number of times this request has been redirected. */
	private int mNumRedirects = 0;

	/**
	 * Connect to the configured URL and allow the implementation to configure the connection.
	 * @param url Used to build URLConnection.
	 * @return The HTTP URLConnection instance that has connected to the target URL and ready
	 * 		to be processed via {@link HttpRequest#sendOutput(URLConnection) sendOutput()}.
	 */
	protected abstract HttpURLConnection connect(URL url) throws IOException;
	
	/**
	 * Send an arbitrary chunk of data to the server. This can be used with
	 * POST and PUT requests.
	 * @param conn The URL connection to use for sending data.
	 */
	protected abstract void sendOutput(URLConnection conn) throws IOException;

    /**
     * Process the response from the server.
     * @param stream - The input stream containing the response from the server.
     */
    protected abstract void processResponse(InputStream stream);

	/**
	 * Will attempt to make the request to the server once. If the target server returns a
	 * redirect (302), the target server will be followed up to {@link #MAX_REDIRECTS}.
	 */

	protected Status makeRequest(URL url) {
		HttpURLConnection conn = null;
		InputStream stream = null;
		
		try {
			try {
				conn = connect(url);
			} catch (IOException e) {
				Log.e(TAG, "Failed to connect to server.", e);
				return Status.FAILED_SERVER_IS_DOWN;
			}
			
			try {
				sendOutput(conn);
			} catch (IOException e) {
				Log.e(TAG, "failed to send output to the connection.", e);
				return Status.FAILED_SENDING_DATA;
			}
			
			int responseCode;
			try {
				// Only 302 is followed. Any 2xx code succeeds. Other 3xx and 1xx codes, and any
				// other code outside 400-499, end as FAILED_SERVER_ERROR, which is retryable.
				responseCode = conn.getResponseCode();
				if (200 <= responseCode && 300 > responseCode) {
					stream = conn.getInputStream();
				} else if (HttpURLConnection.HTTP_MOVED_TEMP == responseCode) {
					// mNumRedirects is never reset, so every makeRequest call on this instance,
					// retries included, shares one five-redirect budget.
					if (mNumRedirects < MAX_REDIRECTS) {
						++mNumRedirects;
						
						// follow the server's redirect
						URL redirectUrl = new URL(conn.getHeaderField("location"));
						// Disconnect before recursing so the old connection is released before the
						// next one opens. A malformed Location value throws MalformedURLException,
						// an IOException, and ends as FAILED_RETRIEVING_DATA.
						conn.disconnect();
						return makeRequest(redirectUrl);
					} else {
						Log.e(TAG, "Failed to connect, server redirect more than " + 
								MAX_REDIRECTS + " times.");
						return Status.FAILED_TOO_MANY_REDIRECTS;
					}
				} else {
					// log the error stream for debugging purposes
					InputStream errorStream = null;
					try { 
						// The error body is read only for logging and never changes the returned
						// status.
						errorStream = conn.getErrorStream();
						Log.e(TAG, Utils.getStringFromInputStream(errorStream, "UTF-8"));
					} catch (IOException e) {
						Log.e(TAG, "Error logging error stream", e);
					} finally {
						closeStream(errorStream);
					}
				}
			} catch (IOException e) {
				Log.e(TAG, "Failed retrieving data from the request", e);
				return Status.FAILED_RETRIEVING_DATA;
			}
			
			// stream is non-null only on this branch, since it is opened solely for 2xx codes.
			if (200 <= responseCode && 300 > responseCode) {
                // The finally block closes the stream once this returns, so processResponse must
                // finish reading it before returning. A 204 response carries no body to process.
                if (HttpURLConnection.HTTP_NO_CONTENT != responseCode) {
                    processResponse(stream);
                }
				return Status.SUCCESS;
			} else if (400 <= responseCode && 500 > responseCode) {
				return Status.FAILED_CLIENT_ERROR;
			} else {
				return Status.FAILED_SERVER_ERROR;
			}			
		} catch (Exception e) {
			Log.e(TAG, "Download failed", e);
		} finally {
			// This also runs on every early return above, so each exit path closes the stream and
			// disconnects.
			closeStream(stream);
			
			if (null != conn) {
				conn.disconnect();
			}
		}
		
		// Generic unable to retrieve data error.
		return Status.FAILED_UNKNOWN;
	}
	
	/**
	 * Accepts null. Close failures are logged and swallowed so cleanup never throws.
	 */
	private static void closeStream(Closeable stream) {
		if (null != stream) {
			try {
				stream.close();
			} catch (IOException e) {
				Log.e(TAG, "Error closing stream", e);
			}
		}
	}
}
