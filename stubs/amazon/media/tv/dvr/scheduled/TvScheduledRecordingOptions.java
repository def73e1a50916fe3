// Stand-in for amazon.media.tv.dvr.scheduled.TvScheduledRecordingOptions of the host OS's TV
// framework extensions, which is not served.
package amazon.media.tv.dvr.scheduled;

/**
 * The options of a scheduled recording: padding and automatic deletion; stored as a string by
 * {@link amazon.media.tv.dvr.parser.TvScheduledRecordingOptionsParser}.
 */
public class TvScheduledRecordingOptions {
    /** The value of the paddings when they are not set. */
    private static final long PADDING_NOT_SET = -1L;
    /** The value of {@link #getAutomaticDeleteAfter()} when no time is set. */
    private static final long TIME_NOT_SET = -10000L;

    private final long mStartPaddingTime;
    private final long mEndPaddingTime;
    private final boolean mAutomaticDelete;
    private final long mAutomaticDeleteAfter;

    private TvScheduledRecordingOptions(Builder builder) {
        mStartPaddingTime = builder.mStartPaddingTime;
        mEndPaddingTime = builder.mEndPaddingTime;
        mAutomaticDelete = builder.mAutomaticDelete;
        mAutomaticDeleteAfter = builder.mAutomaticDeleteAfter;
    }

    /** @return the start padding in milliseconds, or -1 if not set */
    public long getStartPaddingTime() {
        return mStartPaddingTime;
    }

    /** @return the end padding in milliseconds, or -1 if not set */
    public long getEndPaddingTime() {
        return mEndPaddingTime;
    }

    /** @return whether the recording is deleted automatically */
    public boolean isAutomaticDelete() {
        return mAutomaticDelete;
    }

    /** @return when the recording is deleted, in UTC milliseconds, or -10000 if not set */
    public long getAutomaticDeleteAfter() {
        return mAutomaticDeleteAfter;
    }

    /**
     * Builds {@link TvScheduledRecordingOptions}.
     */
    public static class Builder {
        private long mStartPaddingTime = PADDING_NOT_SET;
        private long mEndPaddingTime = PADDING_NOT_SET;
        private boolean mAutomaticDelete;
        private long mAutomaticDeleteAfter = TIME_NOT_SET;

        /**
         * @param startPaddingTime the start padding in milliseconds
         * @param endPaddingTime   the end padding in milliseconds
         * @return this builder
         */
        public Builder padding(long startPaddingTime, long endPaddingTime) {
            mStartPaddingTime = startPaddingTime;
            mEndPaddingTime = endPaddingTime;
            return this;
        }

        /**
         * @param automaticDelete whether the recording is deleted automatically
         * @return this builder
         */
        public Builder automaticDelete(boolean automaticDelete) {
            mAutomaticDelete = automaticDelete;
            return this;
        }

        /**
         * @param automaticDeleteAfter when the recording is deleted, in UTC milliseconds
         * @return this builder
         */
        public Builder automaticDeleteAfter(long automaticDeleteAfter) {
            mAutomaticDeleteAfter = automaticDeleteAfter;
            return this;
        }

        /** @return the options */
        public TvScheduledRecordingOptions build() {
            return new TvScheduledRecordingOptions(this);
        }
    }
}
