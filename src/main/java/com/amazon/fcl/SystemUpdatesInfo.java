package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * Contains the device system updates information.
 */
public final class SystemUpdatesInfo {

    /**
     * The final class and final field make an instance immutable.
     */
    @NonNull
    private final String mBuildVersionName;

    /**
     * Create {@link SystemUpdatesInfo} object.
     *
     * @param buildVersionName Build version name.
     */
    public SystemUpdatesInfo(@NonNull final String buildVersionName) {
        // The value is stored without a null check despite @NonNull.
        mBuildVersionName = buildVersionName;
    }

    /**
     * @return Build version name.
     */
    @NonNull
    public final String getBuildVersionName() {
        return mBuildVersionName;
    }
}
