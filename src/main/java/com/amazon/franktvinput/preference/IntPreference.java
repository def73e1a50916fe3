/*
 * Enumerates integer settings, each pairing a stored key with the fallback
 * SharedPreferencesWrapper.getPreference returns when nothing is saved under it.
 */
package com.amazon.franktvinput.preference;

import com.amazon.fcl.annotation.NonNull;

public enum IntPreference {

    RECORDED_PROGRAM_DATA_VERSION("recorded_program_data_version", 1),
    /**
     * The stored key says schema where the constant name says data; the key string, not the
     * constant name, decides which saved value is read.
     */
    SCHEDULED_PROGRAM_DATA_VERSION("scheduled_program_schema_version", 1),
    RECORDING_RULE_DATA_VERSION("recording_rule_data_version", 1);

    @NonNull
    private final String mKey;
    private final int mDefaultValue;

    IntPreference(@NonNull String key, int defaultValue) {
        mKey = key;
        mDefaultValue = defaultValue;
    }

    final int getDefaultValue() {
        return mDefaultValue;
    }

    @NonNull
    final String getKey() {
        return mKey;
    }
}
