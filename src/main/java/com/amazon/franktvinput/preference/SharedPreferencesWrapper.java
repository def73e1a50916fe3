/*
 * Reads and writes typed settings in one SharedPreferences store, using each enum constant's key
 * and, on reads, its default when the key is missing. Every write opens an editor, changes one
 * entry or clears them all, and calls apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.amazon.franktvinput.preference;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.amazon.fcl.annotation.NonNull;

public class SharedPreferencesWrapper {

    @NonNull
    private final SharedPreferences mPreferences;

    public SharedPreferencesWrapper(@NonNull SharedPreferences sharedPreferences) {
        this.mPreferences = sharedPreferences;
    }

    private void deleteLocalPreference(@NonNull String key) {
        Editor editor = mPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes every entry in the store, including keys not named by any preference enum.
     */
    public void deleteAllPreferences() {
        Editor editor = mPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public void deletePreference(@NonNull StringPreference key) {
        deleteLocalPreference(key.getKey());
    }

    /**
     * The overload is chosen by enum type, so a value must be read back through the same type it
     * was saved with; a SharedPreferences getter of the wrong type throws ClassCastException.
     */
    public int getPreference(@NonNull IntPreference key) {
        return mPreferences.getInt(key.getKey(), key.getDefaultValue());
    }

    public String getPreference(@NonNull StringPreference key) {
        return mPreferences.getString(key.getKey(), key.getDefaultValue());
    }

    public boolean getPreference(@NonNull BoolPreference key) {
        return mPreferences.getBoolean(key.getKey(), key.getDefaultValue());
    }

    public void savePreference(@NonNull BoolPreference key, boolean value) {
        Editor mEditor = mPreferences.edit();
        mEditor.putBoolean(key.getKey(), value);
        mEditor.apply();
    }

    public void savePreference(@NonNull IntPreference key, int value) {
        Editor mEditor = mPreferences.edit();
        mEditor.putInt(key.getKey(), value);
        mEditor.apply();
    }

    public void savePreference(@NonNull StringPreference key, @NonNull String value) {
        Editor mEditor = mPreferences.edit();
        mEditor.putString(key.getKey(), value);
        mEditor.apply();
    }
}
