package com.amazon.franktvinput.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.android.service.networkmonitor.AmazonNetworkMonitor;
import com.amazon.fcl.ALog;
import com.amazon.fcl.NetworkStatusObserver.InternetStatus;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;

/**
 * Class to receive network connectivity change intents and notify
 * client of such change.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {

    @NonNull
    private static final String TAG = "FTI_NetworkStatusReceiv";

    /**
     * Static, so every instance in the process shares the last internet state. Writes go through a
     * method synchronized on the class.
     */
    @NonNull
    private static InternetStatus sPreviousInternetState;

    @NonNull
    private final NetworkInterfaceList mUnmeteredList;

    @NonNull
    private final NetworkInterfaceList mMeteredList;

    @Nullable
    private NetworkStatusNotifier mNetworkStatusNotifier;

    /**
     * True until the first CONNECTIVITY_ACTION broadcast. That first broadcast is always accepted,
     * even while networks are switching.
     */
    @NonNull
    private boolean mFirstBoot;

    @NonNull
    private boolean mPreviousConnectionState;

    /**
     * The last non-null EXTRA_OTHER_NETWORK_INFO. Used as a fallback when the internet goes down
     * and no network is active.
     */
    private NetworkInfo mPreviousNetworkInfo;

    /**
     * Create a new network status receive to monitor the the state of the specified unmetered
     * and metered network interfaces.
     * @param unmeteredInterfaces Unmetered network interfacess
     * @param meteredInterfaces Metered network interfaces
     */

    public NetworkStatusReceiver(@NonNull NetworkInterfaceList unmeteredInterfaces, @NonNull NetworkInterfaceList meteredInterfaces, @NonNull Context context) {
        mUnmeteredList = unmeteredInterfaces;
        mMeteredList = meteredInterfaces;
        mNetworkStatusNotifier = null;
        mFirstBoot = true;
        mPreviousConnectionState = false;

        // Seeding from the monitor's last known state means a first INTERNET_UP is suppressed if
        // the internet was already up.
        switch (AmazonNetworkMonitor.getLastKnownConnectionState(context)) {
            case CONNECTED:
                setPreviousInternetState(InternetStatus.UP);
                break;
            case DISCONNECTED:
                setPreviousInternetState(InternetStatus.DOWN);
                break;
            default:
                setPreviousInternetState(InternetStatus.UNKNOWN);
        }

        // Request a connectivity check with user notifications suppressed
        AmazonNetworkMonitor.checkConnectivity(context, AmazonNetworkMonitor.NagBehavior.SUPPRESS);
    }

    public static synchronized InternetStatus getPreviousInternetState() {
        return sPreviousInternetState;
    }

    /**
     * Format networkInfo as a string that includes all essential information for debugging purposes.
     * @param networkInfo NetworkInfo
     * @return Formatted string
     */

    @NonNull
    private String networkInfoToString(@NonNull NetworkInfo networkInfo) {
        final StringBuilder stringBuilder;
        String reason;
        stringBuilder = new StringBuilder("[");
        // getReason may return null, so a placeholder keeps the log line readable.
        reason = networkInfo.getReason() != null ? networkInfo.getReason() : "(unspecified)";
        stringBuilder.append("type: ").append(networkInfo.getTypeName()).append("[")
            .append(networkInfo.getSubtypeName()).append("], state: ").append(networkInfo.getState())
            .append("/").append(networkInfo.getDetailedState()).append(", reason: ").append(reason)
            .append(", failover: ").append(networkInfo.isFailover()).append(", available: ")
            .append(networkInfo.isAvailable()).append(", roaming: ").append(networkInfo.isRoaming())
            .append(", isConnectedToProvisioningNetwork: ").append(networkInfo.isConnectedOrConnecting()).append("]");
        return stringBuilder.toString();
    }

    private static synchronized void setPreviousInternetState(@NonNull InternetStatus previousInternetState) {
        sPreviousInternetState = previousInternetState;
    }

    /**
     * Types without a name print as their number, for example "-1" when there is no active
     * network.
     */
    private String typeToString(int networkType) {
        final String ret;
        switch (networkType) {
            case ConnectivityManager.TYPE_ETHERNET: ret = "ETHERNET"; break;
            case ConnectivityManager.TYPE_WIFI: ret = "WIFI"; break;
            case ConnectivityManager.TYPE_MOBILE: ret = "MOBILE"; break;
            default: ret = Integer.toString(networkType); break;
        }
        return ret;
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {

        // Copied to a local, so an unregister on another thread cannot null the field partway
        // through this method.
        final NetworkStatusNotifier notifier = mNetworkStatusNotifier;

        if (notifier == null) {
            ALog.w(TAG, "Dropping network notification because no observer is registered.");
            return;
        }

        /* Retrieve network status */
        final ConnectivityManager connMgr =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connMgr.getActiveNetworkInfo();
        // Counts CONNECTING as connected. A null active network counts as not connected.
        final boolean isConnected = ni != null && ni.isConnectedOrConnecting();
        /* Type of the active network, -1 if there is none */
        int networkType = -1;
        if (ni != null) {
            networkType = ni.getType();
        }

        InternetStatus internetStatus;
        boolean isInternetStatusEvent;
        internetStatus = InternetStatus.UNKNOWN;
        isInternetStatusEvent = false;
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // For connectivity broadcasts, the type in the intent replaces the active network's
            // type. It is -1 if the extra is missing.
            networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
            final NetworkInfo previousNi =
                (NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);

            /* The stored network info should only be updated if there is a valid network info object. */
            if (previousNi != null) {
                ALog.i(TAG, "Remembering the previous network info = " + networkInfoToString(previousNi));
                mPreviousNetworkInfo = previousNi;
            }

            /* The other network info contains a previous state of the network.
             * If previousNi is null, the current connection state becomes the recent state */

            if (mFirstBoot) {
                mFirstBoot = false;
                mPreviousConnectionState = isConnected;
                ALog.i(TAG, "boot status: " + mPreviousConnectionState);
            } else{
                /* if its network switching */
                if (previousNi != null) {
                    ALog.i(TAG, "Network changing, ignoring this update");
                    // Returning here means a switch sends no notification at all, not even for the
                    // new network.
                    return;
                } else {
                    mPreviousConnectionState = isConnected;
                }
            }
            ALog.i(TAG, " networkType: " + typeToString(networkType) + " isConnected: " + isConnected);
        } else if ("com.amazon.tv.networkmonitor.INTERNET_UP".equals(intent.getAction())) {
            internetStatus = InternetStatus.UP;
            isInternetStatusEvent = true;
            /* Suppress Internet up events whose status has not changed */
            if (sPreviousInternetState == InternetStatus.UP) {
                return;
            } else {
                setPreviousInternetState(internetStatus);
                ALog.i(TAG, "Internet up");
                FtiMetricsReporter.logCounterMetric(context, "number_of_client_internet_up");
            }
        } else {
            // Only three actions are registered, so this branch normally sees INTERNET_DOWN. Any
            // other action still counts as an internet event, with UNKNOWN status.
            if ("com.amazon.tv.networkmonitor.INTERNET_DOWN".equals(intent.getAction())) {
                internetStatus = InternetStatus.DOWN;
                setPreviousInternetState(internetStatus);
                ALog.i(TAG, "Internet down, captive portal authenticated state is " +
                        intent.getBooleanExtra("com.amazon.tv.networkmonitor.CAPTIVE_PORTAL_NOT_AUTHENTICATED", false));
                FtiMetricsReporter.logCounterMetric(context, "number_of_client_internet_down");
            }
            isInternetStatusEvent = true;
        }
        /*
        When the internet is down and there is no active network, fall back to the
        last remembered network info.
         */
        if (ni == null && networkType == -1 && internetStatus == InternetStatus.DOWN) {
                ALog.i(TAG, "Internet down.");
                if (mPreviousNetworkInfo != null) /* valid previous network info*/
                {
                    ALog.i(TAG, "Updating network info to " + networkInfoToString(mPreviousNetworkInfo));
                    ni = mPreviousNetworkInfo;
                    networkType = mPreviousNetworkInfo.getType();
                }
        }

        /* Fetch latest network status for subscribed networks */
        final NetworkInfo notifyNetworkInfo;
        // Unmetered is checked first, so a type in both lists uses the unmetered list. A type in
        // neither, including -1, sends nothing.
        if (mUnmeteredList.contains(networkType)) {
            // If the active network is not a connected member, ni is returned unchanged. A null ni
            // then means no notification.
            notifyNetworkInfo = mUnmeteredList.getCurrentState(ni);
        }
        else if (mMeteredList.contains(networkType)) {
            notifyNetworkInfo = mMeteredList.getCurrentState(ni);
        } else {
            notifyNetworkInfo = null;
        }

        if (notifyNetworkInfo != null) {
            // Internet events forward only their status. Connectivity events forward the network
            // info, and their internetStatus is always UNKNOWN.
            if (isInternetStatusEvent) {
                notifier.onInternetStatusChanged(internetStatus);
            } else {
                notifier.onNetworkStatusChanged(notifyNetworkInfo, internetStatus);
            }
        }
    }

    /**
     * Register the notifier for network status updates.
     * @param notifier NetworkStatusNotifier to be notified of network connectivity
     *                 changes, must not be null.
     */
    public void registerObserver(@NonNull NetworkStatusNotifier notifier) {
        ALog.i(TAG, ": Registering network status notifier.");
        // Replaces any earlier notifier. Only the latest one receives broadcasts.
        mNetworkStatusNotifier = notifier;
    }

    /**
     * Unregister the notifier previously registered.
     */
    public void unregisterObserver() {
        ALog.i(TAG, ": Unregistering network status notifier.");
        mNetworkStatusNotifier = null;
    }
}
