/*
 * Declares the operations for keeping recorded programs in sync and querying them. Full lists are
 * published per input ID, and delta-update messages are published separately. Callbacks report
 * delta-update registration and failures, and two boolean queries expose delta and data-version
 * state. Other methods convert between recording IDs and program URIs, fetch RecordedProgram
 * lists, store watch positions, clear everything and react to external disks. All data methods are
 * marked @WorkerThread.
 */
package com.amazon.franktvinput.recordedprogram;

import android.net.Uri;

import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordedProgramListDeltaUpdateMessage;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ForeignDataAccessException;

import java.util.List;

/**
 * This is the recorded program list manager interface.
 */
public interface IRecordedProgramListManager {
    /**
     * The two failure callbacks take a message ID, while the registration-success callback takes
     * none.
     */
    void processDeltaUpdateFailure(int messageId);
    void processDeltaUpdateRegistrationSuccess();
    void processDeltaUpdateRegistrationFailure(int messageId);
    boolean isDeltaUpdateAvailable();
    boolean shouldProcessDataVersionUpgrade();

    /**
     * Publishes recorded programs.
     */
    @WorkerThread
    void publish(@NonNull String inputId, @NonNull List<RecordedProgramInfo> recordedProgramList);

    /**
     * Process the given DeltaUpdate message.
     */
    @WorkerThread
    void publishDeltaUpdates(@NonNull RecordedProgramListDeltaUpdateMessage deltaUpdateMessage);

    /**
     * This lookup and getRecordedProgramUri convert in opposite directions, and both may return
     * null.
     */
    @Nullable
    @WorkerThread
    String getRecordingId(@NonNull Uri recordedProgramUri);

    @Nullable
    @WorkerThread
    Uri getRecordedProgramUri(@NonNull String recordingId);

    /**
     * Selects programs by an explicit list of URIs, while the overload below selects by one
     * channel URI; both may throw ForeignDataAccessException or return null.
     */
    @Nullable
    @WorkerThread
    List<RecordedProgram> getRecordedPrograms(@NonNull List<Uri> recordedProgramUriList)
            throws ForeignDataAccessException;

    @Nullable
    @WorkerThread
    List<RecordedProgram> getRecordedPrograms(@NonNull Uri channelUri) throws ForeignDataAccessException;

    /**
     * The position is an offset in milliseconds from the start of the recording.
     */
    @WorkerThread
    void updateLastWatchPoint(@NonNull Uri recordedProgramUri, long millisecondsSinceStart);

    @WorkerThread
    void clearAll();

    @WorkerThread
    void handleExternalDisks(@NonNull List<String> externalDisk);

    /**
     * Searches by TIF channel ID and an end time in UTC milliseconds, and may return null.
     */
    @Nullable
    @WorkerThread
    String findMostRecentRecordedProgramFor(long tifChannelId, long endTimeUtcMs);
}
