/*
 * Exposes content operations on the selected device, such as favorites, reminders, recordings,
 * schedules and notifications, as commands placed on a queue. Each request method reads the device
 * from the internal info provider and builds a BaseCommandParam from the correlation id, that
 * device and the provider's API routing table. It wraps that param, any request argument and the
 * shared internal observer in a command and submits the command through the provider's command
 * queue manager. The int returned is only a submission status: 0 when queued and 1003 when no
 * device is selected. None of these methods checks whether the device is online before queuing.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.AddFavoriteCommand;
import com.amazon.fcl.impl.rpc.command.AddReminderCommand;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.ChannelListCommand;
import com.amazon.fcl.impl.rpc.command.CloudContentVersionCommand;
import com.amazon.fcl.impl.rpc.command.FavoritesListCommand;
import com.amazon.fcl.impl.rpc.command.GetActiveNotificationCommand;
import com.amazon.fcl.impl.rpc.command.GetDVRItemsCommand;
import com.amazon.fcl.impl.rpc.command.GetOngoingRecordingCommand;
import com.amazon.fcl.impl.rpc.command.GetOngoingStreamingCommand;
import com.amazon.fcl.impl.rpc.command.GetRecordedProgramCommand;
import com.amazon.fcl.impl.rpc.command.GetScheduledRecordingCommand;
import com.amazon.fcl.impl.rpc.command.RecordingsListCommand;
import com.amazon.fcl.impl.rpc.command.RegisterRecordedProgramUpdatesCommand;
import com.amazon.fcl.impl.rpc.command.RegisterScheduledProgramUpdatesCommand;
import com.amazon.fcl.impl.rpc.command.ReminderListCommand;
import com.amazon.fcl.impl.rpc.command.RulesListCommand;
import com.amazon.fcl.impl.rpc.command.ScheduledRecordingsListCommand;

/**
 * The class and its methods are final, so every instance carries exactly the submission behavior
 * shown here.
 */
public final class ContentManagerImpl implements ContentManager
{
	/**
	 * Each log line begins with the correlation id, followed by the method name and the outcome.
	 */
	private static final String TAG = "FCL_ContentManager";

	/**
	 * Supplies the selected device, the API routing table and the command queue manager; it is
	 * read anew on every call, so each request targets whatever device is selected at that moment.
	 */
	@NonNull
	private final InternalInfoProvider mInternalInfoProvider;

	/**
	 * Handed into every command built here, and also the object that addObserver and
	 * removeObserver forward to.
	 */
	@NonNull
	private final InternalContentManagerObserver mInternalContentManagerObserver;

	/**
	 * Stores both references without checks; a null only shows up when a method first dereferences
	 * it.
	 */
	public ContentManagerImpl(
			@NonNull final InternalInfoProvider internalInfoProvider,
			@NonNull final InternalContentManagerObserver contentManagerObserver) {
		this.mInternalInfoProvider = internalInfoProvider;
		this.mInternalContentManagerObserver = contentManagerObserver;
	}

	/**
	 * Static factory that forwards straight to the public constructor; an instance from either
	 * route behaves the same.
	 */
	@NonNull
	public static ContentManagerImpl createInstance(
			@NonNull final InternalInfoProvider internalInfoProvider,
			@NonNull final InternalContentManagerObserver contentManagerObserver)
	{
		return new ContentManagerImpl(
				internalInfoProvider,
				contentManagerObserver
				);
	}

	/*
	 * @see com.amazon.fcl.ContentManager#addFavorite(java.lang.String,
	 * com.amazon.fcl.ContentManager.FavoriteInfo)
	 */
	@Override
	public final int addFavorite(
			@NonNull final String correlationId,
			@NonNull final FavoriteInfo favorite) 
	{
		// Selection is judged only by whether this device is null; for example, with nothing
		// selected the warning is logged and 1003 is returned without touching the queue.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			// The favorite is handed to the command as given; none of its fields is checked here.
			final AddFavoriteCommand addFavoriteCommand = new AddFavoriteCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()
							), 
					favorite,
					mInternalContentManagerObserver
					);
			// resultCode is set to 0 only after submitCommand returns, so an exception from the
			// queue propagates to the caller and no status is returned.
			mInternalInfoProvider.getCommandQueueManager().submitCommand(addFavoriteCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":addFavorite:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":addFavorite:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see
	 * com.amazon.fcl.ContentManager#addObserver(com.amazon.fcl.ContentManager
	 * .ContentManagerObserver)
	 */
	@Override
	public final void addObserver(@NonNull final ContentManagerObserver observer) {
		// No null or duplicate check happens here; how a repeated registration is treated is up to
		// the internal observer.
		mInternalContentManagerObserver.addObserver(observer);
		ALog.i(TAG, "addObserver");
	}

	/*
	 * @see com.amazon.fcl.ContentManager#addReminder(java.lang.String,
	 * com.amazon.fcl.ContentManager.ReminderInfo)
	 */
	@Override
	public final int addReminder(
			@NonNull final String correlationId,
			@NonNull final ReminderInfo reminder) 
	{
		// Follows the same rule as addFavorite: a null device yields 1003, and the reminder is
		// forwarded without inspection.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final AddReminderCommand addReminderCommand = new AddReminderCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
					reminder,
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(addReminderCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":addReminder:Command submitted to queue");

		} else {
			ALog.w(TAG, correlationId + ":addReminder:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see
	 * com.amazon.fcl.ContentManager#getActiveNotifications(java.lang.String)
	 */
	@Override
	public final int getActiveNotifications(
			@NonNull final String correlationId)
	{
		// Beyond the correlation id this request has no input, so the command receives only the
		// base param and the observer.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final GetActiveNotificationCommand getActiveNotificationsCommand = new GetActiveNotificationCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(getActiveNotificationsCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ": getActiveNotifications:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ": getActiveNotifications:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#getChannelList(java.lang.String)
	 */
	@Override
	public final int getChannelList(
			@NonNull final String correlationId) {
		// A return of 0 means only that the request was queued; this method itself returns no
		// channel data.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final ChannelListCommand channelListCommand = new ChannelListCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(channelListCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":getChannelList:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":getChannelList:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#getCloudContentVersions(java.lang.String)
	 */
	@Override
	public final int getCloudContentVersions(
			@NonNull final String correlationId)
	{
		// The routing table is fetched at call time and stored in the param, so each command
		// carries the table that was current when it was built.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final CloudContentVersionCommand contentVersionCommand = new CloudContentVersionCommand(
					new BaseCommandParam(correlationId, frankDevice, mInternalInfoProvider.getApiRoutingTable()), 
					mInternalContentManagerObserver
					);
			mInternalInfoProvider.getCommandQueueManager().submitCommand(contentVersionCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":getCloudContentVersions:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":getCloudContentVersions:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/* (non-Javadoc)
	 * @see com.amazon.fcl.ContentManager#getDVRItems(java.lang.String, long)
	 */
	@Override
	public final int getDVRItems(
			@NonNull final String correlationId,
			@NonNull final long offset)
	{
		// The status starts at 1003 and is overwritten only in the branch that queues the command,
		// so the skipping path reports that no device is selected.
		int resultCode = 1003;
		// Unlike most methods here, selection is tested through isDeviceSelected rather than a
		// null device, and the device is fetched only after that test passes.
		if (!mInternalInfoProvider.isDeviceSelected()) {
			ALog.w(TAG, correlationId + ":getDVRItems:DeviceNotSelected:FailedToRemoveSchedule");
		} else {
			final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
			// The offset is forwarded as a long with no bounds applied here, so any value,
			// negative ones included, reaches the command.
			final GetDVRItemsCommand getDvrItemsCommand = new GetDVRItemsCommand(
					new BaseCommandParam(correlationId, frankDevice, mInternalInfoProvider.getApiRoutingTable()), 
					offset, mInternalContentManagerObserver
					);
			mInternalInfoProvider.getCommandQueueManager().submitCommand(getDvrItemsCommand);
			ALog.i(TAG, correlationId + ":getDVRItems:CommandSubmitted");
			resultCode = 0;
		}
		return resultCode;
	}

	/*
	 * @see
	 * com.amazon.fcl.ContentManager#getFavoriteList(java.lang.String)
	 */
	@Override
	public final int getFavoriteList(@NonNull final String correlationId) {
		// Same flow as getReminderList and getRulesList: one device read, a command with no
		// request data, and a status of 0 or 1003.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final FavoritesListCommand favoritesListCommand = new FavoritesListCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(favoritesListCommand);
			resultCode = 0;
			ALog.i(TAG, correlationId + ":getFavoritesList:Command submitted to queue"); 
		} else {
			ALog.w(TAG, correlationId + ":getFavoriteList:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see
	 * com.amazon.fcl.ContentManager#getOngoingRecordings(java.lang.String)
	 */
	@Override
	public final int getOngoingRecordings(
			@NonNull final String correlationId)
	{
		// Only the correlation id is needed; with a selected device this always reaches
		// submitCommand, whatever the device's online state.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final GetOngoingRecordingCommand getOngoingRecordingCommand = new GetOngoingRecordingCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(getOngoingRecordingCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":getOnGoingRecordings:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":getOnGoingRecordings:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/* (non-Javadoc)
	 * @see com.amazon.fcl.ContentManager#getOngoingStreamings(java.lang.String)
	 */
	@Override
	public final int getOngoingStreamings(
			@NonNull final String correlationId)
	{
		// The structure matches getOngoingRecordings; only the command type differs.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final GetOngoingStreamingCommand getOngoingStreamingsCommand = new GetOngoingStreamingCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(getOngoingStreamingsCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":getOngoingStreamings:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":getOngoingStreamings:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see
	 * com.amazon.fcl.ContentManager#getRecordedProgram(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public final int getRecordedProgram(
			@NonNull final String correlationId,
			@NonNull final String recordingId)
	{
		// recordingId is passed through as given; no lookup or format check happens before it is
		// queued.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {

			final GetRecordedProgramCommand getRecordedProgramCommand = new GetRecordedProgramCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()),
					recordingId,
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(getRecordedProgramCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":getRecordedProgram:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":getRecordedProgram:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#getRecordedProgramList(java.lang.String,
	 * com.amazon.fcl.ContentManager.RecordingType)
	 */
	@Override
	public final int getRecordedProgramList(
			@NonNull final String correlationId,
			@NonNull final ContentManager.RecordingType type)
	{
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {

			// The RecordingType goes straight into RecordingsListCommand, so the choice of which
			// recordings to list is left to that command, not made here.
			final RecordingsListCommand getRecordedProgramListCommand = new RecordingsListCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()),
					type,
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager()
					.submitCommand(getRecordedProgramListCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":getRecordedProgramList:Command submitted to queue"); 
		} else {
			ALog.w(TAG, correlationId + ":getRecordedProgramList:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#getReminderList(java.lang.String)
	 */
	@Override
	public final int getReminderList(@NonNull final String correlationId) {
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {
			final ReminderListCommand reminderListCommand = new ReminderListCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
							mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(reminderListCommand);
			resultCode = 0;
			ALog.i(TAG, correlationId + ":getRemindersList:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":getReminderList:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#getRulesList(java.lang.String)
	 */
	@Override
	public final int getRulesList(@NonNull final String correlationId) {
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {

			final RulesListCommand rulesListCommand = new RulesListCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()), 
							mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(rulesListCommand);
			resultCode = 0;
			ALog.i(TAG, correlationId + ":getRulesList:Command submitted to queue"); 
		} else {
			ALog.w(TAG, correlationId + ":getRulesList:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#getScheduledRecording(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public final int getScheduledRecording(
			@NonNull final String correlationId,
			@NonNull final String scheduleItemId)
	{
		// Mirrors getDVRItems: the 1003 default stands unless isDeviceSelected returns true, and
		// in that case the command is queued and 0 returned.
		int resultCode = 1003;
		if (!mInternalInfoProvider.isDeviceSelected()) {
			ALog.w(TAG, correlationId + ":getScheduledRecording:DeviceNotSelected:FailedToRemoveSchedule");
		} else {
			final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
			// scheduleItemId is forwarded to the command as given; it is not checked against any
			// list here.
			final GetScheduledRecordingCommand getScheduledRecItemCommand = new GetScheduledRecordingCommand(
					new BaseCommandParam(correlationId, frankDevice, mInternalInfoProvider.getApiRoutingTable()), 
					scheduleItemId, mInternalContentManagerObserver
					);
			mInternalInfoProvider.getCommandQueueManager().submitCommand(getScheduledRecItemCommand);
			ALog.i(TAG, correlationId + ":getScheduledRecording:CommandSubmitted");
			resultCode = 0;
		}
		return resultCode;
	}

	/*
	 * @see
	 * com.amazon.fcl.ContentManager#getScheduledRecordingsList(java.lang.String)
	 */
	@Override
	public final int getScheduledRecordingsList(
			@NonNull final String correlationId)
	{
		// Only the correlation id is needed; the command receives the base param and the observer.
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {

			final ScheduledRecordingsListCommand scheduledRecordingsListCommand = new ScheduledRecordingsListCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()),
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager()
					.submitCommand(scheduledRecordingsListCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":getScheduledRecordingsList:Command submitted to queue"); 
		} else {
			ALog.w(TAG, correlationId + ":getScheduledRecordingsList:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#
	 * registerForDeviceRecordedProgramUpdates(java.lang.String,
	 * java.lang.String)
	 */

	@Override
	public final int registerForDeviceRecordedProgramUpdates(
			@NonNull final String correlationId,
			@NonNull final String recordingId)
	{
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {

			// recordingId is forwarded to the command unchanged; a return of 0 confirms only that
			// the registration request was queued.
			final RegisterRecordedProgramUpdatesCommand registerRecordedProgramUpdatesCommand = new RegisterRecordedProgramUpdatesCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()),
					recordingId,
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(registerRecordedProgramUpdatesCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":registerForDeviceRecordedProgramUpdates:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":registerForDeviceRecordedProgramUpdates:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see com.amazon.fcl.ContentManager#
	 * registerForDeviceScheduledProgramUpdates(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public final int registerForDeviceScheduledProgramUpdates(
			@NonNull final String correlationId,
			@NonNull final String recordingId)
	{
		final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
		int resultCode;
		if (frankDevice != null) {

			// Although the parameter is named recordingId, it is the id that this scheduled-update
			// registration command receives, forwarded as given.
			final RegisterScheduledProgramUpdatesCommand registerScheduledProgramUpdatesCommand = new RegisterScheduledProgramUpdatesCommand(
					new BaseCommandParam(correlationId, frankDevice,
							mInternalInfoProvider.getApiRoutingTable()),
					recordingId,
					mInternalContentManagerObserver
					);
			mInternalInfoProvider
					.getCommandQueueManager().submitCommand(registerScheduledProgramUpdatesCommand);

			resultCode = 0;
			ALog.i(TAG, correlationId + ":registerForDeviceScheduledProgramUpdates:Command submitted to queue");
		} else {
			ALog.w(TAG, correlationId + ":registerForDeviceScheduledProgramUpdates:DeviceNotSelected:Failed");
			resultCode = 1003;
		}
		return resultCode;
	}

	/*
	 * @see
	 * com.amazon.fcl.ContentManager#removeObserver(com.amazon.fcl.ContentManager
	 * .ContentManagerObserver)
	 */
	@Override
	public final void removeObserver(
			@NonNull final ContentManagerObserver observer) {
		// Like addObserver, the call is forwarded first and the log line is written after it
		// returns.
		mInternalContentManagerObserver.removeObserver(observer);
		ALog.i(TAG, "removeObserver");
	}
	
}
