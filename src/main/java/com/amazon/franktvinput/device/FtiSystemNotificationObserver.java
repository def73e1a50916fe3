/*
 * Logs each system notification from a device and forwards the notification info, without the
 * device identifier, to the application service binder; other callbacks keep the behavior
 * inherited from SimpleSystemNotificationObserver.
 */
package com.amazon.franktvinput.device;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SimpleSystemNotificationObserver;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.application.IApplicationServiceBinder;

/**
 * Handles events related to device's system events.
 */
public class FtiSystemNotificationObserver extends SimpleSystemNotificationObserver {
    private static final String TAG = "FTI_FtiSystemNotificati";

    @NonNull
    private final IApplicationServiceBinder mApplicationServiceBinder;

    public FtiSystemNotificationObserver(@NonNull final IApplicationServiceBinder applicationServiceBinder) {
        mApplicationServiceBinder = applicationServiceBinder;
    }

    @Override
    public void onSystemNotificationReceived(@NonNull final String device,
                                             @NonNull final SystemNotificationInfo systemNotificationInfo) {
        // The content of this log line comes from the info object's toString.
        ALog.i(TAG, device + ": Received system notification=" + systemNotificationInfo);
        mApplicationServiceBinder.onSystemNotificationReceived(systemNotificationInfo);
    }
}
