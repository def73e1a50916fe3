/*
 * Mirrors a recorded-program list, given as RecordedProgramInfo objects, into two content-provider
 * tables: the platform TvProvider RecordedPrograms table and a second table,
 * AmazonTvContract.RecordedPrograms, whose rows reuse the TvProvider row ID as their own _ID.
 * publish() compares a full list with this input's TvProvider rows by recording ID, while
 * publishDeltaUpdates() applies addition, modification and deletion records against rows looked up
 * in the second table. Both paths build a TvProvider batch first and note each change in three
 * pending collections, then turn the batch results into a second batch for the other table. When a
 * batch fails, the tables are reconciled by deleting rows whose recording ID exists in only one of
 * them and, when asked, by requesting the whole list again from ContentManager. Most public
 * methods hold mRecordedProgramsTableLock, which also keeps the pending collections from being
 * filled by two publishes at once.
 */
package com.amazon.franktvinput.recordedprogram;

import amazon.media.tv.AmazonTvContract;
import amazon.media.tv.dvr.parser.TvRecordedProgramDataParser;
import amazon.media.tv.dvr.recorded.TvRecordedProgramData;
import amazon.media.tv.dvr.recorded.TvRecordedProgramOptions;

import android.annotation.TargetApi;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.LongSparseArray;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeltaUpdateMessage;
import com.amazon.fcl.DeltaUpdateRecord;
import com.amazon.fcl.ExtendedProgramInfo;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordedProgramListDeltaUpdateMessage;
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
import com.amazon.franktvinput.scheduledprogram.IScheduledProgramListManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Class to manage the recorded program list
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public class RecordedProgramListManager implements IRecordedProgramListManager {
    private static final String TAG = "FTI_RecordedProgramList";
    /**
     * Logged in place of a column value whenever isKeyRedactedForLogging reports that column as
     * redacted; filterValueForSafeLogging does the substitution.
     */
    private static final String REDACTED_PLACEHOLDER = "xxx";
    /**
     * schedule_attributes is split on this delimiter and CLOSED_CAPTION must equal one piece
     * exactly. For "HD,CC" the pieces are "HD" and "CC", so the closed-captioning column becomes
     * 1; "HD, CC" yields the piece " CC" and leaves it 0.
     */
    private static final String SCHEDULE_ATTRIBUTES_DELIMITER = ",";
    private static final String CLOSED_CAPTION = "CC";
    /**
     * Written to TvProvider's COLUMN_INTERNAL_PROVIDER_FLAG1 to carry the soft-delete mark of a
     * recording; readAllRecordedPrograms reads the flag back as an int.
     */
    private static final int BOOLEAN_TRUE = 1;
    private static final int BOOLEAN_FALSE = 0;
    /**
     * Capacity handed to the SharedPreferencesFifoQueue that remembers recording IDs removed by
     * delta deletions.
     */
    private static final int MAX_CACHED_ENTRIES = 200;

    /**
     * Every query, update, delete and batch on both tables goes through this wrapper.
     */
    @NonNull
    private final ContentResolverWrapper mContentResolver;

    /**
     * Written into every row and used to scope TvProvider reads to this input; getRecordedPrograms
     * throws ForeignDataAccessException for a row carrying any other input ID.
     */
    @NonNull
    private final String mTvInputId;

    /**
     * Holds the full-list version, the device and cloud delta versions, the data version, the
     * mounted external disk list read as a JSON array, and the backing preference of the
     * deleted-ID queue.
     */
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * Supplies the map from the channel ID in SchedulingInfo to the TvProvider channel row ID.
     * Without it publish stops before writing, and a delta update containing any addition or
     * modification is dropped.
     */
    @NonNull
    private final IChannelListManager mChannelListManager;

    @NonNull
    private final IScheduledProgramListManager mScheduledProgramListManager;

    /**
     * Asked for the whole recorded program list after a reconciliation, and for device delta
     * registration after a delta failure.
     */
    @NonNull
    private final ContentManager mContentManager;

    /**
     * Converts between TvRecordedProgramData and the string stored as UTF-8 bytes in TvProvider's
     * COLUMN_INTERNAL_PROVIDER_DATA.
     */
    @NonNull
    private final TvRecordedProgramDataParser mInternalDataParser;

    /**
     * Converts the nested RecordedProgramInternalData, carrying the recording ID and padding, to
     * and from the string kept inside TvRecordedProgramData; the recording ID that keys every
     * TvProvider snapshot map is read through both parsers in turn.
     */
    @NonNull
    private final RecordedProgramInternalDataParser mTvInputInternalDataParser;

    /**
     * Recording IDs removed by delta deletions. A later delta addition or modification for one of
     * these IDs that finds no row in the second table is ignored, so a late add cannot bring a
     * deleted recording back.
     */
    @NonNull
    private final SharedPreferencesFifoQueue mDeletedRecordedProgramsCache;

    /**
     * Recorded programs inserted into TvProvider that still need to be inserted into the Fire TV
     * table, in the order of the TvProvider insert operations.
     */
    @NonNull
    private final Queue<RecordedProgramInfo> mFtvRecordedProgramInsertQueue = new LinkedList<>();

    /**
     * Recorded programs updated in TvProvider, keyed by their row ID.
     */
    @NonNull
    private final LongSparseArray<RecordedProgramInfo> mFtvRecordedProgramUpdateMap = new LongSparseArray<>();

    /**
     * Row IDs of recorded programs deleted from TvProvider.
     */
    @NonNull
    private final List<Long> mFtvRecordedProgramDeleteIdList = new ArrayList<>();

    /**
     * Set by processDeltaUpdateRegistrationSuccess and cleared by resetDeltaUpdates; kept atomic
     * because those callers and isDeltaUpdateAvailable do not take mRecordedProgramsTableLock.
     */
    @NonNull
    private final AtomicBoolean mIsDeltaUpdatesAvailable = new AtomicBoolean();

    /**
     * Must equal the number of assignments in the static block, which fills all 11 slots; with
     * fewer slots the block throws ArrayIndexOutOfBoundsException when the class is initialised.
     */
    private static final int NUMBER_OF_COLUMNS = 11;
    /**
     * Only an initial capacity for each row map built in readFireTvRecordedPrograms, which puts
     * exactly 23 columns.
     */
    private static final int FIRETV_NUMBER_OF_COLUMNS = 23;
    /**
     * Raising this makes shouldProcessDataVersionUpgrade return true until a successful publish
     * stores the new value. publish() then rewrites every matched TvProvider row.
     */
    private static final int DATA_VERSION = 6;
    /**
     * Projection for readAllRecordedPrograms and getRecordedPrograms(Uri); both look columns up by
     * name with getColumnIndex, so the slot order only matters for filling the array.
     */
    @NonNull
    private static final String[] RECORDED_PROGRAMS_COLUMNS =
            new String[NUMBER_OF_COLUMNS];

    static {
        // col advances once per assignment, so the order of these lines is the column order of the
        // projection.
        int col = 0;
        RECORDED_PROGRAMS_COLUMNS[col++] = TvContract.RecordedPrograms._ID;
        RECORDED_PROGRAMS_COLUMNS[col++] = TvContract.RecordedPrograms.COLUMN_TITLE;
        RECORDED_PROGRAMS_COLUMNS[col++] = TvContract.RecordedPrograms.COLUMN_INPUT_ID;
        RECORDED_PROGRAMS_COLUMNS[col++] = TvContract.RecordedPrograms.COLUMN_CHANNEL_ID;
        RECORDED_PROGRAMS_COLUMNS[col++] =
                TvContract.RecordedPrograms.COLUMN_START_TIME_UTC_MILLIS;
        RECORDED_PROGRAMS_COLUMNS[col++] =
                TvContract.RecordedPrograms.COLUMN_END_TIME_UTC_MILLIS;

        RECORDED_PROGRAMS_COLUMNS[col++] =
                TvContract.RecordedPrograms.COLUMN_RECORDING_DURATION_MILLIS;
        RECORDED_PROGRAMS_COLUMNS[col++] =
                TvContract.RecordedPrograms.COLUMN_SEASON_DISPLAY_NUMBER;
        RECORDED_PROGRAMS_COLUMNS[col++] =
                TvContract.RecordedPrograms.COLUMN_EPISODE_DISPLAY_NUMBER;
        // The internal provider data blob carries the nested recording ID, which lets every reader
        // of this projection key rows by recording ID.
        RECORDED_PROGRAMS_COLUMNS[col++] = TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA;
        // FLAG1 holds BOOLEAN_TRUE or BOOLEAN_FALSE for the soft-delete mark and is copied into
        // each snapshot row.
        RECORDED_PROGRAMS_COLUMNS[col++] = TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1;
    }

    /**
     * Object used to ensure reads and writes to/from the Recorded Programs table are executed
     * serially.
     */
    @NonNull
    private final Object mRecordedProgramsTableLock = new Object();

    /**
     * Only stores its collaborators and builds the two parsers and the deleted-ID queue; no
     * provider is queried until a method is called.
     */
    public RecordedProgramListManager(@NonNull ContentResolverWrapper contentResolver,
            @NonNull String tvInputId,
            @NonNull SharedPreferencesWrapper sharedPreferencesWrapper,
            @NonNull IChannelListManager channelListManager,
            @NonNull IScheduledProgramListManager scheduledProgramListManager,
            @NonNull ContentManager contentManager) {
        mContentResolver = contentResolver;
        mTvInputId = tvInputId;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mChannelListManager = channelListManager;
        mScheduledProgramListManager = scheduledProgramListManager;
        mContentManager = contentManager;
        mInternalDataParser = new TvRecordedProgramDataParser();
        mTvInputInternalDataParser = new RecordedProgramInternalDataParser();
        // The queue is given MAX_CACHED_ENTRIES as its capacity and the
        // DELETED_RECORDED_PROGRAM_IDS preference as its key.
        mDeletedRecordedProgramsCache = new SharedPreferencesFifoQueue(
                MAX_CACHED_ENTRIES, mSharedPreferencesWrapper,
                StringPreference.DELETED_RECORDED_PROGRAM_IDS);
    }

    /**
     * Performs a batch operation on the specified authority's database.
     *
     * @param authority the authority of the database to update.
     * @param contentProviderOperations Applies all the ContentProviderOperation objects in list
     *                                          as an atomic operation.
     *
     * @return results; Returns an array of ContentProviderResult objects if the update was
     *                  successful. null is returned on any sort of failure.
     */
    @Nullable
    private ContentProviderResult[] applyOperationsInBatch(
            @NonNull String authority,
            @NonNull ArrayList<ContentProviderOperation> contentProviderOperations) {
        // Both checked failures collapse into a null result, so callers only test for null. An
        // update or delete built with withExpectedCount(1) that touches a different number of rows
        // reaches this method as OperationApplicationException; on success the results array has
        // one entry per operation, in list order.
        try {
            ContentProviderResult[] results = mContentResolver.applyBatch(
                    authority, contentProviderOperations);
            ALog.i(TAG, "Batch operation for updating recorded programs table completed "
                    + "successfully; authority=" + authority);
            return results;
        } catch (RemoteException e) {
            ALog.e(TAG, "Batch operation to update recorded programs table failed; authority="
                    + authority, e);
            return null;
        }catch (OperationApplicationException e) {
            ALog.e(TAG, "Unable to perform all the submitted operations; authority="
                    + authority, e);
            return null;
        }
    }
    /**
     * Returns an array of {@link ContentProviderOperation} which will be used to update the
     * FireTV RecordedProgram Database.
     */
    @NonNull
    private ArrayList<ContentProviderOperation> buildFireTvContentProviderOperations(
            @NonNull ContentProviderResult[] tvResults,
            @NonNull Map<String, ContentValues> existingFireTvRecordedPrograms) {
        // Capacity only. The list receives one insert per TvProvider insert result, one update per
        // pending update that shouldTakeUpdate accepts, and one delete per pending deleted ID.
        ArrayList<ContentProviderOperation> contentProviderOperations =
                new ArrayList<>(tvResults.length);

        // The three counts are taken before the insert queue is drained below, so the error log
        // can still report the original sizes.
        int numberOfInsert = mFtvRecordedProgramInsertQueue.size();
        int numberOfUpdate = mFtvRecordedProgramUpdateMap.size();
        int numberOfDelete = mFtvRecordedProgramDeleteIdList.size();

        // Only the first insert+update results are scanned. Each one with a non-null uri is paired
        // with the next queued program, so the queue order must match the order of the TvProvider
        // insert operations; in publish all deletes are appended after the inserts and updates, so
        // this range covers every insert result.
        int totalTvResults = numberOfInsert + numberOfUpdate;
        for (int i = 0; i < totalTvResults; ++i) {
            // Update and delete results carry a row count rather than a URI, which is why a
            // non-null uri marks an insert.
            Uri uri = tvResults[i].uri;
            if (uri != null) { // must be an insert op
                // The new TvProvider row ID becomes the _ID of the second table's row, keeping
                // both tables addressable by one ID; for example a result uri ending in /42 yields
                // a row inserted with _ID 42.
                long id = ContentUris.parseId(uri);
                RecordedProgramInfo recordedProgram = mFtvRecordedProgramInsertQueue.poll();
                ContentValues contentValues = getFireTvRecordedProgramRow(recordedProgram);
                contentValues.put(AmazonTvContract.RecordedPrograms._ID, id);
                contentProviderOperations.add(getInsertOperation(
                        AmazonTvContract.RecordedPrograms.CONTENT_URI, contentValues));
            }
        }

        // A program still queued here got no insert result paired with it. Such programs are only
        // logged and drained, so the second table gets no row for them in this pass.
        RecordedProgramInfo notInserted = mFtvRecordedProgramInsertQueue.peek();
        if (notInserted != null) {
            int numberOfPendingInsert = mFtvRecordedProgramInsertQueue.size();
            ALog.e(TAG, "Some recorded programs are yet to be inserted into Fire TV table; total="
                    + tvResults.length + "; insert=" + numberOfInsert
                    + "; update=" + numberOfUpdate + "; delete=" + numberOfDelete
                    + "; pendingInsert=" + numberOfPendingInsert);
            RecordedProgramInfo recordedProgramInfo = null;
            // Draining empties the queue here, so the leftovers are gone before publish clears the
            // pending collections.
            while ((recordedProgramInfo = mFtvRecordedProgramInsertQueue.poll()) != null) {
                SchedulingInfo schedulingInfo = recordedProgramInfo.getSchedulingInfo();
                ExtendedProgramInfo extendedProgramInfo = recordedProgramInfo.getExtendedProgramInfo();
                ALog.e(TAG, "Recorded program yet to be inserted; ID="
                        + recordedProgramInfo.getRecordingId() + "; startTime="
                        + recordedProgramInfo.getStartTime()
                        + "; amazonChannelId=" + schedulingInfo.getAmazonChannelId()
                        + "; programId=" + extendedProgramInfo.getProgramId());
            }
        }

        // The LongSparseArray is keyed by TvProvider row ID, which is reused as the row ID in the
        // second table.
        for (int i = 0; i < numberOfUpdate; ++i) {
            long fireTvId = mFtvRecordedProgramUpdateMap.keyAt(i);
            RecordedProgramInfo recordedProgram = mFtvRecordedProgramUpdateMap.valueAt(i);
            ContentValues newContentValues = getFireTvRecordedProgramRow(recordedProgram);
            String recordingId = recordedProgram.getRecordingId();
            // The current row is looked up by recording ID in whichever snapshot the caller
            // passed: the TvProvider snapshot from publish, or the second table's snapshot from
            // publishDeltaUpdates.
            ContentValues existingContentValues =
                    existingFireTvRecordedPrograms.get(recordingId);
            // An update is added only when shouldTakeUpdate finds at least one column that
            // differs, leaving the version column out of the comparison; otherwise the row is left
            // as stored.
            if (shouldTakeUpdate(existingContentValues, newContentValues)) {
                contentProviderOperations.add(getUpdateOperation(
                        AmazonTvContract.RecordedPrograms.CONTENT_URI, fireTvId, newContentValues));
                ALog.i(TAG, "Updating delta update recorded program for recorded id="
                        + recordingId + " firetv db");
            } else {
                ALog.i(TAG, "Ignoring FireTv delta update for recording id: " + recordedProgram.getRecordingId());
            }
        }
        // Deletes reuse the TvProvider row IDs; with withExpectedCount(1), a row missing from the
        // second table makes the whole second batch fail.
        for (long fireTvId: mFtvRecordedProgramDeleteIdList) {
            contentProviderOperations.add(getDeleteOperation(
                    AmazonTvContract.RecordedPrograms.CONTENT_URI, fireTvId));
        }

        return contentProviderOperations;
    }

    /**
     * Returns an array of {@link ContentProviderOperation} which will be used to update the
     * Recorded Program Database.
     * It compares the recording IDs of the existing rows with the new recorded programs to find
     * the rows to insert, update and delete.
     */
    @NonNull
    private ArrayList<ContentProviderOperation> buildTvContentProviderOperations(
            @NonNull Map<String, ContentValues> existingRecordedPrograms,
            @NonNull Collection<RecordedProgramInfo> newRecordedProgramCollection,
            @NonNull Map<String, Long> allChannelsMap,
            boolean doesDataVersionNeedsUpgrade) {

        // Capacity is a hint only; deletes for rows absent from the new list are appended after
        // the loop, after every insert and update.
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>(
                newRecordedProgramCollection.size());

        //Compare the old row against the new row and find out which rows should be updated, which should be deleted, which should be insert
        for (RecordedProgramInfo recordedProgram : newRecordedProgramCollection) {
            String recordingId = recordedProgram.getRecordingId();
            // remove rather than get: whatever stays in existingRecordedPrograms after the loop
            // had no counterpart in the new list and is deleted below, which is why publish keeps
            // its own copy for the second table's comparison.
            ContentValues existingContentValues = existingRecordedPrograms.remove(recordingId);
            ContentValues newContentValues = getRecordedProgramRow(recordedProgram, allChannelsMap);
            // Case choice, for example new list {A,B} against existing rows {B,C}: A has no row
            // and is inserted; B is updated only when the data version needs upgrading or its
            // stored version string differs; C stays in the map and is deleted after the loop.
            if (existingContentValues == null) {
                contentProviderOperations.add(getInsertOperation(
                        TvContract.RecordedPrograms.CONTENT_URI, newContentValues));
                // Queued in the same order as the insert operation it matches, which
                // buildFireTvContentProviderOperations relies on to pair insert results with
                // programs.
                mFtvRecordedProgramInsertQueue.add(recordedProgram);
            } else if (doesDataVersionNeedsUpgrade || isModified(existingContentValues,
                        newContentValues)) {
                // The TvProvider row ID doubles as the key of the pending update for the second
                // table.
                long rowId = existingContentValues.getAsLong(TvContract.RecordedPrograms._ID);
                contentProviderOperations.add(getUpdateOperation(
                        TvContract.RecordedPrograms.CONTENT_URI, rowId, newContentValues));
                mFtvRecordedProgramUpdateMap.put(rowId, recordedProgram);
            }
        }
        // Every entry still present found no matching recording ID in the new list.
        for (ContentValues contentValues : existingRecordedPrograms.values()) {
            long rowId = contentValues.getAsLong(TvContract.RecordedPrograms._ID);
            contentProviderOperations.add(getDeleteOperation(
                    TvContract.RecordedPrograms.CONTENT_URI, rowId));
            // Recorded so the same row ID is deleted from the second table after the TvProvider
            // batch succeeds.
            mFtvRecordedProgramDeleteIdList.add(rowId);
        }
        return contentProviderOperations;
    }

    /**
     * Returns an array of {@link ContentProviderOperation} which will be used to update the
     * Recorded Program Database with the delta updates from the Fire TV database.
     */
    @Nullable
    private ArrayList<ContentProviderOperation> buildTvContentProviderOperationsFromFireTv(
            @NonNull Map<String, ContentValues> existingFireTvRecordedPrograms,
            @NonNull Collection<DeltaUpdateRecord<RecordedProgramInfo>> updatedRecordedProgramCollection) {
        // Fetched before the check so that a message containing only deletions still proceeds when
        // no channel map is available.
        Map<String, Long> allChannelsMap = mChannelListManager.getAmazonToTifChannelIdMap();
        // Additions and modifications need the channel map. Without it nothing is built and null
        // is returned.
        if (allChannelsMap == null) {
            // For example records [DELETION, ADDITION] with no channel map return null on reaching
            // the ADDITION, so the whole message is dropped, its deletion included.
            for (DeltaUpdateRecord<RecordedProgramInfo> record : updatedRecordedProgramCollection) {
                switch (record.getUpdateType()) {
                    case ADDITION:
                    case MODIFICATION:
                        ALog.e(TAG, "Unable to read existing channels for delta update");
                        return null;
                    default:
                        break;
                }
            }
        }
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>(
                updatedRecordedProgramCollection.size());
        //Delta Update the ContentProviderOperations from FireTV Database
        for (DeltaUpdateRecord<RecordedProgramInfo> recordedProgramDeltaUpdateRecord : updatedRecordedProgramCollection) {
            // The record ID is treated as the recording ID that keys the second table's snapshot.
            String recordingId = recordedProgramDeltaUpdateRecord.getId();

            // remove makes each recording ID match at most once; a second record for the same ID
            // in one message finds no current row and is handled as if new.
            ContentValues existingContentValues =
                    existingFireTvRecordedPrograms.remove(recordingId);

            switch (recordedProgramDeltaUpdateRecord.getUpdateType()) {
                case DELETION:
                    // A deletion for a recording with no row in the second table does nothing and
                    // does not enter the deleted-ID cache.
                    if(existingContentValues != null) {
                        // The second table's _ID is used directly as the TvProvider row ID,
                        // relying on both tables sharing row IDs.
                        long id = existingContentValues.getAsLong(
                                TvContract.RecordedPrograms._ID);
                        contentProviderOperations.add(getDeleteOperation(
                                TvContract.RecordedPrograms.CONTENT_URI, id));
                        mFtvRecordedProgramDeleteIdList.add(id);
                        ALog.i(TAG, "Deleting delta update recorded program of TIF id="
                                + id + " and recorded id="+ recordingId);
                        // Remembering the ID blocks a later re-add; for example a DELETION
                        // followed by an ADDITION for one ID in the same message leaves the
                        // recording deleted, because the ADDITION finds no row and the ID in the
                        // cache.
                        mDeletedRecordedProgramsCache.put(recordingId);
                    }
                    break;
                case ADDITION:
                case MODIFICATION:
                    RecordedProgramInfo recordedProgramInfo =
                            recordedProgramDeltaUpdateRecord.getUpdatedObject();
                    // The row is built before the branch; when the add is ignored it is simply
                    // dropped.
                    ContentValues newContentValues = getRecordedProgramRow(
                            recordedProgramInfo, allChannelsMap);
                    // delta update add request.
                    if(existingContentValues == null) {
                        // Only an add with no current row is checked against the cache; a
                        // modification of an existing row is applied even when its ID is cached.
                        if(!mDeletedRecordedProgramsCache.doesExist(recordingId)) {
                            contentProviderOperations.add(getInsertOperation(
                                    TvContract.RecordedPrograms.CONTENT_URI, newContentValues));
                            mFtvRecordedProgramInsertQueue.add(recordedProgramInfo);
                            ALog.i(TAG, "Inserting delta update recorded program of id="
                                    + recordingId);
                        } else {
                            ALog.w(TAG, "Ignoring delta update insert request because this was a deleted recorded program, "
                                    + "id=" + recordingId);
                        }

                    // delta update modify request.
                    } else {
                        // Update Recorded Program
                        long id = existingContentValues.getAsLong(
                                TvContract.RecordedPrograms._ID);
                        // The existing row is rewritten without comparing version strings, unlike
                        // the full-list path, which checks isModified.
                        contentProviderOperations.add(getUpdateOperation(
                                TvContract.RecordedPrograms.CONTENT_URI, id,
                                newContentValues));
                        ALog.i(TAG, "Updating delta update recorded program of TIF id="
                                + id + " and recorded id="+ recordingId + " tv db");
                        // The pending update for the second table is filtered later by
                        // shouldTakeUpdate against that table's own snapshot.
                        mFtvRecordedProgramUpdateMap.put(id, recordedProgramInfo);
                    }
                    break;
                default:
                    // Unknown update types are logged and skipped; the remaining records are still
                    // processed.
                    ALog.e(TAG, "Ignoring unknown delta update; type="
                            + recordedProgramDeltaUpdateRecord.getUpdateType());
            }
        }
        // May be empty, for example when every record was an ignored add or a deletion of an
        // unknown ID.
        return contentProviderOperations;
    }

    /**
     * Creates the data to be stored inside TvProvider's internal data with the given
     * {@link RecordedProgramInfo}.
     *
     * @param recordedProgram the recorded program info to convert to the TV input internal data
     *
     * @return data to be stored inside TvProvider
     */
    @NonNull
    private String createTvInputInternalData(@NonNull RecordedProgramInfo recordedProgram) {
        // Only the recording ID and the start and end padding from SchedulingInfo go into this
        // nested record; its string form is embedded in TvRecordedProgramData by
        // getInternalProviderData.
        RecordedProgramInternalData.Builder builder = new RecordedProgramInternalData.Builder();
        builder.recordingId(recordedProgram.getRecordingId());
        SchedulingInfo schedulingInfo = recordedProgram.getSchedulingInfo();
        builder.padding(schedulingInfo.getStartPadTime(), schedulingInfo.getEndPadTime());
        RecordedProgramInternalData tvInputInternalData = builder.build();
        return mTvInputInternalDataParser.from(tvInputInternalData);
    }

    /**
     * Delete recorded programs that exist in one db but not the other. It is best effort.
     *
     * @return result; Returns true if the removal was successfully. Returns false on failure
     */
    private boolean deleteRecordedPrograms(
            @NonNull Map<String, ContentValues> existingFireTvRecordedPrograms,
            @NonNull Map<String, ContentValues> existingRecordedPrograms,
            @NonNull Set<String> firetvExtraRecordingIds,
            @NonNull Set<String> tvProviderExtraRecordingIds) {
        // Each ID in the two sets must have an entry in its map, since every lookup is followed by
        // getAsLong without a null check; synchronizeRecordedProgramDatabases derives the sets
        // from the maps' own keys.
        ALog.i(TAG, "Attempting to delete recorded programs from FireTV/TV database to reconcile.");
        // Stays true only if every non-empty batch succeeds; a failure in the first batch does not
        // stop the second from being tried.
        boolean result = true;

        /* get all the rows to delete from the Fire Tv DB */
        ArrayList<ContentProviderOperation> firetvRows =
                new ArrayList<>(firetvExtraRecordingIds.size());
        for (String recordingId : firetvExtraRecordingIds) {
            ContentValues cv = existingFireTvRecordedPrograms.get(recordingId);
            long dbId = cv.getAsLong(AmazonTvContract.RecordedPrograms._ID);
            firetvRows.add(getDeleteOperation(AmazonTvContract.RecordedPrograms.CONTENT_URI, dbId));
            ALog.i(TAG, "Deleting recorded program from the FireTV database, TIF id=" + dbId);
        }

        /* get all the rows to delete from the TV DB */
        ArrayList<ContentProviderOperation> tvRows =
                new ArrayList<>(tvProviderExtraRecordingIds.size());
        for (String recordingId : tvProviderExtraRecordingIds) {
            ContentValues cv = existingRecordedPrograms.get(recordingId);
            long dbId = cv.getAsLong(TvContract.RecordedPrograms._ID);
            tvRows.add(getDeleteOperation(TvContract.RecordedPrograms.CONTENT_URI, dbId));
            ALog.i(TAG, "Deleting recorded program from the TV database, TIF id=" + dbId);
        }

        /* Attempt to delete the rows */
        if (firetvRows.size() > 0) {
            if (applyOperationsInBatch(AmazonTvContract.RecordedPrograms.CONTENT_URI.getAuthority(), firetvRows) != null) {
                ALog.i(TAG, "Successfully removed all extraneous ids from the FireTV database.");
            } else {
                result = false;
            }
        }
        if (tvRows.size() > 0) {
            if (applyOperationsInBatch(TvContract.RecordedPrograms.CONTENT_URI.getAuthority(), tvRows) != null) {
                ALog.i(TAG,
                        "synchronizeRecordedProgramDatabases; Successfully removed all extraneous ids from the TV database.");
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Returns a safe-for-logging value given its input.
     */
    private Object filterValueForSafeLogging(@NonNull Object value, boolean filter) {
        // For example a redacted key is logged as "xxx"; otherwise the value is returned unchanged
        // for logging.
        return filter ? REDACTED_PLACEHOLDER : value;
    }

    /**
     * Searches the recorded program table based on the given {@code TIF Channel ID} and
     * {@code Program End Time}.
     */
    @Nullable
    @WorkerThread
    private List<RecordedProgram> find(long tifChannelId, long programEndTime) {
        // Scans every row of TvProvider's recorded programs with no input filter and matches in
        // memory; the lock keeps this read from interleaving with the batch writes of publish and
        // publishDeltaUpdates.
        synchronized (mRecordedProgramsTableLock) {
            Uri uri = TvContract.RecordedPrograms.CONTENT_URI;
            String[] projection =
                    {
                            TvContract.RecordedPrograms._ID,
                            TvContract.RecordedPrograms.COLUMN_START_TIME_UTC_MILLIS,
                            TvContract.RecordedPrograms.COLUMN_END_TIME_UTC_MILLIS,
                            TvContract.RecordedPrograms.COLUMN_CHANNEL_ID,
                            TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA
                    };
            Cursor cursor = null;
            try {
                // No selection is passed, so matching happens in the loop below.
                cursor = mContentResolver.query(uri, projection, null, null, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to find recorded program because cursor is null; "
                            + "TIF channel ID=" + tifChannelId
                            + "; program end time=" + programEndTime);
                    return null;
                }
                int idColumnIndex = cursor.getColumnIndex(TvContract.RecordedPrograms._ID);
                int startTimeUtcMillisIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_START_TIME_UTC_MILLIS);
                int endTimeUtcMillisIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_END_TIME_UTC_MILLIS);
                int channelIdIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_CHANNEL_ID);
                int internalDataColumnIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA);
                List<RecordedProgram> recordedPrograms = new ArrayList<>(4);
                while (cursor.moveToNext()) {
                    long channelId = cursor.getLong(channelIdIndex);
                    long endTimeUtcMillis = cursor.getLong(endTimeUtcMillisIndex);
                    // Return the recorded programs that matches the TIF Channel ID and end time
                    if (tifChannelId == channelId && programEndTime == endTimeUtcMillis) {
                        long tifRecordedProgramId = cursor.getLong(idColumnIndex);
                        long startTimeUtcMillis = cursor.getLong(startTimeUtcMillisIndex);
                        // The internal data is parsed so the caller can compare recording start
                        // times when several rows match.
                        byte[] tvRpData = cursor.getBlob(internalDataColumnIndex);
                        String dataAsString = new String(tvRpData, StandardCharsets.UTF_8);
                        TvRecordedProgramData tvRpInternalData = mInternalDataParser.from(dataAsString);
                        RecordedProgram.Builder builder = new RecordedProgram.Builder();
                        // The input ID is set from this input rather than read from the row.
                        builder.inputId(mTvInputId);
                        builder.tifRecordedProgramId(tifRecordedProgramId);
                        builder.programStartTime(startTimeUtcMillis);
                        builder.programEndTime(endTimeUtcMillis);
                        builder.tifChannelId(tifChannelId);
                        builder.internalData(tvRpInternalData);
                        RecordedProgram recordedProgram = builder.build();
                        recordedPrograms.add(recordedProgram);
                    }
                }
                // An empty list means no row matched; null is kept for a query that returned no
                // cursor.
                return recordedPrograms;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Select the most recently recorded program from the given list.
     *
     * @param recordedPrograms the list of recorded programs to select from. Input list will have
     *                         its last recorded program removed.
     *
     * @return The most recently recorded program
     */
    @NonNull
    private static RecordedProgram findMostRecentRecordedProgram(
            @NonNull List<RecordedProgram> recordedPrograms) {
        // Precondition: the list holds at least one element; findMostRecentRecordedProgramFor
        // calls this only with two or more.
        int size = recordedPrograms.size();
        // Removing the last element makes it the first choice and shortens the caller's list. A
        // candidate must start strictly later to replace it, so on a tie the element taken first
        // wins; start times [100, 300, 300] select the last element.
        RecordedProgram selected = recordedPrograms.remove(size - 1);
        long mostRecent = selected.getInternalData().getRecordingStartTime();
        // The recording IDs are gathered only for the log line that lists every candidate.
        Collection<String> ids = new ArrayList<>(size);
        ids.add(selected.getRecordingId());
        for (RecordedProgram candidate : recordedPrograms) {
            long recordingStartTime = candidate.getInternalData().getRecordingStartTime();
            if (recordingStartTime > mostRecent) {
                selected = candidate;
                mostRecent = recordingStartTime;
            }
            ids.add(candidate.getRecordingId());
        }
        ALog.i(TAG, "Given data mapped to multiple recorded programs; recording IDs=" + ids);
        return selected;
    }

    /**
     * Returns {@link ContentProviderOperation} for deletion.
     */
    @NonNull
    private static ContentProviderOperation getDeleteOperation(@NonNull Uri uri, long rowId) {
        // With withExpectedCount(1), a row already gone makes the batch throw and
        // applyOperationsInBatch return null.
        Uri rowUri = ContentUris.withAppendedId(uri, rowId);
        return ContentProviderOperation.newDelete(rowUri)
                .withExpectedCount(1)
                .build();
    }

    /**
     * Builds the second table's row for both inserts and updates; it holds no _ID, which the
     * insert path adds from the TvProvider result.
     */
    private ContentValues getFireTvRecordedProgramRow(@NonNull RecordedProgramInfo
                                                              recordedProgram) {
        SchedulingInfo schedulingInfo = recordedProgram.getSchedulingInfo();
        ExtendedProgramInfo extendedProgramInfo = recordedProgram.getExtendedProgramInfo();
        Map<String, String> extendedInfoMap = extendedProgramInfo.getExtendedInfo();
        Map<String, String> schedulingEI = schedulingInfo.getExtendedInfo();
        String amazonChannelId = schedulingInfo.getAmazonChannelId();
        String programId = extendedProgramInfo.getProgramId();
        long recordingStartTime = recordedProgram.getStartTime();
        long recordingEndTime = recordedProgram.getEndTime();
        String ruleId = schedulingInfo.getRuleId();
        // series_id, video_quality and schedule_attributes come from the program's extended info
        // map, and any of them may be missing.
        String showId = extendedInfoMap.get("series_id");
        // Automatic delete is the inverse of keep-forever; the keep-until value is handled below,
        // where zero is special.
        boolean automaticDelete = !schedulingInfo.isKeepRecordForever();
        long automaticDeleteDate = schedulingInfo.getKeepRecordUntil();
        String version = recordedProgram.getVersion();
        boolean softRemoved = recordedProgram.isMarkedForDelete();
        String recordingId = recordedProgram.getRecordingId();
        long startPadding = schedulingInfo.getStartPadTime();
        long endPadding = schedulingInfo.getEndPadTime();
        String videoQuality = extendedInfoMap.get("video_quality");
        int recordingStatus = recordedProgram.getRecordingStatus();
        String scheduleAttributes = extendedInfoMap.get("schedule_attributes");
        int closedCaptioning = 0;
        long programStartTimeUtc = extendedProgramInfo.getProgramStartTime();
        long programEndTimeUtc = extendedProgramInfo.getProgramEndTime();
        String externalFileSystemUUID = recordedProgram.getExternalFileSystemUUID();
        boolean poorQuality = recordedProgram.getIsWeakSignalHappenedDuringRecording();
        // A null or empty attribute string leaves closedCaptioning at 0.
        if (scheduleAttributes != null && !scheduleAttributes.isEmpty()) {
            String[] scheduleAttributesList = scheduleAttributes.split(SCHEDULE_ATTRIBUTES_DELIMITER);
            for (int i = 0, len = scheduleAttributesList.length; i < len; i++) {
                if (scheduleAttributesList[i].equals(CLOSED_CAPTION)) {
                    closedCaptioning = 1;
                    break;
                }
            }
        }
        // The scheduling extended info map may itself be null; when no progress is present the
        // column is left out, so an update keeps the stored watch progress.
        String watchProgressMillis = null;
        if (schedulingEI != null) {
            watchProgressMillis = schedulingEI.get("watch_progress_millis");
        }
        ContentValues values = new ContentValues();
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_STATUS, recordingStatus);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_INPUT_ID, mTvInputId);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_CHANNEL_ID,
                amazonChannelId);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_PROGRAM_ID, programId);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_START_TIME_UTC_MILLIS,
                recordingStartTime);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_END_TIME_UTC_MILLIS,
                recordingEndTime);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_RULE_ID, ruleId);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_SHOW_ID, showId);
        // If this block throws JSONException, neither external disk column is put, so the row is written
        // without them and an update leaves both columns as stored.
        try {
            // The mounted disk list is stored as a JSON array string; new JSONArray throws
            // JSONException for any text that is not a JSON array.
            JSONArray pairedDevices = new JSONArray(
                    (mSharedPreferencesWrapper.getPreference(StringPreference.EXTERNAL_MOUNTED_HARD_DISK_LIST)));
            // A recording with a null or empty UUID is written with a null UUID and availability
            // 0.
            if ((externalFileSystemUUID != null) &&
                    !externalFileSystemUUID.equals("")) {
                values.put(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_UUID, externalFileSystemUUID);
                // The disk is available only if it is the first mounted disk in the list
                if (pairedDevices.length() != 0 &&
                        pairedDevices.getString(0).equals(externalFileSystemUUID)) {
                    values.put(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_AVAILABLE, 1);
                } else {
                    ALog.i(TAG, "External disk race condition status updated");
                    // For example with the list ["u1","u2"], a recording on "u1" is written as
                    // available and one on "u2" as unavailable here, although handleExternalDisks,
                    // which checks the whole list, marks both available.
                    values.put(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_AVAILABLE, 0);
                }
            } else {
                values.put(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_UUID,
                        (String) null);
                values.put(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_AVAILABLE, 0);
            }
        } catch(JSONException exception) {
            ALog.i(TAG, "Json exception in getFireTvRecordedProgramRow");
        }
        // Booleans are stored as the integers 1 and 0 in this table.
        if(automaticDelete) {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE, 1);
        } else {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE, 0);
        }
        // A zero keep-until value is written as -10000 instead of 0; any other value is stored as
        // given.
        if(automaticDeleteDate == 0) {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE_AFTER_UTC_MILLIS,
                -10000L);
        } else {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE_AFTER_UTC_MILLIS,
                automaticDeleteDate);
        }
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_VERSION, version);
        if(softRemoved) {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_SOFT_REMOVED, 1);
        } else {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_SOFT_REMOVED, 0);
        }
        // The recording ID goes into COLUMN_INTERNAL_PROVIDER_ID, the column
        // readFireTvRecordedPrograms filters on and keys its map by.
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID,
                recordingId);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_START_PADDING_TIME_MILLIS,
                startPadding);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_END_PADDING_TIME_MILLIS,
                endPadding);
        // Long.parseLong throws NumberFormatException for a value that is not a decimal long, and
        // nothing here catches it.
        if (watchProgressMillis != null) {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_WATCH_PROGRESS_MILLIS,
                    Long.parseLong(watchProgressMillis));
        }
        // Only the exact strings "SD" and "HD" are written; any other value, or none, leaves the
        // column out of the row.
        if ((videoQuality != null) && (videoQuality.equals("SD") || videoQuality.equals("HD"))) {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_VIDEO_QUALITY, videoQuality);
        }
        // The program's guide start and end times use literal column names;
        // readFireTvRecordedPrograms and isKeyRedactedForLogging use the same literals.
        values.put("epg_start_time_utc_millis", programStartTimeUtc);
        values.put("epg_end_time_utc_millis", programEndTimeUtc);
        values.put(AmazonTvContract.RecordedPrograms.COLUMN_CLOSED_CAPTIONING, closedCaptioning);
        if(poorQuality) {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_POOR_QUALITY, 1);
        } else {
            values.put(AmazonTvContract.RecordedPrograms.COLUMN_POOR_QUALITY, 0);
        }
        return values;
    }

    /**
     * Returns {@link ContentProviderOperation} for insertion.
     */
    @NonNull
    private static ContentProviderOperation getInsertOperation(@NonNull Uri uri,
                                                               @NonNull ContentValues values) {
        // Inserts carry no expected count; their result holds the new row URI that
        // buildFireTvContentProviderOperations parses for the shared row ID.
        return ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .build();
    }

    /**
     * Returns the data to be stored inside {@link TvContract.RecordedPrograms} with the given
     * {@link RecordedProgramInfo}.
     *
     * @param recordedProgram the recorded program to convert to TV input internal data
     *
     * @return the data as UTF-8 bytes.
     */
    @NonNull
    private byte[] getInternalProviderData(@NonNull RecordedProgramInfo recordedProgram) {
        TvRecordedProgramData.Builder builder = new TvRecordedProgramData.Builder();
        // This version is what isModified compares, so a changed version string is what makes
        // publish update an existing TvProvider row.
        builder.version(recordedProgram.getVersion());
        builder.recordingTime(recordedProgram.getStartTime(), recordedProgram.getEndTime());
        ExtendedProgramInfo extendedProgramInfo = recordedProgram.getExtendedProgramInfo();
        builder.programId(extendedProgramInfo.getProgramId());
        String showId = extendedProgramInfo.getExtendedInfo().get("series_id");
        // The show ID is set only when series_id is present.
        if (showId != null) {
            builder.showId(showId);
        }
        SchedulingInfo schedulingInfo = recordedProgram.getSchedulingInfo();
        builder.amazonChannelId(schedulingInfo.getAmazonChannelId());
        builder.recordingRuleId(schedulingInfo.getRuleId());
        TvRecordedProgramOptions.Builder optionsBuilder = new TvRecordedProgramOptions.Builder();
        boolean automaticDelete = !schedulingInfo.isKeepRecordForever();
        optionsBuilder.automaticDelete(automaticDelete);
        // The delete-after time is set only for recordings that auto-delete and have a non-zero
        // keep-until value; a keep-forever recording carries automaticDelete false and no time.
        if (automaticDelete) {
            long deletionDateTimeUtcMillis = schedulingInfo.getKeepRecordUntil();
            // A zero value means that no deletion date/time was given
            if (deletionDateTimeUtcMillis != 0) {
                optionsBuilder.automaticDeleteAfter(deletionDateTimeUtcMillis);
            }
        }
        TvRecordedProgramOptions options = optionsBuilder.build();
        builder.options(options);
        // The nested string from createTvInputInternalData is what getRecordingId(String) later
        // decodes to recover the recording ID.
        builder.internalProviderData(createTvInputInternalData(recordedProgram));
        TvRecordedProgramData recordedProgramData = builder.build();
        String internalProviderData = mInternalDataParser.from(recordedProgramData);
        // Stored as UTF-8 bytes; every reader in this class decodes the blob with UTF-8 before
        // parsing.
        return internalProviderData.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Creates a ContentValues object with the given {@link RecordedProgramInfo}.
     *
     * @param recordedProgram The recorded program to convert to a recorded program record.
     *
     * @param allChannelsMap The map of all channels.
     *
     * @return The created {@link ContentValues} object representing the recorded program row.
     */
    @NonNull
    private ContentValues getRecordedProgramRow(@NonNull RecordedProgramInfo recordedProgram,
                                                @NonNull Map<String, Long> allChannelsMap) {
        // An unmapped channel ID gives null, and the row's channel column is then put as null.
        Long tifChannelId = allChannelsMap.get(recordedProgram.getSchedulingInfo()
                .getAmazonChannelId());
        ExtendedProgramInfo extendedProgramInfo = recordedProgram.getExtendedProgramInfo();
        long programStartTime = extendedProgramInfo.getProgramStartTime();
        long programEndTime = extendedProgramInfo.getProgramEndTime();
        long recordingStartTime = recordedProgram.getStartTime();
        long recordingEndTime = recordedProgram.getEndTime();
        String title = extendedProgramInfo.getProgramName();
        byte[] internalProviderData = getInternalProviderData(recordedProgram);
        Map<String, String> extendedInfo = extendedProgramInfo.getExtendedInfo();
        // The built rating is flattened with flattenToString below, so buildTvContentRating must
        // return a non-null rating.
        TvContentRating tvRating = TvContentRatingWrapper.buildTvContentRating(
                extendedInfo.get("us_maturity_rating"), extendedInfo.get("us_maturity_subrating"));
        //Fire Tv Values.
        boolean softDelete = recordedProgram.isMarkedForDelete();
        String backgroundImage = extendedInfo.get("background_image");
        String widescreenImage = extendedInfo.get("widescreen_image");
        String description = extendedInfo.get("short_description");
        String longDescription = extendedInfo.get("long_description");
        ContentValues recordedProgramRow = new ContentValues(10);
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_TITLE, title);
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_CHANNEL_ID, tifChannelId);
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_INPUT_ID, mTvInputId);
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_START_TIME_UTC_MILLIS,
                programStartTime);
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_END_TIME_UTC_MILLIS,
                programEndTime);
        // The duration is written only when the recording does not end before it starts; for
        // example start 1000 and end 4000 give 3000, while end 500 leaves the column out.
        if (recordingEndTime >= recordingStartTime) {
            recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_RECORDING_DURATION_MILLIS,
                    recordingEndTime - recordingStartTime);
        }
        // Season and episode are stored as display strings taken straight from the extended info,
        // null when missing.
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_SEASON_DISPLAY_NUMBER,
                extendedInfo.get("season_number"));
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_EPISODE_DISPLAY_NUMBER,
                extendedInfo.get("episode_number"));
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA,
                internalProviderData);
        recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_CONTENT_RATING,
                tvRating.flattenToString());
        if (softDelete) {
            recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1, BOOLEAN_TRUE);
        } else {
            recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1, BOOLEAN_FALSE);
        }
        // Image and description columns are put only when present, so an update never clears a
        // stored value just because the new data lacks it.
        if (backgroundImage != null) {
            recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_POSTER_ART_URI, backgroundImage);
        }
        if (widescreenImage != null) {
            recordedProgramRow.put(TvContract.RecordedPrograms.COLUMN_THUMBNAIL_URI, widescreenImage);
        }
        // These description columns use AmazonTvContract names although the row goes into
        // TvProvider.
        if (description != null) {
            recordedProgramRow.put(AmazonTvContract.RecordedPrograms.COLUMN_SHORT_DESCRIPTION, description);
        }
        if (longDescription != null) {
            recordedProgramRow.put(AmazonTvContract.RecordedPrograms.COLUMN_LONG_DESCRIPTION, longDescription);
        }
        return recordedProgramRow;
    }

    /**
     * Two-level decode: the outer string is TvRecordedProgramData, its internal provider data is
     * the nested string from createTvInputInternalData, and the recording ID comes from that inner
     * record.
     */
    @NonNull
    private String getRecordingId(@NonNull String internalDataAsString) {
        TvRecordedProgramData tvInputInternalData = mInternalDataParser.from(internalDataAsString);
        String internalProviderData = tvInputInternalData.getInternalProviderData();
        RecordedProgramInternalData data = mTvInputInternalDataParser.from(internalProviderData);
        return data.getRecordingId();
    }

    /**
     * Returns {@link ContentProviderOperation} for update.
     */
    @NonNull
    private static ContentProviderOperation getUpdateOperation(@NonNull Uri uri, @NonNull long rowId,
                                                               @NonNull ContentValues values) {
        // With withExpectedCount(1), updating a row that is gone makes the whole batch fail.
        Uri rowUri = ContentUris.withAppendedId(uri, rowId);
        return ContentProviderOperation.newUpdate(rowUri)
                .withValues(values)
                .withExpectedCount(1)
                .build();
    }

    /**
     * Returns if the key provided is redacted for logging.
     */
    private boolean isKeyRedactedForLogging(@NonNull String key) {
        // Returns true for every key not in this list, so only the listed columns are logged as
        // values; any other column, such as COLUMN_WATCH_PROGRESS_MILLIS, is logged as the
        // placeholder. The list is rebuilt on each call.
        return !Arrays.asList(TvContract.RecordedPrograms.COLUMN_INPUT_ID,
                AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_CHANNEL_ID,
                AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID,
                AmazonTvContract.RecordedPrograms.COLUMN_PROGRAM_ID,
                AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_START_TIME_UTC_MILLIS,
                AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_END_TIME_UTC_MILLIS,
                AmazonTvContract.RecordedPrograms.COLUMN_START_PADDING_TIME_MILLIS,
                AmazonTvContract.RecordedPrograms.COLUMN_END_PADDING_TIME_MILLIS,
                AmazonTvContract.RecordedPrograms.COLUMN_RULE_ID,
                AmazonTvContract.RecordedPrograms.COLUMN_SHOW_ID,
                AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE,
                AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE_AFTER_UTC_MILLIS,
                AmazonTvContract.RecordedPrograms.COLUMN_VERSION,
                AmazonTvContract.RecordedPrograms.COLUMN_SOFT_REMOVED,
                AmazonTvContract.RecordedPrograms.COLUMN_CLOSED_CAPTIONING,
                AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_STATUS,
                AmazonTvContract.RecordedPrograms.COLUMN_VIDEO_QUALITY,
                "epg_start_time_utc_millis",
                "epg_end_time_utc_millis",
                AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_UUID,
                AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_AVAILABLE,
                AmazonTvContract.RecordedPrograms.COLUMN_POOR_QUALITY)
                .contains(key);
    }

    /**
     * Checks if the version of the existing TvRecordedProgram data in TvProvider differs from
     * the version of the TvRecordedProgram created from the newly received information.
     */
    private boolean isModified(@NonNull ContentValues existingValues,
                               @NonNull ContentValues newValues) {
        // Precondition: both rows carry internal provider data bytes; readAllRecordedPrograms
        // copies the stored blob and getRecordedProgramRow puts a freshly built one.
        byte[] existingData = existingValues.getAsByteArray(
                TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA);
        String existingInput = new String(existingData, StandardCharsets.UTF_8);
        TvRecordedProgramData existingTvRpData = mInternalDataParser.from(existingInput);
        byte[] newData = newValues.getAsByteArray(
                TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA);
        String newInput = new String(newData, StandardCharsets.UTF_8);
        TvRecordedProgramData newTvRpData = mInternalDataParser.from(newInput);
        // Only version strings are compared, so in publish a change to title, times or images
        // alone does not update an existing row unless the data version needs upgrading.
        return !existingTvRpData.getVersion().equals(newTvRpData.getVersion());
    }

    /**
     * The TvProvider batch is applied first because the second batch needs its insert results, the
     * new row IDs; the second batch is built from the pending collections filled while the first
     * was built.
     */
    private boolean publishRecordedProgramOperations(
            ArrayList<ContentProviderOperation> tvProviderContentProviderOperations,
            @NonNull Map<String, ContentValues> existingRecordedProgramsCopy) {
        // Each TvProvider operation adds one pending entry, so an empty batch means the pending
        // collections are empty too and there is nothing to write to the second table.
        if(tvProviderContentProviderOperations.isEmpty()){
            return true;
        }
        ContentProviderResult[] tvProviderResults =
                applyOperationsInBatch(TvContract.RecordedPrograms.CONTENT_URI.getAuthority(),
                        tvProviderContentProviderOperations);
        // On failure the tables are reconciled and the whole list is requested again, since
        // isRequestNeeded is true.
        if (tvProviderResults == null) {
            ALog.e(TAG, "Failed to publish recorded program data to TvProvider");
            //Sync the database
            synchronizeRecordedProgramDatabases(true);
            return false;
        }

        // Consumes the pending collections; the snapshot is the one the caller took before
        // building, used for shouldTakeUpdate.
        ArrayList<ContentProviderOperation> fireTvContentProviderOperations =
                buildFireTvContentProviderOperations(tvProviderResults, existingRecordedProgramsCopy);

        ContentProviderResult[] fireTvProviderResults =
                applyOperationsInBatch(
                        AmazonTvContract.RecordedPrograms.CONTENT_URI.getAuthority(),
                        fireTvContentProviderOperations);
        // TvProvider already holds the changes when this fails; reconciliation then deletes rows
        // present in only one table and asks for the whole list.
        if (fireTvProviderResults == null) {
            ALog.e(TAG, "Failed to publish recorded program data to FireTvProvider");
            //Sync the database
            synchronizeRecordedProgramDatabases(true);
            return false;
        }

        return true;
    }

    /**
     * Reads all the rows of the Fire TV recorded programs table.
     *
     * @return the map containing recording ids mapped to their rows
     */
    @Nullable
    private Map<String, ContentValues> readAllFireTvRecordedPrograms() {
        // pass null to get all the rows from the DB
        return readFireTvRecordedPrograms(null);
    }

    /**
     * Reads all the rows of this input from the Base Tv recorded programs table.
     *
     * @return the map containing recording ids mapped to their rows
     */
    @Nullable
    private Map<String, ContentValues> readAllRecordedPrograms() {
        // Scoped to this input by buildRecordedProgramUriForInput, unlike find and
        // getRecordedPrograms(List), which read the whole table.
        Uri uri = AmazonTvContract.buildRecordedProgramUriForInput(mTvInputId);
        Cursor cursor = null;
        try {
            /* Query and get all the rows in the Tv Table to ensure that all data is in sync. */
            cursor = mContentResolver.query(uri, RECORDED_PROGRAMS_COLUMNS, null, null, null);

            if (cursor == null) {
                return null;
            }

            final int idColumnIndex = cursor.getColumnIndex(TvContract.RecordedPrograms._ID);
            final int titleIndex = cursor.getColumnIndex(TvContract.RecordedPrograms.COLUMN_TITLE);
            final int channelIdColumnIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_CHANNEL_ID);
            final int inputIdColumnIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_INPUT_ID);
            final int startTimeUtcMillisColumnIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_START_TIME_UTC_MILLIS);
            final int endTimeUtcMillisColumnIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_END_TIME_UTC_MILLIS);
            final int seasonColumnIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_SEASON_DISPLAY_NUMBER);
            final int episodeColumnIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_EPISODE_DISPLAY_NUMBER);
            final int dataColumnIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA);
            final int fireTvTableIndex = cursor.getColumnIndex(
                    TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1);
            // Keyed by the recording ID decoded from each row's internal data; two rows with the
            // same recording ID leave only the later one in the map.
            Map<String, ContentValues> currentlyExistingRecordingData = new HashMap<>(0);

            while (cursor.moveToNext()) {
                long recordedProgramId = cursor.getLong(idColumnIndex);
                String title = cursor.getString(titleIndex);
                long tifChannelId = cursor.getLong(channelIdColumnIndex);
                String inputId = cursor.getString(inputIdColumnIndex);
                long programStartTimeUtcMillis = cursor.getLong(startTimeUtcMillisColumnIndex);
                long programEndTimeUtcMillis = cursor.getLong(endTimeUtcMillisColumnIndex);
                String seasonNumber = cursor.getString(seasonColumnIndex);
                String episodeNumber = cursor.getString(episodeColumnIndex);
                byte[] tvRecordedProgramData = cursor.getBlob(dataColumnIndex);
                int flag1 = cursor.getInt(fireTvTableIndex);

                ContentValues contentValues = new ContentValues(10);
                contentValues.put(TvContract.RecordedPrograms._ID, recordedProgramId);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_TITLE, title);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_CHANNEL_ID, tifChannelId);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_INPUT_ID, inputId);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_START_TIME_UTC_MILLIS,
                        programStartTimeUtcMillis);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_END_TIME_UTC_MILLIS,
                        programEndTimeUtcMillis);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_SEASON_DISPLAY_NUMBER,
                        seasonNumber);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_EPISODE_DISPLAY_NUMBER,
                        episodeNumber);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA,
                        tvRecordedProgramData);
                contentValues.put(TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1, flag1);
                String internalDataAsString = new String(tvRecordedProgramData,
                        StandardCharsets.UTF_8);
                String recordingId = getRecordingId(internalDataAsString);
                currentlyExistingRecordingData.put(recordingId, contentValues);
            }
            // Empty when this input has no rows; null only when the query returns no cursor.
            return currentlyExistingRecordingData;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * @param filterRecordingIds an optional parameter that filters results based on
     *                           recording id.  If the filter list is null, we find all recording programs
     *
     * @return the map containing recording ids mapped to their rows
     */
    @Nullable
    private Map<String, ContentValues> readFireTvRecordedPrograms(@Nullable List<String> filterRecordingIds) {
        String[] recordingIdArray = null;
        String selectionString = null;
        if (filterRecordingIds != null) {
            // The IDs become selection arguments for the clause ContentUtil builds over
            // COLUMN_INTERNAL_PROVIDER_ID; with a null filter both stay null and every row is
            // read.
            recordingIdArray = filterRecordingIds.toArray(new String[0]);
            /* Generate a selection string, that queries only the list of rows. */
            final String internalColumnId = AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID;
            selectionString = ContentUtil.getSelectionClauseForIds(internalColumnId, filterRecordingIds);
        }

        // A null projection returns every column, so each column looked up below is expected to
        // exist; getColumnIndex returns -1 for a column that does not.
        Cursor cursor = null;
        try {
            /* Query and get the rows in the Fire Tv table */
            cursor = mContentResolver.query(AmazonTvContract.RecordedPrograms.CONTENT_URI, null,
                    selectionString, recordingIdArray, null);

            if (cursor == null) {
                ALog.e(TAG, "Unable to read recorded program from Fire TV Provider because cursor is null");
                return null;
            }

            final int idColumnIndex = cursor.getColumnIndex(
                    AmazonTvContract.RecordedPrograms._ID);
            final int firetvChannelIdColumnIndex =
                    cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_CHANNEL_ID);
            final int internalProviderIdColumnIndex =
                    cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID);
            final int programIdColumnIndex =
                    cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_PROGRAM_ID);
            final int recordingStartTimeUTCMillisColumnIndex =
                    cursor.getColumnIndex(
                            AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_START_TIME_UTC_MILLIS);
            final int recordingEndTimeUTCMillisColumnIndex =
                    cursor.getColumnIndex(
                            AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_END_TIME_UTC_MILLIS);
            final int ruleIdColumnIndex =
                    cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_RULE_ID);
            final int showIdColumnIndex =
                    cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_SHOW_ID);
            final int automaticDeleteColumnIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE);
            final int automaticDeleteDateColumnIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE_AFTER_UTC_MILLIS);
            final int versionColumnIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_VERSION);
            final int softRemovedColumnIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_SOFT_REMOVED);
            final int watchProgressMillisColumnIdex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_WATCH_PROGRESS_MILLIS);
            final int recordingStatusIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_STATUS);
            final int videoQualityIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_VIDEO_QUALITY);
            final int closedCaptioningIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_CLOSED_CAPTIONING);
            final int releaseYearIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_RELEASE_YEAR);
            final int startPaddingTimeMillisColumnIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_START_PADDING_TIME_MILLIS);
            final int endPaddingTimeMillisColumnIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_END_PADDING_TIME_MILLIS);
            final int inputIdIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_INPUT_ID);
            final int startTimeUtcMillisColumnIndex =
                cursor.getColumnIndex("epg_start_time_utc_millis");
            final int endTimeUtcMillisColumnIndex =
                cursor.getColumnIndex("epg_end_time_utc_millis");
            final int poorQualityIndex =
                cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_POOR_QUALITY);

            // Keyed by COLUMN_INTERNAL_PROVIDER_ID, the recording ID; this read is not scoped by
            // input, so matching rows of any input are included.
            Map<String, ContentValues> currentlyExistingRecordingData = new HashMap<>(0);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumnIndex);
                String firetvChannelId = cursor.getString(firetvChannelIdColumnIndex);
                String recordingId = cursor.getString(internalProviderIdColumnIndex);
                String programId = cursor.getString(programIdColumnIndex);
                long recordingStartTime = cursor.getLong(recordingStartTimeUTCMillisColumnIndex);
                long recordingEndTime = cursor.getLong(recordingEndTimeUTCMillisColumnIndex);
                String ruleId = cursor.getString(ruleIdColumnIndex);
                String showId = cursor.getString(showIdColumnIndex);
                int automaticDelete = cursor.getInt(automaticDeleteColumnIndex);
                long automaticDeleteDate = cursor.getLong(automaticDeleteDateColumnIndex);
                String version = cursor.getString(versionColumnIndex);
                int softRemoved = cursor.getInt(softRemovedColumnIndex);
                long watchProgressMillis = cursor.getLong(watchProgressMillisColumnIdex);
                String recordingStatus = cursor.getString(recordingStatusIndex);
                String videoQuality = cursor.getString(videoQualityIndex);
                int closedCaptioning = cursor.getInt(closedCaptioningIndex);
                String releaseYear = cursor.getString(releaseYearIndex);
                long startPaddingTimeMillis = cursor.getLong(startPaddingTimeMillisColumnIndex);
                long endPaddingTimeMillis = cursor.getLong(endPaddingTimeMillisColumnIndex);
                String inputId = cursor.getString(inputIdIndex);
                long startTimeUtcMillis = cursor.getLong(startTimeUtcMillisColumnIndex);
                long endTimeUtcMillis = cursor.getLong(endTimeUtcMillisColumnIndex);
                int poorQuality = cursor.getInt(poorQualityIndex);

                ContentValues contentValues = new ContentValues(FIRETV_NUMBER_OF_COLUMNS);
                contentValues.put(AmazonTvContract.RecordedPrograms._ID, id);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_CHANNEL_ID,
                        firetvChannelId);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID,
                        recordingId);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_PROGRAM_ID,
                        programId);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_START_TIME_UTC_MILLIS,
                        recordingStartTime);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_END_TIME_UTC_MILLIS,
                        recordingEndTime);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_RULE_ID,
                        ruleId);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_SHOW_ID,
                        showId);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE,
                        automaticDelete);
                contentValues.put(
                    AmazonTvContract.RecordedPrograms.COLUMN_AUTOMATIC_DELETE_AFTER_UTC_MILLIS,
                    automaticDeleteDate);
                contentValues.put(
                    AmazonTvContract.RecordedPrograms.COLUMN_VERSION,
                    version);
                contentValues.put(
                    AmazonTvContract.RecordedPrograms.COLUMN_SOFT_REMOVED,
                    softRemoved);
                contentValues.put(
                        AmazonTvContract.RecordedPrograms.COLUMN_WATCH_PROGRESS_MILLIS,
                        watchProgressMillis);
                contentValues.put(
                    AmazonTvContract.RecordedPrograms.COLUMN_RECORDING_STATUS,
                    recordingStatus);
                contentValues.put(
                    AmazonTvContract.RecordedPrograms.COLUMN_VIDEO_QUALITY,
                    videoQuality);
                contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_CLOSED_CAPTIONING, closedCaptioning);
                contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_RELEASE_YEAR, releaseYear);
                contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_START_PADDING_TIME_MILLIS,
                    startPaddingTimeMillis);
                contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_END_PADDING_TIME_MILLIS,
                    endPaddingTimeMillis);
                contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_INPUT_ID,
                    inputId);
                contentValues.put("epg_start_time_utc_millis",
                    startTimeUtcMillis);
                contentValues.put("epg_end_time_utc_millis",
                    endTimeUtcMillis);
                contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_POOR_QUALITY,
                    poorQuality);
                // A repeated recording ID leaves only the later row in the map.
                currentlyExistingRecordingData.put(recordingId, contentValues);
            }
            return currentlyExistingRecordingData;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Resets the device delta update version and marks delta updates as unavailable.
     */
    private void resetDeltaUpdates() {
        // The device delta version returns to "0", the version processDeltaUpdateFailure
        // re-registers with; the cloud delta version is left as stored.
        mSharedPreferencesWrapper.savePreference(
                StringPreference.DEVICE_DELTA_UPDATE_RECORDED_PROGRAM_LIST_VERSION,
                "0");
        mIsDeltaUpdatesAvailable.set(false);
    }


    /*
    * This is a helper method that compares two rows to see whether they differ.  Each differing
    * field is logged. Returns false if no field differs, or true if one or more fields differ.
    * */
    private boolean shouldTakeUpdate(@NonNull ContentValues existingValues, @NonNull ContentValues newValues) {
        // Only keys of the new row are checked, so a column present in the existing row but absent
        // from the new one never counts as a change.
        boolean haveUpdateValstakeUpdatees = false;
        for (String key : newValues.keySet()) {
            // The version column is not compared.
            if (key.equals(AmazonTvContract.RecordedPrograms.COLUMN_VERSION)) {
                continue;
            }
            Object existingValue = existingValues.get(key);
            // A key that is missing or null on both sides is skipped.
            if (existingValue != null || newValues.get(key) != null) {
                boolean isIntProviderDataField =
                        isKeyRedactedForLogging(key);
                if (existingValue == null) {
                    ALog.i(TAG, "takeUpdate: " + key + " changed from "
                            + "null" + " to "
                            + filterValueForSafeLogging(newValues.get(key), isIntProviderDataField));
                    haveUpdateValstakeUpdatees = true;
                } else if (newValues.get(key) == null) {
                    ALog.i(TAG, "takeUpdate: " + key + " changed from "
                            + filterValueForSafeLogging(existingValue, isIntProviderDataField) + " to null");
                    haveUpdateValstakeUpdatees = true;
                } else if (!newValues.get(key).toString().equals(existingValue.toString())) {
                    ALog.i(TAG, "takeUpdate: " + key + " changed from "
                            + filterValueForSafeLogging(existingValue, isIntProviderDataField) + " to " +
                            filterValueForSafeLogging(newValues.get(key), isIntProviderDataField));
                    haveUpdateValstakeUpdatees = true;
                }
            }
        }
        return haveUpdateValstakeUpdatees;
    }

    /**
     * We determined that either TV or FTV missing an entry from the list of recorded programs.
     * We sync the databases by removing the entries, then querying the server for all of the
     * recorded programs.
     * @param isRequestNeeded Sometimes multiple threads could be trying to sync the databases.
     *                        If the sync is already in progress, we do not need to make a request
     */
    private void synchronizeRecordedProgramDatabases(boolean isRequestNeeded) {
        // read both sets of data
        Map<String, ContentValues> firetvRecordedPrograms = readAllFireTvRecordedPrograms();
        // If either snapshot cannot be read, nothing is deleted and no list is requested.
        Map<String, ContentValues> providerRecordedPrograms = readAllRecordedPrograms();
        if ((firetvRecordedPrograms == null) || (providerRecordedPrograms == null)) {
            ALog.e(TAG, "Unable to fetch recorded program data from the databases. " +
                    "Will not be able to sync the recorded program database.");
            return;
        }

        // determine what data is redundant
        Set<String> firetvKeys = firetvRecordedPrograms.keySet();
        // Copies are taken before removeAll because keySet() is a live view: removing from it
        // removes the entries from the map itself.
        Set<String> firetvKeysCpy = new HashSet<String>();
        firetvKeysCpy.addAll(firetvKeys);
        Set<String> providerKeys = providerRecordedPrograms.keySet();
        Set<String> providerKeysCpy = new HashSet<String>();
        providerKeysCpy.addAll(providerKeys);

        // For example second-table IDs {A,B} and TvProvider IDs {B,C} leave firetvKeys as {A} and
        // providerKeys as {C}; each map shrinks to those entries, which deleteRecordedPrograms
        // then looks up.
        firetvKeys.removeAll(providerKeysCpy);
        providerKeys.removeAll(firetvKeysCpy);
        if (firetvKeys.size() == 0 && providerKeys.size() == 0) {
            ALog.i(TAG, "Recorded Program databases are in sync. Nothing to do");
            return;
        }

        // Delete recorded programs from both
        boolean success = deleteRecordedPrograms(firetvRecordedPrograms, providerRecordedPrograms,
                firetvKeys, providerKeys);

        // Attempt to get a refresh of all the recorded programs as a way to repopulate the data.
        if (success) {
            // publish passes false because it is already processing a full list; a failed batch
            // passes true to fetch one.
            if (isRequestNeeded) {
                ALog.i(TAG, "Successfully synchronized the recorded programs database. "
                        + "Requesting all recorded programs.");
                // A fresh correlation ID tags the request for every recorded program.
                String correlationId = CorrelationIdGenerator.generateCorrelationId();
                mContentManager.getRecordedProgramList(correlationId,
                        ContentManager.RecordingType.RECORDING_QUERY_TYPE_ALL);
            } else {
                ALog.i(TAG, "Successfully synchronized the recorded programs database. "
                        + "Not requesting recorded programs because it is already being processed.");
            }
        } else {
            // Only logged; rows already deleted on the other side are not restored and no list is
            // requested.
            ALog.e(TAG, "Unable to reconcile the recorded programs. " +
                    "Customer needs to factory reset");
        }
    }

    @Override
    @WorkerThread
    public void clearAll() {
        // Deletes this input's rows from both tables with no selection and then empties the stored
        // list version, so the next publish of a non-empty version is not skipped as already
        // published; the data and delta versions stay as stored.
        synchronized (mRecordedProgramsTableLock) {
            // Delete all the content published by us from base TvProvider and the Fire TV provider.
            ALog.i(TAG,
                    "Clearing all recorded programs published by us from TV provider.");
            Uri uri = AmazonTvContract.buildRecordedProgramUriForInput(mTvInputId);
            Uri uri2 = AmazonTvContract.buildFireTvRecordedProgramUriForInput(mTvInputId);
            mContentResolver.delete(uri, null, null);
            mContentResolver.delete(uri2, null, null);

            // Reset the recorded program list version.
            mSharedPreferencesWrapper.savePreference(
                    StringPreference.RECORDED_PROGRAM_LIST_VERSION, "");
            ALog.i(TAG, "Finished clearing all recorded programs published by us from TV provider.");
        }
    }

    /**
     * {@inheritDoc}
     *
     * This method performs a search by the given {@code TIF Channel ID} and {@code Program End Time}
     * to get the matching recorded programs. Once it gets them, it returns the recording ID of the
     * most recently recorded program.
     *
     * @return Returns the recording ID of the most recently recorded program from the list of
     * recorded programs that matches the given {@code TIF Channel ID} and {@code Program End Time}
     */
    @Override
    @Nullable
    @WorkerThread
    public String findMostRecentRecordedProgramFor(long tifChannelId, long programEndTime) {
        // Null when the query fails or nothing matches; a single match is returned as is, and
        // several go to findMostRecentRecordedProgram, which picks the latest recording start
        // time.
        String recordingId = null;
        List<RecordedProgram> recordedPrograms = find(tifChannelId, programEndTime);
        if (recordedPrograms != null) {
            int size = recordedPrograms.size();
            if (size == 0) {
                ALog.w(TAG, "Unable to map given data against any recorded program; TIF channel ID="
                        + tifChannelId + "; program end time=" + programEndTime);
            } else {
                RecordedProgram found = (size == 1) ? recordedPrograms.get(0)
                        : findMostRecentRecordedProgram(recordedPrograms);
                recordingId = found.getRecordingId();
            }
        }
        return recordingId;
    }

    /**
     * {@inheritDoc}
     *
     * This method searches the recorded program table based on the given recording ID.
     */
    @Override
    @Nullable
    @WorkerThread
    public Uri getRecordedProgramUri(@NonNull String recordingId) {
        // Reads every row of this input and scans for the recording ID; a missing ID gives
        // Uri.EMPTY, while null means the read failed.
        synchronized (mRecordedProgramsTableLock) {
            final Map<String, ContentValues> allRecordedPrograms = readAllRecordedPrograms();
            if (allRecordedPrograms == null) {
                return null;
            }
            Set<Map.Entry<String, ContentValues>> entries = allRecordedPrograms.entrySet();
            Uri uri = Uri.EMPTY;
            for (Map.Entry<String, ContentValues> entry : entries) {
                String key = entry.getKey();
                if (key.equals(recordingId)) {
                    ContentValues value = entry.getValue();
                    long tifRowId = value.getAsLong(TvContract.RecordedPrograms._ID);
                    // Built from the TvProvider row ID of the matching snapshot row.
                    uri = TvContract.buildRecordedProgramUri(tifRowId);
                    break;
                }
            }
            return uri;
        }
    }

    @Override
    @Nullable
    @WorkerThread
    public List<RecordedProgram> getRecordedPrograms(@NonNull Uri recordedProgramUri)
            throws ForeignDataAccessException {
        // Every returned row must belong to this input; the first foreign row aborts with
        // ForeignDataAccessException and no partial list is returned.
        synchronized (mRecordedProgramsTableLock) {
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(recordedProgramUri, RECORDED_PROGRAMS_COLUMNS, null,
                        null, null);
                if (cursor == null) {
                    // We just want to treat this as if the data is not found.
                    ALog.e(TAG, "Unable to get recorded programs because cursor is null; uri="
                            + recordedProgramUri);
                    return null;
                }
                int cursorCount = cursor.getCount();
                List<RecordedProgram> matchingRecordedPrograms = new ArrayList<>(cursorCount);
                final int idIndex = cursor.getColumnIndex(TvContract.RecordedPrograms._ID);
                final int titleIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_TITLE);
                final int channelIdIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_CHANNEL_ID);
                final int inputIdIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_INPUT_ID);
                final int startTimeUtcMillisIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_START_TIME_UTC_MILLIS);
                final int endTimeUtcMillisIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_END_TIME_UTC_MILLIS);
                final int seasonIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_SEASON_DISPLAY_NUMBER);
                final int episodeIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_EPISODE_DISPLAY_NUMBER);
                final int dataColumnIndex = cursor.getColumnIndex(
                        TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA);
                while (cursor.moveToNext()) {
                    String recordedProgramInputId = cursor.getString(inputIdIndex);
                    // The input ID is checked before any other column of the row is read.
                    if (!recordedProgramInputId.equals(mTvInputId)) {
                        // Only recorded programs created by this input may be accessed.
                        throw new ForeignDataAccessException("Invalid attempt to access data of "
                                + recordedProgramInputId);
                    }
                    long id = cursor.getLong(idIndex);
                    String title = cursor.getString(titleIndex);
                    long channelId = cursor.getLong(channelIdIndex);
                    String inputId = cursor.getString(inputIdIndex);
                    long startTime = cursor.getLong(startTimeUtcMillisIndex);
                    long endTime = cursor.getLong(endTimeUtcMillisIndex);
                    String seasonNumber = cursor.getString(seasonIndex);
                    String episodeNumber = cursor.getString(episodeIndex);
                    byte[] tvRecordedProgramData = cursor.getBlob(dataColumnIndex);
                    String internalData = new String(tvRecordedProgramData, StandardCharsets.UTF_8);
                    TvRecordedProgramData tvRpData = mInternalDataParser.from(internalData);
                    RecordedProgram recordedProgram = new RecordedProgram.Builder()
                            .tifRecordedProgramId(id)
                            .programTitle(title)
                            .tifChannelId(channelId)
                            .inputId(inputId)
                            .programStartTime(startTime)
                            .programEndTime(endTime)
                            .seasonNumber(seasonNumber)
                            .episodeNumber(episodeNumber)
                            .internalData(tvRpData)
                            .build();
                    matchingRecordedPrograms.add(recordedProgram);
                }
                return matchingRecordedPrograms;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    @Nullable
    @WorkerThread
    public List<RecordedProgram> getRecordedPrograms(@NonNull List<Uri> recordedProgramUris)
            throws ForeignDataAccessException {
        synchronized (mRecordedProgramsTableLock) {
            // The lock is reentrant, so this nested call takes it again without blocking. It reads
            // the whole table, so a row of another input throws ForeignDataAccessException even
            // when no requested URI points to it.
            List<RecordedProgram> allRecordedPrograms =
                    getRecordedPrograms(TvContract.RecordedPrograms.CONTENT_URI);
            if (allRecordedPrograms == null) {
                return null;
            }
            // Create a set and exploit the fast lookup property.
            Set<Uri> uriSet = new HashSet<>(recordedProgramUris);
            int numMatching = recordedProgramUris.size();
            List<RecordedProgram> result = new ArrayList<>(numMatching);
            for (RecordedProgram candidate : allRecordedPrograms) {
                long tifRecordedProgramId = candidate.getTifRecordedProgramId();
                Uri baseTvUri = TvContract.buildRecordedProgramUri(tifRecordedProgramId);
                if (uriSet.contains(baseTvUri)) {
                    result.add(candidate);
                }
            }
            return result;
        }
    }

    @Override
    @Nullable
    @WorkerThread
    public String getRecordingId(@NonNull Uri recordedProgramUri) {
        try {
            // Delegates the read and the input check to getRecordedPrograms(Uri), which takes the
            // table lock.
            List<RecordedProgram> recordedPrograms = getRecordedPrograms(recordedProgramUri);
            if (recordedPrograms == null) {
                return null;
            } else if (recordedPrograms.isEmpty() || recordedPrograms.size() > 1) {
                ALog.w(TAG, "Recorded program URI does not point to single recorded program; "
                        + "uri=" + recordedProgramUri);
                return null;
            }
            RecordedProgram recordedProgram = recordedPrograms.get(0);
            TvRecordedProgramData baseTvRecordedProgramInternalData =
                    recordedProgram.getInternalData();
            String internalProviderData = baseTvRecordedProgramInternalData.getInternalProviderData();
            // A row whose data lacks the nested string carries no recording ID.
            if (internalProviderData == null) {
                ALog.e(TAG, "Recording ID does not exist for uri=" + recordedProgramUri);
                return null;
            }
            RecordedProgramInternalData recordedProgramInternalData =
                    mTvInputInternalDataParser.from(internalProviderData);
            return recordedProgramInternalData.getRecordingId();
        } catch (ForeignDataAccessException e) {
            // Unable to access the recorded program data because it is owned by someone else.
            ALog.w(TAG, "Trying to access foreign data; uri=" + recordedProgramUri);
            return null;
        }
    }

    @Override
    @WorkerThread
    public void handleExternalDisks(@NonNull List<String> mountedHardDiskList) {
        // Only rows of the second table that carry a disk UUID are revisited; each gets
        // availability from membership in the whole mounted list, so ["u1","u2"] marks rows on u1
        // and u2 as available and all others as unavailable.
        String selection = AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_UUID + " IS NOT NULL ";
        String[] projection = new String[] {AmazonTvContract.RecordedPrograms._ID,
                AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_UUID,
                AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID};
        Cursor cursor = null;
        synchronized (mRecordedProgramsTableLock){
            try {
                cursor = mContentResolver.query(
                        AmazonTvContract.RecordedPrograms.CONTENT_URI,
                        projection, selection, null, null);
                if (cursor == null) {
                    // We just want to treat this as if the data is not found.
                    ALog.i(TAG, "No recorded programs on the external disks");
                    return;
                }
                ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();
                final int idIndex = cursor.getColumnIndex(AmazonTvContract.RecordedPrograms._ID);
                final int intProvIdIndex = cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID);
                final int externalDiskIndex =
                        cursor.getColumnIndex(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_UUID);
                while(cursor.moveToNext()) {
                    long fireTvId = cursor.getLong(idIndex);
                    String firetvInternalProviderId = cursor.getString(intProvIdIndex);
                    String externalDiskUUID = cursor.getString(externalDiskIndex);
                    ContentValues contentValues = new ContentValues();
                    // _ID and the internal provider ID are written back with their current values;
                    // only the availability flag can change.
                    contentValues.put(AmazonTvContract.RecordedPrograms._ID, fireTvId);
                    contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_ID, firetvInternalProviderId);
                    if (mountedHardDiskList.contains(externalDiskUUID)) {
                        contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_AVAILABLE, 1);
                    } else {
                        contentValues.put(AmazonTvContract.RecordedPrograms.COLUMN_EXTERNAL_DISK_AVAILABLE,
                                0);
                    }
                    contentProviderOperations.add(getUpdateOperation(
                            AmazonTvContract.RecordedPrograms.CONTENT_URI, fireTvId, contentValues));
                }
                // With no matching rows the batch is empty; a row deleted after the query makes
                // withExpectedCount(1) fail the batch, which is only logged.
                ContentProviderResult[] fireTvProviderResults =
                        applyOperationsInBatch(
                                AmazonTvContract.RecordedPrograms.CONTENT_URI.getAuthority(),
                                contentProviderOperations);
                if (fireTvProviderResults == null) {
                    ALog.e(TAG, "Failed to publish external disk update to FireTvProvider");
                } else {
                    ALog.i(TAG, "External disk update to FireTvProvider successful");
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public boolean isDeltaUpdateAvailable() {
        // Reflects the last registration success or reset only, read without the table lock.
        return mIsDeltaUpdatesAvailable.get();
    }

    @Override
    public void processDeltaUpdateFailure(int correlationId) {
        // Clears the device delta version to "0" and re-registers from that same version under a
        // new correlation ID; availability stays false until processDeltaUpdateRegistrationSuccess
        // runs.
        resetDeltaUpdates();
        String newCorrelationId = CorrelationIdGenerator.generateCorrelationId();
        mContentManager.registerForDeviceRecordedProgramUpdates(newCorrelationId, "0");
    }

    @Override
    public void processDeltaUpdateRegistrationFailure(int correlationId) {
        // Resets like a delta failure but does not register again.
        resetDeltaUpdates();
    }

    @Override
    public void processDeltaUpdateRegistrationSuccess() {
        mIsDeltaUpdatesAvailable.set(true);
    }

    /**
     * {@inheritDoc}
     *
     * This method first gets all the recorded programs from TvProvider and the channels, and then
     * compares:
     *
     * <ol>
     *     <li>A recorded program exists in the service list but not in the database.</li>
     *     <li>A recorded program exists in the service list and in the database.</li>
     * </ol>
     *
     * If either or both conditions meets, performs an appropriate operation using {@link
     * ContentProviderOperation}.
     */
    @Override
    @WorkerThread
    public void publish(@NonNull String serviceListVersion,
            @NonNull List<RecordedProgramInfo> recordedProgramsFromCloud) {
        // Only one thread runs this method at a time.
        synchronized (mRecordedProgramsTableLock) {
            //Get the data version
            boolean doesDataVersionNeedsUpgrade = shouldProcessDataVersionUpgrade();
            // The data version is checked first: while it needs upgrading, a list whose version is
            // already published is still processed and every matched row is rewritten.
            String currentRecordedProgramListVersion = mSharedPreferencesWrapper.getPreference(
                    StringPreference.RECORDED_PROGRAM_LIST_VERSION);

            // If new version and data version is same, nothing to do! Skip.
            if (!doesDataVersionNeedsUpgrade && currentRecordedProgramListVersion.equals(serviceListVersion)) {
                ALog.i(TAG, "Not publishing recorded programs as it is already published; version="
                        + serviceListVersion);
                return;
            }

            ALog.i(TAG, "Publishing recorded program list; version=" + serviceListVersion);
            // A missing channel map stops the publish before anything is reconciled or written.
            Map<String, Long> allAmazonToTifChannelIdMap =
                    mChannelListManager.getAmazonToTifChannelIdMap();
            if (allAmazonToTifChannelIdMap == null) {
                ALog.e(TAG, "Failed to update recorded programs table because unable to read "
                        + "existing channels; version=" + serviceListVersion);
                return;
            }

            // Sync the recorded program databases.
            synchronizeRecordedProgramDatabases(false);

            /* get all the recorded programs from the TvProvider and format data into a Map */
            Map<String, ContentValues> existingRecordedPrograms =
                    readAllRecordedPrograms();
            // Reconciliation ran just before this read without requesting a list, since this call
            // already carries one, so the snapshot reflects any rows it deleted.
            if (existingRecordedPrograms == null) {
                ALog.e(TAG, "Failed to update recorded programs table because unable to read "
                        + "existing recorded programs; version=" + serviceListVersion);
                return;
            }

            // Clone because the below map is going to be modified in buildTvContentProviderOperations
            Map<String, ContentValues> existingRecordedProgramsCopy =
                    new HashMap<>(existingRecordedPrograms);
            // Building removes matched entries from existingRecordedPrograms and fills the three
            // pending collections; the copy keeps every snapshot row for the second table's
            // comparison.
            ArrayList<ContentProviderOperation> tvProviderContentProviderOperations =
                    buildTvContentProviderOperations(existingRecordedPrograms,
                            recordedProgramsFromCloud, allAmazonToTifChannelIdMap, doesDataVersionNeedsUpgrade);
            boolean success = publishRecordedProgramOperations(tvProviderContentProviderOperations, existingRecordedProgramsCopy);
            // The list version is stored only on success, so a failed publish is retried for the
            // next list with the same version; the data version is stored only when an upgrade was
            // carried out.
            if (success) {
                ALog.i(TAG, "Successfully updated recorded programs table; version=" + serviceListVersion);
                mSharedPreferencesWrapper.savePreference(
                        StringPreference.RECORDED_PROGRAM_LIST_VERSION,
                        serviceListVersion);
                if (doesDataVersionNeedsUpgrade) {
                    //Bump the data version upgrade.
                    mSharedPreferencesWrapper.savePreference(
                            IntPreference.RECORDED_PROGRAM_DATA_VERSION, DATA_VERSION);
                }
            } else {
                ALog.e(TAG, "Failed to update recorded programs table; version=" + serviceListVersion);
            }
            // The pending collections are cleared on success and failure alike while still under
            // the lock, so neither the next publish nor a delta update sees stale entries.
            mFtvRecordedProgramInsertQueue.clear();
            mFtvRecordedProgramUpdateMap.clear();
            mFtvRecordedProgramDeleteIdList.clear();
        }
    }

    /**
     * {@inheritDoc}
     *
     * This method first reads the Fire TV rows of the updated recorded programs, and then applies
     * the additions, modifications and deletions of the delta update using
     * {@link ContentProviderOperation}.
     */
    @Override
    public void publishDeltaUpdates(@NonNull RecordedProgramListDeltaUpdateMessage recordedProgramListDeltaUpdateMessage) {
        // Only one thread runs this method at a time.
        synchronized (mRecordedProgramsTableLock) {
            List<DeltaUpdateRecord<RecordedProgramInfo>> recordedProgramsFromFireTv =
                    recordedProgramListDeltaUpdateMessage.getUpdatedRecords();

            // An empty message changes nothing, the stored delta versions included.
            if(recordedProgramsFromFireTv.size() == 0) {
                ALog.w(TAG, "Delta update records are empty. Ignoring update.");
                return;
            }

            //Get the data version
            boolean doesDataVersionNeedsUpgrade = shouldProcessDataVersionUpgrade();
            // The route decides which delta version preference is saved after success.
            DeltaUpdateMessage.UpdateRouteType updateRouteType =
                    recordedProgramListDeltaUpdateMessage.getUpdateRouteType();
            // get all the recording ids from the updated data
            List<String> firetvRecordingIds = new ArrayList<>(recordedProgramsFromFireTv.size());
            // Only the second table's rows for recording IDs named in the message are read.
            for (DeltaUpdateRecord<RecordedProgramInfo> updateRecord :
                    recordedProgramsFromFireTv) {
                firetvRecordingIds.add(updateRecord.getId());
            }

            /* Query and get the matching rows in the Fire Tv table to determine the tif_ids to
             * update the TIF db.
             */
            Map<String, ContentValues> existingFireTvRecordedPrograms =
                    readFireTvRecordedPrograms(firetvRecordingIds);
            // Null only when the query fails; an empty map means none of the IDs has a row yet.
            if(existingFireTvRecordedPrograms == null) {
                ALog.e(TAG, "Failed to perform delta update of recorded programs table because it's "
                        + "unable to read existing recorded programs from FireTVProvider;");
                return;
            }
            String currentDeltaVersion = recordedProgramListDeltaUpdateMessage.getCurrentVersion();
            ALog.i(TAG, "Publishing delta update for recorded programs; version=" + currentDeltaVersion
                    + "; updateRoute=" + updateRouteType);
            // Creating copy for later use. See below
            Map<String, ContentValues> existingFireTvRecordedProgramCopy = new HashMap<>(
                    existingFireTvRecordedPrograms);
            // Building removes matched IDs from existingFireTvRecordedPrograms, so the copy made
            // just before keeps them for shouldTakeUpdate.
            ArrayList<ContentProviderOperation> tvProviderContentProviderOperations =
                    buildTvContentProviderOperationsFromFireTv(existingFireTvRecordedPrograms,
                            recordedProgramsFromFireTv);
            // Null means an addition or modification arrived without a channel map; nothing is
            // written and no version is saved.
            if (tvProviderContentProviderOperations == null) {
                ALog.e(TAG, "Failed to perform delta update of recorded programs table; version="
                        + currentDeltaVersion);
                return;
            }
            boolean success = publishRecordedProgramOperations(tvProviderContentProviderOperations,
                    existingFireTvRecordedProgramCopy);
            if (success) {
                ALog.i(TAG, "Successfully updated recorded programs table; version=" + currentDeltaVersion);
                // The version is saved under the preference of the route that delivered it; an
                // unknown route saves nothing but the update still counts as applied.
                switch (updateRouteType) {
                    case DEVICE:
                        mSharedPreferencesWrapper.savePreference(
                                StringPreference.DEVICE_DELTA_UPDATE_RECORDED_PROGRAM_LIST_VERSION,
                                currentDeltaVersion);
                        break;
                    case CLOUD:
                        mSharedPreferencesWrapper.savePreference(
                                StringPreference.CLOUD_DELTA_UPDATE_RECORDED_PROGRAM_LIST_VERSION,
                                currentDeltaVersion);
                        break;
                    default:
                        ALog.e(TAG, "Unknown delta update route type; UpdateRouteType=" + updateRouteType);
                }
                // The data version is not recorded after a delta update, because only the delta
                // rows were rewritten; the next publish still rewrites every row.
                if (doesDataVersionNeedsUpgrade) {
                    ALog.i(TAG, "Data version upgrade pending until the next publish; dataVersion="
                            + DATA_VERSION);
                }
            } else {
                ALog.e(TAG, "Failed to update recorded programs table; version=" + currentDeltaVersion);
            }

            // Cleared on every path that reaches the batch, under the lock, so the next publish
            // starts with empty pending collections.
            mFtvRecordedProgramInsertQueue.clear();
            mFtvRecordedProgramUpdateMap.clear();
            mFtvRecordedProgramDeleteIdList.clear();
        }
    }

    @Override
    public boolean shouldProcessDataVersionUpgrade() {
        // For example a stored 5 with DATA_VERSION 6 gives true, 6 gives false, and 7 logs a
        // warning and gives false, so a higher stored version never triggers a rewrite; read
        // without the table lock.
        boolean doesDataVersionNeedsUpgrade = false;
        int currentVersion = mSharedPreferencesWrapper.getPreference(
                IntPreference.RECORDED_PROGRAM_DATA_VERSION);

        if (currentVersion != DATA_VERSION) {
            ALog.i(TAG, "Upgrading data version; current=" + currentVersion + "; new=" + DATA_VERSION);
            // Check if current version is actually higher. We should never reach here.
            if (currentVersion > DATA_VERSION) {
                ALog.w(TAG, "Current data version is higher than new one!");
            } else {
                doesDataVersionNeedsUpgrade = true;
            }
        }
        return doesDataVersionNeedsUpgrade;
    }

    @Override
    @WorkerThread
    public void updateLastWatchPoint(@NonNull Uri recorded_programUri, long newWatchPoint)
    {
        synchronized (mRecordedProgramsTableLock) {
            // ContentUris.parseId returns -1 when the URI has no last path segment; a non-numeric
            // segment throws NumberFormatException instead.
            long id = ContentUris.parseId(recorded_programUri);
            if (id == -1) {
                ALog.i(TAG, "Failed to update last watch point for recorded program; "
                        + "URI=" + recorded_programUri);
            } else {
                // The TvProvider row ID addresses the second table's row directly, since both
                // tables share row IDs.
                Uri firetvProgramUri = AmazonTvContract.buildFireTvRecordedProgramUri(id);
                ContentValues values = new ContentValues();
                values.put(AmazonTvContract.RecordedPrograms.COLUMN_WATCH_PROGRESS_MILLIS, newWatchPoint);
                // Zero rows updated means the second table has no row with this ID; that case is
                // only logged.
                int num_rows_updated = mContentResolver.update(firetvProgramUri, values, null, null);
                if(num_rows_updated == 0) {
                    ALog.i(TAG, "Failed to update last watch point for recorded program; "
                            + "URI=" + recorded_programUri);
                } else {
                    ALog.i(TAG, "Successfully updated last watch point for recorded program; "
                            + "URI=" + recorded_programUri);
                }
            }
        }
    }
}
