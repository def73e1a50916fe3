/*
 * Fails recorded-program lookups for a device that has no route, reporting the code from
 * NoRouteApiUtil to the ContentManagerObserver. Unlike the recording operations class, these
 * methods log at warning level and put the device object itself into the message through string
 * concatenation.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteRecordingListApi implements RecordingsListApi {

    private static final String TAG = "FCL_NR_RecordingList";

    /**
     * Fails a single-recording lookup; the recordingId is echoed back so the observer can tell
     * which of several outstanding lookups failed.
     */
    @Override
    public void getRecordedProgram(@NonNull final String requestId,
                                   @NonNull final FrankDevice device,
                                   @NonNull final String recordingId,
                                   @NonNull final ContentManager.ContentManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ": getRecording::FrankDevice=" + device + ":NoRouteFound:errorCode=" + errorCode);
        observer.onRecordedProgramReceiveFailed(requestId, recordingId, errorCode);
    }

    /**
     * recordingType is not part of the failure callback, so the observer gets only the request id
     * and the code.
     */
    @Override
    public void getRecordingList(@NonNull final String requestId,
                                 @NonNull final FrankDevice device,
                                 @NonNull final ContentManager.RecordingType recordingType,
                                 @NonNull final ContentManager.ContentManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ":getRecordingList::FrankDevice=" + device + ":NoRouteFound:errorCode=" + errorCode);
        observer.onRecordedProgramListReceiveFailed(requestId, errorCode);
    }
}
