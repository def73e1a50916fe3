// Stand-in for amazon.media.tv.dvr.recorded.TvRecordedProgramData of the host OS's TV framework
// extensions (the data a TV input keeps with a recorded program), which is not served.
package amazon.media.tv.dvr.recorded;

/**
 * The data kept with a recorded program; stored as a string by
 * {@link amazon.media.tv.dvr.parser.TvRecordedProgramDataParser}.
 */
public class TvRecordedProgramData {
    /** The value of the recording times when they are not set. */
    private static final long TIME_NOT_SET = -10000L;

    private final String mVersion;
    private final long mRecordingStartTime;
    private final long mRecordingEndTime;
    private final String mProgramId;
    private final String mShowId;
    private final String mAmazonChannelId;
    private final String mRecordingRuleId;
    private final TvRecordedProgramOptions mOptions;
    private final String mInternalProviderData;

    private TvRecordedProgramData(Builder builder) {
        mVersion = builder.mVersion;
        mRecordingStartTime = builder.mRecordingStartTime;
        mRecordingEndTime = builder.mRecordingEndTime;
        mProgramId = builder.mProgramId;
        mShowId = builder.mShowId;
        mAmazonChannelId = builder.mAmazonChannelId;
        mRecordingRuleId = builder.mRecordingRuleId;
        mOptions = builder.mOptions;
        mInternalProviderData = builder.mInternalProviderData;
    }

    /** @return the version, or null */
    public String getVersion() {
        return mVersion;
    }

    /** @return the recording start in UTC milliseconds, or -10000 if not set */
    public long getRecordingStartTime() {
        return mRecordingStartTime;
    }

    /** @return the recording end in UTC milliseconds, or -10000 if not set */
    public long getRecordingEndTime() {
        return mRecordingEndTime;
    }

    /** @return the program ID, or null */
    public String getProgramId() {
        return mProgramId;
    }

    /** @return the show ID, or null */
    public String getShowId() {
        return mShowId;
    }

    /** @return the Amazon channel ID, or null */
    public String getAmazonChannelId() {
        return mAmazonChannelId;
    }

    /** @return the recording rule ID, or null */
    public String getRecordingRuleId() {
        return mRecordingRuleId;
    }

    /** @return the options, or null */
    public TvRecordedProgramOptions getOptions() {
        return mOptions;
    }

    /** @return the TV input's own data, or null */
    public String getInternalProviderData() {
        return mInternalProviderData;
    }

    /**
     * Builds {@link TvRecordedProgramData}.
     */
    public static class Builder {
        private String mVersion;
        private long mRecordingStartTime = TIME_NOT_SET;
        private long mRecordingEndTime = TIME_NOT_SET;
        private String mProgramId;
        private String mShowId;
        private String mAmazonChannelId;
        private String mRecordingRuleId;
        private TvRecordedProgramOptions mOptions;
        private String mInternalProviderData;

        /**
         * @param version the version
         * @return this builder
         */
        public Builder version(String version) {
            mVersion = version;
            return this;
        }

        /**
         * @param startTime the recording start in UTC milliseconds
         * @param endTime   the recording end in UTC milliseconds
         * @return this builder
         */
        public Builder recordingTime(long startTime, long endTime) {
            mRecordingStartTime = startTime;
            mRecordingEndTime = endTime;
            return this;
        }

        /**
         * @param programId the program ID
         * @return this builder
         */
        public Builder programId(String programId) {
            mProgramId = programId;
            return this;
        }

        /**
         * @param showId the show ID
         * @return this builder
         */
        public Builder showId(String showId) {
            mShowId = showId;
            return this;
        }

        /**
         * @param amazonChannelId the Amazon channel ID
         * @return this builder
         */
        public Builder amazonChannelId(String amazonChannelId) {
            mAmazonChannelId = amazonChannelId;
            return this;
        }

        /**
         * @param recordingRuleId the recording rule ID
         * @return this builder
         */
        public Builder recordingRuleId(String recordingRuleId) {
            mRecordingRuleId = recordingRuleId;
            return this;
        }

        /**
         * @param options the options
         * @return this builder
         */
        public Builder options(TvRecordedProgramOptions options) {
            mOptions = options;
            return this;
        }

        /**
         * @param internalProviderData the TV input's own data
         * @return this builder
         */
        public Builder internalProviderData(String internalProviderData) {
            mInternalProviderData = internalProviderData;
            return this;
        }

        /** @return the data */
        public TvRecordedProgramData build() {
            return new TvRecordedProgramData(this);
        }
    }
}
