/*
 * Immutable snapshot of one stored recording: its identity and version, start and end times,
 * program and scheduling metadata, status codes, sizes and flags. Every value goes in through the
 * single constructor, sits in a final field and never changes afterwards. Getters hand back the
 * stored values directly. toString renders the whole record, including the nested metadata, as one
 * line for logging.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * This class represents a recording kept on the device.
 */
public final class RecordedProgramInfo {

    /**
     * The version of this recording information.
     */
    @NonNull
    private final String mVersion;

    /**
     * The identifier of this recording.
     */
    @NonNull
    private final String mRecordingId;

    /**
     * Time the recording started, in milliseconds since the epoch.
     */
    private final long mStartTime;

    /**
     * Time the recording ended, in milliseconds since the epoch.
     */
    private final long mEndTime;

    /**
     * The metadata about the recorded program.
     */
    @NonNull
    private final ExtendedProgramInfo mExtendedProgramInfo;

    /**
     * The scheduling data the recording was made with.
     */
    @NonNull
    private final SchedulingInfo mSchedulingInfo;

    /**
     * The recording status.
     */
    private final int mRecordingStatus;

    /**
     * The status of the mobile (transcoded) copy.
     */
    private final int mTranscodeStatus;

    /**
     * Size of the recording in bytes.
     */
    private final long mFileSize;

    /**
     * Size of the transcoded copy.
     */
    private final int mTranscodedFileSize;

    /**
     * Whether the recording has been watched.
     */
    private final boolean mIsWatched;

    /**
     * Whether the recording is deleted but can still be restored.
     */
    private final boolean mIsMarkedForDelete;

    /**
     * The file system the recording is stored on, when it is on an external disc.
     */
    @Nullable
    private final String mExternalFileSystemUUID;

    /**
     * Whether the signal was weak during the recording.
     */
    private final boolean mIsWeakSignalHappenedDuringRecording;

    /**
     * Creates an instance of this class.
     *
     * @param version                 The version of this recording information.
     * @param recordingId             The recording identifier.
     * @param startTime               Time the recording started.
     * @param endTime                 Time the recording ended.
     * @param extendedProgramInfo     The metadata about the recorded program.
     * @param schedulingInfo          The scheduling data.
     * @param recordingStatus         The recording status.
     * @param transcodeStatus         The status of the transcoded copy.
     * @param fileSize                Size of the recording in bytes.
     * @param transcodedFileSize      Size of the transcoded copy.
     * @param watched                 Whether the recording has been watched.
     * @param markedForDelete         Whether the recording is deleted but restorable.
     * @param externalFileSystemUUID  The external file system, or null.
     * @param weakSignal              Whether the signal was weak during the recording.
     */
    public RecordedProgramInfo(@NonNull final String version,
                               @NonNull final String recordingId,
                               final long startTime,
                               final long endTime,
                               @NonNull final ExtendedProgramInfo extendedProgramInfo,
                               @NonNull final SchedulingInfo schedulingInfo,
                               final int recordingStatus,
                               final int transcodeStatus,
                               final long fileSize,
                               final int transcodedFileSize,
                               final boolean watched,
                               final boolean markedForDelete,
                               @Nullable final String externalFileSystemUUID,
                               final boolean weakSignal) {
        // No argument is checked. The NonNull and Nullable annotations have CLASS retention, so
        // nothing enforces them at run time, and a null version or id is stored as given. Nothing
        // checks that endTime is not before startTime either.
        mVersion = version;
        mRecordingId = recordingId;
        mStartTime = startTime;
        mEndTime = endTime;
        // Both metadata objects are kept by reference, so an instance is only as unchangeable as
        // those objects are.
        mExtendedProgramInfo = extendedProgramInfo;
        mSchedulingInfo = schedulingInfo;
        // Status codes are opaque ints here; this class never interprets them.
        mRecordingStatus = recordingStatus;
        mTranscodeStatus = transcodeStatus;
        // Sizes pass through unchecked, so a zero or negative value is stored as is.
        mFileSize = fileSize;
        mTranscodedFileSize = transcodedFileSize;
        mIsWatched = watched;
        mIsMarkedForDelete = markedForDelete;
        // Null when the recording is not on an external disc; toString then prints the text null
        // for it.
        mExternalFileSystemUUID = externalFileSystemUUID;
        mIsWeakSignalHappenedDuringRecording = weakSignal;
    }

    /**
     * @return The version of this recording information.
     */
    @NonNull
    public String getVersion() {
        return mVersion;
    }

    /**
     * @return The recording identifier.
     */
    @NonNull
    public String getRecordingId() {
        return mRecordingId;
    }

    /**
     * @return Time the recording started, in milliseconds since the epoch.
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * @return Time the recording ended, in milliseconds since the epoch.
     */
    public long getEndTime() {
        return mEndTime;
    }

    /**
     * @return The metadata about the recorded program.
     */
    @NonNull
    public ExtendedProgramInfo getExtendedProgramInfo() {
        // Returns the stored reference itself, not a copy.
        return mExtendedProgramInfo;
    }

    /**
     * @return The scheduling data the recording was made with.
     */
    @NonNull
    public SchedulingInfo getSchedulingInfo() {
        return mSchedulingInfo;
    }

    /**
     * @return The recording status.
     */
    public int getRecordingStatus() {
        return mRecordingStatus;
    }

    /**
     * @return The file system the recording is on, or null.
     */
    @Nullable
    public String getExternalFileSystemUUID() {
        // May return null, so callers must check it before using it as a file system identifier.
        return mExternalFileSystemUUID;
    }

    /**
     * @return Whether the signal was weak during the recording.
     */
    public boolean getIsWeakSignalHappenedDuringRecording() {
        return mIsWeakSignalHappenedDuringRecording;
    }

    /**
     * @return Whether the recording is deleted but can still be restored.
     */
    public boolean isMarkedForDelete() {
        // Only a flag: a marked recording keeps every other field, so the object still describes
        // the recording in full.
        return mIsMarkedForDelete;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Builds one line in field order, ending with the scheduling and program metadata under
        // the labels recordingMetadata and epgMetadata, with their own toString output embedded.
        // String concatenation turns any null value into the text null rather than failing. This
        // is the only method that reads mTranscodeStatus, mFileSize, mTranscodedFileSize and
        // mIsWatched. Example: version 3 and id r1 start the text as RecordedProgram:[version=3,
        // recordingId=r1, ...].
        return "RecordedProgram:[version=" + mVersion + ", recordingId=" + mRecordingId
                + ", startTime=" + mStartTime + ", endTime=" + mEndTime
                + ", status=" + mRecordingStatus + ", transcodeStatus=" + mTranscodeStatus
                + ", fileSize=" + mFileSize + ", transcodedFileSize=" + mTranscodedFileSize
                + ", watched=" + mIsWatched + ", markedForDelete=" + mIsMarkedForDelete
                + ", externalFileSystemUUID=" + mExternalFileSystemUUID
                + ", weakSignal=" + mIsWeakSignalHappenedDuringRecording
                + ", recordingMetadata=" + mSchedulingInfo + ", epgMetadata=" + mExtendedProgramInfo + "]";
    }
}
