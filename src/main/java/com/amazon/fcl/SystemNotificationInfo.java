/*
 * Holds one immutable device system notification: a time, a severity level, a description and an
 * optional payload. All four are set once in the constructor and read back through getters.
 * toString renders the four fields as a single brace-wrapped line.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * Contains a device system notification.
 */
public class SystemNotificationInfo {
    /**
     * The level of the notification.
     */
    public enum SystemNotificationLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    /**
     * The constructor stores its arguments as given and checks none of them. A null passed for
     * level or notificationString despite the NonNull annotations is returned by the getters and
     * printed by toString.
     */
    public SystemNotificationInfo(long notificationTime, @NonNull SystemNotificationLevel level,
            @NonNull String notificationString, @Nullable String notificationPayload) {
        this.mNotificationTime = notificationTime;
        this.mSystemNotificationLevel = level;
        this.mNotificationString = notificationString;
        this.mNotificationPayload = notificationPayload;
    }

    /**
     * @return the notification payload.
     */
    @Nullable
    public String getNotificationPayload() {
        return mNotificationPayload;
    }

    /**
     * @return the notification description.
     */
    @NonNull
    public String getNotificationString() {
        return mNotificationString;
    }

    @NonNull
    private final SystemNotificationLevel mSystemNotificationLevel;
    @NonNull
    private final String mNotificationString;
    @Nullable
    private final String mNotificationPayload;
    /**
     * No unit is fixed for this time here; the long is kept exactly as it was passed to the
     * constructor.
     */
    private final long mNotificationTime;

    /**
     * @return Time of the notification.
     */
    public long getNotificationTime() {
        return mNotificationTime;
    }

    /**
     * @return Level of the notification.
     */
    @NonNull
    public SystemNotificationLevel getSystemNotificationLevel() {
        return mSystemNotificationLevel;
    }

    /**
     * For example, time 5, level WARN, text disk and a null payload render as {NotificationTime=5,
     * NotificationLevel=WARN, NotificationString=disk, NotificationPayload=null}. The level prints
     * by its enum name.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("{");
        result.append("NotificationTime=");
        result.append(mNotificationTime);
        result.append(", NotificationLevel=");
        result.append(mSystemNotificationLevel);
        result.append(", NotificationString=");
        result.append(mNotificationString);
        result.append(", NotificationPayload=");
        result.append(mNotificationPayload);
        result.append("}");
        return result.toString();
    }
}
