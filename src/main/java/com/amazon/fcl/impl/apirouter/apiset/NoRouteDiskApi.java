/*
 * Fails disk-info, device-reset and log-upload requests for a device that has no route. Each
 * method takes the error code from NoRouteApiUtil using API_ROUTE_TYPE and the device. It passes
 * that code to the matching failure callback of the DeviceConfigManager observer, and only then
 * writes a warning log.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteDiskApi implements DiskApi {

    private static final String TAG = "FCL_NoRouteDisk";

    @Override
    public void getAvailableDiskInfo(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigObserver) {
        //noinspection MagicConstant
        final int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // The observer is told before the log is written, so if the observer throws, the log line
        // for this request is never written.
        deviceConfigObserver.onDiskInfoReceiveFailed(requestId, errorReason);
        ALog.w(TAG, "" + requestId + ":getAvailableDiskInfo:NoRouteFound:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
    }

    @Override
    public void triggerDeviceReset(@NonNull String requestId, @NonNull DeviceConfigManager.ResetType type, @NonNull FrankDevice frankDevice,
                                   @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver) {
        final int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // The reset type is neither logged nor checked, so every reset type fails the same way.
        deviceConfigManagerObserver.onDeviceResetTriggerFailed(requestId, errorReason);
        ALog.w(TAG, "" + requestId + ":triggerDeviceReset:NoRouteFound:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
    }

    @Override
    public void triggerLogUpload(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String appLogName,
                                 @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigObserver) {
        final int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // appLogName is ignored; only the request id and the error code go back to the observer.
        deviceConfigObserver.onLogUploadTriggerFailed(requestId, errorReason);
        ALog.w(TAG, "" + requestId + ":triggerLogUpload:NoRouteFound:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() + ":errorCode=" + errorReason);
    }
}
