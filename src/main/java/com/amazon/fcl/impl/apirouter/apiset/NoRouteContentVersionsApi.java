/*
 * Handles device content-version lookups and recorded or scheduled program update registrations
 * for a device that has no route. Each method computes the no-route error code from NoRouteApiUtil
 * with API_ROUTE_TYPE and the device, writes it in a warning log with the request id, and returns.
 * The callback or observer passed in is not invoked in this class, so callers get no failure
 * notification from here.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteContentVersionsApi implements ContentVersionsApi {

    private static final String TAG = "FCL_NoRouteStatusApi";

    @Override
    public void getDeviceContentVersions(@NonNull String requestId, @NonNull FrankDevice frankDevice,
                                         @NonNull FrankClientLib.DeviceContentVersionsCallback callback) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // errorCode is used only in this log line, and the device is printed through its own
        // string conversion.
        ALog.w(TAG, "" + requestId + ":getDeviceContentVersions:FrankDevice=" + frankDevice + ":NoRouteFound:errorCode=" + errorCode);
    }

    @Override
    public void registerForRecordedProgramUpdates(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String registrationId,
                                                  @NonNull ContentManager.ContentManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        // registrationId is neither logged nor stored.
        ALog.w(TAG, "" + requestId + ":registerForRecordedProgramUpdates:FrankDevice=" + frankDevice + ":NoRouteFound:errorCode=" + errorCode);
    }

    @Override
    public void registerForScheduledProgramUpdates(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String registrationId,
                                                  @NonNull ContentManager.ContentManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.w(TAG, "" + requestId + ":registerForScheduledProgramUpdates:FrankDevice=" + frankDevice + ":NoRouteFound:errorCode=" + errorCode);
    }
}
