/*
 * Fails scheduled-recording queries when the device has no route. Each method gets the error code
 * from NoRouteApiUtil and logs a warning naming the request and operation, with the device in its
 * string form. It then reports the failure to the ContentManagerObserver supplied for that
 * request.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

public class NoRouteScheduledRecordingsListApi implements ScheduledRecordingsListApi {

    private static final String TAG = "FCL_NoRouteScheduled";

    /**
     * recordingId is returned in the failure so the observer can match it against a pending
     * single-recording query.
     */
    @Override
    public void getScheduleRecording(@NonNull final String requestId,
                                     @NonNull final FrankDevice device,
                                     @NonNull final String recordingId,
                                     @NonNull final ContentManager.ContentManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ":getScheduleRecording:FrankDevice=" + device + ":NoRouteFound:errorCode=" + errorCode);
        observer.onGetScheduleRecordingFailed(requestId, recordingId, errorCode);
    }

    /**
     * The time window is neither checked nor forwarded, so a reversed or zero-length range fails
     * here exactly like any other range.
     */
    @Override
    public void getScheduledRecordingsList(@NonNull final String requestId,
                                           @NonNull final FrankDevice device,
                                           final long fromTimeMillis,
                                           final long toTimeMillis,
                                           @NonNull final ContentManager.ContentManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ":getScheduledRecordingsList:FrankDevice=" + device + ":NoRouteFound:errorCode=" + errorCode);
        observer.onScheduledRecordingsListReceiveFailed(requestId, errorCode);
    }
}
