/*
 * Sends recorded-program queries for one device through FrankDevice.executeControlService, passing
 * an operation name, the correlation id and an anonymous executor. Each executor's run calls the
 * matching ControlService method and returns its int result. Its onError sends codes 1002, 1003
 * and 1012 to the failure callback of the same ContentManagerObserver that run hands to the
 * service, and only logs any other code. No state is kept between calls, because each executor
 * captures everything it needs from the method's final parameters.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.Adapter;
import com.amazon.fcl.impl.proxy.ControlService;

/**
 * Implementation of recording list api calls
 */
public class DeviceRecordingListApi implements RecordingsListApi {

    private static final String TAG = "FCL_Dev_RecordingList";

    @Override
    public void getRecordedProgram(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String id,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // The int from executeControlService is dropped here, so the caller learns the outcome
        // only through contentManagerObserver.
        frankDevice.executeControlService("getRecordedProgram", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                // The observer goes to the service as well, so a successful result and a failure
                // from onError reach the same object.
                return controlService.getRecordedProgram(correlationId, id, contentManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The program id is sent back with the code, so the observer can match
                        // this failure to one single-program request as well as to the correlation
                        // id.
                        contentManagerObserver.onRecordedProgramReceiveFailed(correlationId, id, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getRecordedProgram:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    @Override
    public void getRecordingList(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.RecordingType queryType,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        frankDevice.executeControlService("getRecordingList", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                // Adapter.adapt converts the public ContentManager.RecordingType into the form
                // that ControlService.getRecordingList accepts.
                return controlService.getRecordingList(correlationId, Adapter.adapt(queryType), contentManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch(errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // A list failure carries only the correlation id and the code, because
                        // there is no per-item id to send back.
                        contentManagerObserver.onRecordedProgramListReceiveFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "getRecordingList:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
