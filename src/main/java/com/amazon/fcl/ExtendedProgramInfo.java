/*
 * Carries the EPG fields of one scheduled or recorded program: the constructor stores all six
 * fields and the getters return them unchanged. Times are epoch milliseconds, so the duration is
 * end minus start. Extra EPG values live in a string map keyed by name, and the air date may be
 * absent. toString gathers every field into one log line.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.Map;

/**
 * The EPG data of a program that is scheduled or recorded.
 */
public final class ExtendedProgramInfo {

    /**
     * Start time of the program, in milliseconds since the epoch.
     */
    private final long mProgramStartTime;

    /**
     * End time of the program, in milliseconds since the epoch.
     */
    private final long mProgramEndTime;

    /**
     * The program identifier.
     */
    @NonNull
    private final String mProgramId;

    /**
     * The program title.
     */
    @NonNull
    private final String mProgramName;

    /**
     * Further EPG values by key, such as "series_id".
     */
    @NonNull
    private final Map<String, String> mExtendedInfo;

    /**
     * The original air date.
     */
    @Nullable
    private final String mAirDate;

    /**
     * Creates an instance of this class.
     *
     * @param programStartTime Start time of the program.
     * @param programEndTime   End time of the program.
     * @param programId        The program identifier.
     * @param programName      The program title.
     * @param extendedInfo     Further EPG values by key.
     * @param airDate          The original air date.
     */
    public ExtendedProgramInfo(final long programStartTime,
                               final long programEndTime,
                               @NonNull final String programId,
                               @NonNull final String programName,
                               @NonNull final Map<String, String> extendedInfo,
                               @Nullable final String airDate) {
        // No values are checked: the start may lie after the end. For a 30-minute program starting
        // at 1,000,000, the end would be 2,800,000.
        mProgramStartTime = programStartTime;
        mProgramEndTime = programEndTime;
        mProgramId = programId;
        mProgramName = programName;
        // The map is kept by reference, so later changes made by the caller show through
        // getExtendedInfo.
        mExtendedInfo = extendedInfo;
        // A null air date is stored as is; getAirDate then returns null and toString prints
        // airDate=null.
        mAirDate = airDate;
    }

    /**
     * @return Start time of the program, in milliseconds since the epoch.
     */
    public long getProgramStartTime() {
        return mProgramStartTime;
    }

    /**
     * @return End time of the program, in milliseconds since the epoch.
     */
    public long getProgramEndTime() {
        return mProgramEndTime;
    }

    /**
     * @return The program identifier.
     */
    @NonNull
    public String getProgramId() {
        return mProgramId;
    }

    /**
     * @return The program title.
     */
    @NonNull
    public String getProgramName() {
        return mProgramName;
    }

    /**
     * @return Further EPG values by key.
     */
    @NonNull
    public Map<String, String> getExtendedInfo() {
        // Callers receive the stored map itself, so writing to it alters this object's data if the
        // map is mutable.
        return mExtendedInfo;
    }

    /**
     * @return The original air date, or null.
     */
    @Nullable
    public String getAirDate() {
        return mAirDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The label EPGMetadata and the field order here differ from the constructor's order; the
        // map prints through its own toString as {key=value, ...}.
        return "EPGMetadata:[programId=" + mProgramId + ", programName=" + mProgramName
                + ", startTime=" + mProgramStartTime + ", endTime=" + mProgramEndTime
                + ", airDate=" + mAirDate + ", extendedInfo=" + mExtendedInfo + "]";
    }
}
