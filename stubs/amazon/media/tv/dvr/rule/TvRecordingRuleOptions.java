// Stand-in for amazon.media.tv.dvr.rule.TvRecordingRuleOptions of the host OS's TV framework
// extensions, which is not served.
package amazon.media.tv.dvr.rule;

/**
 * The options of a recording rule: padding and automatic deletion; stored as a string by
 * {@link amazon.media.tv.dvr.parser.TvRecordingRuleOptionsParser}.
 */
public class TvRecordingRuleOptions {

    /**
     * When the recordings of a rule are deleted.
     */
    public enum AutomaticDeletionStrategy {
        ANYTIME, MANUAL, NUMBER_OF_RECORDINGS, MAXIMUM_NUMBER_OF_DAYS
    }

    /** The value of the paddings when they are not set. */
    private static final long PADDING_NOT_SET = -1L;

    private final long mStartPaddingTime;
    private final long mEndPaddingTime;
    private final AutomaticDeletionStrategy mAutomaticDeletionStrategy;
    private final int mAutomaticDeletionStrategyLimit;

    private TvRecordingRuleOptions(Builder builder) {
        mStartPaddingTime = builder.mStartPaddingTime;
        mEndPaddingTime = builder.mEndPaddingTime;
        mAutomaticDeletionStrategy = builder.mAutomaticDeletionStrategy;
        mAutomaticDeletionStrategyLimit = builder.mAutomaticDeletionStrategyLimit;
    }

    /** @return the start padding in milliseconds, or -1 if not set */
    public long getStartPaddingTime() {
        return mStartPaddingTime;
    }

    /** @return the end padding in milliseconds, or -1 if not set */
    public long getEndPaddingTime() {
        return mEndPaddingTime;
    }

    /** @return the deletion strategy, ANYTIME if not set */
    public AutomaticDeletionStrategy getAutomaticDeletionStrategy() {
        return mAutomaticDeletionStrategy;
    }

    /** @return the limit of a limited strategy, 0 if not set */
    public int getAutomaticDeletionStrategyLimit() {
        return mAutomaticDeletionStrategyLimit;
    }

    /**
     * Builds {@link TvRecordingRuleOptions}.
     */
    public static class Builder {
        private long mStartPaddingTime = PADDING_NOT_SET;
        private long mEndPaddingTime = PADDING_NOT_SET;
        private AutomaticDeletionStrategy mAutomaticDeletionStrategy = AutomaticDeletionStrategy.ANYTIME;
        private int mAutomaticDeletionStrategyLimit;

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
         * @param strategy the deletion strategy
         * @return this builder
         */
        public Builder automaticDeletion(AutomaticDeletionStrategy strategy) {
            mAutomaticDeletionStrategy = strategy;
            return this;
        }

        /**
         * @param limit the number of recordings or days of a limited strategy
         * @return this builder
         */
        public Builder automaticDeletionLimit(int limit) {
            mAutomaticDeletionStrategyLimit = limit;
            return this;
        }

        /** @return the options */
        public TvRecordingRuleOptions build() {
            return new TvRecordingRuleOptions(this);
        }
    }
}
