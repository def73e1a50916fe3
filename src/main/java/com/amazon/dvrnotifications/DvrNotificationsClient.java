package com.amazon.dvrnotifications;

/**
 * Client API of the DVR notifications SDK.
 */
public interface DvrNotificationsClient {

    /**
     * Interface to notification manager implementation
     *
     * @return the notifications manager of this client
     * @see NotificationsManager
     */
    NotificationsManager getNotificationsManager();
}
