/*
 * Connects a playback-facing client to the device service: it passes stream URI building to the
 * URI builder and turns the service's conflict and signal events into calls on registered
 * observers. The constructor registers two inner observers with the service, so tuner-loss and
 * system-notification callbacks can arrive as soon as the object exists. buildPlaybackConflict
 * asks the service whether a new session would conflict, and resolvePlaybackConflict sends the
 * chosen resolution group and reports the outcome only through the conflict observer. Both first
 * pick a DvrScheduler session type from the multiple-streams state. Three separate locks each
 * guard one observer slot, so registering or clearing one kind of observer never waits on the
 * others.
 */
package com.amazon.franktvinput;

import amazon.media.tv.playbackconflict.ConflictResolutionGroup;
import amazon.media.tv.playbackconflict.PlaybackConflict;

import android.net.Uri;

import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;
import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.FtiPlaybackConflictResponse;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.device.IDeviceUriBuilder;
import com.amazon.franktvinput.metrics.FtiMetricsReporter;
import com.amazon.franktvinput.multiplestreams.IMultipleStreamsManager;
import com.amazon.franktvinput.multiplestreams.SubMultipleStreamsManager;
import com.amazon.franktvinput.pairing.IDeviceConnectionObserver;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;
import com.amazon.franktvinput.playback.PlaybackDeviceConnectionObserver;
import com.amazon.franktvinput.playback.PlaybackDevicePairedStateObserver;
import com.amazon.franktvinput.session.PlaybackInformation;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Default implementation of {@link IDeviceInformation}.
 */
public class DeviceInformation implements IDeviceInformation {
	
	private static final String TAG = "FTI_DeviceInformationBu";
	
	/**
	 * A payload is a list of chunks joined by ",". Each chunk splits on ":" into at least three
	 * fields, where the second lists session IDs joined by "+" and the third is the signal word;
	 * for example "x:s1+s2:drop" yields sessions s1 and s2 and signal drop.
	 */
	private static final String NOTIFICATION_CHANNELINFO_DELIMITER = ":";
	private static final String NOTIFICATION_PAYLOAD_DELIMITER = ",";
	/**
	 * A "+" is a regex quantifier, so the split on this delimiter quotes it with Pattern.quote.
	 */
	private static final String NOTIFICATION_SESSION_DELIMITER = "+";
	/**
	 * The signal word "drop" is reported as onSignalChange(0), and the next word, "rise", as
	 * onSignalChange(1). Any other word is ignored.
	 */
	private static final String NOTIFICATION_SIGNAL_DROP = "drop";
	private static final String NOTIFICATION_SIGNAL_RISE = "rise";

	private static final long FUTURE_DVR_TIME_WINDOW_IN_MS = TimeUnit.MINUTES.toMillis(5);

	@NonNull
	private final FrankTvInputService mFrankTvInputService;
	
	@NonNull
	private final IDeviceUriBuilder mDeviceUriBuilder;

	/**
	 * Guards the connection and paired-state adapter pair, so registering and unregistering the
	 * pair never interleave.
	 */
	@NonNull
	private final Object mDeviceInformationAccessLock = new Object();
	
	/**
	 * Guards mPlaybackConflictObserver. Notifications are sent while it is held, so the observer
	 * cannot be cleared in the middle of a callback.
	 */
	@NonNull
	private final Object mPlaybackConflictObserverAccessLock = new Object();

	/**
	 * Guards mSignalNotificationObserver in the same way for signal-change callbacks.
	 */
	@NonNull
	private final Object mSignalNotificationAccessLock = new Object();

	/**
	 * Set together with mDevicePairedStateObserver by
	 * registerObserver(IDeviceInformationObserver). Both wrap the same client observer.
	 */
	@Nullable
	private IDeviceConnectionObserver mDeviceConnectionObserver;

	@Nullable
	private IDevicePairedStateObserver mDevicePairedStateObserver;

	/**
	 * Holds a single slot: registering a new observer replaces the previous one, and null means
	 * conflict events are built but not delivered.
	 */
	@Nullable
	private IPlaybackConflictObserver mPlaybackConflictObserver;
	
	@Nullable
	private ISignalNotificationObserver mSignalNotificationObserver;
	
	/**
	 * Created and registered with the service in the constructor. It receives imminent tuner-loss
	 * events.
	 */
	@NonNull
	private final IApplicationService.IPlaybackResourceObserver mPlaybackResourceObserver;
	
	/**
	 * Created and registered with the service in the constructor. It receives system notifications
	 * that carry signal changes.
	 */
	@NonNull
	private final IApplicationService.ISystemNotificationObserver mSystemNotificationObserver;
	
	/**
	 * When non-null it decides the session type for conflict requests. When null,
	 * mSubMultipleStreamsManager decides instead. It can be supplied after construction through
	 * setMultipleStreamsManager.
	 */
	@Nullable
    private IMultipleStreamsManager mMultipleStreamsManager;
	
	@NonNull
    private final SubMultipleStreamsManager mSubMultipleStreamsManager;

	/**
	 * Package-private. The two service registrations happen here, so service callbacks may reach
	 * the inner observers from this point on.
	 */
	DeviceInformation(@NonNull final FrankTvInputService frankTvInputService, @NonNull final IDeviceUriBuilder deviceUriBuilder,
	        @Nullable final IMultipleStreamsManager multipleStreamsManager, @NonNull final SubMultipleStreamsManager subMultipleStreamsManager) {
		mFrankTvInputService = frankTvInputService;
		mDeviceUriBuilder = deviceUriBuilder;
		mPlaybackResourceObserver = new PlaybackResourceObserver();
		mSystemNotificationObserver = new SystemNotificationObserver();
		mFrankTvInputService.registerPlaybackResourceObserver(mPlaybackResourceObserver);
		mFrankTvInputService.registerSystemNotificationObserver(mSystemNotificationObserver);
		mMultipleStreamsManager = multipleStreamsManager;
		mSubMultipleStreamsManager = subMultipleStreamsManager;
	}

	@Override
	public Uri buildStreamingUriForChannel(@NonNull final String uriPath, @NonNull final Channel epgService, final boolean isAuthRequired) {
		return mDeviceUriBuilder.buildStreamingUriForChannel(uriPath, epgService, isAuthRequired);
	}

	@Override
	public Uri buildStreamingUriForRecordedProgram(@NonNull final String uriPath, @NonNull final RecordedProgram dvrService, final boolean isAuthRequired) {
		return mDeviceUriBuilder.buildStreamingUriForRecordedProgram(uriPath, dvrService, isAuthRequired);
	}

	@Override
	public void registerObserver(@NonNull final IDeviceInformationObserver observer) {
		// Wraps the client observer in a connection adapter and a paired-state adapter and
		// registers both. A second call replaces the stored pair, so only the latest pair can
		// later be removed by unregisterDeviceInformationObserver.
		synchronized (mDeviceInformationAccessLock) {
			/*
			 * Track both network connectivity state and paired state
			 */
			mDeviceConnectionObserver = new PlaybackDeviceConnectionObserver(observer);
			mDevicePairedStateObserver = new PlaybackDevicePairedStateObserver(observer);
			mFrankTvInputService.registerDeviceConnectionObserver(mDeviceConnectionObserver);
			mFrankTvInputService.registerPairedStateObserver(mDevicePairedStateObserver);
		}
	}
	
	@Override
	public void registerObserver(@NonNull final IPlaybackConflictObserver observer) {
		synchronized (mPlaybackConflictObserverAccessLock) {
			// Replaces any observer registered before.
			mPlaybackConflictObserver = observer;
		}
	}
	
	@Override
	public void registerObserver(@NonNull final ISignalNotificationObserver observer) {
	    synchronized (mSignalNotificationAccessLock) {
	        mSignalNotificationObserver = observer;
	    }
	}

	@Override
	public void unregisterDeviceInformationObserver() {
		synchronized (mDeviceInformationAccessLock) {
			// Checking only the connection adapter is enough because registerObserver always sets
			// both adapters together. Nulling it afterwards turns a repeat call into a no-op.
			if (mDeviceConnectionObserver != null) {
				mFrankTvInputService.unregisterDeviceConnectionObserver(mDeviceConnectionObserver);
				mFrankTvInputService.unregisterPairedStateObserver(mDevicePairedStateObserver);
				mDeviceConnectionObserver = null;
			}
		}
	}
	
	@Override
	public void unregisterPlaybackConflictObserver() {
		synchronized (mPlaybackConflictObserverAccessLock) {
			mPlaybackConflictObserver = null;
		}
	}
	
	@Override
	public void unregisterSignalNotificationObserver() {
	    synchronized (mSignalNotificationAccessLock) {
	        mSignalNotificationObserver = null;
	    }
	}
	
	@Override
	public boolean doCertificateExchange() {
		// Delegates directly to the service and returns its success flag.
		return mFrankTvInputService.doCertificateExchange();
	}
	
	/**
	 * Reacts to an imminent tuner loss by building a PlaybackConflict for whatever is playing now
	 * and pushing it to the conflict observer, so the client can offer a resolution.
	 */
	private class PlaybackResourceObserver implements IApplicationService.IPlaybackResourceObserver {
	    
	    @Override
	    public void onImminentTunerLoss(@NonNull final ConflictDescriptionInfo conflictDescriptionInfo) {
	        ALog.i(TAG, "Tuner loss detected; conflict description=" + conflictDescriptionInfo);
	        
	        final PlaybackInformation currentPlaybackInfo = mFrankTvInputService.getCurrentPlaybackInformation();
	        // With no current playback there is no URI to attach, so the event is only logged.
	        if (null == currentPlaybackInfo) {
                ALog.e(TAG, "Playback information is null, unable to build playback conflict in case of tuner loss");
                return;
            }
	        
            final Uri playbackUri = currentPlaybackInfo.getPlaybackUri();
            final boolean isStreamingChannel = currentPlaybackInfo.isStreamingChannel();
            
            final PlaybackConflict.Builder playbackConflictBuilder = new PlaybackConflict.Builder();
            
            final List<ConflictResolutionGroup> conflictResolutionGroups = mFrankTvInputService.buildConflictResolutionGroups(conflictDescriptionInfo);
            // The conflict cannot be described without resolution groups, so the event is dropped.
            if (null == conflictResolutionGroups) {
                ALog.e(TAG, "Conflict groups list is null, unable to build playback conflict in case of tuner loss");
                return;
            }
            playbackConflictBuilder.conflictGroups(conflictResolutionGroups);
            
            // The current playback's own stream type decides which builder slot gets the URI: live
            // channels use channelUri, and recordings use recordedContentUri.
            if (isStreamingChannel) {
                playbackConflictBuilder.channelUri(playbackUri);
            } else {
                playbackConflictBuilder.recordedContentUri(playbackUri);
            }
            
            final PlaybackConflict playbackConflict = playbackConflictBuilder.build();
            ALog.i(TAG, "Notifying playback conflict due to tuner loss=" + playbackConflict);
            // The conflict is built outside the lock, and only the delivery is guarded, which
            // keeps the critical section short.
            synchronized (mPlaybackConflictObserverAccessLock) {
                if (null != mPlaybackConflictObserver) {
                    mPlaybackConflictObserver.onPlaybackConflict(playbackConflict);
                }
            }
	    }
	}

	/**
	 * Returns a conflict only when the service reports status 2000 and supplies both a description
	 * and resolution groups. A result of no conflict (status 0) and every failure path all return
	 * null. The counter metric is logged on every call, before the outcome is known.
	 */
	@Nullable
    @Override
    public PlaybackConflict buildPlaybackConflict(@NonNull final Uri uri, final boolean isLiveChannel) {
	    ALog.i(TAG, "Received request to build playback conflict");
	    FtiMetricsReporter.logCounterMetric(mFrankTvInputService, "number_of_frank_device_conflict_happen");
	    
	    final DvrScheduler.PlaybackSessionType playbackSessionType;
	    // TODO - This is a huge if else. Need to see how to refactor this code
	    if(null != mMultipleStreamsManager) {
            if(mMultipleStreamsManager.isMultipleStreamsSupported() && mMultipleStreamsManager.isMultipleStreamsActivated()) {
                if(isLiveChannel) {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW_NO_TRANSCODER;
                } else {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW_NO_TRANSCODER;
                }
            } else {
                if(isLiveChannel) {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW;
                } else {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW;
                }
            }
        } else {
            if(mSubMultipleStreamsManager.isMultipleStreamsSupported() && mSubMultipleStreamsManager.isMultipleStreamsActivated()) {
                if(isLiveChannel) {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW_NO_TRANSCODER;
                } else {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW_NO_TRANSCODER;
                }
            } else {
                if(isLiveChannel) {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW;
                } else {
                    playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW;
                }
            }
        }
        ALog.i(TAG, "Playback session type resolved to: " + playbackSessionType);
        
        /*
         * Session ID and conflict group info are passed as null; only the returned conflict description is used.
         */
        final FtiPlaybackConflictResponse playbackConflictResponse = mFrankTvInputService.resolvePlaybackConflict(playbackSessionType, null, null);
        if (null == playbackConflictResponse) {
            ALog.e(TAG, "Unable to retrieve response of resolve playback conflict, returning playback conflict as null.");
            return null;
        }
        
        final int statusCode = playbackConflictResponse.getStatusCode();
        // Status 0 means the new session can start without a conflict. It returns the same null as
        // the error paths, so callers cannot tell the two apart from the return value.
        if (0 == statusCode) {
            ALog.i(TAG, "No playback conflict detected");
            return null;
        }
        
        // Every status other than 0 and 2000 counts as an error and is only logged.
        if (2000 != statusCode) {
            ALog.e(TAG, "Unable to retrieve playback conflict; error=" + statusCode);
            return null;
        }
        
        /*
         * Status code 2000 means a playback conflict is present; the response should carry the conflict description.
         */
        final ConflictDescriptionInfo conflictDescriptionInfo = playbackConflictResponse.getConflictDescription();
        if (null == conflictDescriptionInfo) {
            ALog.e(TAG, "Conflict description is null.");
            return null;
        }
        
        final PlaybackConflict.Builder playbackConflictBuilder = new PlaybackConflict.Builder();
        
        final List<ConflictResolutionGroup> conflictResolutionGroups = mFrankTvInputService.buildConflictResolutionGroups(conflictDescriptionInfo);
        if (null == conflictResolutionGroups) {
            ALog.e(TAG, "Conflict groups list is null.");
            return null;
        }
        playbackConflictBuilder.conflictGroups(conflictResolutionGroups);
        
        // Unlike the tuner-loss path, the slot here follows the caller's isLiveChannel flag and
        // not the current playback.
        if (isLiveChannel) {
            playbackConflictBuilder.channelUri(uri);
        } else {
            playbackConflictBuilder.recordedContentUri(uri);
        }
        
        final PlaybackConflict playbackConflict = playbackConflictBuilder.build();
        ALog.i(TAG, "Successfully able to build playback conflict=" + playbackConflict);
        
        return playbackConflict;
    }
	
	/**
	 * Returns nothing. The outcome reaches the client only through mPlaybackConflictObserver:
	 * onPlaybackConflictResolved when status is 0, onPlaybackConflict with fresh choices when
	 * status is 2000, and onPlaybackConflictResolutionFailed(500) on each failure path, whatever
	 * the underlying status code was.
	 */
	@Override
    public void resolvePlaybackConflict(@NonNull final Uri uri, final boolean isLiveChannel, @Nullable final ConflictResolutionGroup resolutionGroup) {
	    ALog.i(TAG, "Received request to resolve playback conflict; resolution=" + resolutionGroup);
	    
	    final PlaybackInformation currentPlaybackInfo = mFrankTvInputService.getCurrentPlaybackInformation();
	    // Stays null when nothing is playing, and that null then selects the NEW session types
	    // below.
	    String sessionId = null;
	    if (null == currentPlaybackInfo) {
            ALog.w(TAG, "Assuming no playback is running currently");
        } else {
            sessionId = currentPlaybackInfo.getSessionId();
        }
	    
	    final DvrScheduler.PlaybackSessionType playbackSessionType;
	    // TODO - This is a huge if else. Need to see how to refactor this code
	    if(null != mMultipleStreamsManager) {
            if(mMultipleStreamsManager.isMultipleStreamsSupported() && mMultipleStreamsManager.isMultipleStreamsActivated()) {
                if (null == sessionId) {
                    if(isLiveChannel) {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW_NO_TRANSCODER;
                    } else {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW_NO_TRANSCODER;
                    }
                } else {
                     playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_ONGOING_NO_TRANSCODER;
                }
            } else {
                if (null == sessionId) {
                    if(isLiveChannel) {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW;
                    } else {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW;
                    }
                } else {
                     playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_ONGOING;
                }
            }
        } else {
            if(mSubMultipleStreamsManager.isMultipleStreamsSupported() && mSubMultipleStreamsManager.isMultipleStreamsActivated()) {
                if (null == sessionId) {
                    if(isLiveChannel) {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW_NO_TRANSCODER;
                    } else {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW_NO_TRANSCODER;
                    }
                } else {
                     playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_ONGOING_NO_TRANSCODER;
                }
            } else {
                if (null == sessionId) {
                    if(isLiveChannel) {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_NEW;
                    } else {
                        playbackSessionType = DvrScheduler.PlaybackSessionType.RECORDED_PLAYBACK_NEW;
                    }
                } else {
                     playbackSessionType = DvrScheduler.PlaybackSessionType.LIVE_STREAM_ONGOING;
                }
            }
        }
        ALog.i(TAG, "Playback session type resolved to: " + playbackSessionType);
	    
        // Converts the client's chosen group into the service's form. If the mapping yields null,
        // the request is not sent to the service and a failure is reported.
        final ConflictGroupInfo conflictGroupInfo = mFrankTvInputService.mapToConflictGroupInfo(resolutionGroup);
        if (null == conflictGroupInfo) {
            ALog.e(TAG, "Conflict group info is null");
            synchronized (mPlaybackConflictObserverAccessLock) {
                if (null != mPlaybackConflictObserver) {
                    mPlaybackConflictObserver.onPlaybackConflictResolutionFailed(500);
                }
            }
            return;
        }
        
        // Unlike buildPlaybackConflict, this call passes the active session ID and the chosen
        // group, so the service can act on them.
        final FtiPlaybackConflictResponse playbackConflictResponse = mFrankTvInputService.resolvePlaybackConflict(playbackSessionType, sessionId, conflictGroupInfo);
        if (null == playbackConflictResponse) {
            ALog.e(TAG, "Unable to retrieve response of resolve playback conflict.");
            synchronized (mPlaybackConflictObserverAccessLock) {
                if (null != mPlaybackConflictObserver) {
                    mPlaybackConflictObserver.onPlaybackConflictResolutionFailed(500);
                }
            }
            return;
        }
        
        final int statusCode = playbackConflictResponse.getStatusCode();
        // Status 0 means the resolution was accepted. A resolved metric is logged before the
        // observer is told.
        if (0 == statusCode) {
            ALog.i(TAG, "Notifying playback conflict resolved");
            FtiMetricsReporter.logCounterMetric(mFrankTvInputService, "number_of_playback_conflict_resolved");
            synchronized (mPlaybackConflictObserverAccessLock) {
                if (null != mPlaybackConflictObserver) {
                    mPlaybackConflictObserver.onPlaybackConflictResolved();
                }
            }
        } else if (2000 == statusCode) {
            /*
             * Status code 2000 means a playback conflict is present; the response should carry the conflict description.
             */
            final ConflictDescriptionInfo conflictDescriptionInfo = playbackConflictResponse.getConflictDescription();
            // A 2000 response without a description gives nothing to rebuild the conflict from, so
            // it is treated as a failure.
            if (null == conflictDescriptionInfo) {
                ALog.e(TAG, "Playback description info is null");
                synchronized (mPlaybackConflictObserverAccessLock) {
                    if (null != mPlaybackConflictObserver) {
                        mPlaybackConflictObserver.onPlaybackConflictResolutionFailed(500);
                    }
                }
                return;
            }
            
            // Status 2000 here means the chosen resolution was not enough. Fresh groups are built
            // so the observer can present the conflict again.
            final List<ConflictResolutionGroup> conflictResolutionGroups = mFrankTvInputService.buildConflictResolutionGroups(conflictDescriptionInfo);
            if (null == conflictResolutionGroups) {
                ALog.e(TAG, "Conflict groups list is null");
                synchronized (mPlaybackConflictObserverAccessLock) {
                    if (null != mPlaybackConflictObserver) {
                        mPlaybackConflictObserver.onPlaybackConflictResolutionFailed(500);
                    }
                }
                return;
            }
            
            final PlaybackConflict.Builder playbackConflictBuilder = new PlaybackConflict.Builder();
            playbackConflictBuilder.conflictGroups(conflictResolutionGroups);
            
            // The URI slot follows the caller's isLiveChannel flag, just as it does in
            // buildPlaybackConflict.
            if (isLiveChannel) {
                playbackConflictBuilder.channelUri(uri);
            } else {
                playbackConflictBuilder.recordedContentUri(uri);
            }
            
            final PlaybackConflict playbackConflict = playbackConflictBuilder.build();
            ALog.i(TAG, "Playback conflict not resolved yet, notifying playback conflict=" + playbackConflict);
            synchronized (mPlaybackConflictObserverAccessLock) {
                if (null != mPlaybackConflictObserver) {
                    mPlaybackConflictObserver.onPlaybackConflict(playbackConflict);
                }
            }
        } else {
            // Any other status logs an unresolved metric and reports 500 to the observer. The
            // actual status code appears only in the log.
            ALog.e(TAG, "Unable to resolve playback conflict; error=" + statusCode);
            FtiMetricsReporter.logCounterMetric(mFrankTvInputService, "number_of_playback_conflict_unresolved");
            
            synchronized (mPlaybackConflictObserverAccessLock) {
                if (null != mPlaybackConflictObserver) {
                    mPlaybackConflictObserver.onPlaybackConflictResolutionFailed(500);
                }
            }
        }
    }
	
	/**
	 * Filters system notifications down to signal changes for the session now playing, and only
	 * while that session is a live channel, then forwards them as numeric signal states.
	 */
	private class SystemNotificationObserver implements IApplicationService.ISystemNotificationObserver {

        @Override
        public void onSystemNotificationReceived(@NonNull final SystemNotificationInfo systemNotificationInfo) {
            final String notificationPayload = systemNotificationInfo.getNotificationPayload();
            
            final PlaybackInformation currentPlaybackInfo = mFrankTvInputService.getCurrentPlaybackInformation();
            // The session checks run before the payload null check, so notifications that arrive
            // with no session or during a recording are dropped even when their payload is null.
            if (null == currentPlaybackInfo) {
                ALog.i(TAG, "No active session going on. Hence dropping signal drop notification for notification payload=" + notificationPayload);
                return;
            }
            
            /*
             * We should only send when ongoing session is for a live channel.
             */
            if (!currentPlaybackInfo.isStreamingChannel()) {
                ALog.i(TAG, "The ongoing streaming is not due to live playback. Hence dropping signal drop notification for notification payload=" +
                    notificationPayload);
                return;
            }
            
            if (null == notificationPayload) {
                ALog.e(TAG, "Received a null notification payload, on signal change");
                return;
            }
            
            final String sessionId = currentPlaybackInfo.getSessionId();
            // A payload without "," is handled as one chunk.
            final String[] notificationChunks = notificationPayload.split(NOTIFICATION_PAYLOAD_DELIMITER);
            for (final String notificationChunk : notificationChunks) {
                final String[] chunks = notificationChunk.split(NOTIFICATION_CHANNELINFO_DELIMITER);
                // Chunks with fewer than three fields are skipped one by one, so one bad chunk
                // does not discard the rest of the payload. Fields after the third are ignored.
                if (chunks.length < 3) {
                    ALog.e(TAG, "Ignoring malformed notification chunk=" + notificationChunk);
                    continue;
                }
                final String[] sessions = chunks[1].split(Pattern.quote(NOTIFICATION_SESSION_DELIMITER));
                final String signal = chunks[2];
                
                for (final String session : sessions) {
                    // A plain string comparison against the current session ID. A session listed
                    // twice, or matched in several chunks, triggers one callback per match.
                    if (session.equals(sessionId)) {
                        ALog.i(TAG, "Notifying signal changes for the playback= " + currentPlaybackInfo);
                        synchronized (mSignalNotificationAccessLock) {
                            if (null == mSignalNotificationObserver) {
                                // With no signal observer registered, this skips to the next
                                // session. The lock is released as control leaves the synchronized
                                // block.
                                continue;
                            }
                            
                            // Signal words other than the two constants fall through, and no
                            // callback is made for them.
                            if (signal.equals(NOTIFICATION_SIGNAL_DROP)) {
                                mSignalNotificationObserver.onSignalChange(0);
                            } else if (signal.equals(NOTIFICATION_SIGNAL_RISE)) {
                                mSignalNotificationObserver.onSignalChange(1);
                            }
                        }
                    }
                }
            }
        }
	}
	
	/**
	 * After this call, conflict requests use the supplied manager and no longer fall back to
	 * mSubMultipleStreamsManager.
	 */
	public void setMultipleStreamsManager(@NonNull final IMultipleStreamsManager multipleStreamsManager) {
	    mMultipleStreamsManager = multipleStreamsManager;
	}
	
	/**
	 * Returns null until a manager has been supplied, either through the constructor or through
	 * the setter.
	 */
	public IMultipleStreamsManager getMultipleStreamsManager() {
	    return this.mMultipleStreamsManager;
	}
}
