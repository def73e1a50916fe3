// Stand-in for com.amazon.identity.auth.device.api.TokenKeys of the Amazon sign-in service (MAP,
// not served).
package com.amazon.identity.auth.device.api;

/**
 * Names of the tokens the sign-in service hands out.
 */
public final class TokenKeys {

    private TokenKeys() {
    }

    /**
     * @param packageName the package asking for the token
     * @return the key of that package's OAuth access token
     */
    public static String getAccessTokenKeyForPackage(final String packageName) {
        return "com.amazon.frank.signin.access_token." + packageName;
    }
}
