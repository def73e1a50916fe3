/*
 * Posts external-drive notifications through the system NotificationManager, and opens the drive
 * setup screen for drives that need action. Most public show methods pass title and message string
 * resources and an icon to processPublish, which builds the notification with createNotification
 * and posts it through publishNotification. All notifications share one tag and take their id from
 * getNextNotificationId. The two methods for corrupted and unformatted drives post nothing: they
 * start ExternalStorageSetUpActivity with the disk uuid and a corrupted flag as intent extras. The
 * id counter is the only state that changes after construction.
 */
package com.amazon.franktvinput.externalstorage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;

import java.util.concurrent.atomic.AtomicInteger;

public class ExternalStoragePublisher {
    private static final String TAG = "FTI_ExtStNotifPublish";
    @NonNull
    private final Context mContext;

    /**
     * Intent extra key set alongside ExternalStorageManager.DISK_UUID, so the setup activity is
     * told whether the uuid belongs to a corrupted drive (true) or an unformatted one (false).
     */
    public static final String IS_CORRUPTED_DISK = "isCorruptedDisk";

    private final NotificationManager mNotificationManager;

    // Notification tag.
    private static final String EXTERNAL_STORAGE_NOTIFICATION_TAG = "ExternalStorageNotification";

    // Notification ids stay between 31000 and 40000
    @NonNull
    private final AtomicInteger mExternalStorageNotificationId;

    /**
     * Constructor.
     *
     * @param context Android context.
     */
    public ExternalStoragePublisher(@NonNull final Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The counter starts at 31000, but getNextNotificationId increments before reading, so the
        // first id handed out is 31001.
        mExternalStorageNotificationId = new AtomicInteger(31000);
    }

    /**
     * create the notification to publish.
     *
     * @param notificationText the text to show on the tray.
     */
    @NonNull
    private Notification createNotification(@NonNull final String notificationTitle,
                                            @NonNull final String notificationText,
                                            @NonNull final int iconResourceId,
                                            @Nullable PendingIntent contentIntent) {
        final Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentTitle(notificationTitle);
        builder.setSmallIcon(iconResourceId);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentText(notificationText);
        // The category string depends on the platform level: Android O and later get
        // "firetv_notification", older releases get "legacy_firetv_notification".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCategory("firetv_notification");
        } else {
            builder.setCategory("legacy_firetv_notification");
        }
        // With a null contentIntent the notification has no tap action; every caller in this class
        // passes null.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        return builder.build();
    }

    private int getNextNotificationId() {
        // avoid getting out of range between 31000 and 40000
        int extWorkingId = mExternalStorageNotificationId.incrementAndGet();
        // The counter is incremented first and checked afterwards. Example: a counter at 40000
        // yields 40000; the next call reaches 40001, resets to 31000 and returns 31000, then 31001
        // follows. Ids therefore cycle through 31000 to 40000.
        if (extWorkingId >= 40001) {
            mExternalStorageNotificationId.set(31000);
            extWorkingId = mExternalStorageNotificationId.get();
        }
        return extWorkingId;
    }

    /**
     * Publishes a notification
     *
     * @param notificationText the text to show on the tray.
     */
    private void processPublish(@NonNull final String notificationTitle,
                                @NonNull final String notificationText,
                                @NonNull final int iconResourceId,
                                @Nullable PendingIntent contentIntent) {
        final Notification notification;
        notification = createNotification(notificationTitle, notificationText, iconResourceId, contentIntent);
        publishNotification(notification);

        ALog.i(TAG, "Notification posted, message=" + "title: " + notificationTitle);
    }

    /**
     * Publishes a notification.
     *
     * @param notification the notification to publish.
     */
    private void publishNotification(@NonNull final Notification notification) {
        // Each post uses a fresh id under the same tag, so a new notification sits beside earlier
        // ones rather than replacing them, until the ids wrap around.
        mNotificationManager.notify(EXTERNAL_STORAGE_NOTIFICATION_TAG,
                getNextNotificationId(), notification);
    }

    public void showPreparingNotification() {
        processPublish(mContext.getString(R.string.external_drive_prepare_title),
                mContext.getString(R.string.external_drive_prepare_message),
                R.drawable.ic_toast_generic_error, null);
    }

    public void showFormatSuccessNotification() {
        processPublish(mContext.getString(R.string.external_drive_format_success_title),
                mContext.getString(R.string.external_drive_format_success_message),
                R.drawable.ic_toast_ex_storage_ready, null);
    }

    public void showFormatFailureNotification() {
        processPublish(mContext.getString(R.string.external_drive_format_failure_title),
                mContext.getString(R.string.external_drive_format_failure_message),
                R.drawable.ic_toast_ex_storage_generic_error, null);
    }

    public void showUnabletoReadUSBDriveNotification() {
        processPublish(mContext.getString(R.string.external_drive_unable_to_read_title),
                mContext.getString(R.string.external_drive_unable_to_read_message),
                R.drawable.ic_toast_ex_storage_generic_error, null);
    }


    public void showUnableToSetupCorruptedDiskNotification() {
        processPublish(mContext.getString(R.string.unable_setup_corrupted_external_drive_title),
                mContext.getString(R.string.unable_setup_corrupted_external_drive_message),
                R.drawable.ic_toast_ex_storage_generic_error, null);
    }

    /**
     * Shows nothing in the tray: it opens the setup activity directly for the given corrupted disk
     * uuid, with IS_CORRUPTED_DISK set to true.
     */
    public void showCorruptedExternalStorageDetectedNotification(@NonNull String crashingUUID) {
        final Intent intent = new Intent(mContext, ExternalStorageSetUpActivity.class);
        intent.putExtra(ExternalStorageManager.DISK_UUID, crashingUUID);
        intent.putExtra(IS_CORRUPTED_DISK, true);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity, such as an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Same launch path as the corrupted case, but IS_CORRUPTED_DISK is false, so the activity
     * treats the uuid as a raw, unformatted drive.
     */
    public void showUnmountedExternalStorageDetectedNotification(@NonNull String rawDriveUuid) {
        final Intent intent = new Intent(mContext, ExternalStorageSetUpActivity.class);
        intent.putExtra(ExternalStorageManager.DISK_UUID, rawDriveUuid);
        intent.putExtra(IS_CORRUPTED_DISK, false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void showMountedExternalStorageDetectedNotification() {
        processPublish(mContext.getString(R.string.external_drive_detected_title),
                mContext.getString(R.string.external_drive_mounted_detected_message),
                R.drawable.ic_toast_ex_storage_ready, null);
    }

    public void showExternalStorageRemovedNotification() {
        processPublish(mContext.getString(R.string.external_drive_removed_title),
                mContext.getString(R.string.external_drive_removed_message),
                R.drawable.ic_toast_ex_storage_removed, null);
    }
}
