package com.amazon.franktvinput.dvr;

import amazon.media.tv.AmazonTvContract;
import amazon.media.tv.TvInputResponse;
import amazon.media.tv.dvr.scheduled.TvScheduledRecordingRequest;

import android.content.Context;
import android.net.Uri;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ForeignDataAccessException;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.scheduledprogram.IScheduledProgramListManager;
import com.amazon.franktvinput.scheduledprogram.ScheduledRecording;

import java.util.List;

/**
 * Class to process user request related to scheduled recording.
 *
 * This class provides processing for following operations.
 *
 * <ul>
 * <li>{@link TvScheduledRecordingRequest.Operation#REMOVE}
 * <li>{@link TvScheduledRecordingRequest.Operation#UPDATE}
 * </ul>
 *
 * <p>All processing is done in the caller's thread. Call
 * {@link #processRequest(TvScheduledRecordingRequest)} for all the operations mentioned above.</p>
 */
class ScheduledRecordingRequestProcessor implements IDvrRequestProcessor<TvScheduledRecordingRequest> {
    /**
     * Kept to 23 characters, the log tag length limit on older Android releases.
     */
    private static final String TAG = "FTI_ScheduledRecordingR";

    @NonNull
    private final IDvrScheduler mDvrScheduler;
    @NonNull
    private final IScheduledProgramListManager mScheduledProgramListManager;
    @NonNull
    private final IRecordedProgramListManager mRecordedProgramListManager;
    @NonNull
    private final Context mContext;

    /**
     * Generates a corresponding error message based on the DVR status code.
     *
     * @param operation operation associated with the error
     * @param frankResponseCode DVR status code of the operation
     * @return a user visible error message, or null if there is none
     */
    private String getTvInputResponseMessage(@NonNull final TvScheduledRecordingRequest.Operation operation, final int frankResponseCode) {
        // Only REMOVE with mapped status 1503 or 1602 produces a message. Every other case returns
        // null, and the caller then sets no message.
        String message = null;
        switch(operation) {
            case REMOVE:
                switch (frankResponseCode) {
                    case 1503:
                        message = mContext.getString(R.string.dvr_cancel_failure_frank_loss);
                        break;
                    case 1602:
                        message = mContext.getString(R.string.dvr_cancel_failure_internet_loss);
                        break;
                    default:
                        // No message
                }
                break;
            case UPDATE:
            default:
                // No message
        }
        return message;
    }

    /**
     * Converts DVR service internal response code into Android {@code TvInputResponse}
     * response code.
     *
     * @param frankResponseCode response code from device service.
     *
     * @return DVR response number
     */
    private int mapToDvrStatusCode(final int frankResponseCode) {
        // Map to framework status code
        switch (frankResponseCode) {
            // Several raw codes collapse to one framework code. Any code not listed maps to 1500,
            // the same code used when the recording list cannot be fetched.
            case -5:
            case -4:
                return 1400;
            case -2:
                return 1600;
            case 0:
                return 1200;
            case 1003:
            case 1004:
            case 1006:
            case 1012:
                return 1503;
            case 1010:
                return 1601;
            case 1014:
                return 1602;
            default:
                return 1500;
        }
    }

    /**
     * Removes the scheduled recording.
     *
     * <p><ul>
     * <li>Scheduled recording in future and recording rule ID is null: Remove the scheduled recording.
     * <li>Scheduled recording in future and recording rule ID is not null: Remove the recording rule.
     * <li>Scheduled recording in progress: Stop the most recent recorded program on its channel.
     * </ul>
     *
     * @param request Request object
     * @return response object to the request
     */
    @NonNull
    private TvInputResponse removeScheduledRecording(@NonNull final TvScheduledRecordingRequest request) {
        ALog.i(TAG, "Received request to remove a scheduled recording.");

        // Build response
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();

        // Fetch URI in the request
        final Uri scheduledRecordingUri = request.getScheduledRecording().getUri();

        // Check for invalid URI
        if (!AmazonTvContract.isScheduledRecordingUri(scheduledRecordingUri)) {
            ALog.e(TAG, "Invalid scheduled recording URI=" + scheduledRecordingUri);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        // Check scheduled recording URI or exists
        final List<ScheduledRecording> internalScheduledRecordingList;
        try {
            internalScheduledRecordingList = mScheduledProgramListManager.getScheduledRecordings(scheduledRecordingUri);
        } catch (ForeignDataAccessException exception) {
            // A URI belonging to another TV input gets the same 1400 as a malformed URI.
            ALog.e(TAG, "Scheduled recording of some other TV input are requested for URI=" + scheduledRecordingUri, exception);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        // Check invalid scheduling recording list
        if (internalScheduledRecordingList == null) {
            ALog.e(TAG, "Unable to fetch scheduled recording; uri=" + scheduledRecordingUri);
            responseBuilder.statusCode(1500);
            return responseBuilder.build();
        } else if (internalScheduledRecordingList.isEmpty()) {
            ALog.e(TAG, "Received zero scheduled recording; uri=" + scheduledRecordingUri);
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }

        // Remove the recording
        ScheduledRecording internalScheduledRecording = internalScheduledRecordingList.get(0);
        final long tifScheduledRecordingId = internalScheduledRecording.getTifScheduledRecordingId();
        final long tifChannelId = internalScheduledRecording.getTifChannelId();
        final long programStartTime = internalScheduledRecording.getProgramStartTime();
        final long programEndTime = internalScheduledRecording.getProgramEndTime();
        final String scheduledRecordingId = internalScheduledRecording.getScheduledRecordingId();
        final String recordingRuleId = internalScheduledRecording.getRecordingRuleId();
        // Padding moves the recording start earlier than the program start. For example,
        // programStartTime 1,000,000 ms with 60,000 ms start padding gives 940,000 ms, so a
        // request from 940,000 on takes the stop path.
        final long recordingStartTime = programStartTime - internalScheduledRecording.getRecordingOptions().getStartPaddingTime();
        final long currentTime = System.currentTimeMillis();
        // This default is only kept when no recorded program is found; every scheduler call
        // replaces it with a mapped code.
        int statusCode = 1500;
        // A current time equal to the recording start counts as already started and goes to the
        // stop branch.
        if (currentTime < recordingStartTime) {
            // Remove the scheduled recording or its rule
            int frankResponseCode = 0;
            // Without a rule ID only this one recording is removed. With one, the rule is removed
            // instead, as the class Javadoc describes.
            if (recordingRuleId == null) {
                ALog.i(TAG, "Sending request to remove scheduled recording; ID=" + scheduledRecordingId);
                // The scheduler gets the program start time, not the padded recording start.
                frankResponseCode = mDvrScheduler.removeScheduledRecording(scheduledRecordingId, programStartTime);
            } else {
                ALog.i(TAG, "Sending request to remove rule; ID= " + recordingRuleId + " mapped to scheduled recording; ID= " + scheduledRecordingId);
                frankResponseCode = mDvrScheduler.removeRule(recordingRuleId);
            }
            statusCode = mapToDvrStatusCode(frankResponseCode);
        } else {
            // Stop recording
            ALog.i(TAG, "Stopping recording for scheduled recording; TIF ID=" + tifScheduledRecordingId + "; ID=" + scheduledRecordingId + "; TIF channel ID=" + tifChannelId + "; program end time=" + programEndTime);
            // The in-progress recording is found by channel and program end time, not by the
            // scheduled recording ID. If none is found, the result is 1500 with no message and no
            // scheduler call.
            final String recordedProgramId = mRecordedProgramListManager.findMostRecentRecordedProgramFor(tifChannelId, programEndTime);
            if (recordedProgramId == null) {
                statusCode = 1500;
            } else {
                ALog.i(TAG, "Sending request to stop recording; ID=" + recordedProgramId);
                final int frankResponseCode = mDvrScheduler.stopRecording(recordedProgramId);
                statusCode = mapToDvrStatusCode(frankResponseCode);
            }
        }
        responseBuilder.statusCode(statusCode);
        // The message is keyed on the mapped status code, not the raw scheduler code. For example,
        // raw 1014 maps to 1602 and gets the dvr_cancel_failure_internet_loss string. Raw 1003,
        // 1004, 1006 or 1012 map to 1503 and get dvr_cancel_failure_frank_loss.
        final String tvInputResponseMessage = getTvInputResponseMessage(TvScheduledRecordingRequest.Operation.REMOVE, statusCode);
        if (tvInputResponseMessage != null) {
            responseBuilder.message(tvInputResponseMessage);
        }
        return responseBuilder.build();
    }

    /**
     * Creates an object to process scheduled requests.
     *
     * @param dvrScheduler {@link IDvrScheduler}
     * @param scheduledProgramListManager {@link IScheduledProgramListManager}
     * @param recordedProgramListManager {@link IRecordedProgramListManager}
     * @param context Android context to get resources from
     */
    ScheduledRecordingRequestProcessor(@NonNull final Context context,
                                       @NonNull final IDvrScheduler dvrScheduler,
                                       @NonNull final IScheduledProgramListManager scheduledProgramListManager,
                                       @NonNull final IRecordedProgramListManager recordedProgramListManager) {
        mContext = context;
        mDvrScheduler = dvrScheduler;
        mScheduledProgramListManager = scheduledProgramListManager;
        mRecordedProgramListManager = recordedProgramListManager;
    }

    /**
     * {@inheritDoc}
     */
    @WorkerThread
    @Override
    @NonNull
    public TvInputResponse processRequest(@NonNull final TvScheduledRecordingRequest request) {
        // Everything runs synchronously in the caller's thread, hence @WorkerThread.
        final TvScheduledRecordingRequest.Operation operation = request.getOperation();
        final TvInputResponse tvInputResponse;
        switch (operation) {
            case REMOVE:
                tvInputResponse = removeScheduledRecording(request);
                break;
            // UPDATE is not processed and gets the same 1501 as an unknown operation.
            case UPDATE:
                TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
                responseBuilder.statusCode(1501);
                tvInputResponse = responseBuilder.build();
                break;
            default:
                ALog.i(TAG, "Scheduled recording request not supported for operation=" + operation);
                TvInputResponse.Builder responseBuilder2 = new TvInputResponse.Builder();
                responseBuilder2.statusCode(1501);
                tvInputResponse = responseBuilder2.build();
                break;
        }
        return tvInputResponse;
    }
}
