package com.amazon.cloudserviceSDK.interfaces;

import com.amazon.cloudservice.DVRProto;

/**
 * Receives a callback for each device registration and deregistration, with that device's
 * information.
 */
public interface DeviceStateUpdateListener {

    /**
     * @param device - sends the information of the device that has registered successfully with frank.
     */
    public void onRegister(DVRProto.DVRDevice device);

    /**
     * @param device - sends the information of the device that has erased itself from the user's information
     */
    public void onDeregister(DVRProto.DVRDevice device);
}
