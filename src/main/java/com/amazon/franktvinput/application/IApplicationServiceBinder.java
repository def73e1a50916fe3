/*
 * Declares callbacks that deliver outcomes to an implementer. Most come as failure/success pairs:
 * disk info, getting and setting default recording options, playback conflict resolution,
 * certificate exchange and log upload. Each failure passes an int error code. The channel scan,
 * tuner loss, system notification and log upload methods have the same signatures as the observer
 * interfaces in IApplicationService.
 */
package com.amazon.franktvinput.application;

import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;

public interface IApplicationServiceBinder
{
    //DeviceConfigManager
    public void onDiskInfoReceiveFailed(final int errorCode);
    public void onDiskInfoReceived(@NonNull final DeviceConfigManager.DiskInfo inDiskInfo);

    //PlaybackResource
    public void onImminentTunerLoss(@NonNull final ConflictDescriptionInfo conflictDescriptionInfo);

    //ChannelScanner
    public void onChannelScanningStarted();
    /**
     * Passes both the current progress and the maximum scan time, so a caller can derive a
     * fraction such as 30 of 120 as one quarter.
     */
    public void updateChannelScanningProgress(final int progress, final int scanTimeMax);
    public void onChannelScanningCompleted(@NonNull final List<ChannelInfo> paramList);
    public void onChannelScanningFailed(final int errorCode);
    public void onCancelChannelScanSucceeded();
    public void onCancelChannelScanFailed(final int errorCode);

    //ISystemNotificationObserver
    public void onDeviceFactoryResetReceived();

    public void onSystemNotificationReceived(@NonNull final SystemNotificationInfo info);


    /**
     * Unlike the success callback, failure also returns the conflict description and an error
     * code; the session id and description may be null.
     */
    public void onResolvePlaybackConflictFailed(@NonNull final DvrScheduler.PlaybackSessionType sessionType,
                                                @Nullable final String playbackSessionId,
                                                @Nullable final ConflictDescriptionInfo conflictDescriptionInfo,
                                                 final int errorCode);

    public void onResolvePlaybackConflictSucceeded(@NonNull final DvrScheduler.PlaybackSessionType sessionType,
                                                   @Nullable final String playbackSessionId);


    public void onGetDefaultRecordingOptionsFailed(final int errorCode);
    public void onGetDefaultRecordingOptionsSucceeded(@NonNull final DvrScheduler.RecordingSettings recordingSettings);

    public void onSetDefaultRecordingOptionsFailed(final int errorCode);
    /**
     * Setting options has no result data, so success takes no arguments.
     */
    public void onSetDefaultRecordingOptionsSucceeded();


    //CertificateExchange
    public void onCertificateExchangeSucceeded(@NonNull final List<String> caCertificates);
    /**
     * On success the caller gets the list of CA certificates; on failure it gets only the error
     * code.
     */
    public void onCertificateExchangeFailed(final int errorCode);

    //UploadManager
    void onLogUploadSucceeded(@NonNull final String key);
    void onLogUploadFailed(final int errorCode);
}
