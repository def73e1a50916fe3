/*
 * Issues disk and maintenance commands to a FrankDevice over its control service: reading
 * available storage, triggering a factory or software reset, and starting a log upload. Each
 * method wraps one service call in a ControlServiceExecutor and passes it to executeControlService
 * with its operation name and correlation id. In every onError, codes 1002, 1003 and 1012 go to
 * that operation's own DeviceConfigManagerObserver failure callback, and any other code is only
 * logged. All three methods therefore share one error policy and one observer type.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;

public class DeviceDiskApi implements DiskApi {
    private static final String TAG = "FCL_DeviceDiskApi";

    @Override
    public void getAvailableDiskInfo(
        @NonNull final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        frankDevice.executeControlService
            ("getAvailableDiskInfo", correlationId, new FrankDevice.ControlServiceExecutor() {
                @Override
                public int run(ControlService service) {
                    // The disk info is read through the service's available-storage call, and the
                    // same observer is passed along for the result.
                    return service.getAvailableStorageInfo(correlationId, deviceConfigManagerObserver);
                }

                @Override
                public void onError(int errorCode) {
                    switch (errorCode) {
                        case 1002:
                        case 1003:
                        case 1012:
                            deviceConfigManagerObserver.onDiskInfoReceiveFailed(correlationId, errorCode);
                            break;
                        default:
                            ALog.w(TAG, "getAvailableDiskInfo:Unhandled error code " + errorCode);
                            break;
                    }
                }
            });
    }

    @Override
    public void triggerDeviceReset(
        @NonNull final String correlationId,
        @NonNull final DeviceConfigManager.ResetType resetType,
        @NonNull final FrankDevice frankDevice,
        @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        frankDevice.executeControlService("triggerDeviceReset", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The public ResetType is translated into the RPC-level DeviceResetType.
                // FACTORY_RESET_TYPE maps to FACTORY_RESET, and every other ResetType value maps
                // to SOFTWARE_RESET, so any ResetType constant added later would send a software
                // reset unless this check is extended.
                return resetType == DeviceConfigManager.ResetType.FACTORY_RESET_TYPE ?
                    service.triggerDeviceReset(correlationId, DeviceResetType.FACTORY_RESET, deviceConfigManagerObserver) :
                    service.triggerDeviceReset(correlationId, DeviceResetType.SOFTWARE_RESET, deviceConfigManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // Reset failures go to onDeviceResetTriggerFailed with the raw code; the requested
                // reset type is not reported back.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        deviceConfigManagerObserver.onDeviceResetTriggerFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "triggerDeviceReset:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    @Override
    public void triggerLogUpload(
        @NonNull final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @NonNull final String uploadTag,
        @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        frankDevice.executeControlService("triggerLogUpload", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // uploadTag is forwarded unchanged with the observer.
                return service.triggerLogUpload(correlationId, uploadTag, deviceConfigManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // A failed upload trigger reports onLogUploadTriggerFailed for the three listed
                // codes. For example, 1002 arrives as 1002, while 1009 only produces a warning
                // under this class's tag.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        deviceConfigManagerObserver.onLogUploadTriggerFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "triggerLogUpload:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
