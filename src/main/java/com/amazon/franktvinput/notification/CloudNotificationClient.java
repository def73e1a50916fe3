/*
 * Wraps the DVR notifications SDK so the rest of the app can talk to the notifications cloud.
 * initialize sets up the SDK factory, gets a client for the device serial at the production
 * endpoint stage, gets a notifications manager from that client, and then tells the connection
 * observers whether this worked. Listener registration, fetching and updates all go through that
 * manager, and they do nothing, return false or return null while it is null. Pairing and
 * unpairing events are queued on a single-thread executor, so teardown and re-initialization run
 * off the caller's thread and one at a time. Observers and listeners each have their own lock; the
 * client and manager fields have none.
 */
package com.amazon.franktvinput.notification;

import android.app.Application;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.dvrnotifications.DvrNotificationsClient;
import com.amazon.dvrnotifications.DvrNotificationsClientFactory;
import com.amazon.dvrnotifications.NotificationsListener;
import com.amazon.dvrnotifications.NotificationsManager;
import com.amazon.dvrnotifications.exception.DvrNotificationsException;
import com.amazon.dvrnotifications.exception.DvrNotificationsInitException;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;

import java.io.Closeable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The CloudNotificationClient maintains the connection to the notifications cloud and
 * all it's related lifecycle events.
 */
public class CloudNotificationClient implements INotificationClient, Closeable
{
    private static final String TAG = "FTI_NotificationClient";
    /**
     * Passed to getClient in initialize and also written into the log when associating the device
     * fails.
     */
    private static final EndPointStage ENDPOINT_STAGE = EndPointStage.APP_PROD;

    @NonNull
    private final Application mApplication;
    @NonNull
    private final Set<INotificationConnectionObserver> mNotificationConnectionObservers;
    @NonNull
    private final Object mNotificationObserverLock = new Object();
    @NonNull
    private final Set<NotificationsListener> mNotificationListeners;
    @NonNull
    private final Object mNotificationListenerLock = new Object();

    /**
     * One worker thread, so pairing and unpairing tasks run in the order they were submitted and
     * never overlap.
     */
    private final ExecutorService mExecutor;

    @Nullable
    private DvrNotificationsClient mNotificationClient = null;
    /**
     * Non-null only after initialize got both a client and a manager, and set back to null by a
     * successful deinitialize. Every SDK call in this class checks it first.
     */
    @Nullable
    private NotificationsManager mNotifications = null;

    public CloudNotificationClient(@NonNull Application application)
    {
        mApplication = application;

        mNotificationConnectionObservers = new HashSet<>(0);
        mNotificationListeners = new HashSet<>(0);

        mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void addNotificationConnectionObserver(@NonNull final INotificationConnectionObserver observer)
    {
        synchronized (mNotificationObserverLock)
        {
            mNotificationConnectionObservers.add(observer);
        }
    }

    @Override
    public void close()
    {
        // After shutdown, tasks already queued still run, but any later submit from onDevicePaired
        // or onDeviceUnpaired is rejected with RejectedExecutionException.
        mExecutor.shutdown();
    }

    @Override
    @WorkerThread
    public void deinitialize(final boolean forceRelease)
    {
        // The check is on the SDK factory's global state, not on this object's fields, so the
        // fields stay as they are when this returns early.
        if (!DvrNotificationsClientFactory.isInitialized())
        {
            ALog.w(TAG, "Notification client sdk is not initialized. Will not attempt to de-initialize.");
            return;
        }

        try
        {
            // forceRelease goes straight to the SDK. The fields are cleared only if this call
            // returns normally; if it throws, they keep the old client and manager while the
            // IllegalStateException propagates.
            DvrNotificationsClientFactory.deinitialize(mApplication, forceRelease);
            mNotifications = null;
            mNotificationClient = null;
            ALog.i(TAG, "Notification client sdk was de-initialized successfully");
        }
        catch (DvrNotificationsException e)
        {
            ALog.e(TAG, "deinitialize: An exception occurred while de-initializing the notification cloud SDK", e);
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean deregisterListener(@NonNull final NotificationsListener listener)
    {
        // The listener is removed from the SDK before the local set is updated. true only means
        // the manager existed, not that the listener had been registered.
        boolean success = false;
        if (mNotifications != null)
        {
            ALog.i(TAG, "Deregistering the notification listener.");
            mNotifications.removeListener(listener);

            synchronized (mNotificationListenerLock)
            {
                mNotificationListeners.remove(listener);
                success = true;
            }
        }
        else
        {
            ALog.w(TAG, "Unable to deregister the notification listener because the cloud notification sdk was not initialized correctly.");
        }
        return success;
    }

    @Override
    @Nullable
    @WorkerThread
    public List<NotificationProto.Notification> getAllNotifications()
    {
        // null means either that the manager is not ready or that the fetch failed; the return
        // value does not tell these apart.
        List<NotificationProto.Notification> notifications = null;
        if (mNotifications != null)
        {
            try
            {
                notifications = mNotifications.getAllNotifications();
            }
            catch (DvrNotificationsException e)
            {
                ALog.e(TAG, "Unable to fetch all the notifications from the cloud.", e);
            }
        }
        return notifications;
    }

    @Override
    @WorkerThread
    public void initialize(@NonNull String tcommDeviceSerialNumber)
    {
        // Observers are not notified on this early return.
        if (DvrNotificationsClientFactory.isInitialized())
        {
            ALog.w(TAG, "Notification client sdk has already been initialized");
            return;
        }

        try
        {
            ALog.w(TAG, "Attempting to initialize notification sdk");

            // Initialize the notifications sdk
            DvrNotificationsClientFactory.initialize(mApplication);
            // Associate the device with the endpoint
            mNotificationClient = DvrNotificationsClientFactory.getClient(tcommDeviceSerialNumber, ENDPOINT_STAGE);
            // Get an instance of the notifications
            if (mNotificationClient != null)
            {
                mNotifications = mNotificationClient.getNotificationsManager();
                if (mNotifications != null)
                {
                    ALog.i(TAG, "Notification client sdk was initialized successfully");
                    // The success path returns here, so notifyInitializationFailed at the end only
                    // runs when getClient or getNotificationsManager gave null.
                    notifyInitializationSucceeded();
                    return;
                }
                else
                {
                    ALog.e(TAG, "Could not get an instance of the notifications");
                }
            }
            else
            {
                ALog.e(TAG, "Could not get an instance of the notification client");
            }
        }
        catch (DvrNotificationsInitException | IllegalArgumentException e)
        {
            ALog.e(TAG, "initialize: An exception occurred while initializing cloud notification SDK", e);
            // Observers are not notified on either exception path; the caller gets an unchecked
            // exception instead.
            throw new IllegalStateException(e);
        }
        catch (DvrNotificationsException e)
        {
            ALog.e(TAG, "associateDevice: An exception occurred while associating device=" + tcommDeviceSerialNumber + " to the endpoint=" + ENDPOINT_STAGE, e);
            throw new IllegalStateException(e);
        }

        // The factory stays initialized at this point, so a later initialize returns early at the
        // isInitialized check until deinitialize has run.
        notifyInitializationFailed();
    }

    @Override
    public void onDevicePaired(@NonNull final FrankDeviceInfo deviceInfo, final boolean droppedAccessCredentials)
    {
        // deinitialize(true) runs before initialize with the new device serial. If deinitialize
        // throws, initialize is not reached, and the exception is captured in the Future from
        // submit, which is discarded.
        mExecutor.submit(new Runnable()
        {
            @Override
            public void run()
            {
                ALog.i(TAG, "Re-initializing cloud notification sdk.");
                deinitialize(true);
                String tcommVersion = deviceInfo.getTcommDeviceSerial();
                initialize(tcommVersion);
            }
        });
    }

    @Override
    public void onDeviceUnpaired(@NonNull FrankDeviceInfo deviceInfo, boolean droppedAccessCredentials)
    {
        // This only tears down, so the manager stays null until the next pairing re-initializes
        // it.
        mExecutor.submit(new Runnable()
        {
            @Override
            public void run()
            {
                deinitialize(true);
            }
        });
    }

    @Override
    public boolean registerListener(@NonNull NotificationsListener listener)
    {
        boolean success = false;
        // Same gate as deregisterListener: the listener goes to the SDK first, then into the local
        // set.
        if (mNotifications != null)
        {
            ALog.i(TAG, "Registering the notification listener.");
            mNotifications.addListener(listener);
            synchronized (mNotificationListenerLock)
            {
                mNotificationListeners.add(listener);
                success = true;
            }
        }
        else
        {
            ALog.w(TAG, "Unable to register the notification listener because the cloud notification sdk was not initialized correctly.");
        }
        return success;
    }

    @Override
    public void removeNotificationConnectionObserver(@NonNull final INotificationConnectionObserver observer)
    {
        synchronized (mNotificationObserverLock)
        {
            mNotificationConnectionObservers.remove(observer);
        }
    }

    @Override
    @WorkerThread
    public void update(@NonNull NotificationProto.Notification notification)
    {
        // The update is dropped silently when the manager is null. SDK failures are only logged,
        // so callers such as publishToCloud get no signal.
        if (mNotifications != null)
        {
            try
            {
                mNotifications.updateNotification(notification);
            }
            catch (DvrNotificationsException e)
            {
                ALog.e(TAG, "Unable to update notification=" + notification, e);
            }
        }
    }

    private void notifyInitializationFailed()
    {
        // The observer callbacks run while this lock is held, so add or remove calls from other
        // threads wait until every observer has been called. Null entries are skipped.
        synchronized (mNotificationObserverLock)
        {
            for (INotificationConnectionObserver notificationConnectionObserver : mNotificationConnectionObservers)
            {
                if (notificationConnectionObserver != null)
                {
                    notificationConnectionObserver.onNotificationClientInitializationFailed();
                }
            }
        }
    }

    private void notifyInitializationSucceeded()
    {
        synchronized (mNotificationObserverLock)
        {
            for (INotificationConnectionObserver notificationConnectionObserver : mNotificationConnectionObservers)
            {
                if (notificationConnectionObserver != null)
                {
                    notificationConnectionObserver.onNotificationClientInitializationSucceeded();
                }
            }
        }
    }
}
