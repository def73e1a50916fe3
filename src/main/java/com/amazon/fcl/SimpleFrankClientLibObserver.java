package com.amazon.fcl;

import com.amazon.fcl.FrankClientLib.FrankClientLibObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * This is a stub implementation of the {@link FrankClientLibObserver} interface for tests or test
 * fakes to extend.
 */
public abstract class SimpleFrankClientLibObserver implements FrankClientLibObserver {

    /**
     * The configuration string may be null, and this stub stores nothing, so a test that reads
     * back saved configuration must override it.
     */
    @Override
    public void onSaveConfigurationString(@NonNull String configurationName, @Nullable String configorationString) {
    }

    /**
     * Discovery and loss both pass the same device info type for the selected device id.
     */
    @Override
    public void onSelectedDeviceDiscovered(@NonNull String selectedDeviceId, @NonNull FrankDeviceInfo deviceInfo) {
    }

    @Override
    public void onSelectedDeviceLost(@NonNull String selectedDeviceId, @NonNull FrankDeviceInfo deviceInfo) {
    }
}
