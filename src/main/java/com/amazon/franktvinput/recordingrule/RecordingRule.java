package com.amazon.franktvinput.recordingrule;

import amazon.media.tv.dvr.rule.TvRecordingRuleOptions;
import amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * Class that represents recording rule.
 */
public class RecordingRule {

    /**
     * Instances are immutable: every field is final and set only in the constructor, so a rule
     * never changes after it is built.
     */
    @NonNull
    private final String mRecordingRuleId;

    /**
     * Numeric TvRecordingRule ID, kept alongside the string FCL ID above; the two are set
     * independently and nothing here checks that they match.
     */
    private final long mTifRecordingRuleId;

    @Nullable
    private final String mTitle;

    @NonNull
    private final TvRecordingRuleFilter mTvRecordingRuleFilter;

    @NonNull
    private final TvRecordingRuleOptions mTvRecordingRuleOptions;

    /**
     * Creates instance of {@link RecordingRule}.
     *
     * @param tifRecordingRuleId  the TvRecordingRule ID.
     * @param recordingRuleId FCL recording rule ID.
     * @param tvRecordingRuleFilter RecordingRuleFilter for a rule
     * @param tvRecordingRuleOptions RecordingRuleOptions for a rule
     * @param title the title.
     */
    public RecordingRule(final long tifRecordingRuleId,
                         @NonNull final String recordingRuleId,
                         @NonNull final TvRecordingRuleFilter tvRecordingRuleFilter,
                         @NonNull final TvRecordingRuleOptions tvRecordingRuleOptions,
                         @Nullable final String title) {
        mTifRecordingRuleId = tifRecordingRuleId;
        mRecordingRuleId = recordingRuleId;
        mTvRecordingRuleFilter = tvRecordingRuleFilter;
        mTvRecordingRuleOptions = tvRecordingRuleOptions;
        mTitle = title;
    }

    /**
     * Return the recording rule ID.
     *
     * @return the recording rule ID.
     */
    @NonNull
    public String getRecordingRuleId() {
        return mRecordingRuleId;
    }

    /**
     * Return the TvRecordingRule ID.
     *
     * @return the TvRecordingRule ID.
     */
    public long getTifRecordingRuleId() {
        return mTifRecordingRuleId;
    }

    /**
     * Return the title of recording rule.
     *
     * @return the title of recording rule.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the stored filter object itself, so changes made through it are seen by every holder
     * of this rule.
     */
    @NonNull
    public TvRecordingRuleFilter getTvRecordingRuleFilter() {
        return mTvRecordingRuleFilter;
    }

    @NonNull
    public TvRecordingRuleOptions getTvRecordingRuleOptions() {
        return mTvRecordingRuleOptions;
    }
}
