package com.amazon.franktvinput.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.fcl.ALog;

/**
 * Receives the global amazon content sync request, and starts the {@link
 * com.amazon.franktvinput.sync.AccountSyncService}
 */
public class AccountSyncReceiver extends BroadcastReceiver {

  /** TAG for logging */
  private static final String TAG = "FTI_SyncReceiver";

  /** {@inheritDoc} */
  @Override
  public void onReceive(Context context, Intent intent) {
    ALog.i(TAG, "Received global amazon content sync request");
    // Sync work runs in AccountSyncService, so the receiver only starts it and returns quickly.
    context.startService(new Intent(context, AccountSyncService.class));
  }
}
