/*
 * Turns cloud notifications about automatically deleted recordings into Android notifications and
 * carries the user's response back. processNotification branches on the interaction status. For
 * NO_ACTION it decodes the notification value as a Base64 recorded program and builds accept and
 * dismiss service intents that carry the encoded notification and a new ID. It then gets a
 * priority from the base class, which also records the notification as shown, posts the
 * notification and remembers the ID by key. For accepted, dismissed or cancelled statuses it
 * cancels the notification remembered for that key. User taps and dismissals come back through
 * processOnNotificationAction to the base class, which cancels the notification and publishes the
 * action.
 */
package com.amazon.franktvinput.notification;

import android.app.Notification;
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
 * Notification processor for cloud notifications about recorded programs that were deleted automatically.
 */
public class DeletedRecordedProgramNotificationProcessor extends BaseNotificationProcessor
{
    private static final String TAG = "FTI_DeletedRecordedProg";
    /**
     * Holds the last ID handed out by this processor. It is kept apart from the base class's toast
     * range of 11001 to 20000, because both post through the same NotificationManager and the same
     * ID would replace the other notification.
     */
    private final AtomicInteger failedNotificationId;

    public DeletedRecordedProgramNotificationProcessor(@NonNull Context context, INotificationClient notificationClient, NotificationDAO notificationDAO) {
        super(context, notificationClient, notificationDAO);
        failedNotificationId = new AtomicInteger(5200);
    }

    @Nullable
    private DVRProto.RecordedProgram adapt(@NonNull NotificationProto.Notification notification)
    {
        // The value is itself a Base64-encoded RecordedProgram inside the notification. A protobuf
        // parse failure is logged and gives null, which processNotification treats as missing
        // program information.
        final String notificationValue = notification.getValue();
        DVRProto.RecordedProgram recordedProgram = null;
        if (notificationValue != null)
        {
            byte[] bytes = Base64.decode(notificationValue, Base64.DEFAULT);
            try
            {
                recordedProgram = DVRProto.RecordedProgram.parseFrom(bytes);
            }
            catch (InvalidProtocolBufferException e)
            {
                ALog.e(TAG, "Error in decoding the recorded program. Cannot display the notification.", e);
            }
        }
        return recordedProgram;
    }

    /**
     * Get next notification ID for a deleted recorded program notification.
     *
     * @return Next ID.
     */
    private int getNextNotificationId()
    {
        // Starting from 5200, the first call returns 5201. When the increment gives 10201, the
        // counter is set back to 5200 and 5200 is returned, so 5200 is used only after a wrap and
        // the next call gives 5201 again.
        final int result = failedNotificationId.incrementAndGet();
        // Wrap back to the start of this processor's ID range
        if (result > 10200)
        {
            failedNotificationId.set(5200);
            return failedNotificationId.get();
        }
        return result;
    }

    @Override
    protected PendingIntent getContentPendingIntent(@NonNull NotificationProto.Notification notification, @NonNull Context context, @Nullable String notificationValue, int notificationId)
    {
        PendingIntent pendingContentAction;
        // The action string is what onDefaultNotificationAction compares to choose USER_ACCEPTED;
        // any other action is published as USER_DISMISSED. notification_id and notification_value
        // are the extras it reads.
        final Intent userAcceptedIntent = new Intent(context, NotificationActionHandleService.class);
        userAcceptedIntent.setAction("com.amazon.franktvinput.notification.action.USER_ACCEPTED");
        if (notificationValue != null)
        {
            userAcceptedIntent.putExtra("notification_value", notificationValue);
        }
        userAcceptedIntent.putExtra("notification_id", notificationId);
        userAcceptedIntent.putExtra("notification_key", notification.getKey());

        // The notification ID is the request code, which keeps each notification's intent
        // separate. FLAG_CANCEL_CURRENT replaces an older intent with the same code, for example
        // after the counter wraps and 5201 is reused.
        pendingContentAction = PendingIntent.getService(context,
                notificationId,
                userAcceptedIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingContentAction;
    }

    @Override
    protected PendingIntent getDeletePendingIntent(@NonNull NotificationProto.Notification notification, @NonNull Context context, @Nullable String notificationValue, int notificationId)
    {
        final Intent userDismissedIntent = new Intent(context, NotificationActionHandleService.class);

        userDismissedIntent.setAction("com.amazon.franktvinput.notification.action.USER_DISMISSED");
        if (notificationValue != null)
        {
            userDismissedIntent.putExtra("notification_value", notificationValue);
        }
        userDismissedIntent.putExtra("notification_id", notificationId);
        userDismissedIntent.putExtra("notification_key", notification.getKey());
        // This uses the same request code as the content intent, but the different action makes
        // the two intents count as distinct, so neither replaces the other.
        return PendingIntent.getService(context,
                notificationId,
                userDismissedIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public void processNotification(@NonNull NotificationProto.Notification cloudNotification)
    {
        final NotificationProto.InteractionStatus intStatus = cloudNotification.getInteractionStatus();
        switch (intStatus)
        {
            case CANCELLED:
            case USER_ACCEPTED:
            case USER_DISMISSED:
            {
                // Cancel the notification shown for this key, if any
                final String notificationKey = cloudNotification.getKey();

                if (notificationKey != null)
                {
                    // Only IDs saved by this instance are found. The key-to-ID mapping is left in
                    // place after the cancel.
                    final Integer notificationId = getNotificationId(notificationKey);
                    if (notificationId != null)
                    {
                        cancelNotification(notificationId);
                    }
                }
                break;
            }
            case NO_ACTION:
            {
                final DVRProto.RecordedProgram recordedProgram = adapt(cloudNotification);
                if (recordedProgram != null)
                {
                    final String programTitle = recordedProgram.getEpgMetadata().getProgramTitle();

                    // An empty title stops processing: nothing is stored, posted or given a
                    // priority.
                    if (!TextUtils.isEmpty(programTitle))
                    {
                        final Context context = getContext();
                        final String title = context.getString(R.string.dvr_auto_delete_recorded_program_title);
                        final String description = context.getString(R.string.dvr_auto_delete_recorded_program_desc, programTitle);
                        // The encoded notification goes into both intents so that the action
                        // handler can decode it, set the interaction status and publish it.
                        final String notificationValue = encode(cloudNotification);
                        // The ID is drawn before the intents are built, so the same number serves
                        // as the request code, the notification_id extra and the ID of the posted
                        // notification.
                        final int notificationId = getNextNotificationId();
                        final PendingIntent pendingContentAction = getContentPendingIntent(cloudNotification, context, notificationValue, notificationId);
                        final PendingIntent pendingDeleteActionIntent = getDeletePendingIntent(cloudNotification, context, notificationValue, notificationId);
                        if ((pendingContentAction != null) && (pendingDeleteActionIntent != null))
                        {
                            // This must run before posting. If the stored copy for this key has
                            // the same value, it returns LOW. Otherwise it stores this
                            // notification and returns HIGH, which makes createNotification post
                            // an extra toast-only notification. So a repeat delivery of the same
                            // value is shown without the separate toast.
                            final int priority = getPriorityForNotification(cloudNotification);
                            final Notification notification = createNotification(title,
                                    description,
                                    pendingContentAction,
                                    pendingDeleteActionIntent,
                                    false,
                                    null,
                                    priority);
                            if (notification != null)
                            {
                                postNotification(notification, notificationId);
                                ALog.i(TAG, "Notification posted, message=" + notification + "; id=" + notificationId + ";cloudNotification=" + cloudNotification);
                                // Saved after posting so that a later cancelled, accepted or
                                // dismissed status for this key cancels this ID. A new NO_ACTION
                                // for the same key overwrites the mapping with a fresh ID, and the
                                // earlier notification, which has the older ID, is not cancelled.
                                saveNotificationId(cloudNotification.getKey(), notificationId);
                            }
                        }
                    }
                    else
                    {
                        ALog.e(TAG, "Cannot show the notification because the program title is empty, RP=" + recordedProgram);
                    }
                }
                else
                {
                    ALog.e(TAG, "Failed recorded program notification does not have the recorded program information. Cannot process further");
                }
                break;
            }
            default:
                // Any other status is only logged; no notification is changed.
                ALog.e(TAG, "processDeletedRecordedProgram; Unrecognized interaction status,status=" + intStatus);
        }
    }

    @Override
    public void processOnNotificationAction(@NonNull Intent intent)
    {
        // The base class cancels by the notification_id extra, skipping IDs of 0 or less including
        // the missing-extra default of -1. It then publishes the decoded notification with its new
        // status through the client's update.
        onDefaultNotificationAction(intent);
    }
}
