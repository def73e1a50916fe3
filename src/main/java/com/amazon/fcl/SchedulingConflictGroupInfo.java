package com.amazon.fcl;

import com.amazon.fcl.annotation.Nullable;

import java.util.List;

/**
 * This class wraps the {@link DVRItemInfo} for scheduling conflict response.
 */
public class SchedulingConflictGroupInfo {

    /**
     * Null is allowed besides an empty list, so callers must check for both before iterating.
     */
    @Nullable
    private final List<DVRItemInfo> mDVRItemInfoList;

    /**
     * The constructor for the class.
     * @param dvrItemInfoList  A list of {@link DVRItemInfo}
     */
    public SchedulingConflictGroupInfo(@Nullable final List<DVRItemInfo> dvrItemInfoList) {
        this.mDVRItemInfoList = dvrItemInfoList;
    }

    /**
     * Returns the {@link DVRItemInfo} list in the group.
     * @return A DVR Item List
     */
    @Nullable
    public List<DVRItemInfo> getDVRItemList() {
        return mDVRItemInfoList;
    }
}
