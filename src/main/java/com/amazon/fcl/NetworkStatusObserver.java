/*
 * Defines the network states a client reports and three callbacks for feeding them in. Each
 * callback takes a correlation id and the new state, and returns an int code. The enums are plain
 * constants without fields, so their names and order are all they carry.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * Receives the state of the network this client is on.
 */
public interface NetworkStatusObserver {

    /**
     * Kind of network the client is connected through.
     */
    enum NetworkType {
        /**
         * NONE covers the case of having no network at all, next to the two connection kinds.
         */
        WIFI,
        CELLULAR,
        NONE
    }

    /**
     * State of the network connection.
     */
    enum NetworkStatus {
        /**
         * CONNECTING and DISCONNECTING are transitional states between CONNECTED and DISCONNECTED.
         */
        CONNECTED,
        CONNECTING,
        DISCONNECTING,
        DISCONNECTED
    }

    /**
     * Whether the internet is reachable.
     */
    enum InternetStatus {
        /**
         * UNKNOWN lets a caller report that reachability has not been determined, which is kept
         * separate from DOWN.
         */
        UP,
        DOWN,
        UNKNOWN
    }

    /**
     * Configuration of the Wi-Fi network the client is on.
     */
    interface WifiConf {
    }

    /**
     * The internet became reachable or unreachable.
     *
     * @param correlationId The correlation id.
     * @param status        The internet status.
     * @return 0.
     */
    int onInternetStatusChanged(@NonNull String correlationId, @NonNull InternetStatus status);

    /**
     * The network connection changed.
     *
     * @param correlationId The correlation id.
     * @param type          The network type.
     * @param status        The network status.
     * @return 0.
     */
    int onNetworkStatusChanged(@NonNull String correlationId, @NonNull NetworkType type, @NonNull NetworkStatus status);

    /**
     * The Wi-Fi configuration changed.
     *
     * @param correlationId The correlation id.
     * @param conf          The new configuration.
     * @return 0.
     */
    int onWifiConfigurationChanged(@NonNull String correlationId, @NonNull WifiConf conf);
}
