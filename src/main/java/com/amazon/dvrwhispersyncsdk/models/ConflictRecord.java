/*
 * Immutable holder pairing a dataset name and record key with the device's and the cloud's
 * versions of that record, all set once in the constructor and only read through getters.
 */
package com.amazon.dvrwhispersyncsdk.models;

/**
 * This class represents a conflict record. 
 */
public class ConflictRecord
{
	private final String datasetName;
	private final String key;
	private final String deviceRecord;
	private final String cloudRecord;

	public ConflictRecord(String datasetName, String key, String deviceRecord, String cloudRecord) {
		this.datasetName = datasetName;
		this.key = key;
		this.deviceRecord = deviceRecord;
		this.cloudRecord = cloudRecord;
	}

	public String getCloudRecord() {
		return cloudRecord;
	}

	public String getDatasetName() {
		return datasetName;
	}

	public String getDeviceRecord() {
		return deviceRecord;
	}

	public String getKey() {
		return key;
	}

}
