/*
 * Maps each recording and DVR operation onto a device's control service. Every public method
 * passes FrankDevice.executeControlService an operation label, the correlation id and an anonymous
 * executor. The executor's run forwards the method's arguments to the matching ControlService call
 * and returns its int result. Because the observer is handed into ControlService as well, this
 * class itself only ever invokes failure callbacks. Each onError maps statuses 1002, 1003 and 1012
 * to the operation's own failure callback and just logs any other status. The class keeps no state
 * beyond its static log tag.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

import java.util.List;

/**
 * Device implementation of RecordingApi.
 */

public class DeviceRecordingApi implements RecordingApi {
    /**
     * Log tag shared by every unhandled-status warning and the three informational dispatch logs
     * below.
     */
    private static final String TAG = "FCL_DeviceRecApi";

    @Override
    public void getDVRItems(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            final long endTime,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // endTime is captured by the anonymous executor, hence final, and forwarded unchanged. No
        // range check is done here, so zero or negative values reach ControlService.getDVRItems
        // as-is.
        frankDevice.executeControlService("getDVRItems", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getDVRItems(correlationId, endTime, contentManagerObserver);
            }

            @Override
            public void onError(int status) {
                // For 1002, 1003 or 1012, the observer gets onGetDVRItemsFailed with just the
                // correlation id and status. Any other status is logged under TAG and produces no
                // observer callback.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        contentManagerObserver.onGetDVRItemsFailed(correlationId, status);
                        break;
                    default:
                        ALog.w(TAG, "getDVRItems:Unhandled error code " + status);
                }
            }
        });

    }

    @Override
    public void getMobileCopy(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        // Before dispatch, logs the target device's stringified info prefixed by the correlation
        // id. This lets a mobile-copy request be matched to the device it was sent to. Only
        // getMobileCopy, reallyDeleteRecordings and deleteRecordings log this way.
        ALog.i(TAG, correlationId + ":getMobileCopy:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify());

        frankDevice.executeControlService("getMobileCopy", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getMobileCopy(correlationId, recordingId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The failure callback carries recordingId along with the correlation id.
                        // This lets the observer tie the failed status to a specific recording.
                        dvrManagerObserver.onGetMobileCopyFailed(correlationId, recordingId, status);
                        break;
                    default:
                        ALog.w(TAG, "getMobileCopy:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void getOngoingRecording(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // The label and the warning below use the singular getOngoingRecording, while run calls
        // the plural ControlService.getOngoingRecordings.
        frankDevice.executeControlService("getOngoingRecording", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getOngoingRecordings(correlationId, contentManagerObserver);
            }

            @Override
            public void onError(int status) {
                // The three mapped statuses go to onGetOngoingRecordingListReceiveFailed. Other
                // statuses are only logged under the singular operation name.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        contentManagerObserver.onGetOngoingRecordingListReceiveFailed(
                                correlationId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "getOngoingRecording:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void getOngoingStreaming(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // Takes no parameters beyond the correlation id and observer, so the set of ongoing
        // streams queried is decided entirely by ControlService.
        frankDevice.executeControlService("getOngoingStreaming", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.getOngoingStreaming(correlationId, contentManagerObserver);
            }

            @Override
            public void onError(int status) {
                // Mapped statuses reach onGetOngoingStreamingsFailed with the correlation id. Any
                // other status is just a warning.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        contentManagerObserver.onGetOngoingStreamingsFailed(correlationId, status);
                        break;
                    default:
                        ALog.w(TAG, "getOngoingStreaming:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void prepareMobileCopy(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrManager.MobileCopyDetail mobileCopyDetail,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        frankDevice.executeControlService("prepareMobileCopy", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The whole MobileCopyDetail object is forwarded to ControlService. This class
                // reads nothing from it unless an error arrives.
                return service.prepareMobileCopy(correlationId, mobileCopyDetail, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // No separate recording id parameter exists, so the failure callback reads
                        // it from mobileCopyDetail.getRecordingId() when onError runs.
                        dvrManagerObserver.onPrepareMobileCopyFailed(
                                correlationId,
                                mobileCopyDetail.getRecordingId(),
                                status);
                        break;
                    default:
                        ALog.w(TAG, "prepareMobileCopy:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void reallyDeleteAllRecordings(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        // The request names no recordings; which ones are affected is decided by
        // ControlService.reallyDeleteAllRecordings.
        frankDevice.executeControlService("reallyDeleteAllRecordings", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.reallyDeleteAllRecordings(correlationId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                // On 1002, 1003 or 1012, failure is reported by correlation id and status alone,
                // since there is no recording list to echo back.
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        dvrManagerObserver.onReallyDeleteAllRecordingsFailed(correlationId, status);
                        break;
                    default:
                        ALog.w(TAG, "reallyDeleteAllRecordings:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void reallyDeleteRecording(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        // Single-recording variant: the one recordingId is captured and forwarded. It is also
        // reused in the failure callback below.
        frankDevice.executeControlService("reallyDeleteRecording", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                return service.reallyDeleteRecording(correlationId, recordingId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The mapped statuses produce onReallyDeleteRecordingFailed with the
                        // recording id. Others are only logged.
                        dvrManagerObserver.onReallyDeleteRecordingFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "reallyDeleteRecording:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void reallyDeleteRecordings(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final List<String> recordingIds,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        // Logs the target device before dispatch, like getMobileCopy and deleteRecordings, so a
        // bulk removal can be traced to its device.
        ALog.i(TAG, correlationId + ":reallyDeleteRecordings:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify());
        frankDevice.executeControlService("reallyDeleteRecordings", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The same recordingIds reference is passed here and again in the failure
                // callback. An empty list is forwarded as-is, because nothing in this class checks
                // its size.
                return service.reallyDeleteRecordings(correlationId, recordingIds, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The observer receives the full list of ids that were requested, not the
                        // subset that failed, together with the status.
                        dvrManagerObserver.onReallyDeleteRecordingsFailed(
                                correlationId,
                                recordingIds,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "reallyDeleteRecordings:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void recordNow(
            final String correlationId,
            @NonNull final FrankDevice frankDevice,
            final int sessionId,
            @NonNull final ScheduledProgramInfo scheduledProgramInfo,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        // correlationId carries no @NonNull annotation in this method, unlike its siblings, but is
        // passed on unchanged to both executeControlService and ControlService.
        frankDevice.executeControlService("recordNow", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The int sessionId and the ScheduledProgramInfo go to ControlService together,
                // and the scheduler observer rather than a DvrManager observer receives results.
                return service.recordNow(correlationId, sessionId, scheduledProgramInfo, dvrSchedulerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The failure callback echoes both sessionId and scheduledProgramInfo, so
                        // the observer can identify which program's immediate recording failed.
                        dvrSchedulerObserver.onRecordNowFailed(
                                correlationId,
                                sessionId,
                                scheduledProgramInfo,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "recordNow:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void keepRecordForever(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        frankDevice.executeControlService("keepRecordForever", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // Marks a recording to be kept indefinitely. Only the recording id and observer
                // are forwarded, and clearKeepRecordForever is the matching call on
                // ControlService.
                return service.keepRecordForever(correlationId, recordingId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // Mapped statuses become onKeepRecordForeverFailed with the recording id.
                        // Others are only logged.
                        dvrManagerObserver.onKeepRecordForeverFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "keepRecordForever:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void keepRecordUntil(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            final long minimumTimeForDeletion,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        frankDevice.executeControlService("keepRecordUntil", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // minimumTimeForDeletion is forwarded unchanged without any range or unit check
                // here. It is not included in the failure callback below.
                return service.keepRecordUntil(correlationId, recordingId, minimumTimeForDeletion, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // Only the recording id and status are reported on failure. The requested
                        // time does not come back to the observer.
                        dvrManagerObserver.onKeepRecordUntilFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "keepRecordUntil:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void clearKeepRecordForever(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        frankDevice.executeControlService("clearKeepRecordForever", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // Counterpart of keepRecordForever, dispatched through its own ControlService
                // method and its own failure callback.
                return service.clearKeepRecordForever(correlationId, recordingId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The three mapped statuses reach onClearKeepRecordForeverFailed.
                        // Everything else is logged.
                        dvrManagerObserver.onClearKeepRecordForeverFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "clearKeepRecordForever:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void clearKeepRecordUntil(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        frankDevice.executeControlService("clearKeepRecordUntil", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // Unlike keepRecordUntil, this call takes no time value, only the recording id.
                return service.clearKeepRecordUntil(correlationId, recordingId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // Mapped statuses are reported via onClearKeepRecordUntilFailed with the
                        // recording id. Other statuses are only warned about.
                        dvrManagerObserver.onClearKeepRecordUntilFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "clearKeepRecordUntil:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void cacheTsb(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            final int sessionId,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        frankDevice.executeControlService("cacheTsb", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The int sessionId is forwarded with the scheduler observer. No recording id is
                // involved in this call.
                return service.cacheTsb(correlationId, sessionId, dvrSchedulerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // The failure callback returns sessionId, so the observer can tell which
                        // session's cacheTsb request failed.
                        dvrSchedulerObserver.onCacheTsbFailed(
                                correlationId,
                                sessionId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "cacheTsb:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void stopRecording(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        frankDevice.executeControlService("stopRecording", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // This recording operation reports to a DvrScheduler observer, not a DvrManager
                // one. Its failure therefore surfaces on the scheduler side.
                return service.stopRecording(correlationId, recordingId, dvrSchedulerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // For 1002, 1003 or 1012, onStopRecordingFailed gets the recording id and
                        // status. Other codes are only logged.
                        dvrSchedulerObserver.onStopRecordingFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "stopRecording:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void restoreRecording(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        frankDevice.executeControlService("restoreRecording", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // Forwards the recording id to ControlService.restoreRecording together with the
                // manager observer.
                return service.restoreRecording(correlationId, recordingId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // Mapped statuses reach onRestoreRecordingFailed with the recording id.
                        // Others produce only a warning.
                        dvrManagerObserver.onRestoreRecordingFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "restoreRecording:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void deleteRecording(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        frankDevice.executeControlService("deleteRecording", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // Uses ControlService.deleteRecording and onDeleteRecordingFailed, which are
                // separate from the reallyDeleteRecording pair above. The two operations stay
                // distinct all the way to the observer.
                return service.deleteRecording(correlationId, recordingId, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // Failure is reported with the recording id for the three mapped statuses.
                        // Other statuses are logged under TAG.
                        dvrManagerObserver.onDeleteRecordingFailed(
                                correlationId,
                                recordingId,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "deleteRecording:Unhandled error code " + status);
                }
            }
        });
    }

    @Override
    public void deleteRecordings(
            @NonNull final String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull final List<String> recordingIds,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        // Logs the target device's info with the correlation id before dispatching the bulk
        // delete.
        ALog.i(TAG, correlationId + ":deleteRecordings:FrankDevice=" + frankDevice.getFrankDeviceInfo().stringify());
        frankDevice.executeControlService("deleteRecordings", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The recordingIds list is forwarded by reference without a size check, so an
                // empty list still produces a ControlService call.
                return service.deleteRecordings(correlationId, recordingIds, dvrManagerObserver);
            }

            @Override
            public void onError(int status) {
                switch (status) {
                    case 1002:
                    case 1003:
                    case 1012:
                        // On a mapped status, the whole requested list is handed back through
                        // onDeleteRecordingsFailed. Any other status is only logged.
                        dvrManagerObserver.onDeleteRecordingsFailed(
                                correlationId,
                                recordingIds,
                                status);
                        break;
                    default:
                        ALog.w(TAG, "deleteRecordings:Unhandled error code " + status);
                }
            }
        });
    }
}
