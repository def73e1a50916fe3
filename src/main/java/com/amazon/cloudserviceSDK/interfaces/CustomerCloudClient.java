package com.amazon.cloudserviceSDK.interfaces;

/**
 * This interface represents access points to customer cloud services.
 */
public interface CustomerCloudClient {
    /**
     * Method used to create and return an implementation of {@link DeviceRegistrationClient}.
     * @return {@link DeviceRegistrationClient}.
     */
    public DeviceRegistrationClient getDeviceRegistrationClient();
}
