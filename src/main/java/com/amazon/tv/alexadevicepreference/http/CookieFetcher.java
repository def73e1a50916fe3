/*
 * Obtains the current account's cookies for a fixed domain through the identity library's
 * TokenManagement. It relays the outcome to a simple Callback: the cookie string array on success,
 * onFailure otherwise. Each call asks for cookies without forcing a refresh.
 */
package com.amazon.tv.alexadevicepreference.http;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.tv.alexadevicepreference.util.Callback;

public class CookieFetcher {
    private static final String TAG = CookieFetcher.class.getSimpleName();
    private final MAPAccountManager mAccountManager;
    private final TokenManagement mTokenManagement;

    public CookieFetcher(Context context) {
        this.mAccountManager = new MAPAccountManager(context);
        this.mTokenManagement = new TokenManagement(context);
    }

    public void getCookies(final Callback<String[]> callback) {
        Bundle options = new Bundle();
        options.putBoolean("com.amazon.identity.auth.device.api.cookiekeys.options.forcerefresh", false);
        // The directed id is read once and used both for the request and in the log messages.
        final String directedId = this.mAccountManager.getAccount();
        this.mTokenManagement.getCookies(directedId, "www.amazon.com", options, new com.amazon.identity.auth.device.api.Callback() {
            public void onSuccess(Bundle bundle) {
                // A success bundle can still carry an error code, so it is routed through the
                // error path.
                if (bundle.containsKey("com.amazon.dcp.sso.ErrorCode")) {
                    onError(bundle);
                    return;
                }
                Log.i(CookieFetcher.TAG, String.format("Fetching cookies for DirectedId %s was a success!", directedId));
                // Passes the array stored under the all-cookies key, which the manager later
                // flattens into one header.
                callback.onSuccess(bundle.getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all"));
            }

            public void onError(Bundle errorBundle) {
                // Stays -1 when the bundle has no error code, so the log always shows a number.
                int errorCode = -1;
                int wrappedCodeInt = errorBundle.getInt("com.amazon.dcp.sso.ErrorCode", -1);
                if (wrappedCodeInt != -1) {
                    errorCode = wrappedCodeInt;
                }
                String errorString = String.format("Error fetching cookies for DirectedId %s. \nError code: %d \nError Message: %s", new Object[]{directedId, Integer.valueOf(errorCode), errorBundle.getString("com.amazon.dcp.sso.ErrorMessage")});
                Log.e(CookieFetcher.TAG, errorString);
                callback.onFailure();
            }
        });
    }
}
