/*
 * Keeps deleted recording instructions in a synced string map, keyed by instruction id, with the
 * Base64 of the serialized proto as the value. Each write goes through getSyncableStringMap from
 * WhispersyncCollectionImpl and is followed by a sync: addItem syncs by the instruction's program
 * end time, and the other writes call syncData. The map is created lazily by
 * createSyncableStringMap, which also registers this collection as a listener. Stored values are
 * read back through buildObjectFromByteArray.
 */
package com.amazon.cloudserviceSDK.impl;

import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import java.util.List;

import lombok.SneakyThrows;

/**
 * <pre>
 * Local wrapper for the Deleted RecordingInstruction Syncable collection
 * Syncable ID is same as RecordingInstructionID
 * Syncable Value is the base64 encoded string of the recordingInstruction
 *
 */
public class DeletedRecordingInstructionCollection extends WhispersyncCollectionImpl<DVRProto.RecordingInstruction> {
    private static final String TAG = "FCSDK_DeletedRICollect";

    public DeletedRecordingInstructionCollection(String deviceSerialNumber, EndPointStage endPointStage, RetryPolicy retryPolicy) {
        super(deviceSerialNumber, endPointStage, retryPolicy);
    }

    private String encodeToBase64(DVRProto.RecordingInstruction item) {
        // Flag 0 is Base64.DEFAULT. deleteItem encodes the same way, so the value it passes
        // matches what was stored.
        return Base64.encodeToString(item.toByteArray(), 0);
    }

    @Override
    @SneakyThrows
    public boolean addItem(DVRProto.RecordingInstruction item) {
        FLog.i(TAG, "addItem: Adding a Deleted RecordingInstruction : " + item.getId());
        FLog.d(TAG, item);
        // Empty ids are rejected before any write, since the id is the map key.
        if (SDKUtils.isEmptyString(item.getId())) {
            throw new BaseException("The Deleted RecordingInstruction id cannot be empty");
        }
        // put returns the previous value, so null means the id was not present before. An existing
        // entry is overwritten either way.
        String exists = getSyncableStringMap().put(item.getId(), encodeToBase64(item));
        // The end time comes from SDKUtils and is passed to syncDataBasedOnTime right after the
        // write, so the sync is driven by the added item alone.
        final long programEndTime = SDKUtils.getProgramEndTimeFromRI(item);
        // Sync according to the program end time of the new item
        syncDataBasedOnTime(programEndTime);
        // True only for a new id; false means an existing instruction was replaced.
        return exists == null;
    }

    public boolean addItems(final List<DVRProto.RecordingInstruction> items) {
        // Starts true and turns false once any item's id was already present. The result is
        // therefore true only if every item was new, and an empty list returns true.
        boolean anyFailureInAddingItems = true;

        for (DVRProto.RecordingInstruction item : items) {
            String exists = getSyncableStringMap().put(item.getId(), encodeToBase64(item));
            anyFailureInAddingItems = anyFailureInAddingItems && exists == null;
        }
        // One syncData runs after the whole loop rather than one per item.
        syncData();

        return anyFailureInAddingItems;
    }

    @Override
    public DVRProto.RecordingInstruction buildObjectFromByteArray(byte[] byteArray) throws
            BaseException {
        try {
            return DVRProto.RecordingInstruction.parseFrom(byteArray);
        } catch (InvalidProtocolBufferException e) {
            FLog.d(TAG, e.getMessage(), e.getCause());
            // The parse failure is wrapped in BaseException with the parser message, so callers
            // see a single exception type.
            throw new BaseException("Unable to parse RI from byte array - " + e.getMessage());
        }
    }

    @Override
    public DVRProto.RecordingInstruction createProtoObjectWithId(String id) {
        // Builds an instruction that carries only the id, with every other field left at its proto
        // default.
        return DVRProto.RecordingInstruction.newBuilder().
                setId(id).build();
    }

    @Override
    public SyncableStringMap createSyncableStringMap() {
        // Registers this collection as a listener on the shared WhispersyncClient before the map
        // is created and subscribed.
        FrankCloudServiceClientFactory.getWhispersyncClient().registerListener(this);
        SyncableStringMap deletedRIMap =
                FrankCloudServiceClientFactory.getWhispersyncClient().
                        createAndSubscribeToSyncableStringMap(getResourceKey(),
                                getDeviceSerialNumber(), getEndPointStage());
        return deletedRIMap;
    }

    @Override
    public boolean deleteItem(DVRProto.RecordingInstruction itemToDelete) {
        FLog.i(TAG, "deleteItem: deleting an existing deleted recording instruction : " + itemToDelete.getId());
        FLog.d(TAG, itemToDelete);
        // Both the id and the item's current encoding are passed, and the returned flag says
        // whether that entry was removed. A sync runs whatever the outcome.
        boolean result = getSyncableStringMap().remove(itemToDelete.getId(), encodeToBase64(itemToDelete));
        syncData();
        return result;
    }

    @Override
    public String getResourceKey() {
        return "DeletedRecordingInstruction";
    }

    @Override
    @SneakyThrows
    public boolean updateItem(DVRProto.RecordingInstruction item) {
        FLog.i(TAG, "updateItem: updating an existing deleted recording instruction : " + item.getId());
        FLog.d(TAG, item);
        if (SDKUtils.isEmptyString(item.getId())) {
            throw new BaseException("The Deleted RecordingInstruction with empty id cannot be updated");
        }
        // replace returns the previous value, so a null result, meaning the id was absent, gives
        // false.
        String old = getSyncableStringMap().replace(item.getId(), encodeToBase64(item));
        syncData();
        return old != null;
    }
}
