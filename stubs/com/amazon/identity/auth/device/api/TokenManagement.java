// Stand-in for com.amazon.identity.auth.device.api.TokenManagement of the Amazon sign-in service
// (MAP, not served). The access token comes from the system property com.amazon.frank.signin.token;
// nothing is signed or minted. Cookies come from com.amazon.frank.signin.cookies.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Hands out the signed-in account's tokens.
 */
public class TokenManagement {

    /** System property holding the signed-in account's access token. */
    public static final String TOKEN_PROPERTY = "com.amazon.frank.signin.token";

    /** System property holding the signed-in account's cookies, "name=value" pairs split by ';'. */
    public static final String COOKIES_PROPERTY = "com.amazon.frank.signin.cookies";

    /**
     * @param context the application context
     */
    public TokenManagement(final Context context) {
    }

    /**
     * @param account the account whose token is asked for
     * @param key the token's key, see {@link TokenKeys}
     * @param options request options such as a time to live; the stand-in's token does not expire
     * @param timeoutInMillis how long the caller waits
     * @return the token, or null if none is set
     * @throws MAPCallbackErrorException if {@code account} is not the signed-in account
     */
    public String getValue(final String account, final String key, final Bundle options,
            final long timeoutInMillis)
            throws TimeoutException, MAPCallbackErrorException, InterruptedException, ExecutionException {
        if (account == null || !account.equals(System.getProperty(MAPAccountManager.ACCOUNT_PROPERTY))) {
            throw new MAPCallbackErrorException("Account is not signed in: " + account);
        }
        return System.getProperty(TOKEN_PROPERTY);
    }

    /**
     * Answers at once with the signed-in account's cookies, split at ';' from the system property
     * {@link #COOKIES_PROPERTY}, under the key {@code ...cookiekeys.all}; none when it is unset.
     *
     * @param account the account, which must be the signed-in one
     * @param domain the domain the cookies are for
     * @param options request options such as a forced refresh; the stand-in's cookies are fixed
     * @param callback receives the answer, or an error bundle with {@code com.amazon.dcp.sso.ErrorCode}
     * @return the answer
     */
    public MAPFuture<Bundle> getCookies(final String account, final String domain,
            final Bundle options, final Callback callback) {
        if (account == null || !account.equals(System.getProperty(MAPAccountManager.ACCOUNT_PROPERTY))) {
            final Bundle error = new Bundle();
            error.putInt("com.amazon.dcp.sso.ErrorCode", CustomerAttributeStore.ERROR_CODE_ACCOUNT_NOT_REGISTERED);
            error.putString("com.amazon.dcp.sso.ErrorMessage", "Account is not signed in: " + account);
            callback.onError(error);
            return new MAPFuture<>(null, error);
        }
        final String cookies = System.getProperty(COOKIES_PROPERTY);
        final Bundle result = new Bundle();
        result.putStringArray("com.amazon.identity.auth.device.api.cookiekeys.all",
                cookies == null ? new String[0] : cookies.split(";"));
        callback.onSuccess(result);
        return new MAPFuture<>(result, null);
    }
}
