package com.amazon.cloudserviceSDK.impl;

import com.amazon.device.sync.Change;

/**
 * Data class used to represent the changes that happen as a result of some operation (insert, update, remove)
 */

public class SyncRecord {

    /**
     * All fields are final and set only in the constructor, so a record never changes after it is
     * created.
     */
    private final String datasetName;
    private final String key;
    private final String value;
    private final Change.Type type;

    public SyncRecord(final String datasetName, final String key, final String value, final Change.Type changeType) {
        this.datasetName = datasetName;
        this.key = key;
        this.value = value;
        this.type = changeType;
    }

    public String getDatasetName() {
        return datasetName;
    }

    public String getKey() {
        return key;
    }


    public Change.Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
