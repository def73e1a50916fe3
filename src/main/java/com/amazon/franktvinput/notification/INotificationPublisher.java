package com.amazon.franktvinput.notification;

import android.content.Intent;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;

import java.util.List;

/**
 * Receives cloud notifications and user action intents. Every method is marked to run on a worker
 * thread.
 */
public interface INotificationPublisher {

    /**
     * This is used to cancel all the notifications that are in the StatusBar
     */
    @WorkerThread
    public void cancelAllNotifications();

    /**
     * Publishes the list of cloud notifications
     * @param notifications - The list of cloud notifications to be published
     */
    @WorkerThread
    public void publish(@NonNull final List<NotificationProto.Notification> notifications);

    /**
     * On a change of state, we should inform the notification publisher.
     */
    @WorkerThread
    public void update(@NonNull final Intent intent);

}
