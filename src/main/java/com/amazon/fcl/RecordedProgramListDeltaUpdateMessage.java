/*
 * Carries one delta of the recorded program list, moving it from the previous version to the
 * current one. It holds the changed RecordedProgramInfo entries, each wrapped in a
 * DeltaUpdateRecord, and the route the update should take. Values arrive through the constructor,
 * stay in final fields and come back untouched through the DeltaUpdateMessage getters. Unlike the
 * final data classes beside it, this class can be subclassed, so its getters may be overridden.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * This class encapsulates the recorded program list delta update message.
 */
public class RecordedProgramListDeltaUpdateMessage implements DeltaUpdateMessage {

    /**
     * This is the previous version of the recorded program list
     */
    @NonNull private final String mPreviousVersion;

    /**
     * This is the current version of the recorded program list
     */
    @NonNull private final String mCurrentVersion;

    /**
     * This is a list of updated recorded programs
     */
    @NonNull private final List<DeltaUpdateRecord<RecordedProgramInfo>> mUpdatedRecords;

    /**
     * This is the update route type
     */
    private final UpdateRouteType mUpdateRouteType;

    /**
     * Creates an instance of this class.
     * @param previousVersion Previous version of the recorded program list.
     * @param currentVersion Current version of the recorded program list.
     * @param updateRecords  List of updated recorded programs.
     * @param routeType RouteType to update recorded program list
     */
    public RecordedProgramListDeltaUpdateMessage(
            @NonNull final String previousVersion,
            @NonNull final String currentVersion,
            @NonNull final List<DeltaUpdateRecord<RecordedProgramInfo>> updateRecords,
            final UpdateRouteType routeType) {
        // Both versions are stored as given; nothing checks that they differ or how they relate.
        // The records list is shared with the caller, not copied.
        mPreviousVersion = previousVersion;
        mCurrentVersion = currentVersion;
        mUpdatedRecords = updateRecords;
        // routeType has no NonNull annotation, and a null value is stored as is.
        mUpdateRouteType = routeType;
    }

    /**
     * Gets the current version of the recorded program list.
     *
     * @return The current version of the recorded program list.
     *
     */
    @NonNull
    @Override
    public String getCurrentVersion() {
        // Returns the String passed in; nothing here ties it to the contents of the records.
        return mCurrentVersion;
    }

    /**
     * Gets the previous version of the recorded program list.
     *
     * @return The previous version of the recorded program list.
     *
     */
    @NonNull
    @Override
    public String getPreviousVersion() {
        return mPreviousVersion;
    }

    /**
     * Returns the route type given to the constructor, null included.
     */
    @Override
    public UpdateRouteType getUpdateRouteType() {
        return mUpdateRouteType;
    }

    /**
     * Gets the list of updated recorded programs.
     *
     * @return The list of updated recorded programs.
     *
     */
    @NonNull
    @Override
    public List<DeltaUpdateRecord<RecordedProgramInfo>> getUpdatedRecords() {
        // Returns the stored list itself; changes made through it affect this message.
        return mUpdatedRecords;
    }
}
