/*
 * Holds a country of residence and a preferred marketplace, and moves them to and from an Intent
 * with ACTION_USER_LOCATION_CHANGED. The create and read methods share the extra keys below, so a
 * change to one key affects both directions. An optional broadcast source rides along as a
 * separate extra.
 */
package com.amazon.tv.alexadevicepreference.util;

import android.content.Intent;

public class UserLocation {

    /**
     * These keys are used both when writing and when reading the intent.
     */
    private static final String EXTRA_COUNTRY_OF_RESIDENCE = "countryOfResidence";
    private static final String EXTRA_PREFERRED_MARKETPLACE = "preferredMarketplace";
    private static final String EXTRA_BROADCAST_SOURCE = "broadcastSource";
    public static final String ACTION_USER_LOCATION_CHANGED = "com.amazon.tv.launcher.UserLocationChanged";

    private String mCountryOfResidence;
    private String mPreferredMarketplace;

    public UserLocation(String countryOfResidence, String preferredMarketplace) {
        mCountryOfResidence = countryOfResidence;
        mPreferredMarketplace = preferredMarketplace;
    }

    /**
     * Missing extras become null fields; the intent itself must not be null, since getStringExtra
     * is called on it.
     */
    public static UserLocation createFromUserLocationChangedIntent(Intent intent) {
        return new UserLocation(intent.getStringExtra(EXTRA_COUNTRY_OF_RESIDENCE),
                intent.getStringExtra(EXTRA_PREFERRED_MARKETPLACE));
    }

    public static Intent createUserLocationChangedIntent(UserLocation userLocation) {
        return createUserLocationChangedIntent(userLocation, null);
    }

    /**
     * A null userLocation gives an intent carrying only the action and perhaps the source, and
     * reading it back yields both fields null.
     */
    public static Intent createUserLocationChangedIntent(UserLocation userLocation, String broadcastSource) {
        final Intent intent = new Intent(ACTION_USER_LOCATION_CHANGED);
        if (userLocation != null) {
            intent.putExtra(EXTRA_COUNTRY_OF_RESIDENCE, userLocation.getCountryOfResidence())
                    .putExtra(EXTRA_PREFERRED_MARKETPLACE, userLocation.getPreferredMarketplace());
        }
        // If this extra is left out, getBroadcastSourceFromUserLocationChangedIntent later returns
        // null.
        if (broadcastSource != null) {
            intent.putExtra(EXTRA_BROADCAST_SOURCE, broadcastSource);
        }
        return intent;
    }

    public static String getBroadcastSourceFromUserLocationChangedIntent(Intent intent) {
        return intent.getStringExtra(EXTRA_BROADCAST_SOURCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a subclass instance is never equal to a plain
        // UserLocation.
        if (o == null || getClass() != o.getClass()) return false;

        UserLocation that = (UserLocation) o;

        // Two nulls count as equal; null and non-null do not.
        if (mCountryOfResidence != null ? !mCountryOfResidence.equals(that.mCountryOfResidence) : that.mCountryOfResidence != null) {
            return false;
        }
        if (mPreferredMarketplace != null ? !mPreferredMarketplace.equals(that.mPreferredMarketplace) : that.mPreferredMarketplace != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // A null field contributes 0, so two locations with both fields null hash to 0, matching
        // equals.
        result = mCountryOfResidence != null ? mCountryOfResidence.hashCode() : 0;
        result = 31 * result + (mPreferredMarketplace != null ? mPreferredMarketplace.hashCode() : 0);
        return result;
    }

    public String getCountryOfResidence() {
        return mCountryOfResidence;
    }

    public String getPreferredMarketplace() {
        return mPreferredMarketplace;
    }
}
