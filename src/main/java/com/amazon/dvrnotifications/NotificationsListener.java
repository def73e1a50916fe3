package com.amazon.dvrnotifications;

import com.amazon.cloudservice.NotificationProto;

import java.util.List;

/**
 * This listener will be notified if any changes has occured in
 * the dataset i.e created or modified.
 */
public interface NotificationsListener {
    /**
     * Called with the notifications parsed from the changed records.
     *
     * @param notifications List of {@link NotificationProto.Notification} received.
     */
    void onNotificationsReceived(List<NotificationProto.Notification> notifications);
}
