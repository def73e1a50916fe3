package com.amazon.franktvinput.recordingrule;

import amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter;

import android.net.Uri;

import com.google.common.collect.Multimap;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ForeignDataAccessException;

import java.util.List;
import java.util.Map;

/**
 * {@link IRecordingRuleListManager} is the intf which clients should use to access recording rule list.
 * This component provides below functionality:
 * 1. CRUD operations on recording rule list
 * 2. Helper functionality to build filter while creating recording rule
 */
public interface IRecordingRuleListManager {
    /**
     * Clears the list version and all recording rules.
     */
    @WorkerThread
    void clearAll();

    /**
     * Returns if should process backend version upgrade.
     *
     * @return true if should process backend version upgrade; false otherwise.
     */
    boolean shouldProcessDataVersionUpgrade();

    /**
     * Returns recording rule ID for the given CDP ID.
     *
     * @param showIds the CDP ID of the desired recording rule.
     * @return the recording rule ID or null if not found.
     */
    @Nullable
    @WorkerThread
    List<String> getRecordingRuleId(@NonNull final Uri showIds);

    /**
     * Returns if a recording rule exists for the show ID
     *
     * @param showId The CDP ID of the show
     * @return true if exists, else false
     */
    @Nullable
    @WorkerThread
    Boolean doesRuleForShowExists(@NonNull final String showId);
    /**
     * Returns list of recording rule for the given CDP ID.
     *
     * @param showIds the CDP ID of the desired recording rule.
     * @return the recording rule list or null if not found.
     */
    @Nullable
    @WorkerThread
    List<RecordingRule> getRecordingRules(@NonNull final Uri showIds) throws ForeignDataAccessException;

    /**
     * Returns recording rule list version.
     *
     * @return recording rule list version.
     */
    @NonNull
    @WorkerThread
    String getRecordingRuleListVersion();

    /**
     * Update recording from pending or accepted rule.
     * @param recordingRuleInfo
     *      the recording rule.
     */
    @NonNull
    @WorkerThread
    void updateRule(@NonNull final RecordingRuleInfo recordingRuleInfo);

    /**
     * Remove recording rule.
     * @param ruleID
     *      the rule ID.
     */
    @NonNull
    @WorkerThread
    void removeRule(@NonNull final String ruleID);
    /**
     * Add new accepted recording rule.
     * @param recordingRuleInfo
     *      the recording rule.
     */
    @NonNull
    @WorkerThread
    void addNewRule(@NonNull final RecordingRuleInfo recordingRuleInfo);

    /**
     * Build TvRecordingRuleFilter
     * @param seriesRecordingOption
     *      configuration for series recording
     * @param tunedChannels
     *      to check which channel user has access.
     * @return
     *      Filter which would be used to create recording rule.
     */
    @NonNull
    TvRecordingRuleFilter buildTvRecordingRuleFilter(@NonNull final Multimap<String, String> seriesRecordingOption,
                                                            @NonNull final Map<String, Long> tunedChannels);

    /**
     * For publishing the updated version of recording rules
     * @param recordingRuleListVersion the recording rule list version.
     * @param recordingRuleInfoList the recording rules.
     */
    @WorkerThread
    void publish(@NonNull String recordingRuleListVersion, @NonNull final List<RecordingRuleInfo> recordingRuleInfoList);
}
