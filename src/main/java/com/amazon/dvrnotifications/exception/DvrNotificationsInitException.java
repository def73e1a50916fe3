package com.amazon.dvrnotifications.exception;

/**
 * Class to represent failure during initialization of Notifications SDK.
 */
public final class DvrNotificationsInitException extends DvrNotificationsException {

    /**
     * Thrown by initialize when the Whispersync client cannot be obtained.
     */
    public DvrNotificationsInitException(String message) {
        super(message);
    }
}
