/*
 * Supplies do-nothing bodies for the content manager observer callbacks, so a listener can
 * subclass it and override only the events it cares about. Every method shown has an empty body:
 * no argument is read, no state is kept, and the only effect is a normal return. Because the class
 * is abstract, it is used through a subclass, which can be an anonymous one with a single
 * override. An override replaces the empty body outright, so there is nothing useful to reach
 * through super.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * This class provides an empty reference implementation of {@link
 * ContentManager.ContentManagerObserver} interface, so that API users don't have to provide
 * implementation for any part they are not interested in.
 */
@SuppressWarnings("EmptyMethod")
public abstract class SimpleContentManagerObserver implements ContentManager.ContentManagerObserver {

    /**
     * Acknowledges that a callback was added; it is ignored here, so a subclass that waits for
     * this before issuing requests has to override it to find out when it happened.
     */
    @Override
    public void onCallbackAdded(@NonNull final String requestId) {
        // Nothing to do
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChannelListReceived(
            @NonNull final String requestId,
            final String nextPageToken,
            @NonNull final List<ChannelInfo> channels) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChannelListReceiveFailed(@NonNull final String requestId,
                                            final int errorCode) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRecordedProgramListReceived(
            @NonNull final String requestId,
            final String nextPageToken,
            @NonNull final List<RecordedProgramInfo> recordings) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRecordedProgramListReceiveFailed(@NonNull final String requestId,
                                                   final int errorCode) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRecordedProgramListUpdateReceived(
            @NonNull final String requestId,
            @NonNull final RecordedProgramListDeltaUpdateMessage update) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRecordedProgramListUpdateReceivedFailed(
            @NonNull final String requestId,
            final int errorCode) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScheduledRecordingsListReceived(
            @NonNull final String requestId,
            @NonNull final String nextPageToken,
            @NonNull final List<ScheduledProgramInfo> scheduledRecordings) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScheduledRecordingsListReceiveFailed(@NonNull final String requestId,
                                                       final int errorCode) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFavoritesListReceived(
            @NonNull final String requestId,
            final String nextPageToken,
            @NonNull final List<ContentManager.FavoriteInfo> favorites) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFavoritesListReceiveFailed(@NonNull final String requestId,
                                             final int errorCode) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRemindersListReceived(
            @NonNull final String requestId,
            final String nextPageToken,
            @NonNull final List<ContentManager.ReminderInfo> reminders) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRemindersListReceiveFailed(@NonNull final String requestId,
                                             final int errorCode) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRulesListReceived(
            @NonNull final String requestId,
            final String nextPageToken,
            @NonNull final List<RecordingRuleInfo> rules) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRulesListReceiveFailed(@NonNull final String requestId,
                                         final int errorCode) {

    }

    /**
     * Success of registering for recorded-program delta updates is dropped; only the request
     * identifier arrives, so a subclass that tracks pending registrations matches on that
     * identifier.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateRegistrationSucceeded(
            @NonNull final String requestId) {
        // Nothing to do if succeeded
    }

    /**
     * The error code is discarded, so without an override a failed registration passes with no log
     * and no retry.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateRegistrationFailed(
            @NonNull final String requestId,
            final int errorCode) {
        // Nothing to do if failed
    }

    /**
     * Success of recorded-program deregistration; nothing is undone here, so a subclass that built
     * up its own copy of the list clears it itself.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateDeregistrationSucceeded(
            @NonNull final String requestId) {
        // Nothing to do if succeeded
    }

    /**
     * A failure to deregister is ignored, and its error code reaches only an overriding subclass.
     */
    @Override
    public void onDeviceRecordedProgramListUpdateDeregistrationFailed(
            @NonNull final String requestId,
            final int errorCode) {
        // Nothing to do if failed
    }

    /**
     * Same success and failure pattern as the recorded-program pair above, applied to
     * scheduled-program delta updates.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateRegistrationSucceeded(
            @NonNull final String requestId) {
        // Nothing to do if succeeded
    }

    /**
     * The error code is dropped; override this to react when registering for scheduled-list
     * updates fails.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateRegistrationFailed(
            @NonNull final String requestId,
            final int errorCode) {
        // Nothing to do if failed
    }

    /**
     * Success of scheduled-list deregistration is ignored.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateDeregistrationSucceeded(
            @NonNull final String requestId) {
        // Nothing to do if succeeded
    }

    /**
     * Failure of scheduled-list deregistration is ignored, along with its error code.
     */
    @Override
    public void onDeviceScheduledProgramListUpdateDeregistrationFailed(
            @NonNull final String requestId,
            final int errorCode) {
        // Nothing to do if failed
    }

    /**
     * Cloud registration passes the registered device identifier and an isDvrRecording flag; both
     * are ignored here.
     */
    @Override
    public void onCloudRegister(
            @NonNull final String requestId,
            @NonNull final String registeredDeviceId,
            final boolean isDvrRecording) {

    }

    /**
     * Mirror of onCloudRegister for deregistration; the deregistered device identifier and the
     * flag go unused.
     */
    @Override
    public void onCloudDeregister(
            @NonNull final String requestId,
            @NonNull final String deregisteredDeviceId,
            final boolean isDvrRecording) {

    }

    /**
     * Nothing is stored here, so a subclass that compares these versions with a delta message's
     * previous version has to keep them itself.
     */
    @Override
    public void onCloudContentVersionsReceived(
            @NonNull final String requestId,
            @NonNull final ContentManager.CloudContentVersions cloudContentVersions) {

    }

    /**
     * Failure to fetch the content versions; no fallback is taken here.
     */
    @Override
    public void onCloudContentVersionsReceiveFailed(
            @NonNull final String requestId,
            final int errorCode) {

    }

    /**
     * The delta message carries the previous and current list versions plus the changed records;
     * ignoring it leaves any copy of the scheduled list held by a subclass unchanged.
     */
    @Override
    public void onScheduledRecordingsListUpdateReceived(
            @NonNull final String requestId,
            @NonNull final ScheduledRecordingListDeltaUpdateMessage update) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScheduledRecordingsListUpdateReceivedFailed(@NonNull final String requestId,
                                                              final int errorCode) {
        // Nothing to do if failed
    }

    /**
     * The active system notifications list is dropped, whether it is empty or not.
     */
    @Override
    public void onActiveSystemNotificationReceived(@NonNull final String requestId,
                                                   @NonNull final List<SystemNotificationInfo> systemNotifications) {

    }

    /**
     * Failure counterpart of the notifications callback; its error code is unused.
     */
    @Override
    public void onActiveSystemNotificationFailed(@NonNull final String requestId,
                                                 final int errorCode) {

    }

    /**
     * The returned DVR item list is ignored.
     */
    @Override
    public void onGetDVRItemsSucceeded(@NonNull final String requestId, @NonNull final List<DVRItemInfo> dvrItems) {
        // Nothing to do
    }

    /**
     * The error code for the DVR item request is unused.
     */
    @Override
    public void onGetDVRItemsFailed(@NonNull final String requestId, final int errorCode) {
        // Nothing to do
    }

    /**
     * The list of ongoing streamings is ignored.
     */
    @Override
    public void onGetOngoingStreamingsSucceeded(@NonNull final String requestId, @NonNull final List<OngoingStreamingInfo> ongoingStreamings) {
        //Nothing to do
    }

    /**
     * The error code for the ongoing streamings request is unused.
     */
    @Override
    public void onGetOngoingStreamingsFailed(@NonNull final String requestId, final int errorCode) {
        //Nothing to do
    }

    /**
     * The failure callback sits before its success partner; this order has no effect, because each
     * method is overridden on its own.
     */
    @Override
    public void onGetOngoingRecordingListReceiveFailed(@NonNull final String requestId, final int errorCode) {
        //Nothing to do
    }

    /**
     * Ongoing recordings arrive as RecordedProgramInfo entries, and they are ignored here.
     */
    @Override
    public void onGetOngoingRecordingListReceived(@NonNull final String requestId, @NonNull final List<RecordedProgramInfo> listOfRecordedProgramInfo) {
        //Nothing to do
    }

    /**
     * The reminder that was added is echoed back; it is ignored here.
     */
    @Override
    public void onReminderAdditionSucceeded(@NonNull final String requestId, @NonNull final ContentManager.ReminderInfo reminderInfo) {
        //Nothing to do
    }

    @Override
    public void onReminderAdditionFailed(@NonNull final String requestId, final ContentManager.ReminderInfo reminderInfo, final int errorCode) {
        //Nothing to do
    }

    /**
     * The favorite that was added is echoed back; it is ignored here.
     */
    @Override
    public void onFavoriteAdditionSucceeded(@NonNull final String requestId, @NonNull final ContentManager.FavoriteInfo favoriteInfo) {
        //Nothing to do
    }

    /**
     * The failed favorite is passed back together with the error code; both are unused.
     */
    @Override
    public void onFavoriteAdditionFailed(@NonNull final String requestId, @NonNull final ContentManager.FavoriteInfo favoriteInfo, final int errorCode) {
        //Nothing to do
    }

    /**
     * Result of fetching a single recorded program by recordingId; it is ignored here.
     */
    @Override
    public void onRecordedProgramReceived(@NonNull final String requestId, @NonNull final String recordingId, @NonNull final RecordedProgramInfo recordedProgramInfo) {
        //Nothing to do
    }

    /**
     * The failure keeps the recordingId, so an override can tell which single fetch failed.
     */
    @Override
    public void onRecordedProgramReceiveFailed(@NonNull final String requestId, @NonNull final String recordingId, final int errorCode) {
        //Nothing to do
    }

    /**
     * Result of fetching a single scheduled recording by scheduledId; it is ignored here.
     */
    @Override
    public void onGetScheduleRecordingSucceeded(@NonNull final String requestId, @NonNull final String scheduledId, @NonNull final ScheduledProgramInfo scheduledProgramInfo) {
        //Nothing to do
    }

    /**
     * Failure of the single scheduled recording fetch; its parameters are not final, which has no
     * effect on callers.
     */
    @Override
    public void onGetScheduleRecordingFailed(@NonNull String requestId, @NonNull String scheduledId, int errorCode) {
        //Nothing to do
    }
}
