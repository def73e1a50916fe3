/*
 * Routes a playback-conflict resolution to a device. The executor's run forwards the session type,
 * optional playback session id, optional ConflictGroupInfo and scheduler observer to
 * ControlService.resolvePlaybackConflict and returns its int result. On statuses 1002, 1003 or
 * 1012, onError reports the failure to the same observer; any other status is only logged.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Device implementation of PlaybackConflictResolutionApi.
 */
class DevicePlaybackConflictResolution implements PlaybackConflictResolutionApi {

    private static final String TAG = "FCL_DevPlaybackConfRes";

    @Override
    public void resolvePlaybackConflict(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrScheduler.PlaybackSessionType sessionType,
            @Nullable final String playbackSessionId,
            @Nullable final ConflictGroupInfo resolution,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        frankDevice.executeControlService("resolvePlaybackConflict", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The two @Nullable arguments, playbackSessionId and resolution, are forwarded as
                // given, null included. No check is made here.
                return service.resolvePlaybackConflict(
                        correlationId,
                        sessionType,
                        playbackSessionId,
                        resolution,
                        dvrSchedulerObserver);
            }

            @Override
            public void onError(int status) {
                // Only these three statuses produce a failure callback. Anything else falls to the
                // default branch and is logged under TAG.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The failure callback echoes the request's session type and playback
                        // session id but passes null in the fourth position instead of the
                        // resolution argument. The observer therefore receives no
                        // ConflictGroupInfo on this path.
                        dvrSchedulerObserver.onResolvePlaybackConflictFailed(
                                correlationId,
                                sessionType,
                                playbackSessionId,
                                null,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "resolvePlaybackConflict:Unhandled error code " + status);
                }
            }
        });
    }
}
