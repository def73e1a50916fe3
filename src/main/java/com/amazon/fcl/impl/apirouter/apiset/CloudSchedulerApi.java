/*
 * Routes DVR schedule changes (scheduling one program, removing one, removing all) through the
 * device's cloud client rather than through the device itself. Each method logs the request under
 * its correlation id and fetches the FrankCloudClientProxy from the FrankDevice. If the device has
 * no cloud client, it reports code 1009 on the observer and stops; otherwise it forwards the call
 * to the proxy along with the same observer. Every method returns void, so outcomes reach the
 * caller only through the observers. The class keeps no state between calls apart from its log
 * tag.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

public class CloudSchedulerApi implements SchedulerApi {
    /**
     * Log tag that prefixes every message written by this class.
     */
    private static final String TAG = "FCL_CloudSchedulerApi";

    @Override
    public void removeAllScheduledProgram(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        // getFrankDeviceInfo() is dereferenced here, before the cloud-client check, so the device
        // info has to be present even when the request is about to fail.
        ALog.i(TAG, correlationId + ":removeAllScheduledProgram" +
        ":FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify());

        FrankCloudClientProxy frankCloudClientProxy = frankDevice.getCloudClient();
        // Check if CloudClientProxy is not null.
        if (frankCloudClientProxy == null) {
            ALog.e(TAG, correlationId + ":removeAllScheduledProgram:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            // The failure is reported synchronously on the caller's thread with code 1009. The
            // return stops the null proxy from being used on the next line.
            dvrSchedulerObserver.onRemoveAllScheduledProgramFailed(correlationId, 1009);
            return;
        }

        // For removeAllScheduledProgram through Cloud Service
        frankCloudClientProxy.removeAllScheduleProgram(correlationId, dvrSchedulerObserver);
    }

    @Override
    public void removeScheduledProgram(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String scheduledProgramId,
            long requestedRecordingLength,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {

        ALog.i(TAG, correlationId + ":removeScheduledProgram" +
        ":FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify());



        FrankCloudClientProxy frankCloudClientProxy = frankDevice.getCloudClient();
        // Check if CloudClientProxy is not null.
        if (frankCloudClientProxy == null) {
           ALog.e(TAG, correlationId + ":removeScheduledProgram:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
           // The failure callback also carries scheduledProgramId, so an observer with several
           // removals in flight can tell which one failed. It uses the same 1009 code as the
           // remove-all path.
           dvrSchedulerObserver.onRemoveScheduledProgramFailed(correlationId,
                      scheduledProgramId, 1009);
           return;
        }

        // For removeScheduledProgram through Cloud Service
        frankCloudClientProxy.removeScheduleProgram(correlationId, scheduledProgramId, dvrSchedulerObserver);
    }

    @Override
    public void scheduleProgram(
        final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @NonNull final DvrScheduler.ChannelProgramInfo channelProgramInfo,
        @Nullable final String language,
        @Nullable final ConflictGroupInfo conflictResolutionInformation,
        @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
        @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {

        ALog.i(TAG, correlationId + ":scheduleProgram" +
        ":FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify() +
        ",conflictResolution=" + conflictResolutionInformation);

        FrankCloudClientProxy frankCloudClientProxy = frankDevice.getCloudClient();
        // Check if CloudClientProxy is not null.
        if (frankCloudClientProxy == null) {
            ALog.e(TAG, correlationId + ":scheduleProgram:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            // The two arguments after channelProgramInfo are null on this path, so observer
            // implementations must accept nulls there. The original channelProgramInfo is handed
            // back with code 1009.
            dvrSchedulerObserver.onProgramSchedulingFailed(correlationId, channelProgramInfo, null, null,
                      1009);
            return;
        }

        // For scheduleProgram through Cloud Service
        frankCloudClientProxy.scheduleProgram(correlationId,
                                channelProgramInfo,
                                conflictResolutionInformation,
                                dvrSchedulerObserver,
                                contentManagerObserver);
    }
}
