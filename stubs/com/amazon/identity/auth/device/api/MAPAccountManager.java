// Stand-in for com.amazon.identity.auth.device.api.MAPAccountManager of the Amazon sign-in service
// (MAP, part of the device OS, not served). The signed-in account comes from the system property
// com.amazon.frank.signin.account.
package com.amazon.identity.auth.device.api;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * Tells which account is signed in on this device.
 */
public class MAPAccountManager {

    /** System property holding the signed-in account's id; unset means nobody is signed in. */
    public static final String ACCOUNT_PROPERTY = "com.amazon.frank.signin.account";

    /**
     * @param context the application context
     */
    public MAPAccountManager(final Context context) {
    }

    /**
     * @return the signed-in account's id, or null if nobody is signed in
     */
    public String getAccount() {
        return System.getProperty(ACCOUNT_PROPERTY);
    }

    /**
     * @return the accounts signed in on this device: the one of {@link #getAccount()}, or none
     */
    public Set<String> getAccounts() {
        final String account = getAccount();
        return account == null ? Collections.<String>emptySet() : Collections.singleton(account);
    }
}
