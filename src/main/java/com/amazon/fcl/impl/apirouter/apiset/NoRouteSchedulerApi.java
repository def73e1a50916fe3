/*
 * Fails scheduling and unscheduling requests for a device with no route. Each call resolves the
 * error code from NoRouteApiUtil, using the inherited API_ROUTE_TYPE and the device. It then logs
 * a warning that includes the device's string form and invokes a failure callback on the
 * DvrSchedulerObserver supplied.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteSchedulerApi implements SchedulerApi {

    private static final String TAG = "FCL_NoRouteScheduler";

    /**
     * Removing every scheduled program names no single recording, so only the request id and code
     * are reported.
     */
    @Override
    public void removeAllScheduledProgram(@NonNull final String requestId,
                                          @NonNull final FrankDevice device,
                                          @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ":removeAllScheduledProgram:FrankDevice=" + device + ":NoRouteFound:errorCode=" + errorCode);
        observer.onRemoveAllScheduledProgramFailed(requestId, errorCode);
    }

    /**
     * The failure identifies the request by recordingId only; scheduleAt appears in neither the
     * callback nor the log.
     */
    @Override
    public void removeScheduledProgram(@NonNull final String requestId,
                                       @NonNull final FrankDevice device,
                                       @NonNull final String recordingId,
                                       final long scheduleAt,
                                       @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ":removeScheduledProgram:FrankDevice=" + device + ":NoRouteFound:errorCode=" + errorCode);
        observer.onRemoveScheduledProgramFailed(requestId, recordingId, errorCode);
    }

    /**
     * requestId is the only parameter here without a NonNull marker; if it is null, the string
     * concatenation in the log writes "null" rather than throwing.
     */
    @Override
    public void scheduleProgram(final String requestId,
                                @NonNull final FrankDevice device,
                                @NonNull final DvrScheduler.ChannelProgramInfo program,
                                @Nullable final String resolutionId,
                                @Nullable final ConflictGroupInfo conflictGroupInfo,
                                @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                                @NonNull final ContentManager.ContentManagerObserver contentObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ":scheduleProgram:FrankDevice=" + device + ":NoRouteFound:errorCode=" + errorCode);
        // The program object is echoed back, and the two arguments between it and the error code
        // are passed as null, so observer code handling this failure must accept nulls in those
        // positions.
        dvrSchedulerObserver.onProgramSchedulingFailed(requestId, program, null, null, errorCode);
    }
}
