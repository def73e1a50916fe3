package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;

import org.json.JSONObject;

/**
 * Description of a DVR device found on the network or through the cloud.
 */
public interface FrankDeviceInfo {

    /**
     * @return The Amazon device type.
     */
    @NonNull
    String getAmazonDeviceType();

    /**
     * @return The name the user gave the device.
     */
    @NonNull
    String getDeviceFriendlyName();

    /**
     * @return The device's IPv4 address, or null when unknown.
     */
    @Nullable
    String getDeviceIPv4Address();

    /**
     * @return The uuid of the device's service endpoint.
     */
    @NonNull
    String getDeviceUuid();

    /**
     * @return The application data the device announces, or null.
     */
    @Nullable
    String getServiceApplicationData();

    /**
     * @return The device serial number.
     */
    @Nullable
    String getTcommDeviceSerial();

    /**
     * @return How the device was found.
     */
    @NonNull
    ServiceEndpointContainer.DiscoveryPath getDiscoveryPath();

    /**
     * @return The extended device information, or null when not fetched yet.
     */
    @Nullable
    ExtendedFrankDeviceInfo getExtendedFrankDeviceInfo();

    /**
     * @return A short text for logs.
     */
    @NonNull
    String stringify();

    /**
     * @return The JSON form that the library saves in its configuration.
     */
    @NonNull
    JSONObject toJsonObject();
}
