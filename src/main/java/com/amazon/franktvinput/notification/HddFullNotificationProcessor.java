package com.amazon.franktvinput.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;

import java.io.UnsupportedEncodingException;

public class HddFullNotificationProcessor extends BaseNotificationProcessor {
    private static final String TAG = "FTI_HddFullNotification";

    /**
     * Fixed ids mean at most one notification of each kind is shown, and a new post with the same
     * id replaces the earlier one.
     */
    private static final int HDD_FULL_ID = 51;

    private static final int HDD_FULL_PROTECTED_RECORDINGS_ID = 52;

    public HddFullNotificationProcessor(@NonNull final Context context, final INotificationClient notificationClient, final NotificationDAO notificationDAO) {
        super(context, notificationClient, notificationDAO);
    }

    @Override
    protected PendingIntent getContentPendingIntent(@NonNull final NotificationProto.Notification notification,
        @NonNull final Context context, @Nullable final String encodedValue, final int notificationId) {
        final Intent contentIntent = new Intent(context, NotificationActionHandleService.class);
        contentIntent.setAction("com.amazon.franktvinput.notification.action.USER_ACCEPTED");
        contentIntent.putExtra("notification_key", notification.getKey());
        contentIntent.putExtra("notification_id", notificationId);
        // FLAG_UPDATE_CURRENT keeps the pending intent for the fixed id and refreshes its extras.
        return PendingIntent.getService(context, notificationId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Processes the added and deleted notifications. In case of add, we show a notification in statusBar. In case of delete, we
     * clean up this notification from the statusBar (if the user has not already dismissed it). We show different
     * notifications for the HDD-full and HDD-full with protected recordings. This is done as follows:<br>
     * 1. On receiving HDD-full with protected recordings, we show the "HDD is full with protected recordings" notification and
     * reset the shown status of the HDD-full notification.<br>
     * 2. On receiving only HDD-full, we show one "HDD is full" notification, unless the reported percentage is "0".
     *
     * @param notification - the cloud notification that needs to be processed
     */
    @Override
    public void processNotification(@NonNull final NotificationProto.Notification notification) {
        final NotificationProto.InteractionStatus status = notification.getInteractionStatus();
        final String notificationKey = notification.getKey();
        switch (status) {
            case NO_ACTION: {
                final Context context = getContext();
                String title;
                String message;
                int notificationId;
                if ("HddFullWithProtectedRecordings".equals(notificationKey)) {
                    title = context.getString(R.string.dvr_hard_disk_full_protected_recordings_title);
                    message = context.getString(R.string.dvr_hard_disk_full_protected_recordings_desc);
                    notificationId = HDD_FULL_PROTECTED_RECORDINGS_ID;
                    // Showing the protected-recordings notification resets the shown status of the
                    // plain HDD-full notification.
                    resetLocalNotificationShownStatus("HddFull");
                } else if ("HddFull".equals(notificationKey)) {

                    // The value is the Base64 form of a UTF-8 percentage string. If it is null or
                    // cannot be decoded, the notification is still shown.
                    String base64EncodedPercentage = notification.getValue();
                    if(null!=base64EncodedPercentage){
                        String hddFullPercentage =null;
                        try {
                            byte[] base64DecodedPercentage = Base64.decode(base64EncodedPercentage,
                                    Base64.DEFAULT);
                            try {
                                hddFullPercentage = new String(base64DecodedPercentage, "UTF-8");
                                // The protected-recordings status is reset only after the
                                // percentage has been decoded.
                                resetLocalNotificationShownStatus("HddFullWithProtectedRecordings");
                                ALog.i(TAG,"HDD Full Percentage: "+hddFullPercentage);
                            } catch (UnsupportedEncodingException e) {
                                ALog.i(TAG, "HDD Full Percentage conversion failed.");
                            }
                        }catch(Exception e){
                            ALog.i(TAG, "HDD Full Percentage conversion failed.");
                        }
                        // A percentage of exactly "0" resets the shown status and posts nothing.
                        // The break leaves the switch.
                        if(null!=hddFullPercentage && hddFullPercentage.equals("0")){
                            resetLocalNotificationShownStatus(notificationKey);
                            break;
                        }
                    }
                    title = context.getString(R.string.dvr_hard_disk_full_title);
                    message = context.getString(R.string.dvr_hard_disk_full_desc);
                    notificationId = HDD_FULL_ID;

                } else {
                    // Unknown notification. Nothing to process
                    break;
                }
                // No encoded value is passed, because the content intent carries only the key and
                // the id.
                final PendingIntent contentIntent = getContentPendingIntent(notification, context, null, notificationId);
                if (contentIntent != null) {
                    // No delete intent is given, so clearing this notification sends nothing back.
                    final android.app.Notification appNotification = createNotification(title, message, contentIntent,
                        null, false, null, getPriorityForNotification(notification));
                    postNotification(appNotification, notificationId);
                    ALog.i(TAG, "Notification posted, message=" + appNotification + "; id=" + notificationId
                        + ";cloudNotification=" + notification);
                }
                break;
            }
            case USER_ACCEPTED:
            case USER_DISMISSED:
            case CANCELLED:
                // Delete statuses reset the shown status and cancel the fixed id for that key.
                // Unknown keys are ignored.
                if ("HddFullWithProtectedRecordings".equals(notificationKey)) {
                    resetLocalNotificationShownStatus(notificationKey);
                    cancelNotification(HDD_FULL_PROTECTED_RECORDINGS_ID);
                } else if ("HddFull".equals(notificationKey)) {
                    resetLocalNotificationShownStatus(notificationKey);
                    cancelNotification(HDD_FULL_ID);
                } else {
                    // Unknown notification. Nothing to process
                    break;
                }
                break;
            default:
                ALog.e(TAG, "processHddFullNotification; Unrecognized interaction status,status=" + status);
                break;
        }
    }

    @Override
    public void processOnNotificationAction(@NonNull final Intent intent) {
        // Nothing to be done for hdd full
    }
}
