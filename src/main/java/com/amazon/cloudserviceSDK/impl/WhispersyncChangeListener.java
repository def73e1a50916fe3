package com.amazon.cloudserviceSDK.impl;

import java.util.Set;

/**
 * This interface is implemented by the Data version listener
 * For datasets managed by fcsdk. The name of the dataset is also passed back
 */

public interface WhispersyncChangeListener {
  /**
   * Interface method which is implemented by the observer of corresponding dataset
   * Whispersync changes are tracked by  DatasetChangeListener which implements SyncableDatasetListener
   * and the changes are notified to the respective classes using this method.
   *
   * @param dataSetName
   * @param changes
   */
  void onChanges(String dataSetName, Set<SyncRecord> changes);

}
