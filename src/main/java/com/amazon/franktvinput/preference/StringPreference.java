/*
 * Enumerates string settings, each pairing a stored key with the value returned when nothing is
 * saved under it. SharedPreferencesFifoQueue takes one of these constants to hold its
 * comma-separated list.
 */
package com.amazon.franktvinput.preference;

import com.amazon.fcl.annotation.NonNull;

public enum StringPreference {
    /**
     * Defaults of {} and [] are an empty JSON object and an empty JSON array, so parsing a missing
     * entry yields empty data instead of failing.
     */
    FCL_CONFIGURATION("fcl_configuration", "{}"),
    CHANNEL_LIST_VERSION("channel_list_version", ""),
    SCHEDULED_PROGRAM_LIST_VERSION("scheduled_program_list_version", ""),
    RECORDED_PROGRAM_LIST_VERSION("recorded_program_list_version", ""),
    RECORDING_RULE_LIST_VERSION("recording_rule_list_version", ""),
    DEVICE_INFO_VERSION("device_info_version", ""),
    /**
     * With this default of an empty array, FrankTvInputProvider.query returns an empty cursor
     * before any device is saved.
     */
    PAIRED_DEVICE("paired_device", "[]"),
    UNPAIRED_DEVICE("unpaired_device", "[]"),
    ACTIVE_DVR_DEVICE("active_dvr_device", "[]"),

    /**
     * Numeric-looking values are stored as strings; this and the delta-update versions below
     * default to 0.
     */
    EXTERNAL_HARD_DISK_STATUS("EXTERNAL_HARD_DISK_STATUS", "0"),
    EXTERNAL_NON_FORMATTED_HARD_DISK_LIST("EXTERNAL_NON_FORMATTED_HARD_DISK_LIST", "[]"),
    EXTERNAL_MOUNTED_HARD_DISK_LIST("EXTERNAL_MOUNTED_HARD_DISK_LIST", "[]"),
    EXTERNAL_PREPARING_HARD_DISK_LIST("EXTERNAL_PREPARING_HARD_DISK_LIST", "[]"),
    EXTERNAL_CRASHING_HARD_DISK_LIST("EXTERNAL_CRASHING_HARD_DISK_LIST", "[]"),

    DEVICE_DELTA_UPDATE_SCHEDULED_PROGRAM_LIST_VERSION("device_delta_update_scheduled_program_list_version", "0"),
    DEVICE_DELTA_UPDATE_RECORDED_PROGRAM_LIST_VERSION("device_delta_update_recorded_program_list_version", "0"),
    CLOUD_DELTA_UPDATE_SCHEDULED_PROGRAM_LIST_VERSION("cloud_delta_update_scheduled_program_list_version", "0"),
    CLOUD_DELTA_UPDATE_RECORDED_PROGRAM_LIST_VERSION("cloud_delta_update_recorded_program_list_version", "0"),

    DELETED_SCHEDULED_PROGRAM_IDS("deleted_scheduled_program_ids", ""),
    DELETED_RECORDED_PROGRAM_IDS("deleted_recorded_program_ids", "");

    @NonNull
    private final String mKey;
    @NonNull
    private final String mDefaultValue;

    StringPreference(@NonNull String key, @NonNull String defaultValue) {
        mKey = key;
        mDefaultValue = defaultValue;
    }

    @NonNull
    final String getDefaultValue() {
        return mDefaultValue;
    }

    @NonNull
    final String getKey() {
        return mKey;
    }
}
