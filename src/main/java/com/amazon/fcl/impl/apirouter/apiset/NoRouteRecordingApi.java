/*
 * Answers every recording request for a device with an immediate failure when no route to that
 * device exists. Each method follows the same three steps. It asks NoRouteApiUtil for an error
 * code, using the API_ROUTE_TYPE constant inherited through RecordingApi and the target device. It
 * then writes an info-level log line with the request id, operation name, device description and
 * code. Finally it calls the matching failure method on the observer it was given. Nothing is sent
 * to the device, and each callback runs on the caller's thread before the method returns.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;

public class NoRouteRecordingApi implements RecordingApi {

    /**
     * Log tag shared by every line this class writes, so no-route recording failures can be
     * filtered together.
     */
    private static final String TAG = "FCL_NoRouteRecApi";

    /**
     * cacheTsb reports through DvrSchedulerObserver rather than DvrManagerObserver, and its
     * recordingId is an int, which is echoed back unchanged alongside the code.
     */
    @Override
    public void cacheTsb(@NonNull final String requestId,
                         @NonNull final FrankDevice device,
                         final int recordingId,
                         @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        // Computing the code once, before logging, keeps the logged value identical to the one the
        // observer receives.
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        // The device is described by the stringify output of its FrankDeviceInfo, so
        // getFrankDeviceInfo must return non-null or this line throws before the observer is told.
        ALog.i(TAG, requestId + ":cacheTsb:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        // The failure callback fires before cacheTsb returns, so callers must not assume the
        // failure arrives later on another thread.
        dvrSchedulerObserver.onCacheTsbFailed(requestId, recordingId, errorCode);
    }

    /**
     * Fails clearing the keep-forever flag; the recording id string is passed back so the caller
     * can match the failure to its pending request.
     */
    @Override
    public void clearKeepRecordForever(@NonNull final String requestId,
                                       @NonNull final FrankDevice device,
                                       @NonNull final String recordingId,
                                       @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":clearKeepRecordForever:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onClearKeepRecordForeverFailed(requestId, recordingId, errorCode);
    }

    /**
     * Fails clearing a keep-until setting, reporting the same request id, recording id and
     * no-route code shape as the other DvrManager operations.
     */
    @Override
    public void clearKeepRecordUntil(@NonNull final String requestId,
                                     @NonNull final FrankDevice device,
                                     @NonNull final String recordingId,
                                     @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":clearKeepRecordUntil:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onClearKeepRecordUntilFailed(requestId, recordingId, errorCode);
    }

    /**
     * Fails a single delete; the observer receives the recording id exactly as it was passed in.
     */
    @Override
    public void deleteRecording(@NonNull final String requestId,
                                @NonNull final FrankDevice device,
                                @NonNull final String recordingId,
                                @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":deleteRecording:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onDeleteRecordingFailed(requestId, recordingId, errorCode);
    }

    /**
     * Fails a batch delete by handing the whole list back as one reference, so an empty list or
     * one with duplicates is reported once with a single code, not per item.
     */
    @Override
    public void deleteRecordings(@NonNull final String requestId,
                                 @NonNull final FrankDevice device,
                                 @NonNull final List<String> programIds,
                                 @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":deleteRecordings:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onDeleteRecordingsFailed(requestId, programIds, errorCode);
    }

    /**
     * nextToken is not echoed: the failure carries only the request id and code, so a caller
     * paging through items must track which page failed by its request id.
     */
    @Override
    public void getDVRItems(@NonNull final String requestId,
                            @NonNull final FrankDevice device,
                            final long nextToken,
                            @NonNull final ContentManager.ContentManagerObserver contentObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":getDVRItems:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        contentObserver.onGetDVRItemsFailed(requestId, errorCode);
    }

    /**
     * Fails a mobile-copy fetch, reporting the given recording id back through DvrManagerObserver.
     */
    @Override
    public void getMobileCopy(@NonNull final String requestId,
                              @NonNull final FrankDevice device,
                              @NonNull final String recordingId,
                              @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":GetMobileCopy:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onGetMobileCopyFailed(requestId, recordingId, errorCode);
    }

    /**
     * The ongoing-recording query names no recording, so the failure carries only the request id
     * and code.
     */
    @Override
    public void getOngoingRecording(@NonNull final String requestId,
                                    @NonNull final FrankDevice device,
                                    @NonNull final ContentManager.ContentManagerObserver contentObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":getOngoingRecording:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        contentObserver.onGetOngoingRecordingListReceiveFailed(requestId, errorCode);
    }

    /**
     * The ongoing-streaming query also names no target, so only the request id and code reach the
     * observer.
     */
    @Override
    public void getOngoingStreaming(@NonNull final String requestId,
                                    @NonNull final FrankDevice device,
                                    @NonNull final ContentManager.ContentManagerObserver contentObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":getOngoingStreaming:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        contentObserver.onGetOngoingStreamingsFailed(requestId, errorCode);
    }

    /**
     * Fails keepRecordForever, echoing the recording id so the observer can match the failure to
     * its request.
     */
    @Override
    public void keepRecordForever(@NonNull final String requestId,
                                  @NonNull final FrankDevice device,
                                  @NonNull final String recordingId,
                                  @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":keepRecordForever:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onKeepRecordForeverFailed(requestId, recordingId, errorCode);
    }

    /**
     * The requested time appears in neither the log nor the failure callback; the observer gets
     * only the recording id and code.
     */
    @Override
    public void keepRecordUntil(@NonNull final String requestId,
                                @NonNull final FrankDevice device,
                                @NonNull final String recordingId,
                                final long time,
                                @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":keepRecordUntil:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onKeepRecordUntilFailed(requestId, recordingId, errorCode);
    }

    /**
     * The recording id reported back is read from mobileCopyDetail, so that argument must be
     * non-null or this method throws after logging but before the observer is called.
     */
    @Override
    public void prepareMobileCopy(@NonNull final String requestId,
                                  @NonNull final FrankDevice device,
                                  @NonNull final DvrManager.MobileCopyDetail mobileCopyDetail,
                                  @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":prepareMobileCopy:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onPrepareMobileCopyFailed(requestId, mobileCopyDetail.getRecordingId(), errorCode);
    }

    /**
     * With no single target, deleting all recordings fails with only the request id and code.
     */
    @Override
    public void reallyDeleteAllRecordings(@NonNull final String requestId,
                                          @NonNull final FrankDevice device,
                                          @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":reallyDeleteAllRecordings:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onReallyDeleteAllRecordingsFailed(requestId, errorCode);
    }

    /**
     * Fails reallyDeleteRecording for one recording id, which is echoed back with the code.
     */
    @Override
    public void reallyDeleteRecording(@NonNull final String requestId,
                                      @NonNull final FrankDevice device,
                                      @NonNull final String recordingId,
                                      @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":reallyDeleteRecording:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onReallyDeleteRecordingFailed(requestId, recordingId, errorCode);
    }

    /**
     * The recordingIds list is passed straight to the observer, so it sees the caller's own list
     * reference.
     */
    @Override
    public void reallyDeleteRecordings(@NonNull final String requestId,
                                       @NonNull final FrankDevice device,
                                       @NonNull final List<String> recordingIds,
                                       @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":reallyDeleteRecordings:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onReallyDeleteRecordingsFailed(requestId, recordingIds, errorCode);
    }

    /**
     * channelId and scheduledProgramInfo are both echoed in the failure, so the observer can tell
     * which channel and program could not be recorded; requestId has no NonNull marker, and a null
     * one prints as "null" in the log.
     */
    @Override
    public void recordNow(final String requestId,
                          @NonNull final FrankDevice device,
                          final int channelId,
                          @NonNull final ScheduledProgramInfo scheduledProgramInfo,
                          @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":recordNow:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrSchedulerObserver.onRecordNowFailed(requestId, channelId, scheduledProgramInfo, errorCode);
    }

    /**
     * Fails restoreRecording, echoing the recording id with the code.
     */
    @Override
    public void restoreRecording(@NonNull final String requestId,
                                 @NonNull final FrankDevice device,
                                 @NonNull final String recordingId,
                                 @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":restoreRecording:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrManagerObserver.onRestoreRecordingFailed(requestId, recordingId, errorCode);
    }

    /**
     * stopRecording reports through DvrSchedulerObserver, like cacheTsb and recordNow, rather than
     * through DvrManagerObserver.
     */
    @Override
    public void stopRecording(@NonNull final String requestId,
                              @NonNull final FrankDevice device,
                              @NonNull final String recordingId,
                              @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.i(TAG, requestId + ":stopRecording:FrankDevice=" + device.getFrankDeviceInfo().stringify() + ":NoRouteFound:errorCode=" + errorCode);
        dvrSchedulerObserver.onStopRecordingFailed(requestId, recordingId, errorCode);
    }
}
