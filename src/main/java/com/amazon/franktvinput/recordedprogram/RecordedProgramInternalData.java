package com.amazon.franktvinput.recordedprogram;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * Internal data of a recorded program, persisted as the internal provider data of
 * {@link RecordedProgram#getInternalData()}.
 */
public class RecordedProgramInternalData {
    /**
     * Immutable value. The recording ID is required and padding is optional; build() enforces both
     * rules.
     */
    @NonNull
    private final String mRecordingId;
    private final long mStartPaddingTime;
    private final long mEndPaddingTime;

    RecordedProgramInternalData(@NonNull final String recordingId, long startPaddingTime, long endPaddingTime) {
        mRecordingId = recordingId;
        mStartPaddingTime = startPaddingTime;
        mEndPaddingTime = endPaddingTime;
    }

    public long getEndPaddingTime() {
        return mEndPaddingTime;
    }

    /**
     * Gets the recording ID associated with this object.
     */
    @NonNull
    public String getRecordingId() {
        return mRecordingId;
    }

    public long getStartPaddingTime() {
        return mStartPaddingTime;
    }

    /**
     * Builder object for {@link RecordedProgramInternalData}.
     */
    static class Builder {
        @Nullable
        private String mRecordingId = null;
        /**
         * Padding defaults to 0, so data saved without padding reads back as zero start and end
         * padding.
         */
        private long mStartPaddingTime = 0;
        private long mEndPaddingTime = 0;

        /**
         * Creates and returns a new {@link RecordedProgramInternalData}.
         *
         * @return new {@link RecordedProgramInternalData} object.
         */
        @NonNull
        RecordedProgramInternalData build() {
            // The recording ID is the only required field; without it build() fails with
            // IllegalStateException.
            if (mRecordingId == null) {
                throw new IllegalStateException(
                        "recordingId() must be invoked before build()"
                );
            }

            return new RecordedProgramInternalData(
                    mRecordingId,
                    mStartPaddingTime,
                    mEndPaddingTime
            );
        }

        /**
         * Sets both paddings together, with no range or ordering check, so negative values are
         * stored as given.
         */
        @NonNull
        public Builder padding(long startPaddingTime, long endPaddingTime) {
            mStartPaddingTime = startPaddingTime;
            mEndPaddingTime = endPaddingTime;
            return this;
        }

        /**
         * Sets the recording ID for the associated recorded program.
         *
         * @return The same {@link Builder} instance with the set property.
         */
        @NonNull
        Builder recordingId(@NonNull final String recordingId) {
            mRecordingId = recordingId;
            return this;
        }


    }
}
