/*
 * Builds high-priority notifications from a title, body text and icon, and posts them through the
 * system NotificationManager under one shared tag. Each post gets a fresh ID from an atomic
 * counter. Each show method chooses the title, body and icon resources and passes them to
 * processPublish, which builds, posts and logs the notification in that order.
 */
package com.amazon.franktvinput.dvr;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows Notifications for recording operations.
 */
public class RecordingNotificationPublisher {

    private static final String TAG = "FTI_RecordingNotifPub";
    private static final String RECORDING_NOTIFICATION_TAG = "RecordingNotification";

    /**
     * Holds the last ID handed out. It starts at 21000, so the first posted ID is 21001.
     */
    private final AtomicInteger mRecordingNotificationId;
    @NonNull
    private final Context mContext;
    private final NotificationManager mNotificationManager;

    public RecordingNotificationPublisher(@NonNull final Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mRecordingNotificationId = new AtomicInteger(21000);
    }

    @NonNull
    private Notification createNotification(
            @NonNull final String title,
            @NonNull final String message,
            @NonNull final int icon) {
        final Notification.Builder builder = new Notification.Builder(mContext);
        builder.setContentTitle(title);
        builder.setSmallIcon(icon);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentText(message);
        // The category string depends on the platform level: one value for API 26
        // (Build.VERSION_CODES.O) and later, another below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCategory("firetv_notification");
        } else {
            builder.setCategory("legacy_firetv_notification");
        }
        return builder.build();
    }

    /**
     * Get the next notification ID, wrapping back to the start of the range once it passes the end.
     */
    private int getNextNotificationId() {
        // Once 30000 has been used, incrementAndGet yields 30001. The counter is then reset and
        // 21000 is returned, so after the first cycle IDs run from 21000 to 30000.
        int id = mRecordingNotificationId.incrementAndGet();
        if (id > 30000) {
            mRecordingNotificationId.set(21000);
            id = mRecordingNotificationId.get();
        }
        return id;
    }

    private void processPublish(
            @NonNull final String title,
            @NonNull final String message,
            @NonNull final int icon) {
        final Notification notification = createNotification(title, message, icon);
        publishNotification(notification);
        ALog.i(TAG, "Notification posted, message=" + "title: " + title);
    }

    private void publishNotification(@NonNull final Notification notification) {
        // The tag and the ID together identify a notification, so an ID reused after wrap-around
        // replaces any notification with that ID that is still showing.
        mNotificationManager.notify(
                RECORDING_NOTIFICATION_TAG, getNextNotificationId(), notification);
    }

    /**
     * Show a notification indicating that the recording limit has been reached.
     */
    void showRILimitReachedNotification() {
        // Shares its title resource with the scheduled-failed notification; only the body text and
        // its arguments differ.
        processPublish(
                mContext.getString(R.string.recording_scheduled_failed_title),
                mContext.getString(R.string.recording_ri_limit_reached_body_text),
                R.drawable.ic_toast_generic_error
        );
    }

    void showRecordingCancellationFailedNotification(@NonNull final String recordingTitle) {
        processPublish(
                mContext.getString(R.string.recording_cancellation_failed_title),
                mContext.getString(R.string.recording_cancellation_failed_body_text, recordingTitle),
                R.drawable.ic_toast_generic_error
        );
    }

    /**
     * Show a notification indicating that the specified program recording has been cancelled.
     * @param programTitle The title of the program.
     */
    void showRecordingCancelledNotification(@NonNull final String programTitle) {
        processPublish(
                mContext.getString(R.string.recording_cancelled_title),
                programTitle,
                R.drawable.ic_toast_recording_cancelled
        );
    }

    /**
     * The body is the raw recording title, unlike cancellation-failed, which formats the title
     * into a body string.
     */
    void showRecordingDeletionFailedNotification(@NonNull final String recordingTitle) {
        processPublish(
                mContext.getString(R.string.recording_deletion_failed_title),
                recordingTitle,
                R.drawable.ic_toast_generic_error
        );
    }

    void showRecordingScheduledFailedNotification(@NonNull final String programTitle) {
        processPublish(
                mContext.getString(R.string.recording_scheduled_failed_title),
                mContext.getString(R.string.recording_scheduled_failed_body_text, programTitle),
                R.drawable.ic_toast_generic_error
        );
    }

    /**
     * Show a notification indicating that the specified program has been successfully scheduled for recording.
     * @param programTitle The title of the program.
     */
    void showRecordingScheduledNotification(@NonNull final String programTitle) {
        processPublish(
                mContext.getString(R.string.recording_scheduled_title),
                programTitle,
                R.drawable.ic_toast_recording_scheduled
        );
    }

}
