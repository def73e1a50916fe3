package com.amazon.dvrnotifications;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.dvrnotifications.exception.DvrNotificationsException;

import java.util.List;

/**
 * Manages notifications and maintains listeners.
 */
public interface NotificationsManager {

    /**
     * Gets all stored notifications whose visibility status is NOT_SHOWN.
     * @return {@link NotificationProto.Notification} List
     */
    List<NotificationProto.Notification> getAllNotifications() throws DvrNotificationsException;

    /**
     * Updates the notification in the dataset.
     * @param notification Notification to be updated
     */
    void updateNotification(NotificationProto.Notification notification) throws DvrNotificationsException;

    /**
     * Adds {@link NotificationsListener} to listeners list
     *
     * @param notificationsListener Listener to be added.
     * @return boolean Always true.
     */
    boolean addListener(NotificationsListener notificationsListener);

    /**
     * Removes {@link NotificationsListener} from listeners list
     *
     * @param notificationsListener Listener to be removed.
     * @return boolean Always true.
     */
    boolean removeListener(NotificationsListener notificationsListener);
}
