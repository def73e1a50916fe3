/*
 * Immutable value describing one changed record: its dataset, key and value, and the Change.Type
 * of the operation; the constructor sets all four fields and getters only read them.
 */
package com.amazon.dvrwhispersyncsdk.models;

import com.amazon.device.sync.Change;

/**
 * Represents the Sync record and the operation details for the record
 */
public class SyncRecord
{
	private final String key;
	private final Change.Type type;
	private final String value;
	private final String datasetName;

	public SyncRecord(String datasetName, String key, String value, Change.Type type) {
		this.datasetName = datasetName;
		this.key = key;
		this.value = value;
		this.type = type;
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
