/*
 * Runs one TV input session. All tune state lives on a private HandlerThread, and every entry
 * point posts its work there in order. A tune goes tune, then conflict check, then startPlayback,
 * which starts a StreamReader. The reader's streaming-session callback calls
 * onStreamingSessionStarted, which publishes the playback information. Observers registered in the
 * constructor feed in the device's address, signal changes and conflicts. onRelease unregisters
 * them, posts stopPlayback and quits the thread, so nothing should call the session after release.
 */
package com.amazon.franktvinput.session;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;
import amazon.media.tv.playbackconflict.PlaybackConflict;

import android.content.Context;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.media.tv.TvInputManager;
import android.media.tv.TvTrackInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.amazon.android.frankexoplayer2.extractor.ts.psip.PsipReader;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData.EitItem;
import com.amazon.android.frankexoplayer2.upstream.DataSpec;
import com.amazon.android.frankexoplayer2.upstream.FrankHttpDataSource;
import com.amazon.android.frankexoplayer2.upstream.FrankStreamingQoSMessageSource;
import com.amazon.device.frank.exoplayer.FrankPlayer;
import com.amazon.device.frank.exoplayer.PlayerFactory;
import com.amazon.device.frank.exoplayer.PsipEventHandler;
import com.amazon.device.frank.thumbnail.ThumbnailDownloadScheduler;
import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.IDeviceInformation;
import com.amazon.franktvinput.IPlaybackSessionObserver;
import com.amazon.franktvinput.ISmartConnect;
import com.amazon.franktvinput.ISslCertificateManager;
import com.amazon.franktvinput.recordedprogram.TvContentRatingWrapper;
import com.media.tv.input.companion.library.BaseTvInputService;
import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;
import com.media.tv.input.companion.library.utils.ModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
     * Passed as the user agent of the FrankHttpDataSource each StreamReader opens.
     */
    private static final String USER_AGENT = "FrankTvInput";
    // Connect and read timeout of the device's stream.
    private static final int STREAM_TIMEOUT_MS = 8000;
    // Whole transport stream packets of 188 bytes.
    private static final int STREAM_BUFFER_SIZE = 188 * 64;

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
    private final Context mContext;
    @NonNull
    private final IDeviceInformation mDeviceInformation;
    @NonNull
    private final ISmartConnect mSmartConnect;
    @NonNull
    private final ISslCertificateManager mSslCertificateManager;
    @NonNull
    private final IPlaybackSessionObserver mPlaybackSessionObserver;
    /**
     * Started in the constructor and quit in onRelease; the blocking device calls run on it
     * instead of the caller's thread.
     */
    @NonNull
    private final HandlerThread mSessionThread;
    /**
     * Bound to the session thread's looper. Because posted runnables run one at a time in posting
     * order, a later tune always sees the state an earlier one left.
     */
    @NonNull
    private final Handler mSessionHandler;

    /**
     * The fields below are read and written on the session thread only.
     */
    @Nullable
    private String mDeviceIpAddress;
    /**
     * At most one of this and mTunedRecordedProgram is non-null; both null means nothing is tuned.
     */
    @Nullable
    private Channel mTunedChannel;
    @Nullable
    private RecordedProgram mTunedRecordedProgram;
    /**
     * Non-null while a conflict waits for the TV app's choice. A new tune clears it, and
     * startPlayback clears it when playback begins.
     */
    @Nullable
    private PlaybackConflict mPendingPlaybackConflict;
    /**
     * The URI of the latest tune. It is kept while a conflict is pending so that startPlayback can
     * later play it.
     */
    @Nullable
    private Uri mPendingPlaybackUri;
    /**
     * Non-null exactly while a StreamReader is running. stopPlayback uses it as its guard, and
     * DeviceInformationObserver and onStreamingSessionStarted check it to tell whether anything is
     * playing.
     */
    @Nullable
    private Uri mPlaybackUri;
    /**
     * True when the current or pending URI is for a channel, false for a recorded program; set in
     * tune before the conflict check.
     */
    private boolean mIsStreamingChannel;
    /**
     * Set in startPlayback and cleared in stopPlayback, together with mPlaybackUri.
     */
    @Nullable
    private StreamReader mStreamReader;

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
        mContext = context;
        mDeviceInformation = deviceInformation;
        mSmartConnect = smartConnect;
        mSslCertificateManager = sslCertificateManager;
        mPlaybackSessionObserver = playbackSessionObserver;
        mSessionThread = new HandlerThread(TAG);
        // The thread must be started before getLooper is called. HandlerThread.getLooper returns
        // null for a thread that is not started.
        mSessionThread.start();
        mSessionHandler = new Handler(mSessionThread.getLooper());

        // These callbacks may arrive on other threads. The ones that touch tune state post to
        // mSessionHandler first.
        mDeviceInformation.registerObserver(new DeviceInformationObserver());
        mDeviceInformation.registerObserver(new SignalNotificationObserver());
        mDeviceInformation.registerObserver(new PlaybackConflictObserver());
    }

    @Override
    public boolean onPlayChannel(@Nullable final Channel channel) {
        // Returns true before the tune has run. A null channel clears both tune fields, so tune
        // only stops the current playback.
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
    public void onPlayRecordedProgram(@Nullable final RecordedProgram recordedProgram) {
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing the channel makes tune take the recorded-program path.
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
        // A missing extra reads as -1, which the range check on the session thread rejects.
        final int groupIndex = data.getInt(EXTRA_CONFLICT_GROUP_INDEX, -1);
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the session thread because a newer tune may have cleared the conflict
                // since the command was sent. With two groups, index 2 is rejected.
                if (mPendingPlaybackConflict == null
                        || groupIndex < 0 || groupIndex >= mPendingPlaybackConflict.getConflictGroups().size()) {
                    ALog.e(TAG, "No playback conflict group to resolve; index=" + groupIndex);
                    return;
                }
                final ConflictResolutionGroup resolutionGroup =
                        mPendingPlaybackConflict.getConflictGroups().get(groupIndex);
                // Only asks the device. Playback starts later, when PlaybackConflictObserver
                // reports the conflict resolved.
                mDeviceInformation.resolvePlaybackConflict(mPendingPlaybackUri, mIsStreamingChannel, resolutionGroup);
            }
        });
    }

    /**
     * Builds and publishes the playback information of the current stream and tells the TV app
     * that video is available. Called by the player once the device has answered the stream
     * request with its streaming session ID.
     *
     * @param sessionId the device's streaming session ID.
     */
    public void onStreamingSessionStarted(@NonNull final String sessionId) {
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null URI means playback stopped before this post ran, so the session id is
                // dropped instead of being published.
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
                notifyVideoAvailable();
            }
        });
    }

    @Override
    public void onRelease() {
        ALog.i(TAG, "Releasing session");
        // Unregistering first keeps device callbacks from posting to a thread that is about to
        // quit.
        mDeviceInformation.unregisterDeviceInformationObserver();
        mDeviceInformation.unregisterSignalNotificationObserver();
        mDeviceInformation.unregisterPlaybackConflictObserver();
        mSessionHandler.post(new Runnable() {
            @Override
            public void run() {
                stopPlayback();
            }
        });
        // quitSafely lets the runnables already in the queue, including the stopPlayback just
        // posted, finish before the looper ends. Posts made afterwards are not run.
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
        // Ends any stream of the previous tune before the new one is built.
        stopPlayback();
        mPendingPlaybackConflict = null;
        // Nothing to tune: this is how a null channel or program stops playback.
        if (mTunedChannel == null && mTunedRecordedProgram == null) {
            return;
        }
        // The tuned channel or program stays set, so onDeviceIpAddressReceived can rerun this tune
        // when the address arrives.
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
            if (isSecure) {
                // The player's TLS context is built once, from the certificates in the key store
                // at the time; it is rebuilt with the exchanged ones.
                FrankHttpDataSource.resetSslContext();
            }
        }

        // A channel wins when set; the posts in onPlayChannel and onPlayRecordedProgram leave only
        // one of the two non-null.
        final boolean isStreamingChannel = mTunedChannel != null;
        final Uri playbackUri;
        if (isStreamingChannel) {
            playbackUri = mDeviceInformation.buildStreamingUriForChannel(mDeviceIpAddress, mTunedChannel, isSecure);
        } else {
            playbackUri = mDeviceInformation.buildStreamingUriForRecordedProgram(mDeviceIpAddress,
                    mTunedRecordedProgram, isSecure);
        }
        mIsStreamingChannel = isStreamingChannel;
        // Stored before the conflict check so that a later resolution still knows which URI to
        // start.
        mPendingPlaybackUri = playbackUri;

        // Blocks on the device. Null means no conflict, and playback starts right away.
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
        // Video stays unavailable until the conflict is resolved and startPlayback calls
        // notifyVideoAvailable through onStreamingSessionStarted.
        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_INSUFFICIENT_RESOURCE);
    }

    /**
     * Makes the pending URI the one being played. Runs on the session thread.
     */
    private void startPlayback() {
        // A conflict that has been resolved is no longer pending; leaving it would make a later
        // onPlaybackConflictResolved restart playback.
        mPendingPlaybackConflict = null;
        mPlaybackUri = mPendingPlaybackUri;
        ALog.i(TAG, "Starting playback; uri=" + mPlaybackUri + "; live=" + mIsStreamingChannel);
        mSmartConnect.enable();
        // For a recording, the channel is looked up in the provider by the program's channel id,
        // so the reader can limit PSIP data to that channel. A missing channel passes null.
        mStreamReader = new StreamReader(mPlaybackUri, mIsStreamingChannel ? mTunedChannel : ModelUtils.getChannel(
                mContext.getContentResolver(), TvContract.buildChannelUri(mTunedRecordedProgram.getChannelId())));
        // The reader takes mTunedRecordedProgram at construction, so it must be built here on the
        // session thread after tune has set the fields.
        mStreamReader.start();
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
        // Cleared first so the guard holds even if a later step throws.
        mPlaybackUri = null;
        // Does not wait for the reader's thread; that thread stops after its current read returns.
        mStreamReader.stopStream();
        mStreamReader = null;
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
            // Pairing alone changes nothing; streaming waits for onDeviceIpAddressReceived.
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
                    // Worked out before the address is stored. It is true only after a tune
                    // returned early for lack of an address: no earlier address, nothing playing
                    // and no conflict pending. A changed address while playing is stored without a
                    // retune.
                    final boolean isWaiting = mDeviceIpAddress == null && mPlaybackUri == null
                            && mPendingPlaybackConflict == null;
                    mDeviceIpAddress = ipAddress;
                    if (isWaiting) {
                        // If nothing was ever tuned, tune returns at its first check.
                        tune();
                    }
                }
            });
        }

        private void onDeviceLost() {
            mSessionHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Cleared so the next tune waits for a new address instead of using a stale
                    // one.
                    mDeviceIpAddress = null;
                    // Only a running stream is stopped and reported; when nothing is playing,
                    // video availability is left as it is.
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
            // Runs on the caller's thread, since it touches no tune state, only the video
            // availability shown to the TV app.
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
                    // The running URI becomes the pending one before stopPlayback clears
                    // mPlaybackUri, so a resolution restarts the same stream.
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
                    // A resolution that arrives after a retune or a finished start finds no
                    // pending conflict and is ignored.
                    if (mPendingPlaybackConflict == null) {
                        return;
                    }
                    startPlayback();
                }
            });
        }

        @Override
        public void onPlaybackConflictResolutionFailed(final int errorCode) {
            // The pending conflict is kept, so the TV app can send
            // ACTION_RESOLVE_PLAYBACK_CONFLICT again with another group.
            ALog.e(TAG, "Unable to resolve playback conflict; error=" + errorCode);
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN);
        }
    }

    /**
     * The player of one stream. Its thread reads the device's stream and feeds it to the PSIP
     * reader, whose tables reach the player through its PSIP event handler; the player's content
     * rating and audio languages are passed on to the TV app. Once the device has started the
     * streaming session, QoS is reported to the device and, for a recording, its trick-play
     * thumbnails are downloaded and its watch position is reported when it stops. Built on the
     * session thread, where the player's and the PSIP event handler's callbacks run.
     */
    private class StreamReader extends Thread implements FrankHttpDataSource.SessionListener,
            FrankPlayer.PsipListener {
        @NonNull
        private final Uri mUri;
        private final boolean mIsLive;
        @Nullable
        private final RecordedProgram mRecordedProgram;
        @NonNull
        private final FrankPlayer mPlayer;
        @NonNull
        private final PsipEventHandler mPsipEventHandler;
        @NonNull
        private final PsipReader mPsipReader;
        @NonNull
        private final FrankStreamingQoSMessageSource mQoSMessageSource;
        /**
         * Volatile because startSession sets it on the stream's thread while stopStream reads it
         * on the session thread.
         */
        @Nullable
        private volatile ThumbnailDownloadScheduler mThumbnailDownloadScheduler;
        /**
         * Set by stopStream on the session thread and read by the stream thread between reads and
         * by every callback.
         */
        private volatile boolean mIsStopped;
        /** The media length the streaming session started with; 0 for a live stream. */
        private volatile long mMediaLength;

        /**
         * @param uri the streaming URI.
         * @param channel the tuned channel of a live stream, or the channel a recording was made
         *                from (null when the provider lacks it).
         */
        StreamReader(@NonNull final Uri uri, @Nullable final Channel channel) {
            super(TAG + "_Stream");
            mUri = uri;
            // Read from the session field at construction, so a reader keeps the recording it
            // started with even after a retune.
            mRecordedProgram = mTunedRecordedProgram;
            mIsLive = mRecordedProgram == null;
            final FrankPlayer player = PlayerFactory.createPlayer(mContext, null, null);
            mPlayer = player;
            // Registers the reader for the player's content-rating and audio-language callbacks.
            player.addListener(this);
            mPsipEventHandler = new PsipEventHandler(mContext, player);
            // PSIP messages are handled on the session thread's looper, and stopStream removes
            // whatever is still queued there.
            mPsipEventHandler.handler = new Handler(mSessionThread.getLooper(), mPsipEventHandler);
            mPsipEventHandler.liveMode = mIsLive;
            if (channel != null) {
                // Events and audio PIDs are taken for this channel only; its display number
                // is "major.minor".
                final String[] number = channel.getDisplayNumber().split("\\.");
                mPsipEventHandler.majorChannel = Integer.parseInt(number[0]);
                mPsipEventHandler.minorChannel = Integer.parseInt(number[1]);
            }
            // Tables flow from this reader to the handler's listener and on to the player.
            mPsipReader = new PsipReader(mPsipEventHandler.psipListener);
            mQoSMessageSource = new FrankStreamingQoSMessageSource(mContext, uri);
        }

        @Override
        public void run() {
            // Built on the stream's own thread with this reader as its session listener, so
            // onSessionStart runs on this thread.
            final FrankHttpDataSource dataSource = new FrankHttpDataSource(USER_AGENT, null, null,
                    STREAM_TIMEOUT_MS, STREAM_TIMEOUT_MS, false, null, this);
            final byte[] buffer = new byte[STREAM_BUFFER_SIZE];
            try {
                // Opens from offset 0 with -1 leaving the length open, so reading goes on until
                // the source returns -1 or the reader is stopped.
                dataSource.open(new DataSpec(mUri, 0, -1));
                int length;
                // The stop flag is checked only between reads; a blocked read ends when data
                // arrives or the read timeout passes.
                while (!mIsStopped && (length = dataSource.read(buffer, 0, buffer.length)) != -1) {
                    mPsipReader.feedTSStream(buffer, 0, length);
                }
            } catch (final IOException e) {
                ALog.e(TAG, "Unable to stream; uri=" + mUri, e);
                // An error after stopStream is only logged, so a stopped stream does not mark the
                // next one unavailable.
                if (!mIsStopped) {
                    notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN);
                }
            } finally {
                try {
                    // Always closed, whether the loop ended, was stopped or threw.
                    dataSource.close();
                } catch (final IOException e) {
                    ALog.w(TAG, "Unable to close the stream; uri=" + mUri, e);
                }
            }
        }

        /**
         * Stops reading after the current read, and stops the reports and downloads; a recording's
         * watch position, at most its length, is reported. Runs on the session thread.
         */
        void stopStream() {
            mIsStopped = true;
            if (mRecordedProgram != null) {
                // With a position of 3,605,000 and a media length of 3,600,000, 3,600,000 is
                // reported. When the session never reported a length, mMediaLength is 0 and the
                // raw position is sent.
                final long position = mPlayer.getCurrentPosition();
                mPlaybackSessionObserver.onUpdateLastWatchPointForRecordedProgram(
                        TvContract.buildRecordedProgramUri(mRecordedProgram.getId()),
                        mMediaLength > 0 ? Math.min(position, mMediaLength) : position);
            }
            // Drops queued PSIP work so none of it reaches the player after the stop.
            mPsipEventHandler.handler.removeCallbacksAndMessages(null);
            mQoSMessageSource.onRelease();
            if (mThumbnailDownloadScheduler != null) {
                mThumbnailDownloadScheduler.stopDownloads();
            }
        }

        @Override
        public void onSessionStart(final String sid, final long mediaLength, final long prebufferLength,
                                   final String audioLanguage, final String audioPid, final long seekPos) {
            // Only this overload carries a start position; the shorter ones start thumbnails from
            // 0. The prebuffer length and audio arguments are not used.
            startSession(sid, mediaLength, seekPos);
        }

        @Override
        public void onSessionStart(final String sid, final long mediaLength, final long prebufferLength,
                                   final String audioLanguage, final String audioPid) {
            startSession(sid, mediaLength, 0);
        }

        @Override
        public void onSessionStart(final String sid, final long mediaLength, final long prebufferLength) {
            startSession(sid, mediaLength, 0);
        }

        @Override
        public void onSessionStart(final String sid, final long mediaLength) {
            startSession(sid, mediaLength, 0);
        }

        @Override
        public void onSessionEnd(final String sid, final String reason) {
            ALog.i(TAG, "Streaming session ended; session=" + sid + "; reason=" + reason);
        }

        /**
         * Starts the QoS reports and, for a recording of known length, the download of its
         * thumbnails forward and backward from the stream's start position; then publishes the
         * playback information. Runs on the stream's thread.
         */
        private void startSession(final String sid, final long mediaLength, final long startPosition) {
            ALog.i(TAG, "Streaming session started; session=" + sid + "; length=" + mediaLength);
            // Stored before the stop check so that stopStream's clamp uses the length even when
            // the stop comes soon after.
            mMediaLength = mediaLength;
            // A stop that came first has already released the QoS source and checked for a
            // scheduler, so starting either now would leave it running.
            if (mIsStopped) {
                return;
            }
            mQoSMessageSource.onReportConnectionStats(sid);
            // Live streams, and recordings with a length of 0, get no thumbnails.
            if (!mIsLive && mediaLength > 0) {
                final ThumbnailDownloadScheduler scheduler = new ThumbnailDownloadScheduler(sid, mUri.getHost(),
                        false, 0, mediaLength, mContext.getApplicationContext(), startPosition, false);
                scheduler.forwardThread = new Thread(scheduler.forwardDownloader);
                scheduler.forwardThread.start();
                // The reverse thread is started only when the scheduler created a backward
                // downloader.
                if (scheduler.backwardDownloader != null) {
                    scheduler.reverseThread = new Thread(scheduler.backwardDownloader);
                    scheduler.reverseThread.start();
                }
                // Published only after its threads have started, so stopStream never sees a
                // scheduler with unstarted threads.
                mThumbnailDownloadScheduler = scheduler;
            }
            // Posts to the session thread, where the current mPlaybackUri is checked.
            onStreamingSessionStarted(sid);
        }

        /**
         * Blocks the content when parental controls block its rating.
         */
        @Override
        public void onContentRatingChanged(final String contentRating) {
            if (mIsStopped) {
                return;
            }
            // PSIP rating texts such as "TV-PG" are the FCS ratings ("TVPG") with hyphens.
            final TvContentRating rating =
                    TvContentRatingWrapper.buildTvContentRating(contentRating.replace("-", ""), null);
            final TvInputManager tvInputManager = (TvInputManager) mContext.getSystemService(Context.TV_INPUT_SERVICE);
            // With parental controls off, every rating is allowed.
            if (tvInputManager.isParentalControlsEnabled() && tvInputManager.isRatingBlocked(rating)) {
                notifyContentBlocked(rating);
            } else {
                notifyContentAllowed();
            }
        }

        /**
         * Lists one audio track per language.
         */
        @Override
        public void onAudioLanguagesChanged(final String audioLanguages) {
            if (mIsStopped) {
                return;
            }
            final List<TvTrackInfo> tracks = new ArrayList<>();
            // "eng,spa" gives two audio tracks with ids "0" and "1", because each id is the list
            // size before the track is added.
            for (final String language : audioLanguages.split(",")) {
                tracks.add(new TvTrackInfo.Builder(TvTrackInfo.TYPE_AUDIO, Integer.toString(tracks.size()))
                        .setLanguage(language)
                        .build());
            }
            notifyTracksChanged(tracks);
        }

        @Override
        public void onCurrentEventChanged(final EitItem event) {
        }
    }
}
