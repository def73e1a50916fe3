package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;

/**
 * Listener interface to be notified by a {@link DeviceStateManager} for state-related notifications.
 */
public interface DeviceNotificationObserver {

    /**
     * Called when DVR update is received on the device
     *
     * @param deviceId UUID of the device where the update was received
     * @param contentVersions the current content versions of the device
     */
    void onDeviceInfoUpdated(@NonNull final String deviceId, @NonNull DeviceContentVersions contentVersions);

    /**
     * Called when a triggerReset is received from device.
     * Superseded by {@link #onTriggerDeviceReset(DeviceResetType)}.
     */
    @Deprecated
    void onTriggerDeviceReset();

    /**
     * Called when a triggerReset of the given type is received from device
     */
    void onTriggerDeviceReset(final DeviceResetType resetType);

    /**
     * onImminentTunerLoss - Callback for the imminentTunerLossEvent
     *
     * @param deviceId The UUID of the device where this event was triggered
     * @param conflictDescriptionInfo The ConflictInfo for this event
     */
    void onImminentTunerLoss(@NonNull final String deviceId, @NonNull final ConflictDescriptionInfo conflictDescriptionInfo);

    /**
     * Callback triggered when for recovery there is a recording started event
     * and the notifier has recovered it.
     *
     * @param deviceId UUID of the device where this event was triggered
     * @param recordingId recordingId notified by the event
     * @param instructionId instructionId notified by the event
     * @param errorCodeId type of error from the recorder
     */
    void onRecordingEvent(@NonNull final String deviceId,
                          @NonNull final String recordingId,
                          @NonNull final String instructionId,
                          final int errorCodeId);

    /**
     * Callback triggered when for recovery there is an upcoming recording event
     * and the notifier has recovered it.
     *
     * @param deviceId UUID of the device where this event was triggered
     * @param upcomingRecordingEvent upcomingRecordingEvent notified by the event
     * @param upcomingRecordingReason upcomingRecordingReason
     */
    void onUpcomingRecordingEvent(@NonNull final String deviceId,
                                  final int upcomingRecordingEvent,
                                  final int upcomingRecordingReason);

    /**
     * Callback triggered when for recovery there is a recorded program event
     * and the notifier has recovered it.
     *
     * @param deviceId UUID of the device where this event was triggered
     * @param recordedProgramId recordedProgramId notified by the event
     * @param recordedProgramEvent recordedProgramEvent notified by the event
     */
    void onRecordedProgramEvent(@NonNull final String deviceId,
                                @NonNull final String recordedProgramId,
                                final RecordingEvent recordedProgramEvent);

    /**
     * Callback triggered when for recovery there is a transcoding event
     * and the notifier has recovered it.
     *
     * @param deviceId UUID of the device where this event was triggered
     * @param transcodingId UUID of the transcode
     * @param transcodingEvent Event Type
     * @param errorDetails Details of the error
     */
    void onTranscodingEvent(@NonNull final String deviceId, @NonNull final String transcodingId,
                            final int transcodingEvent, final String errorDetails);

    /**
     * Callback triggered when for recovery there is an transcoding progress event
     * and the notifier has recovered it.
     *
     * @param deviceId UUID of the device where this event was triggered
     * @param transcodingId UUID of the transcode
     * @param transcodingProgress percentage complete
     */
    void onTranscodingProgress(@NonNull final String deviceId, @NonNull final String transcodingId,
                               final int transcodingProgress);

    /**
     * Callback triggered when for recovery there is an network updated event
     * and the notifier has recovered it.
     *
     * @param deviceId UUID of the device where this event was triggered
     * @param deviceNetworkInfo current nework inform retrive when event was notified
     */
    void onNetworkUpdated(@NonNull final String deviceId,
            @NonNull final DeviceNetworkInfo deviceNetworkInfo);
}
