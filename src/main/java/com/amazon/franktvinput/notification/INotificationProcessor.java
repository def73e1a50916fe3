package com.amazon.franktvinput.notification;

import android.content.Intent;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.annotation.NonNull;

/**
 * Processor class for processing the different kinds of notifications that can be received
 * from cloud notification service
 */
public interface INotificationProcessor {

    /**
     * Processes the cloud notifications
     * @param notification - The notification to be processed
     */
    public void processNotification(@NonNull final NotificationProto.Notification notification);

    /**
     * This is called when a notification is selected, canceled or deleted.
     *
     * @param intent - The intent generated for the action
     */
    public void processOnNotificationAction(@NonNull final Intent intent);
}
