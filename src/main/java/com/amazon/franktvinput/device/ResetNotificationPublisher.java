package com.amazon.franktvinput.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.R;

/**
 * Publishes notifications and dialogs telling the user that the device was reset or restarted.
 */
public class ResetNotificationPublisher {

    /**
     * Cut to fit the 23 character log tag limit on older Android releases.
     */
    private static final String TAG = "FTI_ResetNotifPublish";

    /**
     * The id to differentiate the reset notification from other notifications published.
     */
    private static final int RESET_NOTIFICATION_ID = 3;

    /**
     * The tag to further differentiate the different notifications.
     */
    private static final String RESET_NOTIFICATION_TAG = "ResetNotification";

    @NonNull
    private final Context mContext;

    /**
     * Fetched once in the constructor; every publish uses this instance.
     */
    private final NotificationManager mNotificationManager;

    @NonNull
    private final DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Runs when either full screen dialog is dismissed and sends the user to the home
            // screen.
            Intent startMain = new Intent(Intent.ACTION_MAIN, null);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is required because mContext need not be an Activity, and starting an
            // activity from a non-Activity context needs it.
            startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            mContext.startActivity(startMain);
        }
    };

    /**
     * @param context Context of this application.
     */
    public ResetNotificationPublisher(@NonNull final Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Create a reset or restart notification. This will be published by the publisher.
     *
     * @param title       the title of the notification.
     * @param message     the detail info of the notification.
     * @return The reset/restart notification to be processed.
     */
    @NonNull
    private Notification createNotification(@NonNull final String title, @NonNull final String message) {
        Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentTitle(title);


        builder.setSmallIcon(R.drawable.ic_toast_recast_restart);
        builder.setPriority(Notification.PRIORITY_HIGH);

        builder.setContentText(message);

        // For backward compatibility with API level 25 or earlier
        if (Build.VERSION.SDK_INT >= 26) {
            // Both values are custom strings, not Notification.CATEGORY_ constants.
            builder.setCategory("firetv_notification");
        } else {
            builder.setCategory("legacy_firetv_notification");
        }

        return builder.build();
    }

    private void processPublish(String title, String message) {
        Notification notification = createNotification(title, message);
        // Post the notification
        publishNotification(notification);
    }

    /**
     * Publishes the notification.
     *
     * @param notification The notification to publish to the fire tv notification service.
     */
    private void publishNotification(@NonNull final Notification notification) {
        // Cancel the notification with the same tag and id before publishing it.
        mNotificationManager.cancel(RESET_NOTIFICATION_TAG, RESET_NOTIFICATION_ID);
        // Reset and restart notifications share this tag and id, so only the latest one stays
        // visible.
        mNotificationManager.notify(RESET_NOTIFICATION_TAG, RESET_NOTIFICATION_ID, notification);
    }

    /**
     * Posts a system notification. It is used when a factory reset is reported that this app did
     * not request.
     */
    void showFactoryResetNotification() {
        //Get the string from resource
        final String resetTitle = mContext.getString(R.string.dvr_reset_title);
        final String resetMessage = mContext.getString(R.string.dvr_reset_message);
        processPublish(resetTitle, resetMessage);
    }

    /**
     * Show reset full screen notification on the given activity.
     *
     * @param currentForegroundActivity current foreground activity instance of this application.
     */
    public void showResetFullScreenNotification(@NonNull final Activity currentForegroundActivity,
                                                @NonNull final Handler uiHandler) {
        // The dialog has to be built on the UI thread, so it is posted to uiHandler, and this
        // method returns before the dialog is shown.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The OK button only dismisses the dialog; the dismiss listener then starts the
                // home screen.
                new AlertDialog.Builder(currentForegroundActivity)
                        .setTitle(R.string.device_reset_notification_title)
                        .setMessage(R.string.device_reset_notification_message)
                        .setPositiveButton(R.string.button_ok, null)
                        .setOnDismissListener(mOnDismissListener)
                        .create()
                        .show();
            }
        });
    }

    /**
     * Same as showResetFullScreenNotification, but uses the restart strings.
     */
    public void showRestartFullScreenNotification(@NonNull final Activity currentForegroundActivity,
                                                  @NonNull final Handler uiHandler) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(currentForegroundActivity)
                        .setTitle(R.string.device_restart_notification_title)
                        .setMessage(R.string.device_restart_notification_message)
                        .setPositiveButton(R.string.button_ok, null)
                        .setOnDismissListener(mOnDismissListener)
                        .create()
                        .show();
            }
        });
    }

    /**
     * Posts a system notification. It is used when a restart is reported that this app did not
     * request.
     */
    void showRestartNotification() {
        //Get the string from resource
        final String restartTitle = mContext.getString(R.string.dvr_restart_title);
        final String restartMessage = mContext.getString(R.string.dvr_restart_message);
        processPublish(restartTitle, restartMessage);
    }
}
