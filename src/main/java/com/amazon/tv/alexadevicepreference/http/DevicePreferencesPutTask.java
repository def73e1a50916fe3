/*
 * Sends one device's preferences as a JSON body in an HTTP PUT, on a background thread, to a path
 * ending in that device's serial number. The RetryableHttpRequest subclass opens the connection
 * with the caller's headers plus fixed JSON headers, writes the body in sendOutput, and marks
 * success once processResponse is reached. onPostExecute turns that flag into a call to the
 * optional Callback's onSuccess or onFailure on the UI thread.
 */
package com.amazon.tv.alexadevicepreference.http;

import android.os.AsyncTask;
import android.util.Pair;

import com.amazon.tv.alexadevicepreference.alexa.DevicePreferences;
import com.amazon.tv.alexadevicepreference.util.Callback;
import com.amazon.tv.alexadevicepreference.util.RetryDelayHelper;
import com.amazon.tv.alexadevicepreference.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DevicePreferencesPutTask extends AsyncTask<Pair<String, String>, Void, Void> {
    private static final int CONNECTION_TIMEOUT_MS = 15000;
    private static final int MAX_RETRIES = 5;
    private static final int READ_TIMEOUT_MS = 10000;
    private static final String URI_BASE = "/api/device-preferences/";
    private static final RetryDelayHelper sRetryHelper = new RetryDelayHelper.Builder().maxRetry(5).build();
    private final DevicePreferences mPrefs;
    /**
     * Set only by processResponse on the worker thread, so it stays false when no response is
     * processed.
     */
    private boolean mSucceeded = false;

    private class DevicePreferencePutRequest extends RetryableHttpRequest {
        private final Pair<String, String>[] mRequestProperties;

        public DevicePreferencePutRequest(Pair<String, String>[] reqProps) {
            super(5, DevicePreferencesPutTask.sRetryHelper);
            this.mRequestProperties = reqProps;
        }

        @Override
        protected HttpURLConnection connect(URL url) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            // Caller headers come first, so the fixed headers below override any with the same
            // name. The manager supplies Cookie and csrf here.
            for (Pair<String, String> property : this.mRequestProperties) {
                conn.setRequestProperty((String) property.first, (String) property.second);
            }
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
            // Output must be enabled before sendOutput calls getOutputStream.
            conn.setDoOutput(true);
            conn.setRequestMethod("PUT");
            return conn;
        }

        @Override
        protected void sendOutput(URLConnection conn) throws IOException {
            OutputStream outputStream = null;
            try {
                outputStream = conn.getOutputStream();
                DevicePreferencesPutTask.this.mPrefs.write(outputStream);
            } finally {
                // Closing in finally releases the stream even when write throws, and the
                // IOException still propagates.
                Utils.closeStream(outputStream);
            }
        }

        @Override
        protected void processResponse(InputStream res) {
            // The response body is ignored; reaching this hook is the only success signal.
            DevicePreferencesPutTask.this.mSucceeded = true;
        }
    }

    public DevicePreferencesPutTask(DevicePreferences prefs, Callback<Void> callback) {
        this.mPrefs = prefs;
        this.mCallback = callback;
    }

    private final Callback<Void> mCallback;

    private static URL getDevicePreferenceUrl(String dsn) throws MalformedURLException {
        // Uses the same host override as the GET task, and the serial number is appended as is.
        return new URL(System.getProperty(DevicePreferencesGetTask.HOST_PROPERTY, DevicePreferencesGetTask.HOST) + URI_BASE + dsn);
    }

    @Override
    protected Void doInBackground(Pair<String, String>... requestProperties) {
        try {
            new DevicePreferencePutRequest(requestProperties).makeRequest(getDevicePreferenceUrl(this.mPrefs.getDsn()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The callback is optional here, so both outcomes are null-checked. onSuccess receives
        // null because the result type is Void.
        if (this.mSucceeded) {
            if (this.mCallback != null) {
                this.mCallback.onSuccess(null);
            }
        } else if (this.mCallback != null) {
            this.mCallback.onFailure();
        }
    }
}
