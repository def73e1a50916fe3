/*
 * Turns cloud notifications about failed recordings into status-bar notifications and removes them
 * again later. On an add, adapt decodes the notification's value into a RecordingInstruction. The
 * program title from that instruction fills the message, and a local id is taken from a rotating
 * counter. Two PendingIntents aimed at NotificationActionHandleService are built, the notification
 * is posted, and the id is saved against the cloud key. On a cancel, accept or dismiss status,
 * that saved id is looked up, the posted notification is cancelled and the mapping is removed.
 * Taps and swipes on the posted notification come back through processOnNotificationAction to the
 * base class's default handler.
 */
package com.amazon.franktvinput.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This is the notification processor class for the failed recordings scenarios.
 */
public class FailedRecordingNotificationProcessor extends BaseNotificationProcessor {
    private static final String TAG = "FTI_FailedRecordingNoti";

    /**
     * Lowest id in the rotating range. The counter starts here and increments before returning, so
     * the first id handed out is 101, and 100 itself only appears after a wrap.
     */
    private static final int FAILED_NOTIFICATION_ID_MIN = 100;

    /**
     * Width of the rotating range: ids climb to 100 + 5000 = 5100 before the counter wraps back to
     * 100.
     */
    private static final int FAILED_NOTIFICATION_SIZE = 5000;

    /**
     * Backs getNextNotificationId. incrementAndGet makes each increment atomic, but the wrap check
     * and reset that follow it are separate steps.
     */
    private final AtomicInteger failedNotificationId = new AtomicInteger(FAILED_NOTIFICATION_ID_MIN);

    public FailedRecordingNotificationProcessor(@NonNull final Context context,
        final INotificationClient notificationClient, final NotificationDAO notificationDAO) {
        super(context, notificationClient, notificationDAO);
    }

    /**
     * Returns null when the value is null or the decoded bytes do not parse as a
     * RecordingInstruction. The parse failure is logged, and the caller then skips posting.
     */
    @Nullable
    private DVRProto.RecordingInstruction adapt(@NonNull final NotificationProto.Notification notification) {
        DVRProto.RecordingInstruction recordingInstruction = null;
        final String encodedValue = notification.getValue();
        if (encodedValue != null) {
            final byte[] value = Base64.decode(encodedValue, Base64.DEFAULT);
            try {
                recordingInstruction = DVRProto.RecordingInstruction.parseFrom(value);
            } catch (final InvalidProtocolBufferException e) {
                ALog.e(TAG, "Error in decoding the scheduled recording. Cannot display the notification.", e);
            }
        }
        return recordingInstruction;
    }

    /**
     * Used for generating the next unique notification id
     * @return Returns a new id each time this method is invoked
     */
    private int getNextNotificationId() {
        // Example: with the counter at 5100, incrementAndGet yields 5101, which exceeds 5100. The
        // counter is reset and 100 is returned, and the next call returns 101.
        int nextId = failedNotificationId.incrementAndGet();
        if (nextId > FAILED_NOTIFICATION_SIZE + FAILED_NOTIFICATION_ID_MIN) {
            failedNotificationId.set(FAILED_NOTIFICATION_ID_MIN);
            nextId = failedNotificationId.get();
        }
        return nextId;
    }

    /**
     * Fired when the user selects the notification. The request code is the local notification id,
     * so each posted notification gets its own PendingIntent, and FLAG_CANCEL_CURRENT replaces any
     * older one that reused the same id after a wrap. The extras let the handler find the cloud
     * notification by key and id.
     */
    @Override
    protected PendingIntent getContentPendingIntent(@NonNull final NotificationProto.Notification notification,
        @NonNull final Context context, @Nullable final String encodedValue, final int notificationId) {
        final Intent notificationIntent = new Intent(context, NotificationActionHandleService.class);
        notificationIntent.setAction("com.amazon.franktvinput.notification.action.USER_ACCEPTED");
        if (encodedValue != null) {
            notificationIntent.putExtra("notification_value", encodedValue);
        }
        notificationIntent.putExtra("notification_id", notificationId);
        notificationIntent.putExtra("notification_key", notification.getKey());
        return PendingIntent.getService(context, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Fired when the user swipes the notification away. It uses the same request code as the
     * content intent, but the different action makes the two intents unequal, so neither
     * PendingIntent replaces the other.
     */
    @Override
    protected PendingIntent getDeletePendingIntent(@NonNull final NotificationProto.Notification notification,
        @NonNull final Context context, @Nullable final String encodedValue, final int notificationId) {
        final Intent notificationIntent = new Intent(context, NotificationActionHandleService.class);
        notificationIntent.setAction("com.amazon.franktvinput.notification.action.USER_DISMISSED");
        if (encodedValue != null) {
            notificationIntent.putExtra("notification_value", encodedValue);
        }
        notificationIntent.putExtra("notification_id", notificationId);
        notificationIntent.putExtra("notification_key", notification.getKey());
        return PendingIntent.getService(context, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Processes the added and deleted notifications. In case of add, we show a notification in statusBar. In case of delete we
     * clean up this notification from the statusBar (if the user has not already dismissed it).
     * @param notification - the cloud notification that needs to be processed
     */
    @Override
    public void processNotification(@NonNull final NotificationProto.Notification notification) {
        final NotificationProto.InteractionStatus status = notification.getInteractionStatus();
        switch (status) {
            // A newly added cloud notification. Nothing is posted or saved unless decoding
            // succeeds and the program title is non-empty.
            case NO_ACTION:
                // Notification has been added. Show the notification in the status bar.
                final DVRProto.RecordingInstruction recordingInstruction = adapt(notification);
                if (recordingInstruction == null) {
                    ALog.e(TAG, "Failed scheduled program notification does not have the scheduled program information. Cannot process further");
                } else {
                    final String programTitle = recordingInstruction.getEpgMetadata().getProgramTitle();
                    if (!TextUtils.isEmpty(programTitle)) {
                        final Context context = getContext();
                        final String title = context.getString(R.string.dvr_record_failure_title);
                        final String message = context.getString(R.string.dvr_record_failure_desc, programTitle);
                        final String encodedValue = encode(notification);
                        // The id is taken only after the title checks pass, so skipped
                        // notifications use up no ids.
                        final int notificationId = getNextNotificationId();
                        final PendingIntent contentIntent = getContentPendingIntent(notification, context, encodedValue, notificationId);
                        final PendingIntent deleteIntent = getDeletePendingIntent(notification, context, encodedValue, notificationId);
                        // Both intents must exist before posting. Otherwise neither the post nor
                        // the saved id happens.
                        if (contentIntent != null && deleteIntent != null) {
                            final android.app.Notification appNotification = createNotification(title, message,
                                contentIntent, deleteIntent, false, null, getPriorityForNotification(notification));
                            if (appNotification != null) {
                                postNotification(appNotification, notificationId);
                                ALog.i(TAG, "Notification posted, message=" + appNotification + "; id=" + notificationId
                                    + ";cloudNotification=" + notification);
                                // Save the information in local database that notification id against the
                                // cloudNotificationKey. This will be useful for canceling the notification later on.
                                saveNotificationId(notification.getKey(), notificationId);
                            }
                        }
                    } else {
                        ALog.e(TAG, "Cannot show the notification because the program title is empty, RI=" + recordingInstruction);
                    }
                }
                break;
            // All three statuses mean the cloud side no longer needs the notification. Each one
            // cancels the same way, using the id saved on the add path.
            case CANCELLED:
            case USER_ACCEPTED:
            case USER_DISMISSED:
                // Notification has been deleted. Cancel the notification in the status bar.
                final String notificationKey = notification.getKey();
                if (notificationKey != null) {
                    final Integer notificationId = getNotificationId(notificationKey);
                    // The id is null if this key was never posted or was already removed, and then
                    // nothing happens. Removing the mapping after cancelling means a repeated
                    // status for the key finds nothing.
                    if (notificationId != null) {
                        cancelNotification(notificationId);
                        removeNotificationId(notificationKey);
                    }
                }
                break;
            default:
                ALog.e(TAG, "processFailedScheduledProgram; Unrecognized interaction status,status=" + status);
                break;
        }
    }

    @Override
    public void processOnNotificationAction(@NonNull final Intent intent) {
        // Both selected and dismissed intents are left to the base class's default handling.
        onDefaultNotificationAction(intent);
    }
}
