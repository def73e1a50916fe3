/*
 * Turns Whispersync change notifications for the DVR device dataset into registration and
 * de-registration callbacks. The dataset name is fixed at construction from the "DVRDevice" prefix
 * and the endpoint stage, and onChanges ignores every other dataset. For a matching dataset, each
 * changed record's value is Base64-decoded, parsed into a DVRDevice, and routed by its state to
 * every registered listener. A record that fails decoding or parsing is logged and skipped, so the
 * rest of the batch is still delivered. registerDataUpdateListener must be called first, because
 * it is what subscribes this notifier to the Whispersync client.
 */
package com.amazon.cloudserviceSDK.impl;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.interfaces.DeviceStateUpdateListener;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.errors.BaseException;

import java.util.HashSet;
import java.util.Set;

/**
 * Device State Notifier.
 */
public class DeviceStateNotifier implements WhispersyncChangeListener {
    private static final String TAG = "FCSDK_DevStateNotifier";

    /**
     * Fixed for the life of the object and compared case-insensitively against incoming dataset
     * names.
     */
    private String subscribedDataSetName;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and it is called once per
     * event, in no defined order.
     */
    private Set<DeviceStateUpdateListener> listeners = new HashSet<>();

    /**
     * Default Constructor for DeviceStateNotifier.
     *
     * @param endPointStage the FrankEndPointStage
     */
    public DeviceStateNotifier(EndPointStage endPointStage) {
        this.subscribedDataSetName = SDKUtils.createDataSetName(
                "DVRDevice", endPointStage);
    }

    /**
     * Extract the DVRDevice from the SyncRecord.
     *
     * @param syncRecord syncrecord updated by Whispersync
     * @return dvrDevice
     * @throws BaseException  rethrown
     * @throws InvalidProtocolBufferException thrown
     */
    private DVRProto.DVRDevice getDVRDeviceInfoFromSyncRecord(
            SyncRecord syncRecord) throws BaseException, InvalidProtocolBufferException {

        String byteArrayEncodedString = syncRecord.getValue();
        byte[] byteArray
                = SDKUtils.decodeFromBase64(byteArrayEncodedString);

        // Protobuf parsing of zero bytes would succeed and yield a device with every field at its
        // default, so an empty value is rejected here instead.
        if (byteArray.length == 0) {
            throw new BaseException("The byteArray decoded from the value is null");
        }

        DVRProto.DVRDevice dvrDevice = null;
        dvrDevice = DVRProto.DVRDevice.parseFrom(byteArray);

        return dvrDevice;
    }

    /**
     * Notify the DVR device de-registration event.
     *
     * @param dvrDevice DVR device
     */
    private void notifyDvrDeviceDeregistered(DVRProto.DVRDevice dvrDevice) {
        FLog.i(TAG, "Notifying DVR device de-registration event.");
        FLog.d(TAG, dvrDevice);

        // Listeners run synchronously on the thread that delivered the change; an exception from
        // one propagates out of onChanges and stops the remaining records in the batch.
        for (DeviceStateUpdateListener listener : listeners) {
            listener.onDeregister(dvrDevice);
        }
    }

    /**
     * Notify the DVR device registration.
     *
     * @param dvrDevice DVR device
     */
    private void notifyDvrDeviceRegistered(DVRProto.DVRDevice dvrDevice) {
        FLog.i(TAG, "Notifying DVR device registration event.");
        FLog.d(TAG, dvrDevice);

        for (DeviceStateUpdateListener listener : listeners) {
            listener.onRegister(dvrDevice);
        }
    }

    @Override
    public void onChanges(String dataSetName, Set<SyncRecord> changedRecords) {
        // The client is shared with other listeners, so changes to unrelated datasets also reach
        // this method and must be filtered out.
        if (dataSetName.equalsIgnoreCase(subscribedDataSetName)) {
            for (SyncRecord syncRecord : changedRecords) {
                DVRProto.DVRDevice deviceInfo = null;
                try {
                    deviceInfo = getDVRDeviceInfoFromSyncRecord(syncRecord);
                } catch (InvalidProtocolBufferException ex) {
                    FLog.e(TAG, "InvalidBufferException while getting device info", ex);
                } catch (BaseException ex) {
                    // Catch if there is an issue with extracting the device
                    FLog.e(TAG, "FrankSDKException while extracting device info", ex);
                }

                // Null only when one of the two catch blocks above ran.
                if (deviceInfo == null) {
                    FLog.e(TAG, "Unable to notify listeners since device info is null");
                    continue;
                }
                // UNRECOGNIZED is the protobuf value for a state number the generated enum does
                // not know, while default catches any other declared state that is neither
                // registration nor de-registration.
                switch (deviceInfo.getState()) {
                    case REGISTERED:
                        notifyDvrDeviceRegistered(deviceInfo); // Notify registration
                        break;
                    case DEREGISTERED:
                        notifyDvrDeviceDeregistered(deviceInfo); // Notify de-registration
                        break;
                    case UNRECOGNIZED:
                        FLog.e(TAG, "Received unrecognized DVR device state.");
                        break;
                    default:
                        FLog.e(TAG, "Received invalid DVR device state : "
                                + deviceInfo.getState());
                }
            }
        }
    }

    /**
     * Register the DeviceStateUpdateListener.
     * @param stateListener data Update Listener
     */
    public void registerDataUpdateListener(DeviceStateUpdateListener stateListener) {
        // Subscribes this notifier to the client on every call; only the local listener set
        // deduplicates, so repeated calls may register this notifier with the client more than
        // once.
        FrankCloudServiceClientFactory.getWhispersyncClient().registerListener(this);
        listeners.add(stateListener);
    }

}
