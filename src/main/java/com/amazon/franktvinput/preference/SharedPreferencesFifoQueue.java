/*
 * Keeps a bounded, insertion-ordered list of string keys and mirrors it into one StringPreference
 * as comma-separated text. The constructor loads any saved list. put appends a key, evicts the
 * oldest once the capacity is exceeded, then rewrites the whole list through save, and doesExist
 * checks membership. Every access to the list is guarded by mQueueLock.
 */
package com.amazon.franktvinput.preference;

import com.amazon.fcl.annotation.NonNull;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class SharedPreferencesFifoQueue {

    @NonNull
    private final Object mQueueLock = new Object();
    /**
     * Maximum number of keys kept; with capacity 2, putting a, b and then c leaves b, c.
     */
    private final int mCapacity;
    @NonNull
    private LinkedList<String> mFifoKeyList = new LinkedList<>();
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;
    @NonNull
    private final StringPreference mSharedPreferencesKey;

    public SharedPreferencesFifoQueue(int maxCapacity, @NonNull SharedPreferencesWrapper sharedPreferencesManager, @NonNull StringPreference sharedPrefKey) {
        mCapacity = maxCapacity;
        mSharedPreferencesWrapper = sharedPreferencesManager;
        mSharedPreferencesKey = sharedPrefKey;

        load();
    }

    private void load() {
        synchronized (mQueueLock) {
            String keyListHistory = mSharedPreferencesWrapper.getPreference(mSharedPreferencesKey);

            // If keyListHistory is null, mFifoKeyList is already initialized, so nothing to do here.
            if (keyListHistory != null) {
                // Splitting "a,b" yields two keys, added oldest first so the eviction order
                // carries over from the saved text.
                List<String> keyList = Arrays.asList(keyListHistory.split(","));
                if (keyList != null && keyList.size() > 0) {
                    mFifoKeyList.addAll(keyList);
                }
            }
        }
    }

    private void save() {
        synchronized (mQueueLock) {
            StringBuilder keysAsCSV = new StringBuilder();

            // Commas go only between entries, so [a, b, c] is saved as a,b,c.
            for (int i = 0; i < mFifoKeyList.size(); i++) {
                String currentElement = mFifoKeyList.get(i);
                if (i > 0) {
                    keysAsCSV.append(",");
                    keysAsCSV.append(currentElement);
                } else {
                    keysAsCSV.append(currentElement);
                }
            }

            mSharedPreferencesWrapper.savePreference(mSharedPreferencesKey, keysAsCSV.toString());
        }
    }

    public final boolean doesExist(@NonNull String key) {
        synchronized (mQueueLock) {
            return mFifoKeyList.contains(key);
        }
    }

    public final void put(@NonNull String keyToPut) {
        synchronized (mQueueLock) {
            mFifoKeyList.add(keyToPut);

            // Each call adds one key, so at most the single head entry, the oldest, is removed
            // here.
            if (mFifoKeyList.size() > mCapacity) {
                mFifoKeyList.remove(0);
            }
        }

        // Runs after the lock is released; save takes the lock again and writes the full list, not
        // just the new key.
        save();
    }
}
