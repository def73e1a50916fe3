/*
 * Builds and posts a single device-loss notification under one fixed tag and id, so each post
 * replaces the previous one and each cancel removes it. A boolean preference records whether a
 * loss notification is shown. Showing sets it true and the public delete sets it false, while the
 * package-private cancel removes the notification without touching the flag. Tapping the
 * notification launches the setup intent passed to the constructor.
 */
package com.amazon.franktvinput.pairing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.preference.BoolPreference;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;

public class PairingNotificationPublisher {
    private static final String TAG = "FTI_PairingNotifPublish";

    private static final String PAIRING_NOTIFICATION_TAG = "PairingNotification";
    private static final int PAIRING_NOTIFICATION_ID = 0;
    private static final String KEY_MENU_BUTTON_TEXT = "menu_button_text";

    @NonNull
    private final Context mContext;

    @NonNull
    private final Intent mTvInputSetupIntent;

    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * In-memory copy of the saved flag, loaded in the constructor and kept in step by
     * updateDeviceLossNotificationStatus.
     */
    private boolean mDeviceLossNotificationStatus;

    public PairingNotificationPublisher(
            @NonNull final Context context,
            @NonNull final Intent tvInputSetupIntent,
            @NonNull SharedPreferencesWrapper sharedPreferencesWrapper) {
        mContext = context;
        mTvInputSetupIntent = tvInputSetupIntent;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mDeviceLossNotificationStatus = mSharedPreferencesWrapper.getPreference(BoolPreference.DEVICE_LOSS_NOTIFICATION_STATUS);
    }

    @NonNull
    private Notification createNotification(
            @NonNull final String title,
            @NonNull final String detail,
            @Nullable final PendingIntent intent,
            @Nullable final String menuButtonText) {
        final Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_toast_generic_error);
        builder.setPriority(Notification.PRIORITY_LOW);
        builder.setContentText(detail);

        // A null intent leaves the notification with no tap action; null button text adds no
        // extra.
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        if (menuButtonText != null) {
            // The button text travels in the notification extras under menu_button_text, merged
            // with the builder's existing extras.
            final Bundle bundle = builder.getExtras();
            bundle.putString(KEY_MENU_BUTTON_TEXT, menuButtonText);
            builder.addExtras(bundle);
        }

        return builder.build();
    }

    private void publishNotification(@NonNull final Notification notification) {
        final NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Cancelling before notifying with the same tag and id removes the old notification and
        // posts the new one again, rather than updating it in place.
        notificationManager.cancel(PAIRING_NOTIFICATION_TAG, PAIRING_NOTIFICATION_ID);
        notificationManager.notify(PAIRING_NOTIFICATION_TAG, PAIRING_NOTIFICATION_ID, notification);

    }

    private void updateDeviceLossNotificationStatus(boolean status) {
        mDeviceLossNotificationStatus = status;
        // Saved right away so the flag outlives the process and is read back by the constructor.
        mSharedPreferencesWrapper.savePreference(BoolPreference.DEVICE_LOSS_NOTIFICATION_STATUS,
                mDeviceLossNotificationStatus);
    }

    /**
     * Unlike deleteDeviceLossNotification, this leaves the saved flag unchanged.
     */
    void cancelNotification() {
        ALog.i(TAG, "Cancelled device loss notification.");
        final NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(PAIRING_NOTIFICATION_TAG, PAIRING_NOTIFICATION_ID);
    }

    public void deleteDeviceLossNotification() {
        ALog.i(TAG, "Removing device loss notification");
        final NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(PAIRING_NOTIFICATION_TAG, PAIRING_NOTIFICATION_ID);
        updateDeviceLossNotificationStatus(false);
    }

    void showDeviceLossNotification() {
        final String title = mContext.getString(R.string.frank_lost_title);
        final String detail = mContext.getString(R.string.frank_lost_details);
        final String menuButtonText = mContext.getString(R.string.frank_lost_menu_button_text);
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take the
        // extras of mTvInputSetupIntent.
        final PendingIntent notificationIntent = PendingIntent.getActivity(mContext, 10, mTvInputSetupIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification deviceLossNotification = createNotification(title, detail, notificationIntent, menuButtonText);
        publishNotification(deviceLossNotification);
        ALog.i(TAG, "Notification posted, message=title: " + title);
        // The flag is set only after the notify call has returned.
        updateDeviceLossNotificationStatus(true);
    }
}
