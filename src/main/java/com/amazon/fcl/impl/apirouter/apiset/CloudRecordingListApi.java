/*
 * Sends recording list and single-recording reads for a FrankDevice to its cloud proxy. Each
 * method logs the request, fetches the proxy and, if it is null, reports failure with code 1009 on
 * the matching observer callback and returns; otherwise the proxy gets the request id, any id
 * argument and the observer, and results come back through that observer.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

/**
 * Cloud Route for Recording API options
 */
public class CloudRecordingListApi implements RecordingsListApi {
    private static final String TAG = "FCL_CloudRecordingList";

    /**
     * Fetches the recorded program list through the proxy's getRecordedProgramList; a missing
     * proxy yields onRecordedProgramListReceiveFailed with 1009, delivered before this method
     * returns.
     */
    @Override
    public void getRecordingList(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.RecordingType recordingType,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG,requestId+":getRecordingList:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client = frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+"getRecordingList:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onRecordedProgramListReceiveFailed(requestId, 1009);
            return;
        }
        client.getRecordedProgramList(requestId,observer);
    }

    /**
     * Fetches one recording by id; the failure passes back recordingId so the observer can match
     * it to its request.
     */
    @Override
    public void getRecordedProgram(
            @NonNull final String requestId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final ContentManager.ContentManagerObserver observer
    ) {
        ALog.i(TAG,requestId+": getRecording:FrankDevice="+frankDevice.getFrankDeviceInfo().stringify());
        final FrankCloudClientProxy client =  frankDevice.getCloudClient();
        if (client == null) {
            ALog.e(TAG,requestId+" getRecording:FrankCloudClientProxy=null:MaybeFrankDeviceIsNotRegistered");
            observer.onRecordedProgramReceiveFailed(requestId, recordingId, 1009);
            return;
        }
        client.getRecordedProgram(requestId,recordingId,observer);
    }
}
