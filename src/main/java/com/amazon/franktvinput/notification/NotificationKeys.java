package com.amazon.franktvinput.notification;

/**
 * Shared keys, intent extras, actions and reserved notification ID ranges for the notification
 * code.
 */
public final class NotificationKeys {
    public static final String LEGACY_FIRETV_NOTIFICATION = "legacy_firetv_notification";
    public static final String FIRETV_NOTIFICATION = "firetv_notification";


    public static final String SCHEDULED_RECORDING_ADD_FAILED = "CloudAddFailed";
    public static final String SCHEDULED_RECORDING_UPDATE_FAILED = "CloudUpdateFailed";
    public static final String SCHEDULED_RECORDING_START_FAILED = "StartRecordingFailed";
    public static final String KEY_MENU_BUTTON_TEXT = "menu_button_text";

    public static final String OTA_FRANK_24_HOURS_PENDING_REBOOT = "SystemOta24HrdIdle";
    public static final String OTA_FRANK_PENDING_REBOOT = "SystemOtaForced";
    public static final String HDD_FULL = "HddFull";
    public static final String HDD_FULL_WITH_PROTECTED_RECORDINGS =
        "HddFullWithProtectedRecordings";
    public static final String RECORDED_PROGRAM_AUTO_DELETED = "RecordAutoDeleted";

    // The key and value is available in the intent extra when the broadcast is received
    // from the notification.
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";
    public static final String EXTRA_NOTIFICATION_KEY = "notification_key";
    public static final String EXTRA_NOTIFICATION_VALUE = "notification_value";
    // The extra meant for storing the target action or classname of the component to start.
    // This must have the value for either a target action or for a target component.
    public static final String EXTRA_NOTIFICATION_TARGET_ACTION = "notification_target_action";
    public static final String EXTRA_NOTIFICATION_TARGET_CLASS =
        "notification_action_component";
    public static final String EXTRA_NOTIFICATION_TARGET_PACKAGE =
        "notification_action_package";
    public static final String NOTIFICATION_ACTION_PREFIX =
        "com.amazon.franktvinput.notification.action.";
    // Intent action sent by notification when it is accepted by the user
    public static final String NOTIFICATION_ACTION_CONTENT = NOTIFICATION_ACTION_PREFIX
        + "USER_ACCEPTED";
    // Intent action sent by notification when it is dismissed (canceled)
    public static final String NOTIFICATION_ACTION_DELETE = NOTIFICATION_ACTION_PREFIX
        + "USER_DISMISSED";

    /*
     * Reserved notification ID ranges for notifications posted by Frank TVInput app.
     * When a new system notification is needed add the NotificationId here and do not use
     * any NotificationId's that have been claimed here.
     */

    // Disk full.
    public static final int HDD_FULL_ID = 51;
    /**
     * The ID ranges below do not overlap and leave gaps, for example 5100 to 5200 and 10200 to
     * 11000. A new range must stay clear of every claimed one.
     */
    public static final int HDD_FULL_PROTECTED_RECORDINGS_ID = 52;

    // Failed recordings.
    public static final int FAILED_RECORDING_NOTIFICATION_START_ID = 100;
    /**
     * Covers a span of 5000 IDs, from 100 to 5100.
     */
    public static final int FAILED_RECORDING_NOTIFICATION_END_ID = 5100;

    // Recorded program auto deleted.
    public static final int AUTO_DELETED_RECORDED_PROGRAM_NOTIFICATION_START_ID = 5200;
    /**
     * Covers a span of 5000 IDs, from 5200 to 10200.
     */
    public static final int AUTO_DELETED_RECORDED_PROGRAM_NOTIFICATION_END_ID = 10200;

    // Cloud Toast notifications are reserved from 11000 to 20000
    public static final int CLOUD_TOAST_NOTIFICATION_START_ID = 11000;
    /**
     * The cloud toast, scheduled recording and external storage ranges each span 9000 IDs: 11000
     * to 20000, 21000 to 30000 and 31000 to 40000.
     */
    public static final int CLOUD_TOAST_NOTIFICATION_END_ID = 20000;

    // Schedule recordings.
    public static final int RECORDING_NOTIFICATION_START_ID = 21000;
    public static final int RECORDING_NOTIFICATION_END_ID = 30000;

    // External storage notifications.
    public static final int EXTERNAL_STORAGE_NOTIFICATION_START_ID = 31000;
    public static final int EXTERNAL_STORAGE_NOTIFICATION_END_ID = 40000;

    /**
     * Private so the class cannot be instantiated; it holds only constants.
     */
    private NotificationKeys(){
        //utility class, no instance
    }
}
