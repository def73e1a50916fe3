package com.amazon.cloudserviceSDK.interfaces;

import com.amazon.cloudservice.DVRProto;
import com.amazon.errors.BaseException;

/**
 * Interface to demonstrate the offerings of DVR Devices.
 */
public interface DeviceRegistrationClient {

    /**
     * Get information of all the user's devices that are registered with Frank.
     * @return {@link DVRProto.DVRDeviceList}
     */
    public DVRProto.DVRDeviceList getAllDVRDevices() throws BaseException;

    /**
     * Call this interface to notify the backend that a device is being registered and dirrect
     * it to the correct Worker for updating the metadata. The user can update the metadata at any
     * time. This method also creates a subscription for the customer to subscribe to any device
     * registration events of the same device type.
     *
     * The calling service must call if it is allowed to register more than 1 device.
     * @param deviceSerialNumber - Serial number of the device to uniquely identify itself
     *                           when composing to the cloud
     * @param deviceName - Name of the device to help render the information to the customers
     *                   on their phone application.
     * @return true if the device notification and subscription succeeds or false otherwise
     */
    public boolean notifyDeviceRegistration(final String deviceSerialNumber, final String deviceName) throws BaseException;

    /**
     * Subscribe to device registration events with frank. This interface must be called if device
     * registration (and deregistraion) events need to be monitored to get real time status
     * of the device. If a user has more than 1 device operating at the same time, then user should
     * call {@link #subscribeToDeviceRegistrationEvents()} once to create a device specific subscription and then start monitoring for their server-sent events
     * once they are notified registration was successful via {@link #notifyDeviceRegistration(String, String)}
     * @return true if subscription to device change events was created successfully.
     */
    public boolean subscribeToDeviceRegistrationEvents() throws BaseException;
}
