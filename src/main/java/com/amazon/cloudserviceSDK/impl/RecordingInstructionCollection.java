/*
 * Keeps recording instructions in a syncable string map keyed by instruction id, with each value
 * holding the Base64 form of the instruction's protobuf bytes. Local add, update and delete calls
 * change that map and then start a sync. Deletions also copy the removed instructions into the
 * deleted-instruction collection obtained from the factory. Cloud changes come in through
 * onRIUpdateReceived as a Base64 delta, which is split into deletion, addition and modification
 * updates and passed to the registered listeners with the cloud list version.
 * registerUpdateListener is what hooks this collection up to the scheduled-program receiver, so
 * deltas reach listeners only after at least one listener is registered.
 */
package com.amazon.cloudserviceSDK.impl;

import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.enums.UpdateType;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdate;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdateListener;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.errors.BaseException;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.franktvinput.scheduledprogram.ScheduledProgramsUpdateReceiver;
import com.amazon.retry.RetryPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;

/**
 * Syncable string map backed collection of {@link com.amazon.cloudservice.DVRProto.RecordingInstruction}.
 *
 * <p> Key currently used is "RecordingInstruction" .</p>
 *
 * <p> Updates delivered through {@link #onRIUpdateReceived(String)} by {@link ScheduledProgramsUpdateReceiver} are
 * parsed and the listeners which are registered with {@link #registerUpdateListener(CollectionUpdateListener)} method
 * are notified about them.</p>
 *
 * <p>
 * This class provides methods to perform CRUD operations on the Recording Instructions. Deleted instructions are
 * also added to the {@link DeletedRecordingInstructionCollection}.
 * </p>
 */

public class RecordingInstructionCollection extends WhispersyncCollectionImpl<DVRProto.RecordingInstruction> implements ScheduledProgramsUpdateReceiver.RIUpdateListener {


    /**
     * Shared deleted-instruction collection taken from the factory at construction; every delete
     * path in this class adds the removed instructions here.
     */
    private final DeletedRecordingInstructionCollection deletedRecordingInstructionCollection;
    private static final String TAG = "FCSDK_RICollection";

    /**
     * The parent is built first, and only then is the deleted collection looked up, so the final
     * field is assigned once per instance.
     */
    public RecordingInstructionCollection(final String deviceSerialNumber, final EndPointStage endPointStage, final RetryPolicy retryPolicy) {
        super(deviceSerialNumber, endPointStage, retryPolicy);
        deletedRecordingInstructionCollection = FrankCloudServiceClientFactory.getDeletedRecordingInstructionCollection();
    }


    /**
     * Builds one update per entry in the delta, in a fixed order: all deletions, then additions,
     * then modifications. For example, a delta with deleted id "a", two created instructions and
     * no updated ones gives three updates: DELETION(a), ADDITION, ADDITION. An empty delta gives
     * an empty list.
     */
    private List<CollectionUpdate<DVRProto.RecordingInstruction>> adaptRIDeltaAsCollectionUpdates(final ConflictProto.RecordingInstructionDelta recordingInstructionDelta) {
        final List<CollectionUpdate<DVRProto.RecordingInstruction>> recordingInstructionList = new ArrayList<>();
        // deleted entries are reported as RecordingInstruction objects carrying only their id


        final List<String> deletedRecordingInstructionIdList = recordingInstructionDelta.getDeletedRecordingInstructionIdList();
        for (String deletedRecordingInstructionId : deletedRecordingInstructionIdList) {
            // Only the id is set here, so listeners can match a deleted entry by id but get no
            // other fields from it.
            final DVRProto.RecordingInstruction deletedRecordingInstruction = DVRProto.RecordingInstruction.newBuilder()
                    .setId(deletedRecordingInstructionId).build();
            final CollectionUpdate<DVRProto.RecordingInstruction> collectionUpdate = new CollectionUpdateImpl<>(UpdateType.DELETION, deletedRecordingInstruction);
            recordingInstructionList.add(collectionUpdate);
        }

        final List<DVRProto.RecordingInstruction> addedRecordingInstructionList = recordingInstructionDelta.getCreatedRecordingInstructionList();
        for (DVRProto.RecordingInstruction addedRecordingInstruction : addedRecordingInstructionList) {
            final CollectionUpdate<DVRProto.RecordingInstruction> collectionUpdate = new CollectionUpdateImpl<>(UpdateType.ADDITION, addedRecordingInstruction);
            recordingInstructionList.add(collectionUpdate);
        }

        final List<DVRProto.RecordingInstruction> updatedRecordingInstructionList = recordingInstructionDelta.getUpdatedRecordingInstructionList();
        for (DVRProto.RecordingInstruction updatedRecordingInstruction : updatedRecordingInstructionList) {
            final CollectionUpdate<DVRProto.RecordingInstruction> collectionUpdate = new CollectionUpdateImpl<>(UpdateType.MODIFICATION, updatedRecordingInstruction);
            recordingInstructionList.add(collectionUpdate);
        }

        return recordingInstructionList;
    }

    private String encodeToBase64(final DVRProto.RecordingInstruction recordingInstruction) {
        // Flag 0 is Base64.DEFAULT. The stored string is what buildObjectFromByteArray must parse
        // back once the string has been decoded to bytes.
        return Base64.encodeToString(recordingInstruction.toByteArray(), 0);
    }

    @Override
    @SneakyThrows
    public boolean addItem(final DVRProto.RecordingInstruction item) {
        // An empty id is rejected before the map is touched, so nothing is stored and no sync
        // starts. SneakyThrows lets the checked BaseException escape even though the method does
        // not declare it.
        if (SDKUtils.isEmptyString(item.getId())) {
            throw new BaseException("The RecordingInstruction id cannot be empty");

        }
        FLog.i(TAG, "addItem: Adding a RecordingInstruction : " + item.getId());
        FLog.d(TAG, item);
        // put replaces any value already stored under the same id, so adding an existing id
        // overwrites it. The returned previous value then makes this method return false.
        final String previous = getSyncableStringMap().put(item.getId(), this.encodeToBase64(item));
        // The sync starts whether the id was new or was overwritten.
        syncData();
        if (previous != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public DVRProto.RecordingInstruction buildObjectFromByteArray(final byte[] data) throws BaseException {
        try {
            // Parses the raw protobuf bytes back into an instruction. A parse failure is logged at
            // warn level and rethrown as a BaseException, so the protobuf exception itself does
            // not reach callers.
            return DVRProto.RecordingInstruction.parseFrom(data).toBuilder().build();
        } catch (InvalidProtocolBufferException e) {
            FLog.w(TAG, e.getMessage(), e.getCause());
            throw new BaseException("Unable to parse the bytevalue to build the RecordingInstruction");
        }
    }

    @Override
    public DVRProto.RecordingInstruction createProtoObjectWithId(final String id) {
        return DVRProto.RecordingInstruction.newBuilder().setId(id).build();
    }

    @Override
    public SyncableStringMap createSyncableStringMap() {
        // Registers this collection as a Whispersync listener before the map is created and
        // subscribed, under the "RecordingInstruction" key for this device and endpoint stage.
        FrankCloudServiceClientFactory.getWhispersyncClient().registerListener(this);
        return FrankCloudServiceClientFactory.getWhispersyncClient().createAndSubscribeToSyncableStringMap(getResourceKey(), getDeviceSerialNumber(), getEndPointStage());
    }


    @Override
    public boolean deleteAllItems() {

        // Snapshot of the ids, read while the map still holds them. getItemById reads the same
        // map, so this loop has to finish before clear() below.
        final Set<String> items = getSyncableStringMap().keySet();
        final List<DVRProto.RecordingInstruction> recordingInstructionList = new ArrayList<>();
        for (String id : items) {
            recordingInstructionList.add(getItemById(id));
        }
        // All current instructions are copied to the deleted collection before the map is cleared;
        // an empty map adds an empty list.
        deletedRecordingInstructionCollection.addItems(recordingInstructionList);
        FLog.i(TAG, "deleteAllItems: Deleting all RecordingInstructions");
        getSyncableStringMap().clear();
        syncData();
        // The result reports whether the map is empty after the clear and sync, not whether any
        // items existed.
        return getSyncableStringMap().isEmpty();

    }

    @Override
    public boolean deleteItem(final DVRProto.RecordingInstruction item) {
        FLog.i(TAG, "deleteItem: Deleting a RecordingInstruction : " + item.getId());
        FLog.d(TAG, item);
        // Both the id and the Base64 encoding of the passed item are given to remove, and its
        // boolean result is returned as is.
        final boolean deleted = getSyncableStringMap().remove(item.getId(), this.encodeToBase64(item));
        // The item is added to the deleted collection whatever remove reported.
        deletedRecordingInstructionCollection.addItem(item);
        // Sync timing is based on the program end time derived from this instruction, unlike add
        // and update, which call syncData.
        syncDataBasedOnTime(SDKUtils.getProgramEndTimeFromRI(item));
        return deleted;
    }

    @Override
    public boolean deleteItemById(final String itemId) {
        FLog.i(TAG, "deleteItemById: Deleting a recording instruction with id: " + itemId);
        // The instruction is fetched before deletion because, once the parent removes it, it can
        // no longer be looked up. It is needed both for the deleted collection and for the end
        // time used to time the sync.
        final DVRProto.RecordingInstruction recordingInstruction = getItemById(itemId);
        deletedRecordingInstructionCollection.addItem(recordingInstruction);
        final boolean deleted = super.deleteItemById(itemId);
        syncDataBasedOnTime(SDKUtils.getProgramEndTimeFromRI(recordingInstruction));
        return deleted;
    }

    @Override
    public String getResourceKey() {
        return "RecordingInstruction";
    }

    @Override
    public void onRIUpdateReceived(final String base64EncodedData) {
        try {
            // The payload is decoded from Base64 and then parsed as a RecordingInstructionDelta. A
            // malformed protobuf is only logged at error level, and in that case no listener is
            // notified.
            final byte[] decodedData = SDKUtils.decodeFromBase64(base64EncodedData);
            final ConflictProto.RecordingInstructionDelta recordingInstructionUpdate = ConflictProto.RecordingInstructionDelta.parseFrom(decodedData);
            final List<CollectionUpdate<DVRProto.RecordingInstruction>> recordingInstructionUpdateList = adaptRIDeltaAsCollectionUpdates(recordingInstructionUpdate);
            // The cloud list version in the delta is passed along with the updates so listeners
            // can tell which cloud state they reflect.
            notifyListeners(recordingInstructionUpdateList, recordingInstructionUpdate.getCurrentCloudRIListVersion());
        } catch (InvalidProtocolBufferException exception) {
            FLog.e(TAG, "Invalid protobuf exception during parsing data into RI delta");
        }
    }

    @Override
    public void registerUpdateListener(final CollectionUpdateListener<DVRProto.RecordingInstruction> listener) {
        // Each registration also adds this collection to the scheduled-program receiver, which is
        // how onRIUpdateReceived starts receiving deltas.
        ScheduledProgramsUpdateReceiver.addListener(this);
        super.registerUpdateListener(listener);
    }

    @Override
    public boolean updateItem(final DVRProto.RecordingInstruction item) {
        FLog.i(TAG, "updateItem: updating a RecordingInstruction : " + item.getId());
        FLog.d(TAG, item);
        // replace only changes an id that is already present. The previous value is non-null only
        // in that case, so the method returns true for an existing id and false for an unknown
        // one; either way syncData runs.
        final String previous = getSyncableStringMap().replace(item.getId(), this.encodeToBase64(item));
        syncData();
        if (previous != null) {
            return true;
        } else {
            return false;
        }
    }

}
