/*
 * Handles DVR scheduling calls on the device: removing all schedules, removing one, and adding a
 * recording. Each call wraps its ControlService method in an executor for
 * FrankDevice.executeControlService, and codes 1002, 1003 and 1012 reach DvrSchedulerObserver as
 * failure callbacks. scheduleProgram first checks how soon the program starts. It sends only
 * programs starting in under five minutes to the device, after replacing any padding of -1 with 0,
 * and it fails the rest at once with code 1014 without contacting the device.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of scheduler api calls
 */
public class DeviceSchedulerApi implements SchedulerApi {

    private static final String TAG = "FCL_DeviceScheduler";
    /** Programs starting sooner than this are scheduled on the device. */
    private static final long FIVE_MINUTES_IN_MILLIS = TimeUnit.MINUTES.toMillis(5);

    @Override
    public void removeAllScheduledProgram(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        // The whole removal is one ControlService call, and the failure callback carries only the
        // correlation id and the code.
        frankDevice.executeControlService("removeAllScheduledProgram", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                return controlService.removeAllScheduledRecording(correlationId, dvrSchedulerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        dvrSchedulerObserver.onRemoveAllScheduledProgramFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "removeAllScheduledProgram:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    @Override
    public void removeScheduledProgram(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String scheduledRecordingId,
            long delay,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        // Only scheduledRecordingId and the observer reach the service; the delay argument is not
        // passed on.
        frankDevice.executeControlService("removeScheduledProgram", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                return controlService.removeScheduledRecording(correlationId, scheduledRecordingId, dvrSchedulerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The failure sends back scheduledRecordingId so the observer can match it
                        // to the removal that was requested.
                        dvrSchedulerObserver.onRemoveScheduledProgramFailed(correlationId, scheduledRecordingId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "removeScheduledProgram:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    /**
     * contentManagerObserver is accepted but not used in this method, and all outcomes go to
     * dvrSchedulerObserver.
     */
    @Override
    public void scheduleProgram(
            final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrScheduler.ChannelProgramInfo programInfo,
            @Nullable final String playbackSessionId,
            @Nullable final ConflictGroupInfo conflictGroupInfo,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // A start time in the past gives a negative value, which is below the threshold and so
        // takes the device path.
        long timeToStart = programInfo.getAiringProgramInfo().getProgramStartTime() - System.currentTimeMillis();
        // Example: a start 3 minutes away gives 180000 ms, below 300000 ms, so the device
        // schedules it. A start 10 minutes away gives 600000 ms and goes to the 1014 failure in
        // the else branch.
        if (timeToStart < FIVE_MINUTES_IN_MILLIS) {
            ALog.i(TAG, "Device scheudle " + timeToStart + " millis");
            // Padding of -1 is replaced with 0 before the request is sent. This changes the
            // caller's programInfo object itself, not a copy.
            if (programInfo.getAiringProgramInfo().getStartPaddingTime() == -1) {
                programInfo.getAiringProgramInfo().setStartPaddingTime(0);
            }
            // End padding gets the same -1 to 0 replacement as start padding. Values other than -1
            // are left as they are.
            if (programInfo.getAiringProgramInfo().getEndPaddingTime() == -1) {
                programInfo.getAiringProgramInfo().setEndPaddingTime(0);
            }
            // By this point the padding changes are already in programInfo, so run sends the
            // adjusted values.
            frankDevice.executeControlService("scheduleProgram", correlationId, new FrankDevice.ControlServiceExecutor() {
                @Override
                public int run(ControlService controlService) {
                    return controlService
                            .scheduleRecording(correlationId, programInfo, playbackSessionId, conflictGroupInfo, dvrSchedulerObserver);
                }

                @Override
                public void onError(int errorCode) {
                    switch(errorCode) {
                        case 1002:
                        case 1003:
                        case 1012:
                            // The two nulls fill the failure callback's extra arguments, which
                            // this path has nothing to report in.
                            dvrSchedulerObserver.onProgramSchedulingFailed(correlationId, programInfo, null, null, errorCode);
                            break;
                        default:
                            ALog.w(TAG, "scheduleProgram:Unhandled error code " + errorCode);
                            break;
                    }
                }
            });
        } else {
            //Recording starts too far out for a local schedule
            dvrSchedulerObserver.onProgramSchedulingFailed(correlationId, programInfo, null, null, 1014);
        }
    }
}
