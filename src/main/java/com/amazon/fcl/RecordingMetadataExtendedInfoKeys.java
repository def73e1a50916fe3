package com.amazon.fcl;

/**
 * This non-instantiable container class provides key values for the
 * {@link SchedulingInfo#getExtendedInfo()} field
 */
public final class RecordingMetadataExtendedInfoKeys {
    /**
     * The key of the map obtained with {@link SchedulingInfo#getExtendedInfo()}
     * that provides information about how much of a recording has been watched.
     */
    public static final String WATCH_PROGRESS_MILLIS = "watch_progress_millis";

    /**
     * The private constructor means no instance can be created; the class only holds key
     * constants.
     */
    private RecordingMetadataExtendedInfoKeys() {
        // Not instantiable
    }
}
