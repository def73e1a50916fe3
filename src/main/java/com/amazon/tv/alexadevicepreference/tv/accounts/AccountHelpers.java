/*
 * Wraps device account lookups. A lazily created MAPAccountManager, shared by the whole process,
 * decides whether an account is registered and supplies that account. The account then keys an
 * asynchronous lookup in CustomerAttributeStore. getCustomerAttribute hands the caller's
 * CustomerAttributeCallback to the store, and the callback turns success, a missing value or an
 * error into a single onResult call, using its default where no value came back.
 */
package com.amazon.tv.alexadevicepreference.tv.accounts;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;

public class AccountHelpers {

    private static final String TAG = AccountHelpers.class.getSimpleName();
    /**
     * Created on the first getAccountManager call and reused afterwards, so later calls get this
     * instance whatever Application they pass.
     */
    private static MAPAccountManager sAccountManager;
    private static final String EXTRA_OOBE_PENDING_INTENT = "amazon.tv.oobe.extras.pending_intent";
    private static final String EXTRA_OOBE_IS_FACTORY_RESET = "amazon.tv.oobe.extras.FACTORY_RESET";
    private static final String EXTRA_OOBE_FACTORY_RESET_MESSAGE = "amazon.tv.oobe.extras.DIALOG_MESSAGE";
    private static final String OOBE_PACKAGE = "com.amazon.tv.oobe";
    private static final String OOBE_REGISTRATION_ACTIVITY_CLASS_NAME = OOBE_PACKAGE + ".RegistrationActivity";
    private static final String OOBE_ACTIVITY_CLASS_NAME = OOBE_PACKAGE + ".OOBEActivity";
    private static final String OOBE_DEREGISTRATION_ACTIVITY_CLASS_NAME = OOBE_PACKAGE + ".DeregistrationActivity";


    public static MAPAccountManager getAccountManager(Application application) {
        if (sAccountManager == null) {
            sAccountManager = new MAPAccountManager(application);
        }
        return sAccountManager;
    }

    /**
     * Yields null when the manager is null or holds no accounts; otherwise it returns
     * getAccount().
     */
    public static String getAmazonAccount(MAPAccountManager accountManager) {
        return isDeviceRegistered(accountManager) ? accountManager.getAccount() : null;
    }

    /**
     * A null manager counts as unregistered instead of throwing.
     */
    public static boolean isDeviceRegistered(MAPAccountManager accountManager) {
        return accountManager != null && !accountManager.getAccounts().isEmpty();
    }

    /**
     * The caller receives the value only through onResult. With no account, onResult runs on the
     * calling thread before this method returns; otherwise it runs when the store calls back.
     */
    public static void getCustomerAttribute(CustomerAttributeCallback customerAttributeCallback, Application application) {
        final String amazonAccount = getAmazonAccount(AccountHelpers.getAccountManager(application));
        if (amazonAccount != null) {
            final CustomerAttributeStore customerAttributeStore = CustomerAttributeStore.getInstance(application);
            customerAttributeStore.getAttribute(amazonAccount, customerAttributeCallback.getAttributeKey(), customerAttributeCallback);
        } else {
            // The default is delivered before the error is logged, so the log line comes after
            // onResult has run.
            customerAttributeCallback.onResult(customerAttributeCallback.getDefaultValue());
            Log.e(TAG, "No account ID. Using default value for " + customerAttributeCallback.getAttributeKey()
                    + " : " + customerAttributeCallback.getDefaultValue());
        }
    }

    /**
     * Subclasses implement only onResult; the key and the fallback value are fixed at
     * construction.
     */
    public static abstract class CustomerAttributeCallback implements Callback {
        String mAttributeKey;
        String mDefaultValue;

        public CustomerAttributeCallback(String attributeKey, String defaultAttributeValue) {
            mAttributeKey = attributeKey;
            mDefaultValue = defaultAttributeValue;
        }

        public String getAttributeKey() {
            return mAttributeKey;
        }

        public String getDefaultValue() {
            return mDefaultValue;
        }

        @Override
        public void onSuccess(Bundle bundle) {
            // A null value from the store falls back to mDefaultValue; with default "en", a bundle
            // without a value gives onResult("en").
            final String attributeValue = CustomerAttributeStore.getValueOrAttributeDefault(bundle);
            onResult(attributeValue != null ? attributeValue : mDefaultValue);
        }

        @Override
        public void onError(Bundle bundle) {
            // Logs the error and falls back to the default value.
            Log.e(TAG, "Error getting " + getAttributeKey() + " Bundle: " + bundle);
            onResult(mDefaultValue);
        }

        public abstract void onResult(String value);
    }
}
