/*
 * Builds SharedPreferencesWrapper instances over one app-private preference file, so every wrapper
 * it creates reads and writes the same stored values.
 */
package com.amazon.franktvinput.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.fcl.annotation.NonNull;

public final class SharedPreferencesWrapperFactory {

    private static final String APPLICATION_SHARED_PREFERENCE = "com.amazon.franktvinput.private";

    /**
     * The private constructor blocks instantiation; the class only serves its static factory
     * method.
     */
    private SharedPreferencesWrapperFactory() {
    }

    public static SharedPreferencesWrapper createSharedPreferenceWrapper(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(APPLICATION_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        return new SharedPreferencesWrapper(sharedPreferences);
    }
}
