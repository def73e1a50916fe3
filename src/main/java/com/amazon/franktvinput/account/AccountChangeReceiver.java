/*
 * Turns account added and removed broadcasts into a removed flag and starts
 * AccountChangeHandlerService with it. Actions that are null or unrecognized are logged and
 * dropped, so the service never starts for them.
 */
package com.amazon.franktvinput.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.fcl.ALog;

/**
 * It receives account addition and removal broadcasts
 * and forwards them to the AccountChangeHandlerService
 */

public class AccountChangeReceiver extends BroadcastReceiver {
	private static final String TAG = "FTI_AccountChangeReceiv";
	private static final String INTENT_ACCOUNT_ADDED = "com.amazon.dcp.sso.action.account.added";
	private static final String INTENT_ACCOUNT_REMOVED = "com.amazon.dcp.sso.action.account.removed";
	/**
	 * Package-private key; the handler service reads it back and treats a missing extra as account
	 * added.
	 */
	static final String INTENT_EXTRA_TAG = "com.amazon.franktvinput.extra.ACCOUNT_CHANGE_TAG";


	@Override
	public void onReceive(Context context, Intent intent) {
		ALog.i(TAG, "AccountChangeReceiver receiver");

		String action = intent.getAction();

		if(action == null){
			ALog.e(TAG, "Intent action should be non-null");
			return;
		}

		boolean isAccountRemoved;

		switch (action) {
			case INTENT_ACCOUNT_ADDED:
				ALog.i(TAG, "FireTv Account added");
				isAccountRemoved = false;
				break;
			case INTENT_ACCOUNT_REMOVED:
				ALog.i(TAG, "FireTv Account removed");
				isAccountRemoved = true;
				break;
			default:
				ALog.w(TAG, "Unexpected intent action.");
				return;
		}

		// Each accepted broadcast starts the service again, and the IntentService queues these
		// intents and handles them one at a time.
		context.startService(
			new Intent(context, AccountChangeHandlerService.class)
				.putExtra(INTENT_EXTRA_TAG, isAccountRemoved)
		);
	}

}
