package com.amazon.franktvinput.recordedprogram;

import amazon.media.tv.dvr.recorded.TvRecordedProgramData;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * This is the class encapsulating data related to a recorded program. Instances of this class are
 * immutable. This class does not perform any defensive deep-copy of the data object.
 * A recorded program can be a full program or an episode for a TV show.
 */
public class RecordedProgram {
    /**
     * Immutable holder for one recorded program. The recording ID, end padding and recording end
     * time are read from the internal data when the object is built, not passed in.
     */
    private final long mTifRecordedProgramId;
    @NonNull
    private final String mRecordingId;
    @Nullable
    private final String mProgramTitle;
    @NonNull
    private final String mInputId;
    private final long mProgramStartTime;
    private final long mProgramEndTime;
    private final long mTifChannelId;
    @Nullable
    private final String mSeasonNumber;
    @Nullable
    private final String mEpisodeNumber;
    @NonNull
    private final TvRecordedProgramData mInternalData;

    private final long mEndPaddingtime;
    private final long mRecordingEndTime;

    /**
     * Package-private constructor; the recording ID and padding are parsed from the internal
     * provider data.
     */
    RecordedProgram(
            final long tifRecordedProgramId,
            @Nullable final String programTitle,
            @NonNull final String inputId,
            final long programStartTime,
            final long programEndTime,
            final long tifChannelId,
            @Nullable final String seasonNumber,
            @Nullable final String episodeNumber,
            @NonNull final TvRecordedProgramData internalData) {
        mTifRecordedProgramId = tifRecordedProgramId;
        mProgramTitle = programTitle;
        mInputId = inputId;
        mProgramStartTime = programStartTime;
        mProgramEndTime = programEndTime;
        mTifChannelId = tifChannelId;
        mSeasonNumber = seasonNumber;
        mEpisodeNumber = episodeNumber;
        mInternalData = internalData;

        // Parsing runs on every construction and its exceptions propagate: InvalidJsonException if
        // the provider data is malformed or has no version, IllegalStateException if it has no
        // recording ID. So every built instance has a non-null recording ID.
        String internalProviderData = mInternalData.getInternalProviderData();
        RecordedProgramInternalDataParser recordedProgramInternalDataParser =
                new RecordedProgramInternalDataParser();
        RecordedProgramInternalData recordedProgramInternalData =
                recordedProgramInternalDataParser.from(internalProviderData);
        // The recording ID comes only from the parsed provider data; the Builder has no setter for
        // it.
        mRecordingId = recordedProgramInternalData.getRecordingId();
        // This is 0 when the provider data lacks either padding key, because the parser applies
        // padding only when both keys are present.
        mEndPaddingtime = recordedProgramInternalData.getEndPaddingTime();
        // This is taken from the internal data and is kept separate from mProgramEndTime, which
        // comes from the builder.
        mRecordingEndTime = mInternalData.getRecordingEndTime();
    }

    /**
     * Returns 0 when no end padding was stored; see the constructor.
     */
    public long getEndPaddingTime() {
        return mEndPaddingtime;
    }

    /**
     * Gets the episode number for the recorded program. This may be {@code null}
     * in the case of movie.
     */
    @Nullable
    public String getEpisodeNumber() {
        return mEpisodeNumber;
    }

    @NonNull
    public String getInputId() { return mInputId;}

    /**
     * Gets the internal data relevant to this class.
     *
     * @return the internal data
     */
    @NonNull
    public TvRecordedProgramData getInternalData() {
        return mInternalData;
    }

    /**
     * Gets the end time of the recorded program in UTC milliseconds.
     */
    public long getProgramEndTime() {
        return mProgramEndTime;
    }

    /**
     * Gets the start time of the recorded program in unix epoch timestamp.
     */
    public long getProgramStartTime() {
        return mProgramStartTime;
    }

    /**
     * Gets the title of the recorded program. Movie titles and episode titles will both be populated
     * as well as other types of titles like sport team alias and channel name.
     *
     */
    @Nullable
    public String getProgramTitle() {
        return mProgramTitle;
    }

    public long getRecordingEndTime() {
        return mRecordingEndTime;
    }

    @NonNull
    public String getRecordingId() {
        return mRecordingId;
    }

    /**
     * Gets the season number of the episode in the recorded program. This may be
     * {@code null} in the case of a recorded program not for an episode.
     */
    @Nullable
    public String getSeasonNumber() {
        return mSeasonNumber;
    }

    public long getTifChannelId() {
        return mTifChannelId;
    }

    public long getTifRecordedProgramId() {
        return mTifRecordedProgramId;
    }

    /**
     * Builder for {@link RecordedProgram}.
     */
    static class Builder {
        /**
         * The -1 and Long.MIN_VALUE defaults are sentinels. build() rejects them, so a required
         * setter that was never called fails there and not later.
         */
        private long mTifRecordedProgramId = -1;
        /**
         * Title, season and episode are optional and stay null when their setters are not called.
         */
        @Nullable
        private String mProgramTitle;
        @Nullable
        private String mInputId;
        /**
         * Both times default to Long.MIN_VALUE, so an unset time cannot pass the non-negative
         * check in build().
         */
        private long mProgramStartTime = Long.MIN_VALUE;
        private long mProgramEndTime = Long.MIN_VALUE;
        private long mTifChannelId = -1;
        @Nullable
        private String mSeasonNumber;
        @Nullable
        private String mEpisodeNumber;
        @Nullable
        private TvRecordedProgramData mInternalData;

        /**
         * Creates and returns a new {@link RecordedProgram} based on the data set to the builder.
         *
         * @throws IllegalStateException if a required parameter has not been set to the builder.
         */
        @NonNull
        RecordedProgram build() {
            // The checks reject only negative values, so 0 passes every numeric field. build()
            // does not compare the start time with the end time.
            if (mTifRecordedProgramId < 0) {
                throw new IllegalStateException("tifRecordedProgramId() should be invoked before build()"
                        + " with positive value");
            }
            if (mInputId == null) {
                throw new IllegalStateException("inputId() should be invoked before build()");
            }
            if (mProgramStartTime < 0) {
                throw new IllegalStateException("programStartTime() should be invoked before build()"
                        + " with positive value");
            }
            if (mProgramEndTime < 0) {
                throw new IllegalStateException("programEndTime() should be invoked before build() ith"
                        + " positive value");
            }
            if (mTifChannelId < 0) {
                throw new IllegalStateException("tifChannelId() should be invoked before build()");
            }
            if (mInternalData == null) {
                throw new IllegalStateException("internalData() should be invoked before build()");
            }
            // The constructor can still throw after these checks pass, because it parses the
            // internal provider data.
            return new RecordedProgram(
                    mTifRecordedProgramId,
                    mProgramTitle,
                    mInputId,
                    mProgramStartTime,
                    mProgramEndTime,
                    mTifChannelId,
                    mSeasonNumber,
                    mEpisodeNumber,
                    mInternalData
            );
        }

        /**
         * Sets the episode number for the recorded program.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder episodeNumber(@NonNull final String episodeNumber) {
            mEpisodeNumber = episodeNumber;
            return this;
        }

        /**
         * Sets the {@link android.media.tv.TvInputInfo#getId()} to the builder.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder inputId(@NonNull final String inputId) {
            mInputId = inputId;
            return this;
        }

        /**
         * Sets the internal data relevant to this class.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder internalData(@NonNull final TvRecordedProgramData data) {
            mInternalData = data;
            return this;
        }

        /**
         * Sets the end time of the recorded program in UTC milliseconds.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder programEndTime(final long programEndTime) {
            mProgramEndTime = programEndTime;
            return this;
        }

        /**
         * Sets the start time of the recorded program in unix epoch timestamp.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder programStartTime(final long programStartTime) {
            mProgramStartTime = programStartTime;
            return this;
        }

        /**
         * Sets the title of the recorded program. Movie titles and episode titles will both be populated
         * as well as other types of titles like sport team alias and channel name.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder programTitle(@NonNull final String channelName) {
            mProgramTitle = channelName;
            return this;
        }

        /**
         * Sets the season number of the episode in the recorded program.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder seasonNumber(@NonNull final String episodeDisplayNumber) {
            mSeasonNumber = episodeDisplayNumber;
            return this;
        }

        /**
         * Sets the {@link android.media.tv.TvContract.Channels#_ID} of the recording.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder tifChannelId(final long tifChannelId) {
            mTifChannelId = tifChannelId;
            return this;
        }

        /**
         * Sets the {@link android.media.tv.TvContract.RecordedPrograms#_ID} associated with this
         * recorded program.
         *
         * @return This Builder object to allow chaining calls to add more specs to the built class.
         */
        @NonNull
        Builder tifRecordedProgramId(final long tifRecordedProgramId) {
            mTifRecordedProgramId = tifRecordedProgramId;
            return this;
        }
    }
}
