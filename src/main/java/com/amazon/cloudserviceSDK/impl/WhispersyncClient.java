/*
 * Wraps a Whispersync SyncableDataStore for one namespace, opened lazily for the current MAP
 * account. String-map datasets are opened and subscribed to, and their change events are turned
 * into SyncRecords and passed to every registered WhispersyncChangeListener. Two inner listeners
 * share the client's store: the directory listener asks for a download when a dataset in the
 * namespace is updated, and the dataset listener fans changes out. Subscriptions are kept in a
 * list so cleanUp can terminate them, drop the store and wipe local Whispersync storage; a later
 * getSyncableDatastore call then opens a fresh store.
 */
package com.amazon.cloudserviceSDK.impl;

import android.content.Context;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.Change;
import com.amazon.device.sync.Conflict;
import com.amazon.device.sync.DatasetType;
import com.amazon.device.sync.Subscription;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableDatasetInfo;
import com.amazon.device.sync.SyncableDatasetListener;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.errors.BaseException;
import com.amazon.identity.auth.device.api.MAPAccountManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

public class WhispersyncClient {
  private static final String TAG = "FCSDK_WhispersyncClient";
  private String nameSpace;
  /**
   * Set only while the store is being opened lazily, where it supplies the application context,
   * and cleared by cleanUp.
   */
  private FrankCloudServiceClientFactory factory;
  private SyncableDataStore syncableDatastore;
  /* Subscriptions to datasets */
  private final List<Subscription> mSubscriptions = new ArrayList<>();
  /* Set containing all the listeners */
  private Set<WhispersyncChangeListener> whispersyncChangeListeners = Collections.synchronizedSet(
      new HashSet<WhispersyncChangeListener>());
  /* Listener to namespace (directory) changed */
  private final NameSpaceChangeListener mNamespaceListener = new NameSpaceChangeListener();
  /* Listener to dataset changes */
  private final DatasetChangeListener mDatasetChangeListener = new DatasetChangeListener();

  /**
   * The store is not opened here; getSyncableDatastore opens it on first use with this namespace.
   */
  public WhispersyncClient(String nameSpace) {
    FLog.i(TAG, "Whispersync client gets initialized");
    this.nameSpace = nameSpace;
  }

  /**
   * Uses the given store as is, taking its namespace from it, so no lazy opening happens until
   * cleanUp clears it.
   */
  public WhispersyncClient(SyncableDataStore syncableDataStore) {
    FLog.i(TAG, "Whispersync client gets initialized");
    this.nameSpace = syncableDataStore.getNamespace();
    this.syncableDatastore = syncableDataStore;
  }

  @SneakyThrows
  public void cleanUp(Context context) {
    // With the listeners removed, any change delivered after this point reaches no caller.
    whispersyncChangeListeners.clear();
    for (Subscription subscription : mSubscriptions) {
      subscription.terminate();
    }
    FLog.i(TAG, "Cleaning up Whispersync client instances inside SDK");
    // Nulling the store makes the next getSyncableDatastore open a new one for whichever MAP
    // account is then current.
    syncableDatastore = null;
    factory = null;
    try {
      SyncableDataStore.clearLocalStorage(context);
      FLog.i(TAG, "The whispersync local storage is cleared successfully");
    } catch (IOException e) {
      FLog.e(TAG, "An Exception ocurred while wiping off the current user data " +
          "from the Whispersync local storage.. ", e);
      // The IOException is wrapped in BaseException and escapes via @SneakyThrows, after the
      // in-memory state has already been reset.
      throw new BaseException("Exception ocurred while clearing the Whispersync local storage..", e);
    }
  }

  SyncableStringMap createAndSubscribeToSyncableStringMap(String dataSetName) {
    FLog.d(TAG, "Creating a Syncablestringmap. " + " dataSetName : " + dataSetName);
    // getSyncableDatastore runs before subscribetoDataSet because that method reads the store
    // field directly and would hit a null field on a store not yet opened.
    SyncableStringMap syncableStringMap = getSyncableDatastore().openOrCreateStringMap(dataSetName);   //Creates the dataset

    subscribetoDataSet(dataSetName);
    return syncableStringMap;
  }


  SyncableStringMap createAndSubscribeToSyncableStringMap(String dataSetKeyName,
                                                          String emailAddresshashValue,
                                                          EndPointStage endPointStage) {
    FLog.d(TAG, "Creating a Syncablestringmap. "
        + " dataSetKeyName : " + dataSetKeyName + ". " + "endPointStage : " + endPointStage.name());
    String resourceName;
    // Only the DVRDevice dataset name omits the second argument, so that dataset is the same for
    // any value of it; every other key gets a name that includes it.
    if (dataSetKeyName.equals("DVRDevice")) {
      resourceName = SDKUtils.createDataSetName(dataSetKeyName, endPointStage);
    } else {
      resourceName = SDKUtils.createDataSetName(dataSetKeyName, emailAddresshashValue, endPointStage);
    }
    return createAndSubscribeToSyncableStringMap(resourceName);
  }

  /**
   * This api creates and provides the SyncableDatastore
   */
  @SneakyThrows
  public SyncableDataStore getSyncableDatastore() {
    // Returns the cached store; the factory and MAP account are only consulted when it is null.
    if (null != this.syncableDatastore) {
      return this.syncableDatastore;
    }

    try {
      this.factory = FrankCloudServiceClientFactory.getInstance();
    } catch (Exception e) {
      FLog.e(TAG, "Exception occured while fetching the instance of FrankCloudServiceClientFactory", e);
      // The caught exception is logged and rethrown unchanged; @SneakyThrows allows that for
      // checked ones.
      throw (e);
    }

    MAPAccountManager mapManager = new MAPAccountManager(factory.getApplicationContext());
    final String mapDirectedId = mapManager.getAccount();
    
    FLog.i(TAG, "getSyncableDatastore: whispersync syncabledatastore is getting created");
    // The store is keyed by application context, current MAP account and this client's namespace.
    syncableDatastore = SyncableDataStore.getInstance(factory.getApplicationContext(), mapDirectedId, nameSpace);
    return syncableDatastore;
  }

  /**
   * Registers a listener for getting the callback about the
   * whispersync updates on the dataset changes.
   *
   * @param whispersyncChangeListener
   */
  public void registerListener(WhispersyncChangeListener whispersyncChangeListener) {
    // The backing set is synchronized and ignores a listener added twice, so each listener gets
    // one callback per change batch.
    whispersyncChangeListeners.add(whispersyncChangeListener);
  }

  /**
   * Function that subscribes to the datasets that are managed by fcsdk.
   * The listener for dataset change is set to this class
   * Any change notification from SyncableStringMap would then be received by this class.
   * Then this class would notify the registered listeners
   *
   * @param dataSetName
   */
  public void subscribeToDatasets(List<String> dataSetName, String emailAddresshashValue, EndPointStage endPointStage) {
    // Each name goes through the same naming rule and subscription. A failed subscription does not
    // stop the loop, since its status is not checked here.
    for (String dataSet : dataSetName) {
      createAndSubscribeToSyncableStringMap(dataSet, emailAddresshashValue, endPointStage);
      FLog.d(TAG, "subscribeToDatasets: The Whispersync subscription has been done for the dataset : " + dataSet);
    }
  }

  boolean subscribetoDataSet(String dataSetName) {

    FLog.d(TAG, "subscribing to dataset " + dataSetName);
    // Each call adds a new directory subscription with the shared namespace listener, plus one for
    // the dataset. Both are recorded before their status is known, so cleanUp can terminate them
    // even if the wait below fails.
    final Subscription mapDirectorySubscription = syncableDatastore.subscribeToDirectory(mNamespaceListener);
    final Subscription dataSubscription = syncableDatastore.subscribeToSyncableStringMap(dataSetName, mDatasetChangeListener);
    boolean mapdirectoryStatus = false;
    boolean dataSubscriptionStatus = false;

    mSubscriptions.add(mapDirectorySubscription);
    mSubscriptions.add(dataSubscription);
    /* Obtain status of subscription */
    try {
      // Blocks until the subscription reports its status; an interruption or execution failure
      // returns false at once, skipping the upload and download below.
      mapdirectoryStatus = mapDirectorySubscription.getSubscriptionStatus().get();
      FLog.d(TAG, "Directory subscription status : " + mapdirectoryStatus);
    } catch (InterruptedException e) {
      FLog.e(TAG, "Interupted exception while fetching subscription status", e);
      return false;
    } catch (ExecutionException e) {
      FLog.e(TAG, "Execution exception while fetching subscription status", e);
      return false;
    }
    /* Obtain status of subscription */
    try {
      dataSubscriptionStatus = dataSubscription.getSubscriptionStatus().get();
      FLog.d(TAG, "Dataset subscription status : " + dataSubscriptionStatus);
    } catch (InterruptedException e) {
      FLog.e(TAG, "Interupted exception while fetching subscription status", e);
      return false;
    } catch (ExecutionException e) {
      FLog.e(TAG, "Execution exception while fetching subscription status", e);
      return false;
    }
    // Once both subscriptions are active, an upload and then a download sync the store in both
    // directions.
    getSyncableDatastore().upload();
    getSyncableDatastore().download();


    // True only when both the directory and dataset subscriptions report success.
    return (mapdirectoryStatus && dataSubscriptionStatus);
  }

  /**
   * NameSpace change listener, notified when a NameSpace's details are changed
   */
  private class NameSpaceChangeListener implements SyncableDatasetListener<SyncableDatasetInfo> {
    /**
     * Only UPDATED changes act: each one asks the store to download that dataset as a string map,
     * while ADDED and DELETED are skipped.
     */
    public void onChanges(SyncableDatasetInfo ns, Set<Change<SyncableDatasetInfo>> changes) {
      FLog.d(TAG, "The Namespace change received for dataset : " + ns.getName() + ", number of changes : " + changes.size());
      for (Change<SyncableDatasetInfo> change : changes) {
        final Change.Type type = change.getType();

        SyncableDatasetInfo newValue = change.getCurrent();
        String datasetName = null;
        String namespace = null;

        // A change with no current value leaves the name null, and an UPDATED change of that kind
        // is logged and skipped.
        if (newValue != null) {
          datasetName = newValue.getName();
          namespace = newValue.getNamespace();
          FLog.d(TAG, "Type of change : " + type + ", dataset name : " + datasetName
              + ", dataset namespace : " + namespace);
        } else {
          FLog.i(TAG, "Type of change : " + type);
        }

        switch (type) {
          case ADDED:
          case DELETED:
            continue;

          case UPDATED:
            if (datasetName == null) {
              FLog.e(TAG, "Unable to download dataset from syncable datastore because dataset name is null");
              continue;
            }

            syncableDatastore.download(DatasetType.StringMap, datasetName);
            FLog.d(TAG, "Request to download data for dataset " + datasetName + " successfully sent");
            break;

          default:
            FLog.e(TAG, "Change received for unknown type : " + type);
            break;
        }
      }
    }

    /**
     * Only a warning is logged; nothing is resolved.
     */
    public void onConflicts(SyncableDatasetInfo ns, Set<Conflict<SyncableDatasetInfo>> conflicts) {
      FLog.w(TAG, "Dataset Conflicts are not supported and this shouldn't have been called");
    }
  }

  private class DatasetChangeListener implements SyncableDatasetListener<Map.Entry<String, String>> {
    public void onChanges(SyncableDatasetInfo ds, Set<Change<Map.Entry<String, String>>> changes) {
      FLog.d(TAG, "The dataset change received for " + ds.getNamespace() + ":" + ds.getName() + " " + changes.size());
      // One record is built per change, carrying the dataset name, key, value and change type, and
      // the whole batch goes to listeners together.
      final Set<SyncRecord> wrapperItems = new HashSet<>();
      for (Change<Map.Entry<String, String>> change : changes) {

        final SyncRecord wrapperItem = new SyncRecord(ds.getName(),
            change.getCurrent().getKey(), change.getCurrent().getValue(), change.getType());

        wrapperItems.add(wrapperItem);
      }
      /* Notify respective listeners */
      for (WhispersyncChangeListener listener : new ArrayList<>(whispersyncChangeListeners)) {

        // Every listener receives every dataset's changes with the dataset name and must filter
        // for itself. Iterating over a copy of the set lets listeners be added or cleared during a
        // callback without disturbing this loop.
        listener.onChanges(ds.getName(), wrapperItems);
      }
    }

    @Override
    public void onConflicts(SyncableDatasetInfo ds, Set<Conflict<Map.Entry<String, String>>> conflicts) {
      FLog.i(TAG, "onConflicts gets called on Datasetchange listener");
      FLog.d(TAG, "onConflicts gets called on Datasetchange listener for " + conflicts.size() + " items in " + ds.getName());

      // Conflicts are only logged
      for (Conflict<Map.Entry<String, String>> conflict : conflicts) {
        // The local entry's key identifies the item; the device and cloud values are logged for
        // comparison.
        FLog.d(TAG, "Conflicting Data for:" + conflict.getLocal().getKey());
        FLog.d(TAG, "Conflict Device Data:" + conflict.getLocal().getValue());
        FLog.d(TAG, "Conflict Cloud Data:" + conflict.getCloud().getValue());
      }


    }
  }
}
