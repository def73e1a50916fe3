/*
 * Keeps two JSON arrays in shared preferences: a list of numeric paired-device identifiers and a
 * blacklist of string keys built from a device's serial and device type. The constructor loads
 * both arrays, and every method that changes one writes the whole array back to preferences.
 * Changes to the paired list also send a content-resolver change notification on a per-identifier
 * URI. Blacklist methods lock on this instance; the paired-list methods take no lock.
 */
package com.amazon.franktvinput.pairing;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PairingDatabase {
    @NonNull
    private JSONArray mPairedDevices;
    @NonNull
    private JSONArray mBlacklistedDevices;

    @NonNull
    private final Context mContext;
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    private static final String TAG = "FTI_PairingRequestDatab";

    private static final String DELIMITER = "_";

    /**
     * Both arrays start empty so they are never null. If the stored paired string fails to parse,
     * the exception skips the blacklist read too, and both lists stay empty in memory.
     */
    public PairingDatabase(@NonNull final Context context, @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper) {
        mPairedDevices = new JSONArray();
        mBlacklistedDevices = new JSONArray();

        mContext = context;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        try {
            String pairedDevices = mSharedPreferencesWrapper.getPreference(StringPreference.PAIRED_DEVICE);
            mPairedDevices = new JSONArray(pairedDevices);
            String unpairedDevices = mSharedPreferencesWrapper.getPreference(StringPreference.UNPAIRED_DEVICE);
            mBlacklistedDevices = new JSONArray(unpairedDevices);
        } catch (JSONException pairingDataException) {
            ALog.e(TAG, "Error in loading pairing information.", pairingDataException);
        }
    }

    @NonNull
    private Uri buildPairedDeviceUri(final long frankIdentifier) {
        // Appends the identifier as the last path segment, e.g. identifier 3 gives a URI ending in
        // paired_device/3.
        return ContentUris.withAppendedId(Uri.parse("content://amazon.franktvinput.contract/paired_device"), frankIdentifier);
    }

    @NonNull
    private String generateUniqueIdentifier(@NonNull final FrankDeviceInfo deviceInfo) {
        // Blacklist key is serial, underscore, then device type, e.g. serial "S1" and type "T"
        // give "S1_T". Lookups compare this key by exact string equality.
        return deviceInfo.getTcommDeviceSerial() + DELIMITER + deviceInfo.getAmazonDeviceType();
    }

    // The next identifier is one past the last stored identifier.
    private long generateUniqueIdentifierForPairedDevice() {

        // Only the last element is read, not the maximum, e.g. stored ids [1, 2, 5] give 6.
        // optLong reads a non-numeric last element as 0, which gives 1.
        long lastIndex = 0;
        int length = mPairedDevices.length();

        if (length != 0) {
            lastIndex = mPairedDevices.optLong(length - 1);
        }

        return lastIndex + 1;
    }

    private void notifyPairedDeviceListChange(final long frankIdentifier) {
        final Uri frankPairedDeviceUri = buildPairedDeviceUri(frankIdentifier);
        mContext.getContentResolver().notifyChange(frankPairedDeviceUri, null);
    }

    private void persistBlacklistedDevices() {
        mSharedPreferencesWrapper.savePreference(StringPreference.UNPAIRED_DEVICE, mBlacklistedDevices.toString());
    }

    private void persistPairedDevices() {
        mSharedPreferencesWrapper.savePreference(StringPreference.PAIRED_DEVICE, mPairedDevices.toString());
    }

    public void addDeviceToBlacklist(
            @NonNull final FrankDeviceInfo device) {
        // The key depends only on the argument, so it is built before taking the lock.
        final String tcommSerialAndAmazonProductType = generateUniqueIdentifier(device);

        synchronized (this) {
            // isBlacklisted locks the same monitor again; Java monitors are reentrant, so this
            // does not block. The check keeps duplicate keys out of the blacklist.
            if (!isBlacklisted(device)) {
                mBlacklistedDevices.put(tcommSerialAndAmazonProductType);
                persistBlacklistedDevices();
            }
        }
    }

    public void addDeviceToPairedDevices() {
        long uniqueId = generateUniqueIdentifierForPairedDevice();
        // On an empty list the first paired device gets id 1. The list is saved before observers
        // are notified of the new identifier.
        mPairedDevices.put(new Long(uniqueId));

        persistPairedDevices();
        notifyPairedDeviceListChange(uniqueId);
    }

    public void clearAllPreferences() {
        // Paired devices are cleared first so that each removed identifier gets its change
        // notification before the preferences are wiped.
        deleteAllFromPairedDevices();
        mSharedPreferencesWrapper.deleteAllPreferences();
    }

    public void deleteAllFromBlacklist() {
        synchronized (this) {
            // Clears the existing array in place by repeatedly removing index 0; the empty array
            // then saves as "[]".
            while (mBlacklistedDevices.length() > 0) {
                mBlacklistedDevices.remove(0);
            }
            persistBlacklistedDevices();
        }
    }

    public void deleteAllFromPairedDevices() {
        final int length = mPairedDevices.length();
        final List<Long> frankIdentifiers = new ArrayList<Long>(length);

        // Remember the identifiers so that observers of each removed device can be notified.
        for (int i = 0; i < length; i++) {
            frankIdentifiers.add(mPairedDevices.optLong(i));
        }

        // After this, hasUserPairedADevice returns false and the saved string is "[]".
        mPairedDevices = new JSONArray();
        persistPairedDevices();

        for (final long frankIdentifier : frankIdentifiers) {
            notifyPairedDeviceListChange(frankIdentifier);
        }
    }

    public void deleteDeviceFromBlacklist(@NonNull final FrankDeviceInfo device) {
        synchronized (this) {
            String tcommSerialAndAmazonProductType = generateUniqueIdentifier(device);
            // Only the first matching entry is removed. The blacklist is saved even when nothing
            // matched.
            for (int i = 0; i < mBlacklistedDevices.length(); i++) {
                if (mBlacklistedDevices.optString(i).equals(tcommSerialAndAmazonProductType)) {
                    mBlacklistedDevices.remove(i);
                    break;
                }
            }
            persistBlacklistedDevices();
        }
    }

    public boolean hasUserPairedADevice() {
        // True once addDeviceToPairedDevices has run or a non-empty list was loaded, until the
        // list is cleared.
        return (mPairedDevices.length() > 0);
    }

    public boolean isBlacklisted(@NonNull final FrankDeviceInfo device) {
        boolean ret = false;

        synchronized (this) {
            final String tcommSerialAndAmazonProductType = generateUniqueIdentifier(device);
            // Linear scan over the blacklist, comparing each entry's string form with the key.
            for (int i = 0; i < mBlacklistedDevices.length(); i++) {
                if (mBlacklistedDevices.optString(i).equals(tcommSerialAndAmazonProductType)) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

}
