package com.amazon.franktvinput.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;
import android.widget.Toast;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.NotificationProto;
import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This is the base implementation of the notification processor interface.
 * This class will have all the common methods for processing and publishing the notification user actions to the cloud.
 */
public abstract class BaseNotificationProcessor implements INotificationProcessor
{
    private static final String TAG = "FTI_BaseNotificationPro";

    /**
     * Name given to the lazily started background HandlerThread, so it can be told apart in thread
     * dumps and logs.
     */
    private static final String THREAD_NAME = BaseNotificationProcessor.class.getSimpleName() + ".handler_thread";

    /**
     * Skeletons for getBestDateTimePattern, which reorders hour, minute and second for the locale.
     * For US English the 12-hour one gives "h:mm:ss a".
     */
    private static final String TIME_FORMAT_12_HOUR = "hms";
    private static final String TIME_FORMAT_24_HOUR = "Hms";

    /**
     * IDs for the extra toast-only notifications. They run 11001..20000, then 11000 after a wrap,
     * which keeps them clear of the 5201..10200 range used for deleted-program notifications.
     */
    private final AtomicInteger cloudToastNotificationId;
    private final Context mContext;

    //Main Thread where notifications are shown
    private final Handler mMainHandler;

    /**
     * Maps a cloud notification key to the Android ID last posted for it. It is a plain HashMap
     * with no locking.
     */
    private final Map<String, Integer> mNotificationMap;

    private final INotificationClient mNotificationClient;

    private NotificationDAO mNotificationDb;

    //Background thread, created on first use
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundHandlerThread;

    protected BaseNotificationProcessor(@NonNull Context context, INotificationClient notificationClient, @NonNull NotificationDAO notificationDAO) {
        mContext = context;
        mNotificationClient = notificationClient;
        mMainHandler = new Handler(Looper.getMainLooper());
        mNotificationMap = new HashMap<String, Integer>(0);
        mNotificationDb = notificationDAO;
        // Seeded one below the first ID handed out, because the counter is incremented before it
        // is read.
        cloudToastNotificationId = new AtomicInteger(11000);
    }

    /**
     * Get next notification ID for a separate toast-only notification, wrapping back to the start of the range.
     *
     * @return Next ID.
     */
    private int getNextNotificationId()
    {
        final int result = cloudToastNotificationId.incrementAndGet();
        // When the counter reaches 20001 it is reset and 11000 is returned. The next call then
        // gives 11001 again.
        if (result > 20000)
        {
            cloudToastNotificationId.set(11000);
            return cloudToastNotificationId.get();
        }
        return result;
    }

    /**
     * This method lazily creates the background thread and its handler
     */
    private void initializeBackgroundThread()
    {
        // Creates the thread once; later calls reuse the same looper.
        if (mBackgroundHandlerThread == null) {
            mBackgroundHandlerThread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
            // The thread must be started before getLooper(), which returns null for a thread that
            // is not alive.
            mBackgroundHandlerThread.start();
            mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper());
        }
    }

    /**
     * @param notificationInCloud The notification previously stored locally
     * @param notificationToProcess The notification received
     * @return if notification is already shown to the user
     */
    private boolean isNotificationAlreadyShown(NotificationProto.Notification notificationInCloud, NotificationProto.Notification notificationToProcess)
    {
        // A stored copy with the same value counts as shown, and so does a null incoming one. A
        // stored copy with a different value counts as new, so the toast appears again.
        return notificationInCloud != null &&
                (notificationToProcess == null || notificationToProcess.getValue().equals(notificationInCloud.getValue()));
    }

    /**
     * Posts a bare notification under a fresh ID from the toast range, alongside the real one. The
     * category string depends on the API level, in the same way as in createNotification.
     */
    @NonNull
    private void showToastOnlyNotification(@NonNull String title, @NonNull String message) {
        Notification.Builder notificationBuilder = new Notification.Builder(mContext);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setSmallIcon(R.drawable.icon_notifications);
        notificationBuilder.setContentText(message);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationBuilder.setCategory("firetv_notification");
        } else {
            notificationBuilder.setCategory("legacy_firetv_notification");
        }
        Notification notification = notificationBuilder.build();
        if (notification != null) {
            postNotification(notification, getNextNotificationId());
            ALog.i(TAG, "A separate notification toast shown to user as priority is High.");
        }
    }

    /**
     * Cancels the notification toast which is being shown to the user.
     *
     * @param notificationId ID map to the notification.
     */
    protected void cancelNotification(final int notificationId)
    {
        // Cancelling goes through the same main-thread handler as postNotification. A cancel
        // issued after a post therefore runs after it.
        mMainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

                if (notificationManager != null)
                {
                    notificationManager.cancel(notificationId);
                    ALog.i(TAG, "Notification cancelled, Id=" + notificationId);
                }
            }
        });
    }

    /**
     * Builds an Android notification.
     *
     * @param title                     Notification toast message title.
     * @param description               Notification toast message description.
     * @param pendingContentAction      PendingIntent to perform when user presses on the entire message itself
     * @param pendingDeleteActionIntent PendingIntent to perform when user dismisses the notification
     * @param isBigTextNotification     Set to true to give the notification the Fire TV notification category
     * @param menuButtonText            If the notification should have a menu button with the specified text
     * @param priority                  Notification display priority.
     *
     * @return Android notification
     */
    @NonNull
    protected Notification createNotification(@NonNull String title,
                                              @NonNull String description,
                                              @Nullable PendingIntent pendingContentAction,
                                              @Nullable PendingIntent pendingDeleteActionIntent,
                                              boolean isBigTextNotification,
                                              @Nullable String menuButtonText,
                                              int priority)
    {
        final Notification.Builder notificationBuilder = new Notification.Builder(mContext);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setSmallIcon(R.drawable.ic_toast_generic_error);
        notificationBuilder.setPriority(priority);
        notificationBuilder.setContentText(description);

        // If priority of the notification is High, show a separate toast-only notification and lower this one's priority.
        if (priority == Notification.PRIORITY_HIGH)
        {
            // This posts the extra notification while the builder is still being filled. It
            // reaches the UI before the caller posts the main one, and it is given high priority.
            showToastOnlyNotification(title, description);
            notificationBuilder.setPriority(Notification.PRIORITY_LOW);
        }

        if (pendingContentAction != null)
        {
            notificationBuilder.setContentIntent(pendingContentAction);
        }

        if (pendingDeleteActionIntent != null)
        {
            notificationBuilder.setDeleteIntent(pendingDeleteActionIntent);
        }

        if (isBigTextNotification)
        {
            if (Build.VERSION.SDK_INT >= 26) {
                notificationBuilder.setCategory("firetv_notification");
            } else {
                notificationBuilder.setCategory("legacy_firetv_notification");
            }
        }

        if (menuButtonText != null)
        {
            // The text travels only as the "menu_button_text" extra. addExtras merges it into the
            // builder's existing extras.
            Bundle extras = notificationBuilder.getExtras();
            extras.putString("menu_button_text", menuButtonText);
            notificationBuilder.addExtras(extras);
        }

        return notificationBuilder.build();
    }

    /**
     * Decodes the serialized notification retrieved from the cloud, if applicable
     *
     * @param notificationStringBase64 The notification string (can be null)
     * @return The notification, or null
     */
    @Nullable
    protected NotificationProto.Notification decode(String notificationStringBase64) {
        // Null input gives null. A protobuf parse failure is logged and also gives null.
        NotificationProto.Notification notification = null;
        if (notificationStringBase64 != null) {
            // Base64.decode throws IllegalArgumentException on malformed input. That is not caught
            // here, so it reaches the caller.
            byte[] notificationBytes = Base64.decode(notificationStringBase64, Base64.DEFAULT);
            try {
                notification = NotificationProto.Notification.parseFrom(notificationBytes);
            } catch (InvalidProtocolBufferException e) {
                ALog.e(TAG,"Error decoding the notification and will not be shown in UI", e);
            }
        }
        return notification;
    }

    /**
     * Encodes by serializing the given {@link NotificationProto.Notification} to bytes, and then Base64-encoding the bytes.
     *
     * @param notification The cloud notification
     * @return The notification, serialized as a Base64 string
     */
    @NonNull
    protected String encode(NotificationProto.Notification notification) {
        // Null input gives null. The DEFAULT flag wraps the output with line breaks, which
        // decode() with the same flag accepts.
        return (notification == null) ? null : Base64.encodeToString(notification.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Gets the notification processor's background handler for processing work in a non-blocking way
     *
     * @return Notification processor's background process handler
     */
    @NonNull
    protected Handler getBackgroundHandler()
    {
        // The first call starts the background thread; later calls return the same handler.
        initializeBackgroundThread();
        return mBackgroundHandler;
    }

    /**
     * @param notification the cloud notification
     * @param context the context
     * @param encodedCloudNotification the encoded notification
     * @param notificationId the unique notification id
     * @return PendingIntent triggered when the user takes an "Accept" action on the notification
     */
    @Nullable
    protected PendingIntent getContentPendingIntent(@NonNull NotificationProto.Notification notification,
                                                    @NonNull Context context,
                                                    @Nullable String encodedCloudNotification,
                                                    int notificationId)
    {
        // Do nothing by default. Override this method to create a pending intent
        return null;
    }

    protected Context getContext() { return mContext; }

    /**
     * @param notification the cloud notification
     * @param context the context
     * @param encodedCloudNotification the encoded notification
     * @param notificationId the unique notification id
     * @return PendingIntent triggered when the user takes a "Dismiss" action on the notification
     */
    @Nullable
    protected PendingIntent getDeletePendingIntent(@NonNull NotificationProto.Notification notification,
                                                   @NonNull Context context,
                                                   @Nullable String encodedCloudNotification,
                                                   int notificationId)
    {
        // Do nothing by default. Override this method to Handle delete intent
        return null;
    }

    protected String getMediumDate(@NonNull Date date)
    {
        // Formatted in the default locale's medium style.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /**
     * Gets the notification ID for this notification
     *
     * @param notificationKey the notification key
     * @return  unique notification id
     */
    @Nullable
    protected Integer getNotificationId(@NonNull final String notificationKey)
    {
        // Null when no ID has been saved for this key.
        return mNotificationMap.get(notificationKey);
    }

    /**
     * Gets the notification display priority based on whether it was shown to the user earlier. If it was not,
     * the notification is stored locally.
     *
     * @param cloudNotification notification received from the cloud
     * @return Priority which the UI needs to be set for the notification. High priority means a separate toast is shown for the notification. Low priority means no separate toast is shown.
     */
    protected int getPriorityForNotification(@NonNull NotificationProto.Notification cloudNotification)
    {
        // This has a side effect. The first time a key/value pair is seen, it is stored and HIGH
        // is returned. Repeats with the same value get LOW, and a changed value gets HIGH again
        // and replaces the stored copy.
        final String notificationKey = cloudNotification.getKey();

        final String notificationInDB = mNotificationDb.getNotificationForKey(notificationKey);
        final NotificationProto.Notification prevClmNotification = decode(notificationInDB);

        if (isNotificationAlreadyShown(prevClmNotification, cloudNotification)) {
            ALog.i(TAG, "Setting notification priority to Low as toast already shown to user before, notificationKey=" + notificationKey);
            return Notification.PRIORITY_LOW;
        }
        // Stored only after the comparison. Storing first would make every call look already
        // shown.
        mNotificationDb.insertOrReplaceKey(notificationKey, encode(cloudNotification));
        ALog.i(TAG, "Setting notification priority to High as toast was never shown to user before, notificationKey=" + notificationKey);
        return Notification.PRIORITY_HIGH;
    }

    protected String getTime(@NonNull Date date)
    {
        String time;
        Locale locale = Locale.getDefault();
        final boolean is24hours = android.text.format.DateFormat.is24HourFormat(mContext);
        // Follows the device's 12/24-hour setting rather than the locale default.
        if (is24hours)
        {
            time = android.text.format.DateFormat.getBestDateTimePattern(locale, TIME_FORMAT_24_HOUR);
        }
        else
        {
            time = android.text.format.DateFormat.getBestDateTimePattern(locale, TIME_FORMAT_12_HOUR);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(time, locale);
        return sdf.format(date);
    }

    /**
     * Cancels the notification the user acted on and publishes the user's action on it to the cloud
     *
     * @param intent the user action intent
     */
    protected void onDefaultNotificationAction(@NonNull final Intent intent)
    {
        // Acts only when the intent has an action and a positive "notification_id", which defaults
        // to -1 when absent. Any action other than USER_ACCEPTED is reported as USER_DISMISSED.
        final String action = intent.getAction();
        if (action != null)
        {
            int notificationId = intent.getIntExtra("notification_id", -1);
            if (notificationId > 0)
            {
                // Cancelling happens even if the value extra is missing or cannot be decoded. In
                // that case nothing is published.
                cancelNotification(notificationId);
                String notificationId64 = intent.getStringExtra("notification_value");
                if (notificationId64 != null) {
                    NotificationProto.Notification cloudNotification = decode(notificationId64);
                    if (cloudNotification != null) {
                        // Publish to the Cloud
                        final NotificationProto.Notification.Builder builder = cloudNotification.toBuilder();

                        //Tag the user action to the notification
                        builder.setInteractionStatus("com.amazon.franktvinput.notification.action.USER_ACCEPTED".equals(action) ?
                                NotificationProto.InteractionStatus.USER_ACCEPTED : NotificationProto.InteractionStatus.USER_DISMISSED);
                        // The update is published on the calling thread.
                        NotificationProto.Notification updatedtNotification = builder.build();
                        publishToCloud(updatedtNotification);
                        ALog.i(TAG, "Successfully published notification to cloud, notification=" + updatedtNotification);
                    }
                }
            }
        }
    }


    /**
     * Post the android notification to the UI.
     *
     * @param androidNotification the notification to be shown
     * @param notificationId the unique notification id
     */
    protected void postNotification(@NonNull final Notification androidNotification, final int notificationId)
    {
        mMainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // Cancelling before notify makes a reused ID, for example after a counter
                    // wrap, show as a new notification rather than an in-place update.
                    notificationManager.cancel(notificationId);
                    notificationManager.notify(notificationId, androidNotification);
                }
            }
        });
    }

    protected void postToast(@NonNull final String message)
    {
        // Toasts are shown from the main looper, so callers may use any thread.
        mMainHandler.post(new Runnable()
        {
            public void run()
            {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @WorkerThread
    protected void publishToCloud(@NonNull final NotificationProto.Notification notification)
    {
        mNotificationClient.update(notification);
    }

    @Nullable
    protected Integer removeNotificationId(@NonNull final String notificationKey)
    {
        // Returns the removed ID, or null if the key had none.
        return mNotificationMap.remove(notificationKey);
    }

    /**
     * Resets the local notifications which has been shown to the user with all the additional user interaction states. The method should be called when a new notification is received from the cloud which has same notification key as local notifications which is shown to the user.
     *
     * @param notificationKey notification key for the notification in cloud.
     *
     * @return If storing the removed notification status in local storage is succeeded.
     */
    protected boolean resetLocalNotificationShownStatus(@NonNull String notificationKey)
    {
        // Stores null for the key. The next getPriorityForNotification then decodes null, treats
        // the notification as never shown, and returns HIGH.
        return mNotificationDb.insertOrReplaceKey(notificationKey, null);
    }

    protected void saveNotificationId(@NonNull final String notificationKey, final Integer notificationId)
    {
        // Replaces any earlier ID for the key. The older notification can then no longer be found
        // by key.
        mNotificationMap.put(notificationKey, notificationId);
    }
}
