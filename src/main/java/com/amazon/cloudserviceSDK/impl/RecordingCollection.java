/*
 * Stores recorded programs in a Whispersync string map keyed by program id, with each value
 * holding the Base64 of the protobuf bytes. Adds and updates write to the map and then push a
 * sync. Adds always use the staggered path, while updates stagger only when the status moves into
 * RECORDING_COMPLETED. Deletes and other updates sync at once. createSyncableStringMap subscribes
 * this collection to Whispersync changes and then creates the map under the "Recording" key, the
 * serial number and the stage.
 */
package com.amazon.cloudserviceSDK.impl;

import android.util.Base64;

import com.google.common.base.Strings;
import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import lombok.SneakyThrows;

/**
 * Recording Collection extension of whispersync collection impl.
 */
public class RecordingCollection extends WhispersyncCollectionImpl<DVRProto.RecordedProgram> {

    private static final String TAG = "FCSDK_RecordingCollect";

    /**
     * Default Constructor for RecordingCollection.
     *
     * @param serialNumber The Device Serial Number
     * @param endPointStage EP Stage
     * @param retryPolicy RetryPolicy to be honored
     */
    public RecordingCollection(String serialNumber, EndPointStage endPointStage,
                               RetryPolicy retryPolicy) {
        super(serialNumber, endPointStage, retryPolicy);
    }

    /**
     * Encode to Base64.
     * @param output recordedProgram
     * @return String of Base64
     */
    private String encodeToBase64(DVRProto.RecordedProgram output) {
        // Base64.DEFAULT wraps output lines, so the stored string can contain newlines; deleteItem
        // passes this same encoding when it removes an entry.
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
    }

    /**
     * SneakyThrows lets the BaseException below escape even though the overridden signature
     * declares no checked exception.
     */
    @Override
    @SneakyThrows
    public boolean addItem(DVRProto.RecordedProgram recordedProgram) {
        boolean isNewRecordedProgramAdded = true;
        // An empty id is rejected before the map is touched, so nothing is written or synced.
        if (SDKUtils.isEmptyString(recordedProgram.getId())) {
            throw new BaseException("The RecordedProgram id cannot be empty");
        }

        FLog.i(TAG, "addItem: Adding a recorded program : "
                + recordedProgram.getId());
        FLog.d(TAG, recordedProgram);

        // A non-null previous value means an existing program was overwritten, so the method
        // reports false. For example, adding id "a" twice returns true and then false.
        String old = getSyncableStringMap().put(
                recordedProgram.getId(), encodeToBase64(recordedProgram));
        if (old != null) {
            isNewRecordedProgramAdded = false;
        }
        // Runs for both new and overwritten entries.
        staggeredSync();
        return isNewRecordedProgramAdded;
    }

    @Override
    public DVRProto.RecordedProgram buildObjectFromByteArray(byte[] byteArray) throws BaseException {
        try {
            // The parsed message is passed through toBuilder().build(), which yields an equal copy
            // of it.
            return DVRProto.RecordedProgram.parseFrom(byteArray).toBuilder().build();
        } catch (InvalidProtocolBufferException ex) {
            FLog.w(TAG, ex.getMessage(), ex.getCause());
            throw new BaseException("Unable to parse the bytevalue to build the RecordingInstruction");
        }
    }

    @Override
    public DVRProto.RecordedProgram createProtoObjectWithId(String id) {
        return DVRProto.RecordedProgram.newBuilder().setId(id).build();
    }

    @Override
    public synchronized SyncableStringMap createSyncableStringMap() {
        // Register for listener for updates of the whispersync.
        FrankCloudServiceClientFactory.getWhispersyncClient().registerListener(this);
        return FrankCloudServiceClientFactory.getWhispersyncClient()
                .createAndSubscribeToSyncableStringMap(
                        getResourceKey(),
                        getDeviceSerialNumber(),
                        getEndPointStage());
    }

    @Override
    public boolean deleteItem(DVRProto.RecordedProgram recordedProgram) {
        FLog.i(TAG, "deleteItem: deleting a Recorded Program : "
                + recordedProgram.getId());
        FLog.d(TAG, recordedProgram);

        // syncData below runs whether or not anything was removed.
        boolean isSuccessful = getSyncableStringMap().remove(
                recordedProgram.getId(),
                encodeToBase64(recordedProgram));
        syncData();
        return isSuccessful;
    }

    @Override
    public String getResourceKey() {
        return "Recording";
    }

    @Override
    @SneakyThrows
    public boolean updateItem(DVRProto.RecordedProgram recordedProgram) {
        // Stays false unless replace reports a previous value.
        boolean isOldRecordedProgramUpdated = false;
        if (SDKUtils.isEmptyString(recordedProgram.getId())) {
            throw new BaseException("The RecordedProgram id cannot be empty");
        }
        FLog.i(TAG, "updateItem: updating a recorded program : "
                + recordedProgram.getId());
        FLog.d(TAG, recordedProgram);

        // The previous value is read before replace so that its recording status can be compared
        // with the new one.
        String oldValue = getSyncableStringMap().get(recordedProgram.getId());
        // old recordedProgram has been updated
        String old
                = getSyncableStringMap().replace(recordedProgram.getId(),
                                                 encodeToBase64(recordedProgram));
        // When oldValue is null or empty, no previous program is decoded and plain syncData is used.
        if (Strings.isNullOrEmpty(oldValue)) {
            // With no previous value there is no old status to compare, so an immediate sync is
            // used, and the result is false when replace returned null.
            syncData();
            isOldRecordedProgramUpdated = (old != null);
        } else {
            // If decoding the previous value throws, the exception leaves updateItem after the map
            // already holds the new value and before any sync runs.
            DVRProto.RecordedProgram oldProgram = buildObjectFromEncodedValue(oldValue);
            // If the status of program has transitioned to RecordingStatus.RECORDING_COMPLETED
            if (!DVRProto.RecordingStatus.RECORDING_COMPLETED.equals(oldProgram.getRecordingstatus())
                    && DVRProto.RecordingStatus.RECORDING_COMPLETED.equals(recordedProgram.getRecordingstatus())
                    ) {
                // Only a transition into completion takes this path: an old RECORDING_COMPLETED
                // followed by a new RECORDING_COMPLETED falls to syncData, and so does any other
                // pair of statuses.
                staggeredSync();
            } else {
                syncData();
            }
            isOldRecordedProgramUpdated = (old != null);
        }
        return isOldRecordedProgramUpdated;
    }
}
