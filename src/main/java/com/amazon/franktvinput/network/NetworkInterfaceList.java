package com.amazon.franktvinput.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.fcl.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A collection of network interfaces, which report their connectivity state in a shared way.
 */
public class NetworkInterfaceList {

    @NonNull
    private final Set<Integer> mNetworkTypeSet;

    @NonNull
    private final ConnectivityManager mConnectivityManager;

    /**
     * The array is copied into a set. Duplicate types collapse, and later edits to the array do
     * not change membership.
     */
    public NetworkInterfaceList(@NonNull ConnectivityManager connectivityManager, @NonNull Integer[] mNetworkTypes) {
        mConnectivityManager = connectivityManager;
        mNetworkTypeSet = new HashSet<>(Arrays.asList(mNetworkTypes));
    }

    /**
     * Does the interface list contains a specified network type?
     * @param networkType Network type as defined in ConnectivityManager.TYPE_*
     * @return True if networkType interface is part of this list
     */
    boolean contains(int networkType) {
        return mNetworkTypeSet.contains(networkType);
    }

    /**
     * Get the current state of the active network if it is a connected member of this list.
     * @param defaultNetworkInfo NetworkInfo to use if no interface in this list is active and
     *                           connected.
     * @return the NetworkInfo that describes this group of interfaces or defaultNetworkInfo.
     */
    @NonNull
    NetworkInfo getCurrentState(@NonNull NetworkInfo defaultNetworkInfo) {
        // Only the system's single active network is consulted. A connected member of this list
        // that is not active still yields the default.
        NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if ((activeNetworkInfo != null) && (contains(activeNetworkInfo.getType())) && (activeNetworkInfo.isConnected())) {
            return activeNetworkInfo;
        } else {
            // The default is returned unchecked. It may be null, disconnected, or of a type
            // outside this list.
            return defaultNetworkInfo;
        }
    }

}
