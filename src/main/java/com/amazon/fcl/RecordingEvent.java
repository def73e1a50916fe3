package com.amazon.fcl;

/**
 * This enumeration represents the events that could happen to initiate a recording.
 */
public enum RecordingEvent {
    /**
     * Indicates a recorded program information has been added.
     */
    RECORDED_PROGRAM_ADDED,
    /**
     * Indicates a recording has been completed.
     */
    RECORDING_STATUS_COMPLETED,
    /**
     * Indicates a recorded program information has been changed.
     */
    RECORDED_PROGRAM_CHANGED,
    /**
     * Indicates a recorded program information has been deleted.
     */
    RECORDED_PROGRAM_DELETED,
    /**
     * Indicates the value of the recording event is not valid.
     */
    INVALID_RECORDING_EVENT
}
