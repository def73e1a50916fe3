/*
 * Runs scheduled-recording queries on the device in the same way as the other device APIs. Each
 * method wraps one ControlService call in a FrankDevice.ControlServiceExecutor and hands it to
 * executeControlService. Codes 1002, 1003 and 1012 reach the ContentManagerObserver as a failure
 * callback, and any other code is only written to the log under this class's tag. The class holds
 * no fields apart from the log tag.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Implementation of scheduled recordings list api calls on the device
 */
public class DeviceScheduledRecordingsListApi implements ScheduledRecordingsListApi {

    private static final String TAG = "FCL_DeviceScheduled";

    @Override
    public void getScheduleRecording(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingInstructionId,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // The operation name and log text use getScheduleRecording, while the ControlService
        // method it calls is getScheduledRecording.
        frankDevice.executeControlService("getScheduleRecording", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                // The same observer goes to the service, so success and the failure path in
                // onError both report to one callback object.
                return controlService.getScheduledRecording(correlationId, recordingInstructionId, contentManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The failure sends back recordingInstructionId, so the observer can tell
                        // which scheduled item failed.
                        contentManagerObserver.onGetScheduleRecordingFailed(correlationId, recordingInstructionId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getScheduleRecording:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    @Override
    public void getScheduledRecordingsList(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            final long startTime,
            final long endTime,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // The return value of executeControlService is not used, so results arrive only through
        // the observer.
        frankDevice.executeControlService("getScheduledRecordingsList", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                // startTime and endTime go to getUpcomingSchedule unchecked, so a window whose
                // start is after its end reaches the service unchanged.
                return controlService.getUpcomingSchedule(correlationId, startTime, endTime, contentManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The list failure carries only the correlation id and the code.
                        contentManagerObserver.onScheduledRecordingsListReceiveFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getScheduledRecordingsList:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
