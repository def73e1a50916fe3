/*
 * Dispatches each recorded-program request by its operation to a handler. The handler resolves the
 * target program or programs from the request URIs through the list manager, then calls the DVR
 * manager or scheduler with their recording IDs. It maps the returned code into the response
 * status range and attaches a localized message for a few failure codes. Every handler returns the
 * lookup status unchanged whenever it is not 1200, so no DVR call is made for a program that did
 * not resolve. Bulk removal first stops any recording still in progress and then removes all IDs
 * in one call. The hard-removal handlers, single and bulk, publish a deletion-failed notification
 * when the final status is not 1200.
 */
package com.amazon.franktvinput.dvr;

import amazon.media.tv.TvInputResponse;
import amazon.media.tv.dvr.recorded.TvRecordedProgramOptions;
import amazon.media.tv.dvr.recorded.TvRecordedProgramRequest;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ForeignDataAccessException;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.recordedprogram.RecordedProgram;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Class that is responsible for processing recorded program based Operations.
 */
class RecordedProgramRequestProcessor implements IDvrRequestProcessor<TvRecordedProgramRequest> {

    private static final String TAG = "FTI_RecordedProgramRequ";

    private static final String PATH_RECORDED_PROGRAM = "recorded_program";

    /**
     * Collaborators are set once in the constructor and never reassigned. The scheduler is used
     * only to stop recordings, while the DVR manager handles remove, soft-remove, restore and
     * option updates.
     */
    @NonNull
    private final IDvrScheduler mDvrScheduler;
    @NonNull
    private final IDvrManager mDvrManager;
    @NonNull
    private final IRecordedProgramListManager mRecordedProgramListManager;
    @NonNull
    private final RecordingNotificationPublisher mRecordingNotificationPublisher;
    @NonNull
    private final Context mContext;

    RecordedProgramRequestProcessor(@NonNull final Context context,
                                    @NonNull final IDvrScheduler dvrScheduler,
                                    @NonNull final IDvrManager dvrManager,
                                    @NonNull final IRecordedProgramListManager recordedProgramListManager,
                                    @NonNull final RecordingNotificationPublisher recordingNotificationPublisher) {
        mContext = context;
        mDvrScheduler = dvrScheduler;
        mDvrManager = dvrManager;
        mRecordedProgramListManager = recordedProgramListManager;
        mRecordingNotificationPublisher = recordingNotificationPublisher;
    }

    /**
     * Determine if the specified URIs are content URIs.
     */
    private boolean areContentUris(@NonNull final Iterable<Uri> uris) {
        // Stops at the first URI whose ID segment fails to parse as a number. For example, [.../7,
        // .../abc] logs only the second URI and returns false. An empty list passes the check and
        // returns true.
        for (final Uri uri : uris) {
            try {
                ContentUris.parseId(uri);
            } catch (final UnsupportedCharsetException | NumberFormatException e) {
                ALog.e(TAG, "Not a content URI=" + uri);
                return false;
            }
        }
        return true;
    }

    @NonNull
    private TvInputResponse bulkRemoveRecordedPrograms(@NonNull final TvRecordedProgramRequest request) {
        ALog.i(TAG, "Received request to bulk remove recorded programs.");
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        // Any lookup failure (1400, 1409 or 1500 from getRecordedPrograms) is returned as it is,
        // with no message and no notification.
        final Pair<Integer, List<RecordedProgram>> result = getRecordedPrograms(request);
        if (result.first != 1200) {
            responseBuilder.statusCode(result.first);
            return responseBuilder.build();
        }
        final List<RecordedProgram> recordedPrograms = result.second;
        // Stopping must come before removal. If any in-progress recording fails to stop, its
        // mapped status is returned and nothing is removed, but recordings stopped earlier in the
        // list stay stopped.
        final int stopStatus = stopInProgressRecordings(recordedPrograms);
        if (stopStatus != 1200) {
            responseBuilder.statusCode(stopStatus);
            return responseBuilder.build();
        }
        final List<String> ids = getRecordingIds(recordedPrograms);
        ALog.i(TAG, "Sending request to bulk remove recorded programs; IDs=" + ids);
        // One call covers all IDs, so there is a single status for the whole batch. For example,
        // an FCL result of 1014 maps to 1602 and selects the bulk internet-loss message below.
        final int status = mapToDvrStatusCode(mDvrManager.bulkRemoveRecordedPrograms(ids));
        responseBuilder.statusCode(status);

        final String message =
                getTvInputResponseMessage(TvRecordedProgramRequest.Operation.BULK_REMOVE, status);
        if (message != null) {
            responseBuilder.message(message);
        }

        // The notification carries only the first program's title (see getRecordingsTitle), even
        // when many programs were in the request.
        if (status != 1200) {
            final String title = getRecordingsTitle(recordedPrograms);
            mRecordingNotificationPublisher.showRecordingDeletionFailedNotification(title);
        }

        return responseBuilder.build();
    }

    @NonNull
    private TvInputResponse bulkSoftRemoveRecordedPrograms(
            @NonNull final TvRecordedProgramRequest request) {

        ALog.i(TAG, "Received request to bulk soft-remove recorded programs.");
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        final Pair<Integer, List<RecordedProgram>> result = getRecordedPrograms(request);
        if (result.first != 1200) {
            responseBuilder.statusCode(result.first);
            return responseBuilder.build();
        }
        final List<RecordedProgram> recordedPrograms = result.second;
        // Unlike bulk removal, in-progress recordings are not stopped first, and no notification
        // is published on failure.
        final List<String> ids = getRecordingIds(recordedPrograms);
        ALog.i(TAG, "Sending request to bulk soft-remove recorded programs; IDs=" + ids);
        final int status = mapToDvrStatusCode(mDvrManager.bulkSoftRemoveRecordedPrograms(ids));
        responseBuilder.statusCode(status);

        final String message = getTvInputResponseMessage(
                TvRecordedProgramRequest.Operation.BULK_SOFT_REMOVE, status);
        if (message != null) {
            responseBuilder.message(message);
        }

        return responseBuilder.build();
    }

    /**
     * Get the recorded program specified in the request.
     */
    @NonNull
    private Pair<Integer, RecordedProgram> getRecordedProgram(@NonNull final TvRecordedProgramRequest request) {
        final Uri programUri = request.getTvRecordedProgram().getUri();
        if (!isRecordedProgramUri(programUri)) {
            ALog.e(TAG, "Not a valid recorded program URI=" + programUri);
            return Pair.create(1400, null);
        }

        final List<RecordedProgram> recordedPrograms;
        try {
            recordedPrograms = mRecordedProgramListManager.getRecordedPrograms(programUri);
        } catch (ForeignDataAccessException e) {
            ALog.e(TAG, "Recorded programs of some other TV input are requested" +
                        " for URI=" + programUri, e);
            return Pair.create(1400, null);
        }
        // A null list is reported as 1500, distinct from an empty list, which means the URI
        // matched nothing and is reported as 1400.
        if (recordedPrograms == null) {
            return Pair.create(1500, null);
        }
        if (recordedPrograms.isEmpty()) {
            ALog.e(TAG, "No recorded program found for URI=" + programUri);
            return Pair.create(1400, null);
        }
        // Exactly one match is required; a URI that resolves to several programs is rejected
        // instead of picking one of them.
        if (recordedPrograms.size() > 1) {
            ALog.e(TAG, "More than one recorded program found for URI=" + programUri);
            return Pair.create(1400, null);
        }
        return Pair.create(1200, recordedPrograms.get(0));
    }

    /**
     * Get the recorded programs specified in the request.
     */
    @NonNull
    private Pair<Integer, List<RecordedProgram>> getRecordedPrograms(@NonNull final TvRecordedProgramRequest request) {
        // Bulk requests only check that each URI has a numeric ID segment, a looser rule than the
        // scheme, authority and path check used for single requests.
        final List<Uri> programUris = request.getTvRecordedProgramUris();
        if (!areContentUris(programUris)) {
            return Pair.create(1400, null);
        }

        final List<RecordedProgram> recordedPrograms;
        try {
            recordedPrograms = mRecordedProgramListManager.getRecordedPrograms(programUris);
        } catch (ForeignDataAccessException e) {
            ALog.e(TAG, "One or more recorded program URIs are from other TV input; URIs=" +
                        programUris, e);
            return Pair.create(1400, null);
        }

        if (recordedPrograms == null) {
            return Pair.create(1500, null);
        }

        final int numberOfUris = programUris.size();
        final int numberOfRecordedPrograms = recordedPrograms.size();
        // Only counts are compared, not which URI matched which program. For example, 3 URIs
        // yielding 2 programs fails the whole batch with 1409, and no partial list is returned.
        if (numberOfRecordedPrograms != numberOfUris) {
            ALog.e(TAG, "Number of recorded programs does not match number" +
                        " Of URIs; URIs=" + numberOfUris + "; programs=" + numberOfRecordedPrograms);
            return Pair.create(1409, null);
        }

        return Pair.create(1200, recordedPrograms);
    }

    /**
     * Get the recording IDs associated with the specified recorded programs.
     */
    @NonNull
    private List<String> getRecordingIds(@NonNull final Collection<RecordedProgram> recordedPrograms) {
        final int size = recordedPrograms.size();
        // IDs keep the iteration order of the given programs, with one entry per program.
        final List<String> ids = new ArrayList<>(size);
        for (final RecordedProgram recordedProgram : recordedPrograms) {
            final String id = recordedProgram.getRecordingId();
            ids.add(id);
        }
        return ids;
    }

    /**
     * Get the title of the first of the specified recorded programs, or an empty string if there is none.
     */
    @NonNull
    private String getRecordingsTitle(@NonNull final Collection<RecordedProgram> recordedPrograms) {
        if (recordedPrograms.isEmpty()) {
            return "";
        }
        final Iterator<RecordedProgram> iter = recordedPrograms.iterator();
        final RecordedProgram recordedProgram = iter.next();
        return recordedProgram.getProgramTitle();
    }

    /**
     * Get the localized error message for the specified Operation and status code.
     * @param operation The Operation.
     * @param statusCode The status code defined by {@link TvInputResponse}.
     * @return The message.
     */
    @Nullable
    private String getTvInputResponseMessage(
            @NonNull final TvRecordedProgramRequest.Operation operation,
            final int statusCode) {

        // Only the codes 1503 and 1602 produce a message, and only for the operations listed.
        // RECOVER and any other operation fall through to null, so their callers attach no
        // message.
        switch (operation) {
        case UPDATE:
            if (statusCode == 1503) {
                return mContext.getString(R.string.dvr_update_failure_frank_loss);
            }
            if (statusCode == 1602) {
                return mContext.getString(R.string.dvr_update_failure_internet_loss);
            }
            break;

        // Single hard and soft removal share the same strings, as do the two bulk removals below.
        case REMOVE:
        case SOFT_REMOVE:
            if (statusCode == 1503) {
                return mContext.getString(R.string.dvr_delete_failure_frank_loss);
            }
            if (statusCode == 1602) {
                return mContext.getString(R.string.dvr_delete_failure_internet_loss);
            }
            break;

        case STOP:
            if (statusCode == 1503) {
                return mContext.getString(R.string.dvr_stop_failure_frank_loss);
            }
            if (statusCode == 1602) {
                return mContext.getString(R.string.dvr_stop_failure_internet_loss);
            }
            break;

        case BULK_REMOVE:
        case BULK_SOFT_REMOVE:
            if (statusCode == 1503) {
                return mContext.getString(R.string.dvr_bulk_delete_failure_frank_loss);
            }
            if (statusCode == 1602) {
                return mContext.getString(R.string.dvr_bulk_delete_failure_internet_loss);
            }
            break;
        default:
            break;
        }

        return null;
    }

    /**
     * Determine if the specified URI is a recorded program URI.
     */
    private boolean isRecordedProgramUri(@NonNull final Uri uri) {
        // Scheme and authority are checked first, so a URI from another provider is rejected
        // before its path is looked at.
        if (!"content".equals(uri.getScheme())
                || !"android.media.tv".equals(uri.getAuthority())) {
            return false;
        }
        final List<String> pathSegments = uri.getPathSegments();
        // Exactly two segments are required, so a URI for the whole recorded_program table (one
        // segment) or a deeper path is rejected.
        return pathSegments.size() == 2 &&
               PATH_RECORDED_PROGRAM.equals(pathSegments.get(0));
    }

    private boolean isRecordingInProgress(@NonNull final RecordedProgram recordedProgram) {
        // Compares against the wall clock, so the same program can switch from in progress to
        // finished between two calls. The end moment itself still counts as in progress.
        final long currTimeMillis = System.currentTimeMillis();
        long recordingEndTimeMillis = recordedProgram.getRecordingEndTime();
        // A zero recording end time is read as not set, so the end is estimated as program end
        // plus end padding. For example, a program end of 1,000,000 plus padding of 60,000 keeps
        // the recording in progress up to and including 1,060,000.
        if (recordingEndTimeMillis == 0) {
            recordingEndTimeMillis = recordedProgram.getProgramEndTime() +
                                     recordedProgram.getEndPaddingTime();
        }
        return currTimeMillis <= recordingEndTimeMillis;
    }

    /**
     * Map the specified FCL status code to a corresponding status code defined by {@link TvInputResponse}.
     * @param fclStatusCode The FCL status code.
     * @return The corresponding status code defined by {@link TvInputResponse}.
     */
    private int mapToDvrStatusCode(final int fclStatusCode) {
        // Several FCL codes collapse into one response code: 1003, 1004, 1006 and 1012 all become
        // 1503, and -5 and -4 both become 1400. Any code not listed here becomes 1500.
        switch (fclStatusCode) {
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

    @NonNull
    private TvInputResponse recoverRecordedProgram(@NonNull final TvRecordedProgramRequest request) {
        ALog.i(TAG, "Received request to recover a recorded program.");
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        final Pair<Integer, RecordedProgram> result = getRecordedProgram(request);
        if (result.first != 1200) {
            responseBuilder.statusCode(result.first);
            return responseBuilder.build();
        }
        final RecordedProgram recordedProgram = result.second;
        final String id = recordedProgram.getRecordingId();
        ALog.i(TAG, "Sending request to recover recorded program; ID=" + id);
        final int status = mapToDvrStatusCode(mDvrManager.restoreRecordedProgram(id));
        responseBuilder.statusCode(status);

        // getTvInputResponseMessage has no case for RECOVER, so this response never carries a
        // message.
        final String message =
                getTvInputResponseMessage(TvRecordedProgramRequest.Operation.RECOVER, status);
        if (message != null) {
            responseBuilder.message(message);
        }

        return responseBuilder.build();
    }

    @NonNull
    private TvInputResponse removeRecordedProgram(@NonNull final TvRecordedProgramRequest request) {
        ALog.i(TAG, "Received request to remove a recorded program.");
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        final Pair<Integer, RecordedProgram> result = getRecordedProgram(request);
        if (result.first != 1200) {
            responseBuilder.statusCode(result.first);
            return responseBuilder.build();
        }

        final RecordedProgram recordedProgram = result.second;
        final String id = recordedProgram.getRecordingId();
        // Unlike bulk removal, a recording still in progress is passed straight to removal without
        // being stopped first.
        final int status = mapToDvrStatusCode(mDvrManager.removeRecordedProgram(id));
        responseBuilder.statusCode(status);

        final String message =
                getTvInputResponseMessage(TvRecordedProgramRequest.Operation.REMOVE, status);
        if (message != null) {
            responseBuilder.message(message);
        }

        // Any status other than 1200 triggers the notification with this program's title,
        // including 1500, which has no message.
        if (status != 1200) {
            final String title = recordedProgram.getProgramTitle();
            mRecordingNotificationPublisher.showRecordingDeletionFailedNotification(title);
        }

        return responseBuilder.build();
    }

    @NonNull
    private TvInputResponse softRemoveRecordedProgram(@NonNull final TvRecordedProgramRequest request) {
        ALog.i(TAG, "Received request to soft-remove a recorded program.");
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        final Pair<Integer, RecordedProgram> result = getRecordedProgram(request);
        if (result.first != 1200) {
            responseBuilder.statusCode(result.first);
            return responseBuilder.build();
        }
        final RecordedProgram recordedProgram = result.second;
        final String id = recordedProgram.getRecordingId();
        ALog.i(TAG, "Sending request to soft-remove recorded program; ID=" + id);
        // On failure only the status and an optional message are returned; soft removal publishes
        // no notification.
        final int status = mapToDvrStatusCode(mDvrManager.softRemoveRecordedProgram(id));
        responseBuilder.statusCode(status);

        final String message =
                getTvInputResponseMessage(TvRecordedProgramRequest.Operation.SOFT_REMOVE, status);
        if (message != null) {
            responseBuilder.message(message);
        }

        return responseBuilder.build();
    }

    /**
     * Finished recordings are skipped without logging. The first stop failure ends the loop and
     * its status is returned, leaving later recordings unstopped. The method returns 1200 for an
     * empty list or when nothing needed stopping.
     */
    private int stopInProgressRecordings(@NonNull final Iterable<RecordedProgram> recordedPrograms) {
        for (final RecordedProgram recordedProgram : recordedPrograms) {
            if (!isRecordingInProgress(recordedProgram)) {
                continue;
            }
            final String id = recordedProgram.getRecordingId();
            ALog.i(TAG, "Sending request to stop recording; ID=" + id);
            final int status = mapToDvrStatusCode(mDvrScheduler.stopRecording(id));
            if (status != 1200) {
                return status;
            }
        }
        return 1200;
    }

    /**
     * Process the specified recorded program request to stop.
     */
    @NonNull
    private TvInputResponse stopRecordedProgram(@NonNull final TvRecordedProgramRequest request) {
        ALog.i(TAG, "Received request to stop a recorded program.");
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        final Pair<Integer, RecordedProgram> result = getRecordedProgram(request);
        if (result.first != 1200) {
            responseBuilder.statusCode(result.first);
            return responseBuilder.build();
        }
        final RecordedProgram recordedProgram = result.second;
        final String id = recordedProgram.getRecordingId();
        final int status;
        // A recording that has already finished is rejected with 1400 without contacting the
        // scheduler. Because the check reads the current clock, a request that arrives just after
        // the end time fails this way.
        if (isRecordingInProgress(recordedProgram)) {
            ALog.i(TAG, "Sending request to stop recording; ID=" + id);
            status = mapToDvrStatusCode(mDvrScheduler.stopRecording(id));
        } else {
            ALog.e(TAG, "Invalid request to stop recording that is already finished; ID=" +
                        id);
            status = 1400;
        }
        responseBuilder.statusCode(status);

        final String message =
                getTvInputResponseMessage(TvRecordedProgramRequest.Operation.STOP, status);
        if (message != null) {
            responseBuilder.message(message);
        }

        return responseBuilder.build();
    }

    /**
     * Process the specified recorded program request to update the recording options.
     */
    @NonNull
    private TvInputResponse updateRecordedProgram(@NonNull final TvRecordedProgramRequest request) {
        ALog.i(TAG, "Received request to update a recorded program.");
        final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
        // Options are checked before the lookup, so a request with no options gets 1400 even when
        // its URI would also have failed.
        final TvRecordedProgramOptions options = request.getTvRecordedProgram().
                getTvRecordedProgramOptions();
        if (options == null) {
            ALog.e(TAG, "Invalid request to update recorded program as no options" +
                        " are specified.");
            responseBuilder.statusCode(1400);
            return responseBuilder.build();
        }
        final Pair<Integer, RecordedProgram> result = getRecordedProgram(request);
        if (result.first != 1200) {
            responseBuilder.statusCode(result.first);
            return responseBuilder.build();
        }
        final RecordedProgram recordedProgram = result.second;
        final String id = recordedProgram.getRecordingId();
        final boolean autoDelete = options.isAutomaticDelete();
        // Only the exact value -10000 is replaced. Every other value, including other negatives,
        // is passed to the DVR manager unchanged.
        long deleteDelay = options.getAutomaticDeleteAfter();
        // an unspecified delay is sent as no delay
        if(deleteDelay == -10000L)
            deleteDelay = 0L;
        ALog.i(TAG, "Sending request to update recorded program; ID=" + id);
        final int status = mapToDvrStatusCode(mDvrManager.updateAutomaticDeleteOption(id,
                autoDelete, deleteDelay));
        responseBuilder.statusCode(status);

        final String message =
                getTvInputResponseMessage(TvRecordedProgramRequest.Operation.UPDATE, status);
        if (message != null) {
            responseBuilder.message(message);
        }

        return responseBuilder.build();
    }

    @Override
    @NonNull
    @WorkerThread
    public TvInputResponse processRequest(@NonNull final TvRecordedProgramRequest request) {
        // Each supported operation maps to exactly one handler. An unsupported operation gets 1501
        // without any collaborator being called.
        final TvRecordedProgramRequest.Operation operation = request.getOperation();
        final TvInputResponse response;
        switch (operation) {
        case UPDATE:
            response = updateRecordedProgram(request);
            break;
        case REMOVE:
            response = removeRecordedProgram(request);
            break;
        case SOFT_REMOVE:
            response = softRemoveRecordedProgram(request);
            break;
        case STOP:
            response = stopRecordedProgram(request);
            break;
        case RECOVER:
            response = recoverRecordedProgram(request);
            break;
        case BULK_REMOVE:
            response = bulkRemoveRecordedPrograms(request);
            break;
        case BULK_SOFT_REMOVE:
            response = bulkSoftRemoveRecordedPrograms(request);
            break;
        default:
            ALog.i(TAG, "Recorded program request not supported for operation=" + operation);
            final TvInputResponse.Builder responseBuilder = new TvInputResponse.Builder();
            responseBuilder.statusCode(1501);
            response = responseBuilder.build();
            break;
        }
        return response;
    }

}
