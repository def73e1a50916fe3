package com.amazon.dvrnotifications.exception;

/**
 * Class to represent exception when any general API failure occurs.
 */
public class DvrNotificationsException extends Exception {

    public DvrNotificationsException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying SDK or parsing failure as the cause.
     */
    public DvrNotificationsException(String message, Throwable e) {
        super(message, e);
    }
}
