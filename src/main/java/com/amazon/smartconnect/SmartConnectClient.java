/*
 * Client that binds to a service in another package and forwards enable, disable and update
 * requests to it over Binder. The constructor starts the bind. Until onServiceConnected runs, each
 * request is recorded in volatile fields and reported as successful. On connection, the last
 * cached update map is sent first, then whichever of disable or enable was requested last is
 * replayed. Once bound, calls go straight to the service, and a RemoteException yields false.
 * close unbinds and clears every cached request, so later calls are only cached.
 */
package com.amazon.smartconnect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.io.Closeable;
import java.util.Map;

public class SmartConnectClient implements Closeable {

	private static final String TAG = SmartConnectClient.class.getSimpleName();

	private final Context context;
	/**
	 * Fresh Binder created per client and passed as the argument of every enable call.
	 */
	private final Binder token;
	private volatile SmartConnectService service;
	/**
	 * Last map given to update. It stays set after sending, so a reconnect resends it, and only
	 * close clears it.
	 */
	private  volatile Map<String, String> cachedUpdates = null;
	private  volatile boolean disablePending = false;
	private  volatile boolean enablePending = false;
	private  volatile boolean bound = false;
	private  volatile boolean registered = false;

	private final ServiceConnection connection = new ServiceConnection() {
		public final void onServiceConnected(ComponentName componentName,
				IBinder binder) {
			Log.d(TAG, "connected to SmartConnectService");
			if (binder == null)
				Log.e(TAG, "service is null");
			else {
				// asInterface returns a proxy when the binder is remote, so calls from here may
				// cross processes and throw RemoteException.
				service = SmartConnectService.Stub.asInterface(binder);
				bound = true;

				if (cachedUpdates != null)
					update(cachedUpdates);

				if (disablePending)
					disable();
				else if (enablePending)
					enable();
			}
		}

		public final void onServiceDisconnected(ComponentName componentName) {
			Log.e(TAG, "disconnected from SmartConnectService");
			// Clearing bound makes later calls cache again instead of using the lost service
			// reference.
			service = null;
			bound = false;
		}
	};

	public SmartConnectClient(Context context) {
		Log.i(TAG,
				"instantiated by "
						+ context.getApplicationInfo().processName);
		this.context = context;
		token = new Binder();

		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.amazon.net.smartconnect",
				"com.amazon.net.smartconnect.SmartConnectService"));
		// Bind result; close unbinds only when this is true.
		registered = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		if (!registered) {
			Log.e(TAG, "unable to bind to service");
			context.unbindService(connection);
		}
	}

	/**
	 * Enable SmartConnect Service. The request is cached until the service is
	 * bound.
	 * 
	 * @return true if enable succeeded
	 */
	public final boolean enable() {

		boolean bool = false;
		Log.i(TAG,
				"enable called by " + context.getApplicationInfo().processName);

		enablePending = true;
		// Keeps the two pending flags opposite, so onServiceConnected replays only the most recent
		// of enable or disable; disable does the mirror image.
		disablePending = !enablePending;

		if (!bound) {
			Log.i(TAG, "service not bound yet - cache enable");
			bool = true;
		} else {
			try {
				bool = service.enable(token);
			}

			catch (RemoteException e) {
				Log.e(TAG, "enable exception: ", e);
				bool = false;
			}
		}
		return bool;

	}

	/**
	 * Update SmartConnect service with survey information
	 * 
	 * @param map
	 *            Map of parameters sent to the service
	 * @return true if update succeeded
	 */
	public final boolean update(Map<String, String> map) {
		boolean bool = true;
		Log.i(TAG,
				"update called by " + context.getApplicationInfo().processName);
		// Cached before the bound check, so the map is kept both for a later connection and for a
		// reconnect.
		cachedUpdates = map;

		if (!bound) {
			Log.i(TAG, "service not bound yet - cache update");
			bool = true;
		} else {
			try {
				bool = service.update(map);
			}

			catch (RemoteException e) {
				Log.e(TAG, "update exception: ", e);
				bool = false;
			}
		}

		return bool;
	}

	/**
	 * Disable SmartConnect Service. The request is cached until the service is
	 * bound.
	 * 
	 * @return true if disable succeeded
	 */
	public final boolean disable() {
		boolean bool = false;
		Log.i(TAG,
				"disable called by " + context.getApplicationInfo().processName);

		disablePending = true;
		enablePending = !disablePending;

		if (!bound) {
			Log.i(TAG, "service not bound yet - cache disable");
			bool = true;
		} else {
			try {
				bool = service.disable();
			}

			catch (RemoteException e) {
				Log.e(TAG, "disable exception: ", e);
				bool = false;
			}
		}
		return bool;

	}

	/**
	 * Unbind SmartConnect service from client component
	 */
	public void close() {
		Log.i(TAG,
				"close called by " + context.getApplicationInfo().processName);

		if (registered) {
			context.unbindService(connection);
			registered = false;
		}
		// Cleared even when unbinding was skipped, so calls after close are only cached and never
		// reach the service.
		bound = false;

		Log.d(TAG, "clear any cached update");
		disablePending = false;
		enablePending = false;
		cachedUpdates = null;

	}
}
