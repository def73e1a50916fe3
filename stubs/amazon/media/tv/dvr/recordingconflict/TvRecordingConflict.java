// Stand-in for amazon.media.tv.dvr.recordingconflict.TvRecordingConflict of the host OS's TV
// framework extensions (the conflict returned for a rule request), which is not served.
package amazon.media.tv.dvr.recordingconflict;

import amazon.media.tv.dvr.rule.TvRecordingRuleRequest;
import amazon.media.tv.playbackconflict.ConflictResolutionGroup;

import java.util.List;

/**
 * A recording conflict: the rule request that caused it and the ways it can be resolved.
 */
public class TvRecordingConflict {
    private final TvRecordingRuleRequest mRuleRequest;
    private final List<ConflictResolutionGroup> mConflictGroups;

    private TvRecordingConflict(Builder builder) {
        mRuleRequest = builder.mRuleRequest;
        mConflictGroups = builder.mConflictGroups;
    }

    /** @return the rule request that caused the conflict */
    public TvRecordingRuleRequest getRuleRequest() {
        return mRuleRequest;
    }

    /** @return the resolution groups */
    public List<ConflictResolutionGroup> getConflictGroups() {
        return mConflictGroups;
    }

    /**
     * Builds a {@link TvRecordingConflict}.
     */
    public static class Builder {
        private TvRecordingRuleRequest mRuleRequest;
        private List<ConflictResolutionGroup> mConflictGroups;

        /**
         * @param ruleRequest the rule request that caused the conflict
         * @return this builder
         */
        public Builder ruleRequest(TvRecordingRuleRequest ruleRequest) {
            mRuleRequest = ruleRequest;
            return this;
        }

        /**
         * @param conflictGroups the resolution groups
         * @return this builder
         */
        public Builder conflictGroups(List<ConflictResolutionGroup> conflictGroups) {
            mConflictGroups = conflictGroups;
            return this;
        }

        /** @return the conflict */
        public TvRecordingConflict build() {
            return new TvRecordingConflict(this);
        }
    }
}
