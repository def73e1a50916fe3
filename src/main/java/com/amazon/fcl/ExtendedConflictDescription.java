/*
 * Bundles three lists that describe device activity during a conflict into one holder whose fields
 * cannot be reassigned. The lists are set once in the constructor and read back through the getter
 * and toString.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * What the device is busy with when a conflict happens: its scheduled recordings, ongoing
 * recordings and ongoing streams.
 */
public final class ExtendedConflictDescription {

    /**
     * The scheduled recordings taking part in the conflict.
     */
    @NonNull
    private final List<ScheduledProgramInfo> mScheduledProgramInfoList;

    /**
     * The recordings taking part in the conflict.
     */
    @NonNull
    private final List<RecordedProgramInfo> mRecordedProgramInfoList;

    /**
     * The streams taking part in the conflict.
     */
    @NonNull
    private final List<OngoingStreamingInfo> mOngoingStreamingInfoList;

    /**
     * Creates an instance of this class.
     *
     * @param scheduledProgramInfoList The scheduled recordings.
     * @param recordedProgramInfoList  The recordings.
     * @param ongoingStreamingInfoList The streams.
     */
    public ExtendedConflictDescription(@NonNull final List<ScheduledProgramInfo> scheduledProgramInfoList,
                                       @NonNull final List<RecordedProgramInfo> recordedProgramInfoList,
                                       @NonNull final List<OngoingStreamingInfo> ongoingStreamingInfoList) {
        // The lists are stored by reference, not copied, so a caller that later changes a passed
        // list changes what this object reports.
        mScheduledProgramInfoList = scheduledProgramInfoList;
        mRecordedProgramInfoList = recordedProgramInfoList;
        mOngoingStreamingInfoList = ongoingStreamingInfoList;
    }

    /**
     * @return The streams taking part in the conflict.
     */
    @NonNull
    public List<OngoingStreamingInfo> getOngoingStreamingInfoList() {
        // Returns the stored list itself, so the caller shares it with this object; the scheduled
        // and recorded lists are reached only through toString.
        return mOngoingStreamingInfoList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Concatenation calls each list's toString, which prints elements with their own toString,
        // e.g.
        // {scheduledPrograms:[],recordedPrograms:[],ongoingStreamings:[OngoingStreaming:[...]]}; a
        // null list would print as null rather than throw.
        return "{scheduledPrograms:" + mScheduledProgramInfoList + ",recordedPrograms:" + mRecordedProgramInfoList
                + ",ongoingStreamings:" + mOngoingStreamingInfoList + '}';
    }
}
