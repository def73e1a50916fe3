package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * This is a stub implementation of the {@link SystemNotificationObserver} interface for tests or test
 * fakes to extend.
 */
public abstract class SimpleSystemNotificationObserver implements SystemNotificationObserver {

    /**
     * Cancellation passes the same SystemNotificationInfo type as receipt. Both are ignored here.
     */
    @Override
    public void onSystemNotificationReceived(@NonNull String deviceId, @NonNull SystemNotificationInfo notificationInfo) {
    }

    @Override
    public void onSystemNotificationCancelled(@NonNull String deviceId, @NonNull SystemNotificationInfo notificationInfo) {
    }
}
