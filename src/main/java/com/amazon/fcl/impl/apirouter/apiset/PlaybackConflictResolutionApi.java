package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * This interface defines the FCL APIs for playback conflict resolution-related features.
 * All playback conflict resolution FCL APIs must implement this interface.
 */
public interface PlaybackConflictResolutionApi {
    /**
     * The route type for this API set: it means that only the device must perform this operation.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Addresses the situation when the user attempts to watch a live TV channel or attempts to playback a recording, but playback
     * session cannot start due to conflicting tuner requirements and tuners are unavailable for additional use.
     * The User must pick 1 tuner from the group, to be stopped and reused for the requested playback session.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param sessionType           See {@link DvrScheduler.PlaybackSessionType}
     * @param conflictGroupId       ID of the tuner group from the {@link ConflictGroupInfo} object.
     * @param conflictGroupInfo     User defined tuner group information. See {@link ConflictGroupInfo}.
     * @param dvrSchedulerObserver  Observer that listens for the scheduling result.
     */
    void resolvePlaybackConflict(@NonNull String requestId,
                                 @NonNull FrankDevice frankDevice,
                                 @NonNull DvrScheduler.PlaybackSessionType sessionType,
                                 @Nullable String conflictGroupId,
                                 @Nullable ConflictGroupInfo conflictGroupInfo,
                                 @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);
}
