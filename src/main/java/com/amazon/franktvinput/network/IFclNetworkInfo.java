/*
 * Exposes a network's status and type as FCL enums; both getters return non-null values.
 */
package com.amazon.franktvinput.network;

import com.amazon.fcl.NetworkStatusObserver;
import com.amazon.fcl.annotation.NonNull;

public interface IFclNetworkInfo {
    @NonNull
    NetworkStatusObserver.NetworkStatus getNetworkStatus();

    @NonNull
    NetworkStatusObserver.NetworkType getNetworkType();
}
