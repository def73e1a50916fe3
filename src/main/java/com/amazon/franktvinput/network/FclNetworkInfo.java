/*
 * Copies the type and state of an Android NetworkInfo at construction and translates them into the
 * FCL NetworkStatusObserver enums, so later changes to that NetworkInfo are not seen.
 */
package com.amazon.franktvinput.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.fcl.NetworkStatusObserver;
import com.amazon.fcl.annotation.NonNull;

public class FclNetworkInfo implements IFclNetworkInfo {
    private final int mNetworkType;
    @NonNull
    private final NetworkInfo.State mNetworkState;

    public FclNetworkInfo(@NonNull NetworkInfo networkInfo) {
        this.mNetworkType = networkInfo.getType();
        this.mNetworkState = networkInfo.getState();
    }

    @Override
    @NonNull
    public NetworkStatusObserver.NetworkStatus getNetworkStatus() {
        // CONNECTED, CONNECTING and DISCONNECTING map one to one; every other state, such as
        // SUSPENDED or UNKNOWN, is reported as DISCONNECTED.
        switch (mNetworkState) {
            case CONNECTED:
                return NetworkStatusObserver.NetworkStatus.CONNECTED;
            case CONNECTING:
                return NetworkStatusObserver.NetworkStatus.CONNECTING;
            case DISCONNECTING:
                return NetworkStatusObserver.NetworkStatus.DISCONNECTING;
            default:
                return NetworkStatusObserver.NetworkStatus.DISCONNECTED;
        }
    }

    @Override
    @NonNull
    public NetworkStatusObserver.NetworkType getNetworkType() {
        // Mobile maps to CELLULAR and Wi-Fi to WIFI; any type without a case, for example
        // TYPE_BLUETOOTH, yields NONE.
        switch (mNetworkType) {
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkStatusObserver.NetworkType.CELLULAR;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkStatusObserver.NetworkType.WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkStatusObserver.NetworkType.WIFI;
            default:
                return NetworkStatusObserver.NetworkType.NONE;
        }
    }
}
