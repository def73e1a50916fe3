/*
 * Enumerates boolean settings, each pairing a stored key with the value
 * SharedPreferencesWrapper.getPreference returns when nothing is saved under that key.
 */
package com.amazon.franktvinput.preference;

import com.amazon.fcl.annotation.NonNull;

public enum BoolPreference {
    DEVICE_LOSS_NOTIFICATION_STATUS("device_loss_notification_status", false),
    EXTERNAL_STORAGE_ENABLED("EXTERNAL_STORAGE_ENABLED", false),
    MULTIPLE_STREAMS_ENABLED("MULTIPLE_STREAMS_ENABLED", false),
    MULTIPLE_STREAMS_STATUS("MULTIPLE_STREAMS_STATUS", false);

    @NonNull
    private final String mKey;
    private final boolean mDefaultValue;

    BoolPreference(@NonNull String key, boolean defaultValue) {
        mKey = key;
        mDefaultValue = defaultValue;
    }

    /**
     * Accessors are package-private, so only code in this package, such as the wrapper, resolves
     * keys and defaults.
     */
    final boolean getDefaultValue() {
        return mDefaultValue;
    }

    @NonNull
    final String getKey() {
        return mKey;
    }
}
