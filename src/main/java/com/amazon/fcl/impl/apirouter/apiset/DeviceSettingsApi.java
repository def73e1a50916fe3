/*
 * Reads and writes device settings in a namespace through FrankDevice.executeControlService, each
 * time with an executor whose run calls the matching ControlService method. The two read methods
 * return nothing and report through DeviceConfigManagerObserver. On codes 1002, 1003 and 1012 they
 * call its failure callback with the namespace and the key or keys that were asked for. The two
 * write methods take no observer and return executeControlService's int instead. Their onError
 * only logs codes outside those three. The class holds no state apart from its log tag.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

import java.util.List;
import java.util.Map;

/**
 * Default Settings api functionality.
 */
public class DeviceSettingsApi implements SettingsApi {

    private static final String TAG = "FCL_DeviceSettingsApi";

    @Nullable
    @Override
    public void getSetting(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String settingsNamespace,
            @NonNull final String settingsKey,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        // The int from executeControlService is dropped, and the outcome reaches the caller
        // through deviceConfigManagerObserver.
        frankDevice.executeControlService("getSetting", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                return controlService.getSetting(correlationId, settingsNamespace, settingsKey, deviceConfigManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // 1002, 1003 and 1012 are reported as a failed setting read; other codes are only
                // logged.
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The namespace and key are both sent back, so the observer can tell which
                        // single read failed.
                        deviceConfigManagerObserver.onDeviceSettingReceiveFailed(correlationId, settingsNamespace, settingsKey, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getSetting:Unhandled error code " + errorCode);
                        break;
                }
            }

        });
    }

    @Override
    public void getSettings(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String settingsNamespace,
            @NonNull final List<String> keys,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        // keys is passed to the service as given, so an empty or duplicate list reaches
        // ControlService.getSettings unchanged.
        frankDevice.executeControlService("getSettings", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                return controlService.getSettings(correlationId, settingsNamespace, keys, deviceConfigManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // The same three codes are reported as a failed settings read.
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The same keys list the caller supplied is sent back, so it names every
                        // key in the failed batch.
                        deviceConfigManagerObserver.onDeviceSettingsReceiveFailed(correlationId, settingsNamespace, keys, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getSettings:Unhandled error code " + errorCode);
                        break;
                }
            }

        });
    }

    /**
     * Unlike the reads, this returns the int from executeControlService, which is the caller's
     * only sign of the outcome because there is no observer.
     */
    @Override
    public int putSetting(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String settingsNamespace,
            @NonNull final String key,
            @Nullable final String value) {
        return frankDevice.executeControlService("putSetting", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                // value is @Nullable and is passed through unchanged, so a null value reaches
                // ControlService.putSetting.
                return controlService.putSetting(correlationId, settingsNamespace, key, value);
            }

            @Override
            public void onError(int errorCode) {
                // These three codes produce no log; all other codes are logged.
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        break;
                    default:
                        ALog.w(TAG, "putSetting:Unhandled error code " + errorCode);
                        break;
                }
            }

        });
    }

    @Override
    public int putSettings(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String settingsNamespace,
            @NonNull final Map<String, String> deviceSettings) {
        // The result is returned as it is, as in putSetting, and there is no callback for success
        // or failure.
        return frankDevice.executeControlService("putSettings", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                // deviceSettings is passed as one map, so the whole set of pairs goes to the
                // service in a single call.
                return controlService.putSettings(correlationId, settingsNamespace, deviceSettings);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        break;
                    default:
                        ALog.w(TAG, "putSettings:Unhandled error code " + errorCode);
                        break;
                }
            }

        });
    }
}
