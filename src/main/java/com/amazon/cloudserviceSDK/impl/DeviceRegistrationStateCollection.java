/*
 * Keeps DVR device registrations in a synced string map whose dataset name is built from
 * "DVRDevice" and the endpoint stage. Every access goes through getSyncableStringMap, which
 * creates and subscribes the map once and then, on each call, waits for a dataset download and
 * fetches it. Writes put a Base64-encoded DVRDevice under "dsn:type", flush, and block until the
 * upload completes. Reads decode every entry and keep only REGISTERED ones. Failures in these
 * steps are rethrown as BaseException, unchecked through SneakyThrows.
 */
package com.amazon.cloudserviceSDK.impl;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.DatasetType;
import com.amazon.device.sync.SyncableDeletedException;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.errors.BaseException;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import lombok.SneakyThrows;

/**
 * <pre>
 * Manages the list of DVR device registrations.
 */
class DeviceRegistrationStateCollection {
    private static final String TAG = "FCSDK_DeviceRegistratio";
    private WhispersyncClient mWhispersyncClient;
    private final String mDatasetName;
    private SyncableStringMap mSyncableStringMap;
    DeviceRegistrationStateCollection(WhispersyncClient whispersyncClient,
                     EndPointStage endPointStage) {
        mWhispersyncClient = whispersyncClient;
        // The dataset name depends on the stage, so each stage keeps its own registration list.
        mDatasetName = SDKUtils.createDataSetName("DVRDevice", endPointStage);
    }

    private DVRProto.DVRDevice buildObjectFromByteArray(byte[] byteArray) throws
            BaseException {
        try {
            return DVRProto.DVRDevice.parseFrom(byteArray).toBuilder().build();
        } catch (InvalidProtocolBufferException e) {
            FLog.d(TAG, e.getMessage(), e.getCause());
            throw new BaseException("Unable to parse dvr proto from byte array - " + e.getMessage());
        }
    }

    /**
     * Synchronized on this instance, so concurrent callers create the map at most once and their
     * downloads and fetches do not overlap.
     */
    @SneakyThrows
    private synchronized SyncableStringMap getSyncableStringMap() {
        if (mSyncableStringMap == null) {
            // Creating syncable string map for creating dataset and subscribing to it.
            mSyncableStringMap = mWhispersyncClient.createAndSubscribeToSyncableStringMap(mDatasetName);

            if (null == mSyncableStringMap) {
                throw new BaseException("SyncableStringMap is null");
            }
        }

        // Download the dataset before using it
        Future<?> future = mWhispersyncClient.getSyncableDatastore().download(DatasetType.StringMap, mDatasetName);
        // Blocks the calling thread until the download finishes. An interrupt or download failure
        // is rethrown as BaseException, while the already created map stays cached for the next
        // call.
        try {
            future.get();
        } catch (InterruptedException e) {
            FLog.e(TAG, "Interupted exception while downloading dataset " + mDatasetName, e);
            throw new BaseException("Interupted exception while downloading dataset " + mDatasetName, e);
        } catch (ExecutionException e) {
            FLog.e(TAG, "Execution exception while downloading dataset" + mDatasetName, e);
            throw new BaseException("Execution exception while downloading dataset " + mDatasetName, e);
        }

        // Fetch the updated data
        try {
            // A SyncableDeletedException here aborts whichever read or write asked for the map.
            mSyncableStringMap.fetch();
        } catch (SyncableDeletedException e) {
            FLog.e(TAG, "SyncableDeletedException occured while fetching the updates into SyncableStringMap", e);
            throw new BaseException("SyncableDeletedException occured while fetching the updates into SyncableStringMap", e);
        }

        return mSyncableStringMap;
    }

    @SneakyThrows
    private boolean putRecordInSyncableMap(SyncableStringMap syncableMap, String key, String value) {
        // Flush runs before upload, so a flush failure throws before any upload starts.
        syncableMap.put(key, value);
        try {
            FLog.i(TAG, "Flushing syncable string map in whisper sync.");
            syncableMap.flush();
        } catch (SyncableDeletedException e) {

            FLog.e(TAG, "Exception occurred while flushing the map to whispersync DB for resource");
            throw new BaseException("Flush operation failed for resource", e);
        }

        FLog.i(TAG, "Uploading syncable string map to whisper sync.");
        Future<Boolean> isUploadSuccess = syncableMap.upload();
        try {
            // Blocks until the upload future completes and returns its Boolean, so false means the
            // upload ran but reported failure. Interruption or an execution error throws instead.
            return isUploadSuccess.get();
        } catch (InterruptedException e) {
            FLog.e(TAG, "Uploading of syncable string map is interrupted", e);
            throw new BaseException("Uploading of syncable string map is interrupted", e);
        } catch (ExecutionException e) {
            FLog.e(TAG, "Unable to execute upload of syncable string map", e);
            throw new BaseException("Unable to execute upload of syncable string map", e);
        }
    }

    public boolean addItem(final DVRProto.DVRDevice item) {
        // The key joins DSN and type with a colon: DSN "A1" and type "T2" give "A1:T2". The map
        // therefore holds one entry per device and type, and re-adding replaces it.
        final String id = item.getDsn() + ":" + item.getType();// uniq id
        final String value = SDKUtils.encodeToBase64(item.toByteArray());
        return putRecordInSyncableMap(getSyncableStringMap(), id, value);
    }

    @SneakyThrows
    public DVRProto.DVRDevice buildObjectFromEncodedValue(String value) {
        // A null value or an empty decode both throw, so one corrupt entry stops getAllItems
        // rather than being skipped.
        if (value == null) {
            throw new BaseException("The value read from the syncable map for the given id is null");
        }
        byte[] byteArray = SDKUtils.decodeFromBase64(value);
        if (byteArray.length == 0) {
            throw new BaseException("The byteArray decoded from the value is null");
        }

        return buildObjectFromByteArray(byteArray);
    }

    public DVRProto.DVRDeviceList getAllItems() {
        final DVRProto.DVRDeviceList.Builder dvrDeviceList = DVRProto.DVRDeviceList.newBuilder();
        FLog.d(TAG, "getAllItems: Retrieving list of registered DVR devices");
        // Each call first downloads and fetches the dataset through getSyncableStringMap.
        for (Map.Entry<String, String> entry : getSyncableStringMap().entrySet()) {
            final DVRProto.DVRDevice dvrDevice = buildObjectFromEncodedValue(entry.getValue());
            // Entries in any other state are left out of the list.
            if (dvrDevice.getState() == DVRProto.DVRDeviceState.REGISTERED) {
                dvrDeviceList.addDvrDevice(dvrDevice);
            }
        }
        return dvrDeviceList.build();
    }

    boolean subscribeToDataset() {
        FLog.i(TAG, "Subscribing to DVR device dataset.");
        // Delegates to WhispersyncClient with the same dataset name the map uses and returns its
        // result.
        return mWhispersyncClient.subscribetoDataSet(mDatasetName);
    }
}
