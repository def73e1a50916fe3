/*
 * Callbacks that report whether the notification client failed or succeeded in initializing.
 */
package com.amazon.franktvinput.notification;

public interface INotificationConnectionObserver {

    void onNotificationClientInitializationFailed();

    void onNotificationClientInitializationSucceeded();

}
