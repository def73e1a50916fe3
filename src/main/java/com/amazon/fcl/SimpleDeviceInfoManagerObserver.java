package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;

import java.util.Map;

/**
 * This class provides an empty reference implementation of the DeviceInfoManagerObserver
 * interface, so that API users don't have to provide implementation for any part they are
 * not interested in.
 */
@SuppressWarnings("EmptyMethod")
public abstract class SimpleDeviceInfoManagerObserver
        implements DeviceInfoManager.DeviceInfoManagerObserver {

    /**
     * Empty defaults. The update failure still receives the requested map, so an override can see
     * which update failed.
     */
    @Override
    public void onGetExtendedFrankDeviceInfoSucceeded(
            @NonNull final String requestId,
            @NonNull final ExtendedFrankDeviceInfo extendedFrankDeviceInfo) {

    }

    @Override
    public void onGetExtendedFrankDeviceInfoFailed(@NonNull final String requestId,
                                                   final int errorCode) {

    }

    /**
     * updatedInfo is a String-to-String map; the default ignores it.
     */
    @Override
    public void onUpdateExtendedFrankDeviceInfoSucceeded(
            @NonNull final String requestId,
            @NonNull final Map<String, String> updatedInfo) {

    }

    @Override
    public void onUpdateExtendedFrankDeviceInfoFailed(@NonNull final String requestId,
                                                      @NonNull final Map<String, String> updatedInfo,
                                                      final int errorCode) {

    }
}
