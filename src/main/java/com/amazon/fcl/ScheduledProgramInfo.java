package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * This class represents the information about the scheduled program recording.
 */
public final class ScheduledProgramInfo {
    /**
     * The identifier of this recording.
     *
     */
    @NonNull
    private final String mScheduledRecordingId;

    /**
     * The identifier of the Amazon channel on which this recording is taking the nature
     * form.
     *
     * @see ChannelInfo#getAmazonChannelId()
     */
    @NonNull
    private final String mAmazonChannelId;

    /**
     * This boolean flag indicates whether this recording has been synced to the cloud
     * Playback.
     */
    private final boolean mIsSynced;

    /**
     * The list of post action enumeration.
     */
    @NonNull
    private final List<Integer> mPostActionEnumList;

    /**
     * The metadata about this recording.
     *
     * @see SchedulingInfo
     */
    @NonNull
    private final SchedulingInfo mSchedulingInfo;

    /**
     * The metadata about the program recorded in this recording.
     *
     * @see ExtendedProgramInfo
     */
    @NonNull
    private final ExtendedProgramInfo mExtendedProgramInfo;

    /**
     * The deletion reason behind this recording information.
     */
    private final int mDeletionReason;

    /**
     * The version of this recording information.
     */
    @NonNull
    private final String mVersion;

    /**
     * Default value to represent the deletionReason is not defined.
     */
    public static final int DELETION_REASON_UNDEFINED = 0x00;
    /**
     * This value is to indicate that the scheduled recording has been recorded successfully.
     */
    public static final int DELETION_REASON_SUCCESSFUL = 0x01;
    /**
     * This value is to indicate that the scheduled recording has been moved to lower priority than
     * another scheduled recording.
     */
    public static final int DELETION_REASON_DEPRIORITIZED = 0x02;
    /**
     * This value is to indicate that the scheduled recording failed to playback during recording.
     */
    public static final int DELETION_REASON_PLAYBACK_CONFLICT = 0x03;
    /**
     * This value is to indicate that the scheduled recording could no longer be recorded because
     * its time was taken by another scheduled recording.
     */
    public static final int DELETION_REASON_SCHEDULE_CONFLICT = 0x04;
    /**
     * This value is to indicate that the channel for the scheduled recording could not be found.
     */
    public static final int DELETION_REASON_CHANNEL_NOT_AVAILABLE  = 0x05;
    /**
     * This value is to indicate that the device for scheduled recording could not be found.
     */
    public static final int DELETION_REASON_DEVICE_NOT_AVAILABLE = 0x06;
    /**
     * This value is to indicate that the device has been deregistered during the recording.
     */
    public static final int DELETION_REASON_DEVICE_DEREGISTERED = 0x07;
    /**
     * This value is to indicate that the scheduled recording has been manually deleted by user.
     */
    public static final int DELETION_REASON_DELETED_BY_USER = 0x08;
    /**
     * This value is to specify that the incoming deletion reason type is not recognized.
     */
    public static final int DELETION_REASON_UNRECOGNIZED = -1;

    /**
     * This is an annotation for all deletion reason type values
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeletionReasonType {
        // This is just an annotation
    }

    /**
     * This creates an instance of this class.
     *
     * @param version           The version of this recording request
     * @param recordingId       The recording identifier
     * @param amazonChannelId   The Amazon channel identifier
     * @param synced            The synced status to cloud
     * @param postActions       List of post actions (PA) enumeration
     * @param schedulingMetadata    The schedulingMetadata
     * @param programMetadata       The programMetadata
     * @param deletionReason   The deletion reason type
     */
    public ScheduledProgramInfo(@NonNull final String version,
                         @NonNull final String amazonChannelId,
                         @NonNull final String recordingId,
                         final boolean synced,
                         @NonNull final List<Integer> postActions,
                         @NonNull final SchedulingInfo schedulingMetadata,
                         @NonNull final ExtendedProgramInfo programMetadata,
                         final int deletionReason) {
        // Arguments come as version, channel id, then recording id, which differs from the order
        // in the parameter docs. Both ids are Strings, so swapping them still compiles.
        mVersion = version;
        mAmazonChannelId = amazonChannelId;
        mScheduledRecordingId = recordingId;
        mIsSynced = synced;
        // The list and both metadata objects are kept by reference; later changes the caller makes
        // to them show through the getters.
        mPostActionEnumList = postActions;
        mSchedulingInfo = schedulingMetadata;
        mExtendedProgramInfo = programMetadata;
        // Stored unchecked. DeletionReasonType has source retention only, so any int is kept,
        // including DELETION_REASON_UNRECOGNIZED (-1) and undefined values.
        mDeletionReason = deletionReason;
    }

    /**
     * Gets the Amazon channel identifier on which this recording is taking its nature form.
     *
     * @return The Amazon channel identifier on which this recording is taking its nature form.
     *
     */
    @NonNull
    public String getAmazonChannelId() {
        return mAmazonChannelId;
    }

    /**
     * Gets the deletion reason type for this scheduled recording.
     *
     * @return The deletion reason type for this scheduled recording.
     *
     */
    @DeletionReasonType
    public int getDeletionReason() {
        // Callers need to handle values outside the DELETION_REASON_* constants, since the
        // constructor accepts any int.
        return mDeletionReason;
    }

    /**
     * Gets the metadata about the program recorded in this recording.
     *
     * @return The metadata about the program recorded in this recording.
     *
     * @see ExtendedProgramInfo
     */
    @NonNull
    public ExtendedProgramInfo getExtendedProgramInfo() {
        return mExtendedProgramInfo;
    }

    /**
     * Gets the list of post action (PA) enumeration
     *
     * @return the list of post action (PA) enumeration.
     *
     */
    @NonNull
    public List<Integer> getPostActionEnumList() {
        // Returns the stored list, not a copy.
        return mPostActionEnumList;
    }

    /**
     * Gets the recording identifier.
     *
     * @return The recording identifier.
     *
     */
    @NonNull
    public String getScheduledRecordingId() {
        return mScheduledRecordingId;
    }

    /**
     * Gets the SchedulingInfo information that describes this recording.
     *
     * @return The SchedulingInfo information that describes this recording.
     *
     */
    @NonNull
    public SchedulingInfo getSchedulingInfo() {
        return mSchedulingInfo;
    }

    /**
     * Gets the version of this scheduled recording.
     *
     * @return The version of this scheduled recording.
     *
     */
    @NonNull
    public String getVersion() {
        return mVersion;
    }

    /**
     * Gets the recording synchronization status with the cloud playback.
     *
     * @return The recording synchronization status with the cloud playback.
     */
    public boolean isSynced() {
        return mIsSynced;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The channel id, sync flag and post actions are left out. Nested objects print through
        // their own toString, and a null field prints as "null" through string concatenation.
        final String sVersion = "version=" + mVersion;
        final String sRecordingId = ", recordingId=" + mScheduledRecordingId;
        final String sDeletionReason = ", deletionReason=" + mDeletionReason;
        final String sMetadata = ", recordingMetadata=" + mSchedulingInfo;
        final String sEpgMetadata = ", epgMetadata=" + mExtendedProgramInfo;
        // Output is tagged RecordingInstruction, not the class name, so log searches must use that
        // tag.
        return "RecordingInstruction:[" + sVersion + sRecordingId + sDeletionReason
                + sMetadata + sEpgMetadata + "]";
    }

}
