package com.amazon.fcl;

import com.amazon.cloudservice.DVRProto;

/**
 * This interface is only defined to aid with the development work.
 */
public interface DeviceRegistrationClient {

    /**
     * Synchronously gets all the registered device details from CAS service.
     *
     * @return returns the list of all the registered devices
     */
    DVRProto.DVRDeviceList getAllDVRDevices();

    /**
     * Notifies the CAS on a device registration event.
     *
     * @param dvrDeviceId      device ID of the registered device
     * @param dvrRegisterToken registration token from the registered device
     * @return the result code of the API.
     */
    int notifyDeviceRegistration(final String dvrDeviceId, final String dvrRegisterToken);

    /**
     * Takes no device ID or listener. The returned int is the only outcome visible through this
     * interface.
     */
    int subscribeToDeviceRegistrationEvents();
}
