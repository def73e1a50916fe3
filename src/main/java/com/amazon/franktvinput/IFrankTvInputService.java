/*
 * Declares what sessions and other components can ask of the TV input service. This covers
 * building, mapping and resolving conflicts, playback and recorded-program data, certificate
 * exchange, and registering pairing, connection, playback resource and system notification
 * observers. FrankTvInputService implements it by forwarding each call to the application service.
 * Its register methods also accept calls made before that service connects.
 */
package com.amazon.franktvinput;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;

import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.application.FtiPlaybackConflictResponse;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.pairing.IDeviceConnectionObserver;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.session.PlaybackInformation;

import java.util.List;

public interface IFrankTvInputService {
    /**
     * Meant for a worker thread, as its annotation states; FrankTvInputService returns an empty
     * list here while disconnected.
     */
    @Nullable
    @WorkerThread
    List<ConflictResolutionGroup> buildConflictResolutionGroups(
            @NonNull ConflictDescriptionInfo conflictDescriptionInfo);

    boolean doCertificateExchange();

    @Nullable
    PlaybackInformation getCurrentPlaybackInformation();

    @Nullable
    IRecordedProgramListManager getRecordedProgramListManager();

    @Nullable
    @WorkerThread
    ConflictGroupInfo mapToConflictGroupInfo(@NonNull ConflictResolutionGroup conflictResolutionGroup);

    /**
     * FrankTvInputService may send the observer an immediate online callback during registration.
     */
    void registerDeviceConnectionObserver(@NonNull IDeviceConnectionObserver deviceConnectionObserver);

    void registerPairedStateObserver(
            @NonNull IDevicePairedStateObserver devicePairedUnpairedObserver);

    void registerPlaybackResourceObserver(
            @NonNull IApplicationService.IPlaybackResourceObserver observer);

    void registerSystemNotificationObserver(
            @NonNull IApplicationService.ISystemNotificationObserver systemNotificationObserver);

    /**
     * Although nullable here, FrankTvInputService always returns a response object, using status
     * 1005 when disconnected.
     */
    @Nullable
    @WorkerThread
    FtiPlaybackConflictResponse resolvePlaybackConflict(
            @NonNull DvrScheduler.PlaybackSessionType playbackSessionType,
            @Nullable String sessionID,
            @Nullable ConflictGroupInfo conflictGroupInfo);

    void unregisterDeviceConnectionObserver(@NonNull IDeviceConnectionObserver deviceConnectionObserver);

    void unregisterPairedStateObserver(@NonNull IDevicePairedStateObserver devicePairedUnpairedObserver);

    /**
     * Takes no observer argument, unlike the two pairing unregister methods above.
     */
    void unregisterPlaybackResourceObserver();

    void unregisterSystemNotificationObserver();

    void updateLastWatchPointForRecordedProgram(@NonNull String recordedProgramId, long lastWatchPoint);

    /**
     * FrankTvInputService forwards a null value as is once connected.
     */
    void updatePlaybackInformation(@Nullable PlaybackInformation playbackInformation);
}
