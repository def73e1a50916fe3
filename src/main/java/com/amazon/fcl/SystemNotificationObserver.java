package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * Defines a set of callbacks for device system notifications.
 */
public interface SystemNotificationObserver {
    /**
     * This callback indicates that a device system notification was received
     * from the specified device.
     *
     * @param deviceId where system notification was received
     * @param notificationInfo contains the message.
     */
    void onSystemNotificationReceived(@NonNull String deviceId, @NonNull SystemNotificationInfo notificationInfo);

    /**
     * This callback indicates that a previously reported system notification
     * was cancelled on the specified device.
     *
     * @param deviceId where system notification was received
     * @param notificationInfo contains the message.
     */
    void onSystemNotificationCancelled(@NonNull String deviceId, @NonNull SystemNotificationInfo notificationInfo);
}
