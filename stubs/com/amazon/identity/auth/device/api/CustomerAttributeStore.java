// Stand-in for com.amazon.identity.auth.device.api.CustomerAttributeStore of the Amazon sign-in
// service (MAP, not served). The signed-in account's attributes (PFM, COR, isAnonymous, ...) come
// from the system properties com.amazon.frank.signin.attribute.<name>.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import java.util.EnumSet;

/**
 * Reads attributes of the signed-in account.
 */
public final class CustomerAttributeStore {

    /** Prefix of the system properties holding the attributes, followed by the attribute name. */
    public static final String ATTRIBUTE_PROPERTY_PREFIX = "com.amazon.frank.signin.attribute.";
    /** Key of an attribute's value in an answer bundle. */
    public static final String KEY_VALUE = "value_key";
    /** Key of the error code in an error bundle. */
    public static final String KEY_ERROR_CODE = "error_code_key";
    /** Error code for an account that is not the signed-in one. */
    public static final int ERROR_CODE_ACCOUNT_NOT_REGISTERED = 3;

    /**
     * Options of an attribute request; the stand-in has none that change the answer.
     */
    public enum GetAttributeOptions {
    }

    private static final CustomerAttributeStore INSTANCE = new CustomerAttributeStore();

    /**
     * @param context the application context
     * @return the store
     */
    public static CustomerAttributeStore getInstance(final Context context) {
        return INSTANCE;
    }

    /**
     * @param attributes an answer of {@link #getAttribute}
     * @return the attribute's value, or null if it has none
     */
    public static String getValueOrAttributeDefault(final Bundle attributes) {
        return attributes == null ? null : attributes.getString(KEY_VALUE);
    }

    /**
     * Same as {@link #getAttribute(String, String, Callback, EnumSet)} with no options.
     */
    public MAPFuture<Bundle> getAttribute(final String account, final String key,
            final Callback callback) {
        return getAttribute(account, key, callback, EnumSet.noneOf(GetAttributeOptions.class));
    }

    /**
     * Answers at once, through the callback when one is given and through the returned future.
     *
     * @param account the account, which must be the signed-in one
     * @param key the attribute's name
     * @param callback receives the answer, or null
     * @param options request options
     * @return the answer: a bundle with the value under {@link #KEY_VALUE}
     */
    public MAPFuture<Bundle> getAttribute(final String account, final String key,
            final Callback callback, final EnumSet<GetAttributeOptions> options) {
        if (account == null || !account.equals(System.getProperty(MAPAccountManager.ACCOUNT_PROPERTY))) {
            final Bundle error = new Bundle();
            error.putInt(KEY_ERROR_CODE, ERROR_CODE_ACCOUNT_NOT_REGISTERED);
            if (callback != null) {
                callback.onError(error);
            }
            return new MAPFuture<>(null, error);
        }
        final Bundle result = new Bundle();
        result.putString(KEY_VALUE, System.getProperty(ATTRIBUTE_PROPERTY_PREFIX + key));
        if (callback != null) {
            callback.onSuccess(result);
        }
        return new MAPFuture<>(result, null);
    }
}
