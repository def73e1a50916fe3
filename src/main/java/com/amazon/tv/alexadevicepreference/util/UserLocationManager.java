package com.amazon.tv.alexadevicepreference.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPCallbackErrorException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * Provides a mechanism for storing, caching and retrieving a user's location, as well as notifying others
 * when the location changes.
 */
public class UserLocationManager {
    private static final String DEFAULT_PREFERRED_MARKETPLACE = "ATVPDKIKX0DER";
    /**
     * Country used in the defaults copy when a location has a marketplace but no country of
     * residence.
     */
    private static final String DEFAULT_COUNTRY_OF_RESIDENCE = Locale.US.getCountry();
    private static final String TAG = "UserLocationManager";

    /**
     * Allows caller to be notified when an async request to MAP completes.
     */
    public interface FetchFromMAPFinishedCallback {
        void onFetchFromMAPFinished(final UserLocation userLocation,
                final String errorDescription, boolean isNetworkError);
    }

    /**
     * Allows {@link UserLocationManager} to workflow events with other classes.
     */
    public interface Helper {
        /**
         * Returns the current account signed in to the device
         *
         * @return The current account, or null if there is none.
         */
        String getCurrentAccount();

        /**
         * Loads the latest known user location from persistent storage
         *
         * @return The latest known user location, from persistent storage
         */
        UserLocation getPersistedUserLocation();

        /**
         * A callback called when the user's location changes.
         *
         * @param userLocation The user's new location.
         */
        void onUserLocationChanged(final UserLocation userLocation);

        /**
         * Saves the user location to persistent storage.
         *
         * @param userLocation The user location to save in persistent storage.
         */
        void persistUserLocation(final UserLocation userLocation);

        /**
         * Reports metrics for user location retrieval from MAP.
         *
         * @param userLocation The user's location retrieved from MAP, or null.
         * @param errorDescription An error description, if there was an error.
         */
        void reportUserLocationRetrievalMetric(final UserLocation userLocation,
                final String errorDescription);
    }

    /**
     * Outcome of one MAP attempt. A non-null errorDescription marks failure, yet userLocation can
     * still be set when only its country or marketplace is missing.
     */
    private static class FetchFromMAPResult {
        public boolean isRetryableError = false;
        public boolean isNetworkError = false;
        public String errorDescription;
        public UserLocation userLocation;
    }

    /**
     * Each task stays in mInProgressFetchFromMAPTasks until its own onPostExecute removes it, so
     * cancelFetchFromMAP can still find it by callback.
     */
    private class FetchUserLocationFromMAPTask
            extends AsyncTask<Void, Void, FetchFromMAPResult> {
        /**
         * Two retries means at most three attempts in total.
         */
        private static final int NUM_RETRIES = 2;
        /**
         * Only a flag: the background fetch still runs to the end, and onPostExecute then drops
         * the result.
         */
        private boolean mCancelled;
        private FetchFromMAPFinishedCallback mFetchFromMAPFinishedCallback;

        public FetchUserLocationFromMAPTask(
                final FetchFromMAPFinishedCallback fetchFromMAPFinishedCallback) {
            mFetchFromMAPFinishedCallback = fetchFromMAPFinishedCallback;
        }

        @Override
        protected FetchFromMAPResult doInBackground(final Void... params) {
            FetchFromMAPResult result = null;
            // Try a few times to get data from MAP
            for (int tries = 0; tries < NUM_RETRIES + 1; ++tries) {
                result = fetchFromMAP();
                // Stops on success or on any non-retryable error. Only MAP codes 4 and 1 loop
                // again, and the last attempt's result is returned even if it failed.
                if (result.errorDescription == null || !result.isRetryableError) {
                    break;
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(final FetchFromMAPResult fetchResult) {
            // A cancelled task skips the update, the metric and the callback, but is still removed
            // from the list below.
            if (!mCancelled) {
                // A null location or null marketplace leaves the cache as it was. A location with
                // an empty country or empty marketplace still replaces it and is persisted, even
                // with errorDescription set.
                updateUserLocation(fetchResult.userLocation, true);
                mHelper.reportUserLocationRetrievalMetric(fetchResult.userLocation,
                        fetchResult.errorDescription);
                if (mFetchFromMAPFinishedCallback != null) {
                    mFetchFromMAPFinishedCallback.onFetchFromMAPFinished(fetchResult.userLocation,
                            fetchResult.errorDescription, fetchResult.isNetworkError);
                }
            }
            // Removed whether cancelled or not, so the list holds only tasks that have not yet
            // delivered.
            mInProgressFetchFromMAPTasks.remove(this);
        }

        /**
         * Does not stop the AsyncTask; it only makes onPostExecute ignore the result.
         */
        public void cancel() {
            mCancelled = true;
        }

        public FetchFromMAPFinishedCallback getFinishedCallback() {
            return mFetchFromMAPFinishedCallback;
        }

        /**
         * Loads the user's location from MAP
         *
         * @return Contains an error string if failed, null otherwise. Returns user location if
         *         one was retrieved, null otherwise.
         */
        private FetchFromMAPResult fetchFromMAP() {
            FetchFromMAPResult result = new FetchFromMAPResult();
            try {
                final String currentAccount = mHelper.getCurrentAccount();
                // No MAP call is made without an account, and the error is not retryable, so this
                // is the only attempt.
                if (currentAccount == null) {
                    result.errorDescription = "Missing account";
                } else {
                    CustomerAttributeStore attributeStore =
                            CustomerAttributeStore.getInstance(mContext);

                    // Read the COR and PFM attributes
                    final Bundle corAttr = attributeStore.getAttribute(currentAccount,
                            "COR", null,
                            EnumSet.noneOf(CustomerAttributeStore.GetAttributeOptions.class)).get();
                    final String corAttrValue = CustomerAttributeStore.getValueOrAttributeDefault
                            (corAttr);
                    final Bundle pfmAttr = attributeStore.getAttribute(currentAccount,
                            "PFM", null,
                            EnumSet.noneOf(CustomerAttributeStore.GetAttributeOptions.class)).get();
                    final String pfmAttrValue = CustomerAttributeStore.getValueOrAttributeDefault
                            (pfmAttr);

                    // Built even when either value is null or empty; the checks below turn that
                    // into an error description.
                    result.userLocation =
                            new UserLocation(corAttrValue, pfmAttrValue);
                }
            } catch (MAPCallbackErrorException e) {
                // getErrorDescriptionForMAPError names codes 1 to 5; any other code reads as
                // Unknown error.
                int errorCode = e.getErrorBundle().getInt("error_code_key");
                result.errorDescription = "MAPCallbackErrorException - " +
                        getErrorDescriptionForMAPError(errorCode);
                // Only code 4 is reported to the callback as a network error; codes 4 and 1 are
                // retried.
                result.isNetworkError = errorCode == 4;
                result.isRetryableError = (result.isNetworkError ||
                        errorCode == 1);
            } catch (InterruptedException e) {
                // Interrupted and execution failures are never retried.
                result.errorDescription = "InterruptedException";
            } catch (ExecutionException e) {
                result.errorDescription = "ExecutionException";
            }

            // Process errors
            if (result.userLocation != null) {
                // Country is checked first, so a location missing both reports only Missing
                // country. The location stays in the result either way.
                if (result.userLocation.getCountryOfResidence() == null ||
                        result.userLocation.getCountryOfResidence().isEmpty()) {
                    result.errorDescription = "Missing country";
                } else if (result.userLocation.getPreferredMarketplace() == null ||
                        result.userLocation.getPreferredMarketplace().isEmpty()) {
                    result.errorDescription = "Missing marketplace";
                }
            }

            return result;
        }

        private String getErrorDescriptionForMAPError(int errorCode) {
            switch (errorCode) {
                case 1:
                    return "ERROR_CODE_GENERIC_INTERNAL_ERROR";
                case 2:
                    return "ERROR_CODE_KEY_NOT_FOUND";
                case 3:
                    return "ERROR_CODE_ACCOUNT_NOT_REGISTERED";
                case 4:
                    return "ERROR_CODE_UNABLE_TO_GET_ATTRIBUTE_ERROR";
                case 5:
                    return "ERROR_CODE_UNABLE_TO_SET_ATTRIBUTE_ERROR";
                default:
                    return "Unknown error";
            }
        }
    }

    /**
     * Set only by init. The static getters dereference it, so calling them before init throws
     * NullPointerException.
     */
    private static UserLocationManager sInstance;
    private final Helper mHelper;
    private final Context mContext;
    /**
     * Country and marketplace stay null until a location with a non-null marketplace is accepted.
     */
    private UserLocation mUserLocation = new UserLocation(null, null);
    /**
     * Returned by the OrDefault getters until a location with a marketplace arrives.
     */
    private UserLocation mUserLocationWithDefaults = new UserLocation(DEFAULT_COUNTRY_OF_RESIDENCE,
            DEFAULT_PREFERRED_MARKETPLACE);
    /**
     * Holds tasks whose onPostExecute has not run yet; searched by callback in cancelFetchFromMAP.
     */
    private final ArrayList<FetchUserLocationFromMAPTask> mInProgressFetchFromMAPTasks =
            new ArrayList<>();

    /**
     * @return Returns the user's country of residence if known, null otherwise.
     */
    public static String getCountryOfResidence() {
        return getInstance().getUserLocation().getCountryOfResidence();
    }

    /**
     * @return Returns the user's country of residence if known, otherwise default to US.
     */
    public static String getCountryOfResidenceOrDefault() {
        return getInstance().getUserLocationOrDefaults().getCountryOfResidence();
    }

    public static UserLocationManager getInstance() {
        return sInstance;
    }

    /**
     * @return Returns the user's preferred marketplace if known, null otherwise.
     */
    public static String getPreferredMarketplace() {
        return getInstance().getUserLocation().getPreferredMarketplace();
    }

    /**
     * @return Returns the user's preferred marketplace if known, otherwise the default marketplace.
     */
    public static String getPreferredMarketplaceOrDefault() {
        return getInstance().getUserLocationOrDefaults().getPreferredMarketplace();
    }

    public static void init(final Helper helper, final Context context) {
        sInstance = new UserLocationManager(helper, context);
    }

    public UserLocationManager(final Helper helper, final Context context) {
        mHelper = helper;
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();

        // Initialize our cached user location from persistent storage
        UserLocation persistedUserLocation = mHelper.getPersistedUserLocation();
        // false: loading from storage must not write the value back or fire onUserLocationChanged.
        updateUserLocation(persistedUserLocation, false);
    }

    /**
     * Cancels in-progress fetches from MAP that report to the given callback.
     * @param finishedCallback The callback of the fetches to cancel.
     */
    public void cancelFetchFromMAP(final FetchFromMAPFinishedCallback finishedCallback) {
        // Matches by reference, so passing null cancels every task started without a callback.
        for (int i = 0; i < mInProgressFetchFromMAPTasks.size(); ++i) {
            FetchUserLocationFromMAPTask task = mInProgressFetchFromMAPTasks.get(i);
            if (task.getFinishedCallback() == finishedCallback) {
                task.cancel();
            }
        }
    }

    public UserLocation getUserLocation() {
        return mUserLocation;
    }

    /**
     * @return The user's location if known, or default values if not.
     */
    public UserLocation getUserLocationOrDefaults() {
        return mUserLocationWithDefaults;
    }

    /**
     * Saves the user location from an Android broadcast intent containing COR and PFM.
     *
     * @param userLocationChangedIntent An Android system broadcast containing a user's COR and PFM.
     * @return True if a valid user location was found in the intent, false otherwise.
     */
    public boolean handleUserLocationChangedBroadcast(final Intent userLocationChangedIntent) {
        UserLocation userLocation =
                UserLocation.createFromUserLocationChangedIntent(userLocationChangedIntent);
        // An intent without a marketplace leaves the cached location unchanged and returns false.
        updateUserLocation(userLocation, true);
        return userLocation.getPreferredMarketplace() != null;
    }

    /**
     * Updates the user location
     *
     * @param userLocation The user's latest known location
     * @param writeToPersistStorage If true, persists this location to persistent storage.
     */
    private void updateUserLocation(final UserLocation userLocation,
            final boolean writeToPersistStorage) {
        // Make sure location isn't empty/null. It's ok if country of residence is empty though.
        if (userLocation == null || userLocation.getPreferredMarketplace() == null) {
            Log.i(TAG, "User location is null, return");
            return;
        }
        Log.i(TAG, String.format("Setting user location with PFM value %s",
                userLocation.getPreferredMarketplace()));
        // Only a non-null marketplace is required here; the country may be null or empty.
        mUserLocation = userLocation;

        // A null country becomes the US country code in the defaults copy, while mUserLocation
        // keeps the null. An empty country is not replaced.
        String userLocationCountry = userLocation.getCountryOfResidence() != null ?
                userLocation.getCountryOfResidence() : DEFAULT_COUNTRY_OF_RESIDENCE;

        // The marketplace is already non-null at this point, so this default never applies here.
        String userLocationMarketplace = userLocation.getPreferredMarketplace() != null ?
                userLocation.getPreferredMarketplace() : DEFAULT_PREFERRED_MARKETPLACE;
        mUserLocationWithDefaults =
                new UserLocation(userLocationCountry, userLocationMarketplace);
        // Storage is written before listeners are told, so a listener reading storage already sees
        // the new value.
        if (writeToPersistStorage) {
            // Save the new location to persistent storage
            mHelper.persistUserLocation(mUserLocation);

            mHelper.onUserLocationChanged(mUserLocation);
        }
    }
}
