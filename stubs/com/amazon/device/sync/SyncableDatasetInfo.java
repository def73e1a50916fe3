// Stand-in for com.amazon.device.sync.SyncableDatasetInfo of the Amazon Whispersync client library
// (not served).
package com.amazon.device.sync;

/**
 * Names a dataset: its namespace and its name within it.
 */
public class SyncableDatasetInfo {
    private final String mNamespace;
    private final String mName;

    SyncableDatasetInfo(final String namespace, final String name) {
        mNamespace = namespace;
        mName = name;
    }

    /**
     * @return the dataset's name
     */
    public String getName() {
        return mName;
    }

    /**
     * @return the namespace the dataset belongs to
     */
    public String getNamespace() {
        return mNamespace;
    }
}
