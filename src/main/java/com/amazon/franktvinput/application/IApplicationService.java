package com.amazon.franktvinput.application;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;

import android.content.Intent;

import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.franktvinput.FtiApplicationResponse;
import com.amazon.franktvinput.channel.IChannelListManager;
import com.amazon.franktvinput.device.FtiDeviceNotificationObserver;
import com.amazon.franktvinput.externalstorage.ExternalStoragePublisher;
import com.amazon.franktvinput.externalstorage.FtiExternalStorageObserver;
import com.amazon.franktvinput.multiplestreams.IMultipleStreamsManager;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.pairing.PairingNotificationPublisher;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.recordingrule.IRecordingRuleListManager;
import com.amazon.franktvinput.scheduledprogram.IScheduledProgramListManager;
import com.amazon.franktvinput.session.PlaybackInformation;

import java.util.List;
import java.util.Map;

/**
 * Interface that represents the Application Service APIs.
 */
public interface IApplicationService {


    /**
     * An observer to be notified of an imminent loss of the tuner used by the playback session.
     *
     */
    interface IPlaybackResourceObserver {

        /**
         * Called when there is a playback conflict and the tuner used by the playback session
         * may be lost.
         *
         * @param descriptionInfo contains the ConflictDescriptionInfo received from Frank
         */
        public abstract void onImminentTunerLoss(@NonNull ConflictDescriptionInfo descriptionInfo);

    }

    /**
     * An observer to be called during channel scan, and channel scan cancel
     */
    interface IScannerCallback {

        /**
         * Called when channel scan begins.
         */
        abstract public void onChannelScanningStarted();

        /**
         * Called when running an ongoing scan, and the progress of the scan is sent.
         *
         * @param progress    current progress of scan
         * @param scanTimeMax max time for the scan to complete
         */
        abstract public void updateChannelScanningProgress(final int progress, final int scanTimeMax);

        /**
         * Called when running scan has completed.
         *
         * @param channelInfoList contains ChannelInfo in scanned list
         */
        abstract public void onChannelScanningCompleted(@NonNull final List<ChannelInfo> channelInfoList);

        /**
         * Called when running scan is a failure.
         *
         * @param errorCode can be used to determine the cause of failure
         */
        abstract public void onChannelScanningFailed(final int errorCode);

        /**
         * Called when {@link IApplicationService#cancelChannelScan()} has cancelled running scan successfully.
         */
        abstract public void onCancelChannelScanSucceeded();

        /**
         * Called when {@link IApplicationService#cancelChannelScan()} has failed to cancel running scan.
         *
         * @param errorCode can be used to determine the cause of failure
         */
        abstract public void onCancelChannelScanFailed(final int errorCode);
    }

    /**
     * An observer to be notified of smart connect info updates.
     */
    interface IDeviceSmartConnectInfoObserver {

        /**
         * Receives the new smart connect info, which is never null. The matching unregister call
         * takes no argument, so removal does not name a particular observer.
         */
        void onUpdate(@NonNull final DeviceNetworkInfo.DeviceSmartConnectInfo info);
    }

    /**
     * A callback to be called with the result of a log upload.
     */
    interface ILogUploadCallback {

        /**
         * Called when the upload requested through triggerLogUpload succeeds. The key is never
         * null.
         */
        abstract public void onLogUploadSucceeded(@NonNull final String key);

        /**
         * Called when the upload requested through triggerLogUpload fails. The error code tells
         * the cause.
         */
        abstract public void onLogUploadFailed(final int errorCode);
    }

    /**
     * ISystemNotificationObserver is called when system notification received.
     */
    interface ISystemNotificationObserver {

        /**
         * This one interface serves both the common and the live system notification
         * registrations, so one implementation can receive both kinds.
         */
        public void onSystemNotificationReceived(@NonNull final SystemNotificationInfo info);
    }

    /**
     * Types of operations that require resolving conflict groups
     */
    enum ConflictResolutionOperation {
        /**
         * Conflict resolution for adding a future recording
         */
        ADD_RECORDING,
        /**
         * Conflict resolution for editing a future recording
         */
        UPDATE_RECORDING,
        /**
         * Conflict resolution for starting a playback session
         */
        PLAYBACK
    }

    /**
     * Informs the Application Service of a notification update.
     *
     * @param intent the notification intent.
     */
    void updateNotification(@NonNull Intent intent);


    /**
     * Informs the Application Service of the current playback session.
     *
     * @param playbackInformation contains information relative to playback session info
     */
    void updatePlaybackInformation(@Nullable PlaybackInformation playbackInformation);

    /**
     * Returns the current playback session information, or null.
     */
    @Nullable
    PlaybackInformation getCurrentPlaybackInformation();

    /**
     * Registers an observer to be notified when there is an imminent tuner loss.
     *
     * @param observer to be registered with Application Service
     */
    void registerPlaybackResourceObserver(@NonNull final IPlaybackResourceObserver observer);

    /**
     * Un-registers previously registered observer.
     */
    void unregisterPlaybackResourceObserver();

    /**
     * Map conflict description to conflict resolution groups
     *
     * @param conflictDescriptionInfo The conflict group description
     * @return the conflict resolution groups
     */
    @Nullable
    @WorkerThread
    List<ConflictResolutionGroup> buildConflictResolutionGroups(@NonNull
                                                                final ConflictDescriptionInfo
                                                                        conflictDescriptionInfo);

    /**
     * Map ConflictResolutionGroup to conflict group information
     *
     * @param conflict  The result of buildConflictResolutionGroups()
     * @param operation the conflict resolution operation to be performed
     * @return conflict group information
     */
    @Nullable
    @WorkerThread
    ConflictGroupInfo mapToConflictGroupInfo(@NonNull final ConflictResolutionGroup conflict,
                                             @NonNull final ConflictResolutionOperation operation);


    /**
     * Informs Application Service of conflict resolution at the time of playback session.
     *
     * @param sessionType          the playback session type.
     * @param playbackSessionId    id to uniquely identify playback session
     * @param conflictGroupInfoSet conflict group information for the playback session request
     * @return the playback conflict response
     */
    @NonNull
    @WorkerThread
    FtiPlaybackConflictResponse resolvePlaybackConflict(
            @NonNull final DvrScheduler.PlaybackSessionType sessionType,
            @Nullable final String playbackSessionId,
            @Nullable final ConflictGroupInfo conflictGroupInfoSet);

    /**
     * Registers an observer to be notified of device config events.
     *
     * @param callback to be registered with Application Service
     */
    void registerDeviceConfigObserver(@NonNull final DeviceConfigManager.DeviceConfigManagerObserver callback);

    /**
     * Un-registers previously registered observer.
     */
    void unregisterDeviceConfigObserver(@NonNull final DeviceConfigManager.DeviceConfigManagerObserver callback);

    /**
     * Registers an observer to be notified of device information events.
     */
    void registerDeviceInformationObserver(
            @NonNull final DeviceInformationManager.DeviceInformationManagerObserver observer);

    /**
     * Un-registers previously registered observer.
     */
    void unregisterDeviceInformationObserver(
            @NonNull final DeviceInformationManager.DeviceInformationManagerObserver observer);

    /**
     * Registers an observer to be notified of smart connect info updates.
     *
     * @param callback to be registered with Application Service
     */
    void registerSmartConnectInfoObserver(@NonNull final IDeviceSmartConnectInfoObserver callback);

    /**
     * Starts channel scanning over local delivery systems.
     */
    void startChannelScan();

    /**
     * Cancels an ongoing scanning of channels.
     */
    void cancelChannelScan();


    /**
     * Registers a callback to be called during channel scanning.
     *
     * @param callback to be registered with Application Service
     */
    void registerScannerCallback(@NonNull final IScannerCallback callback);

    /**
     * Un-registers previously registered callback.
     */
    void unregisterScannerCallback();

    /**
     * Un-registers previously registered callback.
     */
    void unregisterSmartConnectInfoObserver();

    /**
     * Returns {@link IChannelListManager} for accessing channel list data.
     *
     * @return the channel list manager.
     */
    @NonNull
    IChannelListManager getChannelListManager();

    /**
     * Returns the manager for multiple streams. It is never null.
     */
    @NonNull
    IMultipleStreamsManager getMultipleStreamsManager();

    /**
     * Returns {@link IRecordedProgramListManager} for accessing recorded program list data.
     *
     * @return the recorded program list manager.
     */
    @NonNull
    IRecordedProgramListManager getRecordedProgramListManager();

    /**
     * Returns {@link IScheduledProgramListManager} for accessing scheduled program list data.
     *
     * @return the scheduled program list manager.
     */
    @NonNull
    IScheduledProgramListManager getScheduledProgramListManager();

    /**
     * Returns {@link IRecordingRuleListManager} for accessing recording rule list data.
     *
     * @return the recording rule list manager.
     */
    @NonNull
    IRecordingRuleListManager getRecordingRuleListManager();

    /**
     * Returns the TV input id.
     */
    @NonNull
    String getTvInputId();

    /**
     * Returns the pairing manager. It is never null.
     */
    @NonNull
    IPairingManager getPairingManager();

    /**
     * Returns the publisher for pairing notifications. It is never null.
     */
    @NonNull
    PairingNotificationPublisher getPairingNotificationPublisher();

    /**
     * Returns the observer for device notifications. It is never null.
     */
    @NonNull
    FtiDeviceNotificationObserver getFtiDeviceNotificationObserver();

    /**
     * Returns the observer for external storage events. It is never null.
     */
    @NonNull
    FtiExternalStorageObserver getFtiExternalStorageObserver();

    /**
     * Waits until Frank Client Lib is initialized
     */
    void waitOnFCLInit();

    /**
     * Subscribes to device registration events.
     *
     * @param contextContainer the context container
     */
    @WorkerThread
    void subscribeToDeviceRegistrationEvents(@NonNull final ContextContainer contextContainer);


    /**
     * Returns whether Frank is reset
     *
     * @return isFrankReset true if Frank is reset, otherwise false
     */
    @NonNull
    boolean getIsFrankReset();

    /**
     * Returns the {@link DvrManager}.
     */
    @NonNull
    DvrManager getDvrManager();

    /**
     * Returns the DVR scheduler. It is never null. Its nested types, PlaybackSessionType and
     * RecordingSettings, are used across the playback conflict and recording option calls.
     */
    @NonNull
    DvrScheduler getDvrScheduler();

    /**
     * Update last watch point of a recorded program.
     *
     * @param recordedProgramId the recorded program id.
     * @param lastWatchPoint    the last watch point to update.
     */
    void updateLastWatchPointForRecordedProgram(@NonNull final String recordedProgramId, final long lastWatchPoint);

    /**
     * Unregisters a previously registered external disc manager observer.
     */
    void unregisterExternalDiscManagerObserver(
            @NonNull final ExternalDiscManager.ExternalDiscManagerObserver observer);

    /**
     * Returns the publisher for external storage events. It is never null.
     */
    @NonNull
    ExternalStoragePublisher getExternalStoragePublisher();


    /**
     * Requests Frank Device Information
     */
    void getFrankDeviceInformation();


    /**
     * Unregisters the system common notification observer.
     */
    void unregisterSystemCommonNotificationObserver();


    /**
     * Unregisters the system live notification observer.
     */
    void unregisterSystemLiveNotificationObserver();


    /**
     * Unregisters a previously registered signal strength observer.
     */
    void unregisterSignalStrengthManagerObserver(
            @NonNull final SignalStrengthManager.SignalStrengthManagerObserver observer);

    /**
     * Registers an observer interface to be notified of external disc events.
     */
    void registerExternalDiscManagerObserver(
            @NonNull final ExternalDiscManager.ExternalDiscManagerObserver vThunderMonitor);

    /**
     * Requests Frank Device content versions
     *
     * @param callback callback to receive the content versions
     */
    void getDeviceContentVersions(@NonNull final FrankClientLib.DeviceContentVersionsCallback callback);

    /**
     * Registers a observer interface to be notified when there is a SystemCommonNotification.
     */
    void registerSystemCommonNotificationObserver(@NonNull final ISystemNotificationObserver callback);

    /**
     * Registers a observer interface to be notified when there is a SystemLiveNotification.
     */
    void registerSystemLiveNotificationObserver(@NonNull final ISystemNotificationObserver callback);

    /**
     * Registers an observer interface to be notified when there is Signal Strength change.
     */
    void registerSignalStrengthManagerObserver(
            @NonNull final SignalStrengthManager.SignalStrengthManagerObserver vThunderMonitor);

    /**
     * Requests historical signal strength for the given device id, which must not be null. The
     * call returns nothing, so the caller gets no result from it directly.
     */
    void getHistoricalSignalStrength(@NonNull final String deviceId);


    /**
     * Returns the current system updates info status
     */
    int getCurrentSystemUpdatesInfo();

    /**
     * Returns the DeviceConfigManager {@link DeviceConfigManager.DiskInfo}.
     */
    @NonNull
    @WorkerThread
    FtiApplicationResponse<DeviceConfigManager.DiskInfo> getDiskInfo();

    /**
     * Returns the Frank system disk default recording options
     */
    @Nullable
    @WorkerThread
    FtiApplicationResponse<DvrScheduler.RecordingSettings> getDefaultRecordingOptions();

    /**
     * Sets the default recording options
     */
    @WorkerThread
    int setDefaultRecordingOptions(@NonNull DvrScheduler.RecordingSettings recordingSettings);

    /**
     * Returns the status of the network information request
     */
    int getNetworkInformation();

    /**
     * Triggers a device reset and returns its status
     */
    int triggerDeviceReset();

    /**
     * Triggers a device restart on Frank.
     */
    void triggerDeviceRestart();

    /**
     * Triggers a log upload.
     *
     * @param callback callback to receive the upload result
     * @param key      the upload key
     */
    void triggerLogUpload(@NonNull final ILogUploadCallback callback, @NonNull final String key);

    /**
     * Updates the extended Frank Device Info
     *
     * @param paramName map of parameter names to values
     */
    void updateExtendedFrankDeviceInfo(@NonNull final Map<String, String> paramName);

    /**
     * Formats the disc
     *
     * @param discType the disc type
     */
    void formatDisc(@NonNull final String discType);

    /**
     * Update Device Factory Reset status
     */
    void udpateDeviceFactoryResetStatus();

    /**
     * Performs the certificate exchange
     */
    boolean doCertificateExchange();

    /**
     * Interacts with FCL to remove all content items in the stock TV provider. This can only be called
     * on a non-UI thread.
     */
    @WorkerThread
    void clearAllContentsFromStockTvProvider();

    /**
     * Interacts with FCL to remove all content items in Fire TV provider. This can only be called
     * on a non-UI thread.
     */
    @WorkerThread
    void clearAllContentsFromFireTvProvider();


}
