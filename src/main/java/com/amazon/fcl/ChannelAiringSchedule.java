package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;

/**
 * Encapsulates an airing schedule of a particular channel.
 */
public final class ChannelAiringSchedule {

    /**
     * Encapsulates the channel id, airing version list of a channel for which
     * the program airing should be retrieved.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final class ChannelAiringRequestInfo {

        // Both values are stored by reference, so later changes to the caller's list show through
        // the getter.
        public ChannelAiringRequestInfo(final String amazonChannelId,
                                        final List<AiringVersion> airingVersionList) {
            mAmazonChannelId = amazonChannelId;
            mAiringVersionList = airingVersionList;
        }

        // Returns the same list instance that was passed to the constructor.
        public final List<AiringVersion> getAiringVersionList() {
            return mAiringVersionList;
        }

        public final String getAmazonChannelId() {
            return mAmazonChannelId;
        }

        private final List<AiringVersion> mAiringVersionList;

        private final String mAmazonChannelId;
    }

    /**
     * Encapsulates the program information.
     */
    @SuppressWarnings("unused")
    public static final class AiringProgramInfo {

        /**
         * Start time, end time and name are fixed after construction; the program ID, both
         * paddings and the show ID can be changed later.
         */
        public AiringProgramInfo(final long programStartTime, final long programEndTime,
                                 @Nullable final String programId,
                                 @Nullable final String programName,
                                 final long startPaddingTime, final long endPaddingTime) {
            mProgramStartTime = programStartTime;
            mProgramEndTime = programEndTime;
            mProgramId = programId;
            mProgramName = programName;
            mStartPaddingTime = startPaddingTime;
            mEndPaddingTime = endPaddingTime;
            // The show ID is always null after construction; only setShowId assigns it.
            mShowId = null;
        }

        public final long getEndPaddingTime() {
            return mEndPaddingTime;
        }

        public final long getProgramEndTime() {
            return mProgramEndTime;
        }

        @NonNull
        public final String getProgramId() {
            return mProgramId;
        }

        @Nullable
        public final String getProgramName() {
            return mProgramName;
        }

        public final long getProgramStartTime() {
            return mProgramStartTime;
        }

        @NonNull
        public final String getShowId() {
            return mShowId;
        }

        public final long getStartPaddingTime() {
            return mStartPaddingTime;
        }

        /**
         * Any long is accepted; the padding is not compared with the program start or end time
         * here.
         */
        public final void setEndPaddingTime(final long endPaddingTime) {
            mEndPaddingTime = endPaddingTime;
        }

        /**
         * Replaces the ID given to the constructor; null is accepted.
         */
        public final void setProgramId(@Nullable final String programId) {
            mProgramId = programId;
        }

        public final void setShowId(@Nullable final String showId) {
            mShowId = showId;
        }

        public final void setStartPaddingTime(final long startPaddingTime) {
            mStartPaddingTime = startPaddingTime;
        }

        /*
         * The time when the program will end.
         */
        private final long mProgramEndTime;

        /*
         * The program ID.
         */
        @Nullable
        private String mProgramId;

        /*
         * The program name.
         */
        @Nullable
        private final String mProgramName;

        /*
         * The time when the program starts.
         */
        private final long mProgramStartTime;

        /*
         * The end padding time of the program.
         */
        private long mEndPaddingTime;

        /*
         * Show ID of the program.
         */
        @Nullable
        private String mShowId;

        /*
         * The start padding time of the program.
         */
        private long mStartPaddingTime;
    }

    /**
     * Encapsulates the version and date which are used to represent a particular piece of airing schedule.
     */
    @SuppressWarnings("unused")
    public static class AiringVersion {

        /**
         * Both values are immutable longs with no range check. This class defines no equals or
         * hashCode.
         */
        public AiringVersion(final long version, final long date) {
            this.mVersion = version;
            this.mDate = date;
        }

        /**
         * @return the date value which is used to represent a particular piece of airing schedule.
         */
        public long getDate() {
            return mDate;
        }

        public long getVersion() {
            return mVersion;
        }

        private final long mVersion;
        private final long mDate;
    }

    /**
     * Encapsulates the versioned program information.
     */
    @SuppressWarnings("unused")
    public static final class VersionedAiringProgramInfo {

        /**
         * The version and the list are kept by reference and are not copied.
         */
        public VersionedAiringProgramInfo(@NonNull final AiringVersion airingVersion,
                                          @NonNull final List<AiringProgramInfo> programInfoList) {
            mAiringVersion = airingVersion;
            mAiringProgramInfoList = programInfoList;
        }

        @NonNull
        public final AiringVersion getAiringVersion() {
            return mAiringVersion;
        }

        @NonNull
        public final List<AiringProgramInfo> getProgramInfoList() {
            return mAiringProgramInfoList;
        }

        /*
        * The list which stores the AiringProgramInfo for the programs.
        */
        @NonNull
        private final List<AiringProgramInfo> mAiringProgramInfoList;

        /*
         * The airing version of the program list.
         */
        @NonNull
        private final AiringVersion mAiringVersion;
    }

    /**
     * Channel ID and list are kept as passed; the list is not copied.
     */
    public ChannelAiringSchedule(
            @NonNull final String amazonChannelId,
            @NonNull final List<VersionedAiringProgramInfo> versionedAiringProgramInfoList) {
        mAmazonChannelId = amazonChannelId;
        mVersionedAiringProgramInfoList = versionedAiringProgramInfoList;
    }

    /**
     * @return the channel id of the channel.
     */
    @NonNull
    public final String getAmazonChannelId() {
        return mAmazonChannelId;
    }

    /**
     * @return the airing schedule of the channel.
     */
    @NonNull
    public final List<VersionedAiringProgramInfo> getVersionedAiringProgramInfoList() {
        return mVersionedAiringProgramInfoList;
    }

    /*
     * The versioned airing program info list of the channel.
     */
    @NonNull
    private final List<VersionedAiringProgramInfo> mVersionedAiringProgramInfoList;

    /*
     * The channel ID.
     */
    @NonNull
    private final String mAmazonChannelId;
}
