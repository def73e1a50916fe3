/*
 * Summarizes the current Wi-Fi link from the platform WifiManager for QoS reports. The class holds
 * only static helpers and cannot be instantiated.
 */
package com.amazon.android.frankexoplayer2.upstream;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Collects client-side connection data for QoS reports.
 */
public final class FrankClientMetricsHelper {
    private FrankClientMetricsHelper() {
    }

    /**
     * Describes the current Wi-Fi link as "rssi:&lt;dBm&gt;,linkSpeed:&lt;Mbps&gt;,frequency:&lt;MHz&gt;",
     * which can go into a query string as is. Without Wi-Fi information it is "rssi:none".
     */
    public static String getCurrentWifiInfo(Context context) {
        // The service is looked up through the application context, not the given context. A null
        // service is handled like missing connection info.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        if (info == null) {
            return "rssi:none";
        }
        // The values are copied straight from WifiInfo, so without a connection they are whatever
        // WifiInfo reports at that moment.
        return new StringBuilder()
                .append("rssi:").append(info.getRssi())
                .append(",linkSpeed:").append(info.getLinkSpeed())
                .append(",frequency:").append(info.getFrequency())
                .toString();
    }
}
