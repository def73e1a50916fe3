package com.amazon.franktvinput;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;
import amazon.media.tv.playbackconflict.PlaybackConflict;

import android.net.Uri;

import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;

/**
 * Interface for getting information about the target device.
 */
public interface IDeviceInformation {
    /**
     * Notification that the device connection signal is weak.
     */
    int NOTIFICATION_SIGNAL_WEAK = 0;
    /**
     * Notification that the device connection signal is rising.
     */
    int NOTIFICATION_SIGNAL_RISE = 1;

    /**
     * Playback conflict failed to resolve due to an internal error.
     */
    int PLAYBACK_CONFLICT_INTERNAL_ERROR = 500;

    /**
     * Playback conflict failed to resolve due to an invalid resolution.
     */
    int PLAYBACK_CONFLICT_INVALID_RESOLUTION = 400;

    /**
     * Requests a certificate exchange with the device.
     * @return true if initiating the certificate exchange request was successful, false otherwise.
     */
    boolean doCertificateExchange();

    /**
     * Resolves a playback conflict with the given conflict resolution group.
     */
    void resolvePlaybackConflict(Uri ipAddress, boolean isLive, ConflictResolutionGroup conflictResolutionGroup);

    /**
     * Builds a playback conflict for the given URI.
     */
    PlaybackConflict buildPlaybackConflict(Uri eventUri, boolean readResource);

    /**
     * Builds the streaming URI for a channel on the device identified by the serial number.
     */
    Uri buildStreamingUriForChannel(String frankDeviceSerialNumber, Channel TvContractUtils,
            boolean readBuffer);

    /**
     * Recorded-program counterpart of buildStreamingUriForChannel.
     */
    Uri buildStreamingUriForRecordedProgram(String frankDeviceSerialNumber,
            RecordedProgram TvContractUtils, boolean readBuffer);

    /**
     * Registers an observer for receiving device related information.
     *
     * @param deviceInformationObserver The observer instance that needs to get callbacks on
     *                                  device related information.
     */
    void registerObserver(IDeviceInformationObserver deviceInformationObserver);

    /**
     * The registerObserver overloads differ only in parameter type, so a null argument needs a
     * cast to select one. Remove this observer with unregisterSignalNotificationObserver.
     */
    void registerObserver(ISignalNotificationObserver signalNotificationObserver);

    /**
     * Registers observer for getting updates on playback conflict.
     *
     * @param playbackConflictObserver Observer interface to receive updates on conflicts.
     */
    void registerObserver(IPlaybackConflictObserver playbackConflictObserver);

    /**
     * Unregisters device information observer that was registered using
     * {@link #registerObserver(IDeviceInformationObserver)}.
     */
    void unregisterDeviceInformationObserver();

    /**
     * Unregisters observer that was registered using {@link #registerObserver
     * (IPlaybackConflictObserver)}.
     */
    void unregisterPlaybackConflictObserver();

    /**
     * Observer used for getting information about the device.
     */
    interface IDeviceInformationObserver {
        /**
         * These callbacks identify the device by its unique id.
         */
        void onDevicePaired(String uniqueId);

        void onDeviceUnpaired(String uniqueId);

        void onPairedDeviceOffline(String uniqueId);

        /**
         * Delivers the IP address as a String, not as a Uri.
         */
        void onDeviceIpAddressReceived(String ipAddress);
    }

    interface ISignalNotificationObserver {
        void onSignalChange(int signalStrength);
    }

    /**
     * Observer used for getting information about the playback conflict.
     */
    interface IPlaybackConflictObserver {
        void onPlaybackConflict(PlaybackConflict playbackConflict);

        void onPlaybackConflictResolved();

        /**
         * This interface defines PLAYBACK_CONFLICT_INTERNAL_ERROR and
         * PLAYBACK_CONFLICT_INVALID_RESOLUTION as failure reasons for resolving a conflict.
         */
        void onPlaybackConflictResolutionFailed(int errorCode);
    }

    /**
     * Removes the observer registered with registerObserver(ISignalNotificationObserver).
     */
    void unregisterSignalNotificationObserver();
}
