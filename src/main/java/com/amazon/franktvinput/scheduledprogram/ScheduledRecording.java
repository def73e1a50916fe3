/*
 * Holds one scheduled recording as immutable fields, created through the nested Builder. The
 * Builder starts the TIF recording id, start time, end time and TIF channel id at -1 and season
 * and episode at "", then build() checks the required values in a fixed order and throws
 * IllegalStateException for the first one still unset. It also rejects a start time later than the
 * end time. Rule id, version, program id and show id are not checked by build() and stay null if
 * never set.
 */
package com.amazon.franktvinput.scheduledprogram;

import amazon.media.tv.dvr.scheduled.TvScheduledRecordingOptions;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

public class ScheduledRecording {
    /**
     * build() reads -1 as "never set", so a recording whose TIF id, start time, end time or
     * channel id really is -1 cannot be built.
     */
    private static final long INVALID_TIF_SCHEDULED_RECORDING_ID = -1;
    private static final long INVALID_START_TIME = -1;
    private static final long INVALID_END_TIME = -1;
    private static final long INVALID_TIF_CHANNEL_ID = -1;

    @NonNull
    private final long mTifScheduledRecordingId;
    @NonNull
    private final String mInputId;
    @NonNull
    private final String mScheduledRecordingId;
    @Nullable
    private final String mRecordingRuleId;
    @NonNull
    private final String mVersion;
    private final long mProgramStartTime;
    private final long mProgramEndTime;
    private final long mTifChannelId;
    @Nullable
    private final String mProgramId;
    @Nullable
    private final String mShowId;
    @NonNull
    private final String mSeasonNumber;
    @NonNull
    private final String mEpisodeNumber;
    @NonNull
    private final TvScheduledRecordingOptions mRecordingOptions;

    /**
     * Package-private, so outside this package instances come only from Builder.build(), which has
     * already applied its checks. Arguments are assigned as given, with no further validation
     * here.
     */
    ScheduledRecording(@NonNull final long tifScheduledRecordingId,
                       @NonNull final String inputId,
                       @NonNull final String scheduledRecordingId,
                       @Nullable final String recordingRuleId,
                       @NonNull final String version,
                       final long programStartTime,
                       final long programEndTime,
                       final long tifChannelId,
                       @Nullable final String programId,
                       @Nullable final String showId,
                       final String seasonNumber,
                       final String episodeNumber,
                       @NonNull final TvScheduledRecordingOptions recordingOptions) {
        mTifScheduledRecordingId = tifScheduledRecordingId;
        mInputId = inputId;
        mScheduledRecordingId = scheduledRecordingId;
        mRecordingRuleId = recordingRuleId;
        mVersion = version;
        mProgramStartTime = programStartTime;
        mProgramEndTime = programEndTime;
        mTifChannelId = tifChannelId;
        mProgramId = programId;
        mShowId = showId;
        mSeasonNumber = seasonNumber;
        mEpisodeNumber = episodeNumber;
        mRecordingOptions = recordingOptions;
    }

    @NonNull
    public String getEpisodeNumber() {
        return mEpisodeNumber;
    }

    @NonNull
    public String getInputId() {
        return mInputId;
    }

    /**
     * When built through the Builder, the end time is never earlier than getProgramStartTime().
     */
    public long getProgramEndTime() {
        return mProgramEndTime;
    }

    @Nullable
    public String getProgramId() {
        return mProgramId;
    }

    public long getProgramStartTime() {
        return mProgramStartTime;
    }

    @NonNull
    public TvScheduledRecordingOptions getRecordingOptions() {
        return mRecordingOptions;
    }

    @Nullable
    public String getRecordingRuleId() {
        return mRecordingRuleId;
    }

    @NonNull
    public String getScheduledRecordingId() {
        return mScheduledRecordingId;
    }


    @NonNull
    public String getSeasonNumber() {
        return mSeasonNumber;
    }

    @Nullable
    public String getShowId() {
        return mShowId;
    }

    public long getTifChannelId() {
        return mTifChannelId;
    }

    @NonNull
    public long getTifScheduledRecordingId() {
        return mTifScheduledRecordingId;
    }

    @NonNull
    public String getVersion() {
        return mVersion;
    }

	/**
	 * Each setter stores its value and returns the same Builder, so calls can be chained and set
	 * in any order. A setter called twice keeps the last value. Only build() validates.
	 */
	static class Builder {
		@NonNull
		private long mTifScheduledRecordingId = INVALID_TIF_SCHEDULED_RECORDING_ID;
		@NonNull
		private String mInputId;
		@NonNull
		private String mScheduledRecordingId;
		@Nullable
		private String mRecordingRuleId;
		@NonNull
		private String mVersion;
		private long mProgramStartTime = INVALID_START_TIME;
		private long mProgramEndTime = INVALID_END_TIME;
		private long mTifChannelId = INVALID_TIF_CHANNEL_ID;
		@Nullable
		private String mProgramId;
		@Nullable
		private String mShowId;
		/**
		 * Defaulting to "" means a recording built without seasonNumber() or episodeNumber()
		 * returns an empty string for these, not null.
		 */
		@NonNull
		private String mSeasonNumber = "";
		@NonNull
		private String mEpisodeNumber = "";
		@NonNull
		private TvScheduledRecordingOptions mRecordingOptions;

		@NonNull
		Builder tifScheduledRecordingId(final long tifScheduledRecordingId) {
			mTifScheduledRecordingId = tifScheduledRecordingId;
			return this;
		}

		@NonNull
		Builder inputId(@NonNull final String inputId) {
			mInputId = inputId;
			return this;
		}

		@NonNull
		Builder scheduledRecordingId(@NonNull final String recordingId) {
			mScheduledRecordingId = recordingId;
			return this;
		}

		@NonNull
		Builder recordingRuleId(@NonNull final String recordingRuleId) {
			mRecordingRuleId = recordingRuleId;
			return this;
		}

		@NonNull
		Builder version(@NonNull final String version) {
			mVersion = version;
			return this;
		}

		@NonNull
		Builder programStartTime(final long programStartTime) {
			mProgramStartTime = programStartTime;
			return this;
		}

		@NonNull
		Builder programEndTime(final long programEndTime) {
			mProgramEndTime = programEndTime;
			return this;
		}

		@NonNull
		Builder tifChannelId(final long tifChannelId) {
			mTifChannelId = tifChannelId;
			return this;
		}

		@NonNull
		Builder programId(@NonNull final String programId) {
			mProgramId = programId;
			return this;
		}

		@NonNull
		Builder showId(@NonNull final String showId) {
			mShowId = showId;
			return this;
		}

		@NonNull
		Builder seasonNumber(@NonNull final String seasonNumber) {
			mSeasonNumber = seasonNumber;
			return this;
		}

		@NonNull
		Builder episodeNumber(@NonNull final String episodeNumber) {
			mEpisodeNumber = episodeNumber;
			return this;
		}

		@NonNull
		Builder recordingOptions(@NonNull final TvScheduledRecordingOptions recordingOptions) {
			mRecordingOptions = recordingOptions;
			return this;
		}

		@NonNull
		ScheduledRecording build() {
			// Checks run top to bottom and only the first failure is reported. For example, a
			// Builder with only inputId set fails on the TIF recording id. A Builder with every id
			// and option set but no programEndTime fails on the end time, even if the start time
			// would also have been wrong.
			if (mTifScheduledRecordingId == INVALID_TIF_SCHEDULED_RECORDING_ID) {
				throw new IllegalStateException("tifScheduledRecordingId() should be invoked before build()");
			} else if (mInputId == null) {
				throw new IllegalStateException("inputId() should be invoked before build()");
			} else if (mScheduledRecordingId == null) {
				throw new IllegalStateException("recordingId() should be invoked before build()");
			} else if (mRecordingOptions == null) {
				throw new IllegalStateException("recordingOptions() should be invoked before build()");
			} else if (mProgramStartTime == INVALID_START_TIME) {
				throw new IllegalStateException("programStartTime() should be invoked before build()");
			} else if (mProgramEndTime == INVALID_END_TIME) {
				throw new IllegalStateException("programEndTime() should be invoked before build()");
			} else if (mTifChannelId == INVALID_TIF_CHANNEL_ID) {
				throw new IllegalStateException("tifChannelId() should be invoked before build()");
			} else if (mProgramStartTime > mProgramEndTime) {
				throw new IllegalStateException("program start time cannot be greater than program end time");
			}

			// Values not checked above, including a null version or rule id, are passed into the
			// constructor as they are.
			return new ScheduledRecording(mTifScheduledRecordingId, mInputId, mScheduledRecordingId,
                    mRecordingRuleId, mVersion, mProgramStartTime, mProgramEndTime, mTifChannelId,
                    mProgramId, mShowId, mSeasonNumber, mEpisodeNumber, mRecordingOptions);
		}
	}
}
