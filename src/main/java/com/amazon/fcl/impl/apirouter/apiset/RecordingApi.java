package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;

/**
 * This interface defines the FCL APIs for recording related features.
 * All recording FCL APIs must implement this interface.
 */
public interface RecordingApi {
    /**
     * The route type for this API set: it means that only the device must perform this operation.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Delete specified DVR recording
     *
     * @param requestId            ID of the request associated with callbackId in later notifications.
     * @param frankDevice          The device that originates the request.
     * @param recordingID          The recordingId to delete.
     * @param dvrManagerObserver   Observer that listens for the deletion completion.
     */
    void deleteRecording(@NonNull String requestId,
                         @NonNull FrankDevice frankDevice,
                         @NonNull String recordingID,
                         @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Delete specified DVR recordings
     *
     * @param requestId             ID of the request associated with callbackId in later notifications.
     * @param frankDevice           The device that originates the request.
     * @param recordingIDs          List of recordingIds need to be deleted.
     * @param dvrManagerObserver    Observer that listens for the deletion completion.
     */
    void deleteRecordings(@NonNull String requestId,
                          @NonNull FrankDevice frankDevice,
                          @NonNull List<String> recordingIDs,
                          @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Restore a deleted recording.
     *
     * @param requestId            ID of the request, associated with later notifications.
     * @param frankDevice          The device that originates the request.
     * @param recordingID          The recordingId to restore.
     * @param dvrManagerObserver   Observer that listens for the restoring result.
     */
    void restoreRecording(@NonNull String requestId,
                          @NonNull FrankDevice frankDevice,
                          @NonNull String recordingID,
                          @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Clear the events with deleted flag from the recording database.
     *
     * @param requestId              ID of the request, associated with later notifications.
     * @param frankDevice            The device that originates the request.
     * @param dvrManagerObserver     Observer that listens for the deleting completion.
     */
    void reallyDeleteAllRecordings(@NonNull String requestId,
                                   @NonNull FrankDevice frankDevice,
                                   @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Clear the event with deleted flag from the recording database.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param recordingID           The recordingId need to be cleared.
     * @param dvrManagerObserver    Observer that listens for the deleting completion.
     */
    void reallyDeleteRecording(@NonNull String requestId,
                               @NonNull FrankDevice frankDevice,
                               @NonNull String recordingID,
                               @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Clear the events with deleted flag from the recording database.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param recordingIDs          The recordingIds need to be cleared.
     * @param dvrManagerObserver    Observer that listens for the deleting completion.
     */
    void reallyDeleteRecordings(@NonNull String requestId,
                                @NonNull FrankDevice frankDevice,
                                @NonNull List<String> recordingIDs,
                                @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * NowRecording: Records the program with the Airing Program Id immediately
     */
    void recordNow(String requestId,
                   @NonNull FrankDevice frankDevice,
                   int durationSeconds,
                   @NonNull ScheduledProgramInfo scheduledProgramInfo,
                   @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);


    /**
     * StopRecording: Stop the current program with the Airing Program Id immediately
     */
    void stopRecording(@NonNull String requestId,
                       @NonNull FrankDevice frankDevice,
                       @NonNull String scheduledProgramId,
                       @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Cache current playing channel for TSB playback
     *
     * @param requestId         ID of the request, associated with later notifications.
     * @param frankDevice       The device that originates the request.
     * @param maxTsbDurationSec TSB max duration seconds
     * @param dvrSchedulerObserver Observer that listens to the cache time window of TSB
     */
    void cacheTsb(@NonNull String requestId,
                  @NonNull FrankDevice frankDevice,
                  int maxTsbDurationSec,
                  @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver);

    /**
     * Keep the recordingID around until we are told otherwise by calling clearKeepRecordUntil.
     *
     * @param requestId            ID of the request, associated with later notifications.
     * @param frankDevice          The device that originates the request.
     * @param recordingID          The recordingId associated with final requestId/callbackId as a final params.
     * @param dvrManagerObserver   Observer that listens for the keep record result.
     */
    void keepRecordForever(@NonNull String requestId,
                           @NonNull FrankDevice frankDevice,
                           @NonNull String recordingID,
                           @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Keep the recording around until this recording has been recorded for at least expiryTimeMs milliseconds.
     *
     * @param requestId            ID of the request, associated with later notifications.
     * @param frankDevice          The device that originates the request.
     * @param recordingID          The recordingId need to be kept.
     * @param expiryTimeMs         Time in milliseconds since the epoch time (midnight, January 1, 1970 UTC).
     * @param dvrManagerObserver   Observer that listens for the keep record result.
     */
    void keepRecordUntil(@NonNull String requestId,
                         @NonNull FrankDevice frankDevice,
                         @NonNull String recordingID,
                         long expiryTimeMs,
                         @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Clear the keep record flag. The record will be saved for default expiry time in the record-container.
     *
     * @param requestId            ID of the request, associated with later notifications.
     * @param frankDevice          The device that originates the request.
     * @param recordingID          The recordingId need to be cleared.
     * @param dvrManagerObserver   Observer that listens for the clearing result.
     */
    void clearKeepRecordForever(@NonNull String requestId,
                                @NonNull FrankDevice frankDevice,
                                @NonNull String recordingID,
                                @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Clear the keep record flag. The record will be saved for default expiry time in the record-container.
     *
     * @param requestId            ID of the request, associated with later notifications.
     * @param frankDevice          The device that originates the request.
     * @param recordingID          The recordingId need to be cleared.
     * @param dvrManagerObserver   Observer that listens for the clearing result.
     */
    void clearKeepRecordUntil(@NonNull String requestId,
                              @NonNull FrankDevice frankDevice,
                              @NonNull String recordingID,
                              @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Obtain the list of previously retrieved DVR items from Cloud.
     *
     * @param requestId             ID of the request associated with callbackId in later notifications.
     * @param frankDevice           The device that originates the request.
     * @param outOfBandFetchDelayMs If non-zero, this self-imposed delay delays the sending of updated list of recordings from Platform to Control.
     * @param contentManagerObserver Observer that listens for the cloud data fetch result.
     */
    void getDVRItems(@NonNull String requestId,
                     @NonNull FrankDevice frankDevice,
                     long outOfBandFetchDelayMs,
                     @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    /**
     * Obtain the scheduling/recording object of an ongoing recording done on the device
     *
     * @param requestId         ID of the request, associated with later notifications.
     * @param frankDevice       The device that originates the request.
     * @param recordingObserver Observer that listens for the scheduling result.
     */
    void getOngoingRecording(@NonNull String requestId,
                             @NonNull FrankDevice frankDevice,
                             @NonNull ContentManager.ContentManagerObserver recordingObserver);

    /**
     * Obtain the scheduling/recording object of a streaming recording done on the device
     *
     * @param requestId         ID of the request, associated with later notifications.
     * @param frankDevice       The device that originates the request.
     * @param recordingObserver Observer that listens for the scheduling result.
     */
    void getOngoingStreaming(@NonNull String requestId,
                             @NonNull FrankDevice frankDevice,
                             @NonNull ContentManager.ContentManagerObserver recordingObserver);

    /**
     * Prepare a mobile copy of the recording described by mobileCopyDetail.
     *
     * @param requestId             ID of the request associated with recordingId in later notifications.
     * @param frankDevice           The device that originates the request.
     * @param mobileCopyDetail         See {@link DvrManager.MobileCopyDetail}.
     * @param dvrManagerObserver Observer that listens for the process complete.
     */
    void prepareMobileCopy(@NonNull String requestId,
                           @NonNull FrankDevice frankDevice,
                           @NonNull DvrManager.MobileCopyDetail mobileCopyDetail,
                           @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

    /**
     * Get a URL to access the specified recording as an MP4 file.
     *
     * @param requestId            ID of the request associated with recordingId in later notifications.
     * @param frankDevice          The device that originates the request.
     * @param recordingID          The recordingId need to be copied.
     * @param dvrManagerObserver Observer that gets the MP4 URL.
     */
    void getMobileCopy(@NonNull String requestId,
                       @NonNull FrankDevice frankDevice,
                       @NonNull String recordingID,
                       @NonNull DvrManager.DvrManagerObserver dvrManagerObserver);

}
