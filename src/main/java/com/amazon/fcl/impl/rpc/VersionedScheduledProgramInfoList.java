package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;

/**
 * Stores the list of the scheduled programs on the device
 */
public final class VersionedScheduledProgramInfoList {
    @NonNull
    private final String mVersion;

    /**
     * This may be null, and callers must handle that separately from an empty list.
     */
    @Nullable
    private final List<ScheduledProgramInfo> mScheduledProgramInfoList;

    /**
     * Constructor
     *
     * @param version Version of this list
     * @param scheduledProgramInfoList list of the scheduled programs
     */
    public VersionedScheduledProgramInfoList(@NonNull final String version, @Nullable List<ScheduledProgramInfo> scheduledProgramInfoList) {
        mVersion = version;
        // The list is stored by reference, so later changes by the caller show through
        // getScheduledProgramInfoList.
        mScheduledProgramInfoList = scheduledProgramInfoList;
    }

    /**
     * This returns the same reference passed to the constructor, or null.
     */
    @Nullable
    public final List<ScheduledProgramInfo> getScheduledProgramInfoList() {
        return mScheduledProgramInfoList;
    }

    /**
     * Returns version of the list
     * @return Version of the list
     */
    @NonNull
    public final String getVersion() {
        return mVersion;
    }
}
