// Stand-in for amazon.media.tv.dvr.recorded.TvRecordedProgramOptions of the host OS's TV
// framework extensions, which is not served.
package amazon.media.tv.dvr.recorded;

/**
 * The options of a recorded program: automatic deletion and when.
 */
public class TvRecordedProgramOptions {
    /** The value of {@link #getAutomaticDeleteAfter()} when no time is set. */
    private static final long TIME_NOT_SET = -10000L;

    private final boolean mAutomaticDelete;
    private final long mAutomaticDeleteAfter;

    private TvRecordedProgramOptions(Builder builder) {
        mAutomaticDelete = builder.mAutomaticDelete;
        mAutomaticDeleteAfter = builder.mAutomaticDeleteAfter;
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
     * Builds {@link TvRecordedProgramOptions}.
     */
    public static class Builder {
        private boolean mAutomaticDelete;
        private long mAutomaticDeleteAfter = TIME_NOT_SET;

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
        public TvRecordedProgramOptions build() {
            return new TvRecordedProgramOptions(this);
        }
    }
}
