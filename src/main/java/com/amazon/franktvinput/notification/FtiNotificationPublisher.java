package com.amazon.franktvinput.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;

import java.util.List;

/**
 * Routes each cloud notification and each notification action intent to a processor chosen by the
 * notification key.
 */
public class FtiNotificationPublisher implements INotificationPublisher {
    private static final String TAG = "FTI_NotificationPublish";
    private final Context mContext;

    private final INotificationProcessor mFailedRecordingProcessor;
    private final INotificationProcessor mHddFullProcessor;
    private final INotificationProcessor mDeletedRecordedProgramProcessor;
    private final INotificationProcessor mOtaPendingRebootProcessor;
    private final INotificationProcessor mNoOpProcessor;
    /**
     * Shared by publish() and update(), so notifications and user actions are handled one at a
     * time.
     */
    private final Object mNotificationsLock = new Object();

    public FtiNotificationPublisher(@NonNull final Context context, final INotificationClient notificationClient, final NotificationDAO notificationDAO) {
        mContext = context;
        mFailedRecordingProcessor = new FailedRecordingNotificationProcessor(context, notificationClient, notificationDAO);
        mHddFullProcessor = new HddFullNotificationProcessor(context, notificationClient, notificationDAO);
        mDeletedRecordedProgramProcessor = new DeletedRecordedProgramNotificationProcessor(context, notificationClient, notificationDAO);
        mOtaPendingRebootProcessor = new OTAPendingRebootNotificationProcessor(context,notificationClient,notificationDAO);
        mNoOpProcessor = new NoOpNotificationProcessor(context, notificationClient, notificationDAO);
    }

    /**
     * Action intents carry the key in the "notification_key" extra that the processors put into
     * their pending intents.
     */
    private INotificationProcessor getNotificationProcessor(@NonNull final Intent intent) {
        return getNotificationProcessor(intent.getStringExtra("notification_key"));
    }

    private INotificationProcessor getNotificationProcessor(@NonNull final NotificationProto.Notification notification) {
        return getNotificationProcessor(notification.getKey());
    }

    @NonNull
    private INotificationProcessor getNotificationProcessor(final String key) {
        // A null or unknown key falls back to the no-op processor, so this method never returns
        // null.
        INotificationProcessor processor = mNoOpProcessor;
        if (key != null) {
            // Failed-recording and auto-delete keys are matched by prefix. HDD-full and OTA keys
            // must match exactly.
            if (key.startsWith("CloudAddFailed")
                || key.startsWith("StartRecordingFailed")
                || key.startsWith("CloudUpdateFailed")) {
                processor = mFailedRecordingProcessor;
            } else if ("HddFullWithProtectedRecordings".equals(key)
                    || "HddFull".equals(key)) {
                processor = mHddFullProcessor;
            } else if (key.startsWith("RecordAutoDeleted")) {
                processor = mDeletedRecordedProgramProcessor;
            } else if ("SystemOtaForced".equals(key)
                    || "SystemOta24HrdIdle".equals(key)) {
                processor = mOtaPendingRebootProcessor;
            }
        }
        return processor;
    }

    @Override
    public void cancelAllNotifications() {
        final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(
            Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, whichever processor posted it.
        notificationManager.cancelAll();
    }

    /**
     * This function is responsible for processing all the notifications provided by the notification
     * client. The processing can be different for different types of notifications.
     *
     * @param notifications - The list of notifications coming from cloud
     */
    @WorkerThread
    @Override
    public void publish(@NonNull final List<NotificationProto.Notification> notifications) {
        // The following synchronization keeps multiple notifications processed in order, one at a time.
        // Otherwise it is possible that a delete notification for a failed recording is handled before
        // the matching notification has been processed, which would leave the notification in the system.
        synchronized (mNotificationsLock) {
            for (final NotificationProto.Notification notification : notifications) {
                ALog.i(TAG, "Notification received is=" + notification);
                // Each notification is dispatched by its own key, so one list can be spread across
                // several processors.
                getNotificationProcessor(notification).processNotification(notification);
            }
        }
    }

    @Override
    public void update(@NonNull final Intent intent) {
        // Synchronize with the caller thread of the above publish().
        synchronized (mNotificationsLock) {
            getNotificationProcessor(intent).processOnNotificationAction(intent);
        }
    }
}
