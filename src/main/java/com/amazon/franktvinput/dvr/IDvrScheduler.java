package com.amazon.franktvinput.dvr;

import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.FtiApplicationResponse;

import java.util.List;

/**
 * Schedules {@link com.amazon.fcl.ScheduledRecordingInfo}s and {@link com.amazon.fcl.RecordingRuleInfo}s in the scheduler.
 */
interface IDvrScheduler {
    /**
     * Schedules a {@link com.amazon.fcl.ScheduledRecordingInfo}
     *
     * @param channelProgramInfo The {@link com.amazon.fcl.DvrScheduler.ChannelProgramInfo} of the program to record
     * @param name The name of the {@link com.amazon.fcl.ScheduledRecordingInfo}
     * @param targetSchedule The {@link com.amazon.fcl.ConflictGroupInfo} to subsume
     * @return A {@link FtiApplicationResponse} containing a potential {@link com.amazon.fcl.ConflictDescriptionInfo}
     */
    @NonNull
    @WorkerThread
    FtiApplicationResponse<ConflictDescriptionInfo> scheduleProgram(@NonNull final DvrScheduler.ChannelProgramInfo channelProgramInfo,
                                                                    @Nullable final String name,
                                                                    @Nullable final ConflictGroupInfo targetSchedule);

    /**
     * Removes a {@link com.amazon.fcl.ScheduledRecordingInfo}
     *
     * @param scheduleId The schedule ID of the {@link com.amazon.fcl.ScheduledRecordingInfo}
     * @param removeOption The remove option
     * @return result code
     */
    @WorkerThread
    int removeScheduledRecording(@NonNull final String scheduleId, final long removeOption);

    /**
     * Stops an in-progress {@link com.amazon.fcl.ScheduledRecordingInfo}
     *
     * @param scheduleId The schedule ID of the in-progress {@link com.amazon.fcl.ScheduledRecordingInfo}
     * @return result code
     */
    @WorkerThread
    int stopRecording(@NonNull final String scheduleId);


    /**
     * Schedules a {@link com.amazon.fcl.RecordingRuleInfo}
     *
     * @param ruleName The name of the {@link com.amazon.fcl.RecordingRuleInfo}
     * @param ruleSettings The {@link com.amazon.fcl.DvrScheduler.RuleSettings} object describing the rule
     * @param target The {@link com.amazon.fcl.ConflictGroupInfo} to subsume
     * @return A {@link FtiApplicationResponse} containing a potential {@link com.amazon.fcl.ConflictDescriptionInfo}
     */
    @NonNull
    @WorkerThread
    FtiApplicationResponse<ConflictDescriptionInfo> scheduleRule(@NonNull final String ruleName,
                                                                 @NonNull final DvrScheduler.RuleSettings ruleSettings,
                                                                 @Nullable final ConflictGroupInfo target);

    /**
     * Updates a {@link com.amazon.fcl.RecordingRuleInfo}
     *
     * @param ruleName The name of the {@link com.amazon.fcl.RecordingRuleInfo}
     * @param ruleId The ID of the {@link com.amazon.fcl.RecordingRuleInfo} to update
     * @param ruleSettings The {@link com.amazon.fcl.DvrScheduler.RuleSettings} object describing the rule
     * @param target The {@link com.amazon.fcl.ConflictGroupInfo} to subsume
     * @return A {@link FtiApplicationResponse} containing a potential {@link com.amazon.fcl.ConflictDescriptionInfo}
     */
    @NonNull
    @WorkerThread
    FtiApplicationResponse<ConflictDescriptionInfo> updateRule(@NonNull final String ruleName,
                                                               @NonNull final String ruleId,
                                                               @NonNull final DvrScheduler.RuleSettings ruleSettings,
                                                               @Nullable final ConflictGroupInfo target);

    /**
     * Removes a {@link com.amazon.fcl.RecordingRuleInfo}
     *
     * @param ruleId The ID of the {@link com.amazon.fcl.RecordingRuleInfo} to remove
     * @return result code
     */
    @WorkerThread
    int removeRule(@NonNull final String ruleId);

    /**
     * Reorders a {@link com.amazon.fcl.RecordingRuleInfo}'s priority
     *
     * @param ruleId The ID of the {@link com.amazon.fcl.RecordingRuleInfo} to reorder
     * @param ruleIdList The reordered list of rule IDs matching the desired order by priority
     * @return result code
     */
    @WorkerThread
    int reorderRulePriority(@NonNull final String ruleId, @NonNull final List<String> ruleIdList);
}
