/*
 * Handles cloud notifications about an over-the-air update waiting for a reboot. When the status
 * is NO_ACTION, it shows a localized toast through the base class. It then publishes a copy marked
 * user-accepted and shown back to the cloud. Statuses that are already handled are ignored,
 * unknown ones are logged, and action intents from the notification are not processed.
 */
package com.amazon.franktvinput.notification;

import android.content.Context;
import android.content.Intent;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.R;

public class OTAPendingRebootNotificationProcessor extends BaseNotificationProcessor {

    private static final String TAG = "FTI_OTAPendingRebootNot";

    public OTAPendingRebootNotificationProcessor(@NonNull final Context context,
                                                 final INotificationClient notificationClient,
                                                 final NotificationDAO notificationDao) {
        super(context, notificationClient, notificationDao);
    }

    /**
     * Left empty on purpose: an action intent for this notification triggers nothing.
     */
    @Override
    public void processOnNotificationAction(@NonNull final Intent intent) {
        // no action needed.
    }

    @Override
    public void processNotification(@NonNull final NotificationProto.Notification notification) {
        final NotificationProto.InteractionStatus status = notification.getInteractionStatus();
        ALog.i(TAG, "Received notification for OTA Pending reboot");
        switch (status) {
            case NO_ACTION :
                final String message = getContext().getString(
                    R.string.about_frank_important_update);
                ALog.i(TAG, "Toast message shown to the user;message=" + message);
                postToast(message);
                // The builder copies the incoming notification, so only the interaction and
                // visibility statuses differ in what is published; if the notification later
                // arrives with USER_ACCEPTED, the switch ignores it.
                final NotificationProto.Notification.Builder builder = notification.toBuilder();
                builder.setInteractionStatus(NotificationProto.InteractionStatus.USER_ACCEPTED);
                builder.setVisibilityStatus(NotificationProto.VisibilityStatus.SHOWN);
                publishToCloud(builder.build());
                // The log prints the received notification, not the published copy with the
                // updated statuses.
                ALog.i(TAG,
                    "Successfully published notification to cloud, notification="
                        + notification);
                break;
            // These statuses mean the notification was already acted on or withdrawn, so nothing
            // is shown or published again.
            case USER_ACCEPTED: // User initiated ack
            case USER_DISMISSED: // User initiated delete
            case CANCELLED:
                break;
            default :
                ALog.w(TAG, "Unrecognized notification interaction status=" + status);
        }
    }
}
