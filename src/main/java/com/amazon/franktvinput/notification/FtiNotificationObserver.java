package com.amazon.franktvinput.notification;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.dvrnotifications.NotificationsListener;
import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;

import java.util.List;

/**
 * Connects the notification client to the publisher. It forwards pairing events to the client and,
 * once the client is initialized, registers the listener and publishes the current notifications.
 */
public class FtiNotificationObserver implements INotificationConnectionObserver, IDevicePairedStateObserver {
    private static final String TAG = "FTI_NotificationObserve";
    private final INotificationPublisher mNotificationPublisher;
    private final INotificationClient mNotificationClient;
    private final NotificationsListener mNotificationListener;

    /**
     * This is the listener class held by notification client to check for updates in the
     * notifications from cloud service. These notifications are then processed by the
     * notification publisher.
     *
     */
    public class FtiNotificationListener implements NotificationsListener {
        @Override
        public void onNotificationsReceived(@NonNull final List<NotificationProto.Notification> notifications) {
            ALog.i(TAG, "Received notification list from server, size=" + notifications.size());
            // Empty lists are not passed to the publisher.
            if (notifications.size() > 0) {
                mNotificationPublisher.publish(notifications);
            }
        }
    }

    public FtiNotificationObserver(@NonNull final INotificationPublisher notificationPublisher, @NonNull final INotificationClient notificationClient) {
        mNotificationPublisher = notificationPublisher;
        mNotificationClient = notificationClient;
        // One listener instance is created per observer, so registerListener always receives the
        // same object.
        mNotificationListener = new FtiNotificationListener();
    }

    /**
     * Forwards the device paired event to the notification client.
     * @param deviceInfo - The paired device info
     * @param isNewCommission - The flag passed along with the paired event
     */
    @Override
    public void onDevicePaired(@NonNull final FrankDeviceInfo deviceInfo, final boolean isNewCommission) {
        mNotificationClient.onDevicePaired(deviceInfo, isNewCommission);
    }

    /**
     * Forwards the device unpaired event to the notification client.
     * @param deviceInfo - The unpaired device info
     * @param isDecommission - The flag passed along with the unpaired event
     */
    @Override
    public void onDeviceUnpaired(@NonNull final FrankDeviceInfo deviceInfo, final boolean isDecommission) {
        mNotificationClient.onDeviceUnpaired(deviceInfo, isDecommission);
    }

    @Override
    public void onNotificationClientInitializationFailed() {
        ALog.e(TAG, "Cloud Notification SDK initialization failed.");
    }

    @Override
    public void onNotificationClientInitializationSucceeded() {
        ALog.i(TAG, "Cloud Notification SDK initialization succeeded.");
        // Clears the status bar before the full list is pulled below, so notifications that are no
        // longer current do not stay on screen.
        mNotificationPublisher.cancelAllNotifications();
        // As there is a new listener, we pull all the current notifications
        // from the notification client.
        mNotificationClient.registerListener(mNotificationListener);
        final List<NotificationProto.Notification> notifications = mNotificationClient.getAllNotifications();
        // getAllNotifications may return null.
        if (null != notifications && notifications.size() > 0) {
            mNotificationPublisher.publish(notifications);
        }
    }

}
