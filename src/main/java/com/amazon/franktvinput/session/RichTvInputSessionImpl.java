package com.amazon.franktvinput.session;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;
import amazon.media.tv.playbackconflict.PlaybackConflict;

import android.content.Context;
import android.media.tv.TvInputManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.IDeviceInformation;
import com.amazon.franktvinput.IPlaybackSessionObserver;
import com.amazon.franktvinput.ISmartConnect;
import com.amazon.franktvinput.ISslCertificateManager;
import com.media.tv.input.companion.library.BaseTvInputService;
import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;

/**
 * The session FrankTvInputService creates for a TV app. A tune to a channel or to a recorded
 * program becomes a streaming URI on the paired device (HTTPS once the certificates are
 * exchanged, HTTP otherwise). Before streaming starts the device is asked for a playback
 * conflict; a conflict stops the tune until the TV app picks one of its resolution groups with
 * {@link #ACTION_RESOLVE_PLAYBACK_CONFLICT}. The player that streams the URI reports the device's
 * streaming session through {@link #onStreamingSessionStarted(String)}, which publishes the
 * {@link PlaybackInformation}.
 * Calls that reach the device block, so tunes and resolutions run on the session's own thread.
 */
public class RichTvInputSessionImpl extends BaseTvInputService.Session {
    private static final String TAG = "FTI_RichTvInputSessionI";

    /**
     * App private command that resolves the pending playback conflict with the resolution group at
     * {@link #EXTRA_CONFLICT_GROUP_INDEX} of the conflict's groups.
     */
    public static final String ACTION_RESOLVE_PLAYBACK_CONFLICT =
            "com.amazon.franktvinput.action.RESOLVE_PLAYBACK_CONFLICT";

    /**
     * Int extra of {@link #ACTION_RESOLVE_PLAYBACK_CONFLICT}: the index of the chosen group.
     */
    public static final String EXTRA_CONFLICT_GROUP_INDEX =
            "com.amazon.franktvinput.extra.CONFLICT_GROUP_INDEX";

    @NonNull
    private final IDeviceInformation mDeviceInformation;
    @NonNull
    private final ISmartConnect mSmartConnect;
    @NonNull
    private final ISslCertificateManager mSslCertificateManager;
    @NonNull
    private final IPlaybackSessionObserver mPlaybackSessionObserver;
    @NonNull
    private final HandlerThread mSessionThread;
    @NonNull
    private final Handler mSessionHandler;

    /**
     * The fields below are read and written on the session thread only.
     */
    @Nullable
    private String mDeviceIpAddress;
    @Nullable
    private Channel mTunedChannel;
    @Nullable
    private RecordedProgram mTunedRecordedProgram;
    @Nullable
    private PlaybackConflict mPendingPlaybackConflict;
    @Nullable
    private Uri mPendingPlaybackUri;
    @Nullable
    private Uri mPlaybackUri;
    private boolean mIsStreamingChannel;

    /**
     * Registers the session's observers with the device information right away, so the paired
     * device's address arrives before the first tune where possible.
     *
     * @param context the service context.
     * @param inputId the TV input the session belongs to.
     * @param deviceInformation builds streaming URIs and asks the device about conflicts.
     * @param smartConnect enabled while the session streams.
     * @param sslCertificateManager tells whether HTTPS streaming is possible.
     * @param playbackSessionObserver receives the playback information.
     */
    public RichTvInputSessionImpl(@NonNull final Context context, @NonNull final String inputId,
                                  @NonNull final IDeviceInformation deviceInformation,
                                  @NonNull final ISmartConnect smartConnect,
                                  @NonNull final ISslCertificateManager sslCertificateManager,
                                  @NonNull final IPlaybackSessionObserver playbackSessionObserver) {
        super(context);
        ALog.i(TAG, "Creating session for input=" + inputId);
        mDeviceInformation = deviceInformation;
        mSmartConnect = smartConnect;
        mSslCertificateManager = sslCertificateManager;
        mPlaybackSessionObserver = playbackSessionObserver;
        mSessionThread = new HandlerThread(TAG);
        mSessionThread.start();
        mSessionHandler = new Handler(mSessionThread.getLooper());

        mDeviceInformation.registerObserver(new DeviceInformationObserver());
        mDeviceInformation.registerObserver(new SignalNotificationObserver());
        mDeviceInformation.registerObserver(new PlaybackConflictObserver());
    }

    @Override
    public boolean onPlayChannel(@NonNull final Channel channel) {
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                mTunedChannel = channel;
                mTunedRecordedProgram = null;
                tune();
            }
        });
        return true;
    }

    @Override
    public void onPlayRecordedProgram(@NonNull final RecordedProgram recordedProgram) {
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                mTunedChannel = null;
                mTunedRecordedProgram = recordedProgram;
                tune();
            }
        });
    }

    /**
     * Handles {@link #ACTION_RESOLVE_PLAYBACK_CONFLICT}; other commands are ignored.
     */
    @Override
    public void onAppPrivateCommand(@NonNull final String action, @Nullable final Bundle data) {
        if (!ACTION_RESOLVE_PLAYBACK_CONFLICT.equals(action) || data == null) {
            ALog.w(TAG, "Ignoring app private command=" + action);
            return;
        }
        final int groupIndex = data.getInt(EXTRA_CONFLICT_GROUP_INDEX, -1);
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPendingPlaybackConflict == null
                        || groupIndex < 0 || groupIndex >= mPendingPlaybackConflict.getConflictGroups().size()) {
                    ALog.e(TAG, "No playback conflict group to resolve; index=" + groupIndex);
                    return;
                }
                final ConflictResolutionGroup resolutionGroup =
                        mPendingPlaybackConflict.getConflictGroups().get(groupIndex);
                mDeviceInformation.resolvePlaybackConflict(mPendingPlaybackUri, mIsStreamingChannel, resolutionGroup);
            }
        });
    }

    /**
     * Builds and publishes the playback information of the current stream. Called by the player
     * once the device has answered the stream request with its streaming session ID.
     *
     * @param sessionId the device's streaming session ID.
     */
    public void onStreamingSessionStarted(@NonNull final String sessionId) {
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlaybackUri == null) {
                    ALog.e(TAG, "Streaming session started without playback; session=" + sessionId);
                    return;
                }
                final PlaybackInformation playbackInformation = new PlaybackInformation.Builder()
                        .playbackUri(mPlaybackUri)
                        .streamingChannel(mIsStreamingChannel)
                        .sessionId(sessionId)
                        .build();
                mPlaybackSessionObserver.onPlaybackInfoUpdated(playbackInformation);
            }
        });
    }

    @Override
    public void onRelease() {
        ALog.i(TAG, "Releasing session");
        mDeviceInformation.unregisterDeviceInformationObserver();
        mDeviceInformation.unregisterSignalNotificationObserver();
        mDeviceInformation.unregisterPlaybackConflictObserver();
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                stopPlayback();
            }
        });
        mSessionThread.quitSafely();
    }

    @Override
    public boolean onSetSurface(@Nullable final Surface surface) {
        return true;
    }

    @Override
    public void onSetStreamVolume(final float volume) {
    }

    @Override
    public void onSetCaptionEnabled(final boolean enabled) {
    }

    /**
     * Streams the tuned channel or recorded program once the paired device's address is known; a
     * tune without it waits for the address. Runs on the session thread.
     */
    private void tune() {
        stopPlayback();
        mPendingPlaybackConflict = null;
        if (mTunedChannel == null && mTunedRecordedProgram == null) {
            return;
        }
        if (mDeviceIpAddress == null) {
            ALog.w(TAG, "Paired device address not known yet; waiting to tune");
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
            return;
        }

        // HTTPS needs valid client and server certificates; an exchange is tried once when they are
        // not, and HTTP is used if it fails.
        boolean isSecure = mSslCertificateManager.validateServerAndClientCertificates();
        if (!isSecure) {
            isSecure = mDeviceInformation.doCertificateExchange();
        }

        final boolean isStreamingChannel = mTunedChannel != null;
        final Uri playbackUri;
        if (isStreamingChannel) {
            playbackUri = mDeviceInformation.buildStreamingUriForChannel(mDeviceIpAddress, mTunedChannel, isSecure);
        } else {
            playbackUri = mDeviceInformation.buildStreamingUriForRecordedProgram(mDeviceIpAddress,
                    mTunedRecordedProgram, isSecure);
        }
        mIsStreamingChannel = isStreamingChannel;
        mPendingPlaybackUri = playbackUri;

        final PlaybackConflict playbackConflict = mDeviceInformation.buildPlaybackConflict(playbackUri, isStreamingChannel);
        if (playbackConflict != null) {
            onConflict(playbackConflict);
            return;
        }
        startPlayback();
    }

    /**
     * Keeps the conflict for the TV app's resolution and stops showing video. Runs on the session
     * thread.
     */
    private void onConflict(@NonNull final PlaybackConflict playbackConflict) {
        ALog.i(TAG, "Playback conflict=" + playbackConflict);
        mPendingPlaybackConflict = playbackConflict;
        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_INSUFFICIENT_RESOURCE);
    }

    /**
     * Makes the pending URI the one being played. Runs on the session thread.
     */
    private void startPlayback() {
        mPendingPlaybackConflict = null;
        mPlaybackUri = mPendingPlaybackUri;
        ALog.i(TAG, "Starting playback; uri=" + mPlaybackUri + "; live=" + mIsStreamingChannel);
        mSmartConnect.enable();
    }

    /**
     * Ends the current playback, if any, and withdraws its playback information. Runs on the
     * session thread.
     */
    private void stopPlayback() {
        if (mPlaybackUri == null) {
            return;
        }
        ALog.i(TAG, "Stopping playback; uri=" + mPlaybackUri);
        mPlaybackUri = null;
        mSmartConnect.disable();
        mPlaybackSessionObserver.onPlaybackInfoUpdated(null);
    }

    /**
     * Follows the paired device: its address is needed to stream, and a tune that waits for it is
     * started when it arrives.
     */
    private class DeviceInformationObserver implements IDeviceInformation.IDeviceInformationObserver {
        @Override
        public void onDevicePaired(@Nullable final String uniqueId) {
            ALog.i(TAG, "Device paired; id=" + uniqueId);
        }

        @Override
        public void onDeviceUnpaired(@Nullable final String uniqueId) {
            ALog.i(TAG, "Device unpaired; id=" + uniqueId);
            onDeviceLost();
        }

        @Override
        public void onPairedDeviceOffline(@Nullable final String uniqueId) {
            ALog.i(TAG, "Paired device offline; id=" + uniqueId);
            onDeviceLost();
        }

        @Override
        public void onDeviceIpAddressReceived(@Nullable final String ipAddress) {
            mSessionHandler.post(new Runnable() {
                @Override
                public void run() {
                    final boolean isWaiting = mDeviceIpAddress == null && mPlaybackUri == null
                            && mPendingPlaybackConflict == null;
                    mDeviceIpAddress = ipAddress;
                    if (isWaiting) {
                        tune();
                    }
                }
            });
        }

        private void onDeviceLost() {
            mSessionHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDeviceIpAddress = null;
                    if (mPlaybackUri != null) {
                        stopPlayback();
                        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN);
                    }
                }
            });
        }
    }

    /**
     * Shows a signal drop of the live stream as a weak signal.
     */
    private class SignalNotificationObserver implements IDeviceInformation.ISignalNotificationObserver {
        @Override
        public void onSignalChange(final int signalStrength) {
            ALog.i(TAG, "Signal change=" + signalStrength);
            if (signalStrength == IDeviceInformation.NOTIFICATION_SIGNAL_WEAK) {
                notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_WEAK_SIGNAL);
            } else if (signalStrength == IDeviceInformation.NOTIFICATION_SIGNAL_RISE) {
                notifyVideoAvailable();
            }
        }
    }

    /**
     * Conflicts reported by the device (tuner loss, or a resolution that left a conflict) wait for
     * the TV app's resolution; a resolved conflict starts the pending playback.
     */
    private class PlaybackConflictObserver implements IDeviceInformation.IPlaybackConflictObserver {
        @Override
        public void onPlaybackConflict(@NonNull final PlaybackConflict playbackConflict) {
            mSessionHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlaybackUri != null) {
                        mPendingPlaybackUri = mPlaybackUri;
                        stopPlayback();
                    }
                    onConflict(playbackConflict);
                }
            });
        }

        @Override
        public void onPlaybackConflictResolved() {
            mSessionHandler.post(new Runnable() {
                @Override
                public void run() {
                    ALog.i(TAG, "Playback conflict resolved");
                    startPlayback();
                }
            });
        }

        @Override
        public void onPlaybackConflictResolutionFailed(final int errorCode) {
            ALog.e(TAG, "Unable to resolve playback conflict; error=" + errorCode);
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN);
        }
    }
}
