/*
 * Builds the settings layout for default DVR recording options (start padding, end padding,
 * keep-at-most limit, new-episodes preference and video quality) and keeps the backing settings in
 * step with the application service. Service reads and writes run as jobs on a private background
 * HandlerThread. Each result is posted back to the main handler, where the settings and busy flags
 * are updated before the layout reference is asked to refresh. Every header node picks its look
 * from four shared flags, so the view shows fetching, fetch error, updating, update error or the
 * live options. A select method snapshots the current settings, replaces one field on the
 * background thread, stores the result and sends the activity back a screen right away.
 */
package com.amazon.franktvinput.settings.layout;

import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseIntArray;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.FtiApplicationResponse;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;
import com.amazon.tv.layout.Layout;
import com.amazon.tv.layout.Layout.HeaderNode;
import com.amazon.tv.layout.Layout.LayoutReference;
import com.amazon.tv.layout.Layout.SelectionGroupNode.SelectionGroupBuilder;
import com.amazon.tv.layout.Layout.StateProvider;

/**
 * Creates and holds the layout for the default recording options.
 * To generate the layout, {@link #getDefaultRecordingOptionsGetter()} should be used.
 * The layout should be frequently obtained from the getter. The layout values are not
 * guaranteed to persist between consecutive layout generations.
 *
 * Underlying data can be initialized using {@link #fetchDefaultRecordingOptions()}.
 * Once the data is initialized, then they can be manipulated using one of the selection methods.
 *
 * In case of potential fetch or update errors, {@link #isInErrorOrUninitializedState()} can be used to
 * check whether {@link #retryLastFailedOperation()} should be performed. It also handles the case
 * when the default recording options are not initialized.
 *
 * This object can be reset using {@link #reset()}. The mIs* values will be reset and
 * as well the backed recording settings object.
 */
public class DefaultRecordingOptionsLayoutProvider {
    /**
     * Log tag passed to every ALog call in this class.
     */
    private static final String TAG = "FTI_DefaultRecordingOpt";
    /**
     * Name of the HandlerThread started in the constructor. Its looper backs mBackgroundHandler,
     * so fetch and store jobs run one at a time in the order they were posted.
     */
    private static final String BACKGROUND_TASK_THREAD_NAME = "default_recording_options_thread";
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that runs the constructor. Background jobs post their outcome here, so flag and settings
     * changes that follow a service call happen on that thread.
     */
    @NonNull
    private final Handler mMainHandler;
    /**
     * Runs fetch and store jobs off the main thread. Because it has a single looper, a selection
     * made while an earlier store is still queued is stored only after that earlier store
     * finishes.
     */
    @NonNull
    private final Handler mBackgroundHandler;

    /**
     * Number of padding choices, shared by start and end padding. The padding value array resource
     * must hold at least this many entries, or the constructor and both option builders index past
     * its end.
     */
    public static final int NUMBER_OF_PADDING_TIMES = 10;
    /**
     * Number of keep-at-most choices. Both the title array and the value array resources are read
     * up to this many entries.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int NUMBER_OF_KEEP_AT_MOST_LIMITS = 3;

    /**
     * Matches the five addOption calls in getVideoQualityOptions and is only passed as the
     * builder's capacity.
     */
    private static final int NUMBER_OF_VIDEO_QUALITY_OPTIONS = 5;

    /**
     * Matches the two options built in getRecordingPreferenceOptions.
     */
    private static final int NUMBER_OF_RECORDING_PREFERENCE = 2;

    /**
     * Target of the blocking fetch and store calls. A store result of 0 and a fetch status code of
     * 0 are the only values read as success.
     */
    @NonNull
    private final IApplicationService mApplicationService;

    // Get Padding Time
    @NonNull
    private final int[] mPaddingTimeValues;

    /**
     * Reverse lookup from a padding value to its position in mPaddingTimeValues, used to turn a
     * stored padding time back into the selected option. If two array entries share a value, the
     * later position wins, because put overwrites the earlier key.
     */
    @NonNull
    private final SparseIntArray mPaddingTimeToIndexMap;

    // Keep At Most
    @NonNull
    private final String[] mKeepAtMostLimitTitles;
    /**
     * Paired by position with mKeepAtMostLimitTitles. An entry of -1 is turned into null by
     * selectKeepAtMostLimit, which leaves the limit out of the built settings.
     */
    @NonNull
    private final int[] mKeepAtMostLimitValues;
    /**
     * Same reverse lookup as mPaddingTimeToIndexMap, from a keep-at-most value to its position in
     * mKeepAtMostLimitValues.
     */
    @NonNull
    private final SparseIntArray mKeepAtMostLimitToIndexMap;

    /**
     * Settings the option groups read their selection from. It is null after reset() and during a
     * fetch, replaced by the fetched data on success, and replaced by each newly built settings
     * object after a store attempt, whether that store succeeded or not.
     */
    @Nullable
    private DvrScheduler.RecordingSettings mRecordingSettings;
    /**
     * True from fetchDefaultRecordingOptions until the fetch outcome is handled on the main
     * handler. It outranks every other flag when a header chooses its state.
     */
    private boolean mIsBeingFetched;
    /**
     * Cleared by a fetch that returns a non-zero status or no response. retryLastFailedOperation
     * checks it before the update flag, so a fetch error is retried first.
     */
    private boolean mIsLastFetchSucceeded;
    /**
     * Set by the select methods and by an update retry, and cleared on the main handler once the
     * store attempt ends. While it is true the headers are disabled and
     * isInErrorOrUninitializedState reports false.
     */
    private boolean mIsBeingUpdated;
    /**
     * Outcome of the latest store attempt. reset() starts it at true, so only a real failed store
     * turns it false.
     */
    private boolean mIsLastUpdateSucceeded;
    /**
     * Used here to leave the selection screen after each choice and, in the constructor, to obtain
     * resources.
     */
    @NonNull
    private final FrankTvInputSetupActivity mActivity;
    /**
     * Source of every title, details string, integer array and string array read by this class.
     */
    @NonNull
    private final Resources mResources;
    /**
     * Handed out to callers. Each get() builds a new Layout from the flags and settings current at
     * that moment, and refreshView() is called after every state change so the displayed layout is
     * rebuilt.
     */
    @NonNull
    private final LayoutReference mDefaultRecordingOptionsGetter;
    /**
     * StateProvider whose get() returns getNewEpisodesOnlyValue() at call time, so it follows
     * mRecordingSettings rather than keeping a copy.
     */
    @NonNull
    private final StateProvider mNewEpisodesOnlyBooleanGetter;

    /**
     * Given the Padding Time, creates a formatted String to be displayed next to the Option title.
     * @param paddingTimeIndex int value corresponding to Padding Time position in the array of available Padding Times.
     * @return String containing the Padding Time formatted in minutes/hours.
     */
    @NonNull
    private String getEndPaddingTimeOptionDetails(int paddingTimeIndex) {
        String endPaddingTimeOptionDetails;
        // The value is widened to long and treated as milliseconds: 60000 per minute and 3600000
        // per hour.
        long paddingTime = mPaddingTimeValues[paddingTimeIndex];
        // The branches are tested in order, so exactly 60000 and exactly 3600000 get their
        // singular strings before the plural checks. For example, 900000 reaches the minutes
        // branch and shows 15, while 7200000 reaches the last branch and shows 2.
        if (paddingTime == 0) {
            endPaddingTimeOptionDetails = mResources.getString(R.string.dvr_end_padding_time_details_on_time);
        } else if (paddingTime == 60000) {
            endPaddingTimeOptionDetails = mResources.getString(R.string.dvr_end_padding_time_details_1_minute);
        } else if (paddingTime < 3600000) {
            int paddingTimeInMinutes = (int)(paddingTime / 60000);
            endPaddingTimeOptionDetails = mResources.getString(R.string.dvr_end_padding_time_details_in_minutes, String.valueOf(paddingTimeInMinutes));
        } else if (paddingTime == 3600000) {
            endPaddingTimeOptionDetails = mResources.getString(R.string.dvr_end_padding_time_details_1_hour);
        } else {
            // Integer division keeps whole hours only. For example, 5400000 shows 1 because the
            // remaining 30 minutes are dropped.
            int paddingTimeInHours = (int)(paddingTime / 3600000);
            endPaddingTimeOptionDetails = mResources.getString(R.string.dvr_end_padding_time_details_in_hours, String.valueOf(paddingTimeInHours));
        }
        return endPaddingTimeOptionDetails;
    }

    /**
     * Given the Padding Time, creates a formatted String to be displayed as the option title.
     * @param paddingTimeIndex int value corresponding to Padding Time position in the array of available Padding Times.
     * @return String containing the Padding Time formatted in minutes/hours.
     */
    @NonNull
    private String getEndPaddingTimeOptionTitle(int paddingTimeIndex) {
        String endPaddingTimeOptionTitle;
        // Uses the same thresholds and order as getEndPaddingTimeOptionDetails but picks the title
        // strings, so the title and details for one index always describe the same value.
        long paddingTime = mPaddingTimeValues[paddingTimeIndex];
        if (paddingTime == 0) {
            // The zero-padding title is the same resource used for start padding, while the other
            // branches use end-specific strings.
            endPaddingTimeOptionTitle = mResources.getString(R.string.dvr_padding_time_on_time);
        } else if (paddingTime == 60000) {
            endPaddingTimeOptionTitle = mResources.getString(R.string.dvr_end_padding_time_1_minute);
        } else if (paddingTime < 3600000) {
            int paddingTimeInMinutes = (int)(paddingTime / 60000);
            endPaddingTimeOptionTitle = mResources.getString(R.string.dvr_end_padding_time_in_minutes, String.valueOf(paddingTimeInMinutes));
        } else if (paddingTime == 3600000) {
            endPaddingTimeOptionTitle = mResources.getString(R.string.dvr_end_padding_time_1_hour);
        } else {
            int paddingTimeInHours = (int)(paddingTime / 3600000);
            endPaddingTimeOptionTitle = mResources.getString(R.string.dvr_end_padding_time_in_hours, String.valueOf(paddingTimeInHours));
        }
        return endPaddingTimeOptionTitle;

    }

    /**
     * Header for end padding. Like the other headers here, it picks its subtitle, details and
     * enabled state from the four status flags.
     */
    @NonNull
    private Layout.HeaderNode getEndPaddingTimeNode() {
        // The fixed id and key pair identify this header within the layout, and each header in
        // this class uses a different pair.
        int endPaddingTimeId = 204;
        HeaderNode.HeaderBuilder headerBuilder =
                new HeaderNode.HeaderBuilder(mResources, "frank_end_padding_time", endPaddingTimeId);
        headerBuilder.withTitle(mResources.getString(R.string.dvr_end_padding_time_title));

        // State precedence is fetching, then fetch error, then updating, then update error. Every
        // one of these branches disables the header, so no option can be picked while data is
        // loading, failed or being stored.
        if (mIsBeingFetched) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_fetching));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetching));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastFetchSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetch_error));
            headerBuilder.withDisabled();
        }
        else if (mIsBeingUpdated) {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update));
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_updating));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastUpdateSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update_error));
            headerBuilder.withDisabled();
        }
        else {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_end_padding_time_details));
            // The selection group is built only in this branch, so getEndPaddingTimeOptions runs
            // only after a fetch has ended without error and while no store is pending or failed.
            headerBuilder.node.addSelectionGroup(getEndPaddingTimeOptions());
        }
        return headerBuilder.node;
    }

    /**
     * Create the SelectionGroup of the Padding Time Options of the default recording settings.
     * @return Builds a SelectionGroup with Padding Time options.
     */
    @NonNull
    private Layout.SelectionGroupNode getEndPaddingTimeOptions() {
        // Option ids run consecutively from 401, one per padding index, so the id for position i
        // is 401 + i. With ten padding times the ids are 401 through 410. Each option's key suffix
        // is the raw padding value.
        int requestCode = 401;
        SelectionGroupBuilder selectionGroupBuilder = new SelectionGroupBuilder(NUMBER_OF_PADDING_TIMES);
        for (int paddingTimeIndex = 0; paddingTimeIndex < NUMBER_OF_PADDING_TIMES; paddingTimeIndex++ ) {
            String endPaddingTimeTitle = getEndPaddingTimeOptionTitle(paddingTimeIndex);
            String endPaddingTimeDetails = getEndPaddingTimeOptionDetails(paddingTimeIndex);
            selectionGroupBuilder.addOption(
                    endPaddingTimeTitle,
                    requestCode + paddingTimeIndex,
                    endPaddingTimeDetails,
                     "frank_end_padding_time_" + mPaddingTimeValues[paddingTimeIndex]);
        }

        // An unset padding, a value too large for an int key, and a value absent from the map all
        // select id 401, which is position 0 of the value array.
        if (mRecordingSettings.isEndPaddingTimeSet()) {
            long endPaddingTime = mRecordingSettings.getEndPaddingTime();
            // Padding times outside the int range cannot be keys of the index map.
            if (endPaddingTime > Integer.MAX_VALUE) {
                ALog.w(TAG, "Unsupported end padding time=" + endPaddingTime);
                selectionGroupBuilder.withSelectedId(requestCode);
            }
            else {
                // indexOfKey returns the slot inside the sparse array, not the padding position,
                // and valueAt on that slot yields the stored position. For example, if the value
                // array held 300000 at position 3, a stored 300000 selects id 404.
                int endPaddingTimeIndex = mPaddingTimeToIndexMap.indexOfKey((int)endPaddingTime);
                if (endPaddingTimeIndex < 0) {
                    ALog.w(TAG, "Unsupported end padding time=" + endPaddingTime);
                    selectionGroupBuilder.withSelectedId(requestCode);
                } else {
                    selectionGroupBuilder.withSelectedId(requestCode + mPaddingTimeToIndexMap.valueAt(endPaddingTimeIndex));
                }
            }
        } else {
            selectionGroupBuilder.withSelectedId(requestCode);
        }

        return selectionGroupBuilder.build();
    }


    /**
     * Mirrors getEndPaddingTimeOptionDetails with start-padding strings. The thresholds, their
     * order and the whole-hour truncation are the same.
     */
    @NonNull
    private String getStartPaddingTimeOptionDetails(int paddingTimeIndex) {
        String startPaddingTimeOptionDetails;
        long paddingTime = mPaddingTimeValues[paddingTimeIndex];
        if (paddingTime == 0) {
            startPaddingTimeOptionDetails = mResources.getString(R.string.dvr_start_padding_time_details_on_time);
        } else if (paddingTime == 60000) {
            startPaddingTimeOptionDetails = mResources.getString(R.string.dvr_start_padding_time_details_1_minute);
        } else if (paddingTime < 3600000) {
            int paddingTimeInMinutes = (int)(paddingTime / 60000);
            startPaddingTimeOptionDetails = mResources.getString(R.string.dvr_start_padding_time_details_in_minutes, String.valueOf(paddingTimeInMinutes));
        } else if (paddingTime == 3600000) {
            startPaddingTimeOptionDetails = mResources.getString(R.string.dvr_start_padding_time_details_1_hour);
        } else {
            int paddingTimeInHours = (int)(paddingTime / 3600000);
            startPaddingTimeOptionDetails = mResources.getString(R.string.dvr_start_padding_time_details_in_hours, String.valueOf(paddingTimeInHours));
        }
        return startPaddingTimeOptionDetails;
    }

    /**
     * Mirrors getEndPaddingTimeOptionTitle with start-padding strings, sharing only the
     * zero-padding title resource.
     */
    @NonNull
    private String getStartPaddingTimeOptionTitle(int paddingTimeIndex) {
        String startPaddingTimeOptionTitle;
        long paddingTime = mPaddingTimeValues[paddingTimeIndex];
        if (paddingTime == 0) {
            startPaddingTimeOptionTitle = mResources.getString(R.string.dvr_padding_time_on_time);
        } else if (paddingTime == 60000) {
            startPaddingTimeOptionTitle = mResources.getString(R.string.dvr_start_padding_time_1_minute);
        } else if (paddingTime < 3600000) {
            int paddingTimeInMinutes = (int)(paddingTime / 60000);
            startPaddingTimeOptionTitle = mResources.getString(R.string.dvr_start_padding_time_in_minutes, String.valueOf(paddingTimeInMinutes));
        } else if (paddingTime == 3600000) {
            startPaddingTimeOptionTitle = mResources.getString(R.string.dvr_start_padding_time_1_hour);
        } else {
            int paddingTimeInHours = (int)(paddingTime / 3600000);
            startPaddingTimeOptionTitle = mResources.getString(R.string.dvr_start_padding_time_in_hours, String.valueOf(paddingTimeInHours));
        }
        return startPaddingTimeOptionTitle;
    }

    /**
     * Header for start padding. It uses the same flag precedence as getEndPaddingTimeNode and
     * builds its options only in the final branch.
     */
    @NonNull
    private Layout.HeaderNode getStartPaddingTimeNode() {
        int startPaddingTimeId = 203;
        HeaderNode.HeaderBuilder headerBuilder =
                new HeaderNode.HeaderBuilder(mResources, "frank_start_padding_time", startPaddingTimeId);
        headerBuilder.withTitle(mResources.getString(R.string.dvr_start_padding_time_title));

        if (mIsBeingFetched) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_fetching));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetching));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastFetchSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetch_error));
            headerBuilder.withDisabled();
        }
        else if (mIsBeingUpdated) {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update));
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_updating));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastUpdateSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update_error));
            headerBuilder.withDisabled();
        }
        else {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_start_padding_time_details));
            headerBuilder.node.addSelectionGroup(getStartPaddingTimeOptions());
        }
        return headerBuilder.node;
    }

    /**
     * Create the SelectionGroup of the Padding Time Options of the default recording settings.
     * @return Builds a SelectionGroup with Padding Time options.
     */
    @NonNull
    private Layout.SelectionGroupNode getStartPaddingTimeOptions() {
        // Start padding ids begin at 301, so position i maps to 301 + i. Keeping them apart from
        // the end padding ids (401 and up) lets a handler tell which header an option belongs to
        // from the id alone.
        int requestCode = 301;
        SelectionGroupBuilder selectionGroupBuilder = new SelectionGroupBuilder(NUMBER_OF_PADDING_TIMES);
        for (int paddingTimeIndex = 0; paddingTimeIndex < NUMBER_OF_PADDING_TIMES; paddingTimeIndex++ ) {
            String startPaddingTimeTitle = getStartPaddingTimeOptionTitle(paddingTimeIndex);
            String startPaddingTimeDetails = getStartPaddingTimeOptionDetails(paddingTimeIndex);
            selectionGroupBuilder.addOption(
                    startPaddingTimeTitle,
                    requestCode + paddingTimeIndex,
                    startPaddingTimeDetails,
                     "frank_start_padding_time_" + mPaddingTimeValues[paddingTimeIndex]);
        }

        // Uses the same fallback rules as end padding: unset, too large or unknown values select
        // id 301, the first entry.
        if (mRecordingSettings.isStartPaddingTimeSet()) {
            long startPaddingTime = mRecordingSettings.getStartPaddingTime();
            // Padding times outside the int range cannot be keys of the index map.
            if (startPaddingTime > Integer.MAX_VALUE) {
                ALog.w(TAG, "Unsupported start padding time=" + startPaddingTime);
                selectionGroupBuilder.withSelectedId(requestCode);
            }
            else {
                // The cast is safe only because values above Integer.MAX_VALUE were routed away in
                // the branch above. Negative values are still looked up, and they fall back to 301
                // if they are not keys in the map.
                int startPaddingTimeIndex = mPaddingTimeToIndexMap.indexOfKey((int)startPaddingTime);
                if (startPaddingTimeIndex < 0) {
                    ALog.w(TAG, "Unsupported start padding time=" + startPaddingTime);
                    selectionGroupBuilder.withSelectedId(requestCode);
                } else {
                    selectionGroupBuilder.withSelectedId(requestCode + mPaddingTimeToIndexMap.valueAt(startPaddingTimeIndex));
                }
            }
        } else {
            selectionGroupBuilder.withSelectedId(requestCode);
        }

        return selectionGroupBuilder.build();
    }

    /**
     * The value, not the title, is inserted into the details string, so each option's details show
     * the raw number stored at that position in mKeepAtMostLimitValues.
     */
    @NonNull
    private String getKeepAtMostLimitOptionDetails(int keepAtMostIndex) {
        String keepAtMostOptionDetails;
        int keepAtMostLimit = mKeepAtMostLimitValues[keepAtMostIndex];
        keepAtMostOptionDetails = mResources.getString(R.string.dvr_keep_at_most_details_recordings, String.valueOf(keepAtMostLimit));
        return keepAtMostOptionDetails;
    }

    /**
     * Header for the keep-at-most limit. It uses the same four-flag precedence as the padding
     * headers, with fixed id 205.
     */
    private Layout.HeaderNode getKeepAtMostNode() {
        int keepAtMostId = 205;
        HeaderNode.HeaderBuilder headerBuilder =
                new HeaderNode.HeaderBuilder(mResources, "frank_keep_at_most", keepAtMostId);
        headerBuilder.withTitle(mResources.getString(R.string.dvr_keep_at_most_title));

        if (mIsBeingFetched) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_fetching));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetching));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastFetchSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetch_error));
            headerBuilder.withDisabled();
        }
        else if (mIsBeingUpdated) {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update));
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_updating));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastUpdateSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update_error));
            headerBuilder.withDisabled();
        }
        else {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_keep_at_most_details));
            headerBuilder.node.addSelectionGroup(getKeepAtMostOptions());
        }
        return headerBuilder.node;
    }

    private Layout.SelectionGroupNode getKeepAtMostOptions() {
        // Ids run from 501, so position i maps to 501 + i. The first option is added outside the
        // loop because its key is the fixed "frank_keep_at_most_no_limit" rather than a value
        // suffix.
        int requestCode = 501;
        SelectionGroupBuilder selectionGroupBuilder = new SelectionGroupBuilder(NUMBER_OF_KEEP_AT_MOST_LIMITS);
        selectionGroupBuilder.addOption(
                mKeepAtMostLimitTitles[0],
                requestCode,
                getKeepAtMostLimitOptionDetails(0),
                 "frank_keep_at_most_no_limit");
        for (int i = 1; i < NUMBER_OF_KEEP_AT_MOST_LIMITS; i++) {
            String keepAtMostLimitTitle = mKeepAtMostLimitTitles[i];
            String keepAtMostOptionDetails = getKeepAtMostLimitOptionDetails(i);
            selectionGroupBuilder.addOption(
                    keepAtMostLimitTitle,
                    requestCode + i,
                    keepAtMostOptionDetails,
                     "frank_keep_at_most_" + mKeepAtMostLimitValues[i]);
        }

        // An unset limit selects id 501. For example, with three limits, a stored value found at
        // position 2 selects 503.
        if (mRecordingSettings.isKeepAtMostLimitSet()) {
            int keepAtMostLimit = mRecordingSettings.getKeepAtMostLimit();
            int keepAtMostLimitIndex = mKeepAtMostLimitToIndexMap.indexOfKey(keepAtMostLimit);
            // A stored -1 counts as unsupported even when -1 is a key in the map, and it is logged
            // and sent to id 501 together with unknown values.
            if (keepAtMostLimitIndex < 0 || keepAtMostLimit == -1) {
                ALog.w(TAG, "Unsupported keep at most limit=" + keepAtMostLimit);
                selectionGroupBuilder.withSelectedId(requestCode);
            } else {
                selectionGroupBuilder.withSelectedId(requestCode + mKeepAtMostLimitToIndexMap.valueAt(keepAtMostLimitIndex));
            }
        } else {
            selectionGroupBuilder.withSelectedId(requestCode);
        }

        return selectionGroupBuilder.build();
    }

    /**
     * Returns true only when settings exist, the flag is set, and the flag is true. Missing
     * settings or an unset flag therefore read as false, which the preference group shows as all
     * episodes.
     */
    private boolean getNewEpisodesOnlyValue() {
        return mRecordingSettings != null && mRecordingSettings.isNewEpisodesOnlySet()
                && mRecordingSettings.newEpisodesOnly();
    }


    /**
     * Header for the recording preference. It has fixed id 601 and the same state precedence as
     * the other headers.
     */
    private Layout.HeaderNode getRecordingPreferenceNode() {
        int nodeId = 601;
        HeaderNode.HeaderBuilder headerBuilder =
                new HeaderNode.HeaderBuilder(mResources, "frank_new_episodes_only", nodeId);
        headerBuilder.withTitle(mResources.getString(R.string.dvr_recording_preference_title));

        if (mIsBeingFetched) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_fetching));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetching));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastFetchSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetch_error));
            headerBuilder.withDisabled();
        }
        else if (mIsBeingUpdated) {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update));
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_updating));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastUpdateSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update_error));
            headerBuilder.withDisabled();
        }
        else {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_recording_preference_details));
            headerBuilder.node.addSelectionGroup(getRecordingPreferenceOptions());
        }
        return headerBuilder.node;
    }



    /**
     * Two fixed ids are used: 556 for new episodes only and 557 for all episodes. 557 is selected
     * unless getNewEpisodesOnlyValue() returns true, so an unset preference shows all episodes.
     */
    private Layout.SelectionGroupNode getRecordingPreferenceOptions() {
        SelectionGroupBuilder selectionGroupBuilder = new SelectionGroupBuilder(NUMBER_OF_RECORDING_PREFERENCE);
        selectionGroupBuilder.addOption(
                mResources.getString(R.string.dvr_recording_preference_new_episodes),
                556,
                mResources.getString(R.string.dvr_recording_preference_new_episodes_details),
                 "frank_new_episodes_only");

        selectionGroupBuilder.addOption(
                mResources.getString(R.string.dvr_recording_preference_all_episodes),
                557,
                mResources.getString(R.string.dvr_recording_preference_all_episodes_details),
                "frank_all_episodes");
        if (getNewEpisodesOnlyValue()) {
            selectionGroupBuilder.withSelectedId(556);
        } else {
            selectionGroupBuilder.withSelectedId(557);
        }
        return selectionGroupBuilder.build();
    }


    /**
     * Options are added in the display order HD preferred, HD only, SD preferred, SD only, none.
     * Their ids instead follow 551 HD only, 552 HD preferred, 553 SD only, 554 SD preferred, 555
     * none. Selection goes by id, so the display order and id order can differ freely.
     */
    @NonNull
    private Layout.SelectionGroupNode getVideoQualityOptions() {
        SelectionGroupBuilder selectionGroupBuilder = new SelectionGroupBuilder(NUMBER_OF_VIDEO_QUALITY_OPTIONS);
        selectionGroupBuilder.addOption(
                mResources.getString(R.string.dvr_video_quality_hd_preferred),
                552,
                mResources.getString(R.string.dvr_video_quality_hd_preferred_details),
                "frank_video_quality_hd_preferred");

        selectionGroupBuilder.addOption(
                mResources.getString(R.string.dvr_video_quality_hd_only),
                551,
                mResources.getString(R.string.dvr_video_quality_hd_only_details),
                 "frank_video_quality_hd_only");

        selectionGroupBuilder.addOption(
                mResources.getString(R.string.dvr_video_quality_sd_preferred),
                554,
                mResources.getString(R.string.dvr_video_quality_sd_preferred_details),
                 "frank_video_quality_sd_preferred");

        selectionGroupBuilder.addOption(
                mResources.getString(R.string.dvr_video_quality_sd_only),
                553,
                mResources.getString(R.string.dvr_video_quality_sd_only_details),
                 "frank_video_quality_sd_only");

        selectionGroupBuilder.addOption(
                mResources.getString(R.string.dvr_video_quality_none),
                555,
                mResources.getString(R.string.dvr_video_quality_none_details),
                "frank_video_quality_none");

        // An unset quality selects 555, the none option. Any enum value not listed also lands on
        // 555, after a warning is logged.
        if (mRecordingSettings.isVideoQualitySet()) {
            DvrScheduler.RecordingSettings.VideoQuality videoQuality = mRecordingSettings.getVideoQuality();
            switch (videoQuality) {
                case HD_ONLY:
                    selectionGroupBuilder.withSelectedId(551);
                    break;
                case HD_PREFERRED:
                    selectionGroupBuilder.withSelectedId(552);
                    break;
                case SD_ONLY:
                    selectionGroupBuilder.withSelectedId(553);
                    break;
                case SD_PREFERRED:
                    selectionGroupBuilder.withSelectedId(554);
                    break;
                case NO_PREFERENCE:
                    selectionGroupBuilder.withSelectedId(555);
                    break;
                default:
                    ALog.w(TAG, "Invalid video quality: " + videoQuality);
                    selectionGroupBuilder.withSelectedId(555);
                    break;
            }
        } else {
            selectionGroupBuilder.withSelectedId(555);
        }

        return selectionGroupBuilder.build();
    }

    /**
     * Header for video quality. It has fixed id 206, follows the same flag precedence and builds
     * its options only in the final branch.
     */
    @NonNull
    private Layout.HeaderNode getVideoQualityNode() {
        int videoQualityId = 206;
        HeaderNode.HeaderBuilder headerBuilder =
                new HeaderNode.HeaderBuilder(mResources, "frank_video_quality", videoQualityId);
        headerBuilder.withTitle(mResources.getString(R.string.dvr_video_quality_title));

        if (mIsBeingFetched) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_fetching));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetching));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastFetchSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_fetch_error));
            headerBuilder.withDisabled();
        }
        else if (mIsBeingUpdated) {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update));
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_updating));
            headerBuilder.withDisabled();
        }
        else if (!mIsLastUpdateSucceeded) {
            headerBuilder.withSubtitle(mResources.getString(R.string.dvr_default_recording_options_description_error));
            headerBuilder.withDetails(mResources.getString(R.string.dvr_default_recording_options_details_update_error));
            headerBuilder.withDisabled();
        }
        else {
            headerBuilder.withDetails(mResources.getString(R.string.dvr_video_quality_details));
            headerBuilder.node.addSelectionGroup(getVideoQualityOptions());
        }
        return headerBuilder.node;
    }

    /**
     * Each of the five copy helpers passes false for exactly one field, so the returned builder
     * lacks that field and the caller can set a new value or leave it unset. The argument order is
     * start padding, end padding, keep at most, new episodes, video quality.
     */
    @NonNull
    private DvrScheduler.RecordingSettings.Builder copyRecordingSettingsBuilderExceptVideoQuality(@NonNull DvrScheduler.RecordingSettings recordingSettings) {
         return getRecordingSettingsBuilder(recordingSettings, true, true, true, true, false);
    }

    @NonNull
    private DvrScheduler.RecordingSettings.Builder copyRecordingSettingsBuilderExceptKeepAtMost(@NonNull DvrScheduler.RecordingSettings recordingSettings) {
        return getRecordingSettingsBuilder(recordingSettings, true, true, false, true, true);
    }

    @NonNull
    private DvrScheduler.RecordingSettings.Builder copyRecordingSettingsBuilderExceptNewEpisodesOnly(@NonNull DvrScheduler.RecordingSettings recordingSettings) {
        return getRecordingSettingsBuilder(recordingSettings, true, true, true, false, true);
    }

    @NonNull
    private DvrScheduler.RecordingSettings.Builder copyRecordingSettingsBuilderExceptStartPaddingTime(@NonNull DvrScheduler.RecordingSettings recordingSettings) {
        return getRecordingSettingsBuilder(recordingSettings, false, true, true, true, true);
    }

    @NonNull
    private DvrScheduler.RecordingSettings.Builder copyRecordingSettingsBuilderExceptEndPaddingTime(@NonNull DvrScheduler.RecordingSettings recordingSettings) {
        return getRecordingSettingsBuilder(recordingSettings, true, false, true, true, true);
    }

    /**
     * Starts from an empty builder and copies a field only when its flag is true and the source
     * has that field set, so unset fields stay unset in the copy. A null source yields an empty
     * builder, which makes the new settings hold only the one field the caller then sets.
     */
    @NonNull
    private DvrScheduler.RecordingSettings.Builder getRecordingSettingsBuilder(@Nullable DvrScheduler.RecordingSettings recordingSettings,
                                                                               boolean copyStartPaddingTime,
                                                                               boolean copyEndPaddingTime,
                                                                               boolean copyKeepAtMostLimit,
                                                                               boolean copyNewEpisodesOnly,
                                                                               boolean copyVideoQuality) {
        DvrScheduler.RecordingSettings.Builder recordingSettingsBuilder = new DvrScheduler.RecordingSettings.Builder();
        if (recordingSettings != null) {
            if (copyStartPaddingTime && recordingSettings.isStartPaddingTimeSet()) {
                recordingSettingsBuilder.startPaddingTime(recordingSettings.getStartPaddingTime());
            }
            if (copyEndPaddingTime && recordingSettings.isEndPaddingTimeSet()) {
                recordingSettingsBuilder.endPaddingTime(recordingSettings.getEndPaddingTime());
            }
            if (copyVideoQuality && recordingSettings.isVideoQualitySet()) {
                recordingSettingsBuilder.videoQuality(recordingSettings.getVideoQuality());
            }
            if (copyKeepAtMostLimit && recordingSettings.isKeepAtMostLimitSet()) {
                recordingSettingsBuilder.keepAtMostLimit(recordingSettings.getKeepAtMostLimit());
            }
            if (copyNewEpisodesOnly && recordingSettings.isNewEpisodesOnlySet()) {
                recordingSettingsBuilder.newEpisodesOnly(recordingSettings.newEpisodesOnly());
            }
        }
        return recordingSettingsBuilder;
    }
    /**
     * Updates just the video quality in the current recording settings, keeping the other values.
     * This method should only be called when a video quality option is selected.
     *
     * The new settings are stored on the background thread through
     * {@link #setRecordingSettingsAndRefreshLayout(DvrScheduler.RecordingSettings)}.
     * @param  videoQuality The new select video quality to update the recording settings.
     */
    public void selectVideoQuality(@NonNull final DvrScheduler.RecordingSettings.VideoQuality videoQuality) {
        // Set on the calling thread before the job is posted, so any refresh while the store runs
        // shows the updating state. Only the main-handler step in
        // setRecordingSettingsAndRefreshLayout clears it.
        mIsBeingUpdated = true;
        // Snapshot taken now. The background job builds from this object, not from whatever
        // mRecordingSettings holds when the job actually runs.
        final DvrScheduler.RecordingSettings currentRecordingSettings = mRecordingSettings;
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the background thread: copies every field but video quality, then sets
                // the chosen quality, so all other stored values carry over.
                DvrScheduler.RecordingSettings.Builder recordingSettingsBuilder = copyRecordingSettingsBuilderExceptVideoQuality(currentRecordingSettings);
                recordingSettingsBuilder.videoQuality(videoQuality);
                final DvrScheduler.RecordingSettings newRecordingSettings = recordingSettingsBuilder.build();
                setRecordingSettingsAndRefreshLayout(newRecordingSettings);
            }
        });
        // Leaves the selection screen at once, without waiting for the store. The layout is
        // refreshed later, when the main-handler step runs.
        mActivity.onBackPressed();
    }

    /**
     * Updates just the keep at most limit in the current recording settings, keeping the other values.
     * This method should only be called when a keep at most limit option is selected.
     *
     * The new settings are stored on the background thread through
     * {@link #setRecordingSettingsAndRefreshLayout(DvrScheduler.RecordingSettings)}.
     * @param  keepAtMostIndex The new select keep at most limit to update the recording settings.
     */
    public void selectKeepAtMostLimit(final int keepAtMostIndex) {
        // The position indexes the value array directly and must be below
        // NUMBER_OF_KEEP_AT_MOST_LIMITS. A value of -1 becomes null here, so the built settings
        // carry no limit at all, because the copy helper already dropped the old one.
        int keepAtMostLimit = mKeepAtMostLimitValues[keepAtMostIndex];
        final Integer newKeepAtMostLimit = keepAtMostLimit == -1 ? null : keepAtMostLimit;
        // Follows the same ordering as selectVideoQuality: flag first, then the snapshot, then the
        // post, then leaving the screen.
        mIsBeingUpdated = true;
        final DvrScheduler.RecordingSettings currentRecordingSettings = mRecordingSettings;
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                DvrScheduler.RecordingSettings.Builder recordingSettingsBuilder = copyRecordingSettingsBuilderExceptKeepAtMost(currentRecordingSettings);
                // With a null limit nothing is set, so picking the -1 entry removes any previously
                // stored limit instead of storing -1.
                if (newKeepAtMostLimit != null) {
                    recordingSettingsBuilder.keepAtMostLimit(newKeepAtMostLimit);
                }
                final DvrScheduler.RecordingSettings newRecordingSettings = recordingSettingsBuilder.build();
                setRecordingSettingsAndRefreshLayout(newRecordingSettings);
            }
        });
        mActivity.onBackPressed();
    }

    /**
     * Updates just the new episodes only preference in the current recording settings, keeping the other values.
     * This method should only be called when a new episodes only preference option is selected.
     *
     * The new settings are stored on the background thread through
     * {@link #setRecordingSettingsAndRefreshLayout(DvrScheduler.RecordingSettings)}.
     * @param isNewEpisodesOnlyEnabled The new boolean indicating whether New Episode Only option
     *                                 is being enabled or disabled.
     */
    public void selectRecordingPreference(@NonNull final boolean isNewEpisodesOnlyEnabled) {
        // Follows the same flag, snapshot, post and back-navigation order as the other select
        // methods. Here the flag is always set explicitly to the chosen boolean.
        mIsBeingUpdated = true;
        final DvrScheduler.RecordingSettings currentRecordingSettings = mRecordingSettings;
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                DvrScheduler.RecordingSettings.Builder recordingSettingsBuilder = copyRecordingSettingsBuilderExceptNewEpisodesOnly(currentRecordingSettings);
                // Setting the flag explicitly means an unset preference becomes set after the
                // first choice, even when the choice is false.
                recordingSettingsBuilder.newEpisodesOnly(isNewEpisodesOnlyEnabled);
                final DvrScheduler.RecordingSettings newRecordingSettings = recordingSettingsBuilder.build();
                setRecordingSettingsAndRefreshLayout(newRecordingSettings);
            }
        });
        mActivity.onBackPressed();
    }

    /**
     * Updates just the start padding time in the current recording settings, keeping the other values.
     * This method should only be called when a start padding time option is selected.
     *
     * The new settings are stored on the background thread through
     * {@link #setRecordingSettingsAndRefreshLayout(DvrScheduler.RecordingSettings)}.
     * @param paddingTimeIndex Position of the selected start padding time in the array of available padding times.
     */
    public void selectStartPaddingTime(final int paddingTimeIndex) {
        // The int from the padding array is widened to long to match the builder's start padding
        // type. The position must be below NUMBER_OF_PADDING_TIMES.
        final long newStartPaddingTime = mPaddingTimeValues[paddingTimeIndex];
        mIsBeingUpdated = true;
        final DvrScheduler.RecordingSettings currentRecordingSettings = mRecordingSettings;
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                DvrScheduler.RecordingSettings.Builder recordingSettingsBuilder = copyRecordingSettingsBuilderExceptStartPaddingTime(currentRecordingSettings);
                // Only the start padding is replaced. End padding, limit, preference and quality
                // are copied from the snapshot when they were set.
                recordingSettingsBuilder.startPaddingTime(newStartPaddingTime);
                final DvrScheduler.RecordingSettings newRecordingSettings = recordingSettingsBuilder.build();
                setRecordingSettingsAndRefreshLayout(newRecordingSettings);
            }
        });
        mActivity.onBackPressed();
    }

    /**
     * Updates just the end padding time in the current recording settings, keeping the other values.
     * This method should only be called when an end padding time option is selected.
     *
     * The new settings are stored on the background thread through
     * {@link #setRecordingSettingsAndRefreshLayout(DvrScheduler.RecordingSettings)}.
     *
     * @param paddingTimeIndex Position of the selected end padding time in the array of available padding times.
     */
    public void selectEndPaddingTime(final int paddingTimeIndex) {
        // Same as selectStartPaddingTime but for end padding, reading from the shared padding
        // value array.
        final long newEndPaddingTime = mPaddingTimeValues[paddingTimeIndex];
        mIsBeingUpdated = true;
        final DvrScheduler.RecordingSettings currentRecordingSettings = mRecordingSettings;
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                DvrScheduler.RecordingSettings.Builder recordingSettingsBuilder = copyRecordingSettingsBuilderExceptEndPaddingTime(currentRecordingSettings);
                // Only the end padding is replaced. Every other field that was set in the snapshot
                // is carried over.
                recordingSettingsBuilder.endPaddingTime(newEndPaddingTime);
                final DvrScheduler.RecordingSettings newRecordingSettings = recordingSettingsBuilder.build();
                setRecordingSettingsAndRefreshLayout(newRecordingSettings);
            }
        });
        mActivity.onBackPressed();
    }

    /**
     * Sets the default recording settings through the application service.
     * @param recordingSettings The DvrScheduler.RecordingSettings to be set.
     * @return boolean indicating whether settings were set successfully.
     */
    private boolean setRecordingSettings(@NonNull DvrScheduler.RecordingSettings recordingSettings) {
        boolean success;
        // Blocking service call, made from the background thread. A result of 0 is success, and
        // any other code is logged and reported as failure.
        int result =  mApplicationService.setDefaultRecordingOptions(recordingSettings);
        if (result == 0) {
            success = true;
            ALog.i(TAG, "Successfully able to set default recording options");
        } else {
            success = false;
            ALog.e(TAG, "Unable to set default recording options; error=" + result);
        }
        return success;
    }

    /**
     * Stores the given settings and then, on the main thread, updates mRecordingSettings
     * and refreshes the layout. To be called from the background thread.
     * @param recordingSettings settings to be backed by mRecordingSettings after update.
     */
    private void setRecordingSettingsAndRefreshLayout(@NonNull final DvrScheduler.RecordingSettings recordingSettings) {
        // The store runs on the background thread, and only its boolean outcome and the settings
        // object cross to the main handler.
        final boolean isSet = setRecordingSettings(recordingSettings);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Refresh the mRecordingSettings data to reflect the changes.
                mRecordingSettings = recordingSettings;
                // The settings assigned just above are kept even when isSet is false. After a
                // failed store, mRecordingSettings therefore holds the unsaved settings, which
                // retryLastFailedOperation sends again.
                mIsBeingUpdated = false;
                mIsLastUpdateSucceeded = isSet;
                // Called after both flags are updated, so the rebuilt layout sees the final state
                // rather than the updating one.
                mDefaultRecordingOptionsGetter.refreshView();
            }
        });
    }

    /**
     * Fetches default recording options on the background thread to be used
     * by the application.
     */
    void fetchDefaultRecordingOptions() {
        // The flag is set and the settings cleared before the refresh, so the view shows the
        // fetching state immediately. The job is posted last, so its result cannot arrive before
        // this state is shown.
        mIsBeingFetched = true;
        mRecordingSettings = null;
        mDefaultRecordingOptionsGetter.refreshView();
        // The job is a shared Runnable field, so repeated fetches post the same object, and each
        // run posts its own outcome to the main handler.
        mBackgroundHandler.post(mGetDefaultRecordingSettingsJob);
    }

    @NonNull
    LayoutReference getDefaultRecordingOptionsGetter() {
        // Returns the single reference created in the constructor. Callers keep it and call get()
        // each time they need a current layout.
        return mDefaultRecordingOptionsGetter;
    }

    /**
     * Checks the following:
     * 1. That any fetch or update operation has completed.
     * 2. Recording settings data is present and is valid. No fetch or update errors.
     * @return boolean indicating whether retry should be performed.
     * @see #retryLastFailedOperation()
     */
    public boolean isInErrorOrUninitializedState() {
        // Returns false while a fetch or store is running. Otherwise it returns true if the
        // settings are null or either the last fetch or the last store failed. For example, after
        // a failed store with the fetch fine, it returns true.
        return (mIsBeingFetched || mIsBeingUpdated) == true ? false :
                (mRecordingSettings != null && mIsLastFetchSucceeded && mIsLastUpdateSucceeded) == false;
    }

    /**
     * Reset the provider object.
     */
    public void reset() {
        // Clears the settings and busy flags and marks both operations as successful. A job that
        // is already queued still runs and overwrites these fields when its main-handler step
        // executes.
        mRecordingSettings = null;
        mIsBeingFetched = false;
        mIsLastFetchSucceeded = true;
        mIsBeingUpdated = false;
        mIsLastUpdateSucceeded = true;
    }

    /**
     * Retries most recent failed fetch or update operation. To be called only if
     * {@link #isInErrorOrUninitializedState()} returns true.
     */
    public void retryLastFailedOperation() {
        // Rechecks the state itself, so calling this while busy or healthy does nothing.
        if (isInErrorOrUninitializedState()) {
            // A fetch failure takes priority: refetching replaces the settings, so any pending
            // update retry would be moot.
            if (!mIsLastFetchSucceeded) {
                fetchDefaultRecordingOptions();
            } else if (!mIsLastUpdateSucceeded) {
                // Shows the updating state before posting. The job reads mRecordingSettings when
                // it runs on the background thread, and that field holds the settings from the
                // failed store.
                mIsBeingUpdated = true;
                mDefaultRecordingOptionsGetter.refreshView();
                mBackgroundHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setRecordingSettingsAndRefreshLayout(mRecordingSettings);
                    }
                });
            }
        }
    }




    @NonNull
    private Layout getDefaultRecordingOptionsLayout() {
        // Nodes are added in a fixed order: start padding, end padding, keep at most, recording
        // preference, video quality. They are built in one pass, so all five headers reflect the
        // same flag values.
        Layout layout = new Layout((byte) 0);
        layout.addNode(getStartPaddingTimeNode());
        layout.addNode(getEndPaddingTimeNode());
        layout.addNode(getKeepAtMostNode());
        layout.addNode(getRecordingPreferenceNode());
        layout.addNode(getVideoQualityNode());
        return layout;
    }

    /**
     * Fetch job run on the background thread. It never touches fields directly; every field change
     * is posted to the main handler.
     */
    @NonNull
    private final Runnable mGetDefaultRecordingSettingsJob = new Runnable() {

        @Override
        public void run() {
            // Blocking service call. A null response is handled as a failed fetch, with no status
            // code available.
            final FtiApplicationResponse ftiResponse = mApplicationService.getDefaultRecordingOptions();
            if (ftiResponse != null) {
                final int statusCode = ftiResponse.getStatusCode();
                // Only the status code and response object cross threads. The cast of getData()
                // happens on the main handler, and only when the status is 0.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mIsBeingFetched = false;
                        // Status 0 stores the response data as the settings. Any other status
                        // leaves mRecordingSettings as fetchDefaultRecordingOptions left it, which
                        // is null.
                        if (statusCode == 0) {
                            mIsLastFetchSucceeded = true;
                            mRecordingSettings =
                                    (DvrScheduler.RecordingSettings) ftiResponse.getData();
                            ALog.i(TAG, "Successfully retrieved default recording options");
                        } else {
                            mIsLastFetchSucceeded = false;
                            ALog.e(TAG, "Unable to retrieve default recording options; error=" + statusCode);
                        }
                        // Refreshes after the flags are settled, so the headers move from fetching
                        // to either their options or the fetch error state.
                        mDefaultRecordingOptionsGetter.refreshView();
                    }
                });
            } else {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the busy flag and marks the fetch failed, so
                        // isInErrorOrUninitializedState returns true and a retry refetches.
                        mIsBeingFetched = false;
                        mIsLastFetchSucceeded = false;
                        ALog.e(TAG, "Unable to retrieve default recording options; no response");
                        mDefaultRecordingOptionsGetter.refreshView();
                    }
                });
            }
        }
    };

    DefaultRecordingOptionsLayoutProvider(@NonNull FrankTvInputSetupActivity activity,
                                          @NonNull IApplicationService applicationService) {
        // Created on the constructing thread, which must have a looper for the no-argument Handler
        // constructor to succeed.
        mMainHandler = new Handler();
        // The anonymous getters are created before mResources and the arrays are assigned. This
        // works only because their methods run later, when get() is called.
        mNewEpisodesOnlyBooleanGetter = new StateProvider() {
            @Override
            public boolean get() {
                return getNewEpisodesOnlyValue();
            }
        };
        mDefaultRecordingOptionsGetter = new LayoutReference() {
            @NonNull
            @Override
            public Layout get() {
                return getDefaultRecordingOptionsLayout();
            }
        };
        mActivity = activity;
        mResources = activity.getResources();
        // Padding values are shared by start and end padding. Both the option keys and the reverse
        // map use these raw values.
        mPaddingTimeValues = mResources.getIntArray(R.array.dvr_padding_time_values);
        mPaddingTimeToIndexMap = new SparseIntArray(NUMBER_OF_PADDING_TIMES);
        // Fills the value-to-position map. For example, an entry 600000 at position 4 maps key
        // 600000 to 4.
        for (int paddingTimeIndex = 0; paddingTimeIndex < NUMBER_OF_PADDING_TIMES; paddingTimeIndex++) {
            mPaddingTimeToIndexMap.put(mPaddingTimeValues[paddingTimeIndex], paddingTimeIndex);
        }
        // Titles and values are read from separate arrays and paired by position. Both arrays need
        // at least NUMBER_OF_KEEP_AT_MOST_LIMITS entries.
        mKeepAtMostLimitTitles = mResources.getStringArray(R.array.dvr_keep_at_most_titles);
        mKeepAtMostLimitValues = mResources.getIntArray(R.array.dvr_keep_at_most_values);
        mKeepAtMostLimitToIndexMap = new SparseIntArray(NUMBER_OF_KEEP_AT_MOST_LIMITS);
        for (int i = 0; i < NUMBER_OF_KEEP_AT_MOST_LIMITS; i++) {
            mKeepAtMostLimitToIndexMap.put(mKeepAtMostLimitValues[i], i);
        }
        mApplicationService = applicationService;
        // Sets the starting flags before any job can run. The background handler does not exist
        // yet at this point, so nothing can be posted.
        reset();
        // The thread must be started before getLooper(), because HandlerThread creates its looper
        // when it starts running and getLooper() waits for that.
        HandlerThread backgroundHandlerThread = new HandlerThread(BACKGROUND_TASK_THREAD_NAME);
        backgroundHandlerThread.start();
        Looper threadLooper = backgroundHandlerThread.getLooper();
        mBackgroundHandler = new Handler(threadLooper);
    }
}
