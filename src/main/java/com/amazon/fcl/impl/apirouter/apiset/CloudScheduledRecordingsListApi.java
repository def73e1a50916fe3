/*
 * Routes scheduled recording queries for a FrankDevice to its cloud proxy. Each method logs the
 * request, fetches the proxy and, if it is null, reports failure on the content observer and
 * returns; otherwise it forwards the request id, any id argument and the observer. The two methods
 * report different failure codes on a missing proxy.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

/**
 * Cloud Route for Scheduled Recording API options
 */
public class CloudScheduledRecordingsListApi implements ScheduledRecordingsListApi {
    private static final String TAG = "FCL_CloudScheduled";

    /**
     * Lists scheduled recordings through the proxy's recording-instruction list call; a missing
     * proxy produces onScheduledRecordingsListReceiveFailed with code 1009.
     */
    @Override
    public void getScheduledRecordingsList(@NonNull final String requestId, @NonNull final FrankDevice frankDevice, final long fromTimeInMillis, final long toTimeInMillis, @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG,requestId+"getScheduledRecordingsList:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+"getScheduledRecordingsList:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onScheduledRecordingsListReceiveFailed(requestId, 1009);
            return;
        }
        client.getRecordingInstructionList(requestId, observer);
    }

    /**
     * Fetches one scheduled recording by id through the proxy's getScheduledRecording; the failure
     * passes back scheduleRecordingId.
     */
    @Override
    public void getScheduleRecording(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String scheduleRecordingId,
            @NonNull final ContentManager.ContentManagerObserver observer
    ) {
        ALog.i(TAG,requestId+":getScheduleRecording:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client =  frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+":getScheduleRecording:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            // This path reports code 1001, not the 1009 used by the list call above, so code
            // matching on 1009 will not catch this failure.
            observer.onGetScheduleRecordingFailed(requestId, scheduleRecordingId, 1001);
            return;
        }
        client.getScheduledRecording(requestId,scheduleRecordingId,observer);
    }
}
