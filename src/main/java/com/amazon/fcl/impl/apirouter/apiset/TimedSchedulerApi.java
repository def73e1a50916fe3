/*
 * Routes SchedulerApi calls between two injected implementations, one for the device and one for
 * the cloud, which are set once in the constructor. Scheduling a program and removing a single one
 * compare the airing program's start time with the current clock through shouldItGoToDevice, while
 * removing everything always goes to the cloud. Each delegate receives the caller's arguments
 * unchanged, so only the chosen implementation reports to the observers.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.concurrent.TimeUnit;

/**
 * This TimedSchedulerApi makes decisions about which route to pick based on how
 * soon the record will take place.
 */
public class TimedSchedulerApi implements SchedulerApi {
    private static final String TAG = "FCL_TimedScheduler";
    // Programs starting sooner than this are handled by the device, later ones by the cloud.
    private static final long FIVE_MINUTES_IN_MILLIS = TimeUnit.MINUTES.toMillis(5);

    @NonNull
    private final SchedulerApi mDeviceSchedulerApi;

    @NonNull
    private final SchedulerApi mCloudSchedulerApi;

    public TimedSchedulerApi(@NonNull SchedulerApi deviceSchedulerApi,
                             @NonNull SchedulerApi cloudSchedulerApi) {
        mDeviceSchedulerApi = deviceSchedulerApi;
        mCloudSchedulerApi = cloudSchedulerApi;
    }

    /**
     * Returns true when the program starts less than five minutes from currentTime. For example, a
     * start 3 minutes ahead gives 180000 < 300000, so it goes to the device; 10 minutes ahead
     * gives 600000, so it goes to the cloud. Exactly five minutes goes to the cloud. A start in
     * the past gives a negative wait and so always picks the device. The groupId argument does not
     * affect the result.
     */
    public static boolean shouldItGoToDevice(long programStartTime, long currentTime, String groupId) {
        long waitTime = programStartTime - currentTime;
        ALog.i(TAG, "shouldItGoToDevice:Program starts in " + waitTime + " millis");
        return waitTime < FIVE_MINUTES_IN_MILLIS;
    }

    @Override
    public void removeAllScheduledProgram(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        // Bulk removal has no start time to compare, so it always goes to the cloud route.
        ALog.i(TAG, requestId + ":removeAllScheduledProgram:DelegatingToCloud");
        mCloudSchedulerApi.removeAllScheduledProgram(requestId, frankDevice, dvrSchedulerObserver);
    }

    @Override
    public void removeScheduledProgram(@NonNull String requestId, @NonNull FrankDevice frankDevice, @NonNull String scheduledProgramId, long airingProgramStartTime, @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        // The same airing start time used for routing is also forwarded to the delegate. A value
        // of 0 gives a large negative wait and therefore picks the device.
        boolean shouldDevice = shouldItGoToDevice(airingProgramStartTime, System.currentTimeMillis(),
                null);
        if (shouldDevice) {
            ALog.i(TAG, requestId + ":removeScheduledProgram:DelegatingToDevice");
            mDeviceSchedulerApi.removeScheduledProgram(requestId, frankDevice, scheduledProgramId, airingProgramStartTime, dvrSchedulerObserver);
        } else {
            ALog.i(TAG, requestId + ":removeScheduledProgram:DelegatingToCloud");
            mCloudSchedulerApi.removeScheduledProgram(requestId, frankDevice, scheduledProgramId, airingProgramStartTime, dvrSchedulerObserver);
        }
    }

    @Override
    public void scheduleProgram(String requestId, @NonNull FrankDevice frankDevice,
                                @NonNull DvrScheduler.ChannelProgramInfo channelProgramInfo,
                                @Nullable String groupId,
                                @Nullable ConflictGroupInfo conflictGroupInfo,
                                @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                                @NonNull ContentManager.ContentManagerObserver contentObserver) {
        // Only the airing program's start time decides the route; the group and conflict
        // information are passed through unchanged to whichever implementation is chosen.
        long programStartTime = channelProgramInfo.getAiringProgramInfo().getProgramStartTime();
        boolean shouldDevice = shouldItGoToDevice(programStartTime, System.currentTimeMillis(),
                groupId);

        // Both observers go to the same chosen implementation, so scheduling and content results
        // come from one route.
        if (shouldDevice) {
            ALog.i(TAG, "scheduleProgram:DelegatingToDevice");
            mDeviceSchedulerApi.scheduleProgram(requestId, frankDevice, channelProgramInfo,
                    groupId, conflictGroupInfo, dvrSchedulerObserver, contentObserver);
        } else {
            ALog.i(TAG, "scheduleProgram:DelegatingToCloud");
            mCloudSchedulerApi.scheduleProgram(requestId, frankDevice, channelProgramInfo, groupId,
                    conflictGroupInfo, dvrSchedulerObserver, contentObserver);
        }
    }
}
