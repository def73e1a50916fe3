// Stand-in for com.amazon.android.service.networkmonitor.AmazonNetworkMonitor, the host OS's
// network monitor, which is not served. A connectivity check reads the active network of this
// machine (no host is contacted) and broadcasts INTERNET_UP or INTERNET_DOWN as the monitor does.
package com.amazon.android.service.networkmonitor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static access to the host's network monitor.
 */
public final class AmazonNetworkMonitor {
    private static final String ACTION_INTERNET_UP = "com.amazon.tv.networkmonitor.INTERNET_UP";
    private static final String ACTION_INTERNET_DOWN = "com.amazon.tv.networkmonitor.INTERNET_DOWN";

    /**
     * The result of the last connectivity check.
     */
    public enum ConnectionState {
        CONNECTED, DISCONNECTED, UNKNOWN
    }

    /**
     * Whether a check may notify the user of a problem.
     */
    public enum NagBehavior {
        SUPPRESS
    }

    private static volatile ConnectionState sLastKnownConnectionState = ConnectionState.UNKNOWN;

    private AmazonNetworkMonitor() {
    }

    /**
     * @param context the context
     * @return the result of the last check, UNKNOWN before the first one
     */
    public static ConnectionState getLastKnownConnectionState(Context context) {
        return sLastKnownConnectionState;
    }

    /**
     * Checks connectivity and broadcasts the result.
     *
     * @param context     the context
     * @param nagBehavior whether the user may be notified; this stand-in never notifies
     */
    public static void checkConnectivity(Context context, NagBehavior nagBehavior) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        sLastKnownConnectionState = connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        context.sendBroadcast(new Intent(connected ? ACTION_INTERNET_UP : ACTION_INTERNET_DOWN));
    }
}
