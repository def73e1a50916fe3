package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * This class represents the information about recording rule.
 */
public final class RecordingRuleInfo {

    /**
     * Required, along with the two lists; the constructor stores each argument without a null
     * check, so these hold whatever was passed.
     */
    @NonNull
    private final String mRecordingRuleId;

    @Nullable
    private final String mRuleTitle;

    /**
     * The lists are stored by reference, not copied, so later changes by the caller show through
     * the getters.
     */
    @NonNull
    private final List<String> mFilterSExpression;

    @NonNull
    private final List<Integer> mPostAction;

    /**
     * Holds one of the LIMIT_* constants. LimitType has source retention only, so nothing checks
     * the value at run time and any int is kept.
     */
    private final int mLimitType;

    /**
     * Read together with mLimitType; the stored number alone does not say whether it counts days
     * or shows.
     */
    private final int mLimitValue;

    /**
     * Null means the default padding applies. Unboxing a null Long to long throws a
     * NullPointerException, so check before using it as a number.
     */
    @Nullable
    private final Long mStartPaddingTime;

    @Nullable
    private final Long mEndPaddingTime;

    /**
     * Default value to represent that limit type is not set.
     */
    public static final int LIMIT_DEFAULT = 0;
    /**
     * This value is to specify that the recordings should be kept forever.
     */
    public static final int LIMIT_NO_LIMIT = 1;
    /**
     * This value is to specify that the recordings should be kept a set number of days.
     */
    public static final int LIMIT_DAYS = 2;
    /**
     * This value is to specify that the recordings should kept be only a number of shows.
     */
    public static final int LIMIT_SHOWS = 3;
    /**
     * This value is to specify that incoming limit type is not recognized.
     */
    public static final int LIMIT_UNRECOGNIZED = 0x0A;

    /**
     * This is an annotation for all limit type values
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LimitType {
        // This is just an annotation
    }

    /**
     * Creates an instance of this class.
     *
     * @param recordingRuleId The recording rule identifier.
     * @param RuleTitle       The recording rule title
     * @param FilterEpl       The filter S-expression (EPL = Expression for Program List)
     * @param PA              The list of post actions
     * @param limitType       The recording rule limit type
     * @param limitValue      The recording rule limit value
     * @param startPadTime    The padding for the beginning of the recording
     * @param endPadTime      The padding for the end of the recording
     */
    public RecordingRuleInfo(@NonNull final String recordingRuleId, @Nullable final String RuleTitle,
                      @NonNull final List<String> FilterEpl, @NonNull final List<Integer> PA,
                      @LimitType final int limitType, final int limitValue,
                      @Nullable final Long startPadTime, @Nullable final Long endPadTime) {
        // No argument is validated or copied: null checks, limit range and padding values are left
        // to the caller.
        mRecordingRuleId = recordingRuleId;
        mRuleTitle = RuleTitle;
        mFilterSExpression = FilterEpl;
        mPostAction = PA;
        mLimitType = limitType;
        mLimitValue = limitValue;
        mStartPaddingTime = startPadTime;
        mEndPaddingTime = endPadTime;
    }

    /**
     * This returns the padding configuration for the end of the recording.
     *
     * @return The The padding configuration for the end of the recording.
     *
     * Note that this configuration can be null, which indicates that the default should be
     * applied.
     */
    @Nullable
    public Long getEndPaddingTime() {
        return mEndPaddingTime;
    }

    /**
     * This returns the filter S-expression used by this recording rule.
     *
     * @return The filter S-expression (EPL = Expression for Program List).
     *
     */
    @NonNull
    public List<String> getFilterSExpression() {
        // Returns the stored list itself, so changes made through it affect this object too.
        return mFilterSExpression;
    }

    /**
     * This returns the limit type defined by this recording rule.
     *
     * @return The limit type defined by this recording rule.
     *
     */
    @LimitType
    public int getLimitType() {
        // May hold values outside the LIMIT_* set; handle LIMIT_UNRECOGNIZED and unknown ints as
        // well.
        return mLimitType;
    }

    /**
     * The value of this limit type.
     *
     * @return The value of this limit type.
     *
     */
    public int getLimitValue() {
        return mLimitValue;
    }

    /**
     * This returns the list of post actions (PA).
     *
     * @return The list of post actions (PA).
     *
     */
    @NonNull
    public List<Integer> getPostAction() {
        return mPostAction;
    }

    /**
     * This returns the unique identifier of this recording rule.
     *
     * @return The unique identifier of this recording rule.
     *
     */
    @NonNull
    public String getRecordingRuleId() {
        return mRecordingRuleId;
    }

    /**
     * Get the recording rule title defined by user.
     *
     * @return Null if there is no recording rule title set by user.
     * Otherwise, this method returns the recording rule title set by user
     */
    @Nullable
    public String getRecordingRuleTitle() {
        return mRuleTitle;
    }

    /**
     * This returns the padding configuration for the beginning of the recording.
     *
     * @return The padding configuration for the beginning of the recording.
     *
     * Note that this configuration can be null, which indicates that the default should be
     * applied.
     */
    @Nullable
    public Long getStartPaddingTime() {
        return mStartPaddingTime;
    }
}
