/*
 * Reads a FrankDevice's content versions and registers the client for updates to its
 * recorded-program and scheduled-program lists, all through the device's control service. Each
 * method hands executeControlService an operation name, the correlation id and a
 * ControlServiceExecutor. run makes one service call with the caller's callback or observer, and
 * onError decides which codes are surfaced. The two registration methods report 1002, 1003 and
 * 1012 through their observer failure callbacks, while the version read reports no failure to its
 * callback.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

public class DeviceContentVersionsApi implements ContentVersionsApi {
    private static final String TAG = "FCL_DevContentVersion";

    @Override
    public void getDeviceContentVersions(@NonNull final String correlationId,
                                            @NonNull final FrankDevice frankDevice,
                                           @NonNull final FrankClientLib.DeviceContentVersionsCallback deviceContentVersionsCallback) {
        frankDevice.executeControlService("getDeviceContentVersions", correlationId, new FrankDevice.ControlServiceExecutor() {

            @Override
            public int run(ControlService service) {
                // The content-version read goes through the service's getDeviceStatus call, which
                // receives the versions callback directly.
                return service.getDeviceStatus(correlationId, deviceContentVersionsCallback);
            }

            @Override
            public void onError(int errorCode) {
                // Codes 1002, 1003 and 1012 fall into a bare break, so the callback gets no
                // failure and nothing is logged. Only other codes leave a warning.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        break;
                    default:
                        ALog.w(TAG, "getDeviceContentVersions:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    @Override
    public void registerForRecordedProgramUpdates(@NonNull final String correlationId,
                                                  @NonNull FrankDevice frankDevice,
                                                  @NonNull final String currentClientVersion,
                                                  @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {

        frankDevice.executeControlService("registerForRecordedProgramUpdates", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // currentClientVersion is forwarded unchanged; this class does not compare or
                // check it.
                return service.registerForRecordedProgramUpdates(correlationId, currentClientVersion, contentManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // Registration failures for the recorded list go to
                        // onDeviceRecordedProgramListUpdateRegistrationFailed with the raw code.
                        contentManagerObserver.onDeviceRecordedProgramListUpdateRegistrationFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "registerForRecordedProgramUpdates:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }

    @Override
    public void registerForScheduledProgramUpdates(@NonNull final String correlationId,
                                                    @NonNull FrankDevice frankDevice,
                                                    @NonNull final String currentClientVersion,
                                                    @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {

        frankDevice.executeControlService("registerForScheduledProgramUpdates", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // Same shape as the recorded-program registration; only the service method and the
                // failure callback differ.
                return service.registerForScheduledProgramUpdates(correlationId, currentClientVersion, contentManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // A 1012 here, for example, reaches
                        // onDeviceScheduledProgramListUpdateRegistrationFailed as 1012, while a
                        // 1009 would only be logged.
                        contentManagerObserver.onDeviceScheduledProgramListUpdateRegistrationFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "registerForScheduledProgramUpdates:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
