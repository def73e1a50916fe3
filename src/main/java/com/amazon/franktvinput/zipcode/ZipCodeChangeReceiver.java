package com.amazon.franktvinput.zipcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.fcl.ALog;

/** Receiver which receives the zip code change broadcast and requests a frank zip code update */
public class ZipCodeChangeReceiver extends BroadcastReceiver {

  /** Broadcast action intent for zip code update change */
  public static final String ACTION_UPDATE_FRANK_ZIP_CODE =
      "com.amazon.franktvinput.action.UPDATE_FRANK_ZIP_CODE";

  /** TAG for logging */
  private static final String TAG = "FTI_ZipCodeChangeReceiv";

  /** {@inheritDoc} */
  @Override
  public void onReceive(Context context, Intent intent) {
    ALog.i(TAG, "Received zip code change broadcast.");
    // setPackage limits resolution to this app. Android 5.0 and later rejects fully implicit
    // service intents in startService.
    context.startService(
        new Intent(ACTION_UPDATE_FRANK_ZIP_CODE).setPackage(context.getPackageName()));
  }
}
