/*
 * Rejects reading and writing a device's default recording settings when no route to the device
 * exists. Both methods get the error code from the inherited API_ROUTE_TYPE and the device, log it
 * at info level with the device's stringified info, and report it to the DvrSchedulerObserver
 * passed in.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteRecordingSettingsApi implements RecordingSettingsApi {

    private static final String TAG = "FCL_NoRouteRecordingSet";

    /**
     * There are no settings to return on this path, so the observer receives only the request id
     * and the error code.
     */
    @Override
    public void getDefaultRecordingSettings(@NonNull final String requestId,
                                            @NonNull final FrankDevice device,
                                            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":getDefaultRecordingSettings:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        observer.onGetDefaultRecordingSettingsFailed(requestId, errorCode);
    }

    /**
     * The supplied settings object is neither sent nor echoed; the failure callback carries only
     * the request id and the code.
     */
    @Override
    public void setDefaultRecordingSettings(@NonNull final String requestId,
                                            @NonNull final FrankDevice device,
                                            @NonNull final DvrScheduler.RecordingSettings settings,
                                            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":setDefaultRecordingSettings:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        observer.onSetDefaultRecordingSettingsFailed(requestId, errorCode);
    }
}
