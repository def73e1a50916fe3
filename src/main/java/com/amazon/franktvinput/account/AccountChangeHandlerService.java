package com.amazon.franktvinput.account;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.FtiApplication;
import com.amazon.franktvinput.application.IApplicationService;

import java.util.concurrent.TimeUnit;

/**
 * It handles all the account change scenarios
 * like
 * 1. Removing all paired devices and contents from Tv providers on account removal
 * 2. Subscribing to device registration events on account addition
 */
public class AccountChangeHandlerService extends IntentService {

	private static final String TAG = "FTI_AccountChangeHandle";
	private static final String BACKGROUND_TASK_THREAD_NAME = "account_change_processing_thread";
	private static final String INTENT_DEREGISTER = "com.amazon.franktvinput.device.deregister";
	private static final String INTENT_REGISTER = "com.amazon.franktvinput.device.register";
	/**
	 * Poll every 50 ms for at most one minute, which is about 1200 checks.
	 */
	private static final long TIMEOUT_BETWEEN_RETRIES_MS = 50;
	private static final long SERVICE_CONNECTION_CHECK_TIMEOUT_MS =
		TimeUnit.MINUTES.toMillis(1);

	// ACCOUNT_REMOVED (true) will clear the contents from the stock and fire tv provider while
	// ACCOUNT_NOT_REMOVED(false) will subscribe to device registration events
	public static final boolean ACCOUNT_NOT_REMOVED = false;
	private boolean mIsAccountRemoved;
	/**
	 * null means no callback yet, true means connected and false means disconnected. The wait loop
	 * continues only while the value is null.
	 */
	private Boolean mIsServiceConnected;

	@Nullable
	private IApplicationService mApplicationService;

	/**
	 * IntentService handles intents one at a time on a worker thread with this name.
	 */
	public AccountChangeHandlerService() {
		super(BACKGROUND_TASK_THREAD_NAME);
	}

	private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

	private class ApplicationServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			ALog.i(TAG, "Connected to application service.");

			// Any other binder leaves the state null. An intent then waits the full minute and is
			// skipped.
			if (binder instanceof IApplicationService) {
				mApplicationService = (IApplicationService) binder;

				// Mark the connected state to notify any waiting threads
				mIsServiceConnected = true;
			} else {
				ALog.e(TAG, "Unexpected binder instance.");
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			ALog.i(TAG, "Connection to application service lost.");

			// Mark the disconnected state to notify any waiting threads
			mIsServiceConnected = false;

			mApplicationService = null;
		}
	}

	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		// This is a started service and not a bound service
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Reset to "unknown" before binding, so onHandleIntent waits for this binding rather than
		// an earlier one.
		mApplicationService = null;
		mIsServiceConnected = null;

		boolean result = bindService(
			new Intent(this, ApplicationService.class),
			mApplicationServiceConnection,
			Context.BIND_AUTO_CREATE
		);

		if (result) {
			ALog.i(TAG, "Successfully bound to application service");
		} else {
			ALog.e(TAG, "Error occurred in binding with application service");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unbindService(mApplicationServiceConnection);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// IntentService can deliver a null intent when the service is restarted.
		if (intent == null) {
			ALog.i(TAG, "Received intent is null");
			return;
		}

		if (intent.getAction() != null) {

			// Register and deregister actions are only logged; no account processing happens for
			// them.
			if (intent.getAction().equals(INTENT_DEREGISTER)) {
				ALog.i(TAG, "This intent is received when device is Deregistered");
				return;
			} else if (intent.getAction().equals(INTENT_REGISTER)) {
				ALog.i(TAG, "This intent is received when device is Registered");
				return;
			}
		}

		// A missing extra is treated as an account addition.
		mIsAccountRemoved = intent.getBooleanExtra(AccountChangeReceiver.INTENT_EXTRA_TAG, ACCOUNT_NOT_REMOVED);

		long timeNow = SystemClock.elapsedRealtime();
		long timeout = timeNow + SERVICE_CONNECTION_CHECK_TIMEOUT_MS;

		// We want to wait for the service connection if:
		// 1. The connection was not established before and
		// 2. The timeout is not done
		while (
			(mIsServiceConnected == null) &&
			(timeout > timeNow)
		) {
			ALog.i(TAG, "Waiting for the ApplicationService connection");

			// An interrupt only cuts the sleep short; the loop rechecks the clock and keeps
			// waiting.
			try {
				Thread.sleep(TIMEOUT_BETWEEN_RETRIES_MS);
			} catch (InterruptedException e) {

			}

			timeNow = SystemClock.elapsedRealtime();
		}

		// An intent after a disconnect, or after the wait timed out, is skipped.
		if (mApplicationService != null) {
			processAccountChange();
		} else {
			ALog.i(TAG, "Timeout on ApplicationService connection.");
		}
	}

	/**
	 * This is the place where actions for Account change are taken
	 */
	private void processAccountChange() {

		if(mIsAccountRemoved){
			// Paired devices are cleared before content is removed from both providers.
			mApplicationService.getPairingManager().clearAllPairedDevices();
			ALog.i(TAG,"Clearing all published contents from Tv providers on account " +
					"deregistration.");
			mApplicationService.clearAllContentsFromStockTvProvider();
			mApplicationService.clearAllContentsFromFireTvProvider();
		}else {
			ALog.i(TAG, "Account is added");
			// The cast assumes the application class is FtiApplication.
			FtiApplication application = (FtiApplication) getApplication();
			final ContextContainer activeContext =
					new ContextContainer(application, application);
			mApplicationService.subscribeToDeviceRegistrationEvents(activeContext);
		}
	}
}
