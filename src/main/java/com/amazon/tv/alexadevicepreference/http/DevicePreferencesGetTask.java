/*
 * Runs a GET for all of the account's device preferences on a background thread and returns the
 * entry for this device to a Callback on the UI thread. doInBackground builds the URL and drives a
 * RetryableHttpRequest subclass: its connect hook sets the headers, and its processResponse hook
 * parses the body into mResult. onPostExecute reports success when mResult was set and failure
 * otherwise, so a parse error or a missing match ends in onFailure. The host and its override
 * property are shared with the PUT task.
 */
package com.amazon.tv.alexadevicepreference.http;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.amazon.tv.alexadevicepreference.alexa.DevicePreferences;
import com.amazon.tv.alexadevicepreference.util.Callback;
import com.amazon.tv.alexadevicepreference.util.RetryDelayHelper;
import com.amazon.tv.alexadevicepreference.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevicePreferencesGetTask extends AsyncTask<Pair<String, String>, Void, Void> {
    private static final int CONNECTION_TIMEOUT_MS = 15000;
    private static final String DEVICE_PREFERENCES_ARRAY_NAME = "devicePreferences";
    private static final int MAX_RETRIES = 5;
    private static final int READ_TIMEOUT_MS = 10000;
    /**
     * One retry helper, built with a maximum of five retries, is shared by all GET tasks.
     */
    private static final RetryDelayHelper sRetryHelper = new RetryDelayHelper.Builder().maxRetry(5).build();
    private static final String TAG = DevicePreferencesGetTask.class.getSimpleName();
    /**
     * System property that, when set (e.g. "http://127.0.0.1:8080"), replaces HOST for both the
     * GET and the PUT task.
     */
    public static final String HOST_PROPERTY = "com.amazon.frank.alexa.host";
    static final String HOST = "https://pitangui.amazon.com";
    private static final String URI_BASE = "/api/device-preferences?cached=true&_=";
    private final Callback<DevicePreferences> mCallback;
    /**
     * Written on the worker thread in processResponse and read in onPostExecute. AsyncTask makes
     * the background write visible on the UI thread.
     */
    private DevicePreferences mResult = null;

    private class DevicePreferenceGetRequest extends RetryableHttpRequest {
        private final Pair<String, String>[] mRequestProperties;

        public DevicePreferenceGetRequest(Pair<String, String>[] reqProps) {
            super(5, DevicePreferencesGetTask.sRetryHelper);
            this.mRequestProperties = reqProps;
        }

        @Override
        protected HttpURLConnection connect(URL url) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            // Caller headers are set first, so the fixed headers below replace any caller value
            // with the same name.
            for (Pair<String, String> property : this.mRequestProperties) {
                conn.setRequestProperty((String) property.first, (String) property.second);
            }
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
            return conn;
        }

        /**
         * A GET has no body, so nothing is written.
         */
        @Override
        protected void sendOutput(URLConnection conn) {
        }

        @Override
        protected void processResponse(InputStream stream) {
            try {
                // The body must be a JSON object whose devicePreferences member is an array.
                // Anything else throws and is caught below.
                Object prefObj = new JSONObject(Utils.getStringFromInputStream(stream, "UTF-8")).get(DevicePreferencesGetTask.DEVICE_PREFERENCES_ARRAY_NAME);
                if (prefObj instanceof JSONArray) {
                    DevicePreferencesGetTask.this.mResult = getDevicePreference((JSONArray) prefObj);
                    return;
                }
                throw new JSONException("JSONObject[" + JSONObject.quote(DevicePreferencesGetTask.DEVICE_PREFERENCES_ARRAY_NAME) + "] is not a JSONArray.");
            } catch (IOException | JSONException e) {
                // Errors are only logged, which leaves mResult null so onPostExecute reports
                // failure.
                e.printStackTrace();
            }
        }

        // Picks the preferences entry whose serial number matches this device.
        private DevicePreferences getDevicePreference(JSONArray prefs) throws JSONException {
            // Matches Build.SERIAL against deviceSerialNumber, and the first match wins. An entry
            // that is not a JSONObject aborts the whole lookup.
            String dsn = Build.SERIAL;
            if (dsn != null) {
                int i = prefs.length();
                for (int k = 0; k < i; k++) {
                    Object o = prefs.get(k);
                    if (!(o instanceof JSONObject)) {
                        throw new JSONException("JSONArray[" + k + "] is not a JSONObject.");
                    }
                    DevicePreferences pref = new DevicePreferences((JSONObject) o);
                    // getDsn returns null for entries without a serial number, and null never
                    // equals dsn, so those entries are skipped.
                    if (dsn.equals(pref.getDsn())) {
                        return pref;
                    }
                }
                Log.i(DevicePreferencesGetTask.TAG, "Failed to find this device in " + i + " preferences returned");
                return null;
            }
            Log.e(DevicePreferencesGetTask.TAG, "Can't find pref because DSN is null, this should never happen!");
            return null;
        }
    }

    public DevicePreferencesGetTask(Callback<DevicePreferences> callback) {
        if (callback == null) {
            // Rejected up front because onPostExecute calls the callback without a null check.
            throw new IllegalArgumentException("Device preference task cannot be constructed with null callback");
        }
        this.mCallback = callback;
    }

    private static URL getDevicePreferenceUrl() throws MalformedURLException {
        // Appending the current time in milliseconds makes every request URL distinct. The host
        // comes from the system property when it is set, and from HOST otherwise.
        return new URL(System.getProperty(HOST_PROPERTY, HOST) + URI_BASE + System.currentTimeMillis());
    }

    @Override
    protected Void doInBackground(Pair<String, String>... requestProperties) {
        try {
            new DevicePreferenceGetRequest(requestProperties).makeRequest(getDevicePreferenceUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A null result covers several paths: a bad URL, an unparseable body, no entry for this
        // device, or a response that was never processed.
        if (this.mResult != null) {
            this.mCallback.onSuccess(this.mResult);
        } else {
            this.mCallback.onFailure();
        }
    }
}
