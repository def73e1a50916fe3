// Stand-in for amazon.media.tv.dvr.rule.TvRecordingRuleRequest of the host OS's TV framework
// extensions (a DVR request on recording rules), which is not served.
package amazon.media.tv.dvr.rule;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;

import java.util.Collections;
import java.util.List;

/**
 * A request on a recording rule, on the order of several rules, or to decode out-of-band data.
 */
public class TvRecordingRuleRequest {

    /**
     * The requested operation.
     */
    public enum Operation {
        ADD, ADD_WITH_RESOLUTION, UPDATE, UPDATE_WITH_RESOLUTION, REMOVE, UPDATE_PRIORITY,
        DECODE_OUT_OF_BAND_DATA
    }

    private final Operation mOperation;
    private final TvRecordingRule mRule;
    private final List<TvRecordingRule> mRuleList;
    private final ConflictResolutionGroup mConflictResolution;
    private final String mOutOfBandData;

    private TvRecordingRuleRequest(Builder builder) {
        mOperation = builder.mOperation;
        mRule = builder.mRule;
        mRuleList = builder.mRuleList;
        mConflictResolution = builder.mConflictResolution;
        mOutOfBandData = builder.mOutOfBandData;
    }

    /** @return the operation */
    public Operation getOperation() {
        return mOperation;
    }

    /** @return the rule, or null */
    public TvRecordingRule getRule() {
        return mRule;
    }

    /** @return the rules in priority order, empty if none */
    public List<TvRecordingRule> getRuleList() {
        return mRuleList;
    }

    /** @return the chosen conflict resolution, or null */
    public ConflictResolutionGroup getConflictResolution() {
        return mConflictResolution;
    }

    /** @return the BASE64 encoded out-of-band data, or null */
    public String getOutOfBandData() {
        return mOutOfBandData;
    }

    /**
     * Builds a {@link TvRecordingRuleRequest}.
     */
    public static class Builder {
        private Operation mOperation;
        private TvRecordingRule mRule;
        private List<TvRecordingRule> mRuleList = Collections.emptyList();
        private ConflictResolutionGroup mConflictResolution;
        private String mOutOfBandData;

        /**
         * @param operation the operation
         * @return this builder
         */
        public Builder operation(Operation operation) {
            mOperation = operation;
            return this;
        }

        /**
         * @param rule the rule
         * @return this builder
         */
        public Builder rule(TvRecordingRule rule) {
            mRule = rule;
            return this;
        }

        /**
         * @param ruleList the rules in priority order
         * @return this builder
         */
        public Builder ruleList(List<TvRecordingRule> ruleList) {
            mRuleList = ruleList;
            return this;
        }

        /**
         * @param conflictResolution the chosen conflict resolution
         * @return this builder
         */
        public Builder conflictResolution(ConflictResolutionGroup conflictResolution) {
            mConflictResolution = conflictResolution;
            return this;
        }

        /**
         * @param outOfBandData the BASE64 encoded out-of-band data
         * @return this builder
         */
        public Builder outOfBandData(String outOfBandData) {
            mOutOfBandData = outOfBandData;
            return this;
        }

        /** @return the request */
        public TvRecordingRuleRequest build() {
            return new TvRecordingRuleRequest(this);
        }
    }
}
