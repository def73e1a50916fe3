/*
 * Fetches account cookies through CookieFetcher, then hands them to a GET or PUT task that reads
 * or writes this device's preferences. Separately, it checks whether Alexa is supported from a
 * customer attribute. Both preference calls run in two stages: cookie retrieval completes
 * asynchronously, and only its success callback starts the HTTP task, which reports back through
 * the caller's Callback. Failures that happen before a task starts are posted through a shared
 * main-looper Handler, so the caller's onFailure runs on the main thread, as onPostExecute does
 * for the tasks. The PUT path adds a freshly generated CSRF token to both the cookie list and the
 * request headers.
 */
package com.amazon.tv.alexadevicepreference.alexa;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.amazon.tv.alexadevicepreference.http.CookieFetcher;
import com.amazon.tv.alexadevicepreference.http.DevicePreferencesGetTask;
import com.amazon.tv.alexadevicepreference.http.DevicePreferencesPutTask;
import com.amazon.tv.alexadevicepreference.tv.accounts.AccountHelpers;
import com.amazon.tv.alexadevicepreference.util.Callback;
import com.amazon.tv.alexadevicepreference.util.Utils;

import java.net.HttpCookie;
import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;

public class AlexaSettingsManager {
    private static final String CSRF_KEY = "csrf";
    private static final String TAG = AlexaSettingsManager.class.getSimpleName();
    /**
     * SecureRandom makes the CSRF token hard to predict, and one instance is shared by every
     * manager.
     */
    private static final Random sRandom = new SecureRandom();
    private final CookieFetcher mCookieFetcher;
    /**
     * Bound to the main looper, so failure callbacks posted through it run on the UI thread
     * whichever thread the cookie callback arrived on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AlexaSettingsManager(CookieFetcher cookieFetcher) {
        this.mCookieFetcher = cookieFetcher;
    }

    /**
     * Flattens raw cookie strings into one Cookie header value. Each string is parsed with
     * HttpCookie.parse, which can yield several cookies, and every resulting cookie is joined with
     * ';'. For example, ["a=1", "b=2"] gives "a=1;b=2". An empty array leaves sb null, so the
     * result is null.
     */
    private String getCookieValue(String[] rawCookies) {
        StringBuilder sb = null;
        for (String cookie : rawCookies) {
            if (sb == null) {
                sb = new StringBuilder();
            } else {
                sb.append(';');
            }
            boolean first = true;
            for (HttpCookie httpCookie : HttpCookie.parse(cookie)) {
                if (first) {
                    first = false;
                } else {
                    sb.append(';');
                }
                sb.append(httpCookie.toString());
            }
        }
        return sb == null ? null : sb.toString();
    }

    private void runOnUiThread(Runnable runnable) {
        this.mHandler.post(runnable);
    }

    public void getDevicePreferences(final Callback<DevicePreferences> callback) {
        this.mCookieFetcher.getCookies(new Callback<String[]>() {
            @Override
            public void onSuccess(String[] cookies) {
                // The task takes varargs header pairs, and only the Cookie header is supplied
                // here.
                new DevicePreferencesGetTask(callback).execute(new Pair[]{new Pair("Cookie", AlexaSettingsManager.this.getCookieValue(cookies))});
            }

            @Override
            public void onFailure() {
                Log.e(AlexaSettingsManager.TAG, "Failed to get cookies, cannot request preferences");
                AlexaSettingsManager.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                    }
                });
            }
        });
    }

    public void isAlexaEnabled(Application app, final Callback<Boolean> callback) {
        // Looks up the PFM customer attribute with null as its fallback, so a missing attribute
        // reaches onResult as null and is reported as a failure.
        AccountHelpers.getCustomerAttribute(new AccountHelpers.CustomerAttributeCallback("PFM", null) {
            @Override
            public void onResult(String pfm) {
                if (pfm == null) {
                    Log.e(AlexaSettingsManager.TAG, "Failed to retrieve PFM");
                    callback.onFailure();
                    return;
                }
                // Support is decided by Utils.isAlexaSupported from the PFM value alone; the app
                // argument is used only for the attribute lookup.
                callback.onSuccess(Boolean.valueOf(Utils.isAlexaSupported(pfm)));
            }
        }, app);
    }

    public void setDevicePreferences(final DevicePreferences preferences, final Callback<Void> callback) {
        this.mCookieFetcher.getCookies(new Callback<String[]>() {
            @Override
            public void onSuccess(String[] cookies) {
                DevicePreferencesPutTask task;
                try {
                    // The task gets a copy, so later edits to the caller's object cannot change
                    // what is written in the background; making the copy can throw JSONException.
                    task = new DevicePreferencesPutTask(new DevicePreferences(preferences), callback);
                } catch (JSONException e) {
                    Log.e(AlexaSettingsManager.TAG, "failed copying JSONObject", e);
                    AlexaSettingsManager.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure();
                        }
                    });
                    return;
                }
                // The CSRF token is sent both as a cookie and as a request header.
                String csrfToken = Integer.toString(AlexaSettingsManager.sRandom.nextInt(Integer.MAX_VALUE) + 1);
                // Copying into an array one slot longer leaves the caller's cookie array untouched
                // and puts the csrf cookie last. With two cookies the new array has three, and the
                // third is csrf=<token>.
                String[] newCookies = new String[(cookies.length + 1)];
                System.arraycopy(cookies, 0, newCookies, 0, cookies.length);
                newCookies[newCookies.length - 1] = AlexaSettingsManager.CSRF_KEY + '=' + csrfToken;
                task.execute(new Pair[]{new Pair("Cookie", AlexaSettingsManager.this.getCookieValue(newCookies)), new Pair(AlexaSettingsManager.CSRF_KEY, csrfToken)});
            }

            @Override
            public void onFailure() {
                Log.e(AlexaSettingsManager.TAG, "Failed to get cookies, cannot send preferences");
                // On this path the callback may be null, so it is checked before posting.
                if (callback != null) {
                    AlexaSettingsManager.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure();
                        }
                    });
                }
            }
        });
    }
}
