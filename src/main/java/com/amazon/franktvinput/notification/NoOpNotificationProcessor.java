/*
 * Fallback processor that ignores cloud notifications and action intents alike. The publisher
 * routes here any notification whose key is null or matches no known prefix or name, so unknown
 * kinds are dropped silently.
 */
package com.amazon.franktvinput.notification;

import android.content.Context;
import android.content.Intent;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.annotation.NonNull;

public class NoOpNotificationProcessor extends BaseNotificationProcessor {
    public NoOpNotificationProcessor(@NonNull final Context context, final INotificationClient notificationClient, final NotificationDAO notificationDAO) {
        super(context, notificationClient, notificationDAO);
    }

    @Override
    public void processNotification(@NonNull final NotificationProto.Notification notification) {
        // Nothing to be done
    }

    @Override
    public void processOnNotificationAction(@NonNull final Intent intent) {
        // Nothing to be done
    }
}
