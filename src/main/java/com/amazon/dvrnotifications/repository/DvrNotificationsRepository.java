/*
 * Serves both as the public notifications manager and as the change listener that Whispersync
 * calls back. Dataset values are Base64 text of serialized Notification protos: reads decode them
 * through NotificationCodec, and writes encode with Base64.DEFAULT under the notification's key.
 * The repository registers itself with the Whispersync client when the first listener arrives and
 * deregisters when the last one leaves. Change callbacks are parsed and passed to every listener.
 * Conflict callbacks are settled by writing back whichever side has the later source updated time.
 */
package com.amazon.dvrnotifications.repository;

import android.util.Base64;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.NotificationProto;
import com.amazon.dvrnotifications.NotificationsListener;
import com.amazon.dvrnotifications.NotificationsManager;
import com.amazon.dvrnotifications.exception.DvrNotificationsException;
import com.amazon.dvrnotifications.util.NotificationCodec;
import com.amazon.dvrwhispersyncsdk.DVRWSChangeListener;
import com.amazon.dvrwhispersyncsdk.WhispersyncClient;
import com.amazon.dvrwhispersyncsdk.exceptions.DVRWhispersyncSDKException;
import com.amazon.dvrwhispersyncsdk.models.ConflictRecord;
import com.amazon.dvrwhispersyncsdk.models.SyncRecord;
import com.amazon.cloudserviceSDK.enums.EndPointStage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Repository class for handling notifications.
 */
public final class DvrNotificationsRepository implements NotificationsManager, DVRWSChangeListener {

    private static final String TAG = "DVRNTFSDK_NotifImpl";

    /**
     * Public so that the factory can create the dataset using these same values.
     */
    public final WhispersyncClient client;

    public final String deviceSerialNumber;

    public final EndPointStage endPointStage;

    /**
     * Copy-on-write, so it can be iterated while listeners are added or removed. The repository
     * registers with the client when this set goes from empty to
     * non-empty, and deregisters when it becomes empty again.
     */
    private final Set<NotificationsListener> listeners = new CopyOnWriteArraySet<NotificationsListener>();

    /**
     * Only checks and stores its arguments; creating and subscribing to the dataset is left to the
     * factory.
     */
    public DvrNotificationsRepository(WhispersyncClient whispersyncClient, String deviceSerialNumber,
                                      EndPointStage endPointStage) {

        if(whispersyncClient == null)    {
            throw new NullPointerException("whispersyncClient");
        }

        if(deviceSerialNumber == null)    {
            throw new NullPointerException("dsn");
        }

        if(endPointStage == null)    {
            throw new NullPointerException("endpointStage");
        }

        this.client = whispersyncClient;
        this.deviceSerialNumber = deviceSerialNumber;
        this.endPointStage = endPointStage;
    }

    @Override
    public List<NotificationProto.Notification> getAllNotifications() throws DvrNotificationsException {
        try {

            // Get all the records from the dataset.
            List<String> records = client.getAllRecords();

            // The NullPointerException is caught below and rethrown wrapped in
            // DvrNotificationsException, like any other failure here.
            if (records == null) {
                throw new NullPointerException("records");
            }

            List<NotificationProto.Notification> allNotifications = new ArrayList<NotificationProto.Notification>();

            for (String record : records) {

                // Protos that cannot be parsed come back as null and are skipped, but a null
                // record string throws, so the whole call fails.
                NotificationProto.Notification notification = NotificationCodec.parseNotification(record);

                // Example: of three records, one unparseable and one whose status is not
                // NOT_SHOWN, only the third is returned.
                if (notification != null &&
                        NotificationProto.VisibilityStatus.NOT_SHOWN.equals(notification.getVisibilityStatus())) {

                    allNotifications.add(notification);
                }
            }

            return allNotifications;

        } catch (Exception e) {
            Log.e(TAG, "getAll: Exception occurred" + e);
            throw new DvrNotificationsException("getAll failed", e);
        }
    }

    @Override
    public void updateNotification(NotificationProto.Notification notification) throws DvrNotificationsException {
        if (notification == null) {
            throw new NullPointerException("notification");
        }

        try {
            String key = notification.getKey();
            // Encoded with Base64.DEFAULT, which matches the decoding in NotificationCodec, so
            // values written here can be read back by getAllNotifications.
            byte[] bytes = notification.toByteArray();
            if (bytes == null) {
                throw new NullPointerException("bytes");
            }
            client.updateDataset(key, Base64.encodeToString(bytes, Base64.DEFAULT));

        } catch (DVRWhispersyncSDKException e) {
            // SDK failures and all other failures differ only in their message; both keep the
            // original exception as the cause.
            Log.e(TAG, "Updating dataset: Exception occurred" + e);
            throw new DvrNotificationsException("Updating dataset failed, exception occurred", e);
        } catch (Exception e) {
            Log.e(TAG, "Updating dataset: Exception occurred" + e);
            throw new DvrNotificationsException("Updating dataset failed", e);
        }
    }

    @Override
    public boolean addListener(NotificationsListener notificationsListener) {
        if(notificationsListener == null)    {
            throw new NullPointerException("notificationsListener");
        }

        // Registers with the client before adding, and only while the set is empty, so the client
        // sees this repository once however many listeners there are.
        if(listeners.isEmpty()) {
            client.registerListener(this);
        }

        listeners.add(notificationsListener);

        return true;
    }

    @Override
    public boolean removeListener(NotificationsListener notificationsListener) {
        if(notificationsListener == null)    {
            throw new NullPointerException("notificationsListener");
        }

        // The set holds no duplicates, so a listener added twice is gone after one removal.
        listeners.remove(notificationsListener);

        // Runs after any removal that leaves the set empty, including removal of a listener that
        // was never added.
        if(listeners.isEmpty())    {
            client.deRegisterListener(this);
        }

        return true;
    }

    @Override
    public void onChanges(String datasetName, Set<SyncRecord> records) {
        Log.i(TAG, "Dataset OnChanges callback: datasetname: " + datasetName);

        List<NotificationProto.Notification> notifications = new ArrayList<NotificationProto.Notification>();

        // A record that fails to parse is logged by key and skipped; the other records are still
        // delivered.
        for (SyncRecord record : records) {
            try {
                NotificationProto.Notification notification =
                        NotificationProto.Notification.parseFrom(NotificationCodec.decodeBase64(record.getValue()));
                notifications.add(notification);

            } catch (InvalidProtocolBufferException e) {
                Log.e(TAG, "onChanges callback: Exception occurred key: " + record.getKey(), e);
            }
        }

        // Every listener gets the same list instance, even when it is empty; iteration works on a
        // snapshot of the copy-on-write set.
        for (NotificationsListener listener : listeners) {
            listener.onNotificationsReceived(notifications);
        }

    }

    @Override
    public void onConflicts(String datasetName, Set<ConflictRecord> conflictRecords) {
        Log.i(TAG, "Dataset OnConflicts callback: datasetname: " + datasetName);

        // Each conflict is settled on its own; a pair with an unparseable side is left as it is.
        for (ConflictRecord record : conflictRecords) {
            NotificationProto.Notification cloudNotification = NotificationCodec.parseNotification(record.getCloudRecord());
            NotificationProto.Notification deviceNotification = NotificationCodec.parseNotification(record.getDeviceRecord());

            // Skip conflicts where either side could not be parsed
            if (cloudNotification == null || deviceNotification == null) {
                continue;
            }

            if (cloudNotification == null)    {
                throw new NullPointerException("cloudNotitfication");
            }

            if (deviceNotification == null)    {
                throw new NullPointerException("deviceNotification");
            }

            // Equal times favour the device side. Example: cloud 200 and device 150 writes the
            // cloud copy, while 150 and 150 writes the device copy, under that copy's key.
            try {
                // Check if the source updated time is greater for cloud
                if (cloudNotification.getSourceUpdatedTime() > deviceNotification.getSourceUpdatedTime()) {
                    updateNotification(cloudNotification);
                } else {
                    updateNotification(deviceNotification);
                }
            } catch (DvrNotificationsException e) {
                // A failed write is logged and the loop goes on to the next conflict.
                Log.e(TAG, "resolveDatasetConflicts exception occurred", e);
            }
        }
    }
}
