/*
 * Exposes the DVR scheduler's asynchronous requests as blocking calls that return a status code or
 * a response carrying a conflict description. Each request method builds a request key and seeds a
 * one-count latch and a default result (code 1005) under it. It then sends the request with a
 * fresh correlation id and, only if the send returned 0, waits up to 90 seconds on the latch
 * before removing the stored result. The observer callbacks rebuild the same key from their
 * arguments, overwrite the stored result and count the latch down. Setup must come before the
 * send; otherwise an early callback's result would be overwritten by the default.
 */
package com.amazon.franktvinput.dvr;

import android.content.Context;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.SimpleDvrSchedulerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.FtiApplicationResponse;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Wrapper around {@link DvrScheduler} that turns its asynchronous observer callbacks into
 * blocking calls returning a value.
 * <p>
 * Each request registers a {@link CountDownLatch} under a request key, sends the request and
 * puts the calling thread to sleep on the latch. The matching observer callback stores the
 * result under the same key and releases the latch.
 */
class DvrSchedulerWrapper extends SimpleDvrSchedulerObserver implements IDvrScheduler {
    /**
     * The two scheduling requests use fixed keys that are not built from any argument. The stored
     * result therefore goes to whichever call set that key up most recently.
     */
    private static final String REQUEST_SCHEDULE_RULE = "ScheduleRule";
    private static final String REQUEST_SCHEDULE_PROGRAM = "ScheduleProgram";
    /**
     * Prefixes joined with an ID or version form the request key. For example,
     * REQUEST_PREFIX_REMOVE_RULE plus rule "r7" gives "RemoveRule-r7". The request method and its
     * callbacks build the key the same way, so they meet on one map entry.
     */
    private static final String REQUEST_PREFIX_REMOVE_SCHEDULED_RECORDING = "RemoveScheduledRecording-";
    private static final String REQUEST_PREFIX_REMOVE_RULE = "RemoveRule-";
    private static final String REQUEST_PREFIX_REORDER_RULE = "ReorderRule-";
    private static final String REQUEST_PREFIX_UPDATE_RULE = "UpdateRule-";
    private static final String REQUEST_PREFIX_STOP_RECORDING = "StopRecording-";
    /**
     * Upper bound in seconds for waitOnLatch. After it expires the caller continues with whatever
     * result is stored, which is the seeded 1005 unless a callback has arrived.
     */
    private static final int DVR_REQUEST_TIMEOUT_SEC = 90;
    private static final String TAG = "FTI_DvrSchedulerWrapper";

    /**
     * Used only as the context argument when reporting metrics.
     */
    private final Context mContext;
    @NonNull
    private final DvrScheduler mDvrScheduler;
    @NonNull
    private final RecordingNotificationPublisher mRecordingNotificationPublisher;
    /**
     * Results for the requests that return a conflict description (schedule program, schedule
     * rule, update rule), keyed by request key. Each entry is seeded with a default and replaced
     * by the matching callback.
     */
    @NonNull
    private final Map<String, FtiApplicationResponse<ConflictDescriptionInfo>> mApplicationResponseMap;
    /**
     * Status codes for the remove, reorder and stop requests, seeded and replaced the same way as
     * the map above.
     */
    @NonNull
    private final Map<String, Integer> mStatusCodeResponse;
    /**
     * One latch per outstanding request key. releaseLatch removes the entry as it counts down, so
     * a second callback for the same key is only logged.
     */
    @NonNull
    private final Map<String, CountDownLatch> mLatchMap;
    /**
     * Passed as an extra argument to the scheduling success counters.
     */
    private final int mTunerCount;

    DvrSchedulerWrapper(@NonNull Context context, @NonNull DvrScheduler dvrScheduler, @NonNull RecordingNotificationPublisher recordingNotificationPublisher, int tunerCount) {
        this.mContext = context;
        mDvrScheduler = dvrScheduler;
        // Concurrent maps, because entries are written by the blocked request threads and also
        // written and removed by the callbacks.
        mLatchMap = new ConcurrentHashMap<>();
        mApplicationResponseMap = new ConcurrentHashMap<>();
        mStatusCodeResponse = new ConcurrentHashMap<>();
        mRecordingNotificationPublisher = recordingNotificationPublisher;
        this.mTunerCount = tunerCount;
    }

    /**
     * Drops all three entries for a key. Used when the send itself failed, so no callback is
     * expected and nothing should wait.
     */
    private void cleanupState(@NonNull String requestKey) {
        mLatchMap.remove(requestKey);
        mApplicationResponseMap.remove(requestKey);
        mStatusCodeResponse.remove(requestKey);
    }

    /**
     * Signals to allow the caller of the original request
     * to continue execution.
     *
     * @param requestKey key specific to the thread that initiated the request
     */
    private void releaseLatch(@NonNull String requestKey) {
        // Removing the latch rather than reading it means only the first callback for a key
        // releases it. After a timeout the entry is already gone, so a late callback lands in the
        // else branch.
        CountDownLatch latch = mLatchMap.remove(requestKey);
        if (latch != null) {
            latch.countDown();
        } else {
            ALog.i(TAG, "Ignoring notification for request not sent from this instance; " +
                    "key=" + requestKey);
        }
    }

    /**
     * Must run before the request is sent so the entries exist when the callback fires. The seeded
     * code 1005 is what the caller receives if the wait ends without a callback.
     */
    private void setupStateForConflictDescription(@NonNull String requestKey) {
        CountDownLatch latch = new CountDownLatch(1);
        mLatchMap.put(requestKey, latch);
        // Default response kept if the scheduler never replies.
        FtiApplicationResponse<ConflictDescriptionInfo> response =
                new FtiApplicationResponse<>(1005, null);
        mApplicationResponseMap.put(requestKey, response);
    }

    /**
     * Same seeding as above, but for requests that return a bare status code. A second setup for
     * the same key replaces any earlier latch and code.
     */
    private void setupStateForStatusCode(@NonNull String requestKey) {
        CountDownLatch latch = new CountDownLatch(1);
        mLatchMap.put(requestKey, latch);
        mStatusCodeResponse.put(requestKey, 1005);
    }

    /**
     * Sleep the thread until the scheduler responds, after sending an async message.
     *
     * @param requestKey the key of the request that initiated the sleep
     */
    @WorkerThread
    private void waitOnLatch(@NonNull String requestKey) {
        // A missing latch means a callback has already released and removed it, or no state was
        // set up. Either way the caller reads the stored result at once without sleeping.
        CountDownLatch latch = mLatchMap.get(requestKey);
        if (latch == null) {
            ALog.i(TAG, "Not waiting because no latch found for request=" + requestKey);
        } else {
            long id = Thread.currentThread().getId();
            try {
                ALog.i(TAG, "Thread going to sleep; ID=" + id);
                // await returns false only when 90 seconds pass without countDown. The latch is
                // then removed, so a later callback for this key finds no latch and is just
                // logged.
                if (!latch.await(DVR_REQUEST_TIMEOUT_SEC, TimeUnit.SECONDS)) {
                    ALog.e(TAG, "Timeout of dvr request");
                    mLatchMap.remove(requestKey);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the wait early. The caller then reads whatever result is
                // stored, which is 1005 if no callback has come yet.
                ALog.e(TAG, "Thread interrupted while waiting for response to "
                        + "request=" + requestKey, e);
            }
            ALog.i(TAG, "Thread woke up; ID=" + id);
        }
    }

    @Override
    public void onAddSchedulingRuleFailed(@NonNull String correlationId, @NonNull String title, @NonNull DvrScheduler.RuleSettings settings, @Nullable ConflictDescriptionInfo conflicts, int error) {
        ALog.e(TAG, correlationId + ": Failed to schedule rule; " +
                "code=" + error);
        // Each recognised error code increments its own counter. The total failure counter below
        // is incremented for every code, including those that fall to the default branch.
        switch (error) {
            case -2:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_series_failed_with_conflict");
                break;
            case 1002:
            case 1009:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_series_failed_with_internal_error");
                break;
            case 1010:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_series_failed_with_rule_already_added");
                break;
            case 1014:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_series_failed_with_no_internet");
                break;
            case 1018:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_failed_with_ri_limit_reached");
                break;
            default:
                ALog.e(TAG, "Invalid error code.");
        }
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_series_failed");
        // Discards the elapsed-time metric that scheduleRule created under this correlation id.
        FtiMetricsReporter.removeTimeElapseMetricForScheduleSeries(correlationId);
        // The callback's error code and conflicts, which may be null, become the caller's
        // response.
        FtiApplicationResponse<ConflictDescriptionInfo> result = new FtiApplicationResponse<>(error, conflicts);
        // Written before releaseLatch so that the woken caller reads this result rather than the
        // seeded default.
        mApplicationResponseMap.put(REQUEST_SCHEDULE_RULE, result);
        releaseLatch(REQUEST_SCHEDULE_RULE);
    }

    @Override
    public void onAddSchedulingRuleSucceeded(@NonNull String correlationId, @NonNull RecordingRuleInfo rule, @NonNull String channelId, @NonNull DvrScheduler.RuleSettings settings) {
        ALog.i(TAG, correlationId + ": Successfully scheduled rule.");
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_series_successful");
        // The same counter is logged twice, once plain and once with the tuner count.
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_series_successful", mTunerCount);
        // No need to use a real conflict description in the success result.
        FtiApplicationResponse<ConflictDescriptionInfo> result = new FtiApplicationResponse<>(0, null);
        // Stored before the latch is released, for the same ordering reason as in the failure
        // callback.
        mApplicationResponseMap.put(REQUEST_SCHEDULE_RULE, result);
        releaseLatch(REQUEST_SCHEDULE_RULE);
    }

    @Override
    public void onProgramScheduled(@NonNull String correlationId, @Nullable RecordingRuleInfo rule, @Nullable DvrScheduler.RuleSettings settings) {
        ALog.i(TAG, correlationId + ": Successfully scheduled program.");
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_successful");
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_successful", mTunerCount);
        // No need to use a real conflict description in the success result.
        FtiApplicationResponse<ConflictDescriptionInfo> result = new FtiApplicationResponse<>(0, null);
        mApplicationResponseMap.put(REQUEST_SCHEDULE_PROGRAM, result);
        releaseLatch(REQUEST_SCHEDULE_PROGRAM);
    }

    @Override
    public void onProgramSchedulingFailed(@NonNull String correlationId, @Nullable DvrScheduler.ChannelProgramInfo channelProgramInfo, @Nullable String ruleId, @Nullable ConflictDescriptionInfo conflicts, int error) {
        ALog.e(TAG, correlationId + ": Failed to schedule program; " +
                "code=" + error);
        // Codes are grouped into per-cause counters as in onAddSchedulingRuleFailed. Several codes
        // share the internal-error counter.
        switch (error) {
            case -5:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_failed_with_invalid_time");
                break;
            case -3:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_failed_with_duplicate_id");
                break;
            case -2:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_failed_with_conflict");
                break;
            case -1:
            case 1002:
            case 1003:
            case 1008:
            case 1009:
            case 1012:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_failed_with_internal_error");
                break;
            case 1010:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_failed_with_rule_already_added");
                break;
            case 1014:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_failed_with_no_internet");
                break;
            case 1018:
                FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_failed_with_ri_limit_reached");
                break;
            default:
                ALog.e(TAG, "Invalid error code.");
        }
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_schedule_recording_single_episode_failed");
        // Discards the elapsed-time metric that scheduleProgram created under this correlation id.
        FtiMetricsReporter.removeTimeElapseMetricForScheduleProgram(correlationId);
        // The error code and the possibly null conflicts are handed to the scheduleProgram caller
        // unchanged.
        FtiApplicationResponse<ConflictDescriptionInfo> result = new FtiApplicationResponse<>(error, conflicts);
        mApplicationResponseMap.put(REQUEST_SCHEDULE_PROGRAM, result);
        releaseLatch(REQUEST_SCHEDULE_PROGRAM);
    }

    @Override
    public void onRemoveScheduledProgramFailed(@NonNull String correlationId, @NonNull String recordingId, int error) {
        ALog.e(TAG, correlationId + ": Failed to remove scheduled recording; " +
                "ID=" + recordingId + "; " +
                "code=" + error);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_cancel_scheduled_recording_single_episode_failed");
        // Rebuilds the key removeScheduledRecording waits on. For example, recording "x1" gives
        // "RemoveScheduledRecording-x1".
        String key = REQUEST_PREFIX_REMOVE_SCHEDULED_RECORDING + recordingId;
        mStatusCodeResponse.put(key, error);
        releaseLatch(key);
    }

    @Override
    public void onRemoveScheduledProgramSucceeded(@NonNull String correlationId, @NonNull String recordingId) {
        ALog.i(TAG, correlationId + ": Successfully removed scheduled program; " +
                "ID=" + recordingId);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_cancel_scheduled_recording_single_episode_successful");
        String key = REQUEST_PREFIX_REMOVE_SCHEDULED_RECORDING + recordingId;
        // 0 is the success code, the same value the send itself returns when a request is
        // accepted.
        mStatusCodeResponse.put(key, 0);
        releaseLatch(key);
    }

    @Override
    public void onRemoveSchedulingRuleFailed(@NonNull String correlationId, @NonNull String ruleId, int error) {
        ALog.e(TAG, correlationId + ": Failed to remove rule; " +
                "ID=" + ruleId + "; " +
                "code=" + error);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_cancel_scheduled_recording_rule_failed");
        // Matches the key built in removeRule from the same rule ID.
        String key = REQUEST_PREFIX_REMOVE_RULE + ruleId;
        mStatusCodeResponse.put(key, error);
        releaseLatch(key);
    }

    @Override
    public void onRemoveSchedulingRuleSucceeded(@NonNull String correlationId, @NonNull String ruleId) {
        ALog.i(TAG, correlationId + ": Successfully removed rule; ID=" + ruleId);
        FtiMetricsReporter.logCounterMetric(mContext, "number_of_cancel_scheduled_recording_rule_successful");
        // Uploads the series and program cancel elapsed-time metrics, both keyed by the rule ID.
        FtiMetricsReporter.uploadTimeElapseMetricForCancelSeries(mContext, "timeElapse_of_cancel_scheduled_series_rule_successful", ruleId);
        FtiMetricsReporter.uploadTimeElapseMetricForCancelProgram(mContext, "timeElapse_of_cancel_scheduled_program_rule_successful", ruleId);
        String key = REQUEST_PREFIX_REMOVE_RULE + ruleId;
        mStatusCodeResponse.put(key, 0);
        releaseLatch(key);
    }

    @Override
    public void onReorderRecordingRuleFailed(@NonNull String correlationId, @NonNull String version, @NonNull List<String> ruleIds, int error) {
        ALog.e(TAG, correlationId + ": Failed to reorder rule priority; " +
                "version=" + version + "; " +
                "code=" + error);
        // Reorder requests are matched by version string, not by rule IDs. For example, version
        // "3" gives "ReorderRule-3".
        String key = REQUEST_PREFIX_REORDER_RULE + version;
        mStatusCodeResponse.put(key, error);
        releaseLatch(key);
    }

    @Override
    public void onReorderRecordingRuleSucceeded(@NonNull String correlationId, @NonNull String version, @NonNull List<String> ruleIds) {
        ALog.i(TAG, correlationId + ": Successfully reordered rule priority; " +
                "version=" + version);
        String key = REQUEST_PREFIX_REORDER_RULE + version;
        mStatusCodeResponse.put(key, 0);
        releaseLatch(key);
    }

    @Override
    public void onStopRecordingFailed(@NonNull String correlationId, @NonNull String ruleId, int error) {
        ALog.e(TAG, correlationId + ": Failed to stop recording; " +
                "ID=" + ruleId + "; " +
                "code=" + error);
        // Stop requests are keyed by rule ID with their own prefix, so they never collide with a
        // pending remove of the same rule.
        String key = REQUEST_PREFIX_STOP_RECORDING + ruleId;
        mStatusCodeResponse.put(key, error);
        releaseLatch(key);
    }

    @Override
    public void onStopRecordingSucceeded(@NonNull String correlationId, @NonNull String ruleId) {
        ALog.i(TAG, correlationId + ": Successfully stopped recording; " +
                "ID=" + ruleId);
        String key = REQUEST_PREFIX_STOP_RECORDING + ruleId;
        mStatusCodeResponse.put(key, 0);
        releaseLatch(key);
    }

    @Override
    public void onUpdateSchedulingRuleFailed(@NonNull String correlationId, @NonNull String ruleId, @NonNull String channelId, @NonNull DvrScheduler.RuleSettings settings, @Nullable ConflictDescriptionInfo conflicts, int error) {
        ALog.e(TAG, correlationId + ": Failed to update rule; " +
                "ID=" + ruleId + "; " +
                "code=" + error);
        FtiApplicationResponse<ConflictDescriptionInfo> result = new FtiApplicationResponse<>(error, conflicts);
        // The failure result keeps the conflicts so the updateRule caller can report them.
        String key = REQUEST_PREFIX_UPDATE_RULE + ruleId;
        mApplicationResponseMap.put(key, result);
        releaseLatch(key);
    }

    @Override
    public void onUpdateSchedulingRuleSucceeded(@NonNull String correlationId, @NonNull RecordingRuleInfo rule) {
        // The key comes from the returned rule's own ID. It matches the waiting updateRule call
        // only when that ID equals the ruleId the caller passed in.
        String ruleId = rule.getRecordingRuleId();
        ALog.i(TAG, correlationId + ": Successfully updated rule; " +
                "ID=" + ruleId);
        // No need to use a real conflict description in the success result.
        FtiApplicationResponse<ConflictDescriptionInfo> result = new FtiApplicationResponse<>(0, null);
        String key = REQUEST_PREFIX_UPDATE_RULE + ruleId;
        mApplicationResponseMap.put(key, result);
        releaseLatch(key);
    }

    @Override
    @WorkerThread
    public int removeRule(@NonNull String ruleId) {
        // Trace for ruleId "r7": the key is "RemoveRule-r7", the status is seeded with 1005, and
        // the send returns 0. The call then blocks until onRemoveSchedulingRule* stores 0 or an
        // error under that key.
        String key = REQUEST_PREFIX_REMOVE_RULE + ruleId;
        setupStateForStatusCode(key);
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        // A non-zero return means the request was not accepted and no callback is expected. State
        // is cleared and that code is returned directly.
        int result = mDvrScheduler.removeSchedulingRule(correlationId, ruleId);
        if (result != 0) {
            ALog.e(TAG, correlationId + ": Failed to remove rule; ID=" + ruleId + "; " +
                    "code=" + result);
            cleanupState(key);
        } else {
            ALog.i(TAG, correlationId + ": Successfully sent request to remove rule; " +
                    "ID=" + ruleId);
            // Starts the cancel elapsed-time metric under the correlation id before blocking.
            FtiMetricsReporter.createTimeElapseMetricForCancelRecording(correlationId);
            waitOnLatch(key);
            // Removing both reads the final code and clears the entry. The value is the callback's
            // code, or 1005 if the wait ended without one.
            result = mStatusCodeResponse.remove(key);
        }

        return result;
    }

    @Override
    @WorkerThread
    public int removeScheduledRecording(@NonNull String recordingId, long rf) {
        // rf is passed through to the scheduler unchanged. Only recordingId takes part in the key.
        String key = REQUEST_PREFIX_REMOVE_SCHEDULED_RECORDING + recordingId;
        setupStateForStatusCode(key);
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        int result = mDvrScheduler.removeScheduledProgram(correlationId, recordingId, rf);
        if (result != 0) {
            ALog.e(TAG, correlationId + ": Failed to remove scheduled recording; " +
                    "ID=" + recordingId + "; " +
                    "code=" + result);
            cleanupState(key);
        } else {
            ALog.i(TAG, correlationId + ": Successfully sent request to remove scheduled recording; " +
                    "ID=" + recordingId);
            waitOnLatch(key);
            // Returns the code stored by onRemoveScheduledProgram*, or the seeded 1005.
            result = mStatusCodeResponse.remove(key);
        }

        return result;
    }

    @Override
    @WorkerThread
    public int reorderRulePriority(@NonNull String version, @NonNull List<String> ruleIds) {
        // The key uses only the version. Two reorders with the same version share an entry, and
        // the later setup replaces the earlier latch.
        String key = REQUEST_PREFIX_REORDER_RULE + version;
        setupStateForStatusCode(key);
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        int result = mDvrScheduler.reorderRecordingRule(correlationId, version, ruleIds);
        if (result != 0) {
            ALog.e(TAG, correlationId + ": Failed to reorder rule priority; " +
                    "version=" + version + "; " +
                    "code=" + result);
            cleanupState(key);
        } else {
            ALog.i(TAG, correlationId + ": Successfully sent request to reorder rule "
                    + "priority; version=" + version);
            waitOnLatch(key);
            // Returns the code from onReorderRecordingRule*, or 1005 if none arrived in time.
            result = mStatusCodeResponse.remove(key);
        }

        return result;
    }

    /**
     * Schedules the program described by the given parameters for recording.
     *
     * @param programInfo       program to schedule for recording
     * @param lcn               the channel the program is expected to be aired on
     * @param conflictGroupInfo What types of conflict are allowed when scheduling a new program
     * @return either a response with code 0 or an error code along with any
     * {@link ConflictDescriptionInfo conflict description}
     */
    @Override
    @NonNull
    @WorkerThread
    public FtiApplicationResponse<ConflictDescriptionInfo> scheduleProgram(@NonNull DvrScheduler.ChannelProgramInfo programInfo, @Nullable String lcn, @Nullable ConflictGroupInfo conflictGroupInfo) {
        // Setup precedes the send, so a callback arriving before waitOnLatch still finds an entry
        // to overwrite.
        setupStateForConflictDescription(REQUEST_SCHEDULE_PROGRAM);
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        int result = mDvrScheduler.scheduleProgram(correlationId, programInfo, lcn, conflictGroupInfo);
        FtiApplicationResponse<ConflictDescriptionInfo> response;
        if (result != 0) {
            ALog.e(TAG, correlationId + ": Failed to schedule program; " +
                    "code=" + result);
            cleanupState(REQUEST_SCHEDULE_PROGRAM);
            // A send failure returns the send's own code with no conflict description.
            response = new FtiApplicationResponse<>(result, null);
        } else {
            ALog.i(TAG, correlationId + ": Successfully sent request to schedule program.");
            // The elapsed-time metric is started only once the request has been accepted.
            // onProgramSchedulingFailed discards it.
            FtiMetricsReporter.createTimeElapseMetricForScheduleProgram(correlationId);
            waitOnLatch(REQUEST_SCHEDULE_PROGRAM);
            // Holds the callback's response, or the seeded response with code 1005 and no
            // conflicts.
            response = mApplicationResponseMap.remove(REQUEST_SCHEDULE_PROGRAM);
        }

        return response;
    }

    /**
     * Creates a rule to record the series for the given rule settings and channel.
     *
     * @param lcn               The lcn for the channel the rule is being created on.
     * @param ruleSettings      The settings for the recording rule being created
     * @param conflictGroupInfo What types of conflict are allowed when scheduling a new program
     * @return either a response with code 0 or an error code along with any
     * {@link ConflictDescriptionInfo conflict description}
     */
    @Override
    @NonNull
    @WorkerThread
    public FtiApplicationResponse<ConflictDescriptionInfo> scheduleRule(@NonNull String lcn, @NonNull DvrScheduler.RuleSettings ruleSettings, @Nullable ConflictGroupInfo conflictGroupInfo) {
        // Uses the fixed schedule-rule key, so the result is matched through onAddSchedulingRule*
        // rather than by any rule ID.
        setupStateForConflictDescription(REQUEST_SCHEDULE_RULE);
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        int result = mDvrScheduler.addSchedulingRule(correlationId, lcn, ruleSettings, conflictGroupInfo);
        FtiApplicationResponse<ConflictDescriptionInfo> response;
        if (result != 0) {
            ALog.e(TAG, correlationId + ": Failed to schedule rule; " +
                    "code=" + result);
            cleanupState(REQUEST_SCHEDULE_RULE);
            response = new FtiApplicationResponse<>(result, null);
        } else {
            ALog.i(TAG, correlationId + ": Successfully sent request to schedule rule.");
            // Started under the correlation id that onAddSchedulingRuleFailed later passes back to
            // discard it.
            FtiMetricsReporter.createTimeElapseMetricForScheduleSeries(correlationId);
            waitOnLatch(REQUEST_SCHEDULE_RULE);
            // Holds the callback's response, or the seeded response with code 1005 if the wait
            // ended first.
            response = mApplicationResponseMap.remove(REQUEST_SCHEDULE_RULE);
        }

        return response;
    }

    @Override
    @WorkerThread
    public int stopRecording(@NonNull String ruleId) {
        // For rule "r7" the key is "StopRecording-r7", which onStopRecording* rebuild from their
        // ruleId argument.
        String key = REQUEST_PREFIX_STOP_RECORDING + ruleId;
        setupStateForStatusCode(key);
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        int result = mDvrScheduler.stopRecording(correlationId, ruleId);
        if (result != 0) {
            ALog.e(TAG, correlationId + ": Failed to stop recording; " +
                    "ID=" + ruleId + "; " +
                    "code=" + result);
            cleanupState(key);
        } else {
            ALog.i(TAG, correlationId + ": Successfully sent request to stop recording; " +
                    "ID=" + ruleId);
            waitOnLatch(key);
            // Returns the stop callback's code, or the seeded 1005.
            result = mStatusCodeResponse.remove(key);
        }

        return result;
    }

    /**
     * Updates the settings for the recording rule with the specified ID.
     *
     * @param ruleId            the id of the rule to update
     * @param lcn               assign the rule to a specific channel
     * @param ruleSettings      what modifications to make to the rule
     * @param conflictGroupInfo What types of conflict are allowed when scheduling a new program
     * @return either a response with code 0 or an error code along with any
     * {@link ConflictDescriptionInfo conflict description}
     */
    @Override
    @NonNull
    @WorkerThread
    public FtiApplicationResponse<ConflictDescriptionInfo> updateRule(@NonNull String ruleId, @NonNull String lcn, @NonNull DvrScheduler.RuleSettings ruleSettings, @Nullable ConflictGroupInfo conflictGroupInfo) {
        String key = REQUEST_PREFIX_UPDATE_RULE + ruleId;
        // The update key is seeded with a response of code 1005 and no conflicts before the send.
        setupStateForConflictDescription(key);
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        int result = mDvrScheduler.updateSchedulingRule(correlationId, ruleId, lcn, ruleSettings, conflictGroupInfo);
        FtiApplicationResponse<ConflictDescriptionInfo> r;
        if (result != 0) {
            ALog.e(TAG, correlationId + ": Failed to update rule; " +
                    "ID=" + ruleId + "; " +
                    "code=" + result);
            cleanupState(key);
            // The send's own non-zero code is wrapped with no conflicts, matching scheduleRule and
            // scheduleProgram.
            r = new FtiApplicationResponse<>(result, null);
        } else {
            ALog.i(TAG, correlationId + ": Successfully sent request to update rule; " +
                    "ID=" + ruleId);
            waitOnLatch(key);
            // Holds the update callback's response when the rule IDs matched, otherwise the seeded
            // default.
            r = mApplicationResponseMap.remove(key);
        }

        return r;
    }

}
