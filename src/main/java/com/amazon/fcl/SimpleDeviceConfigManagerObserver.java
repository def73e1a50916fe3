/*
 * Gives empty bodies to the device configuration observer callbacks, so a listener subclass
 * overrides only the ones it needs. Each method shown returns at once, without reading its
 * arguments or keeping any state. The class is abstract, so it is used through a subclass.
 * Callbacks come in success and failure pairs for each kind of request, and a failure's error code
 * reaches only an overriding method.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * This class provides an empty reference implementation of the DeviceConfigManagerObserver
 * interface, so that API users don't have to provide implementation for any part they are
 * not interested in.
 */
@SuppressWarnings("EmptyMethod")
public abstract class SimpleDeviceConfigManagerObserver
        implements DeviceConfigManager.DeviceConfigManagerObserver {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceResetTriggered(@NonNull final String requestId) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceResetTriggerFailed(@NonNull final String requestId,
                                           final int errorCode) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceSettingPutSucceeded(@NonNull final String requestId,
                                            @NonNull final String settingName,
                                            @NonNull final String deviceId,
                                            @Nullable final String settingValue) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceSettingPutFailed(@NonNull final String requestId,
                                         @NonNull final String settingName,
                                         @NonNull final String deviceId,
                                         @Nullable final String settingValue,
                                         final int errorCode) {

    }

    /**
     * Result of reading a single setting; settingValue may be null according to its annotation,
     * and it is ignored here.
     */
    @Override
    public void onDeviceSettingReceived(@NonNull final String requestId,
                                        @NonNull final String settingName,
                                        @NonNull final String deviceId,
                                        @Nullable final String settingValue) {

    }

    /**
     * A failed read of one setting; unlike the success callback, no value is passed.
     */
    @Override
    public void onDeviceSettingReceiveFailed(@NonNull final String requestId,
                                             @NonNull final String settingName,
                                             @NonNull final String deviceId,
                                             final int errorCode) {

    }

    /**
     * A successful bulk write passes the map of settings that were written; it is ignored here.
     */
    @Override
    public void onDeviceSettingsPutSucceeded(@NonNull final String requestId,
                                             @NonNull final String deviceId,
                                             @NonNull final Map<String, String> settings) {

    }

    /**
     * A failed bulk write passes back the same settings map with the error code, so an override
     * can tell which batch failed.
     */
    @Override
    public void onDeviceSettingsPutFailed(@NonNull final String requestId,
                                          @NonNull final String deviceId,
                                          @NonNull final Map<String, String> settings,
                                          final int errorCode) {

    }

    /**
     * The full settings map for a device; it is ignored here.
     */
    @Override
    public void onDeviceSettingsReceived(@NonNull final String requestId,
                                         @NonNull final String deviceId,
                                         @NonNull final Map<String, String> deviceSettings) {

    }

    /**
     * The failure lists the requested setting names rather than a map of values.
     */
    @Override
    public void onDeviceSettingsReceiveFailed(@NonNull final String requestId,
                                              @NonNull final String deviceId,
                                              @NonNull final List<String> settingName,
                                              final int errorCode) {

    }

    /**
     * The disk information result is ignored.
     */
    @Override
    public void onDiskInfoReceived(@NonNull final String requestId,
                                   @NonNull final DeviceConfigManager.DiskInfo diskinfo) {

    }

    /**
     * The error code for the disk information request is dropped.
     */
    @Override
    public void onDiskInfoReceiveFailed(@NonNull final String requestId,
                                        final int errorCode) {

    }

    /**
     * The network information for the device is ignored.
     */
    @Override
    public void onNetworkInformationReceived(@NonNull final String requestId,
                                             @NonNull final DeviceNetworkInfo deviceNetworkInfo) {

    }

    /**
     * Named as a failure to receive network updates; its success partner is
     * onNetworkInformationReceived.
     */
    @Override
    public void onNetworkInformationUpdateReceiveFailed(
            @NonNull final String requestId,
            final int errorCode) {

    }

    /**
     * uploadId is nullable, so an override that tracks uploads must handle a trigger with no
     * identifier.
     */
    @Override
    public void onLogUploadTriggered(@NonNull final String requestId,
                                     @Nullable final String uploadId) {

    }

    /**
     * A failure to trigger a log upload is ignored.
     */
    @Override
    public void onLogUploadTriggerFailed(@NonNull final String requestId,
                                         final int errorCode) {

    }

    /**
     * The system update information is ignored.
     */
    @Override
    public void onSystemUpdatesInfoReceived(@NonNull final String requestId,
                                            @NonNull final SystemUpdatesInfo systemUpdatesInfo) {

    }

    /**
     * A failure to receive the system update information is ignored, along with its error code.
     */
    @Override
    public void onSystemUpdatesInfoReceiveFailed(@NonNull final String requestId,
                                                 final int errorCode) {

    }
}
