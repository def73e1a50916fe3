package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * This interface defines the FCL APIs for scheduler-related features.
 * All scheduler FCL APIs must implement this interface.
 */
public interface SchedulerApi {
    /**
     * The route type for this API set: it means that either the device or the cloud can implement these APIs.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.BOTH_DEVICE_CLOUD;

    /**
     * Delete specified DVR schedules
     *
     * @param requestId            ID of the request associated with callbackId in later notifications.
     * @param frankDevice          The device that originates the request.
     * @param scheduledProgramId    The scheduledProgramID to delete.
     * @param airingProgramStartTimeMs If set, the time at start of airing program.
     * @param dvrSchedulerObserver Observer that listens for the deletion completion.
     */
    void removeScheduledProgram(@NonNull String requestId,
                                @NonNull FrankDevice frankDevice,
                                @NonNull String scheduledProgramId,
                                long airingProgramStartTimeMs,
                                @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Delete all programs scheduled on the device.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param dvrSchedulerObserver  Observer that listens for the deletion result.
     */
    void removeAllScheduledProgram(@NonNull String requestId,
                                   @NonNull FrankDevice frankDevice,
                                   @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Schedule a program to be recorded.
     * A second observer is required because the device will return a single result response called
     * as callbackId to the first callback. Two subsequent responses are expected:
     * 1. Scheduled program information sent to the cloud.
     * 2. A response from the cloud if the scheduling should be updated.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param channelProgramInfo    See {@link DvrScheduler.ChannelProgramInfo}
     * @param groupId               ID of the tuner group from the {@link ConflictGroupInfo} object.
     * @param conflictGroupInfo     User defined tuner group information. See {@link ConflictGroupInfo}.
     * @param dvrSchedulerObserver  Observer that listens for the scheduling result.
     * @param contentObserver       Second observer that listens for the scheduled program information.
     */
    void scheduleProgram(String requestId,
                         @NonNull FrankDevice frankDevice,
                         @NonNull DvrScheduler.ChannelProgramInfo channelProgramInfo,
                         @Nullable String groupId,
                         @Nullable ConflictGroupInfo conflictGroupInfo,
                         @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                         @NonNull ContentManager.ContentManagerObserver contentObserver);

}
