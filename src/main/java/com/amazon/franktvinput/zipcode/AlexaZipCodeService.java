package com.amazon.franktvinput.zipcode;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.tv.alexadevicepreference.alexa.AlexaSettingsManager;
import com.amazon.tv.alexadevicepreference.alexa.DevicePreferences;
import com.amazon.tv.alexadevicepreference.http.CookieFetcher;
import com.amazon.tv.alexadevicepreference.util.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Service class which retrieves the zip code and sends it to Frank. This happens asynchronously by
 * fetching the zip code from Alexa preferences and then persisting it in Frank.
 */
public class AlexaZipCodeService extends Service {

  /** Name for background thread */
  private static final String BACKGROUND_TASK_THREAD_NAME = "frank_zip_code_update_thread";

  /** TAG for logging */
  private static final String TAG = "FTI_AlexaZipCodeService";

  /** Manager for accessing alexa settings server. */
  @Nullable private AlexaSettingsManager mAlexaSettingsManager;

  /** Service connector which describes how to (un)bind with frank application service */
  private class ApplicationServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder service) {
      ALog.i(TAG, "Connected to application service.");
      mApplicationService = (IApplicationService) service;
      // Runs one job for each request that was deferred because it arrived while
      // mApplicationService was still null.
      while (mDeferredRequestCount > 0) {
        mDeferredRequestCount--;
        mBackgroundHandler.post(mRetrieveAndUpdateZipCodeJob);
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      ALog.i(TAG, "Connection to application service lost.");
      mApplicationService = null;
    }
  }

  /** Connection to application service with which this service binds to. */
  @NonNull private final ServiceConnection mApplicationServiceConnection =
      new ApplicationServiceConnection();

  /**
   * Each run balances one mCount increment from onStartCommand. The decrement runs even when
   * retrieval returns early.
   */
  private final Runnable mRetrieveAndUpdateZipCodeJob =
      new Runnable() {
        @Override
        public void run() {
          retrieveAndUpdateFrankZipCode();
          decrementAndStopService();
        }
      };

  /** The application service implementation */
  @Nullable private IApplicationService mApplicationService;

  /** Handler to switch messages to main thread */
  private Handler mMainHandler;
  /** Handler which is used by service to post and get messages from background task. */
  @Nullable private Handler mBackgroundHandler;
  /** Number of start requests received while {@link #mApplicationService} was null. */
  private int mDeferredRequestCount;

  /** Stores all the zip code update requests that are not yet finished */
  private int mCount;

  /** Decrement the counter, and if there is no more pending requests, it stop the service. */
  private void decrementAndStopService() {
    // mCount is read and written only on the main thread, here and in onStartCommand, so it needs
    // no lock; the worker posts the decrement rather than touching it.
    mMainHandler.post(
        new Runnable() {
          @Override
          public void run() {
            mCount--;
            // Stops only when no start request is pending. For example, two starts make the count
            // 2, the first finish leaves 1, and the service keeps running.
            if (mCount == 0) {
              stopSelf();
            }
          }
        });
  }

  /**
   * Fetch Alexa zip code from preferences.
   *
   * @return zipCode or null if the preferences are not set.
   */
  @WorkerThread
  @Nullable
  private String getAlexaZipCode() {
    String alexaZipCode = null;
    // Turns the asynchronous callback into a blocking call. Both callbacks count down, so await
    // returns after either fires. It has no timeout, so this must stay off the main thread.
    final CountDownLatch countDownLatch = new CountDownLatch(1);
    // Carries the result from the callback thread. The latch orders the set before the get.
    final AtomicReference<String> alexaZipCode1 = new AtomicReference<>(null);
    mAlexaSettingsManager.getDevicePreferences(
        new Callback<DevicePreferences>() {

          @Override
          public void onSuccess(@NonNull DevicePreferences libraryPreferences) {
            String postalCode = libraryPreferences.getPostalCode();
            ALog.i(TAG, "Successfully fetched alexa zip code.");
            // Security: PII (ZipCode) information should not be exposed to logs.
            alexaZipCode1.set(postalCode);
            countDownLatch.countDown();
          }

          @Override
          public void onFailure() {
            ALog.e(TAG, "Unable to fetch alexa zip code.");
            countDownLatch.countDown();
          }
        });
    ALog.i(TAG, "Sent request to retrieve zip code from alexa preferences");
    try {
      countDownLatch.await();
    } catch (InterruptedException e) {
      ALog.e(
          TAG,
          "Count down latch got interrupted while waiting for zip code retrieval from alexa preferences",
          e);
      // Interrupted, so null is returned and the caller treats it as no zip code.
      return alexaZipCode;
    }
    alexaZipCode = alexaZipCode1.get();
    return alexaZipCode;
  }

  /**
   * Initialise background thread which will be used by this service to perform actual
   * implementation of service logic.
   */
  private void initialiseBackgroundHandler() {
    // One worker thread, so queued zip code jobs run one at a time and in order.
    HandlerThread handlerThread = new HandlerThread(BACKGROUND_TASK_THREAD_NAME);
    handlerThread.start();
    Looper looper = handlerThread.getLooper();
    mBackgroundHandler = new Handler(looper);
  }

  @WorkerThread
  private void retrieveAndUpdateFrankZipCode() {
    // Checked again on the worker, because the connection may have dropped after the job was
    // posted.
    if (mApplicationService == null) {
      ALog.e(
          TAG, "Unable to update frank zip code because application service s unavailable.");
      return;
    }

    String zipCode = getAlexaZipCode();
    if (zipCode == null) {
      ALog.e(TAG, "Unable to fetch zip code from Alexa preferences");
      return;
    }
    Map<String, String> information = new HashMap<>(1);
    // Single-entry map, so the initial capacity is 1.
    information.put("com.amazon.dvr.cloud.deviceinfo.key.zipcode", zipCode);
    mApplicationService.updateExtendedFrankDeviceInfo(information);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Looper looper = getMainLooper();
    // The main handler keeps every mCount update on the main thread.
    mMainHandler = new Handler(looper);
    initialiseBackgroundHandler();

    // Uses the application context so the fetcher does not hold on to this service.
    mAlexaSettingsManager = new AlexaSettingsManager(new CookieFetcher(getApplicationContext()));

    // Bind with the application service.
    mApplicationService = null;
    final Intent intent = new Intent(this, ApplicationService.class);
    if (bindService(intent, mApplicationServiceConnection, Service.BIND_AUTO_CREATE)) {
      ALog.i(TAG, "Successfully bound to application service");
    } else {
      ALog.e(TAG, "Error occurred in binding with application service");
    }
  }

  @Override
  public void onDestroy() {
    unbindService(mApplicationServiceConnection);
    // quitSafely lets the job that is running finish, then ends the worker thread.
    mBackgroundHandler.getLooper().quitSafely();
    mBackgroundHandler = null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Counted before dispatch so each start is matched by exactly one decrement.
    mCount++;
    if (mApplicationService == null) {
      // Handle intents if received during the time when service proxy was not ready, or somehow
      // stopped working.
      mDeferredRequestCount++;
    } else {
      mBackgroundHandler.post(mRetrieveAndUpdateZipCodeJob);
    }
    // If the process is killed, the system restarts the service and redelivers the last intent, so
    // a pending update is tried again.
    return START_REDELIVER_INTENT;
  }
}
