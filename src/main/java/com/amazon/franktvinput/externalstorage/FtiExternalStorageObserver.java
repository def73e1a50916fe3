package com.amazon.franktvinput.externalstorage;

import android.content.Context;
import android.content.Intent;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementation of external storage observer
 */
public class FtiExternalStorageObserver implements ExternalDiscManager.ExternalDiscManagerObserver {

    private static final String TAG = "FTI_FtiExtStorageObs";

    /**
     * Number of polls for the ready flag. At 100 ms apart this allows about 30 × 100 = 3000 ms
     * before observers are notified anyway.
     */
    private static final int WAIT_FORMATAC_INITILIAZATION = 30;
    private static final int WAIT_TIME_BEWEEN_RETRIES_FOR_FORMATAC_INIT_MS = 100;

    @NonNull
    private final ExternalStoragePublisher mExternalStoragePublisher;
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;
    /**
     * Starts true, so a finish event with no preceding success event does not wait.
     */
    @NonNull
    private AtomicBoolean mIsFormatDiskAcReady = new AtomicBoolean(true);
    @NonNull
    private final Context mContext;

    /**
     * Callback notifier instance to notify the FormatUSBActivity about format disk status changes
     */
    public interface IExternalStorageFormatObserver {

        /**
         * Format disk is finished
         */
        void onFormatDiskFinished();
    }

    /**
     * Keeps track all the format disk callback observers
     */
    @NonNull
    private final List<IExternalStorageFormatObserver> mExternalStorageFormatNotifier;

    /**
     * Creates {@link FtiExternalStorageObserver}
     *
     * @param externalStoragePublisher instance to push notifications
     * @param sharedPreferencesWrapper the shared preferences wrapper
     * @param context context used to start the FormatUSBActivity
     */

    public FtiExternalStorageObserver(@NonNull final ExternalStoragePublisher externalStoragePublisher,
                                      @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper,
                                      @NonNull final Context context) {
        // The synchronized list serialises add and remove. Iterating it still requires holding the
        // list's own lock, which onFormatDiskFinished does.
        mExternalStorageFormatNotifier = Collections.synchronizedList(new ArrayList<IExternalStorageFormatObserver>(0));
        mExternalStoragePublisher = externalStoragePublisher;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mContext = context;
    }

    /**
     * Adds new IExternalStorageFormatObserver callback observer to the list
     *
     * @param observer the format disk callback observer
     */
    public void addExternalStorageFormatObserver(@NonNull final IExternalStorageFormatObserver observer) {
        mExternalStorageFormatNotifier.add(observer);
    }

    /**
     * Removes the IExternalStorageFormatObserver from the list of callback observers
     *
     * @param observer the format disk callback observer
     */
    public void removeExternalStorageFormatObserver(@NonNull final IExternalStorageFormatObserver observer) {
        mExternalStorageFormatNotifier.remove(observer);
    }

    /**
     * On format disk device is success. Starts the FormatUSBActivity.
     *
     * @param mDeviceId   The device this call is relevant to
     * @param mDiscId The disc this call is relevant to.
     */
    @Override
    public void onFormatDiskSuccess(@NonNull final String mDeviceId,
                                    @NonNull final String mDiscId) {
        ALog.i(TAG, "onFormatDiskSuccess");


        // Clear readiness before launching the activity. onFormatDiskFinished then waits until the
        // new FormatUSBActivity has registered its callback and called formatDiskAcReady.
        mIsFormatDiskAcReady.set(false);

        Intent startUHIntent = new Intent(mContext, FormatUSBActivity.class);
        // Required when starting an activity from a Context that is not an Activity.
        startUHIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(startUHIntent);
    }

    /**
     * Marks the FormatUSBActivity as ready to receive the format finished callback.
     */
    public void formatDiskAcReady() {
        // Called by FormatUSBActivity right after it adds its format observer.
        mIsFormatDiskAcReady.set(true);
    }

    /**
     * Method to receive the event from the system to notify failure in formatting attached disc.
     *
     * @param mDeviceId   The device this call is relevant to
     * @param mDiscId The disc this call is relevant to.
     * @param mResult status of failed reason
     */
    @Override
    public void onFormatDiskFailed(@NonNull final String mDeviceId,
                                   @NonNull final String mDiscId,
                                   int mResult) {
        ALog.i(TAG, "onFormatDiskFailed");
        mExternalStoragePublisher.showFormatFailureNotification();

    }

    /**
     * Method to notify the formatting disc is done. The process may failed or fine.
     *
     * @param mDeviceId   The device this call is relevant to
     * @param mDiscId The disc this call is relevant to.
     * @param mResult status of finish
     */
    @Override
    public void onFormatDiskFinished(@NonNull final String mDeviceId,
                                     @NonNull final String mDiscId,
                                     long mResult) {
        ALog.i(TAG, "onFormatDiskFinished");
        // Only a result of 0 counts as success. Any other value shows the failure notification.
        if (mResult == 0) {
            mExternalStoragePublisher.showFormatSuccessNotification();
        } else {
            mExternalStoragePublisher.showFormatFailureNotification();
        }

        // compareAndSet consumes the ready flag, so each success/ready pair lets one finish event
        // through without waiting. If the limit is reached, observers are notified with whatever
        // is registered at that moment.
        for (int i = 0; i < WAIT_FORMATAC_INITILIAZATION; ++i) {
            if (mIsFormatDiskAcReady.compareAndSet(true, false)) {
                break;
            }

            ALog.i(TAG, "FormatUSBActivity is not ready yet, waiting..");
            try {
                Thread.sleep(WAIT_TIME_BEWEEN_RETRIES_FOR_FORMATAC_INIT_MS);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }

        //notify UI
        synchronized (mExternalStorageFormatNotifier) {
            for (final IExternalStorageFormatObserver observer : mExternalStorageFormatNotifier) {
                observer.onFormatDiskFinished();
            }
        }
    }
}
