/*
 * Fails a playback conflict resolution request for a device that has no route. It takes the
 * NoRouteApiUtil error code for API_ROUTE_TYPE and the device, logs it, and reports it to the DVR
 * observer at once.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;

class NoRoutePlaybackConflictResolution implements PlaybackConflictResolutionApi {
    private static final String TAG = "FCL_NRPlaybackConfRes";

    @Override
    public void resolvePlaybackConflict(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull DvrScheduler.PlaybackSessionType playbackSessionType,
                                        @Nullable String conflictResolutionFlag, @Nullable ConflictGroupInfo conflictGroupInfo,
                                        @NonNull DvrScheduler.DvrSchedulerObserver callback) {

        //noinspection MagicConstant
        int errorReason = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);
        ALog.w(TAG, "" + requestId + ":resolvePlaybackConflict:FrankDevice=" + frankDevice + ":NoRouteFound:errorCode=" + errorReason);
        // The session type and resolution flag are echoed back, but the conflict group slot is
        // always null, whatever conflictGroupInfo was passed.
        callback.onResolvePlaybackConflictFailed(requestId, playbackSessionType, conflictResolutionFlag, null, errorReason);
    }
}
