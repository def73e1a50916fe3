/*
 * Receives device configuration callbacks and acts on only a few of them: disk info and log upload
 * outcomes are logged and passed on to the application service binder, received network
 * information is stored in the DeviceNetworkInfoManager, and a failed network information receipt
 * is only logged. Every reset, setting and system update callback has an empty body, so those
 * results are dropped here. The device identifier each callback carries is used only as a log
 * prefix.
 */
package com.amazon.franktvinput.device;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.SystemUpdatesInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.IApplicationServiceBinder;

import java.util.List;
import java.util.Map;

/**
 * Handles events related to settings actions initiated by device configuration manager.
 */
public class FtiDeviceConfigManagerObserver implements DeviceConfigManager.DeviceConfigManagerObserver {
    private static final String TAG = "FTI_FtiDeviceConfigMana";

    /**
     * Receiver for disk info and log upload results; it is given only the error code or payload,
     * not the device identifier.
     */
    @NonNull
    private final IApplicationServiceBinder mApplicationService;

    /**
     * Store that received network information is written to; it decides whether its own observers
     * hear about the change.
     */
    @NonNull
    private final DeviceNetworkInfoManager mDeviceNetworkInfoManager;

    public FtiDeviceConfigManagerObserver(@NonNull final IApplicationServiceBinder applicationService,
                                          @NonNull final DeviceNetworkInfoManager deviceNetworkInfoManager) {
        this.mApplicationService = applicationService;
        mDeviceNetworkInfoManager = deviceNetworkInfoManager;
    }

    /**
     * Reset trigger outcomes are neither logged nor forwarded from here.
     */
    @Override
    public void onDeviceResetTriggerFailed(@NonNull final String device,
                                           final int error) {
    }

    @Override
    public void onDeviceResetTriggered(@NonNull final String device) {
    }

    /**
     * All single and multi setting put and receive callbacks are empty, so their success and
     * failure produce no effect, not even a log entry.
     */
    @Override
    public void onDeviceSettingPutFailed(@NonNull final String device,
                                         @NonNull final String ns,
                                         @NonNull final String key,
                                         @Nullable final String value,
                                         final int error) {
    }

    @Override
    public void onDeviceSettingPutSucceeded(@NonNull final String device,
                                            @NonNull final String ns,
                                            @NonNull final String key,
                                            @Nullable final String value) {
    }

    @Override
    public void onDeviceSettingReceiveFailed(@NonNull final String device,
                                             @NonNull final String ns,
                                             @NonNull final String key,
                                             final int error) {
    }

    @Override
    public void onDeviceSettingReceived(@NonNull final String device,
                                        @NonNull final String ns,
                                        @NonNull final String key,
                                        @Nullable final String value) {
    }

    @Override
    public void onDeviceSettingsPutFailed(@NonNull final String device,
                                          @NonNull final String ns,
                                          @NonNull final Map<String, String> settings,
                                          final int error) {
    }

    @Override
    public void onDeviceSettingsPutSucceeded(@NonNull final String device,
                                             @NonNull final String ns,
                                             @NonNull final Map<String, String> settings) {
    }

    @Override
    public void onDeviceSettingsReceiveFailed(@NonNull final String device,
                                              @NonNull final String ns,
                                              @NonNull final List<String> keys,
                                              final int error) {
    }

    @Override
    public void onDeviceSettingsReceived(@NonNull final String device,
                                         @NonNull final String ns,
                                         @NonNull final Map<String, String> settings) {
    }

    @Override
    public void onDiskInfoReceiveFailed(@NonNull final String device, final int error) {
        ALog.i(TAG, device + ": Failed to retrieve disk info from Frank device; error=" + error);
        // Only the error code reaches the application service; the device identifier is dropped
        // after logging.
        mApplicationService.onDiskInfoReceiveFailed(error);
    }

    @Override
    public void onDiskInfoReceived(@NonNull final String device, @NonNull final DeviceConfigManager.DiskInfo diskInfo) {
        ALog.i(TAG, device + ": Successfully received disk info from Frank device");
        mApplicationService.onDiskInfoReceived(diskInfo);
    }

    @Override
    public void onLogUploadTriggerFailed(@NonNull final String device, final int error) {
        // Logged at error level, unlike the success path, before the error code is passed on.
        ALog.e(TAG, device + ": Failed to trigger device log upload; error=" + error);
        mApplicationService.onLogUploadFailed(error);
    }

    @Override
    public void onLogUploadTriggered(@NonNull final String device, @Nullable final String log) {
        // The log argument may be null and is logged and forwarded as is.
        ALog.i(TAG, device + ": Successfully triggered device log upload; tag=" + log);
        mApplicationService.onLogUploadSucceeded(log);
    }

    @Override
    public void onNetworkInformationReceived(@NonNull final String device,
                                             @NonNull final DeviceNetworkInfo deviceNetworkInfo) {
        ALog.i(TAG, device + ": Successfully received device network information; version="
                + deviceNetworkInfo.getVersion());
        // setDeviceNetworkInfo always replaces the stored object but notifies observers only when
        // the version string differs from the previous one: a first receipt with version "3"
        // (nothing stored) notifies, and a second receipt with version "3" replaces silently.
        // onNetworkUpdated in the notification observer calls the same setter.
        mDeviceNetworkInfoManager.setDeviceNetworkInfo(deviceNetworkInfo);
    }

    @Override
    public void onNetworkInformationUpdateReceiveFailed(@NonNull final String device,
                                                        final int error) {
        // No retry or fallback: the previously stored network information stays in place.
        ALog.e(TAG, device + ": Failed to receive device network information; error=" + error);
    }

    /**
     * System update info results are ignored.
     */
    @Override
    public void onSystemUpdatesInfoReceiveFailed(@NonNull final String device,
                                                 final int error) {
    }

    @Override
    public void onSystemUpdatesInfoReceived(@NonNull final String device,
                                            @NonNull final SystemUpdatesInfo systemUpdatesInfo) {
    }
}
