package com.amazon.franktvinput.multiplestreams;

import android.content.Context;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.preference.BoolPreference;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;

/**
 * Reads the multiple-streams flags straight from shared preferences, with no
 * DeviceInformationManager involved. It sees whatever was last saved.
 */
public class SubMultipleStreamsManager {

    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    public SubMultipleStreamsManager(@NonNull Context context) {
        mSharedPreferencesWrapper = SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(context);
    }

    /**
     * Indicate whether the multiple streams feature is enabled or not
     *
     * @return True if multiple streams is supported and enabled, False otherwise
     */
    public boolean isMultipleStreamsActivated() {
        // Reads MULTIPLE_STREAMS_STATUS, which is a different key from the
        // MULTIPLE_STREAMS_ENABLED flag written by MultipleStreamsManager.
        return mSharedPreferencesWrapper.getPreference(BoolPreference.MULTIPLE_STREAMS_STATUS);
    }

    /**
     * Indicate whether the multiple streams feature is supported or not
     *
     * @return True if multiple streams is supported, False otherwise
     */
    public boolean isMultipleStreamsSupported() {
        // MULTIPLE_STREAMS_ENABLED is the key where MultipleStreamsManager saves its computed
        // support result.
        return mSharedPreferencesWrapper.getPreference(BoolPreference.MULTIPLE_STREAMS_ENABLED);
    }

}
