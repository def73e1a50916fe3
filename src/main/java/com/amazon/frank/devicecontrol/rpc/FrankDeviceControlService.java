package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.ServiceEndpoint;
import com.amazon.whisperplay.thrift.TException;

import java.util.List;
import java.util.Map;

/**
 * The RPC interface of the DVR device. A client is made with
 * {@code ServiceEndpoint.createClient(FrankDeviceControlService.class, options)}. Unless said
 * otherwise, an int answer is 1 for success and anything else for failure, and the first String
 * argument is the caller's correlation tag.
 */
public interface FrankDeviceControlService {

    /**
     * Adds a hosted FrankDeviceControlCallback endpoint that the device calls back.
     *
     * @return true when the device accepted the endpoint
     */
    boolean addCallback(ServiceEndpoint callback) throws TException;

    /**
     * Removes a callback endpoint added with addCallback.
     *
     * @return true when the endpoint was removed
     */
    boolean removeCallback(ServiceEndpoint callback) throws TException;

    /**
     * Asks the device to keep the time-shift buffer of a channel.
     */
    int cacheTsb(String tag, int channelId) throws TException;

    /**
     * Starts a full channel scan; progress and result come through onScanProgress and onScanResult.
     */
    int startChannelScan(String tag) throws TException;

    /**
     * Starts a scan of the given RF channels only.
     */
    int startQuickChannelScan(String tag, List<Integer> rfChannelIds) throws TException;

    /**
     * Cancels the running channel scan.
     */
    int cancelChannelScan(String tag) throws TException;

    /**
     * @return the channel list with its version
     */
    ChannelListResult getChannelList(String tag) throws TException;

    /**
     * Schedules a recording; the outcome comes through onSchedulingEvent2.
     *
     * @param conflictResolution the conflict group the user chose to give up, or null
     * @param playbackSessionId the playback session that may be interrupted, or null
     */
    int scheduleRecording2(RecordingInstruction recordingInstruction, ConflictGroup conflictResolution,
            String playbackSessionId) throws TException;

    /**
     * Starts recording at once.
     *
     * @param playbackSessionType the kind of playback session that asks for it
     */
    RecordNowResult recordNow(int playbackSessionType, RecordingInstruction recordingInstruction) throws TException;

    /**
     * Stops an ongoing recording.
     */
    int stopRecording(String recordingId) throws TException;

    /**
     * Removes a recording instruction; the outcome comes through onRemoveScheduledRecordingEvent.
     */
    int removeScheduledRecording(String recordingInstructionId) throws TException;

    /**
     * Removes every recording instruction; the outcome comes through
     * onRemoveAllScheduledRecordingsEvent.
     */
    int removeAllScheduledRecordings(String tag) throws TException;

    /**
     * @return the recording instruction with the given id
     */
    RecordingInstructionResult getScheduledRecording(String tag, String recordingInstructionId) throws TException;

    /**
     * @return the recording instructions whose programs start within [fromWhen, toWhen]
     */
    RecordingInstructionListResult getUpcomingSchedule(String tag, long fromWhen, long toWhen) throws TException;

    /**
     * Tries to free the resources of a conflict for a playback session.
     *
     * @return result code 1 with no conflict description when the conflict is resolved
     */
    TryToResolveConflictResult tryToResolveConflict(int playbackSessionType, String playbackSessionId,
            ConflictGroup conflictResolution) throws TException;

    /**
     * Asks for the recorded programs; they come through onRecordingsAvailable under callId.
     *
     * @param queryType 2 for the failed recordings, 3 for all of them
     */
    GetRecordingsRequest getRecordingList(String tag, int queryType, String callId) throws TException;

    /**
     * @return the recorded program with the given id
     */
    RecordedProgramResult getRecording(String tag, String recordingId) throws TException;

    /**
     * @return the recordings in progress
     */
    OngoingRecordingsResult getOngoingRecordings(String tag) throws TException;

    /**
     * @return the streaming sessions in progress
     */
    GetOngoingStreamingSessionsResult getOngoingStreamingSessions(String tag) throws TException;

    /**
     * @param timeSeconds the time, in seconds since the epoch, the items are listed for
     * @return the recording instructions and ongoing recordings at that time
     */
    GetDVRItemsResult getDVRItems(String tag, long timeSeconds) throws TException;

    /**
     * Marks a recording for deletion.
     */
    int deleteRecording(String tag, String recordingId) throws TException;

    /**
     * Deletes a recording for good.
     */
    int reallyDeleteRecording(String tag, String recordingId) throws TException;

    /**
     * Deletes every recording for good.
     */
    int reallyDeleteAllRecordings(String tag) throws TException;

    /**
     * Clears the delete mark of a recording.
     */
    int restoreRecording(String tag, String recordingId) throws TException;

    /**
     * Keeps a recording until it is deleted by hand.
     */
    int keepRecordForever(String tag, String recordingId) throws TException;

    /**
     * Clears the keep-forever mark of a recording.
     */
    int clearKeepRecordForever(String tag, String recordingId) throws TException;

    /**
     * Keeps a recording at least until the given time.
     */
    int keepRecordUntil(String tag, String recordingId, long until) throws TException;

    /**
     * Clears the keep-until time of a recording.
     */
    int clearKeepRecordUntil(String tag, String recordingId) throws TException;

    /**
     * Starts transcoding a mobile copy; progress and result come through onTranscodingProgress and
     * onTranscodingEvent.
     *
     * @param transcodeQuality GOOD, BETTER or BEST
     */
    int prepareMobileCopy(String recordingId, List<String> supportedCodecs, int maxWidth, int maxHeight,
            List<String> audioLanguages, String transcodeQuality) throws TException;

    /**
     * @return the file path of a prepared mobile copy
     */
    TranscodedCopyResult getMobileCopy(String recordingId) throws TException;

    /**
     * Registers for recorded-program delta updates from the given list version on.
     *
     * @param callback the callback endpoint to send the updates to; null for the added callbacks
     */
    boolean registerForRPUpdates(String tag, String callId, long clientVersion, ServiceEndpoint callback)
            throws TException;

    /**
     * Registers for recording-instruction delta updates from the given list version on.
     *
     * @param callback the callback endpoint to send the updates to; null for the added callbacks
     */
    boolean registerForRIUpdates(String tag, String callId, long clientVersion, ServiceEndpoint callback)
            throws TException;

    /**
     * Ends the recorded-program delta updates.
     */
    boolean deregisterForRPUpdates() throws TException;

    /**
     * Ends the recording-instruction delta updates.
     */
    boolean deregisterForRIUpdates() throws TException;

    /**
     * @return the value of a setting
     */
    GetSettingResult getSetting(String tag, String namespace, String key) throws TException;

    /**
     * @return the values of the given settings by key
     */
    GetSettingsResult getSettings(String tag, String namespace, List<String> keys) throws TException;

    /**
     * Writes one setting.
     */
    int putSetting(String tag, String namespace, String key, String value) throws TException;

    /**
     * Writes several settings; an entry with no value removes the setting.
     */
    int putSettings2(String tag, String namespace, Map<String, OptionalString> entries) throws TException;

    /**
     * @return the storage of the device
     */
    StorageInfoResult getAvailableStorageInfo(String tag) throws TException;

    /**
     * Formats an external disk; the end comes through onFormatDiskFinished.
     */
    DiskFormatResult formatDisk(String tag, String diskUuid) throws TException;

    /**
     * @return the system version information
     */
    SystemUpdatesInfo getCurrentSystemVersion(String tag) throws TException;

    /**
     * @return the extended device information
     */
    DeviceInfoResult getDeviceInfo(String tag) throws TException;

    /**
     * @return the device time, time zone, storage and device information
     */
    DeviceInformationResult getDeviceInformation(String tag) throws TException;

    /**
     * @return the current versions of the device's content lists
     */
    DeviceStatus getDeviceStatus(String tag) throws TException;

    /**
     * @return the network information of the device
     */
    GetNetworkInformationResult getNetworkInformation(String tag) throws TException;

    /**
     * @return the active system notifications
     */
    ActiveNotificationsResult getActiveNotifications() throws TException;

    /**
     * Asks for the weak-signal history of a channel.
     *
     * @return true when the request was accepted
     */
    boolean getHistoricalSignalStrength(String tag, String channelId) throws TException;

    /**
     * Exchanges streaming certificates.
     *
     * @return the device's certificates
     */
    StreamingCertificatesResult exchangeStreamingCertificates(String tag, List<String> clientCertificates)
            throws TException;

    /**
     * Passes NAT signalling data to the device.
     *
     * @return the device's answer
     */
    SignalingResult sendSignalingData(String tag, String peerId, String signalData) throws TException;

    /**
     * Starts a log upload under the given id.
     */
    int triggerLogUpload(String tag, String uploadId) throws TException;

    /**
     * Resets the device.
     */
    int triggerDeviceReset(String tag, DeviceResetType resetType) throws TException;

    /**
     * Has the device greet every added callback through onGreeted.
     */
    void invokeCallback() throws TException;
}
