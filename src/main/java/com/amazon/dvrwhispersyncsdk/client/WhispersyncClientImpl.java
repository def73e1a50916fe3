package com.amazon.dvrwhispersyncsdk.client;

import android.content.Context;
import android.util.Log;

import com.amazon.device.sync.Change;
import com.amazon.device.sync.Conflict;
import com.amazon.device.sync.Subscription;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableDatasetInfo;
import com.amazon.device.sync.SyncableDatasetListener;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.dvrwhispersyncsdk.DVRWSChangeListener;
import com.amazon.dvrwhispersyncsdk.WhispersyncClient;
import com.amazon.dvrwhispersyncsdk.exceptions.DVRWhispersyncSDKException;
import com.amazon.dvrwhispersyncsdk.models.ConflictRecord;
import com.amazon.dvrwhispersyncsdk.models.Dataset;
import com.amazon.dvrwhispersyncsdk.models.SyncRecord;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.dvrwhispersyncsdk.utils.SDKUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One instance per getClient call. dataset stays null until createAndSubscribeToDataset runs, and
 * every data method checks that first. Uploads, synchronizations and conflict downloads go through
 * the static single-thread executor shared by all instances, so they run one at a time in
 * submission order.
 */
public class WhispersyncClientImpl implements WhispersyncClient {
    private static final String TAG = "WSSDK_WhispersyncClient";
    /**
     * Null before initialize and after deinitialize; submitting to it then throws
     * NullPointerException.
     */
    private static ExecutorService sExecutorService = null;
    /**
     * Each createAndSubscribeToDataset call adds two entries. They are terminated only in cleanUp,
     * and the list is never emptied.
     */
    private final List<Subscription> mSubscriptions = new ArrayList<>();//To store all subscriptions
    private Dataset dataset = null; // dataset stored in format <Key, Value>
    /**
     * A set, so registering the same listener instance twice still notifies it once per event.
     */
    private Set<DVRWSChangeListener> mWSChangeListeners = Collections.synchronizedSet(new HashSet<DVRWSChangeListener>());
    // Synchronization Data Store
    private SyncableDataStore mSyncableDatastore;
    // scope to dataset
    private String mDatasetScopeId;
    // namespace
    private String mNamespace;

    /**
     * Constructor to create a synchronization client with the given scopeId,namespace and instance of
     * synchronization datastore
     * <p>
     * It is invoked from WhispersyncClientFactory using the factory method.
     * <p>
     * The {@code scopeId} should not be {@code null}
     * The {@code namespace} should not be {@code null}
     * The {@code syncDataStore} should not be {@code null}
     */
    public WhispersyncClientImpl(final String scopeId,
                                 final String namespace,
                                 final SyncableDataStore syncDataStore) {
        // All three are required, so a missing account or data store fails here rather than on
        // first use.
        if (scopeId == null) {
            throw new NullPointerException("scopeId");
        }
        if (namespace == null) {
            throw new NullPointerException("namespace");
        }
        if (syncDataStore == null) {
            throw new NullPointerException("syncDataStore");
        }
        mDatasetScopeId = scopeId;
        mNamespace = namespace;
        mSyncableDatastore = syncDataStore;
    }

    /**
     * Function to build conflict record by extracting the local and remote records of the supplied conflict
     *
     * @param datasetName Name of the dataset
     * @param conflict    Notifies the local and remote variations of the conflict
     * @return ConflictRecord Local and remote variations of the conflict
     */
    private ConflictRecord buildConflictRecord(final String datasetName, Conflict<Map.Entry<String, String>> conflict) {
        // The key is read from the cloud side; handleConflict passes only conflicts whose cloud
        // side is not deleted.
        ConflictRecord cr = new ConflictRecord(datasetName, conflict.getCloud().getKey(),
                conflict.getLocal().getValue(), conflict.getCloud().getValue());
        return cr;
    }

    /**
     * Function to build SyncRecord using the details of sync from change object
     *
     * @param change Record change details
     * @return SyncRecord Record details received from whispersync
     */
    private SyncRecord buildSyncRecord(final String datasetName, Change<Map.Entry<String, String>> change) {
        SyncRecord sr = new SyncRecord(datasetName, change.getCurrent().getKey(), change.getCurrent().getValue(),
                change.getType());
        return sr;
    }

    /**
     * Returns false without queuing an upload when the local update is rejected. On success the
     * upload runs later on the executor, so true does not mean the cloud has the change.
     */
    private boolean update(final String key, final String value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (value == null) {
            throw new NullPointerException("value");
        }
        //Update/Modify the key & value
        if (!dataset.update(key, value)) {
            Log.i(TAG, "updateDataset failed for key:" + key + ", value:" + value);
            return false;
        } else {
            sExecutorService.submit(new Runnable() {
                public void run() {
                    upload();
                }
            });
        }
        return true;
    }

    /**
     * Same contract as update, but for a key not yet present; a rejected add is logged as an error
     * rather than info.
     */
    private boolean add(final String key, final String value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (value == null) {
            throw new NullPointerException("value");
        }
        //Add the key & value
        if (!dataset.add(key, value)) {
            Log.e(TAG, "updateDataset failed for key:" + key + ", value:" + value);
            return false;
        } else {
            //submit the job to thread pool
            sExecutorService.submit(new Runnable() {
                public void run() {
                    upload();
                }
            });
        }
        return true;
    }

    /**
     * Notifies the local and remote variations of the conflict
     *
     * @param datasetName Name of the dataset
     * @param conflict    Notifies the local and remote variations of the conflict
     * @return ConflictRecord object to notify the local and remote variations of the conflict
     */
    private ConflictRecord handleConflict(final String datasetName, Conflict<Map.Entry<String, String>> conflict) {
        // Returns null for a conflict whose cloud side is deleted. onConflicts drops nulls, so
        // listeners never see those conflicts.
        if (datasetName == null) {
            throw new NullPointerException("datasetName");
        }
        if (conflict == null) {
            throw new NullPointerException("conflict");
        }
        ConflictRecord conflictRecord = null;
        //A conflict whose cloud side is deleted yields no record
        if (!conflict.isCloudDeleted()) {
            conflictRecord = buildConflictRecord(datasetName, conflict);
        }
        return conflictRecord;
    }

    /**
     * Initialize the WhispersyncClientImpl.
     */
    public static synchronized void initialize() {
        // A second call keeps the existing executor and its queued tasks.
        if (sExecutorService == null) {
            sExecutorService = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * De-Initialize the WhispersyncClientImpl.
     */
    public static synchronized void deinitialize() {
        // shutdown lets already queued tasks finish but accepts no new ones. Calling this twice
        // without initialize in between throws NullPointerException, since the field is already
        // null.
        sExecutorService.shutdown();
        sExecutorService = null;
    }

    /**
     * Means a dataset has been opened on this instance, not that the SDK is initialized.
     */
    private boolean isInitialized() {
        return dataset != null;
    }

    /**
     * Subscribes to both directory changes and the named map; the two subscriptions are kept so
     * cleanUp can terminate them.
     */
    private void subscribetoDataSet(final String datasetName) {
        if (datasetName == null) {
            throw new NullPointerException("datasetName");
        }

        // listen to global namespace changes
        Subscription namespaceSub = mSyncableDatastore.subscribeToDirectory(new NameSpaceChangeListener());

        // listen to global dataset changes
        Subscription datasetSub = mSyncableDatastore.subscribeToSyncableStringMap(datasetName, new DatasetChangeListener());

        mSubscriptions.add(namespaceSub);
        mSubscriptions.add(datasetSub);

        //Log the status of the dataset subscription
        try {
            // get() blocks the calling thread until the subscription status resolves. Failures are
            // only logged, and the subscription is kept.
            Log.d(TAG, "Subscription statu dataset: " + datasetSub.getSubscriptionStatus().get());
        } catch (InterruptedException e) {
            Log.e(TAG, "Interupted exception while fetching subscription status", e);
        } catch (ExecutionException e) {
            Log.e(TAG, "Execution exception while fetching subscription status", e);
        }
    }

    /**
     * Download the new data set changes from cloud to synchronization datastore
     */
    private void download() {
        // Blocks the calling thread until the download future completes. A false result or an
        // exception is only logged, never reported to listeners or callers.
        try {
            Future<Boolean> future = mSyncableDatastore.download();
            Boolean updated = future.get();
            if (!updated) {
                Log.e(TAG, "Failed to download dataset changes to cloud");
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "Dataset download failed, exception", e);
        } catch (ExecutionException e) {
            Log.e(TAG, "Dataset download failed, exception", e);
        }
    }

    /**
     * Synchronize the local data set to or from  cloud through synchronization datastore
     *
     * @return {@code true} If Synchronization succeeded
     */
    private boolean synchronizeDataset() {
        // Blocks until the store finishes. The executor task that calls this ignores the result,
        // so a false here only shows in the log.
        try {
            Future<Boolean> future = mSyncableDatastore.synchronize();
            Boolean updated = future.get();
            if (updated) {
                return true;
            }
            Log.e(TAG, "Failed to synchronize dataset, exception");
        } catch (InterruptedException e) {
            Log.e(TAG, "Data set synchronize failed, exception", e);
        } catch (ExecutionException e) {
            Log.e(TAG, "Data set synchronize failed, exception", e);
        }
        return false;
    }

    /**
     * Upload the local dataset to cloud through synchronization datastore
     */
    private void upload() {
        // Runs on the executor after every accepted add or update. There is no retry; a failed
        // upload is only logged.
        try {
            Future<Boolean> future = mSyncableDatastore.upload();
            Boolean updated = future.get();
            if (!updated) {
                Log.e(TAG, "Failed to upload dataset changes to cloud");
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "Dataset upload failed, exception", e);
        } catch (ExecutionException e) {
            Log.e(TAG, "Dataset upload failed, exception", e);
        }
    }

    @Override
    public void cleanUp(Context applicationContext) {
        try {
            // Needs a dataset, so cleanUp before createAndSubscribeToDataset throws.
            if (!isInitialized()) {
                Log.e(TAG, "Dataset not yet been synchronized");
                throw new DVRWhispersyncSDKException("Dataset has not yet been initialized");
            }
            // Listeners are removed before subscriptions end, so a callback arriving in between
            // notifies nobody.
            mWSChangeListeners.clear(); // clear all listeners
            // Unregister the Whispersync callback listener for each subscriptions from the registry
            for (Subscription subscription : mSubscriptions) {
                subscription.terminate();
            }
            //Cleaning up the Whispersync client instances inside SDK
            Log.i(TAG, "Cleaning up Whispersync client instances inside SDK");
            // Only the store reference is dropped. dataset is kept, so isInitialized still returns
            // true afterwards.
            mSyncableDatastore = null;
            //Clear the local storage of WS SDK
            try {
                SyncableDataStore.clearLocalStorage(applicationContext);
                Log.i(TAG, "The whispersync local storage is cleared successfully");
            } catch (IOException e) {
                Log.e(TAG, "An Exception ocurred while wiping off the current user data from the Whispersync local storage.. ", e);
                throw new DVRWhispersyncSDKException("Exception ocurred while clearing the Whispersync local storage..");
            }
        } catch (DVRWhispersyncSDKException e) {
            // Both the not-initialized case and a failed clearLocalStorage leave here as an
            // undeclared DVRWhispersyncSDKException.
            throw sneakyThrow(e);
        }
    }

    @Override
    /**
     * Creates a dataset AND Subscribes to an already existing dataset with the given {@code datasetName}.
     * The {@code datasetName} cannot be {@code null}
     *
     * @param  datasetName Name of the dataset to create/subscribe.
     * @param  endPointStage endPointStage.
     * @throws NullPointerException     If {@code datasetName} is {@code null} or {@code endPointStage} is {@code null}.
     * @return {@code true} once the dataset has been opened and subscribed to.
     */
    public boolean createAndSubscribeToDataset(String datasetName, EndPointStage endPointStage) {
        if (datasetName == null) {
            throw new NullPointerException("datasetName");
        }
        if (endPointStage == null) {
            throw new NullPointerException("endPointStage");
        }
        // The store works with this derived name, built from datasetName, the scope id and the
        // stage, not with datasetName itself.
        String modifiedDatasetName = SDKUtils.createDataSetName(datasetName, mDatasetScopeId, endPointStage);
        Log.i(TAG, "createDataset, modifiedDatasetName: " + modifiedDatasetName);

        //Open/create the dataset
        SyncableStringMap map = mSyncableDatastore.openOrCreateStringMap(modifiedDatasetName);

		/* Subscribe only for global dataset changes and directory changes. */
        subscribetoDataSet(modifiedDatasetName);

        // Synchronization is queued, not awaited, so this method returns before it completes and
        // its result is dropped. Calling the method again opens the map again, adds two more
        // subscriptions and replaces dataset.
        sExecutorService.submit(new Runnable() {
            public void run() {
                synchronizeDataset();
            }
        });
        // Creating new instance every time, if data set is created
        dataset = new Dataset(map);

        // Never returns false; a failure shows up as an exception instead.
        return true;
    }

    @Override
    public void deRegisterListener(DVRWSChangeListener dvrwsChangeListener) {
        if (dvrwsChangeListener == null) {
            throw new NullPointerException("dvrwsChangeListener");
        }
        // Removing a listener that was never registered does nothing.
        mWSChangeListeners.remove(dvrwsChangeListener);
    }

    @Override
    public List<String> getAllRecords() throws DVRWhispersyncSDKException {
        if (!isInitialized()) {
            Log.e(TAG, "Dataset not yet been synchronized");
            throw new DVRWhispersyncSDKException("Dataset has not yet been initialized");
        }
        return dataset.getRecords();
    }

    @Override
    public void registerListener(DVRWSChangeListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        mWSChangeListeners.add(listener);
    }

    /**
     * A user defined method for updating the DataSet. It could modify/update an existing key. If the key doesn't exist,
     * it will just add it to the DataSet
     *
     * @param jsonPayload   key of the record; an existing key is updated, otherwise it is added
     * @param correlationId value of the record
     * @return {@code true} if the record was added or updated in the DataSet
     * @throws DVRWhispersyncSDKException if Dataset is not initialized.
     */
    public boolean updateDataset(final String jsonPayload, final String correlationId) throws DVRWhispersyncSDKException {
        // Null arguments are rejected before the initialization check, with messages naming their
        // roles, key and value.
        if (jsonPayload == null) {
            throw new NullPointerException("key");
        }
        if (correlationId == null) {
            throw new NullPointerException("value");
        }
        if (!isInitialized()) {
            Log.e(TAG, "Dataset not yet been synchronized");
            throw new DVRWhispersyncSDKException("Dataset has not yet been initialized");
        }
        //check if the key exists
        boolean updated = dataset.containsKey(jsonPayload);
        if (updated) {
            //update the dataset
            return update(jsonPayload, correlationId);
        } else {
            //add the dataset
            return add(jsonPayload, correlationId);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same pattern as in WhispersyncClientFactory: the cast is erased, so the original checked
        // exception propagates unchanged.
        throw (T) thrown;
    }

    /**
     * DataSetChange Listener to recive dataset changes from whispersync
     */
    private class DatasetChangeListener implements SyncableDatasetListener<Map.Entry<String, String>> {
        /**
         * One record set is built per event and every listener gets that same instance, so a
         * listener that changes it affects the ones after it.
         */
        public void onChanges(SyncableDatasetInfo datasetName, Set<Change<Map.Entry<String, String>>> changes) { //Whispersync datastore add / update/ delete change
            Log.i(TAG, "The dataset change received for " + datasetName.getNamespace() +
                    ":" + datasetName.getName() + " " + changes.size());
            Set<SyncRecord> currentRecord = new HashSet<SyncRecord>();
            for (Change<Map.Entry<String, String>> change : changes) {
                SyncRecord sr = buildSyncRecord(datasetName.getName(), change);
                currentRecord.add(sr);
            }
            //Iterate through the listeners and notify changes
            Iterator<DVRWSChangeListener> listItr = mWSChangeListeners.iterator();
            while (listItr.hasNext()) {
                DVRWSChangeListener listener = listItr.next();
                listener.onChanges(datasetName.getName(), currentRecord);
            }
        }

        /**
         * The download is queued before listeners are notified, so listeners may run before it
         * finishes. Listeners are called even when every conflict was dropped and the set is
         * empty.
         */
        public void onConflicts(SyncableDatasetInfo datasetName, Set<Conflict<Map.Entry<String, String>>> conflicts) {
            Log.e(TAG, "onConflicts: dataset " + datasetName.getName() + ", size:" + conflicts.size());
            Set<ConflictRecord> conflictRecords = new HashSet<ConflictRecord>();
            for (Conflict<Map.Entry<String, String>> conflict : conflicts) {
                ConflictRecord conflictRecord = handleConflict(datasetName.getName(), conflict);
                if (null != conflictRecord) {
                    conflictRecords.add(conflictRecord);
                }
            }

            sExecutorService.submit(new Runnable() {
                public void run() {
                    download();
                }
            });

            //Notify the client after handling all the conflicts.
            Iterator<DVRWSChangeListener> listItr = mWSChangeListeners.iterator();
            while (listItr.hasNext()) {
                DVRWSChangeListener listener = listItr.next();
                listener.onConflicts(datasetName.getName(), conflictRecords);
            }
        }
    }

    private class NameSpaceChangeListener implements SyncableDatasetListener<SyncableDatasetInfo> {
        public void onChanges(SyncableDatasetInfo datasetName, Set<Change<SyncableDatasetInfo>> changes) {
            Log.i(TAG, "The Namespace change received for dataset : " + datasetName.getName());

            //This is a Namespace related change
            for (Change<SyncableDatasetInfo> change : changes) {
                // Only UPDATED triggers work. ADDED and DELETED are logged, and any other type
                // passes through the switch untouched.
                switch (change.getType()) {
                    case ADDED:
                        //The namespace has been created; only logged
                        Log.i(TAG, "Dataset creation, dataset: " + change.getCurrent().getNamespace());
                        break;

                    // Unlike the conflict path, this download runs directly on the callback thread
                    // and blocks it until the future completes.
                    case UPDATED:
                        /* Event changed namespace update log  */
                        Log.i(TAG, "Dataset updation, dataset: " + change.getCurrent().getName());
                        //download the updated dataset
                        download();
                        break;

                    case DELETED:
                        /* Event for dataset deletion; only logged */
                        Log.i(TAG, "Dataset deletion, dataset: " + change.getCurrent().getName() + ", " + "namespace: " + change.getCurrent().getNamespace());
                        break;
                }
            }
        }

        /**
         * Directory conflicts are only logged; nothing is reported to listeners.
         */
        public void onConflicts(SyncableDatasetInfo datasetName, Set<Conflict<SyncableDatasetInfo>> changes) {
            // Not expecting to get here
            Log.w(TAG, "Dataset Conflicts are not supported and this shouldn't have been called");
        }
    }
}
