package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.Map;

/**
 * This class encapsulates the information about how to schedule this recording as well as
 * some internal information used by the cloud playback about how this recording was
 * created.
 */
public final class SchedulingInfo {

    /**
     * Represents the requested start time for the recording.
     */
    private final long mStartPadTime;

    /**
     * Represents the requested end time for the recording.
     */
    private final long mEndPadTime;

    /**
     * This field is the Amazon channel identifier this recording resides on.<br>
     * Notice that could be <b>null</b> for user defined recordings since
     * the recording service on cloud would use the start padded / end padded time to match
     * against cloud guide in order to determine which show user wanted to record.
     */
    @NonNull
    private final String mAmazonChannelId;

    /**
     * The unique identifier of the recording rule that creates this recording request.<br>
     * Notice that this field would be <b>null</b> for recordings that were not created by
     * a {@link RecordingRuleInfo recording rule}. For example, a user defined recording
     * would not have this field.
     */
    @NonNull
    private final String mRuleId;

    /**<p>The type of recording rule used on the cloud playback to create this
     * recording.</p> Notice that this type may not be the same as
     * what is defined in the recording rule in the first place. For example,
     * a <i>"SeasonPass"</i> may behave like an <i>"OneShot"</i> recording by the cloud if
     * there should be only one recording at a given time.
     *
     * <p>Notice that the value of this field would be an empty string
     * for the recording requests that were not created a recording rule. For example,
     * a user defined recording would have the empty string for the recording rule type.</p>
     *
     */
    @NonNull
    private final String mRuleType;

    /**
     * The priority value associated with this recording.
     */
    private final int mRulePriority;

    /**
     * Display hint to viewer that this recording is to be kept forever.
     */
    private final boolean mKeepRecordForever;

    /**
     * The expiration date for this recording, or -1L if no expiration date.
     */
    private final long mKeepRecordUntil;

    /**
     * A map of arbitrary extra information specific to this recording. Intended for
     * implementation-specific information that does not make sense to be added
     * explicitly. Certain keys of this may affect behavior; see the keys defined
     * in {@link RecordingMetadataExtendedInfoKeys} for details.
     */
    @Nullable
    private final Map<String, String> mExtendedInfo;

    /**
     * @see SchedulingInfo
     *
     * @param startPadTime          The recording start time
     * @param stopPadTime           The recording finish time
     * @param amazonChannelId       The Amazon channel identifier. Notice that this variable
     *                              could be <b>null</b> for user-defined recordings.
     * @param ruleId                The recording rule identifier. Notice that this variable
     *                              could be <b>null</b> for user-defined recordings.
     * @param ruleType              The recording rule type (<i>"SeasonPass"</i>,
     *                              <i>"Onshot"</i>). Notice that the value of this field
     *                              would be an empty string for the recording requests that
     *                              created by user-defined recordings.
     * @param rulePriority          The recording rule priority value.
     * @param keepForever           The distribution hint on how long this recording
     *                              should be kept.
     * @param keepUntil             The expiration date for this recording, or -1L
     *                              if there is no expiration date.
     * @param extendedInfo          Implementation specific information about this
     *                              recording that may affect behavior, null if none.
     */
    public SchedulingInfo(final long startPadTime, final long stopPadTime,
                   @NonNull final String amazonChannelId, @NonNull final String ruleId,
                   @NonNull final String ruleType, final int rulePriority,
                   final boolean keepForever, final long keepUntil,
                   @Nullable final Map<String, String> extendedInfo) {
        // Nothing is validated here. The start and end times are not checked for order, and the
        // @NonNull annotations are not enforced.
        mStartPadTime = startPadTime;
        // The parameter is named stopPadTime, but it is stored and reported as the end pad time.
        mEndPadTime = stopPadTime;
        mAmazonChannelId = amazonChannelId;
        mRuleId = ruleId;
        mRuleType = ruleType;
        mRulePriority = rulePriority;
        mKeepRecordForever = keepForever;
        // -1L marks no expiration. It is stored independently of keepForever, so both fields may
        // be set at once.
        mKeepRecordUntil = keepUntil;
        // Kept by reference; null means there is no extended info. Values are strings, so a
        // numeric entry such as watch progress has to be parsed by the reader.
        mExtendedInfo = extendedInfo;
    }

    /**
     * <p>Returns the Amazon channel identifier on which this recording is taking its place. Note
     * that this value could be {@code null} for user-defined recordings.</p>
     *
     * @return The Amazon channel identifier on which this recording is taking its place.
     *
     */
    @NonNull
    public String getAmazonChannelId() {
        // Despite @NonNull, the field docs say this may be null for user-defined recordings; check
        // before use.
        return mAmazonChannelId;
    }

    /**
     * <p>Gets the requested end time for the recording.</p>
     *
     * @return The requested end time for the recording.
     *
     */
    public long getEndPadTime() {
        return mEndPadTime;
    }

    /**
     * <p>Gets the implementation specific information about this recording, null if none.</p>
     *
     * @return The implementation specific information about this recording, null if none.
     *
     */
    @Nullable
    public Map<String, String> getExtendedInfo() {
        // Returns the live map or null. Check for null before looking up keys from
        // RecordingMetadataExtendedInfoKeys.
        return mExtendedInfo;
    }

    /**
     * <p>Gets the expiration date for this recording, or a {@code -1L} if there is no expiration
     * date.</p>
     *
     * @return The expiration date for this recording, or a {@code -1L} if there is no expiration
     *         date.
     *
     */
    public long getKeepRecordUntil() {
        // Compare against -1L before treating the result as a time, because -1L means the
        // recording never expires.
        return mKeepRecordUntil;
    }

    /**
     * <p>Gets the recording rule identifier. Note that this value could be {@code null} if this
     * recording was not created by a recording rule.</p>
     *
     * @return The recording rule identifier.
     *
     */
    @NonNull
    public String getRuleId() {
        // Despite @NonNull, the field docs say this may be null for recordings not created by a
        // rule.
        return mRuleId;
    }

    /**
     * <p>Gets the rule priority value associated with this recording.</p>
     *
     * @return The rule priority value associated with this recording.
     *
     */
    public int getRulePriority() {
        return mRulePriority;
    }

    /**<p>The type of recording rule used on the cloud playback to create this
     * recording.</p><p>Notice that this type may not be the same as
     * what is defined in the recording rule in the first place. For example,
     * a <i>"SeasonPass"</i> may behave like an <i>"OneShot"</i> recording by the cloud if
     * there should be only one recording at a given time.</p><p>Notice that the value of this
     * field would be an empty string for the recording requests that were not created a recording
     * rule. For example, a user-defined recording would have the empty string for the recording
     * rule type.</p>
     *
     * @return The type of recording rule used on the cloud playback to create this recording.
     *
     */
    @NonNull
    public String getRuleType() {
        // An empty string, not null, marks a recording that was not created from a rule.
        return mRuleType;
    }

    /**
     * <p>Gets the requested start time for the recording.</p>
     *
     * @return The requested start time for the recording.
     *
     */
    public long getStartPadTime() {
        return mStartPadTime;
    }

    /**
     * <p>Gets the distribution hint on how long this recording should be kept.</p>
     *
     * @return The distribution hint on how long this recording should be kept.
     *
     */
    public boolean isKeepRecordForever() {
        // The docs call this a hint; it is stored separately from mKeepRecordUntil and does not
        // change that value.
        return mKeepRecordForever;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Concatenation prints a null field as "null" and prints the map through its own toString.
        // Output is tagged RecordingMetadata, not the class name.
        final String sStartPadTime = "startPadTime=" + mStartPadTime;
        final String sEndPadTime = ", endPadTime=" + mEndPadTime;
        final String sChannelId = ", channelId=" + mAmazonChannelId;
        final String sRuleId = ", ruleId=" + mRuleId;
        final String sRuleType = ", ruleType=" + mRuleType;
        final String sRulePriority = ", rulePriority=" + mRulePriority;
        final String sKeepForever = ", keepForever=" + mKeepRecordForever;
        final String sKeepUntil = ", keepUntil=" + mKeepRecordUntil;
        final String sExtendedInfo = ", extendedInfo=" + mExtendedInfo;
        return "RecordingMetadata:[" + sStartPadTime + sEndPadTime + sChannelId + sRuleId
                + sRuleType + sRulePriority + sKeepForever + sKeepUntil + sExtendedInfo + "]";
    }
}
