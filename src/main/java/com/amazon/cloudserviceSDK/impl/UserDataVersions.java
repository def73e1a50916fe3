/*
 * Keeps the user data versions dataset as a Whispersync string map. The map is created and
 * subscribed to on first use, and server updates are fetched on each later access. Callers read a
 * copied snapshot through get or single entries through getVersion, and push local edits with
 * sync, which flushes then uploads. Dataset change callbacks log each record, copy four staggering
 * settings into system properties, and then notify this service's listeners once per batch.
 */
package com.amazon.cloudserviceSDK.impl;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.EpgService;
import com.amazon.cloudserviceSDK.utils.SystemPropertyUtils;
import com.amazon.device.sync.SyncableDeletedException;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

public class UserDataVersions extends ObservableAbstractService<EpgService> {

  private static final String TAG = "FCSDK_UserDataVersions";
  /**
   * Null until the first getSyncableStringMap call, and only read or set under that method's lock.
   */
  private SyncableStringMap syncableStringMap;

  public UserDataVersions(final String serialNumber, final EndPointStage endPointStage,
                          RetryPolicy retryPolicy) {
    super(serialNumber, endPointStage, retryPolicy);
  }

  /**
   * Logs staggering settings and mirrors them into system properties.
   */
  private void logForStaggeringValue(SyncRecord wrapperItem) {
    final String key = wrapperItem.getKey();
    // Only these four keys are mirrored, each under its own key as the property name; any other
    // key is ignored.
    if ("EnableStaggeringForWhispersync".equals(key)
        || "WhispersyncStaggeringDelay".equals(key)
        || "EnableStaggeringForRESTApi".equals(key)
        || "RESTApiStaggeringDelay".equals(key)) {
      FLog.i(TAG, wrapperItem.getKey() + " : " + wrapperItem.getValue());
      SystemPropertyUtils.set(wrapperItem.getKey(), wrapperItem.getValue());
    }
  }

  /**
   * Returns a copy of the map containing the user data versions.
   *
   * @return Map<String, String>
   */
  public Map<String, String> get() throws BaseException {
    // A new HashMap is filled so callers can change the result without touching the synced map;
    // each call also triggers a fetch through getSyncableStringMap.
    Map<String, String> resultMap = new HashMap<String, String>();
    FLog.d(TAG, "get: Fetching userdataversions");
    for (Map.Entry<String, String> entry : getSyncableStringMap().entrySet()) {
      resultMap.put(entry.getKey(), entry.getValue());
    }
    return resultMap;
  }

  @Override
  protected String getResourceKey() {
    return "UserDataVersions";
  }

  /**
   * Gets the syncable string map and fetches the updates from the server
   */
  @SneakyThrows
  public synchronized SyncableStringMap getSyncableStringMap() {
    // The first call only creates and subscribes, without fetching; every later call fetches
    // updates into the existing map before returning it.
    if (null != syncableStringMap) {

      try {
        if ("fireos".equals("aosp")) {
          WhispersyncClient fcSdkWhispersyncClient = FrankCloudServiceClientFactory.getWhispersyncClient();

          fcSdkWhispersyncClient.getSyncableDatastore().download();
        }

        syncableStringMap.fetch();
      } catch (SyncableDeletedException e) {
        // Wrapped in BaseException, which @SneakyThrows lets escape although the method declares
        // no checked exceptions.
        throw new BaseException(
            "SyncableDeletedException occured while fetching the updates into SyncableStringMap", e);
      }

    } else {
      // The dataset name is built from the resource key, device serial number and stage; a null
      // result is rejected, so the field only ever holds a usable map.
      syncableStringMap = FrankCloudServiceClientFactory.getWhispersyncClient()
          .createAndSubscribeToSyncableStringMap(getResourceKey(), getDeviceSerialNumber(), getEndPointStage());
      if (null == syncableStringMap) {
        throw new BaseException("SyncableStringMap is null");
      }
    }
    return syncableStringMap;
  }

  /**
   * Fetches version as string from syncable map for the key provided
   *
   * @param key
   * @return version as a string
   */
  public String getVersion(String key) {
    String version;
    // An absent key gives an empty string, never null. Both containsKey and get go through
    // getSyncableStringMap, so one lookup can fetch twice.
    if (!getSyncableStringMap().containsKey(key)) {
      version = "";
    } else {
      version = getSyncableStringMap().get(key);
    }
    return version;
  }

  @Override
  public void onChanges(String dataSetName, Set<SyncRecord> changes) {
    if (isExpectedDataset(dataSetName)) {
      FLog.i(TAG, "Notify listeners as UserData Version got updated");
      // Each record is logged and checked for staggering keys before listeners hear of the batch,
      // so the system properties are already set when they react.
      for (SyncRecord wrapperItem : changes) {
        FLog.d(TAG, new MessageFormat("Notify listeners as UserData Version got updated for {0} with value {1}")
        .format(new Object[] {wrapperItem.getKey(), wrapperItem.getValue()}));
        //Log for staggering changes
        logForStaggeringValue(wrapperItem);
      }

      notifyListeners();
    }
  }

  /**
   * Flushes the map and uploads it to Whispersync
   */
  @SneakyThrows
  public void sync() {
    FLog.i(TAG, "Syncing local store data to WS");
    try {

      FLog.d(TAG, "flush: Flushing in Wsync");
      SyncableStringMap syncableStringMap = getSyncableStringMap();
      // Flush runs before upload; a SyncableDeletedException from either becomes a BaseException
      // naming the resource.
      syncableStringMap.flush();
      syncableStringMap.upload();
    } catch (SyncableDeletedException e) {
      FLog.e(TAG, "Exception occured while flushing the map to whispersync DB for resource " +
          getResourceKey());
      throw new BaseException("Flush operation failed for resource " + getResourceKey(), e);
    }
  }
}
