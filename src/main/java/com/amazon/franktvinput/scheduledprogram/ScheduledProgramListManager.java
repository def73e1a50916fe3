package com.amazon.franktvinput.scheduledprogram;

import amazon.media.tv.AmazonTvContract;
import amazon.media.tv.dvr.parser.TvScheduledRecordingOptionsParser;
import amazon.media.tv.dvr.scheduled.TvScheduledRecordingOptions;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeltaUpdateMessage;
import com.amazon.fcl.DeltaUpdateRecord;
import com.amazon.fcl.ExtendedProgramInfo;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.SchedulingInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ForeignDataAccessException;
import com.amazon.franktvinput.channel.IChannelListManager;
import com.amazon.franktvinput.content.ContentResolverWrapper;
import com.amazon.franktvinput.content.ContentUtil;
import com.amazon.franktvinput.preference.IntPreference;
import com.amazon.franktvinput.preference.SharedPreferencesFifoQueue;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the Fire TV provider's scheduled recording rows for this TV input in step with the content
 * manager, either from a full list (publish) or from delta records (publishDeltaUpdates). Table
 * reads and writes are serialized on mScheduledRecordingsTableLock. List versions and the data
 * version live in shared preferences and are saved only after a batch succeeds.
 */
public class ScheduledProgramListManager implements IScheduledProgramListManager {
    /**
     * Logger tag.
     */
    private static final String TAG = "FTI_ScheduledProgramLis";

    /**
     * Projections for Fire TV Provider.
     */
    @NonNull
    private static final String[] SCHEDULED_RECORDING_PROJECTIONS = {
            "_id",
            "input_id",
            "scheduled_recording_id",
            "recording_options",
            "start_time_utc_millis",
            "end_time_utc_millis",
            "channel_id",
            "recording_rule_id"
    };

    /**
     * Number of columns.
     */
    private static final int NUMBER_OF_COLUMNS = 26;

    /**
     * Logged in place of the value for every column isKeyRedactedForLogging rejects.
     */
    private static final String REDACTED_PLACEHOLDER = "xxx";

    /**
     * Constants for sqlite representation of Java booleans.
     */
    private static final int BOOLEAN_FALSE = 0;
    /**
     * Written to the automatic_delete column. Stored rows are read back with getInt, so they
     * compare as 0 or 1.
     */
    private static final int BOOLEAN_TRUE = 1;

    /**
     * Maximum number of cached entries.
     */
    private static final int MAX_CACHED_ENTRIES = 200;

    /**
     * Object for synchronization on the scheduled recordings table.
     */
    @NonNull
    private final Object mScheduledRecordingsTableLock = new Object();

    /**
     * True when device is registered for delta recording list.
     */
    @NonNull
    private final AtomicBoolean mIsDeltaUpdatesAvailable = new AtomicBoolean();

    /**
     * The content resolver wrapper.
     */
    @NonNull
    private final ContentResolverWrapper mContentResolver;

    /**
     * Id that identifies our Fire TV TV input.
     */
    @NonNull
    private final String mTvInputId;

    /**
     * Shared preferences wrapper.
     */
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * ChannelListManager.
     */
    @NonNull
    private final IChannelListManager mChannelListManager;

    /**
     * ScheduledRecordingOptionsParser.
     */
    @NonNull
    private final TvScheduledRecordingOptionsParser mRecordingOptionsParser;

    /**
     * ContentManager
     */
    @NonNull
    private final ContentManager mContentManager;

    /**
     * Fifo queue that tracks deleted scheduled programs.
     */
    @NonNull
    final private SharedPreferencesFifoQueue mDeletedScheduledProgramsCache;

    /**
     * Data version number of currently running binary that was used to persist scheduled programs
     * information.
     */
    private static final int DATA_VERSION = 2;

    /**
     * Creates a scheduled program list manager.
     *
     * @param contentResolverWrapper content resolver wrapper
     * @param tvInputId TV input ID
     * @param sharedPreferencesWrapper shared preferences wrapper
     * @param channelListManager channel list manager
     * @param contentManager content manager
     */
    public ScheduledProgramListManager(
            @NonNull final ContentResolverWrapper contentResolverWrapper,
            @NonNull final String tvInputId,
            @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper,
            @NonNull final IChannelListManager channelListManager,
            @NonNull final ContentManager contentManager) {
        mContentResolver = contentResolverWrapper;
        mTvInputId = tvInputId;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mChannelListManager = channelListManager;
        mRecordingOptionsParser = new TvScheduledRecordingOptionsParser();
        mContentManager = contentManager;
        // The deleted-ID FIFO is backed by shared preferences under DELETED_SCHEDULED_PROGRAM_IDS,
        // so remembered deletions keep blocking reinsertion beyond this object's lifetime.
        mDeletedScheduledProgramsCache =
                new SharedPreferencesFifoQueue(MAX_CACHED_ENTRIES, mSharedPreferencesWrapper,
                        StringPreference.DELETED_SCHEDULED_PROGRAM_IDS);
    }

    /**
     * Applies the batch of operations.
     *
     * @param operations batch of operations
     * @return True if it was successful, false otherwise.
     */
    private boolean applyOperationsInBatch(
            @NonNull final ArrayList<ContentProviderOperation> operations) {
        boolean result = true;

        // An empty batch skips the provider and counts as success, so callers still save the new
        // version.
        if (!operations.isEmpty()) {
            try {
                // applyBatch addresses a provider rather than a table, hence the authority taken
                // from the scheduled recording content URI.
                mContentResolver.applyBatch(
                        AmazonTvContract.ScheduledRecording.CONTENT_URI.getAuthority(), operations);
                ALog.i(TAG,
                        "Batch operation for updating scheduled programs "
                                + "table completed successfully.");
            } catch (RemoteException ex) {
                ALog.e(TAG, "Batch operation to update scheduled programs table failed.", ex);
                result = false;
            } catch (OperationApplicationException ex) {
                ALog.e(TAG, "Unable to perform all the operations submitted to Fire TV provider.",
                        ex);
                result = false;
            }
        }

        return result;
    }

    /**
     * Checks records against the valid TIF channels and logs those that do not map to any of
     * them. Such records are kept. Records without an updated object are kept only if they are
     * deletions.
     *
     * @param validChannelIds       valid channel IDs
     * @param updates               the delta update records
     * @return The filtered lists.
     */
    @NonNull
    private List<DeltaUpdateRecord<ScheduledProgramInfo>>
        filterScheduledProgramDeltasWithValidChannels(
            @NonNull final List<DeltaUpdateRecord<ScheduledProgramInfo>> updates,
            @NonNull final Collection<String> validChannelIds) {

        // Records with an updated object are always kept, whatever their channel. A record without
        // one survives only as a DELETION, because the operation builder dereferences the updated
        // object for additions and modifications.
        final List<DeltaUpdateRecord<ScheduledProgramInfo>> filtered =
                new ArrayList<>(updates.size());

        for (DeltaUpdateRecord<ScheduledProgramInfo> record : updates) {
            ScheduledProgramInfo scheduledProgramInfo = record.getUpdatedObject();
            if (scheduledProgramInfo != null) {
                String ccid = scheduledProgramInfo.getAmazonChannelId();
                String eid = scheduledProgramInfo.getScheduledRecordingId();

                // Such records are still written. getScheduledProgramRow stores channel_id -1 for
                // an Amazon channel ID missing from the map.
                if (!validChannelIds.contains(ccid)) {
                    ALog.w(TAG, "delta:Not dropping scheduled program even though it does not map "
                            + "to any valid TIF channel; "
                            + "scheduled recording ID=" + eid + "; "
                            + "amazon channel ID of the channel to which the scheduled recording "
                            + "belongs=" + ccid);
                }
                filtered.add(record);
            } else if (record.getUpdateType() == DeltaUpdateRecord.DeltaUpdateType.DELETION) {
                // If the delete program didn't exist previously, it will be skipped.
                filtered.add(record);
            }
        }
        return filtered;
    }

    /**
     * Checks programs against the valid TIF channels and logs those that do not map to any of
     * them. Such programs are kept.
     *
     * @param scheduledPrograms scheduled program information
     * @param validChannelIds valid channel IDs
     * @return filtered list
     */
    @NonNull
    private List<ScheduledProgramInfo> filterScheduledProgramWithValidChannels(
            @NonNull final List<ScheduledProgramInfo> scheduledPrograms,
            @NonNull final Collection<String> validChannelIds) {
        // Every program is kept. The loop only logs those whose Amazon channel ID is not among
        // validChannelIds, and their rows get channel_id -1.
        final List<ScheduledProgramInfo> filtered = new ArrayList<>(scheduledPrograms.size());

        for (ScheduledProgramInfo scheduledProgram : scheduledPrograms) {
            String cid = scheduledProgram.getAmazonChannelId();

            if (!validChannelIds.contains(cid)) {
                ALog.w(TAG, "Not dropping scheduling programs even though it does not map "
                        + "to any valid TIF channel; "
                        + "scheduled recording ID=" + scheduledProgram.getScheduledRecordingId()
                        + "; amazon channel ID of the channel to which the scheduled recording "
                        + "belongs=" + cid);
            }

            filtered.add(scheduledProgram);
        }
        return filtered;
    }

    /**
     * Filters out the value if needed for safe logging.
     *
     * @param value the value to be filtered
     * @param filterForSafeLogging boolean whether to filter for safe logging
     * @return filtered value
     */
    private Object filterValueForSafeLogging(@NonNull final Object value,
            @NonNull final boolean filterForSafeLogging) {
        return filterForSafeLogging ? REDACTED_PLACEHOLDER : value;
    }

    /**
     * Gets list of content provider operations required to bring the input's scheduled recordings
     * pertaining to us in sync with scheduled programs in the content manager.
     * <p/>
     * Also, modifies existingValues in place to have the remaining entries that may need to be
     * deleted.
     *
     * @param ccidToTcidMap ccid to tcid map
     * @param scheduledPrograms scheduled programs information
     * @param existingValues existing scheduled recordings pulled from Fire TV provider. Entries
     *                       that are updated, inserted or deleted will be removed from this map.
     * @param forceUpdateExisting Whether to force an update of existing entries. When true,
     *                            updates will always be sent to the Fire TV provider even if
     *                            the scheduled recording version is unchanged. This is useful when
     *                            you are changing data schemes and need to rewrite the data.
     * @return content provider operations
     */
    @NonNull
    private ArrayList<ContentProviderOperation> getContentProviderOperations(
            @NonNull final Map<String, Long> ccidToTcidMap,
            @NonNull final Collection<ScheduledProgramInfo> scheduledPrograms,
            @NonNull final Map<String, ContentValues> existingValues,
            final boolean forceUpdateExisting) {
        // Inserts and updates come first, in list order; deletes of leftover rows are appended
        // last.
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<>(scheduledPrograms.size());

        // Now check each scheduled program against each existing scheduled recording entry to see
        // if operation for creating, updation or deletion of a new entry is needed.
        for (ScheduledProgramInfo scheduledProgram : scheduledPrograms) {
            String eid = scheduledProgram.getScheduledRecordingId();
            // Removing the match here is what turns existingValues into the leftover set that is
            // deleted below. If the same scheduled recording ID appears twice in the list, the
            // second copy finds nothing and gets an insert operation.
            ContentValues existingContentValues = existingValues.remove(eid);
            ContentValues newContentValues = getScheduledProgramRow(scheduledProgram,
                    ccidToTcidMap);

            // Create new entries.
            if (existingContentValues == null) {
                operations.add(getInsertOperation(newContentValues));
            } else {
                // Update existing entries if the versions are different.
                if (forceUpdateExisting ||
                        isModified(existingContentValues, newContentValues)) {
                    operations.add(getUpdateOperation(eid, newContentValues));
                }
            }
        }

        // Now, looks like the remaining entries in the list are stale scheduled recordings that
        // need to be removed from Fire TV provider.
        for (ContentValues remainingValue : existingValues.values()) {
            // Rows still in the map had no counterpart in the new list, so each gets a delete
            // keyed by its scheduled recording ID.
            String eid = remainingValue.getAsString("scheduled_recording_id");
            operations.add(getDeleteOperation(eid));
        }

        return operations;
    }

    /**
     * Gets the operation for deleting a scheduled recording.
     *
     * @param eid scheduled recording ID
     * @return delete operation
     */
    @NonNull
    private static ContentProviderOperation getDeleteOperation(
            @NonNull final String eid) {
        final Uri uri = AmazonTvContract.ScheduledRecording.CONTENT_URI.buildUpon()
                .appendQueryParameter("scheduled_recording_id", eid)
                .build();

        // An expected count of 1 makes the batch raise OperationApplicationException when the ID
        // matches no row or several rows. applyOperationsInBatch turns that into false, the caller
        // returns before saving the new version, and the next call processes the same data again.
        return ContentProviderOperation.newDelete(uri)
                        .withExpectedCount(1)
                        .build();
    }

    /**
     * Gets list of content provider operations required to update the input's scheduled recordings
     * pertaining to us based on delta update.
     * <p/>
     *
     * @param ccidToTcidMap ccid to tcid map
     * @param scheduledProgramRecords scheduled program delta update records
     * @param existingValues existing scheduled recordings pulled from Fire TV provider. Entries
     *                       that are updated, inserted or deleted will be removed from this map.
     *
     * @return content provider operations
     */
    @NonNull
    private ArrayList<ContentProviderOperation> getDeltaUpdateContentProviderOperations(
            @NonNull final Map<String, Long> ccidToTcidMap,
            @NonNull final Collection<DeltaUpdateRecord<ScheduledProgramInfo>> scheduledProgramRecords,
            @NonNull final Map<String, ContentValues> existingValues) {
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<>(scheduledProgramRecords.size());

        // Now check each scheduled program against each existing scheduled recording entry to see
        // if operation for creating, updation or deletion of a new entry is needed.
        for (DeltaUpdateRecord<ScheduledProgramInfo> record : scheduledProgramRecords) {
            String eid = record.getId();
            // Here existingValues holds only the rows for the IDs in this message. Removing the
            // entry means a second record for the same ID in one message behaves as if no row
            // existed.
            ContentValues existingContentValues = existingValues.remove(eid);
            ScheduledProgramInfo scheduledProgram;

            switch (record.getUpdateType()) {
                case DELETION:
                    if (existingContentValues != null) {
                        // Only IDs that actually had a row are remembered as deleted. The FIFO's
                        // capacity is MAX_CACHED_ENTRIES (200), so the check below covers a
                        // bounded number of recent deletions.
                        operations.add(getDeleteOperation(eid));
                        ALog.i(TAG, "Deleting delta update scheduled program record id=" + eid);
                        // Track the deleted scheduled program ids, which will be used during insert
                        // to make sure we are not re-inserting a deleted program.
                        mDeletedScheduledProgramsCache.put(eid);
                    }
                    break;
                case ADDITION:
                case MODIFICATION:
                    // Create a ScheduledProgramRow object from the updated info.
                    scheduledProgram = record.getUpdatedObject();
                    // filterScheduledProgramDeltasWithValidChannels drops additions and
                    // modifications without an updated object, so scheduledProgram is non-null for
                    // every record that reaches this point.
                    ContentValues newContentValues = getScheduledProgramRow(scheduledProgram,
                            ccidToTcidMap);

                    // An ADDITION or MODIFICATION for an ID without a row becomes an insert,
                    // unless the ID is in the deleted FIFO. A MODIFICATION arriving after a
                    // deletion is therefore ignored too.
                    if (existingContentValues == null) {
                        // If there was a deletion record received before for this id, then the
                        // insert will be considered as stale and ignored.
                        if (!mDeletedScheduledProgramsCache.doesExist(eid)) {
                            // Create new entries.
                            operations.add(getInsertOperation(newContentValues));
                            ALog.i(TAG, "Inserting delta update scheduled program record id=" +
                                    eid);
                        } else {
                            ALog.w(TAG, "Ignoring delta update insert request because this was"
                                    + " a deleted scheduled recording, id=" + eid);
                        }
                    } else {
                        // Update existing entries if the data has changed.
                        if (shouldTakeUpdate(existingContentValues, newContentValues)) {
                            // A full publish compares only the version column, but a delta update
                            // is written when any other column differs. A resend with a new
                            // version and identical content produces no operation.
                            operations.add(getUpdateOperation(eid, newContentValues));
                            ALog.i(TAG, "Updating delta update scheduled program record id=" + eid);
                        } else {
                            ALog.i(TAG, "Ignoring duplicate delta update scheduled program record " +
                                    "id=" + eid);
                        }
                    }
                    break;
                default:
                    ALog.e(TAG, "Ignoring unknown delta update; " +
                            "type=" + record.getUpdateType());
            }
        }
        return operations;
    }

    /**
     * Generates operation that will allow inserting new row in scheduled recordings table of TIF.
     *
     * @param contentValues content values for the new scheduled recordings row
     * @return operation that will insert
     */
    @NonNull
    private static ContentProviderOperation getInsertOperation(
            @NonNull final ContentValues contentValues) {
        return ContentProviderOperation.newInsert(AmazonTvContract.ScheduledRecording.CONTENT_URI)
                .withValues(contentValues)
                .build();
    }

    /**
     * Builds scheduled program information in the form of ContentValues that will be used to fill
     * the scheduled recordings table of TIF.
     *
     * @param scheduledProgramInfo raw scheduled program info
     * @param ccidToTcidMap channel id map
     * @return mapped scheduled program info
     */
    @NonNull
    private ContentValues getScheduledProgramRow(
            @NonNull final ScheduledProgramInfo scheduledProgramInfo,
            @NonNull final Map<String, Long> ccidToTcidMap) {
        // The extended program info, its extended-info map and the scheduling info are used
        // without null checks, so a ScheduledProgramInfo must carry all three. Missing keys in the
        // map only yield null column values.
        final ExtendedProgramInfo epi = scheduledProgramInfo.getExtendedProgramInfo();
        final SchedulingInfo scheduling = scheduledProgramInfo.getSchedulingInfo();
        final Map<String, String> extendedInfo = epi.getExtendedInfo();

        final String scheduledRecordingId = scheduledProgramInfo.getScheduledRecordingId();
        final String recordingRuleId = scheduledProgramInfo.getSchedulingInfo().getRuleId();
        final String version = scheduledProgramInfo.getVersion();
        final long startTime = epi.getProgramStartTime();
        final long endTime = epi.getProgramEndTime();

        final String ccid = scheduledProgramInfo.getAmazonChannelId();
        final long tcid;
        // A null or unmapped Amazon channel ID gives channel_id -1. The containsKey check keeps
        // the unboxing of get away from a missing key.
        if (ccid != null && ccidToTcidMap.containsKey(ccid)) {
            tcid = ccidToTcidMap.get(ccid);
        } else {
            // Invalid channel ID.
            tcid = -1L;
        }

        final String programId = epi.getProgramId();
        final String showId = extendedInfo.get("series_id");
        final String seasonNumber =
                extendedInfo.get("season_number");
        final String seasonTitle = extendedInfo.get("season_name");
        final String episodeNumber = extendedInfo.get("episode_number");

        // Recording options and rule id.
        TvScheduledRecordingOptions.Builder tvScheduledRecordingOptionsBuilder =
                new TvScheduledRecordingOptions.Builder();

        final long startPaddingTime = scheduling.getStartPadTime();
        final long endPaddingTime = scheduling.getEndPadTime();
        tvScheduledRecordingOptionsBuilder.padding(startPaddingTime, endPaddingTime);

        // Keep-forever scheduling means no automatic delete. In that case the delete-after time is
        // neither passed to the options nor written as a column.
        final boolean automaticDelete = !scheduling.isKeepRecordForever();
        tvScheduledRecordingOptionsBuilder.automaticDelete(automaticDelete);
        final long deleteAfterTime = scheduling.getKeepRecordUntil();

        // The options leave out a zero delete-after time. The automatic_delete_after_utc_millis
        // column below is still written whenever automatic delete is on, including with 0.
        if (automaticDelete && deleteAfterTime != 0L) {
            // Special case deleteAfterTime is 0 as an invalid value and ignored
            tvScheduledRecordingOptionsBuilder.automaticDeleteAfter(deleteAfterTime);
        }

        // Convert from TvScheduledRecordingOptions to string
        final TvScheduledRecordingOptions tvScheduledRecordingOptions =
                tvScheduledRecordingOptionsBuilder.build();
        // The same padding and delete settings also go into their own columns below, so the
        // serialized options and those columns must come from the same values.
        final String recordingOptions = mRecordingOptionsParser.from(tvScheduledRecordingOptions);

        final String title = epi.getProgramName();
        final String shortDescription = extendedInfo.get("short_description");
        final String longDescription = extendedInfo.get("long_description");
        final String releaseYear = extendedInfo.get("release_year");

        // Mapping tvProgramRow to ContentValues.
        final ContentValues contentValues = new ContentValues(NUMBER_OF_COLUMNS - 1);
        contentValues.put("input_id", mTvInputId);
        contentValues.put("scheduled_recording_id", scheduledRecordingId);
        contentValues.put("recording_rule_id", recordingRuleId);
        contentValues.put("version", version);
        contentValues.put("start_time_utc_millis", startTime);
        contentValues.put("end_time_utc_millis", endTime);
        contentValues.put("channel_id", tcid);

        contentValues.put("program_id", programId);
        contentValues.put("show_id", showId);
        contentValues.put("season_display_number", seasonNumber);
        contentValues.put("season_title", seasonTitle);
        // The episode number is written to both episode_display_number and episode_number, and the
        // season number to both season_display_number and season_number. shouldTakeUpdate compares
        // each copy separately.
        contentValues.put("episode_display_number", episodeNumber);

        // Recording options.
        contentValues.put("start_padding_time_millis", startPaddingTime);
        contentValues.put("end_padding_time_millis", endPaddingTime);
        if (automaticDelete) {
            contentValues.put("automatic_delete", BOOLEAN_TRUE);
            contentValues.put("automatic_delete_after_utc_millis",
                    deleteAfterTime);
        } else {
            contentValues.put("automatic_delete", BOOLEAN_FALSE);
        }

        // Ad hoc additional information.
        contentValues.put("title", title);
        contentValues.put("short_description", shortDescription);
        contentValues.put("long_description", longDescription);
        contentValues.put("release_year", releaseYear);
        contentValues.put("episode_number", episodeNumber);

        contentValues.put("recording_options", recordingOptions);

        contentValues.put("season_number", seasonNumber);

        return contentValues;
    }

    /**
     * Retrieves a modify operation on a scheduled recording using both id of row and new values.
     *
     * @param eid scheduledRecordingId of the modifying operation
     * @param contentValues new content values to replace the existing one
     * @return modify operation
     */
    @NonNull
    private static ContentProviderOperation getUpdateOperation(
            @NonNull final String eid,
            @NonNull final ContentValues contentValues) {
        // Rows are addressed by scheduled_recording_id as a query parameter on the content URI,
        // not by _id. The expected count of 1 fails the whole batch if the ID no longer matches
        // exactly one row.
        final Uri uri = AmazonTvContract.ScheduledRecording.CONTENT_URI.buildUpon()
                .appendQueryParameter(
                        "scheduled_recording_id", eid)
                .build();

        return ContentProviderOperation.newUpdate(uri)
                .withValues(contentValues)
                .withExpectedCount(1)
                .build();
    }

    /**
     * Checks if key should be redacted for logging.
     *
     * @param key the key for the value.
     * @return true if the value should be redacted
     */
    private boolean isKeyRedactedForLogging(@NonNull final String key) {
        String[] keysThatCanBeLogged = new String[]{
                "input_id",
                "scheduled_recording_id",
                "recording_rule_id",
                "version",
                "start_time_utc_millis",
                "end_time_utc_millis",
                "channel_id",
                "program_id",
                "show_id",
                "start_padding_time_millis",
                "end_padding_time_millis",
                "automatic_delete",
                "automatic_delete_after_utc_millis",
                "closed_captioning",
        };
        // This is an allow list. Any key not named above, such as title or the descriptions, is
        // logged as REDACTED_PLACEHOLDER, so a new column that may be logged has to be added here.
        return !Arrays.asList(keysThatCanBeLogged).contains(key);
    }

    /**
     * Determines whether there is a change in the scheduled program version.
     *
     * @param oldValues old scheduled program information from TIF
     * @param newValues new scheduled program information
     * @return True if the scheduled programs are different. False otherwise.
     */
    private static boolean isModified(@NonNull final ContentValues oldValues,
                                      @NonNull final ContentValues newValues) {
        // Only the version column decides whether a full publish rewrites an existing row. The new
        // values must hold a non-null version; a null stored version counts as modified.
        return !newValues.getAsString("version")
                .equals(oldValues.getAsString("version"));
    }

    /**
     * Reads existing scheduled recording entries pertaining to us.
     *
     * @param scheduledRecordingIds list of scheduledRecordingIds to read.
     * @return A map of schedules recording id to values pertaining to the entry pulled from the
     * Fire TV provider or null if reading fails.
     */
    @Nullable
    private Map<String, ContentValues> readScheduledRecordings(
            @Nullable final List<String> scheduledRecordingIds) {
        final Map<String, ContentValues> existingValues;
        Cursor cursor = null;
        Uri contentUri = null;
        String selectionClause = null;
        String[] selectionArgs = null;

        // Query for either all scheduled recordings of this TV input or specific scheduled
        // recordings based on scheduled recording IDs
        contentUri = AmazonTvContract.buildScheduledRecordingsUriForInput(mTvInputId);
        // A null list reads every row of this TV input; otherwise only rows whose
        // scheduled_recording_id is among the given IDs are read.
        if (scheduledRecordingIds != null) {
            selectionArgs = scheduledRecordingIds.toArray(new String[0]);
            selectionClause = ContentUtil.getSelectionClauseForIds(
                    "scheduled_recording_id",
                    scheduledRecordingIds);
        }

        try {
            // Specify the columns to return to be null, in order to return
            // all columns in the resulting cursor.
            cursor = mContentResolver.query(contentUri, null, selectionClause, selectionArgs, null);

            if (cursor == null) {
                ALog.e(TAG, "Unable to read recorded program from Fire TV Provider because " +
                        "cursor is null");
                // Returning null rather than an empty map lets callers tell a failed read from an
                // empty table. Publish and the delta path then stop without saving any version.
                return null;
            }

            // Keyed by scheduled recording ID. If two rows share an ID, the later row in cursor
            // order replaces the earlier one.
            existingValues = new HashMap<>(0);
            final int idCol =
                    cursor.getColumnIndex("_id");
            final int channelIdCol =
                    cursor.getColumnIndex("channel_id");
            final int endTimeUtcMillisCol =
                    cursor.getColumnIndex("end_time_utc_millis");
            final int episodeNumberCol =
                    cursor.getColumnIndex("episode_number");
            final int inputIdCol =
                    cursor.getColumnIndex("input_id");
            final int programIdCol =
                    cursor.getColumnIndex("program_id");
            final int recordingOptionsCol =
                    cursor.getColumnIndex("recording_options");
            final int recordingRuleIdCol =
                    cursor.getColumnIndex("recording_rule_id");
            final int scheduledRecordingIdCol =
                    cursor.getColumnIndex("scheduled_recording_id");
            final int seasonNumberCol =
                    cursor.getColumnIndex("season_number");
            final int showIdCol =
                    cursor.getColumnIndex("show_id");
            final int startTimeUtcMillisCol =
                    cursor.getColumnIndex("start_time_utc_millis");
            final int versionCol =
                    cursor.getColumnIndex("version");
            final int seasonDisplayNumberCol =
                    cursor.getColumnIndex("season_display_number");
            final int seasonTitleCol =
                    cursor.getColumnIndex("season_title");
            final int episodeDisplayNumberCol =
                    cursor.getColumnIndex("episode_display_number");
            final int episodeTitleCol =
                    cursor.getColumnIndex("episode_title");
            final int startPaddingTimeCol =
                    cursor.getColumnIndex("start_padding_time_millis");
            final int endPaddingTimeCol =
                    cursor.getColumnIndex("end_padding_time_millis");
            final int automaticDeleteCol =
                    cursor.getColumnIndex("automatic_delete");
            final int automaticDeleteAfterUtcMillisCol =
                    cursor.getColumnIndex(
                            "automatic_delete_after_utc_millis");
            final int titleCol =
                    cursor.getColumnIndex("title");
            final int shortDescriptionCol =
                    cursor.getColumnIndex("short_description");
            final int longDescriptionCol =
                    cursor.getColumnIndex("long_description");
            final int closedCaptioningCol =
                    cursor.getColumnIndex("closed_captioning");
            final int releaseYearCol =
                    cursor.getColumnIndex("release_year");
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idCol);
                final long channelId = cursor.getLong(channelIdCol);
                final long endTimeUtcMillis = cursor.getLong(endTimeUtcMillisCol);
                final String episodeNumber = cursor.getString(episodeNumberCol);
                final String inputId = cursor.getString(inputIdCol);
                final String programId = cursor.getString(programIdCol);
                final String recordingOptions = cursor.getString(recordingOptionsCol);
                final String recordingRuleId = cursor.getString(recordingRuleIdCol);
                final String scheduledRecordingId = cursor.getString(scheduledRecordingIdCol);
                final String seasonNumber = cursor.getString(seasonNumberCol);
                final String showId = cursor.getString(showIdCol);
                final long startTimeUtcMillis = cursor.getLong(startTimeUtcMillisCol);
                final String version = cursor.getString(versionCol);
                final String seasonDisplayNumber = cursor.getString(seasonDisplayNumberCol);
                final String seasonTitle = cursor.getString(seasonTitleCol);
                final String episodeDisplayNumber = cursor.getString(episodeDisplayNumberCol);
                final String episodeTitle = cursor.getString(episodeTitleCol);
                final String title = cursor.getString(titleCol);
                final String shortDescription = cursor.getString(shortDescriptionCol);
                final String longDescription = cursor.getString(longDescriptionCol);
                final int closedCaptioning = cursor.getInt(closedCaptioningCol);
                final String releaseYear = cursor.getString(releaseYearCol);
                final long startPaddingTimeMillis = cursor.getLong(startPaddingTimeCol);
                final long endPaddingTimeMillis = cursor.getLong(endPaddingTimeCol);
                final int automaticDelete = cursor.getInt(automaticDeleteCol);
                final long automaticDeleteAfterUtcMillis =
                        cursor.getLong(automaticDeleteAfterUtcMillisCol);

                // Every column is copied, not just the projection, so shouldTakeUpdate can compare
                // each column that getScheduledProgramRow writes.
                final ContentValues existingValuesItem = new ContentValues(NUMBER_OF_COLUMNS);
                existingValuesItem.put("_id", id);
                existingValuesItem.put("channel_id", channelId);
                existingValuesItem.put("end_time_utc_millis",
                                        endTimeUtcMillis);
                existingValuesItem.put("episode_number",
                                        episodeNumber);
                existingValuesItem.put("input_id", inputId);
                existingValuesItem.put("program_id", programId);
                existingValuesItem.put("recording_options",
                                        recordingOptions);
                existingValuesItem.put("recording_rule_id",
                                        recordingRuleId);
                existingValuesItem.put("scheduled_recording_id",
                                        scheduledRecordingId);
                existingValuesItem.put("season_number",
                                        seasonNumber);
                existingValuesItem.put("show_id", showId);
                existingValuesItem.put("start_time_utc_millis",
                                        startTimeUtcMillis);
                existingValuesItem.put("version", version);
                existingValuesItem.put("season_display_number",
                                        seasonDisplayNumber);
                existingValuesItem.put("season_title", seasonTitle);
                existingValuesItem.put("episode_display_number",
                                        episodeDisplayNumber);
                existingValuesItem.put("episode_title",
                        episodeTitle);
                existingValuesItem.put("start_padding_time_millis",
                        startPaddingTimeMillis);
                existingValuesItem.put("end_padding_time_millis",
                        endPaddingTimeMillis);
                existingValuesItem.put("automatic_delete",
                        automaticDelete);
                existingValuesItem.put("automatic_delete_after_utc_millis",
                        automaticDeleteAfterUtcMillis);
                existingValuesItem.put("title", title);
                existingValuesItem.put("short_description",
                        shortDescription);
                existingValuesItem.put("long_description",
                        longDescription);
                existingValuesItem.put("closed_captioning",
                        closedCaptioning);
                existingValuesItem.put("release_year", releaseYear);

                existingValues.put(scheduledRecordingId, existingValuesItem);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return existingValues;
    }

    /**
     * Reset Delta Update data.
     */
    private void resetDeltaUpdates() {
        // Only the device delta version and the availability flag are reset; the cloud delta
        // version preference is untouched.
        mSharedPreferencesWrapper.savePreference(
                StringPreference.DEVICE_DELTA_UPDATE_SCHEDULED_PROGRAM_LIST_VERSION, "0");
        mIsDeltaUpdatesAvailable.set(false);
    }

    /**
     * Should take the update or not.
     *
     * @param oldValues old values in the TvProvider.
     * @param newValues new values from the download.
     * @return true if we should take this update; false otherwise.
     */
    private boolean shouldTakeUpdate(@NonNull final ContentValues oldValues,
                           @NonNull final ContentValues newValues) {
        // Keys come from newValues only, so a column present only in the stored row, such as _id
        // or closed_captioning, never triggers an update. Values are compared as strings, so a
        // Long 1 and an Integer 1 count as equal.
        boolean shouldTakeUpdate = false;
        for (String key : newValues.keySet()) {
            // Version is skipped so that a resend with a new version but unchanged content is not
            // written.
            if (key.equals("version")) {
                continue;
            }

            final Object oldValue = oldValues.get(key);
            final Object newValue = newValues.get(key);

            if (oldValue == null && newValue == null) {
                // These are already null so there is no need to write them in the database.
                continue;
            }

            final boolean redactValue = isKeyRedactedForLogging(key);
            if (oldValue == null) {
                ALog.i(TAG, "takeUpdate: " + key + " changed from null to " +
                        filterValueForSafeLogging(newValue, redactValue));
                shouldTakeUpdate = true;
            } else if (newValue == null) {
                ALog.i(TAG, "takeUpdate: " + key + " changed from " +
                        filterValueForSafeLogging(oldValue, redactValue) + " to null");
                shouldTakeUpdate = true;
            } else {
                final String oldValueString = oldValue.toString();
                final String newValueString = newValue.toString();

                if (!newValueString.equals(oldValueString)) {
                    ALog.i(TAG, "takeUpdate: " + key + " changed from " +
                            filterValueForSafeLogging(oldValue, redactValue) + " to " +
                            filterValueForSafeLogging(newValue, redactValue));
                    shouldTakeUpdate = true;
                }
            }
        }
        return shouldTakeUpdate;
    }

    @Override
    @WorkerThread
    public void clearAll() {
        // Deletes every row of this input and clears the stored list version, so the next publish
        // is not skipped as already published.
        synchronized (mScheduledRecordingsTableLock) {
            ALog.i(TAG, "Clearing all scheduled recordings published by us from Fire TV provider.");
            Uri scheduledRecordingsUri =
                    AmazonTvContract.buildScheduledRecordingsUriForInput(mTvInputId);
            mContentResolver.delete(scheduledRecordingsUri, null, null);
            mSharedPreferencesWrapper.savePreference(StringPreference.SCHEDULED_PROGRAM_LIST_VERSION,
                    "");
            ALog.i(TAG, "Finished clearing all scheduled recordings published by us from Fire TV " +
                    "provider.");
        }
    }

    @Override
    @WorkerThread
    public @Nullable String getScheduledRecordingId(@NonNull final Uri scheduledRecordingUri) {
        try {
            List<ScheduledRecording> recordings = getScheduledRecordings(scheduledRecordingUri);

            if (recordings == null) {
                return null;
            } else if (recordings.isEmpty() || recordings.size() > 1) {
                ALog.w(TAG, "Scheduled recording URI does not point to single scheduled recording; "
                        + "uri=" + scheduledRecordingUri);
                return null;
            }

            return recordings.get(0).getScheduledRecordingId();
        } catch (ForeignDataAccessException e) {
            ALog.w(TAG, "Trying to access foreign data; uri=" + scheduledRecordingUri);
            return null;
        }
    }

    @Override
    @Nullable
    @WorkerThread
    public Uri getScheduledRecordingUri(@NonNull final String scheduledRecordingId) {
        synchronized (mScheduledRecordingsTableLock) {
            // Reads every row of this input and scans for the ID. An unknown ID yields Uri.EMPTY,
            // while a failed read yields null.
            final Map<String, ContentValues> existingValues = readScheduledRecordings(null);
            if (existingValues == null) {
                return null;
            }

            Uri uri;
            Set<Map.Entry<String, ContentValues>> entrySet = existingValues.entrySet();
            uri = Uri.EMPTY;
            for (Map.Entry<String, ContentValues> entry : entrySet) {
                if (entry.getKey().equals(scheduledRecordingId)) {
                    long id = entry.getValue().getAsLong("_id");
                    uri = AmazonTvContract.buildScheduledRecordingUri(id);
                    break;
                }
            }
            return uri;
        }
    }

    @Override
    @Nullable
    @WorkerThread
    public List<ScheduledRecording> getScheduledRecordings(
            @NonNull final Uri scheduledRecordingsUri) throws ForeignDataAccessException {
        synchronized (mScheduledRecordingsTableLock) {
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(scheduledRecordingsUri,
                        SCHEDULED_RECORDING_PROJECTIONS, null, null, null);

                if (cursor == null) {
                    ALog.e(TAG, "Unable to get scheduled recordings because cursor is null; " +
                            "uri=" + scheduledRecordingsUri);
                    return null;
                }

                List<ScheduledRecording> scheduledRecordings = new ArrayList<>();

                // Get column indexes.
                int idIdx = cursor.getColumnIndex("_id");
                int inputIdIdx = cursor.getColumnIndex("input_id");
                int scheduledRecordingIdIdx = cursor.getColumnIndex(
                        "scheduled_recording_id");
                int recordingOptionsIdx = cursor.getColumnIndex(
                        "recording_options");
                int startTimeIdx = cursor.getColumnIndex(
                        "start_time_utc_millis");
                int endTimeIdx = cursor.getColumnIndex(
                        "end_time_utc_millis");
                int channelIdIdx = cursor.getColumnIndex("channel_id");
                int recordingRuleIdIdx = cursor.getColumnIndex(
                        "recording_rule_id");

                // Iterate through the cursor to fetch each row.
                while (cursor.moveToNext()) {
                    // Get input id and verify that we own it.
                    String inputId = cursor.getString(inputIdIdx);
                    // A row from another TV input throws ForeignDataAccessException, so a URI that
                    // reaches foreign rows never produces a partial list.
                    if (!inputId.equals(mTvInputId)) {
                        throw new ForeignDataAccessException("Invalid attempt to access data of " +
                                inputId);
                    }

                    // Get column values.
                    long tifScheduledRecordingId = cursor.getLong(idIdx);
                    String scheduledRecordingId = cursor.getString(scheduledRecordingIdIdx);
                    String recordingRuleId = cursor.getString(recordingRuleIdIdx);

                    // Get TvScheduledRecordingOptions and fill fields.
                    String recordingOptions = cursor.getString(recordingOptionsIdx);
                    TvScheduledRecordingOptions tvScheduledRecordingOptions =
                            mRecordingOptionsParser.from(recordingOptions);
                    long startTimeUtcMillis = cursor.getLong(startTimeIdx);
                    long endTimeUtcMillis = cursor.getLong(endTimeIdx);
                    long channelId = cursor.getLong(channelIdIdx);

                    // Build a ScheduledRecording.
                    ScheduledRecording.Builder builder = new ScheduledRecording.Builder();
                    builder.tifScheduledRecordingId(tifScheduledRecordingId)
                            .inputId(inputId)
                            .scheduledRecordingId(scheduledRecordingId)
                            .recordingOptions(tvScheduledRecordingOptions)
                            .programStartTime(startTimeUtcMillis)
                            .programEndTime(endTimeUtcMillis)
                            .tifChannelId(channelId);
                    // A null rule ID is left unset on the builder.
                    if (recordingRuleId != null) {
                        builder.recordingRuleId(recordingRuleId);
                    }

                    // Add to list.
                    scheduledRecordings.add(builder.build());
                }

                return scheduledRecordings;
            } catch (IllegalArgumentException ex) {
                // Any IllegalArgumentException raised while querying or reading rows makes the
                // whole result null.
                ALog.e(TAG, "An error occurred while reading data from scheduled recordings; " +
                        "uri=" + scheduledRecordingsUri, ex);
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public boolean isDeltaUpdateAvailable() {
        return mIsDeltaUpdatesAvailable.get();
    }

    @Override
    public void processDeltaUpdateFailure(final int errorCode) {
        // Reset the delta update state and register again from the initial version.
        resetDeltaUpdates();
        // The device delta version is reset to "0" and registration restarts from "0", so the next
        // delta stream begins from its start. The cloud delta version is left as it is.
        String registrationCorrelationId = CorrelationIdGenerator.generateCorrelationId();
        mContentManager.registerForDeviceScheduledProgramUpdates(registrationCorrelationId,
                "0");
    }

    @Override
    public void processDeltaUpdateRegistrationFailure(final int errorCode) {
        resetDeltaUpdates();
    }

    @Override
    public void processDeltaUpdateRegistrationSuccess() {
        // The flag is set and read without the table lock. The AtomicBoolean is what makes the
        // latest value visible to other threads.
        mIsDeltaUpdatesAvailable.set(true);
    }

    @Override
    @WorkerThread
    public void publish(@NonNull final String version,
                        @NonNull final List<ScheduledProgramInfo> scheduledProgramInfoList) {
        synchronized (mScheduledRecordingsTableLock) {
            // Check if data version needs upgrade.
            boolean isDataVersionUpgrade = shouldProcessDataVersionUpgrade();
            // The data version is checked before the list version so that a pending upgrade forces
            // a full rewrite even when the list version is unchanged.
            String currentVersion =
                    mSharedPreferencesWrapper.getPreference(
                            StringPreference.SCHEDULED_PROGRAM_LIST_VERSION);

            // Skipping happens only when no upgrade is pending and the stored version equals the
            // incoming one. An earlier failed publish never stored its version, so it is retried.
            if (!isDataVersionUpgrade && currentVersion.equals(version)) {
                ALog.i(TAG, "Not publishing scheduled recordings as it is already published; " +
                        "version=" + version);
                return;
            }

            ALog.i(TAG, "Publishing scheduled recording list; version=" + version);
            final Map<String, Long> ccidToTcidMap = mChannelListManager.getAmazonToTifChannelIdMap();
            if (ccidToTcidMap == null) {
                ALog.e(TAG, "Failed to update scheduled recordings table because unable to read " +
                        "existing channels; version=" + version);
                return;
            }

            List<ScheduledProgramInfo> filteredList = filterScheduledProgramWithValidChannels(
                    scheduledProgramInfoList, ccidToTcidMap.keySet());

            // Get existing values in TIF for comparison.
            final Map<String, ContentValues> existingValues =
                    readScheduledRecordings(null);
            if (existingValues == null) {
                ALog.e(TAG, "Failed to update scheduled recordings table because unable to read " +
                        "existing scheduled recordings; version=" + version);
                return;
            }

            // Get operations and apply them in a batch.
            final ArrayList<ContentProviderOperation> operations =
                    getContentProviderOperations(ccidToTcidMap, filteredList, existingValues,
                            isDataVersionUpgrade);
            // isDataVersionUpgrade is passed as forceUpdateExisting, so after an upgrade every
            // existing row is rewritten even if its version is unchanged.
            if (!applyOperationsInBatch(operations)) {
                ALog.e(TAG, "Failed to update scheduled recordings table; version=" + version);
                return;
            }

            // Update current version and data version.
            ALog.i(TAG, "Successfully updated scheduled recordings table; version=" + version);
            // Both versions are saved only after the batch succeeds. Every early return above
            // leaves them untouched, so the same list is processed again next time.
            mSharedPreferencesWrapper.savePreference(StringPreference.SCHEDULED_PROGRAM_LIST_VERSION,
                    version);
            if (isDataVersionUpgrade) {
                mSharedPreferencesWrapper.savePreference(
                        IntPreference.SCHEDULED_PROGRAM_DATA_VERSION, DATA_VERSION);
            }
        }
    }

    @Override
    public void publishDeltaUpdates(@NonNull final ScheduledRecordingListDeltaUpdateMessage message) {
        synchronized (mScheduledRecordingsTableLock) {
            // Check if delta update is available
            List<DeltaUpdateRecord<ScheduledProgramInfo>> deltaUpdateRecords =
                    message.getUpdatedRecords();
            // An empty message changes nothing, including the stored delta versions.
            if (deltaUpdateRecords.size() == 0) {
                ALog.w(TAG, "Delta update records are empty. Ignoring update.");
                return;
            }

            // Check if data version needs upgrade.
            boolean isDataVersionUpgrade = shouldProcessDataVersionUpgrade();
            DeltaUpdateMessage.UpdateRouteType updateRouteType = message.getUpdateRouteType();

            // Get channel map
            final Map<String, Long> ccidToTcidMap = mChannelListManager.getAmazonToTifChannelIdMap();
            if (ccidToTcidMap == null) {
                ALog.e(TAG, "Failed to update scheduled recordings table because unable to read " +
                        "existing channels;");
                return;
            }

            List<DeltaUpdateRecord<ScheduledProgramInfo>> filteredList =
                    filterScheduledProgramDeltasWithValidChannels(deltaUpdateRecords,
                            ccidToTcidMap.keySet());

            // Get existing values of the TIF for comparison.
            List<String> scheduledRecordingIds = new ArrayList<>(filteredList.size());
            for (DeltaUpdateRecord<ScheduledProgramInfo> record : filteredList) {
                // Only the rows named in this message are read, instead of the whole table that
                // publish reads.
                scheduledRecordingIds.add(record.getId());
            }
            Map<String, ContentValues> existingValues =
                    readScheduledRecordings(scheduledRecordingIds);

            if (existingValues == null) {
                ALog.e(TAG, "Failed to perform delta update of scheduled programs table because " +
                        "unable to read existing scheduled programs;");
                return;
            }

            // Get the updated version and the operations.
            String updatedVersion = message.getCurrentVersion();
            ALog.i(TAG, "Publishing delta updates for scheduled programs;" +
                    " version="+updatedVersion+"; updateRoute="+ updateRouteType);

            final ArrayList<ContentProviderOperation> operations =
                    getDeltaUpdateContentProviderOperations(ccidToTcidMap,
                            filteredList, existingValues);

            // Apply the delta update operations in a batch.
            if (!applyOperationsInBatch(operations)) {
                ALog.e(TAG, "getDeltaUpdateContentProviderOperations;" +
                        "Failed to update scheduled recordings table; version=" + updatedVersion);
                return;
            }

            // Update current version based on the update route
            ALog.i(TAG, "Successfully updated scheduled recordings table; version="
                    + updatedVersion);
            // Device and cloud routes keep separate version preferences. For an unknown route the
            // operations are already applied, but no list version is saved.
            switch (updateRouteType) {
                case DEVICE:
                    mSharedPreferencesWrapper.savePreference(
                            StringPreference.DEVICE_DELTA_UPDATE_SCHEDULED_PROGRAM_LIST_VERSION,
                            updatedVersion);
                    break;
                case CLOUD:
                    mSharedPreferencesWrapper.savePreference(
                            StringPreference.CLOUD_DELTA_UPDATE_SCHEDULED_PROGRAM_LIST_VERSION,
                            updatedVersion);
                    break;
                default:
                    ALog.e(TAG, "Unknown delta update route type; " +
                            "UpdateRouteType=" + updateRouteType);
            }
            // The data version is not recorded after a delta batch, because only the delta rows
            // were rewritten; the next full publish still forces a rewrite of every row.
            if (isDataVersionUpgrade) {
                ALog.i(TAG, "Data version upgrade pending until the next full publish; " +
                        "dataVersion=" + DATA_VERSION);
            }
        }
    }

    @Override
    public boolean shouldProcessDataVersionUpgrade() {
        boolean isDataVersionUpgrdae = false;

        // Check if data version needs upgrade.
        int currentDataVersion =
                mSharedPreferencesWrapper.getPreference(IntPreference.SCHEDULED_PROGRAM_DATA_VERSION);
        // Returns true only when the stored data version is below DATA_VERSION, for example stored
        // 1 with DATA_VERSION 2. A stored value above it is logged and treated as no upgrade, and
        // nothing is downgraded.
        if (currentDataVersion != DATA_VERSION) {
            ALog.i(TAG, "Upgrading data version; old=" + currentDataVersion + "; new=" +
                    DATA_VERSION);
            if (currentDataVersion > DATA_VERSION) {
                ALog.w(TAG, "Current data version is higher than new one!");
            } else {
                isDataVersionUpgrdae = true;
            }
        }
        return isDataVersionUpgrdae;
    }
}
