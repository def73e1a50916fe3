package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.TException;

/**
 * The interface a client hosts and adds to the device with
 * {@link FrankDeviceControlService#addCallback}; the device calls it back with events and results.
 */
public interface FrankDeviceControlCallback {

    /**
     * Answer to invokeCallback.
     */
    void onGreeted(String message) throws TException;

    /**
     * The content list versions changed.
     */
    void onDeviceStatusUpdated(String correlationId, DeviceStatus deviceStatus) throws TException;

    /**
     * The network information changed.
     */
    void onNetworkUpdated(String correlationId, NetworkInformation networkInformation) throws TException;

    /**
     * A disk format ended.
     *
     * @param errorCode 0 on success
     */
    void onFormatDiskFinished(String diskUuid, long errorCode) throws TException;

    /**
     * Deprecated system update check result.
     */
    void onGetSystemUpdatesEvent(String correlationId, int result, SystemUpdatesInfo systemUpdatesInfo)
            throws TException;

    /**
     * Deprecated system update install result.
     */
    void onInstallSystemUpdatesEvent(String correlationId, int result,
            InstallSystemUpdatesResult installSystemUpdatesResult) throws TException;

    /**
     * Deprecated system update install status.
     */
    void onInstallSystemUpdatesStatusEvent(String correlationId,
            InstallSystemUpdatesStatus installSystemUpdatesStatus) throws TException;

    /**
     * A tuner will soon be taken by a recording.
     */
    void onImminentTunerLoss(ConflictDescription conflictDescription) throws TException;

    /**
     * Something happened to a recorded program.
     */
    void onRecordedProgramEvent(String recordingId, String recordingInstructionId, int event) throws TException;

    /**
     * A recording changed status.
     */
    void onRecordingEvent(String recordingId, String recordingInstructionId, int status) throws TException;

    /**
     * A recording is about to start.
     */
    void onUpcomingRecordingEvent(String recordingInstructionId, int upcomingEvent, int minutesToStart)
            throws TException;

    /**
     * Delta of the recording instruction list.
     */
    void onRecordingInstructionDatabaseUpdated(DeltaUpdateMessage_RI deltaUpdateMessage) throws TException;

    /**
     * No delta of the recording instruction list can be given from the registered version.
     */
    void onRecordingInstructionDiffUpdateUnavailable(String requestId) throws TException;

    /**
     * Delta of the recorded program list.
     */
    void onRecordingProgramDatabaseUpdated(DeltaUpdateMessage_RP deltaUpdateMessage) throws TException;

    /**
     * No delta of the recorded program list can be given from the registered version.
     */
    void onRecordingProgramDiffUpdateUnavailable(String requestId) throws TException;

    /**
     * The recorded programs asked for with getRecordingList.
     */
    void onRecordingsAvailable(String callId, RecordedProgramListResult recordedProgramListResult) throws TException;

    /**
     * Result of removeAllScheduledRecordings; 0 on success.
     */
    void onRemoveAllScheduledRecordingsEvent(int result) throws TException;

    /**
     * Result of removeScheduledRecording; 0 on success, -4 when not found.
     */
    void onRemoveScheduledRecordingEvent(String recordingInstructionId, int result) throws TException;

    /**
     * NAT signalling data from the device.
     */
    void onRespondWithSignalingData(String id, String callId, String data) throws TException;

    /**
     * Channel scan progress.
     */
    void onScanProgress(String correlationId, int scanPercentComplete, int channelsScannedCount) throws TException;

    /**
     * Channel scan result; status 0 on success, 3 when cancelled, 7 when aborted.
     */
    void onScanResult(String correlationId, int status, ChannelList channelList) throws TException;

    /**
     * Result of a scheduling request.
     */
    void onSchedulingEvent(ScheduleRecordingResult scheduleRecordingResult) throws TException;

    /**
     * Result of scheduleRecording2.
     */
    void onSchedulingEvent2(ScheduleRecordingResult2 scheduleRecordingResult2) throws TException;

    /**
     * The device's streaming certificate changed.
     */
    void onStreamingCertificateUpdated() throws TException;

    /**
     * A system notification was raised.
     */
    void onSystemNotificationReceived(String correlationId, NotificationInfo notificationInfo) throws TException;

    /**
     * A system notification was withdrawn.
     */
    void onSystemNotificationCancelled(String correlationId, NotificationInfo notificationInfo) throws TException;

    /**
     * A mobile copy transcoding changed status.
     */
    void onTranscodingEvent(String recordingId, int status, String localFileSystemPath) throws TException;

    /**
     * Mobile copy transcoding progress.
     */
    void onTranscodingProgress(String recordingId, int progressPercentage) throws TException;

    /**
     * The device is being reset.
     */
    void onTriggerDeviceReset() throws TException;

    /**
     * The device is being reset in the given way.
     */
    void onTriggerDeviceReset2(DeviceResetType deviceResetType) throws TException;
}
