/*
 * Gives each callback it declares an empty body, so a subclass can override only the device events
 * it checks: recording, transcoding, tuner loss, device info, network and reset. The class is
 * abstract, so it is used only through a subclass. Nothing here keeps state, returns a value or
 * forwards a call, so an un-overridden event is simply dropped.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;

/**
 * This is a stub implementation of the {@link DeviceNotificationObserver}
 * interface for tests or test fakes to extend.
 */
public abstract class SimpleDeviceNotificationObserver implements DeviceNotificationObserver {

    @Override
    public void onRecordingEvent(@NonNull String recordingRuleId, @NonNull String recordedProgramId, @NonNull String channelName, int eventType) {
    }

    @Override
    public void onTranscodingEvent(@NonNull String recordingRuleId, @NonNull String recordedProgramId, int transcodingState, String message) {
    }

    @Override
    public void onTranscodingProgress(@NonNull String recordingRuleId, @NonNull String recordedProgramId, int progressPercentage) {
    }

    @Override
    public void onRecordedProgramEvent(@NonNull String recordingRuleId, @NonNull String recordedProgramId, RecordingEvent recordingEvent) {
    }

    @Override
    public void onUpcomingRecordingEvent(@NonNull String recordingRuleId, int scheduledProgramCount, int conflictCount) {
    }

    @Override
    public void onImminentTunerLoss(@NonNull String programId, @NonNull ConflictDescriptionInfo conflictDescriptionInfo) {
    }

    @Override
    public void onDeviceInfoUpdated(@NonNull String deviceId, @NonNull DeviceContentVersions deviceContentVersions) {
    }

    @Override
    public void onNetworkUpdated(@NonNull String deviceId, @NonNull DeviceNetworkInfo deviceNetworkInfo) {
    }

    /**
     * The no-argument reset and the DeviceResetType overload below are separate methods.
     * Overriding one leaves the other a no-op, so a subclass that tracks resets has to override
     * whichever form the caller invokes.
     */
    @Override
    public void onTriggerDeviceReset() {
    }

    @Override
    public void onTriggerDeviceReset(DeviceResetType deviceResetType) {
    }
}
