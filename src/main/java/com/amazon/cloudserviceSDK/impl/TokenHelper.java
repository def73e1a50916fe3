package com.amazon.cloudserviceSDK.impl;

import android.content.Context;
import android.os.Bundle;

import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPCallbackErrorException;
import com.amazon.identity.auth.device.api.TokenKeys;
import com.amazon.identity.auth.device.api.TokenManagement;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * TokenHelper takes care of fetching access tokens from MAP.
 */
public class TokenHelper {
  private static final String TAG = "FCSDK_TokenHelper";

  /**
   * Sent as the OAuth access token TTL, so 30 minutes = 1,800,000 ms. Forced refreshes do not send
   * it.
   */
  private final long tokenTTLInMillis = TimeUnit.MINUTES.toMillis(30);
  /**
   * Upper bound on the blocking wait inside getValue: 5 s = 5,000 ms. Beyond it, a
   * TimeoutException ends the call with null.
   */
  private final long tokenTimeoutInMillis = TimeUnit.SECONDS.toMillis(5);

  private final Context mContext;
  private final MAPAccountManager mapAccountManager;

  public TokenHelper(final Context context, final MAPAccountManager mapAccountManager) {
    mContext = context;
    this.mapAccountManager = mapAccountManager;
  }

  /**
   * getToken() - does a synchronous retrieval of access tokens from MAP
   * @return a String containing access token for the user's profile, or null on failure.
   */
  public String getToken() {
    return getToken(false);
  }

  /**
   * getToken() - does a synchronous retrieval of access tokens from MAP
   * @param forceRefresh - a boolean that signals if a force refresh should be called
   * @return a String containing access token for the user's profile, or null on failure.
   */
  public String getToken(final boolean forceRefresh) {
    FLog.d(TAG, "getToken");
    final String account = mapAccountManager.getAccount();
    final TokenManagement tokenManagement = new TokenManagement(mContext);
    final String accessTokenKey = TokenKeys.getAccessTokenKeyForPackage(mContext.getPackageName());

    Bundle options = new Bundle();
    options.putLong("com.amazon.identity.auth.device.api.TokenKeys.Options.OAuthAccessTokenTTLInMilliSec",
        tokenTTLInMillis);
    // The TTL is put first and removed here, so a forced request carries only the two refresh
    // flags.
    if (forceRefresh) {
      options.putBoolean("com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshOAuthToken", true);
      options.putBoolean("com.amazon.identity.auth.device.api.TokenKeys.Options.ForceRefreshDMSTokenForOAuthToken",
          true);
      options.remove("com.amazon.identity.auth.device.api.TokenKeys.Options.OAuthAccessTokenTTLInMilliSec");
    }
    // All four failure kinds are logged and collapse into the null return below, so callers must
    // check for null.
    try {
      return tokenManagement.getValue(account, accessTokenKey, options, tokenTimeoutInMillis);
    } catch (final TimeoutException e) {
      FLog.e(TAG, "getToken:Failed due to Timeout:TimeoutException=", e);
    } catch (final MAPCallbackErrorException e) {
      FLog.e(TAG, "getToken:Failed:MAPCallbackErrorException=", e);
    } catch (InterruptedException e) {
      FLog.e(TAG, "getToken:Failed:InterruptedException=", e);
    } catch (ExecutionException e) {
      FLog.e(TAG, "getToken:Failed:ExecutionException=", e);
    }
    return null;
  }

}
