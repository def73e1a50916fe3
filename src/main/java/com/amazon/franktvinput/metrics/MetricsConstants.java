/*
 * String names for session metrics, grouped by area: network, device hardware, channel map
 * updates, device pairing, device restart and reset, and recording schedule, removal and
 * cancellation. Values starting with number_of_ name counts, and values starting with timeElapse_
 * name durations. The class holds only constants and cannot be instantiated.
 */
package com.amazon.franktvinput.metrics;

/**
 * Each field is a compile-time String constant, so Java inlines the value into the classes that
 * use it. Changing a value means rebuilding those classes too, or they keep the old string.
 */
public final class MetricsConstants {
    
    /**
     * Metrics for Network
     */
    public static final String METRIC_CLIENT_INTERNET_UP = "number_of_client_internet_up";
    /**
     * The up and down values differ only in their last word. The reporter keys totals by the exact
     * string, so the two are counted separately.
     */
    public static final String METRIC_CLIENT_INTERNET_DOWN = "number_of_client_internet_down";

    /**
     * Metrics for Device Hardware
     */
    public static final String METRIC_SCHEDULE_FAILED_WITH_RI_LIMIT_REACHED =
            "number_of_schedule_recording_failed_with_ri_limit_reached";
    /**
     * This is a fragment, not a full metric name. Its underscores at both ends let it sit between
     * two other name parts.
     */
    public static final String METRIC_SUFFIX_TUNER = "_tuner_";

    /**
     * Channel Map
     */
    public static final String METRIC_SCHEDULED_PROGRAM_DELTA_UPDATE_RECEIVE_FAILED =
            "number_of_scheduled_program_delta_update_receive_failed";
    /**
     * This differs from the scheduled-program value above only in its first word, so the two
     * update failures keep separate totals.
     */
    public static final String METRIC_RECORDED_PROGRAM_DELTA_UPDATE_RECEIVE_FAILED =
            "number_of_recorded_program_delta_update_receive_failed";

    public static final String METRIC_PLAYBACK_CONFLICT_RESOLVED =
            "number_of_playback_conflict_resolved";
    /**
     * Resolved and unresolved are separate strings. Summing the two gives all conflicts seen,
     * since neither value counts both.
     */
    public static final String METRIC_PLAYBACK_CONFLICT_UNRESOLVED =
            "number_of_playback_conflict_unresolved";


    /**
     * Metrics for Frank Device Pairing
     */
    public static final String METRIC_FRANK_DEVICE_PAIR = "number_of_paired_to_frank";
    /**
     * Pair and unpair are kept apart, so their totals can be compared.
     */
    public static final String METRIC_FRANK_DEVICE_UNPAIR = "number_of_unpaired_to_frank";
    /**
     * This value uses "frank_device" rather than "to_frank", so it does not share a prefix with
     * the pairing values above.
     */
    public static final String METRIC_FRANK_DEVICE_CONFLICT_HAPPEN =
            "number_of_frank_device_conflict_happen";

    /**
     * Metrics for Frank Device Operation Triggered
     */
    public static final String METRIC_FRANK_DEVICE_RESTART_FAILED =
            "number_of_frank_device_restart_failed";
    /**
     * Triggered, failed and successful are distinct strings for both restart and reset. For
     * example, a restart that is triggered and then succeeds adds one to the triggered total and
     * one to the successful total.
     */
    public static final String METRIC_FRANK_DEVICE_RESTART_TRIGGERED =
            "number_of_frank_device_restart_triggered";
    public static final String METRIC_FRANK_DEVICE_RESET_FAILED =
            "number_of_frank_device_reset_failed";
    public static final String METRIC_FRANK_DEVICE_RESET_TRIGGERED =
            "number_of_frank_device_reset_triggered";

    /**
     * Metrics for Frank Device Operation Completed
     */
    public static final String METRIC_FRANK_DEVICE_RESTART_SUCCESSFUL =
            "number_of_frank_device_restart_successful";
    public static final String METRIC_FRANK_DEVICE_RESET_SUCCESSFUL =
            "number_of_frank_device_reset_successful";


    /**
     * Loss of pairing gets its own value, apart from an explicit unpair.
     */
    public static final String METRIC_PAIRED_FRANK_LOST = "number_of_pairing_lost_to_frank";
    public static final String METRIC_MULTI_SREAMING_ON = "number_of_multi_streaming_turned_on";

    /**
     * Metrics for schedule recording single episode failure
     */
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_FAILED_WITH_CONFLICT =
            "number_of_schedule_recording_single_episode_failed_with_conflict";
    /**
     * Each failure reason is its own key, so a reason count never adds to the overall
     * single-episode failed count unless that name is also reported.
     */
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_FAILED_WITH_INVALID_TIME =
            "number_of_schedule_recording_single_episode_failed_with_invalid_time";
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_FAILED_WITH_RULE_ALREADY_ADDED =
            "number_of_schedule_recording_single_episode_failed_with_rule_already_added";
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_FAILED_WITH_DUPILICATE_ID =
            "number_of_schedule_recording_single_episode_failed_with_duplicate_id";
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_FAILED_WITH_NO_INTERNET =
            "number_of_schedule_recording_single_episode_failed_with_no_internet";
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_FAILED_WITH_INTERNAL_ERROR =
            "number_of_schedule_recording_single_episode_failed_with_internal_error";

    /**
     * Metrics for schedule recording single episode
     */
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_FAILED =
            "number_of_schedule_recording_single_episode_failed";
    /**
     * Success and failure are separate totals. For example, 8 successes and 2 failures are stored
     * under two keys, and no combined total is kept.
     */
    public static final String METRIC_SCHEDULE_SINGLE_EPISODE_SUCCESSFUL =
            "number_of_schedule_recording_single_episode_successful";

    /**
     * Metrics for schedule recording series failure
     */
    public static final String METRIC_SCHEDULE_SERIES_FAILED_WITH_CONFLICT =
            "number_of_schedule_recording_series_failed_with_conflict";
    /**
     * Series scheduling has four failure reasons here, against six for single episodes: there is
     * no invalid-time or duplicate-id value for series.
     */
    public static final String METRIC_SCHEDULE_SERIES_FAILED_WITH_RULE_ALEADY_ADDED =
            "number_of_schedule_recording_series_failed_with_rule_already_added";
    public static final String METRIC_SCHEDULE_SERIES_FAILED_WITH_NO_INTERNET =
            "number_of_schedule_recording_series_failed_with_no_internet";
    public static final String METRIC_SCHEDULE_SERIES_FAILED_WITH_INTERNAL_ERROR =
            "number_of_schedule_recording_series_failed_with_internal_error";

    /**
     * Metrics for schedule recording series
     */
    public static final String METRIC_SCHEDULE_SERIES_FAILED =
            "number_of_schedule_recording_series_failed";
    public static final String METRIC_SCHEDULE_SERIES_SUCCESSFUL =
            "number_of_schedule_recording_series_successful";

    /**
     * Metrics for Soft Remove single episode
     */
    public static final String METRIC_SOFT_REMOVE_SINGLE_RECORDING_FAILED =
            "number_of_soft_remove_single_recording_failed";
    public static final String METRIC_SOFT_REMOVE_SINGLE_RECORDING_SUCCESSFUL =
            "number_of_soft_remove_single_recording_successful";
    /**
     * Used as a timer name, this gets the elapsed uptime milliseconds between startTimer and
     * stopTimer, not a count.
     */
    public static final String METRIC_TIMEELAPSE_SOFT_REMOVE_SINGLE_RECORDING_SUCCESSFUL =
            "timeElapse_of_soft_remove_single_recording_successful";

    /**
     * Metrics for Hard Remove single episode
     */
    public static final String METRIC_HARD_REMOVE_SINGLE_RECORDING_FAILED =
            "number_of_hard_remove_single_recording_failed";
    public static final String METRIC_HARD_REMOVE_SINGLE_RECORDING_SUCCESSFUL =
            "number_of_hard_remove_single_recording_successful";
    /**
     * Each removal kind has a failed count, a successful count and a success-only duration, so
     * failed removals record no time.
     */
    public static final String METRIC_TIMEELAPSE_HARD_REMOVE_SINGLE_RECORDING_SUCCESSFUL =
            "timeElapse_of_hard_remove_single_recording_successful";
    /**
     * Metrics for Bulk Soft Remove recordings
     */
    public static final String METRIC_BULK_SOFT_REMOVE_RECORDINGS_FAILED =
            "number_of_bulk_soft_remove_recordings_failed";
    public static final String METRIC_BULK_SOFT_REMOVE_RECORDINGS_SUCCESSFUL =
            "number_of_bulk_soft_remove_recordings_successful";
    /**
     * Bulk removals use "recordings" in the plural, which keeps these names apart from the
     * single-recording values.
     */
    public static final String METRIC_TIMEELAPSE_BULK_SOFT_REMOVE_RECORDINGS_SUCCESSFUL =
            "timeElapse_of_bulk_soft_remove_recordings_successful";

    /**
     * Metrics for Bulk Hard Remove recordings
     */
    public static final String METRIC_BULK_HARD_REMOVE_RECORDINGS_FAILED =
            "number_of_bulk_hard_remove_recordings_failed";
    public static final String METRIC_BULK_HARD_REMOVE_RECORDINGS_SUCCESSFUL =
            "number_of_bulk_hard_remove_recordings_successful";
    public static final String METRIC_TIMEELAPSE_BULK_HARD_REMOVE_RECORDINGS_SUCCESSFUL =
            "timeElapse_of_bulk_hard_remove_recordings_successful";

    /**
     * Metrics for Cancel scheduled single episode recording
     */
    public static final String METRIC_CANCEL_SCHEDULED_SINGLE_EPISODE_FAILED =
            "number_of_cancel_scheduled_recording_single_episode_failed";
    public static final String METRIC_CANCEL_SCHEDULED_SINGLE_EPISODE_SUCCESSFUL =
            "number_of_cancel_scheduled_recording_single_episode_successful";
    /**
     * This duration name reads "program_rule", while the counts beside it read "single_episode".
     */
    public static final String METRIC_TIMEELAPSE_CANCEL_SCHEDULED_PROGRAM_RULE_SUCCESSFUL =
            "timeElapse_of_cancel_scheduled_program_rule_successful";

    /**
     * Metrics for cancel schedule recording series
     */
    public static final String METRIC_CANCEL_SCHEDULED_RECORDING_RULE_FAILED =
            "number_of_cancel_scheduled_recording_rule_failed";
    public static final String METRIC_CANCEL_SCHEDULED_RECORDING_RULE_SUCCESSFUL =
            "number_of_cancel_scheduled_recording_rule_successful";
    /**
     * The two durations under this heading have different texts: one for the recording rule, one
     * for the series rule.
     */
    public static final String METRIC_TIMEELAPSES_CANCEL_RECORDING_RULE_SUCCESSFUL =
            "timeElapse_of_cancel_recording_rule_successful";
    public static final String METRIC_TIMEELAPSE_CANCEL_SCHEDULED_SERIES_RULE_SUCCESSFUL =
            "timeElapse_of_cancel_scheduled_series_rule_successful";

    // Time elapse from scheduled recording to appear on Recording List, used to put Reddot
    public static final String METRIC_REDDOT_DIPLAY_OF_SCHEDULE_RECORDING_SINGLE_EPISODE_SUCCESSFUL =
            "timeElapse_from_schedule_recording_single_episode_to_reddot_display_successful";
    /**
     * This measures from scheduling until the item appears in the recording list. Single-episode
     * and series scheduling have separate values.
     */
    public static final String METRIC_REDDOT_DIPLAY_OF_SCHEDULE_RECORDING_SERIES_SUCCESSFUL =
            "timeElapse_from_schedule_recording_series_to_reddot_display_successful";

    /**
     * Private so the class is never instantiated. Its fields are reached statically.
     */
    private MetricsConstants() {
        // Intentional blank
    }
}
