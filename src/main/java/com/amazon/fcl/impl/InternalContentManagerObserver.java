/*
 * Fans out each content manager callback it receives to a group of registered content manager
 * observers, so one object can stand in for many. Listeners join and leave through addObserver and
 * removeObserver. Each incoming event is forwarded with its arguments unchanged to every listener
 * the holder returns. Registration changes and every dispatch loop all synchronize on the same
 * holder object, so no dispatch overlaps another dispatch or a registration change. Listener code
 * therefore runs while that monitor is held, and a slow listener delays both later events and
 * registration calls made from other threads.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DVRItemInfo;
import com.amazon.fcl.OngoingStreamingInfo;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordedProgramListDeltaUpdateMessage;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * Package-private, so only code in this package can create it or call addObserver and
 * removeObserver. Because it implements the observer interface itself, one instance can be
 * attached wherever a single ContentManagerObserver is expected and still reach many listeners.
 */
class InternalContentManagerObserver implements ContentManager.ContentManagerObserver {

    /**
     * Serves both as the listener collection and as the monitor that every method locks. It is
     * final, so the lock object never changes. Locking a different object in any one method would
     * let that method run alongside the others.
     */
    @NonNull
    private final ObserversHolder<ContentManager.ContentManagerObserver> mContentManagerObservers =
            new ObserversHolder<>();

    /**
     * Registers a listener while holding the holder's monitor. If another thread is dispatching,
     * this call blocks until that loop has finished with every listener. A newly added listener
     * therefore receives only events whose dispatch starts after this call returns.
     */
    public void addObserver(@NonNull final ContentManager.ContentManagerObserver observer) {
        synchronized (mContentManagerObservers) {
            mContentManagerObservers.add(observer);
        }
    }

    /**
     * Forwards the error code for a failed active system notification request. If a listener
     * throws, the exception leaves the loop and the monitor is released. Listeners not yet reached
     * miss this event, and the caller receives the exception.
     */
    @Override
    public void onActiveSystemNotificationFailed(@NonNull final String requestId,
            final int errorCode) {
        synchronized (mContentManagerObservers) {
            // The loop body runs inside the synchronized block, so each listener callback executes
            // with the holder's monitor held.
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onActiveSystemNotificationFailed(requestId, errorCode);
            }
        }
    }

    /**
     * The same list reference is passed to every listener. If one listener changes the list, later
     * listeners in the loop see the change.
     */
    @Override
    public void onActiveSystemNotificationReceived(@NonNull final String requestId,
            @NonNull final List<SystemNotificationInfo> systemNotificationInfos) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onActiveSystemNotificationReceived(requestId, systemNotificationInfos);
            }
        }
    }

    /**
     * Relays only the requestId. This class keeps no record of requests, so each listener must
     * match the id against its own pending work.
     */
    @Override
    public void onCallbackAdded(@NonNull final String requestId) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onCallbackAdded(requestId);
            }
        }
    }

    /**
     * Failure path for channel list requests; the integer errorCode is passed through without any
     * mapping.
     */
    @Override
    public void onChannelListReceiveFailed(@NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onChannelListReceiveFailed(requestId, errorCode);
            }
        }
    }

    @Override
    public void onChannelListReceived(@NonNull final String requestId, final String nextToken,
            @NonNull final List<ChannelInfo> channelInfos) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onChannelListReceived(requestId, nextToken, channelInfos);
            }
        }
    }

    /**
     * Forwards the failure code for a cloud content versions request, unchanged, to each listener.
     */
    @Override
    public void onCloudContentVersionsReceiveFailed(@NonNull final String requestId,
            final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onCloudContentVersionsReceiveFailed(requestId, errorCode);
            }
        }
    }

    /**
     * The CloudContentVersions object is shared by reference among all listeners in the loop, as
     * is every other argument.
     */
    @Override
    public void onCloudContentVersionsReceived(@NonNull final String requestId,
            @NonNull final ContentManager.CloudContentVersions cloudContentVersions) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onCloudContentVersionsReceived(requestId, cloudContentVersions);
            }
        }
    }

    /**
     * A single callback carries both outcomes through the success flag, instead of a separate
     * Failed and Succeeded pair. Listeners must check the flag.
     */
    @Override
    public void onCloudDeregister(@NonNull final String requestId, @NonNull final String deviceId,
            final boolean success) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onCloudDeregister(requestId, deviceId, success);
            }
        }
    }

    /**
     * Mirrors onCloudDeregister: the deviceId and success flag go to every listener, and success
     * is not checked here.
     */
    @Override
    public void onCloudRegister(@NonNull final String requestId, @NonNull final String deviceId,
            final boolean success) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onCloudRegister(requestId, deviceId, success);
            }
        }
    }

    /**
     * One of eight registration callbacks for recorded and scheduled program list updates. Each is
     * a plain relay with no state change in this class.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateDeregistrationFailed(
            @NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceRecordedProgramListUpdateDeregistrationFailed(requestId,
                        errorCode);
            }
        }
    }

    /**
     * Success counterpart of the recorded-list deregistration failure; only the requestId is
     * relayed.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateDeregistrationSucceeded(
            @NonNull final String requestId) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceRecordedProgramListUpdateDeregistrationSucceeded(requestId);
            }
        }
    }

    /**
     * Forwards a failed registration for recorded program list updates. The class does not track
     * whether any registration is active.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateRegistrationFailed(
            @NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceRecordedProgramListUpdateRegistrationFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Relays a successful recorded-list registration. Later delta updates arrive separately
     * through onRecordedProgramListUpdateReceived.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateRegistrationSucceeded(
            @NonNull final String requestId) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceRecordedProgramListUpdateRegistrationSucceeded(requestId);
            }
        }
    }

    /**
     * Scheduled-list counterpart of onDeviceRecordedProgramListUpdateDeregistrationFailed, with
     * the same requestId and errorCode pass-through.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateDeregistrationFailed(
            @NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceScheduledProgramListUpdateDeregistrationFailed(requestId,
                        errorCode);
            }
        }
    }

    /**
     * Relays a successful scheduled-list deregistration to each listener.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateDeregistrationSucceeded(
            @NonNull final String requestId) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceScheduledProgramListUpdateDeregistrationSucceeded(requestId);
            }
        }
    }

    /**
     * Forwards a failed scheduled-list registration; errorCode is passed through as given.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateRegistrationFailed(
            @NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceScheduledProgramListUpdateRegistrationFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Relays a successful scheduled-list registration. Its delta updates come through
     * onScheduledRecordingsListUpdateReceived.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateRegistrationSucceeded(
            @NonNull final String requestId) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onDeviceScheduledProgramListUpdateRegistrationSucceeded(requestId);
            }
        }
    }

    /**
     * Passes the FavoriteInfo from the failed addition back to listeners, so they can tell which
     * favorite failed without storing it themselves.
     */
    @Override
    public void onFavoriteAdditionFailed(@NonNull final String requestId,
            @NonNull final ContentManager.FavoriteInfo favoriteInfo, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onFavoriteAdditionFailed(requestId, favoriteInfo, errorCode);
            }
        }
    }

    /**
     * Success counterpart of onFavoriteAdditionFailed, carrying the same FavoriteInfo argument.
     */
    @Override
    public void onFavoriteAdditionSucceeded(@NonNull final String requestId,
            @NonNull final ContentManager.FavoriteInfo favoriteInfo) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onFavoriteAdditionSucceeded(requestId, favoriteInfo);
            }
        }
    }

    /**
     * Failure path for a favorites list request; only the requestId and errorCode are relayed.
     */
    @Override
    public void onFavoritesListReceiveFailed(@NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onFavoritesListReceiveFailed(requestId, errorCode);
            }
        }
    }

    @Override
    public void onFavoritesListReceived(@NonNull final String requestId, final String nextToken,
            @NonNull final List<ContentManager.FavoriteInfo> list) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onFavoritesListReceived(requestId, nextToken, list);
            }
        }
    }

    /**
     * Failure path for a DVR items request, relayed to each listener.
     */
    @Override
    public void onGetDVRItemsFailed(@NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetDVRItemsFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Unlike the paged list callbacks, this one carries no nextToken; the whole list arrives in
     * one call.
     */
    @Override
    public void onGetDVRItemsSucceeded(@NonNull final String requestId,
            @NonNull final List<DVRItemInfo> list) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetDVRItemsSucceeded(requestId, list);
            }
        }
    }

    /**
     * Forwards the failure code for an ongoing recording list request.
     */
    @Override
    public void onGetOngoingRecordingListReceiveFailed(@NonNull final String requestId,
            final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetOngoingRecordingListReceiveFailed(requestId, errorCode);
            }
        }
    }

    /**
     * The ongoing recordings arrive as RecordedProgramInfo entries, the same type used by the
     * recorded program list callbacks, and with no nextToken.
     */
    @Override
    public void onGetOngoingRecordingListReceived(@NonNull final String requestId,
            @NonNull final List<RecordedProgramInfo> list) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetOngoingRecordingListReceived(requestId, list);
            }
        }
    }

    /**
     * Failure path for an ongoing streamings request, relayed unchanged.
     */
    @Override
    public void onGetOngoingStreamingsFailed(@NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetOngoingStreamingsFailed(requestId, errorCode);
            }
        }
    }

    /**
     * The OngoingStreamingInfo list reference is shared by all listeners in the loop.
     */
    @Override
    public void onGetOngoingStreamingsSucceeded(@NonNull final String requestId,
            @NonNull final List<OngoingStreamingInfo> list) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetOngoingStreamingsSucceeded(requestId, list);
            }
        }
    }

    /**
     * Carries the programId alongside the requestId, so a listener can tell which program's
     * scheduled recording lookup failed.
     */
    @Override
    public void onGetScheduleRecordingFailed(@NonNull final String requestId,
            @NonNull final String programId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetScheduleRecordingFailed(requestId, programId, errorCode);
            }
        }
    }

    /**
     * Success counterpart of onGetScheduleRecordingFailed, adding the ScheduledProgramInfo for
     * that programId.
     */
    @Override
    public void onGetScheduleRecordingSucceeded(@NonNull final String requestId,
            @NonNull final String programId, @NonNull final ScheduledProgramInfo scheduledProgramInfo) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onGetScheduleRecordingSucceeded(requestId, programId, scheduledProgramInfo);
            }
        }
    }

    /**
     * Failure path for a recorded program list request.
     */
    @Override
    public void onRecordedProgramListReceiveFailed(@NonNull final String requestId,
            final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRecordedProgramListReceiveFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Paged result: nextToken is unannotated and is forwarded as received for listeners to
     * interpret.
     */
    @Override
    public void onRecordedProgramListReceived(@NonNull final String requestId,
            final String nextToken, @NonNull final List<RecordedProgramInfo> recordedProgramInfos) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRecordedProgramListReceived(requestId, nextToken, recordedProgramInfos);
            }
        }
    }

    /**
     * Delivers a delta message rather than a full list. Listeners that keep a local copy must
     * apply it themselves, because this class stores nothing.
     */
    @Override
    public void onRecordedProgramListUpdateReceived(@NonNull final String requestId, @NonNull
    final RecordedProgramListDeltaUpdateMessage recordedProgramListDeltaUpdateMessage) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRecordedProgramListUpdateReceived(requestId,
                        recordedProgramListDeltaUpdateMessage);
            }
        }
    }

    /**
     * Failure of a recorded-list delta update, relayed with its errorCode.
     */
    @Override
    public void onRecordedProgramListUpdateReceivedFailed(@NonNull final String requestId,
            final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRecordedProgramListUpdateReceivedFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Per-program lookup failure, identified by both requestId and programId.
     */
    @Override
    public void onRecordedProgramReceiveFailed(@NonNull final String requestId,
            @NonNull final String programId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRecordedProgramReceiveFailed(requestId, programId, errorCode);
            }
        }
    }

    /**
     * Success counterpart of onRecordedProgramReceived's failure path, carrying the single
     * RecordedProgramInfo.
     */
    @Override
    public void onRecordedProgramReceived(@NonNull final String requestId,
            @NonNull final String programId, @NonNull final RecordedProgramInfo recordedProgramInfo) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRecordedProgramReceived(requestId, programId, recordedProgramInfo);
            }
        }
    }

    @Override
    public void onReminderAdditionFailed(@NonNull final String requestId,
            final ContentManager.ReminderInfo reminderInfo, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onReminderAdditionFailed(requestId, reminderInfo, errorCode);
            }
        }
    }

    @Override
    public void onReminderAdditionSucceeded(@NonNull final String requestId,
            @NonNull final ContentManager.ReminderInfo reminderInfo) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onReminderAdditionSucceeded(requestId, reminderInfo);
            }
        }
    }

    /**
     * Failure path for a reminders list request.
     */
    @Override
    public void onRemindersListReceiveFailed(@NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRemindersListReceiveFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Paged reminders result; nextToken is unannotated and is passed on unchanged.
     */
    @Override
    public void onRemindersListReceived(@NonNull final String requestId, final String nextToken,
            @NonNull final List<ContentManager.ReminderInfo> list) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRemindersListReceived(requestId, nextToken, list);
            }
        }
    }

    /**
     * Failure path for a recording rules list request.
     */
    @Override
    public void onRulesListReceiveFailed(@NonNull final String requestId, final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRulesListReceiveFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Paged rules result, following the same nextToken pass-through as the other list callbacks.
     */
    @Override
    public void onRulesListReceived(@NonNull final String requestId, final String nextToken,
            @NonNull final List<RecordingRuleInfo> recordingRuleInfos) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onRulesListReceived(requestId, nextToken, recordingRuleInfos);
            }
        }
    }

    /**
     * Failure path for a scheduled recordings list request.
     */
    @Override
    public void onScheduledRecordingsListReceiveFailed(@NonNull final String requestId,
            final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onScheduledRecordingsListReceiveFailed(requestId, errorCode);
            }
        }
    }

    @Override
    public void onScheduledRecordingsListReceived(@NonNull final String requestId,
            @NonNull final
            String nextToken, @NonNull final List<ScheduledProgramInfo> scheduledRecordingsInfos) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onScheduledRecordingsListReceived(requestId, nextToken,
                        scheduledRecordingsInfos);
            }
        }
    }

    /**
     * Delta update for scheduled recordings, relayed by reference. Applying it to any stored list
     * is left to each listener.
     */
    @Override
    public void onScheduledRecordingsListUpdateReceived(@NonNull final String requestId, @NonNull
    final ScheduledRecordingListDeltaUpdateMessage scheduledRecordingListDeltaUpdateMessage) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onScheduledRecordingsListUpdateReceived(requestId,
                        scheduledRecordingListDeltaUpdateMessage);
            }
        }
    }

    /**
     * Failure of a scheduled-list delta update, relayed with its errorCode.
     */
    @Override
    public void onScheduledRecordingsListUpdateReceivedFailed(@NonNull final String requestId,
            final int errorCode) {
        synchronized (mContentManagerObservers) {
            for (final ContentManager.ContentManagerObserver observer : mContentManagerObservers
                    .getObservers()) {
                observer.onScheduledRecordingsListUpdateReceivedFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Unregisters under the same monitor, so it waits for any in-progress dispatch on another
     * thread. The removed listener may still receive the event being delivered at that moment, but
     * it receives none started after this call returns.
     */
    public void removeObserver(@NonNull final ContentManager.ContentManagerObserver observer) {
        synchronized (mContentManagerObservers) {
            mContentManagerObservers.remove(observer);
        }
    }
}
