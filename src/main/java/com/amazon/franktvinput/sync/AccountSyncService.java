package com.amazon.franktvinput.sync;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;

/**
 * Handles global account sync requests. While running, it stays bound to the {@link
 * ApplicationService}.
 */
public class AccountSyncService extends IntentService {

  /**
   * Exists only to hold the binding; the binder passed in is never stored, so mApplicationService
   * is never set from here.
   */
  private class ApplicationServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder service) {
      ALog.i(TAG, "Connected to application service.");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      ALog.i(TAG, "Connection to application service lost.");
      mApplicationService = null;
    }
  }

  /** Name for background thread */
  private static final String BACKGROUND_TASK_THREAD_NAME = "account_sync_processing_thread";

  /** TAG for logging */
  private static final String TAG = "FTI_AccountSyncService";

  /**
   * No argument constructor. This constructor will be called by the Android framework when the
   * service is created.
   */
  public AccountSyncService() {
    // The name labels the IntentService worker thread that runs onHandleIntent.
    super(BACKGROUND_TASK_THREAD_NAME);
  }

  /** The application service implementation */
  @Nullable private IApplicationService mApplicationService;

  /** Connection to application service with which sync service binds to. */
  @NonNull private final ServiceConnection mApplicationServiceConnection =
      new ApplicationServiceConnection();

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Started-only service; returning null refuses any client that tries to bind.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Bind with the application service.
    final Intent intent = new Intent(this, ApplicationService.class);
    // BIND_AUTO_CREATE creates ApplicationService if it is not running, and keeps it alive while
    // this binding lasts.
    if (bindService(intent, mApplicationServiceConnection, Context.BIND_AUTO_CREATE)) {
      ALog.i(TAG, "Successfully bound to application service");
    } else {
      ALog.e(TAG, "Error occurred in binding with application service");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the binding from onCreate. IntentService stops itself once its queued intents are
    // handled, which leads here.
    unbindService(mApplicationServiceConnection);
  }

  /** {@inheritDoc} */
  @Override
  protected void onHandleIntent(Intent intent) {
    ALog.i(TAG, "onHandleIntent");
  }
}
