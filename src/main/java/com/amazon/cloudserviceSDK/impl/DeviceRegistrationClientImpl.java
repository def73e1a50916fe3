/*
 * Thin facade over a DeviceRegistrationStateCollection. Listing devices returns the collection's
 * REGISTERED entries. A registration notice turns a DSN and type into a REGISTERED DVRDevice
 * stamped with the current time and adds it. Subscription is forwarded unchanged.
 */
package com.amazon.cloudserviceSDK.impl;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.interfaces.DeviceRegistrationClient;
import com.amazon.cloudserviceSDK.logging.FLog;

/**
 * <pre>
 * Reads and notifies DVR device registrations.
 */
class DeviceRegistrationClientImpl implements DeviceRegistrationClient {
    private static final String TAG = "FCSDK_DeviceRegClient";
    private final DeviceRegistrationStateCollection mDeviceRegistrationStateCollection;

    DeviceRegistrationClientImpl(final DeviceRegistrationStateCollection deviceRegistrationStateCollection) {
        mDeviceRegistrationStateCollection = deviceRegistrationStateCollection;
    }

    @Override
    public DVRProto.DVRDeviceList getAllDVRDevices() {
        final DVRProto.DVRDeviceList dvrDeviceList = mDeviceRegistrationStateCollection.getAllItems();
        FLog.i(TAG, "Returning registered DVR devices. #size:" + dvrDeviceList.getDvrDeviceCount());
        return dvrDeviceList;
    }

    @Override
    public boolean notifyDeviceRegistration(final String dvrDeviceDSN, final String dvrDeviceType) {
        FLog.i(TAG, "Notifying DVR device registered.");
        FLog.d(TAG, "DVR device DSN : " + dvrDeviceDSN + ", DVR device type : " + dvrDeviceType);
        // lastUpdatedTime is stored as the decimal string of epoch milliseconds. The collection
        // keys entries by DSN and type, so a repeat notice for the same device overwrites the
        // earlier record.
        final DVRProto.DVRDevice newDvrDevice = DVRProto.DVRDevice.newBuilder().setDsn(dvrDeviceDSN).setType(dvrDeviceType).setLastUpdatedTime
                (String.valueOf(System.currentTimeMillis())).setState(DVRProto.DVRDeviceState.REGISTERED).build();
        // Returns the collection's upload result, so false can mean the upload ran but reported
        // failure.
        return mDeviceRegistrationStateCollection.addItem(newDvrDevice);
    }

    @Override
    public boolean subscribeToDeviceRegistrationEvents() {
        return mDeviceRegistrationStateCollection.subscribeToDataset();
    }
}
