package com.amazon.cloudserviceSDK.impl;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.enums.UpdateType;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdate;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdateListener;
import com.amazon.cloudserviceSDK.interfaces.SyncableCollection;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.errors.BaseException;
import com.amazon.device.sync.SyncableDeletedException;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.retry.RetryPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import lombok.SneakyThrows;

/**
 * This class provides an implementation for adding, deletion and modifying items in the syncablestringmap.
 *
 * @param <T> - A proto object managed in this collection.
 */
public abstract class WhispersyncCollectionImpl<T> implements WhispersyncChangeListener , SyncableCollection<T>{

    private static final String TAG = "FCSDK_WsyncCollection";
    private List<CollectionUpdateListener<T>> listeners = new ArrayList<CollectionUpdateListener<T>>();
    private SyncableStringMap syncableStringMap;
    private String deviceSerialNumber;
    private EndPointStage endPointStage;
    private String datasetName;
    private UserDataVersions userDataVersions;
    private RetryPolicy retryPolicy;



    /**
     * Constructor for WhispersyncCollectionImpl.
     * @param deviceSerialNumber devices unique identifier with client
     * @param endPointStage stage of cloud deployment.
     */
    public WhispersyncCollectionImpl(String deviceSerialNumber,
                                     EndPointStage endPointStage, RetryPolicy retryPolicy) {
        this.deviceSerialNumber = deviceSerialNumber;
        this.endPointStage = endPointStage;
        // Version information is kept in the user data versions object obtained from the factory
        // rather than in this collection's map.
        userDataVersions = FrankCloudServiceClientFactory.getUserDataVersions();
        this.retryPolicy = retryPolicy;
    }

    /**
     * The resource name that this data-structure is managing.
     * @return name of resource.
     */
    public abstract String getResourceKey();

    /**
     * Builds the proto object from a byte array.
     * @param data byte array.
     * @return a proto object.
     * @throws BaseException on an error.
     */
    public abstract T buildObjectFromByteArray(final byte[] data) throws BaseException;

    /**
     * Returns a Syncable String Map, the main data structure that the whispersync
     * service manages.
     * @return {@link SyncableStringMap} to be used in this collection
     */
    public abstract SyncableStringMap createSyncableStringMap();

    /**
     * This method creates the object with a non-null ID just to help it be used for deleting objects later.
     * @param id object's id.
     * @return a protobuf.
     */
    public abstract T createProtoObjectWithId(String id);

    /**
     * The API to add an item to SyncableStringMap. This method will return true if the item was added successfully.
     * @param item Proto object.
     * @return true on success, false otherwise.
     */
    public abstract boolean addItem(T item);

    /**
     * The API to update an item to SyncableStringMap. This will update a pre-existing item in the device.
     * @param item Proto object.
     * @return true on success, false otherwise.
     */
    public abstract boolean updateItem(T item);

    /**
     * The API to delete an item to SyncableStringMap.
     * @param item Proto object.
     * @return true on success, false otherwise.
     */
    public abstract boolean deleteItem(T item);


    @SneakyThrows
    private void flush(SyncableStringMap map) {
        try {
            FLog.d(TAG, "flush: Flushing in Wsync");
            // Upload runs only after the local flush succeeds. A SyncableDeletedException from
            // either step surfaces as BaseException.
            map.flush();
            map.upload();
        } catch (SyncableDeletedException sde) {
            FLog.e(TAG, "Exception occured while flushing the map to whispersync DB for resource " + getResourceKey());
            throw new BaseException("Flush operation failed for resource " + getResourceKey(), sde);
        }
    }

    private void updateDataVersion() {
        SyncableStringMap syncableStringMap = userDataVersions.getSyncableStringMap();
        // The version value is "D" plus the current epoch milliseconds, so at 1234 ms the entry
        // for this resource key becomes "D1234". It goes into the shared user data versions map,
        // not this collection's map.
        syncableStringMap.put(getResourceKey(), String.valueOf("D" + System.currentTimeMillis()));
        // Each version bump is uploaded immediately and independently of the collection data.
        flush(syncableStringMap);
    }

    /**
     * The API to delete all items in the SyncableStringMap. This method will return true if all existing items were successfully deleted.
     * @return true on success, false otherwise.
     * @throws BaseException on an error.
     */
    public boolean deleteAllItems() {
        getSyncableStringMap().clear();
        syncData();
        // getSyncableStringMap() fetches again before this check, so entries fetched after the
        // clear make this return false.
        return getSyncableStringMap().isEmpty();
    }

    /**
     * The API to delete an item with item ID. This method will return true if the item was deleted successfully or false otherwise.
     * @param itemId Item ID.
     * @return true on success, false otherwise.
     * @throws BaseException on an error.
     */
    public boolean deleteItemById(String itemId) {
        FLog.i(TAG, "deleteItemById: Deleting an item from Wsync with id : " + itemId);
        // The result is false when no entry exists for the id. syncData() still runs, and the
        // version is bumped anyway.
        String value = getSyncableStringMap().remove(itemId);
        syncData();
        return (value != null);
    }

    /**
     * A helper method which builds the object from an encode value retrieved from local store.
     * @param encodedValue encoded value of the proto object.
     * @return a proto object.
     */
    @SneakyThrows
    public T buildObjectFromEncodedValue(final String encodedValue){

        // A null value, including a lookup of an unknown id in getItemById, throws instead of
        // returning null.
        if (encodedValue == null){
            throw new BaseException("The value read from the syncable map for the given id is null");
        }

        final byte[] byteArray = SDKUtils.decodeFromBase64(encodedValue);

        // An empty decoded array is rejected before it reaches buildObjectFromByteArray.
        if(byteArray.length == 0){
            throw new BaseException("The byteArray decoded from the value is null");
        }

        return buildObjectFromByteArray(byteArray);
    }

    /**
     * The API to get an item by ID. This method returns an item with the given item ID.
     *
     * @param itemId Item ID.
     * @return Proto object.
     * @throws BaseException on an error, including when no value exists for the ID.
     */
    public T getItemById(final String itemId) {
        FLog.d(TAG, "getItemById: Fetching item from whispersync with id : " + itemId);
        return buildObjectFromEncodedValue(getSyncableStringMap().get(itemId));
    }

    /**
     * The API to get all items from SyncableStringMap.
     * @return List of all proto objects in the collection.
     * @throws BaseException on an error.
     */
    public List<T> getAllItems() {
        List<T> allItems = new ArrayList<T>();
        FLog.d(TAG, "getAllItems: Fetching all items from Wsync.");
        for(Map.Entry<String, String> entry : getSyncableStringMap().entrySet()){
            // A single entry that cannot be decoded throws and aborts the whole list. This differs
            // from onChanges, which skips bad records.
            allItems.add(buildObjectFromEncodedValue(entry.getValue()));
        }
        return allItems;
    }

    /**
     * Does a local whispersync flush to the dataset.
     * @throws BaseException
     */
    @SneakyThrows
    protected void flushDataToLocalDB() {
        try {
            getSyncableStringMap().flush();
        } catch (SyncableDeletedException sde) {
            FLog.e(TAG, "Exception occured while flushing the map to whispersync DB for resource " + getResourceKey());
            throw new BaseException("Flush operation failed for resource " + getResourceKey(), sde);
        }
    }

    /**
     * This method will upload data to cloud
     * and will call the start sync method of WS to sync the data.
     */
    @Override
    public void sync() {
        FLog.i(TAG, "Syncing local store data to WS");
        // Unlike syncData(), this does not bump the data version.
        flush(getSyncableStringMap());
    }


    /**
     * This method will update the data version of this collection,
     * then flush the map and upload the data to cloud.
     */
    public void syncData() {
        // The version is flushed and uploaded before the collection map. If that first flush
        // throws, the collection's own data is neither flushed nor uploaded.
        updateDataVersion();
        flush(getSyncableStringMap());
    }

    /**
     * This methid will upload the user data to cloud, either staggered or right away.
     * That is, the current time and the 'scheduledTime' is compared.
     * If the current time has crossed the 'scheduledTime'
     * we staggger the uploading of the data
     * Else, we proceed with normal flow and will call syncData()
     */
    protected void syncDataBasedOnTime(long scheduledTime) {
        long currentTime = System.currentTimeMillis();
        // Strictly earlier than now takes the staggered path. A scheduled time equal to or later
        // than now syncs immediately.
        if(scheduledTime < currentTime) {
            staggeredSync();
        } else {
            this.syncData();
        }
    }

    /**
     * This method will upload the user data to cloud in a staggered fashion,
     * that is without uploading it right away.
     */
    protected void staggeredSync() {
        // Changes are persisted locally first, so they survive even though the cloud upload is
        // deferred.
        flushDataToLocalDB();
        staggeredSyncToCloud();
    }

    /**
     * This method will set a timer and upload the data,
     * with a delay of scheduledDelay
     */
    protected void staggeredSyncToCloud() {
        // The delay is in milliseconds and is read from the two configuration keys.
        int scheduledDelay = SDKUtils.getScheduleDelay("WhispersyncStaggeringDelay",
                "EnableStaggeringForWhispersync");
        FLog.i(TAG, "Staggering the " + getResourceKey() + "upload to WS by a milliseconds delay of " + scheduledDelay);
        // Every call starts a new Timer. The deferred syncData() runs on that timer's thread, and
        // a BaseException there is only logged, never reported to the caller.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    FLog.i(TAG, "Syncing data to WS after staggering for " + getResourceKey());
                    syncData();
                } catch (Exception e) {
                    FLog.e(TAG, "Exception occured while flushing the map to whispersync DB for resource " + getResourceKey());
                }
            }
        }, scheduledDelay);
    }

    /**
     * WS calls this method to send the changes present locally.
     * @param datasetName dataset name for which the changes were received.
     * @param records list of sync records.
     */
    @Override
    public void onChanges(String datasetName, Set<SyncRecord> records) {
        // Changes for other datasets are ignored. The dataset name is matched case-insensitively.
        if (isUpdateOnCurrentDataset(datasetName)) {
            FLog.i(TAG, String.format("The %s dataset is updated with %d records",
                    getResourceKey(), records.size()));
            List<CollectionUpdateImpl<T>> added = new ArrayList<>();
            List<CollectionUpdateImpl<T>> updated = new ArrayList<>();
            List<CollectionUpdateImpl<T>> deleted = new ArrayList<>();
            List<CollectionUpdate<T>> updates = new ArrayList<>();
            for (final SyncRecord syncRecord : records) {
                try {
                    switch (syncRecord.getType()) {
                        case ADDED:
                            added.add(new CollectionUpdateImpl<>(UpdateType.ADDITION, buildObjectFromEncodedValue(syncRecord.getValue())));
                            break;
                        case UPDATED:
                            updated.add(new CollectionUpdateImpl<>(UpdateType.MODIFICATION, buildObjectFromEncodedValue(syncRecord.getValue())));
                            break;
                        case DELETED:
                            // A deleted record is rebuilt from its key alone; its value is not
                            // read.
                            deleted.add(new CollectionUpdateImpl<>(UpdateType.DELETION, createProtoObjectWithId(syncRecord.getKey())));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    FLog.w(TAG, String.format("Exception occured while converting whispersync record to %s proto with key %s for an update of type %s"
                            , getResourceKey(), syncRecord.getKey(), syncRecord.getType()), e);
                }
            }
            FLog.i(TAG, String.format("Number of Records of type ADDED: %d. Number of Records of type UPDATED: %d. Number of Records of type DELETED: %d"
                    , added.size(), updated.size(), deleted.size()));
            // Listeners always receive deletions first, then modifications, then additions,
            // whatever the order of the incoming set. For 1 added, 2 updated and 1 deleted record,
            // the list holds the deletion, then both modifications, then the addition.
            updates.addAll(deleted);
            updates.addAll(updated);
            updates.addAll(added);
            // Listeners are notified even when every record was dropped, in which case they get an
            // empty list.
            notifyListeners(updates, null);
        }
    }

    /**
     * The API to register a listener to listen to changes in the collection.
     * @param listener {@link CollectionUpdateListener} that will be called once changes are received from the server.
     * @throws BaseException on any error.
     */
    public void registerUpdateListener(final CollectionUpdateListener<T> listener) {
        FLog.i(TAG, "Client is registering a listener : " + listener);
        // Makes sure the map is created or fetched before the listener is added.
        getSyncableStringMap();
        listeners.add(listener);
    }

    /**
     * API to get the SyncableStringMap.
     * @return SyncableStringMap.
     * @throws BaseException on any errors.
     */
    @SneakyThrows
    public synchronized SyncableStringMap getSyncableStringMap() {
        // An existing map is fetched on every access, so each get, remove or clear first pulls
        // pending updates. A newly created map is returned without a fetch.
        if (syncableStringMap != null) {
            try {
                syncableStringMap.fetch();
            } catch (SyncableDeletedException sde) {
               throw new BaseException(
                           "SyncableDeletedException occured " +
                                   "while fetching the updates into SyncableStringMap", sde);
            }
            return syncableStringMap;
        } else {
            // Creation happens once, under this method's lock. A null from
            // createSyncableStringMap() throws, and the next call tries again.
            syncableStringMap = createSyncableStringMap();
            if (syncableStringMap == null) {
                throw new BaseException("SyncableStringMap is null");
            }
            return syncableStringMap;
        }
    }

    /**
     * A helper method which checks if the onChanges method is called for the current device_serial_number and client type.
     *
     * @param eventDataSet name of the data set which got changed.
     * @return boolean value.
     */
    public boolean isUpdateOnCurrentDataset(final String eventDataSet) {
        return getDatasetName().equalsIgnoreCase(eventDataSet);
    }


    /**
     * A helper method which calls each listener to notify them of updates.
     *
     * @param changes  objects that were updated.
     * @param serverData optional server data .
     */
    public void notifyListeners(final List<CollectionUpdate<T>> changes, final String serverData) {
        FLog.d(TAG, "Number of listeners for this update is : " + listeners.size());
        // Listeners are called synchronously on the caller's thread in registration order. An
        // exception from one stops the listeners after it.
        for (CollectionUpdateListener<T> listener : listeners) {
            listener.onRecieveUpdateFromServer(changes, serverData);
        }
    }

    /**
     * The method is used to retrieve the version of this collection.
     * @return version information as string.
     */
    public String getVersion() {
        // The version read here is the value written by updateDataVersion() under this resource
        // key.
        return userDataVersions.getVersion(getResourceKey());
    }

    /**
     * Returns the dataset name to be used for this collection.
     * @return the dataset name.
     */
    public String getDatasetName() {
        if (datasetName != null) {
            return datasetName;
        }   else {
            // The name is computed once and cached, so later changes to the resource key, serial
            // number or stage do not change it.
            datasetName = SDKUtils.createDataSetName(getResourceKey(), deviceSerialNumber, endPointStage);
            return datasetName;
        }
    }

    /**
     * Returns the device serial number for the device which is using this collection.
     * @return the device serial number.
     */
    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }


    /**
     * Returns end point stage for this device.
     * @return the end point stage for the device.
     */
    public EndPointStage getEndPointStage() {
        return endPointStage;
    }

    /**
     * Gets retry policy for the collection.
     *
     * @return {@link RetryPolicy} for the collection.
     */
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

}
