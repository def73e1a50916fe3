package com.amazon.franktvinput.scheduledprogram;

import android.net.Uri;

import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ForeignDataAccessException;

import java.util.List;

public interface IScheduledProgramListManager {

    /**
     * Check if the device has persisted data and the data version is not current with the app. If it
     * determines the data needs to be upgraded then it returns true.
     */
    boolean shouldProcessDataVersionUpgrade();

    /**
     * Util method to check if delta update records are available
     */
    boolean isDeltaUpdateAvailable();

    /**
     * Returns the scheduled recordings for the given uri.
     */
    @Nullable
    @WorkerThread
    List<ScheduledRecording> getScheduledRecordings(@NonNull final Uri uri)
            throws ForeignDataAccessException;

    /**
     * Publishes the whole list of scheduled program infos for one program identifier.
     */
    @WorkerThread
    void publish(@NonNull final String programIdentifier,
                 @NonNull final List<ScheduledProgramInfo> scheduledProgramInfoList);

    /**
     * Returns null when the uri maps to no scheduled recording id.
     */
    @Nullable
    @WorkerThread
    String getScheduledRecordingId(@NonNull final Uri tifScheduledRecordingUri);

	@Nullable
    @WorkerThread
    Uri getScheduledRecordingUri(@NonNull final String programIdentifier);

    /**
     * Clears sub-cache
     */
    @WorkerThread
    void clearAll();

    /**
     * Handles a delta update message
     */
    @WorkerThread
    void publishDeltaUpdates(@NonNull final ScheduledRecordingListDeltaUpdateMessage deltaUpdateMessage);


    /**
     * Each delta update callback receives the TCS error code of the failure.
     */
    void processDeltaUpdateFailure(int tcsErrorCode);

    void processDeltaUpdateRegistrationFailure(int tcsErrorCode);

    void processDeltaUpdateRegistrationSuccess();
}
