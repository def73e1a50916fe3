package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * This class encapsulates the scheduled recording list delta update message.
 */
public class ScheduledRecordingListDeltaUpdateMessage implements DeltaUpdateMessage {

    /**
     * This is the previous version of the scheduled recording list
     */
    @NonNull private final String mPreviousVersion;

    /**
     * This is the current version of the scheduled recording list
     */
    @NonNull private final String mCurrentVersion;

    /**
     * This is a list of updated scheduled programs
     */
    @NonNull private final List<DeltaUpdateRecord<ScheduledProgramInfo>> mUpdatedRecords;

    /**
     * This is the update route type
     */
    private final UpdateRouteType mUpdateRouteType;

    /**
     * Creates an instance of this class.
     * @param previousVersion Previous version of the scheduled recording list.
     * @param currentVersion Current version of the scheduled recording list.
     * @param updateRecords  List of updated scheduled programs.
     * @param routeType RouteType to update scheduled recording list
     */
    public ScheduledRecordingListDeltaUpdateMessage(
            @NonNull final String previousVersion,
            @NonNull final String currentVersion,
            @NonNull final List<DeltaUpdateRecord<ScheduledProgramInfo>> updateRecords,
            final UpdateRouteType routeType) {
        // Both versions are stored as given; nothing checks that they differ or how they relate.
        // The records list is shared with the caller, not copied.
        mPreviousVersion = previousVersion;
        mCurrentVersion = currentVersion;
        mUpdatedRecords = updateRecords;
        mUpdateRouteType = routeType;
    }

    /**
     * Gets the current version of the scheduled recording list.
     *
     * @return The current version of the scheduled recording list.
     *
     */
    @NonNull
    @Override
    public String getCurrentVersion() {
        return mCurrentVersion;
    }

    /**
     * Gets the previous version of the scheduled recording list.
     *
     * @return The previous version of the scheduled recording list.
     *
     */
    @NonNull
    @Override
    public String getPreviousVersion() {
        return mPreviousVersion;
    }

    @Override
    public UpdateRouteType getUpdateRouteType() {
        return mUpdateRouteType;
    }

    /**
     * Gets the list of updated scheduled programs.
     *
     * @return The list of updated scheduled programs.
     *
     */
    @NonNull
    @Override
    public List<DeltaUpdateRecord<ScheduledProgramInfo>> getUpdatedRecords() {
        // Returns the stored list itself; changes made through it affect this message.
        return mUpdatedRecords;
    }
}
