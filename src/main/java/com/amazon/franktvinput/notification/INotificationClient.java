/*
 * Contract for the cloud notification client. It is initialized with a client id, reports the
 * result to connection observers, pushes notifications to a registered listener and returns the
 * current set on request, which may be null. It also accepts updated notifications and pairing
 * events, and is torn down by deinitialize. Methods marked WorkerThread are meant to be called off
 * the main thread.
 */
package com.amazon.franktvinput.notification;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.dvrnotifications.NotificationsListener;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;

import java.util.List;

public interface INotificationClient {

    @WorkerThread
    void initialize(@NonNull String ftiClientId);

    void addNotificationConnectionObserver(@NonNull INotificationConnectionObserver observer);

    void removeNotificationConnectionObserver(@NonNull INotificationConnectionObserver observer);

    boolean registerListener(@NonNull NotificationsListener notificationsListener);

    boolean deregisterListener(@NonNull NotificationsListener notificationsListener);

    @Nullable
    @WorkerThread
    List<NotificationProto.Notification> getAllNotifications();

    @WorkerThread
    void update(@NonNull final NotificationProto.Notification notification);

    void onDevicePaired(@NonNull final FrankDeviceInfo deviceInfo, final boolean isNewCommission);

    void onDeviceUnpaired(@NonNull final FrankDeviceInfo deviceInfo, final boolean isDecommission);

    @WorkerThread
    void deinitialize(boolean isFactoryReset);
}
