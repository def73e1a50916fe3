/*
 * Fronts the FrankClientLib (FCL) managers and the channel, recording and program list managers
 * behind one service object. Requests go out through an FCL manager with a fresh correlation ID,
 * after waitOnFCLInit. Disk info, default recording options (get and set), playback conflict
 * resolution and certificate exchange then block the caller on a two-party CyclicBarrier. The
 * matching on…() callback stores a result in an AtomicReference and arrives at the same barrier;
 * the caller then resets the barrier and swaps the reference back to its default. Other callbacks
 * are forwarded, under per-field locks, to whichever scanner, log-upload, playback-resource,
 * system-notification or smart-connect observer is registered. Conflict data is converted both
 * ways between FCL ConflictGroupInfo/DVRItemInfo and public
 * ConflictResolutionGroup/PlaybackSession/RecordingSession objects, using the list managers to map
 * URIs to display numbers and recording IDs.
 */
package com.amazon.franktvinput.application;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;
import amazon.media.tv.playbackconflict.ConflictResolutionType;
import amazon.media.tv.playbackconflict.PlaybackSession;
import amazon.media.tv.playbackconflict.RecordingSession;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DVRItemInfo;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ExtendedConflictDescription;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankClientLibInitializationException;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.OngoingStreamingInfo;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.franktvinput.FtiApplicationResponse;
import com.amazon.franktvinput.ISslCertificateManager;
import com.amazon.franktvinput.channel.IChannelListManager;
import com.amazon.franktvinput.device.FtiDeviceNotificationObserver;
import com.amazon.franktvinput.device.IDeviceNetworkInfoManager;
import com.amazon.franktvinput.externalstorage.ExternalStoragePublisher;
import com.amazon.franktvinput.externalstorage.FtiExternalStorageObserver;
import com.amazon.franktvinput.multiplestreams.IMultipleStreamsManager;
import com.amazon.franktvinput.notification.INotificationPublisher;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.pairing.PairingNotificationPublisher;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.recordingrule.IRecordingRuleListManager;
import com.amazon.franktvinput.scheduledprogram.IScheduledProgramListManager;
import com.amazon.franktvinput.session.PlaybackInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementation of {@link IApplicationService}.
 */
class ApplicationServiceBinder extends Binder implements IApplicationService, IApplicationServiceBinder {

    private static final String TAG = "FTI_ApplicationServiceB";

    /**
     * The SystemNotification type for Signal Change
     */
    private static final String NOTIFICATION_SIGNAL_CHANGE = "SignalChange";

    /**
     * Source of the FCL managers cached below; the constructor pulls each one out once, and
     * getDeviceContentVersions also calls it directly.
     */
    @NonNull
    private final FrankClientLib mFrankClientLib;

    /**
     * Maps channel display numbers to channel URIs and back when live-stream conflict items are
     * converted; it is cleared as part of the stock TV provider content.
     */
    @NonNull
    private final IChannelListManager mChannelListManager;

    /**
     * Used here only to be handed out by its getter and cleared along with the Fire TV provider
     * content.
     */
    @NonNull
    private final IRecordingRuleListManager mRecordingRuleListManager;
 
    /**
     * Resolves future-recording IDs to scheduled recording URIs and back; it is cleared along with
     * the Fire TV provider content.
     */
    @NonNull
    private final IScheduledProgramListManager mScheduledProgramListManager;

    /**
     * Resolves recording IDs to recorded-program URIs and back, both for ongoing recordings and
     * for recorded-program playback; it is cleared along with the stock TV provider content.
     */
    @NonNull
    private final IRecordedProgramListManager mRecordedProgramListManager;

    /** Used for each request and confirm back DVR service */
    @NonNull
    private final DvrScheduler mDvrScheduler;

    /**
     * Held only so that getDvrManager can hand it out.
     */
    @NonNull
    private final DvrManager mDvrManager;

    /** Used for reset devices */
    @NonNull
    private final DeviceConfigManager mDeviceConfigManager;

    /**
     * Polled by waitOnFCLInit for an online paired device, and used to forget the paired device
     * when a factory reset notice arrives.
     */
    @NonNull
    private final IPairingManager mPairingManager;

    /**
     * Supplies the client certificate sent by doCertificateExchange and receives the first server
     * certificate from a successful exchange.
     */
    @NonNull
    private final ISslCertificateManager mSslCertificateManager;

    @NonNull
    private final IMultipleStreamsManager mMultipleStreamsManager;

    @NonNull
    private final PairingNotificationPublisher mPairingNotificationPublisher;

    /**
     * Receives every intent passed to updateNotification, unchanged.
     */
    @NonNull
    private final INotificationPublisher mNotificationPublisher;

    /**
     * One-shot callback for the log upload in flight. It is set only after the upload request was
     * sent, and the first success or failure callback invokes it and clears it. Guarded by
     * mLogUploadCallbackAccessLock.
     */
    @Nullable
    private ILogUploadCallback mLogUploadCallback;

    @NonNull
    private final Object mLogUploadCallbackAccessLock = new Object();

    /**
     * Two-party barrier that pairs the getDiskInfo caller with the disk-info callback. It trips
     * only when both have arrived, and the caller resets it for the next request.
     */
    @NonNull
    private final CyclicBarrier mDiskInfoGate;

    /**
     * Result slot the disk-info callbacks write before they reach the barrier. Between requests it
     * holds the 1005 no-result response.
     */
    @NonNull
    private final AtomicReference<FtiApplicationResponse<DeviceConfigManager.DiskInfo>> mDiskInfoResponse;

    /**
     * Keeps getDiskInfo calls one at a time, so a single caller and a single callback share the
     * barrier.
     */
    @NonNull
    private final Object mGetDiskInfoLock = new Object();


    /**
     * Pairs the getDefaultRecordingOptions caller with one of the two get-options callbacks; reset
     * by the caller after each wait.
     */
    @NonNull
    private final CyclicBarrier mGetRecordingOptionsGate;

    /**
     * Filled by the get-options callbacks before they await, and swapped back to the 1005 default
     * by the reader.
     */
    @NonNull
    private final AtomicReference<FtiApplicationResponse<DvrScheduler.RecordingSettings>> mGetRecordingOptionsResponse;

    /**
     * Serializes getDefaultRecordingOptions so only one request waits on its barrier.
     */
    @NonNull
    private final Object mGetDefaultRecordingOptionsLock = new Object();

    /**
     * Pairs the resolvePlaybackConflict caller with the success or failure callback for that
     * request.
     */
    @NonNull
    private final CyclicBarrier mResolvePlaybackConflictGate;

    /**
     * Written by the conflict callbacks; between requests it holds a 1005 response with no session
     * type, item ID or description.
     */
    @NonNull
    private final AtomicReference<FtiPlaybackConflictResponse> mResolvePlaybackConflictResponse;

    /**
     * Latest value pushed through updatePlaybackInformation. It starts as null and can be set back
     * to null by the caller.
     */
    @Nullable
    private final AtomicReference<PlaybackInformation> mCurrentPlaybackInformation;

    /**
     * Number of paired-device online checks waitOnFCLInit makes before it proceeds anyway.
     */
    private final static int WAIT_FCL_RETRY_LIMIT = 5;

    /**
     * Pause after each failed online check. With the limit of 5, this bounds the first wait at 5 ×
     * 1000 ms = 5 s.
     */
    private final static int WAIT_TIME_BEWEEN_RETRIES_FOR_FCL_INIT_MS = 1000;

    /**
     * Serializes resolvePlaybackConflict so one caller at a time owns the conflict barrier and its
     * result slot.
     */
    @NonNull
    private final Object mResolvePlaybackConflictLock = new Object();

    /**
     * Pairs setDefaultRecordingOptions with the set-options success or failure callback.
     */
    @NonNull
    private final CyclicBarrier mSetRecordingOptionsGate;

    /**
     * Status from the set-options callbacks: 0 on success, the device error on failure, 1005 when
     * nothing was stored.
     */
    @NonNull
    private final AtomicReference<Integer> mSetRecordingOptionsResponse;

    /**
     * Serializes setDefaultRecordingOptions so one request at a time uses the set-options barrier.
     */
    @NonNull
    private final Object mSetDefaultRecordingOptionsLock = new Object();
    
    /**
     * Source of device network info; the internal relay subscribes to it while a smart-connect
     * observer is registered.
     */
    @NonNull
    private final IDeviceNetworkInfoManager mDeviceNetworkInfoManager;

    /**
     * The single internal listener added to the network info manager; it passes on only the
     * smart-connect part of each update.
     */
    @NonNull
    private final IDeviceNetworkInfoManager.Observer mDeviceNetworkInfoObserver;

    /**
     * The registered smart-connect observer, or null. It is an AtomicReference so the relay can
     * read it without taking a lock.
     */
    @NonNull
    private final AtomicReference<IDeviceSmartConnectInfoObserver> mSmartConnectInfoObserver;

    /**
     * Serializes deliveries to the smart-connect observer, so the snapshot pushed on registration
     * and a relayed update never run at the same time.
     */
    @NonNull
    private final Object mConsistentSmartConnectUpdateLock;

    /**
     * Sends channel scan start and cancel requests; their progress and outcomes come back through
     * the scan callback methods of this class.
     */
    @NonNull
    private final ChannelScanner mChannelScanner;
    
    @NonNull
    private final DeviceInfoManager mDeviceInfoManager;

    @NonNull
    private final DeviceInformationManager mDeviceInformationManager;
    
    @NonNull
    private final ExternalDiscManager  mExternalDiscManager;

    @NonNull
    private final SignalStrengthManager mSignalStrengthManager;

    /**
     * Receiver for every scan callback; when it is null those callbacks are dropped. Guarded by
     * mScannerCallbackAccessLock, which is also held while the callback runs.
     */
    @Nullable
    private IScannerCallback mScannerCallback;

    @NonNull
    private final Object mScannerCallbackAccessLock;

    /**
     * Sends the certificate exchange request made by doCertificateExchange.
     */
    @NonNull
    private final CertificateManager mCertificateManager;

    /**
     * Pairs the doCertificateExchange caller with the certificate success or failure callback.
     */
    @NonNull
    private final CyclicBarrier mCertificateExchangeGate;

    /**
     * Exchange outcome stored by the callbacks. false is both the failure value and the default
     * between exchanges.
     */
    @NonNull
    private final AtomicReference<Boolean> mCertificateExchangeResponse;

    /**
     * Keeps certificate exchanges one at a time, so only one caller waits on the exchange barrier.
     */
    @NonNull
    private final Object mCertificateExchangeLock = new Object();
    
    @NonNull
    private final FtiDeviceNotificationObserver mFtiDeviceNotificationObserver;

    @NonNull
    private final FtiExternalStorageObserver mFtiExternalStorageObserver;
    
    @NonNull
    private final String mTvInputId;
    
    @NonNull
    private final ExternalStoragePublisher mExternalStoragePublisher;
    
    /**
     * Receives imminent tuner loss notices; when it is null they are dropped. Guarded by
     * mPlaybackResourceObserverAccessLock.
     */
    @Nullable
    private IPlaybackResourceObserver mPlaybackResourceObserver;

    @NonNull
    private final Object mPlaybackResourceObserverAccessLock = new Object();

    /**
     * Fallback receiver for system notifications that the live observer does not take.
     */
    @Nullable
    private ISystemNotificationObserver mSystemCommonNotificationObserver;

    /**
     * Receives SignalChange notifications while it is registered.
     */
    @Nullable
    private ISystemNotificationObserver mSystemLiveNotificationObserver;

    @NonNull
    private final Object mSystemNotificationObserverAccessLock = new Object();
    
    /**
     * Flag that is set to {@code true} when FCL initialization is complete
     * and {@code false} otherwise.
     */
    private AtomicReference<Boolean> mIsInitialized;

    /**
     * Set by udpateDeviceFactoryResetStatus and cleared by the timer task that call schedules;
     * read by getIsFrankReset.
     */
    @NonNull
    private boolean mIsFrankReset = false;
    
    /**
     * the frank reset state will be set to false after 5 mins.
     * Out of Box, the device is considered as not reset.
     */
    @NonNull
    private static final  int RESET_TIMEOUT_MS = 300000;

    /**
     * Stores the injected managers and pulls each FCL sub-manager from frankClientLib once. Each
     * result slot is primed with its no-result default, so a caller that wakes without a stored
     * response still reads a defined value. No FCL request is made here, and the initialized flag
     * starts false, so the first request goes through the online wait in waitOnFCLInit.
     */
    ApplicationServiceBinder(@NonNull final FrankClientLib frankClientLib,
                             @NonNull final IChannelListManager channelListManager,
                             @NonNull final IRecordingRuleListManager recordingRuleListManager,
                             @NonNull final IScheduledProgramListManager scheduledProgramListManager,
                             @NonNull final IRecordedProgramListManager recordedProgramListManager,
                             @NonNull final IDeviceNetworkInfoManager deviceNetworkInfoManager,
                             @NonNull final IPairingManager pairingManager,
                             @NonNull final ISslCertificateManager sslCertificateManager,
                             @NonNull final IMultipleStreamsManager multipleStreamsManager,
                             @NonNull final PairingNotificationPublisher pairingNotificationPublisher,
                             @NonNull final INotificationPublisher notificationPublisher,
                             @NonNull final FtiDeviceNotificationObserver ftiDeviceNotificationObserver,
                             @NonNull final FtiExternalStorageObserver ftiExternalStorageObserver,
                             @NonNull final String tvInputId,
                             @NonNull final ExternalStoragePublisher externalStoragePublisher) {
        mFrankClientLib = frankClientLib;

        mCurrentPlaybackInformation = new AtomicReference<>(null);
        mChannelListManager = channelListManager;
        mRecordingRuleListManager = recordingRuleListManager;
        mScheduledProgramListManager = scheduledProgramListManager;
        mRecordedProgramListManager = recordedProgramListManager;

        mPairingManager = pairingManager;
        mSslCertificateManager = sslCertificateManager;
        mMultipleStreamsManager = multipleStreamsManager;
        mPairingNotificationPublisher = pairingNotificationPublisher;
        mNotificationPublisher = notificationPublisher;

        // The FCL managers are fetched once here; every later request goes through these cached
        // references.
        mDvrScheduler = mFrankClientLib.getDvrScheduler();
        mDvrManager = mFrankClientLib.getDvrManager();
        mDeviceConfigManager = mFrankClientLib.getDeviceConfigManager();
        mLogUploadCallback = null;
        // Two parties: the blocked requester and the delivering callback. The barrier trips only
        // when both have called await.
        mDiskInfoGate = new CyclicBarrier(2);
        // 1005 is the no-result status named in the getDiskInfo documentation; a requester that
        // reads it knows no callback stored a result.
        mDiskInfoResponse = new AtomicReference<>(
                new FtiApplicationResponse<DeviceConfigManager.DiskInfo>(
                        1005,
                        null
                )
        );

        mGetRecordingOptionsGate = new CyclicBarrier(2);
        mGetRecordingOptionsResponse = new AtomicReference<>(
                new FtiApplicationResponse<DvrScheduler.RecordingSettings>(
                        1005,
                        null
                )
        );

        mResolvePlaybackConflictGate = new CyclicBarrier(2);
        mResolvePlaybackConflictResponse = new AtomicReference<>(
                new FtiPlaybackConflictResponse(
                        1005,
                        null,
                        null,
                        null
                )
        );
        
        mSetRecordingOptionsGate = new CyclicBarrier(2);
        // The set-options slot holds a bare status code rather than a response object, starting at
        // the same 1005 no-result value.
        mSetRecordingOptionsResponse = new AtomicReference<>(
                1005
        );

        mDeviceNetworkInfoManager = deviceNetworkInfoManager;
        mDeviceNetworkInfoObserver = new DeviceNetworkInfoObserver();
        mSmartConnectInfoObserver = new AtomicReference<>();
        mConsistentSmartConnectUpdateLock = new Object();
        mChannelScanner = mFrankClientLib.getChannelScanner();
        mScannerCallback = null;
        mScannerCallbackAccessLock = new Object();
        mCertificateManager = mFrankClientLib.getCertificateManager();
        mCertificateExchangeGate = new CyclicBarrier(2);
        // false doubles as the failure result, so a requester that wakes with nothing stored
        // reports that no exchange happened.
        mCertificateExchangeResponse = new AtomicReference<>(false);
        mDeviceInfoManager = mFrankClientLib.getDeviceInfoManager();
        mDeviceInformationManager = mFrankClientLib.getDeviceInformationManager();
        mExternalDiscManager = mFrankClientLib.getExternalDiscManager();
        mSignalStrengthManager = mFrankClientLib.getSignalStrengthManager();
        mFtiDeviceNotificationObserver = ftiDeviceNotificationObserver;
        mFtiExternalStorageObserver = ftiExternalStorageObserver;
        mTvInputId = tvInputId;
        mExternalStoragePublisher = externalStoragePublisher;
        // Starts false so the first FCL request runs the online wait in waitOnFCLInit.
        mIsInitialized = new AtomicReference<Boolean>(Boolean.FALSE);
    }


    /**
     * Builds a list of ongoing recording sessions from the given list of
     * item info objects.
     * @param ongoingRecordings the list of item info objects; may be empty
     * @return the list of sessions, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private List<RecordingSession> buildOngoingRecordingSessions(@NonNull final List<DVRItemInfo> ongoingRecordings) {
        // Stops at the first item that cannot be mapped and returns null rather than a partial
        // list, so the caller treats the whole group as unusable. An empty input gives an empty
        // list.
        boolean isError = false;

        List<RecordingSession> ongoingRecordingSessions
                = new ArrayList<>(ongoingRecordings.size());

        // Build list of ongoing recording sessions.
        for (final DVRItemInfo ongoingRecording: ongoingRecordings) {
            final RecordingSession.Builder builder = new RecordingSession.Builder();

            final String recordingId = ongoingRecording.getDVRItemId();
            // A null URI signals a lookup error in the recorded program list, while Uri.EMPTY
            // means the lookup worked but no recorded program has this ID; either one aborts the
            // build.
            final Uri recordedProgramUri = mRecordedProgramListManager.getRecordedProgramUri(recordingId);

            if (recordedProgramUri == null) {
                ALog.e(TAG, "Unable to build ongoing recording session because an error occurred while mapping recording ID to URI; ID=" + recordingId);
                isError = true;
                break;
            }

            if (recordedProgramUri.equals(Uri.EMPTY)) {
                ALog.e(TAG, "Could not find recorded program for ID=" + recordingId);
                isError = true;
                break;
            }

            builder.recordedProgramUri(recordedProgramUri);
            // The item's internal data is carried along unchanged, so getDvrItem can rebuild an
            // equivalent DVRItemInfo when the session comes back from the app.
            builder.internalProviderData(ongoingRecording.getInternalData());

            ongoingRecordingSessions.add(builder.build());
        }

        // Check success and return result.
        return (isError) ? null : ongoingRecordingSessions;
    }

    /**
     * Builds a list of playback sessions from the given list of item info objects.
     * @param streamingInfos the list of item info objects; may be empty
     * @param streamingMap map of sessions info from which to obtain
     *                     additional information when building a session
     * @return the list of sessions, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private List<PlaybackSession> buildPlaybackSessions(@NonNull final List<DVRItemInfo> streamingInfos, @NonNull final Map<String, OngoingStreamingInfo> streamingMap) {
        // Each item's DVRItemId is the key into streamingMap. The matching stream info decides
        // whether the session points at a channel (live) or a recorded program, and supplies the
        // client display name. A missing map entry or an unmappable ID aborts the whole build with
        // null.
        boolean isError = false;

        final List<PlaybackSession> playbackSessions
                = new ArrayList<>(streamingInfos.size());

        // Build list of playback sessions.
        for (final DVRItemInfo streamingInfo: streamingInfos) {
            final String sessionId = streamingInfo.getDVRItemId();
            final OngoingStreamingInfo ongoingStreamInfo = streamingMap.get(sessionId);

            if (ongoingStreamInfo == null) {
                ALog.e(TAG, "Streaming with unknown session ID=" + sessionId);
                isError = true;
                break;
            }

            // Otherwise, we have the stream info, so attempt to retrieve the
            // content URI.
            final PlaybackSession.Builder builder = new PlaybackSession.Builder();

            if (ongoingStreamInfo.getIsLive()) {
                // For a live stream the streaming session ID holds the channel display number,
                // which the channel list manager turns into a channel URI.
                final String displayNumber = ongoingStreamInfo.getStreamingSessionId();
                final Uri channelUri = mChannelListManager.getChannelUriByDisplayNumber(displayNumber);

                if (channelUri == null) {
                    ALog.e(TAG, "Unable to build playback session because an error occurred while mapping channel display number to URI; display number=" + displayNumber);
                    isError = true;
                    break;
                }

                // Uri.EMPTY here means no channel in the list carries that display number, unlike
                // null, which signals a lookup error.
                if (channelUri.equals(Uri.EMPTY)) {
                    ALog.e(TAG, "Live TV streaming with unknown channel; display number=" + displayNumber);
                    isError = true;
                    break;
                }

                builder.channelUri(channelUri);

            } else {
                // For a recorded-program stream the same field holds a recording ID instead of a
                // display number.
                final String recordingId = ongoingStreamInfo.getStreamingSessionId();
                final Uri recordedProgramUri = mRecordedProgramListManager.getRecordedProgramUri(recordingId);

                if (recordedProgramUri == null) {
                    ALog.e(TAG, "Unable to build playback session because an error occurred while mapping recording ID to URI; ID=" + recordingId);
                    isError = true;
                    break;
                }

                if (recordedProgramUri.equals(Uri.EMPTY)) {
                    ALog.e(TAG, "Recorded program streaming with unknown recording ID=" + recordingId);
                    isError = true;
                    break;
                }

                builder.recordedProgramUri(recordedProgramUri);
            }

            // The name and internal data are added only after a URI branch succeeded, so every
            // built session has a playback URI.
            builder.clientFriendlyName(ongoingStreamInfo.getClientDisplayName());
            builder.internalProviderData(streamingInfo.getInternalData());

            playbackSessions.add(builder.build());
        }

        // Check success and return result.
        return (isError) ? null : playbackSessions;
    }

    /**
     * Builds a list of recording sessions from the given list of ongoing
     * recordings and future recordings.
     * @param ongoingRecordingIds the list of ongoing recording IDs; may be empty
     * @param futureRecordingIds the list of future recording IDs; may be empty
     * @return the list of sessions, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private List<RecordingSession> buildRecordingSessions(@NonNull final List<DVRItemInfo> ongoingRecordingIds, @NonNull final List<DVRItemInfo> futureRecordingIds) {
        // Ongoing sessions come first and future ones after them, so callers see that order.
        // Future items are not built at all when the ongoing list fails, and any failure returns
        // null rather than a partial list. For 2 ongoing and 3 future items, the result holds 5
        // sessions, with the ongoing ones at indexes 0 and 1.
        List<RecordingSession> result = null;

        final List<RecordingSession> recordingSessions = new ArrayList<>();

        // Process ongoing, then future recordings.
        final List<RecordingSession> ongoingSessions
                = buildOngoingRecordingSessions(ongoingRecordingIds);

        if (ongoingSessions != null) {
            recordingSessions.addAll(ongoingSessions);

            final List<RecordingSession> futureSessions
                    = buildUpcomingRecordingSessions(futureRecordingIds);

            if (futureSessions != null) {
                recordingSessions.addAll(futureSessions);
                result = recordingSessions;
            }
        }

        return result;
    }

    /**
     * Builds a list of upcoming recording sessions from the given list of item
     * info objects.
     * @param upcomingRecordings the list of item info objects; may be empty
     * @return the list of sessions, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private List<RecordingSession> buildUpcomingRecordingSessions(@NonNull final List<DVRItemInfo> upcomingRecordings) {
        // Same abort-on-first-failure rule as the ongoing builder, but IDs are resolved against
        // the scheduled program list and set as scheduled recording URIs.
        boolean isError = false;

        List<RecordingSession> upcomingRecordingSessions
                = new ArrayList<>(upcomingRecordings.size());

        // Build list of upcoming recording sessions.
        for (final DVRItemInfo upcomingRecording: upcomingRecordings) {
            final RecordingSession.Builder builder = new RecordingSession.Builder();

            final String recordingId = upcomingRecording.getDVRItemId();
            // Null means the lookup failed, and Uri.EMPTY means no scheduled program carries this
            // ID; both abort the build.
            final Uri scheduledProgramUri = mScheduledProgramListManager.getScheduledRecordingUri(recordingId);

            if (scheduledProgramUri == null) {
                ALog.e(TAG, "An error occurred while getting scheduled recording URI; ID=" + recordingId);
                isError = true;
                break;
            }

            if (scheduledProgramUri.equals(Uri.EMPTY)) {
                ALog.e(TAG, "Could not find scheduled program for ID="
                        + recordingId);
                isError = true;
                break;
            }

            builder.scheduledRecordingUri(scheduledProgramUri);
            builder.internalProviderData(upcomingRecording.getInternalData());

            upcomingRecordingSessions.add(builder.build());
        }

        // Check success and return result.
        return (isError) ? null : upcomingRecordingSessions;
    }

    /**
     * Gets info for the recording ID associated with the given playback
     * session.
     * @param playbackSession the playback session to retrieve info for
     * @return the info, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private DVRItemInfo getDvrItem(@NonNull final PlaybackSession playbackSession) {
        // Reverses buildPlaybackSessions. A channel URI becomes its display number and any other
        // URI becomes a recording ID; either one becomes a type 2 item carrying the session's
        // internal data. When the lookup returns null, no item is built and null is returned.
        DVRItemInfo result = null;

        final Uri recordingUri = playbackSession.getPlaybackUri();
        final String internalData = playbackSession.getInternalProviderData();
        final String displayNumberOrRecordingId = playbackSession.isChannelUri()
                ? mChannelListManager.getChannelDisplayNumber(recordingUri)
                : mRecordedProgramListManager.getRecordingId(recordingUri);

        if (displayNumberOrRecordingId != null) {
            // Item type 2: streaming session.
            result = new DVRItemInfo(2,
                    displayNumberOrRecordingId, internalData);
        }

        return result;
    }

    /**
     * Gets info for the recording ID associated with the given recording
     * session.
     * @param recordingSession the recording session to retrieve info for
     * @return the info, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private DVRItemInfo getDvrItem(@NonNull final RecordingSession recordingSession) {
        // Reverses the recording builders. Future recordings resolve through the scheduled program
        // list and become type 0 items; ongoing ones resolve through the recorded program list and
        // become type 1 items.
        DVRItemInfo result = null;

        final Uri recordingUri = recordingSession.getRecordingUri();
        final String internalData = recordingSession.getInternalProviderData();
        final int dvrType;
        final String recordingId;

        if (recordingSession.isFutureRecording()) {
            // Item type 0: future recording.
            dvrType = 0;
            recordingId = mScheduledProgramListManager.getScheduledRecordingId(recordingUri);

        } else {
            // Item type 1: ongoing recording.
            dvrType = 1;
            recordingId = mRecordedProgramListManager.getRecordingId(recordingUri);
        }

        if (recordingId != null) {
            result = new DVRItemInfo(dvrType, recordingId, internalData);
        }

        return result;
    }

    /**
     * Gets info for the IDs associated with the given playback and recording
     * sessions.
     * @param playbackSessions the playback sessions; may be empty
     * @param recordingSessions the recording sessions; may be empty
     * @return the info, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private List<DVRItemInfo> getDvrItemsFromSessions(@NonNull final List<PlaybackSession> playbackSessions, @NonNull final List<RecordingSession> recordingSessions) {
        // Playback items are listed before recording items, and the first session that cannot be
        // mapped discards everything and returns null. With 1 playback and 2 recording sessions,
        // the list has capacity 3 and the order playback, recording, recording.
        List<DVRItemInfo> operationItems = null;

        final int numItems = playbackSessions.size() + recordingSessions.size();
        operationItems = new ArrayList<>(numItems);

        // Get DVR info for playback sessions.
        for (final PlaybackSession playbackSession: playbackSessions) {
            final DVRItemInfo operationItem = getDvrItem(playbackSession);

            if (operationItem == null) {
                ALog.e(TAG, "Unable to get DVR item info, dropping playback session=" + playbackSession);
                operationItems = null;
                break;
            }

            operationItems.add(operationItem);
        }

        // If no error, get DVR info for recording sessions.
        if (operationItems != null) {
            for (final RecordingSession recordingSession : recordingSessions) {
                final DVRItemInfo operationItem = getDvrItem(recordingSession);

                if (operationItem == null) {
                    ALog.e(TAG, "Unable to get DVR item info, dropping recording session=" + recordingSession);
                    operationItems = null;
                    break;
                }

                operationItems.add(operationItem);
            }
        }

        return operationItems;
    }

    /**
     * Indexes the ongoing streams of the extended description by session ID, which is the key
     * buildPlaybackSessions looks up with each item's DVRItemId. A null description gives an empty
     * map, so every live-stream item then fails its lookup. When two streams share a session ID,
     * the later one in the list wins.
     */
    @NonNull
    private Map<String, OngoingStreamingInfo> getOngoingStreamings(@Nullable final ExtendedConflictDescription extConflictDescription) {
        final List<OngoingStreamingInfo> infos;

        if (extConflictDescription == null) {
            infos = Collections.emptyList();

        } else {
            infos = extConflictDescription.getOngoingStreamingInfoList();
        }

        final Map<String, OngoingStreamingInfo> result = new HashMap<>(infos.size());

        for (final OngoingStreamingInfo info: infos) {
            result.put(info.getSessionId(), info);
        }

        return result;
    }

    /**
     * Builds the given conflict group to produce a new conflict group object
     * that conforms to the public API.
     * @param conflictGroupInfo the conflict group to build from
     * @param ongoingStreamInfos map of stream session info from which to retrieve
     *                           channel stream metadata, such as the display number
     * @return the new conflict group, or {@code null} if an error occurred
     */
    @Nullable
    @WorkerThread
    private ConflictResolutionGroup mapToConflictResolutionGroup(@NonNull final ConflictGroupInfo conflictGroupInfo, @NonNull final Map<String,OngoingStreamingInfo> ongoingStreamInfos) {
        // Sorts the group's items by type (2 stream, 1 ongoing recording, 0 future recording) and
        // builds playback and recording sessions from them. It then attaches the resolution type
        // mapped from the FCL option. An item of any other type, or any session that fails to
        // build, makes the whole group null.
        boolean isError = false;
        ConflictResolutionGroup conflictResolutionGroup = null;

        // Extract data required to construct conflict resolution group object.
        final int resolutionOption = conflictGroupInfo.getResolutionOption();
        final List<DVRItemInfo> conflictItems = conflictGroupInfo.getDVRItemInfoList();

        // The lists start empty, so a group with no items of a type yields an empty session list
        // for that type, not null.
        final List<DVRItemInfo> liveStreamIds = new ArrayList<>(0);
        final List<DVRItemInfo> ongoingRecordingIds = new ArrayList<>(0);
        final List<DVRItemInfo> futureRecordingIds = new ArrayList<>(0);

        // Segregate the conflict items into separate containers.
        for (final DVRItemInfo conflictItem: conflictItems) {

            final int conflictItemType  = conflictItem.getDVRItemType();

            switch (conflictItemType) {

                case 2: {
                    liveStreamIds.add(conflictItem);
                    break;
                }

                case 1: {
                    ongoingRecordingIds.add(conflictItem);
                    break;
                }

                case 0: {
                    futureRecordingIds.add(conflictItem);
                    break;
                }

                default:
                    ALog.e(TAG, "While building conflict data, encountered unsupported conflict type=" + conflictItemType);
                    isError = true;
            }

            // isError is checked after the switch so the loop stops at the first unsupported item
            // instead of sorting the rest.
            if (isError) {
                break;
            }
        }

        // Build the various session types.
        if (! isError) {

            // Build the playback sessions.
            final List<PlaybackSession> playbackSessions
                    = buildPlaybackSessions(liveStreamIds, ongoingStreamInfos);

            if (playbackSessions == null) {
                isError = true;

            } else {
                // Build the recording sessions.
                final List<RecordingSession> recordingSessions
                        = buildRecordingSessions(ongoingRecordingIds, futureRecordingIds);

                if (recordingSessions == null) {
                    isError = true;
                } else {
                    // Options 1 and 2 both map to KEEP here, so which of the two FCL reported is
                    // not kept in the public group.
                    final ConflictResolutionType conflictResolutionType
                            = mapToResolutionType(resolutionOption);

                    // Build the conflict resolution group object.
                    final ConflictResolutionGroup.Builder builder = new ConflictResolutionGroup.Builder();
                    builder.resolutionType(conflictResolutionType);
                    builder.playbackSessions(playbackSessions);
                    builder.recordingSessions(recordingSessions);

                    conflictResolutionGroup = builder.build();
                }
            }
        }

        return conflictResolutionGroup;
    }

    /**
     * Gets the FCL resolution option value for the given
     * {@code ConflictResolutionType} value.
     * <p>
     * Note: {@code ConflictResolutionType} and
     * {@link #mapToResolutionType(int)} support only {@code DROP}, {@code KEEP}, and
     * {@code UNRESOLVABLE}.
     * @param resolutionType resolution type
     * @param operation the operation to which the resolution applies
     * @return the FCL resolution option value, or -1 if the given
     * resolution type is {@link ConflictResolutionType#UNRESOLVABLE}, or -2
     * if the resolution type is unsupported
     */
    private int mapToResolutionOption(ConflictResolutionType resolutionType, @NonNull final ConflictResolutionOperation operation) {
        // -2 is the unsupported marker, and it is also the value the empty default branch leaves
        // behind, so the single log after the switch covers every unmatched type. A null
        // resolutionType makes the enum switch throw NullPointerException.
        int statusCode = -2;

        switch (resolutionType) {

            case DROP_CONFLICTING_SESSIONS: {
                statusCode = 0;
                break;
            }

            case KEEP_CONFLICTING_SESSIONS: {

                // KEEP maps to 2 only for UPDATE_RECORDING and to 1 for any other operation;
                // mapToResolutionType folds both back into KEEP.
                if (operation == ConflictResolutionOperation.UPDATE_RECORDING) {
                    statusCode = 2;
                } else {
                    statusCode = 1;
                }

                break;
            }

            case UNRESOLVABLE: {
                statusCode = -1;
                break;
            }

            default:
                // ALog.e() is done outside of switch.
        }

        if (statusCode == -2) {
            ALog.e(TAG, "Unsupported resolution type=" + resolutionType);
        }

        return statusCode;
    }

    /**
     * Gets the resolution type value for the given FCL {@code resolutionOption} value.
     * <p>
     * Note: {@code ConflictResolutionType} and
     * {@link #mapToResolutionType(int)} support only {@code DROP}, {@code KEEP}, and
     * {@code UNRESOLVABLE}.
     * @param resolutionOption the FCL resolution option value
     * @return resolution type value, or {@code null} if an error occurred
     */
    @Nullable
    private ConflictResolutionType mapToResolutionType(int resolutionOption) {
        // Inverse of mapToResolutionOption: 0 gives DROP, 1 or 2 gives KEEP, -1 gives
        // UNRESOLVABLE, and anything else is logged and returns null.
        ConflictResolutionType resolutionType = null;

        switch (resolutionOption) {
            case 0: {
                resolutionType = ConflictResolutionType.DROP_CONFLICTING_SESSIONS;
                break;
            }

            case 2:
            case 1: {
                resolutionType = ConflictResolutionType.KEEP_CONFLICTING_SESSIONS;
                break;
            }

            case -1: {
                resolutionType = ConflictResolutionType.UNRESOLVABLE;
                break;
            }

            default:
                ALog.e(TAG, "Unsupported resolution option=" + resolutionOption);
        }

        return resolutionType;
    }
    /**
     * Sleeps for given time
     *
     * @param  sleepInMs Time to sleep in ms
     */
    private void sleepInMs(final long sleepInMs){
        // An interrupt ends the sleep early and the method returns normally, so the retry loop in
        // waitOnFCLInit simply moves on to its next check.
        try{
            Thread.sleep(sleepInMs);
        }catch(InterruptedException e){

        }
    }

    /**
     * Converts each FCL conflict group into a public ConflictResolutionGroup, sharing one
     * session-ID map of ongoing streams across all groups. The output keeps the input order, and
     * an empty group list gives an empty result. A single group that fails to map makes the whole
     * result null.
     */
    @Override // IApplicationService
    @Nullable
    @WorkerThread
    public List<ConflictResolutionGroup> buildConflictResolutionGroups(@NonNull final ConflictDescriptionInfo conflictDescriptionData) {
        List<ConflictResolutionGroup> conflictResolutionGroups = null;

        final List<ConflictGroupInfo> internalConflictResolutionGroups
                = conflictDescriptionData.getConflictGroupInfoList();

        final ExtendedConflictDescription extConflictDescription
                = conflictDescriptionData.getExtendedConflictDescription();

        final Map<String, OngoingStreamingInfo> ongoingStreamMap
                = getOngoingStreamings(extConflictDescription);

        final int numInternalGroups = internalConflictResolutionGroups.size();
        conflictResolutionGroups = new ArrayList<>(numInternalGroups);

        // Transform each internal group into a public-API group.
        for (final ConflictGroupInfo internalConflictResolutionGroup: internalConflictResolutionGroups) {
            final ConflictResolutionGroup conflictResolutionGroup
                    = mapToConflictResolutionGroup(internalConflictResolutionGroup, ongoingStreamMap);

            if (conflictResolutionGroup == null) {
                conflictResolutionGroups = null;
                break;
            }

            conflictResolutionGroups.add(conflictResolutionGroup);
        }

        return conflictResolutionGroups;
    }

    /**
     * Only the send is synchronous; success is reported later through
     * onCancelChannelScanSucceeded. A failed send is routed through onCancelChannelScanFailed, so
     * the registered scanner callback sees it the same way as an asynchronous failure.
     */
    @Override // IApplicationService
    public void cancelChannelScan() {
        // Each request gets a fresh correlation ID, which is passed to FCL and also prefixes the
        // request's log lines so the send and its outcome can be matched.
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode = mChannelScanner.cancelChannelScan(correlationId);

        switch (statusCode) {

            case 0: {
                ALog.i(TAG, correlationId + ": Request to cancel channel scan successfully sent.");
                break;
            }

            default: {
                ALog.e(TAG, correlationId + ": Failed to cancel channel scan; status code=" + statusCode);

                onCancelChannelScanFailed(statusCode);
            }
        }
    }

    @Override // IApplicationService
    /**
     * Clears all Fire TV provider content stored.
     */
    @WorkerThread
    public void clearAllContentsFromFireTvProvider() {
        ALog.i(TAG, "Clearing all contents from Fire TV provider.");
        // Fire TV provider content here means scheduled programs and recording rules; channels and
        // recorded programs are cleared by the stock provider method.
        mScheduledProgramListManager.clearAll();
        mRecordingRuleListManager.clearAll();
    }

    @Override // IApplicationService
    /**
     * Clears all Stock TV provider content stored.
     */
    @WorkerThread
    public void clearAllContentsFromStockTvProvider() {
        ALog.i(TAG, "Clearing all contents from stock TV provider.");
        // Channels and recorded programs make up the stock TV provider content; both are cleared
        // on the calling thread.
        mChannelListManager.clearAll();
        mRecordedProgramListManager.clearAll();
    }

    /**
     * Sends the client certificate and blocks until onCertificateExchangeSucceeded or
     * onCertificateExchangeFailed reaches mCertificateExchangeGate, then returns the stored flag.
     * It returns false at once when the send fails.
     */
    @Override // IApplicationService
    @WorkerThread
    public boolean doCertificateExchange() {
        boolean certificateExchanged = false;

        synchronized (mCertificateExchangeLock) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            final List<String> clientCertificates = new ArrayList<>();
            clientCertificates.add(mSslCertificateManager.getClientCertificate());
            // The online wait runs while the exchange lock is held, so other exchange callers
            // queue behind it.
            waitOnFCLInit();
            final int ret = mCertificateManager.exchangeCertificates(correlationId, clientCertificates);

            if (ret != 0) {
                ALog.e(TAG, correlationId + ": Failed to send request to exchange certificates; error=" + ret);

            } else {
                ALog.i(TAG, correlationId + ": Successfully sent request to exchange certificates");

                // Wait until the exchange result callback arrives.
                try {
                    mCertificateExchangeGate.await();
                } catch (InterruptedException e) {
                    ALog.w(TAG, "Thread interrupted while waiting to exchange certificates", e);
                } catch (BrokenBarrierException e) {
                    ALog.w(TAG, "Barrier broken while waiting to exchange certificates", e);
                }

                // At this point, ready for next usage.
                mCertificateExchangeGate.reset();

                // getAndSet returns this exchange's outcome and restores false in one step, so the
                // next exchange starts from the failure default.
                certificateExchanged = mCertificateExchangeResponse.getAndSet(false);
            }
        }

        return certificateExchanged;
    }

    /**
     * Sends the format request for the given disc ID; nothing about its outcome is returned to the
     * caller or logged here.
     */
    @Override // IApplicationService
    public void formatDisc(@NonNull final String discId){
        final String corrId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        mExternalDiscManager.formatDisc(corrId,discId);
    }

    @Override // IApplicationService
    @NonNull
    public IChannelListManager getChannelListManager() {
        return  mChannelListManager;
    }

    /**
     * Returns what updatePlaybackInformation last stored, or null before the first update or after
     * a null update.
     */
    @Override // IApplicationService
    @Nullable
    public PlaybackInformation getCurrentPlaybackInformation() {
        return mCurrentPlaybackInformation.get();
    }

    @Override // IApplicationService
    public int getCurrentSystemUpdatesInfo() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();

        return mDeviceConfigManager.getCurrentSystemUpdatesInfo(correlationId);
    }

    /**
     * Blocks until a get-options callback fills mGetRecordingOptionsResponse and trips the
     * barrier, then returns that response and restores the 1005 default. When the request cannot
     * be sent, it returns null instead of a response carrying the error code, unlike getDiskInfo.
     */
    @Override // IApplicationService
    @Nullable
    public FtiApplicationResponse<DvrScheduler.RecordingSettings> getDefaultRecordingOptions() {
        FtiApplicationResponse<DvrScheduler.RecordingSettings> response = null;

        // The lock covers the send, the wait and the reset, so a second caller cannot reach the
        // barrier while the first is waiting.
        synchronized (mGetDefaultRecordingOptionsLock) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            waitOnFCLInit();
            final int ret = mDvrScheduler.getDefaultRecordingSettings(correlationId);

            if (ret != 0) {
                ALog.e(TAG, correlationId + ": Failed to send request to retrieve default recording options; error=" + ret);

            } else {
                ALog.i(TAG, correlationId + ": Successfully sent request to retrieve default recording options");

                try {
                    // Waits for onGetDefaultRecordingOptionsSucceeded or
                    // onGetDefaultRecordingOptionsFailed, each of which stores its response before
                    // calling await.
                    mGetRecordingOptionsGate.await();
                } catch (InterruptedException e) {
                    ALog.w(TAG, "Thread interrupted while waiting to receive default recording options", e);
                } catch (BrokenBarrierException e) {
                    ALog.w(TAG, "Barrier broken while waiting to receive default recording options", e);
                }

                // At this point, ready for next usage.
                mGetRecordingOptionsGate.reset();

                // Swapping in a fresh 1005 response leaves the slot ready for the next request.
                response = mGetRecordingOptionsResponse.getAndSet(
                        new FtiApplicationResponse<DvrScheduler.RecordingSettings>(1005, null)
                );
            }
        }

        return response;
    }

    /**
     * The result goes to the given callback through FrankClientLib; this class keeps no state for
     * it and logs the send without checking a status.
     */
    @Override // IApplicationService
    public void getDeviceContentVersions(@NonNull final FrankClientLib.DeviceContentVersionsCallback callback) {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();

        waitOnFCLInit();
        mFrankClientLib.getDeviceContentVersions(correlationId, callback);

        ALog.i(TAG, correlationId + ": Sent request to receive device content versions");
    }

    @Override // IApplicationService
    /**
     * Retrieves disk info from the device, blocking while retrieval details
     * are unknown.
     * <p>
     * Note: This method is called on a worker thread.
     * @return The FTI call response, containing the disk info if
     * available, or status code 1005 if no result was delivered, or the
     * status code returned by the device, indicating that retrieval failed
     */
    @NonNull
    @WorkerThread
    public FtiApplicationResponse<DeviceConfigManager.DiskInfo> getDiskInfo() {
        // Unlike the recording-options getter, a failed send here still produces a response,
        // carrying the send error code and no disk info.
        FtiApplicationResponse<DeviceConfigManager.DiskInfo> response = null;

        synchronized (mGetDiskInfoLock) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            waitOnFCLInit();
            final int ret = mDeviceConfigManager.getAvailableDiskInfo(correlationId);

            if (ret != 0) {
                ALog.e(TAG, correlationId + ": Failed to send request to retrieve disk info; error=" + ret);

                response = new FtiApplicationResponse<>(ret, null);

            } else {
                ALog.i(TAG, correlationId + ": Successfully sent request to retrieve disk info;");

                try {
                    // Blocks until onDiskInfoReceived or onDiskInfoReceiveFailed has stored its
                    // response and reached the same barrier.
                    mDiskInfoGate.await();
                } catch (InterruptedException e) {
                    ALog.w(TAG, "Thread interrupted while waiting to receive disk info", e);
                } catch (BrokenBarrierException e) {
                    ALog.w(TAG, "Barrier broken while waiting to receive disk info", e);
                }

                // At this point, ready for next usage.
                mDiskInfoGate.reset();

                // Hands back the stored response and restores the 1005 default in one atomic step.
                response = mDiskInfoResponse.getAndSet(
                        new FtiApplicationResponse<DeviceConfigManager.DiskInfo>(1005, null)
                );
            }
        }

        return response;
    }

    @Override // IApplicationService
    @NonNull
    public DvrManager getDvrManager() {
        return mDvrManager;
    }

    @Override // IApplicationService
    @NonNull
    public DvrScheduler getDvrScheduler() {
        return mDvrScheduler;
    }

    @Override // IApplicationService
    @NonNull
    public ExternalStoragePublisher getExternalStoragePublisher() {
        return mExternalStoragePublisher;
    }
    
    /**
     * Only sends the request and logs whether the send succeeded; nothing is returned to the
     * caller.
     */
    @Override // IApplicationService
    public void getFrankDeviceInformation(){
        final String corrId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode = mDeviceInformationManager.getFrankDeviceInformation(corrId);
        switch(statusCode) {
            case 0: {
                ALog.i(TAG, corrId + ": Request to get extended device information successfully sent");
                break;
            }
            default: {
                ALog.e(TAG, corrId + ": Failed to send request to get extended device information info; status code=" + statusCode);
            }
        }
    }

    @Override // IApplicationService
    public FtiDeviceNotificationObserver getFtiDeviceNotificationObserver() {
        return mFtiDeviceNotificationObserver;
    }

    @Override // IApplicationService
    @NonNull
    public FtiExternalStorageObserver getFtiExternalStorageObserver() {
        return mFtiExternalStorageObserver;
    }

    /**
     * Sends the historical signal strength request for the given device ID and logs the send
     * status; nothing is returned to the caller.
     */
    @Override // IApplicationService
    public void getHistoricalSignalStrength(@NonNull final String deviceId) {
        final String corrId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode = mSignalStrengthManager.getHistoricalSignalStrength(corrId,deviceId);
        switch(statusCode) {
            case 0: {
                ALog.i(TAG, corrId + ": Request to get historical signal strength successfully sent");
                break;
            }
            default: {
                ALog.e(TAG, corrId + ": Failed to send request to get historical signal strength info; status code=" + statusCode);
            }
        }
    }

    /**
     * True from a reset status update until a timer clears it RESET_TIMEOUT_MS (300000 ms, 5
     * minutes) later; false before any reset.
     */
    @Override // IApplicationService
    public boolean getIsFrankReset() {
        return mIsFrankReset;
    }
    
    @Override // IApplicationService
    public IMultipleStreamsManager getMultipleStreamsManager() {
        return mMultipleStreamsManager;
    }

    @Override // IApplicationService
    public int getNetworkInformation() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();

        return mDeviceConfigManager.getNetworkInformation(correlationId);
    }


    @Override // IApplicationService
    @NonNull
    public IPairingManager getPairingManager() {
        return mPairingManager;
    }

    @NonNull
    @Override // IApplicationService
    public PairingNotificationPublisher getPairingNotificationPublisher() {
        return mPairingNotificationPublisher;
    }

    @Override // IApplicationService
    @NonNull
    public IRecordedProgramListManager getRecordedProgramListManager() {
        return mRecordedProgramListManager;
    }

    @Override // IApplicationService
    @NonNull
    public IRecordingRuleListManager getRecordingRuleListManager() {
        return mRecordingRuleListManager;
    }

    @Override // IApplicationService
    @NonNull
    public IScheduledProgramListManager getScheduledProgramListManager() {
        return mScheduledProgramListManager;
    }

    @Override // IApplicationService
    @NonNull
    public String getTvInputId() {
        return mTvInputId;
    }
    
    /**
     * Turns the app's decision back into FCL form. The resolution type becomes an option, and -2
     * aborts with null; then every playback and recording session becomes a DVRItemInfo, playback
     * first. For example, a KEEP group for UPDATE_RECORDING with one live session and one future
     * recording becomes option 2 with items of type 2 and type 0.
     */
    @Override // IApplicationService
    /**
     * Maps the given new conflict resolution group to the FCL representation
     * of a conflict group object.
     * <p>
     * Note: {@code ConflictResolutionGroup} and
     * {@link #mapToConflictResolutionGroup} support only playback
     * and recording sessions and only with group decisions set to {@code DROP},
     * {@code KEEP}, and {@code UNRESOLVABLE}.
     * @param conflictResolutionGroup the new conflict resolution group object
     * to convert
     * @param operation the operation to which the group applies
     * @return the corresponding FCL conflict group info object, or
     * {@code null} if an error occurred (e.g., an unsupported resolution type
     * or deleted content was detected)
     */
    @Nullable
    @WorkerThread
    public ConflictGroupInfo mapToConflictGroupInfo(@NonNull final ConflictResolutionGroup conflictResolutionGroup, @NonNull final ConflictResolutionOperation operation) {
        ConflictGroupInfo conflictGroupInfo = null;

        // Get the group-level decision for the conflict.
        final int resolutionStatus = mapToResolutionOption(
                conflictResolutionGroup.getResolutionType(),
                operation
        );

        // UNRESOLVABLE's -1 passes this check, so only unsupported types are rejected here.
        if (resolutionStatus != -2) {

            // Get the specific content items on which we will be operating.
            final List<PlaybackSession> playbackSessions
                    = conflictResolutionGroup.getPlaybackSessions();

            final List<RecordingSession> recordingSessions
                    = conflictResolutionGroup.getRecordingSessions();

            // A null list means at least one session could not be mapped back to an ID, and then
            // no group is built.
            final List<DVRItemInfo> conflictItems = getDvrItemsFromSessions(playbackSessions, recordingSessions);

            if (conflictItems != null) {
                conflictGroupInfo = new ConflictGroupInfo(resolutionStatus, conflictItems);
            }
        }

        return conflictGroupInfo;
    }

    /**
     * The scanner callback runs while its lock is held, so registerScannerCallback and
     * unregisterScannerCallback wait until a delivery ends. The same holds for every scan callback
     * below.
     */
    @Override
    public void onCancelChannelScanFailed(final int statusCode) {
        synchronized (mScannerCallbackAccessLock) {

            if (mScannerCallback != null) {
                mScannerCallback.onCancelChannelScanFailed(statusCode);
            }

        }
    }

    @Override
    public void onCancelChannelScanSucceeded() {
        synchronized (mScannerCallbackAccessLock) {

            if (mScannerCallback != null) {
                mScannerCallback.onCancelChannelScanSucceeded();
            }

        }
    }

    /**
     * The status code is not passed on; the waiting doCertificateExchange only learns false. The
     * flag is stored before the await so the requester reads it after the barrier trips.
     */
    @Override
    public void onCertificateExchangeFailed(final int statusCode) {
        mCertificateExchangeResponse.set(false);

        try {
            mCertificateExchangeGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after failure to exchange certificates");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after failure to exchange certificates");
        }
    }

    /**
     * Requires at least one certificate, since get(0) on an empty list throws
     * IndexOutOfBoundsException. The certificate is saved and the flag set before the await, so
     * doCertificateExchange returns true only after the certificate is stored.
     */
    @Override
    public void onCertificateExchangeSucceeded(@NonNull final List<String> serverCertificates) {
        // Only the first certificate is used.
        final String serverCertificate = serverCertificates.get(0);

        // Store certificate.
        mSslCertificateManager.setServerCertificate(serverCertificate);

        mCertificateExchangeResponse.set(true);

        try {
            mCertificateExchangeGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after successfully exchanging certificates");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after successfully exchanging certificates");
        }
    }

    /**
     * Passes the scanned channel list to the registered scanner callback; dropped when none is
     * registered.
     */
    @Override
    public void onChannelScanningCompleted(@NonNull final List<ChannelInfo> channels) {
        synchronized (mScannerCallbackAccessLock) {

            if (mScannerCallback != null) {
                mScannerCallback.onChannelScanningCompleted(channels);
            }

        }
    }

    /**
     * Also called directly by startChannelScan when the scan request cannot be sent.
     */
    @Override
    public void onChannelScanningFailed(final int statusCode) {
        synchronized (mScannerCallbackAccessLock) {

            if (mScannerCallback != null) {
                mScannerCallback.onChannelScanningFailed(statusCode);
            }

        }
    }

    @Override
    public void onChannelScanningStarted() {
        synchronized (mScannerCallbackAccessLock) {

            if (mScannerCallback != null) {
                mScannerCallback.onChannelScanningStarted();
            }

        }
    }

    /**
     * Called when the binder is destroyed.
     */
    void onDestroy() {
        // Removes the network relay and drops the smart-connect observer; no other registration is
        // cleared here.
        unregisterSmartConnectInfoObserver();
    }

    /**
     * Order: mark the reset, which starts its 5-minute timer; forget the paired device if there is
     * one; then wipe the stock and Fire TV provider content.
     */
    @Override
    /**
     * Called when factory reset initiated as result in request through FCL
     */
    @WorkerThread
    public void onDeviceFactoryResetReceived() {
        ALog.i(TAG, "onDeviceResetTriggered:FrankReset state set to true");

        udpateDeviceFactoryResetStatus();

        // Remove the paired device.
        FrankDeviceInfo pairedDevice = mPairingManager.getPairedDevice();
        if(pairedDevice != null) {
            mPairingManager.clearPairedDevice(pairedDevice);
        }

        clearAllContentsFromStockTvProvider();
        clearAllContentsFromFireTvProvider();
    }

    /**
     * Stores the device's error code so getDiskInfo returns it instead of the 1005 default. The
     * response is set before the await so the requester reads it once the barrier trips.
     */
    @Override
    public void onDiskInfoReceiveFailed(final int statusCode) {
        mDiskInfoResponse.set(
                new FtiApplicationResponse<DeviceConfigManager.DiskInfo>(statusCode, null)
        );

        try {
            mDiskInfoGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after failure to retrieve the disk info");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after failure to retrieve the disk info");
        }
    }

    /**
     * Status 0 with the disk info marks a delivered result for the waiting getDiskInfo caller.
     */
    @Override
    public void onDiskInfoReceived(@NonNull DeviceConfigManager.DiskInfo diskInfo) {
        mDiskInfoResponse.set(
                new FtiApplicationResponse<DeviceConfigManager.DiskInfo>(0, diskInfo)
        );

        try {
            mDiskInfoGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after successfully retrieving the disk info");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after successfully retrieving the disk info");
        }
    }

    /**
     * Stores the device error with no settings, so the waiting getDefaultRecordingOptions caller
     * returns a response carrying that error.
     */
    @Override
    public void onGetDefaultRecordingOptionsFailed(final int error) {
        mGetRecordingOptionsResponse.set(
                new FtiApplicationResponse<DvrScheduler.RecordingSettings>(error, null)
        );

        try {
            mGetRecordingOptionsGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after failure to retrieve the default recording options");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after failure to retrieve the default recording options");
        }
    }

    /**
     * Status 0 with the settings, stored before the await so the caller reads them after the
     * barrier trips.
     */
    @Override
    public void onGetDefaultRecordingOptionsSucceeded(@NonNull final DvrScheduler.RecordingSettings recordingSettings) {
        mGetRecordingOptionsResponse.set(
                new FtiApplicationResponse<DvrScheduler.RecordingSettings>(0, recordingSettings)
        );

        try {
            mGetRecordingOptionsGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after successfully retrieving the default recording options");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after successfully retrieving the default recording options");
        }
    }

    /**
     * Passes the conflict description on unconverted while holding the observer lock; dropped when
     * no observer is registered.
     */
    @Override
    public void onImminentTunerLoss(@NonNull final ConflictDescriptionInfo conflictDescription) {
        synchronized (mPlaybackResourceObserverAccessLock) {
            if (mPlaybackResourceObserver != null) {
                mPlaybackResourceObserver.onImminentTunerLoss(conflictDescription);
            }
        }
    }

    /**
     * The first outcome wins: the callback is cleared after use, so a later success or failure for
     * the same upload finds null and is dropped.
     */
    @Override
    public void onLogUploadFailed(final int error) {
        synchronized (mLogUploadCallbackAccessLock) {

            if (mLogUploadCallback != null) {
                mLogUploadCallback.onLogUploadFailed(error);
                mLogUploadCallback = null;
            }

        }
    }

    /**
     * Passes the upload ID to the pending callback and clears it, making the callback one-shot.
     */
    @Override
    public void onLogUploadSucceeded(@NonNull final String logUploadId) {
        synchronized (mLogUploadCallbackAccessLock) {

            if (mLogUploadCallback != null) {
                mLogUploadCallback.onLogUploadSucceeded(logUploadId);
                mLogUploadCallback = null;
            }

        }
    }

    /**
     * Keeps the session type, the item ID and the conflict description FCL reported, so the
     * waiting resolvePlaybackConflict caller gets them along with the error.
     */
    @Override
    public void onResolvePlaybackConflictFailed(@NonNull final DvrScheduler.PlaybackSessionType sessionType, @Nullable final String dvrItemId, @Nullable final ConflictDescriptionInfo conflictDescriptionInfo, final int error) {
        mResolvePlaybackConflictResponse.set(
                new FtiPlaybackConflictResponse(
                        error,
                        sessionType,
                        dvrItemId,
                        conflictDescriptionInfo
                )
        );

        try {
            mResolvePlaybackConflictGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after failure to resolve playback conflict");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after failure to resolve playback conflict");
        }
    }

    /**
     * Status 0 with the session type and item ID and no conflict description, stored before the
     * await.
     */
    @Override
    public void onResolvePlaybackConflictSucceeded(@NonNull final DvrScheduler.PlaybackSessionType sessionType, @Nullable final String dvrItemId) {
        mResolvePlaybackConflictResponse.set(
                new FtiPlaybackConflictResponse(
                        0,
                        sessionType,
                        dvrItemId,
                        null
                )
        );

        try {
            mResolvePlaybackConflictGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after successfully resolving playback conflict");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after successfully resolving playback conflict");
        }
    }

    /**
     * Stores the device error so setDefaultRecordingOptions returns it.
     */
    @Override
    public void onSetDefaultRecordingOptionsFailed(final int error) {
        mSetRecordingOptionsResponse.set(error);

        try {
            mSetRecordingOptionsGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after failure to set the default recording options");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after failure to set the default recording options");
        }
    }

    /**
     * Stores 0, the success status setDefaultRecordingOptions returns.
     */
    @Override
    public void onSetDefaultRecordingOptionsSucceeded() {
        mSetRecordingOptionsResponse.set(0);

        try {
            mSetRecordingOptionsGate.await();
        } catch (InterruptedException e) {
            ALog.w(TAG, "Thread interrupted after successfully setting the default recording options");
        } catch (BrokenBarrierException e) {
            ALog.w(TAG, "Barrier broken after successfully setting the default recording options");
        }
    }

    /**
     * SignalChange notifications go to the live observer when one is registered. Every other
     * notification, and a SignalChange with no live observer, goes to the common observer. With
     * neither available, the notification is only logged.
     */
    @Override
    public void onSystemNotificationReceived(@NonNull final SystemNotificationInfo systemNotification) {
        synchronized (mSystemNotificationObserverAccessLock) {

            // equals is called on the constant, so a null notification string fails the match
            // instead of throwing.
            if (NOTIFICATION_SIGNAL_CHANGE.equals(systemNotification.getNotificationString())
                    && mSystemLiveNotificationObserver != null) {
                mSystemLiveNotificationObserver
                        .onSystemNotificationReceived(systemNotification);

            } else if (mSystemCommonNotificationObserver != null) {
                mSystemCommonNotificationObserver
                        .onSystemNotificationReceived(systemNotification);

            } else {
                ALog.i(TAG, "Not found available SystemNotificationObserver");
            }
        }
    }

    /**
     * Registration goes straight to the FCL manager, without the online wait.
     */
    @Override // IApplicationService
    public void registerDeviceConfigObserver(
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        mDeviceConfigManager.addObserver(observer);
    }

    @Override // IApplicationService
    public void registerDeviceInformationObserver(
            @NonNull final DeviceInformationManager.DeviceInformationManagerObserver observer) {
        mDeviceInformationManager.addObserver(observer);
    }
    
    @Override // IApplicationService
    public void registerExternalDiscManagerObserver(
            @NonNull final ExternalDiscManager.ExternalDiscManagerObserver observer) {
        mExternalDiscManager.addObserver(observer);
    }

    /**
     * Only one observer is kept; registering replaces any previous one.
     */
    @Override // IApplicationService
    public void registerPlaybackResourceObserver(@NonNull final IPlaybackResourceObserver observer) {
        synchronized (mPlaybackResourceObserverAccessLock) {
        mPlaybackResourceObserver = observer;
        }
    }

    /**
     * Only one scanner callback is kept; registering replaces any previous one, under the same
     * lock the scan callbacks hold.
     */
    @Override // IApplicationService
    public void registerScannerCallback(@NonNull final IScannerCallback callback) {
        synchronized (mScannerCallbackAccessLock) {
            mScannerCallback = callback;
        }
    }

    @Override // IApplicationService
    public void registerSignalStrengthManagerObserver(@NonNull final SignalStrengthManager.SignalStrengthManagerObserver observer) {
        mSignalStrengthManager.addObserver(observer);
    }

    /**
     * Stores the observer and subscribes the internal relay. If network info is already known, it
     * then pushes the current smart-connect info once. The push holds
     * mConsistentSmartConnectUpdateLock, so it cannot interleave with a relayed update arriving at
     * the same moment. Registering again replaces the stored observer.
     */
    @Override // IApplicationService
    public void registerSmartConnectInfoObserver(@NonNull final IDeviceSmartConnectInfoObserver observer) {
        mSmartConnectInfoObserver.set(observer);

        mDeviceNetworkInfoManager.addObserver(mDeviceNetworkInfoObserver);

        synchronized (mConsistentSmartConnectUpdateLock) {
            final DeviceNetworkInfo deviceNetworkInfo
                    = mDeviceNetworkInfoManager.getDeviceNetworkInfo();

            if (deviceNetworkInfo != null) {
                observer.onUpdate(deviceNetworkInfo.getDeviceSmartConnectInfo());
            }
        }
    }

    /**
     * Replaces any previous common observer.
     */
    @Override // IApplicationService
    public void registerSystemCommonNotificationObserver(@NonNull final ISystemNotificationObserver observer) {
        synchronized (mSystemNotificationObserverAccessLock) {
            mSystemCommonNotificationObserver = observer;
        }
    }

    /**
     * Replaces any previous live observer, which receives only SignalChange notifications.
     */
    @Override // IApplicationService
    public void registerSystemLiveNotificationObserver(@NonNull final ISystemNotificationObserver observer) {
        synchronized (mSystemNotificationObserverAccessLock) {
            mSystemLiveNotificationObserver = observer;
        }
    }

    /**
     * Sends the conflict resolution and, when the send succeeds, blocks until
     * onResolvePlaybackConflictSucceeded or onResolvePlaybackConflictFailed stores its response. A
     * failed send returns at once with the send status and the given session type, but no item ID
     * or description.
     */
    @Override // IApplicationService
    @NonNull
    @WorkerThread
    public FtiPlaybackConflictResponse resolvePlaybackConflict(
            @NonNull final DvrScheduler.PlaybackSessionType sessionType,
            @Nullable final String dvrItemId,
            @Nullable final ConflictGroupInfo conflictGroup) {
        FtiPlaybackConflictResponse response;

        synchronized (mResolvePlaybackConflictLock) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            waitOnFCLInit();
            final int statusCode = mDvrScheduler.resolvePlaybackConflict(
                    correlationId,
                    sessionType,
                    dvrItemId,
                    conflictGroup
            );
    
            switch (statusCode) {
    
                case 0: {
                    ALog.i(TAG, correlationId + ": Request to resolve playback conflict successfully sent.");
    
                    try {
                        mResolvePlaybackConflictGate.await();
                    } catch (InterruptedException e) {
                        ALog.w(TAG, "Thread interrupted while waiting to resolve playback conflict.", e);
                    } catch (BrokenBarrierException e) {
                        ALog.w(TAG, "Barrier broken while waiting to resolve playback conflict.", e);
                    }
    
                    // The barrier is reset before the shared response is read, so it is ready for
                    // the next call.
                    mResolvePlaybackConflictGate.reset();
    
                    // Get response, then use AtomicReference#getAndSet(T) to
                    // atomically return the shared response to the current
                    // caller while also restoring the shared response to
                    // its default in preparation for the next call.
                    response = mResolvePlaybackConflictResponse.getAndSet(
                            new FtiPlaybackConflictResponse(
                                    1005,
                                    null,
                                    null,
                                    null
                            )
                    );
                    break;
                }
    
                default: {
                    ALog.e(TAG, correlationId + ": Failed to send request to resolve playback conflict; status code=" + statusCode);
                    response = new FtiPlaybackConflictResponse(
                            statusCode,
                            sessionType,
                            null,
                            null
                    );
                }
            }
        }

        return response;
    }

    /**
     * Returns the send error when the request cannot be sent. Otherwise it returns the status the
     * callback stored: 0 on success, the device error on failure, or 1005 if the wait ended
     * without one.
     */
    @Override // IApplicationService
    /**
     * Sends a request to the service to set the default recording options,
     * blocking until the result is received.
     */
    public int setDefaultRecordingOptions(@NonNull final DvrScheduler.RecordingSettings recordingSettings) {
        int ret;

        synchronized (mSetDefaultRecordingOptionsLock) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            waitOnFCLInit();
            ret = mDvrScheduler.setDefaultRecordingSettings(correlationId, recordingSettings);

            if (ret != 0) {
                ALog.e(TAG, correlationId + ": Failed to send request to set default recording options; error=" + ret);

            } else {
                ALog.i(TAG, correlationId + ": Successfully sent request to set default recording options");

                try {
                    mSetRecordingOptionsGate.await();
                } catch (InterruptedException e) {
                    ALog.w(TAG, "Thread interrupted while waiting to set default recording options", e);
                } catch (BrokenBarrierException e) {
                    ALog.w(TAG, "Barrier broken while waiting to set default recording options", e);
                }

                // At this point, ready for next usage.
                mSetRecordingOptionsGate.reset();

                // Reads this request's status and restores the 1005 default in one atomic step.
                ret = mSetRecordingOptionsResponse.getAndSet(1005);
            }
        }

        return ret;
    }

    /**
     * Progress and completion arrive through the scan callback methods of this class; a failed
     * send is reported through onChannelScanningFailed as well as logged.
     */
    @Override // IApplicationService
    public void startChannelScan() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode
                = mChannelScanner.doChannelScan(correlationId, null, false);

        switch (statusCode) {

            case 0: {
                ALog.i(TAG, correlationId + ": Request to start channel scan successfully sent.");
                break;
            }

            default: {
                ALog.e(TAG, correlationId + ": Failed to start channel scan; status code=" + statusCode);

                onChannelScanningFailed(statusCode);
            }
        }
    }

    /**
     * Uses a device registration client from the factory for the given context container rather
     * than mFrankClientLib, and skips the online wait. Result 0 means success. The two factory
     * exceptions are caught and logged, so the caller never sees them.
     */
    @Override // IApplicationService
    @WorkerThread
    public void subscribeToDeviceRegistrationEvents(@NonNull final ContextContainer mContextContainer) {
        try {
            final int result = FrankClientLibFactory.getDeviceRegistrationClient(mContextContainer)
                                                    .subscribeToDeviceRegistrationEvents();
            if (result == 0) {
                ALog.i(TAG, "subscribeToDeviceRegistrationEvents successful");
            } else {
                ALog.e(TAG, "subscribeToDeviceRegistrationEvents failed");
            }
        } catch (FrankClientLibInitializationException | IllegalArgumentException e) {
            ALog.e(TAG, "Exception while getDeviceRegistrationClient in application service: ", e);
        }
    }

    /**
     * Requests a factory reset and returns the send status. It does not set the reset flag itself;
     * onDeviceFactoryResetReceived does that when the reset notice arrives.
     */
    @Override // IApplicationService
    public int triggerDeviceReset() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        final DeviceConfigManager.ResetType resetType = DeviceConfigManager.ResetType.FACTORY_RESET_TYPE;
        waitOnFCLInit();
        final int statusCode = mDeviceConfigManager.triggerDeviceReset(
                correlationId,
                resetType
        );

        switch (statusCode) {

            case 0: {
                ALog.i(TAG, correlationId + ": Request to trigger device reset to factory defaults successfully sent.");
                break;
            }

            default: {
                ALog.e(TAG, correlationId + ": Failed to send request to trigger device reset to factory defaults; status code=" + statusCode);
            }
        }

        return statusCode;
    }

    /**
     * Same device reset call as triggerDeviceReset, but with the software reset type; the status
     * is only logged.
     */
    @Override // IApplicationService
    public void triggerDeviceRestart() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode = mDeviceConfigManager.triggerDeviceReset(
                correlationId,
                DeviceConfigManager.ResetType.SOFTWARE_RESET_TYPE
        );

        switch (statusCode) {

            case 0: {
                ALog.i(TAG, correlationId + ": Request to trigger device restart successfully sent.");
                break;
            }

            default: {
                ALog.e(TAG, correlationId + ": Failed to send request to trigger device restart; status code=" + statusCode);
            }
        }
    }

    /**
     * Stores the callback only after a successful send, replacing any callback still pending. A
     * failed send is reported to the given callback at once on the calling thread, and nothing is
     * stored.
     */
    @Override // IApplicationService
    public void triggerLogUpload(@NonNull final ILogUploadCallback logUploadCallback, @NonNull final String appIdsAndPathsJson) {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode = mDeviceConfigManager.triggerLogUpload(correlationId, appIdsAndPathsJson);

        switch (statusCode) {

            case 0: {
                ALog.i(TAG, correlationId + ": Request to trigger device log upload successfully sent.");
                // Stored under the lock because the outcome callbacks read and clear it under the
                // same lock.
                synchronized (mLogUploadCallbackAccessLock) {
                    mLogUploadCallback = logUploadCallback;
                }
                break;
            }

            default: {
                ALog.e(TAG, correlationId + ": Failed to send request to trigger device log upload; status code=" + statusCode);
                logUploadCallback.onLogUploadFailed(statusCode);
            }
        }
    }

    /**
     * Sets the flag now and starts a new Timer whose task clears it after RESET_TIMEOUT_MS, which
     * is 300000 ms or 5 minutes. Each call creates its own timer, so with calls at minute 0 and
     * minute 2, the first timer clears the flag at minute 5.
     */
    @Override // IApplicationService
    public void udpateDeviceFactoryResetStatus() {
        mIsFrankReset = true;

        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mIsFrankReset = false;
                ALog.i(TAG, "Timer end. FrankReset state set to " + mIsFrankReset);
            }
        }, RESET_TIMEOUT_MS);
    }

    @Override // IApplicationService
    public void unregisterDeviceConfigObserver(
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        mDeviceConfigManager.removeObserver(observer);
    }

    @Override // IApplicationService
    public void unregisterDeviceInformationObserver(
            @NonNull final DeviceInformationManager.DeviceInformationManagerObserver observer) {
        mDeviceInformationManager.removeObserver(observer);
    }

    @Override // IApplicationService
    public void unregisterExternalDiscManagerObserver(
            @NonNull final ExternalDiscManager.ExternalDiscManagerObserver observer) {
         mExternalDiscManager.removeObserver(observer);
    }
    
    /**
     * Clearing to null makes later tuner loss notices drop silently.
     */
    @Override // IApplicationService
    public void unregisterPlaybackResourceObserver() {
        synchronized (mPlaybackResourceObserverAccessLock) {
            mPlaybackResourceObserver = null;
        }
    }

    /**
     * Later scan callbacks are dropped until another callback is registered.
     */
    @Override // IApplicationService
    public void unregisterScannerCallback() {
        synchronized (mScannerCallbackAccessLock) {
            mScannerCallback = null;
        }
    }

    @Override // IApplicationService
    public void unregisterSignalStrengthManagerObserver(@NonNull final SignalStrengthManager.SignalStrengthManagerObserver observer) {
        mSignalStrengthManager.removeObserver(observer);
    }

    /**
     * Removes the relay from the network manager, then clears the stored observer; also called
     * from onDestroy.
     */
    @Override // IApplicationService
    public void unregisterSmartConnectInfoObserver() {
        mDeviceNetworkInfoManager.removeObserver(mDeviceNetworkInfoObserver);
        mSmartConnectInfoObserver.set(null);
    }

    @Override // IApplicationService
    public void unregisterSystemCommonNotificationObserver() {
        synchronized (mSystemNotificationObserverAccessLock) {
            mSystemCommonNotificationObserver = null;
        }
    }

    @Override // IApplicationService
    public void unregisterSystemLiveNotificationObserver() {
        synchronized (mSystemNotificationObserverAccessLock) {
            mSystemLiveNotificationObserver = null;
        }
    }

    /**
     * Counts pass through unchanged; for example, 12 of 80 channels scanned arrives at the scanner
     * callback as (12, 80).
     */
    @Override
    public void updateChannelScanningProgress(final int scannedChannels, final int totalChannels) {
        synchronized (mScannerCallbackAccessLock) {

            if (mScannerCallback != null) {
                mScannerCallback.updateChannelScanningProgress(scannedChannels, totalChannels);
            }

        }
    }

    /**
     * Sends the map as given; only the send status is logged.
     */
    @Override // IApplicationService
    public void updateExtendedFrankDeviceInfo(@NonNull final Map<String,String> frankExtendedInfo){
        final String corrId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode = mDeviceInfoManager.updateExtendedFrankDeviceInfo(
                corrId,
                frankExtendedInfo
        );

        switch (statusCode) {

            case 0: {
                ALog.i(TAG, corrId + ": Request to update extended device info successfully sent");
                break;
            }

            default: {
                ALog.e(TAG, corrId + ": Failed to send request to update extended device info; status code=" + statusCode);
            }

        }
    }

    /**
     * Sends a one-entry settings map keyed watch_progress_millis, with the position as a decimal
     * string; a watch point of 125000 becomes "125000". Only the send status is logged.
     */
    @Override // IApplicationService
    public void updateLastWatchPointForRecordedProgram(@NonNull final String recordingId, final long lastWatchPoint) {
        final Map<String, String> recordingSettings = new HashMap<>();
        recordingSettings.put("watch_progress_millis", Long.toString(lastWatchPoint));
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        waitOnFCLInit();
        final int statusCode = mDvrScheduler.updateRecordedProgram(
                correlationId,
                recordingId,
                recordingSettings
        );

        switch (statusCode) {
            case 0: {
                ALog.i(TAG, correlationId + ": Request to update recorded program successfully sent.");
                break;

            }

            default: {
                ALog.e(TAG, correlationId + ": Failed to send request update recorded program; status code=" + statusCode);
            }
        }
    }

    @Override
    public void updateNotification(@NonNull final Intent intent) {
        mNotificationPublisher.update(intent);
    }

    /**
     * Passing null clears the stored information.
     */
    @Override // IApplicationService
    public void updatePlaybackInformation(@Nullable final PlaybackInformation playbackInformation) {
        mCurrentPlaybackInformation.set(playbackInformation);
    }

    /**
     * On the first call, polls the pairing manager up to 5 times and sleeps 1000 ms after each
     * miss, stopping early once the paired device is online. Either way the flag is then set, so
     * later calls return at once; the worst case is 5 s, on the first call only. The method is
     * synchronized, so concurrent first callers queue and find the flag set.
     */
    @Override // IApplicationService
    public synchronized void waitOnFCLInit() {
        if (!mIsInitialized.get()){
            int iter = 0;
            while (iter < WAIT_FCL_RETRY_LIMIT) {
                if (mPairingManager.isPairedDeviceOnline()) {
                    break;
                }
                iter++;
                sleepInMs(WAIT_TIME_BEWEEN_RETRIES_FOR_FCL_INIT_MS);
            }

            // iter reaches the limit only when all 5 checks failed; breaking out on an online
            // device leaves it below 5.
            if (iter == WAIT_FCL_RETRY_LIMIT) {
                ALog.i(TAG, "FCL didn't get initialized yet but going ahead");
            } else {
                ALog.i(TAG, "FCL initialized successfully");
            }
            mIsInitialized.compareAndSet(false, true);
        }
    }
    

  /**
   * Passes on the smart-connect part of each network info update to the observer registered
   * through registerSmartConnectInfoObserver.
   */
  private class DeviceNetworkInfoObserver implements IDeviceNetworkInfoManager.Observer {

        @Override
        public void onUpdate(@NonNull final DeviceNetworkInfo deviceNetworkInfo) {
            // Read once, so the same observer is used for the null check and the call; updates
            // that arrive with no observer registered are dropped.
            final IDeviceSmartConnectInfoObserver smartConnectInfoObserver
                    = mSmartConnectInfoObserver.get();

            if (smartConnectInfoObserver != null) {
                final DeviceNetworkInfo.DeviceSmartConnectInfo smartConnectInfo
                        = deviceNetworkInfo.getDeviceSmartConnectInfo();

                synchronized (mConsistentSmartConnectUpdateLock) {
                    smartConnectInfoObserver.onUpdate(smartConnectInfo);
                }
            }
        }

    }
  
}
