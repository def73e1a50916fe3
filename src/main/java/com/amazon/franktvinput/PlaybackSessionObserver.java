package com.amazon.franktvinput;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.multiplestreams.IMultipleStreamsManager;
import com.amazon.franktvinput.multiplestreams.SubMultipleStreamsManager;
import com.amazon.franktvinput.recordedprogram.IRecordedProgramListManager;
import com.amazon.franktvinput.session.PlaybackInformation;

/**
 * Forwards player session events to the service and reports multiple-stream availability.
 * Recorded-program database work runs on its own background thread.
 */
public class PlaybackSessionObserver implements IPlaybackSessionObserver {

	private static final String TAG = "FTI_PlaybackSessionObse";
	/**
	 * These values are returned to the player by getMpeg2Availability, so they must not be
	 * renumbered.
	 */
	public static final int MULTIPLE_STREAMS_NOT_SUPPORTED = 0;
	public static final int MULTIPLE_STREAMS_SUPPORTED_AND_ENABLED = 1;
	public static final int MULTIPLE_STREAMS_SUPPORTED_AND_DISABLED = 2;
	@NonNull
	private static final String BACKGROUND_TASK_THREAD_NAME = "database_handler";

	@NonNull
	private final SubMultipleStreamsManager mSubMultipleStreamsManager;
	@NonNull
	private final IFrankTvInputService mFrankTvInputService;
	private IMultipleStreamsManager mMultipleStreamsManager;
	private Handler mBackgroundTaskHandler;

	PlaybackSessionObserver(@NonNull IFrankTvInputService frankTvInputService,
							IMultipleStreamsManager multipleStreamsManager,
							@NonNull SubMultipleStreamsManager subMultipleStreamsManager) {
		mFrankTvInputService = frankTvInputService;
		mMultipleStreamsManager = multipleStreamsManager;
		mSubMultipleStreamsManager = subMultipleStreamsManager;
	}

	/**
	 * The thread is created on the first call and reused until close(). Posted tasks run one at a
	 * time, in the order they were posted.
	 */
	@NonNull
	private Handler getBackgroundTaskHandler() {
		if (mBackgroundTaskHandler != null) {
			return mBackgroundTaskHandler;
		}

		final HandlerThread thread = new HandlerThread(BACKGROUND_TASK_THREAD_NAME);
		thread.start();
		final Looper looper = thread.getLooper();
		mBackgroundTaskHandler = new Handler(looper);
		return mBackgroundTaskHandler;
	}

	/**
	 * quitSafely lets messages that are already due finish before the thread stops. Clearing the
	 * field means a later post starts a new thread instead of posting to a dead looper.
	 */
	void close() {
		if(mBackgroundTaskHandler!=null){
			mBackgroundTaskHandler.getLooper().quitSafely();
			mBackgroundTaskHandler=null;
		}
	}

	/**
	 * Informs if multiple overlay streams can be added.<br> This API allows the player to check at
	 * run time during the playback session if multiple overlay streams can be added or not. This
	 * information will be dependent on the current available resources which is also thereby
	 * dependent on the content already being played. <br>
	 *
	 * <p>Currently supported return values are <ul> <li>MULTIPLE_STREAMS_SUPPORTED_AND_ENABLED = 1:
	 * Can support MPEG2 multiple stream. <li>MULTIPLE_STREAMS_SUPPORTED_AND_DISABLED = 2: Can support
	 * MPEG2 multiple streams but deactivated/disabled. <li>MULTIPLE_STREAMS_NOT_SUPPORTED = 0: The
	 * application must consider a single stream only. </ul>
	 */
	@Override
	public int getMpeg2Availability() {
		int msResult;
		// The sub manager is used only until setMultipleStreamsManager supplies a manager; after
		// that the supplied one always decides.
		if (mMultipleStreamsManager ==null){
			ALog.i(TAG,"mMultipleStreamsManager is null, using SubMultipleStreamsManager");

			// Support is checked first. Activation only matters when streams are supported, so
			// unsupported always gives 0.
			if (!mSubMultipleStreamsManager.isMultipleStreamsSupported()) {
				ALog.i(TAG, "Multi streaming is not supported.");
				msResult = MULTIPLE_STREAMS_NOT_SUPPORTED;
			} else if (mSubMultipleStreamsManager.isMultipleStreamsActivated()) {
				ALog.i(TAG, "Multi streaming is activated");
				msResult = MULTIPLE_STREAMS_SUPPORTED_AND_ENABLED;
			} else {
				ALog.i(TAG, "Multi streaming is deactivated");
				msResult = MULTIPLE_STREAMS_SUPPORTED_AND_DISABLED;
			}
		} else{
			if (!mMultipleStreamsManager.isMultipleStreamsSupported()) {
				ALog.i(TAG, "Multi streaming is not supported.");
				msResult = MULTIPLE_STREAMS_NOT_SUPPORTED;
			} else if (mMultipleStreamsManager.isMultipleStreamsActivated()) {
				ALog.i(TAG, "Multi streaming is activated");
				msResult = MULTIPLE_STREAMS_SUPPORTED_AND_ENABLED;
			} else {
				ALog.i(TAG, "Multi streaming is deactivated");
				msResult = MULTIPLE_STREAMS_SUPPORTED_AND_DISABLED;
			}
		}
		return msResult;
	}

	IMultipleStreamsManager getMultipleStreamsManager() {
		return mMultipleStreamsManager;
	}

	@Override
	public void onPlaybackInfoUpdated(PlaybackInformation newValue) {
		ALog.i(TAG, "Received updated playback information=" + newValue);
		mFrankTvInputService.updatePlaybackInformation(newValue);
	}

	/**
	 * Updates the last watch point of the recorded program on a background thread and notifies the
	 * service with the recording id and the received offset.
	 */
	@Override
	public void onUpdateLastWatchPointForRecordedProgram(@NonNull final Uri recordedProgramUri,
																		final long watchProgressOffsetMillis) {
		ALog.i(TAG,
			"Received last watch point offset in millis for the recorded program. " +
			"URI=" + recordedProgramUri + "; lastWatchPointInMillis=" + watchProgressOffsetMillis
		);

		final IRecordedProgramListManager recordedProgramListManager = mFrankTvInputService.getRecordedProgramListManager();
		// With no recorded program list manager, the watch point is dropped and the service is not
		// notified.
		if (recordedProgramListManager != null) {
			final Runnable updateLastWatchPointTask = new Runnable() {
				@Override
				public void run() {
					// The watch point is stored before the id lookup, so it is saved even when no
					// recording id is found.
					recordedProgramListManager.updateLastWatchPoint(recordedProgramUri, watchProgressOffsetMillis);
					//recordedProgramUri is used to query recordingId.
					final String recordingId=recordedProgramListManager.getRecordingId(recordedProgramUri);
					if(recordingId==null){
						ALog.e(TAG,"Received recordingId null for recordedProgramUri="
								+recordedProgramUri);
					}else{
						mFrankTvInputService.updateLastWatchPointForRecordedProgram(recordingId,
																					watchProgressOffsetMillis);
					}
				}
			};
			// Keeps the database update and lookup off the caller's thread.
			getBackgroundTaskHandler().post(updateLastWatchPointTask);
		}
	}

	/**
	 * Replaces the manager that getMpeg2Availability consults from now on.
	 */
	void setMultipleStreamsManager(@NonNull IMultipleStreamsManager mMultipleStreamsManager) {
		this.mMultipleStreamsManager = mMultipleStreamsManager;
	}
}
