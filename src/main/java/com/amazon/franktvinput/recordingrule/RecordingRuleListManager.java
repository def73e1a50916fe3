/*
 * Keeps the recording rules table of the TV provider in step with the cloud's recording rules for
 * one TV input, and reads those rules back. A full list arrives through publish, which reads the
 * current rows, compares them by recording_rule_id with the list, and applies the resulting
 * inserts, updates and deletes as one batch. Single rules go through addNewRule, updateRule and
 * removeRule. getRecordingRuleRow turns each rule into a row: it serializes a
 * TvRecordingRuleFilter and a TvRecordingRuleOptions, and it also copies the filter attributes
 * into flat filter_* columns, mapping Amazon channel ids to provider channel ids. Every public
 * method that touches the table holds one shared lock. Shared preferences keep the published list
 * version and a data version, so an identical list is skipped unless the stored data version is
 * older.
 */
package com.amazon.franktvinput.recordingrule;

import amazon.media.tv.AmazonTvContract;
import amazon.media.tv.dvr.parser.TvRecordingRuleFilterParser;
import amazon.media.tv.dvr.parser.TvRecordingRuleOptionsParser;
import amazon.media.tv.dvr.rule.TvRecordingRuleOptions;
import amazon.media.tv.dvr.rule.filter.TvProgramFilter;
import amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter;
import amazon.media.tv.dvr.rule.filter.TvVideoQuality;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.common.collect.Multimap;
import com.amazon.query.expression.ExpressionAttributes;
import com.amazon.query.expression.FilterExpression;
import com.amazon.fcl.ALog;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ForeignDataAccessException;
import com.amazon.franktvinput.channel.IChannelListManager;
import com.amazon.franktvinput.content.ContentResolverWrapper;
import com.amazon.franktvinput.preference.IntPreference;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RecordingRuleListManager implements IRecordingRuleListManager {

    private static final String TAG = "FTI_RecordingRuleList";

    /**
     * Data version that this class's rows follow. publish compares it with the stored
     * RECORDING_RULE_DATA_VERSION. When the stored value is lower, publish rewrites every kept row
     * and then stores this value.
     */
    private static final int DATA_VERSION = 2;

    /**
     * Columns read by getRecordingRules. input_id is read only to check that each row belongs to
     * this input.
     */
    private static final String[] RECORDING_RULE_PROJECTION = {
            "_id",
            "recording_rule_id",
            "input_id",
            "filters",
            "recording_options",
            "recording_rule_title"
    };

    /*
     * Initial capacity of the content values built for a recording rule row
     */
    private static final int NUMBER_OF_COLUMNS = 25;

    /**
     * Integer encoding written to the filter_new_episodes_only column.
     */
    private static final int BOOLEAN_TRUE = 1;
    private static final int BOOLEAN_FALSE = 0;

    @NonNull
    private final ContentResolverWrapper mContentResolver;

    @NonNull
    private final String mTvInputId;

    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    @NonNull
    private final TvRecordingRuleOptionsParser mRecordingRuleOptionsParser;

    @NonNull
    private final IChannelListManager mChannelListManager;

    /**
     * Guards every read and write of the table and of the list version preference, so a publish
     * cannot interleave with single-rule changes. Java monitors are reentrant, so helpers such as
     * doesRuleExists can lock it again while a locked method already holds it.
     */
    @NonNull
    private final Object mRecordingRulesTableLock = new Object();

    public RecordingRuleListManager(@NonNull ContentResolverWrapper contentResolver,
                                    @NonNull String tvInputId,
                                    @NonNull SharedPreferencesWrapper sharedPreferencesWrapper,
                                    @NonNull IChannelListManager channelListManager) {
        mContentResolver = contentResolver;
        mTvInputId = tvInputId;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mChannelListManager = channelListManager;
        // A single options parser serializes options in getRecordingRuleRow, and every caller of
        // that method holds the table lock when it runs.
        mRecordingRuleOptionsParser = new TvRecordingRuleOptionsParser();
    }

    /**
     * Inserts one rule after the existing rows: its priority is the current row count plus one, so
     * with four rows for this input the new rule gets priority 5. It only logs and returns when
     * the channel map or the table cannot be read, or when a row with the same recording_rule_id
     * already exists, so a repeated add never creates a second row.
     */
    @Override
    public void addNewRule(@NonNull RecordingRuleInfo rule) {
        synchronized (mRecordingRulesTableLock) {
            // The map turns Amazon channel ids in the filter into provider channel ids; when it
            // cannot be read, no row is written.
            Map<String, Long> channelIdMap = mChannelListManager.getAmazonToTifChannelIdMap();
            if (channelIdMap == null) {
                ALog.e(TAG, "Failed to add new recording rule to table because unable to read " +
                        "existing channels;");
                return;
            }
            Uri uri = AmazonTvContract.buildRecordingRulesUriForInput(mTvInputId);
            Cursor cursor = null;
            try {
                // Queries every row of this input only to count them. The cursor stays open until
                // the insert is done and is closed in finally.
                cursor = mContentResolver.query(uri, null, null, null, null);
                if (cursor == null) {
                    ALog.e(TAG, "Failed to add new recording rule because of unable to read " +
                                    "recording rule count since the cursor is null.");
                    return;
                }
                int ruleCount = cursor.getCount();
                String ruleId = rule.getRecordingRuleId();
                // Boxed Boolean, so that a failed query (null) can be told apart from a rule that
                // is absent (false).
                Boolean ruleExists = doesRuleExists(uri, ruleId);
                if (ruleExists == null) {
                    ALog.e(TAG, "Unable to check whether rule exists in DB =" + ruleId);
                    return;
                }
                if (ruleExists) {
                    ALog.i(TAG, "Invalid add rule request as it exists for rule ID= " + ruleId
                            + ". This is supposed to be new rule, invalid rule sent by cloud");
                    return;
                }
                // getRecordingRuleRow can throw when the rule has no filter expression or when a
                // time attribute is not numeric. The exception reaches the caller after the cursor
                // is closed, and nothing is inserted.
                ContentValues contentValues = getRecordingRuleRow(rule, ruleCount + 1, channelIdMap);
                ALog.i(TAG, "Adding the ruleId " + rule.getRecordingRuleId() + " to DB");
                mContentResolver.insert(uri, contentValues);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Deletes by recording_rule_id and only logs the number of rows removed: one is expected,
     * while zero or several are logged as errors and not otherwise handled. The stored list
     * version is left unchanged.
     */
    @Override
    public void removeRule(@NonNull String recordingRuleId) {
        synchronized (mRecordingRulesTableLock) {
            Uri uri = AmazonTvContract.buildRecordingRulesUriForInput(mTvInputId);
            String selection = "recording_rule_id=?";
            String[] selectionArgs = new String[] {recordingRuleId};
            int deleted_row_count = mContentResolver.delete(uri, selection, selectionArgs);
            if (deleted_row_count == 1) {
                ALog.i(TAG, "successfully removed the rule id " +
                        recordingRuleId  + " from DB");
            } else if (deleted_row_count == 0) {
                ALog.e(TAG, "rule does not exist in the table. This should not happen");
            } else {
                ALog.e(TAG, "More that one rule exists with ruleId = " +
                        recordingRuleId);
            }
        }
    }

    /**
     * Rewrites an existing rule's row in place and keeps its stored priority, so an update never
     * reorders rules. If no row matches the id, getRulePriority returns null and nothing is
     * written, so this method never creates a row.
     */
    @Override
    public void updateRule(@NonNull RecordingRuleInfo rule) {
        synchronized (mRecordingRulesTableLock) {
            Map<String, Long> channelIdMap = mChannelListManager.getAmazonToTifChannelIdMap();
            if (channelIdMap == null) {
                ALog.e(TAG, "Failed to update recording rule to table because unable to read " +
                        "existing channels;");
                return;
            }
            Uri uri = AmazonTvContract.buildRecordingRulesUriForInput(mTvInputId);
            String ruleId = rule.getRecordingRuleId();
            String selection = "recording_rule_id=?";
            String[] selectionArgs = new String[] {ruleId};
            // The same selection is reused for the final update, so the row whose priority is read
            // is the row that gets overwritten.
            Integer priority = getRulePriority(uri, ruleId, selection, selectionArgs);
            if (priority == null) {
                ALog.e(TAG, "Unable to get rule priority =" + ruleId);
                return;
            }
            ContentValues contentValues = getRecordingRuleRow(rule, priority, channelIdMap);
            ALog.i(TAG, "updating the ruleId " + rule.getRecordingRuleId() + " to DB");
            mContentResolver.update(uri, contentValues, selection, selectionArgs);
        }
    }

    /**
     * Replaces the table contents with the given list, in list order: the first rule gets priority
     * 1, the second 2, and so on. The new list version, and on upgrade the data version, are saved
     * only after the batch succeeds. A failed publish therefore runs in full again the next time
     * the same version arrives.
     */
    @Override
    public void publish(@NonNull String recordingRuleListVersion,
                        @NonNull List<RecordingRuleInfo> recordingRules) {
        synchronized (mRecordingRulesTableLock) {
            // Read before the version check, so that a pending upgrade forces a publish even for
            // an unchanged list version and also forces an update of every kept row.
            boolean isUpgrading = shouldProcessDataVersionUpgrade();
            String currentVersion = mSharedPreferencesWrapper.getPreference(StringPreference
                    .RECORDING_RULE_LIST_VERSION);
            // When the versions match and no upgrade is pending, neither the channels nor the
            // table are read.
            if (!isUpgrading && currentVersion.equals(recordingRuleListVersion)) {
                ALog.i(TAG, "Not publishing recording rules as it is already published; version="
                        + recordingRuleListVersion);
                return; // already published
            }
            ALog.i(TAG, "Publishing recording rule list; version=" + recordingRuleListVersion);
            Map<String, Long> channelIdMap = mChannelListManager.getAmazonToTifChannelIdMap();
            if (channelIdMap == null) {
                ALog.e(TAG, "Failed to update recording rules table because unable to read " +
                        "existing channels; version=" + recordingRuleListVersion);
                return;
            }
            // Current rows keyed by recording_rule_id. getContentProviderOperations consumes this
            // map: it removes matched entries and deletes the rows that are left.
            Map<String, ContentValues> rowsMap = readAllRecordingRules();
            if(rowsMap == null) {
                ALog.e(TAG, "Failed to update recording rules table because unable to read " +
                        "existing recording rules; version=" + recordingRuleListVersion);
                return;
            }
            ArrayList<ContentProviderOperation> operations =
                    getContentProviderOperations(recordingRules, rowsMap, channelIdMap,
                            isUpgrading);
            // A batch with no operations also counts as success, so the version is saved even when
            // the list matches the table exactly.
            if (!applyOperationsInBatch(operations)) {
                ALog.e(TAG, "Failed to update recording rules table; version=" +
                        recordingRuleListVersion);
            } else {
                ALog.i(TAG, "Successfully updated recording rules table; version=" +
                        recordingRuleListVersion);
                mSharedPreferencesWrapper.savePreference(StringPreference.RECORDING_RULE_LIST_VERSION,
                        recordingRuleListVersion);
                if (isUpgrading) {
                    mSharedPreferencesWrapper.savePreference(IntPreference.RECORDING_RULE_DATA_VERSION,
                            DATA_VERSION);
                }
            }
        }
    }

    /**
     * Deletes every row of this input and replaces the stored list version with an empty one, so
     * the version check in publish no longer compares against the list that was cleared. The data
     * version preference is left untouched.
     */
    @Override
    @WorkerThread
    public void clearAll() {
        synchronized (mRecordingRulesTableLock) {
            ALog.i(TAG, "Clearing all recording rules published by us from Fire TV provider.");
            Uri uri = AmazonTvContract.buildRecordingRulesUriForInput(mTvInputId);
            // A null selection on the per-input uri removes all rows of this input.
            mContentResolver.delete(uri, null, null);
            mSharedPreferencesWrapper.savePreference(StringPreference.RECORDING_RULE_LIST_VERSION,
                    "");
            ALog.i(TAG, "Finished clearing all recording rules published by us from Fire TV provider.");
        }
    }

    /**
     * Reads the rows behind the caller's uri and parses each row's serialized filters and
     * recording_options back into objects. Because the uri comes from outside, each row's input_id
     * is checked. The first row of another input aborts the whole read with
     * ForeignDataAccessException, and the cursor is still closed. Returns null when the query
     * gives no cursor, and an empty list when there are no rows.
     */
    @Nullable
    @WorkerThread
    @Override
    public List<RecordingRule> getRecordingRules(@NonNull Uri uri) throws ForeignDataAccessException {
        synchronized (mRecordingRulesTableLock) {
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(uri, RECORDING_RULE_PROJECTION, null, null, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to get recording rules because cursor is null; uri=" + uri);
                    return null;
                }
                int count = cursor.getCount();
                List<RecordingRule> recordingRules = new ArrayList<>(count);
                int indexId = cursor.getColumnIndex("_id");
                int indexRecordingRuleId = cursor.getColumnIndex("recording_rule_id");
                int indexInputId = cursor.getColumnIndex("input_id");
                int indexFilters = cursor.getColumnIndex("filters");
                int indexRecordingOptions = cursor.getColumnIndex("recording_options");
                int indexRecordingRuleTitle = cursor.getColumnIndex("recording_rule_title");
                while (cursor.moveToNext()) {
                    String inputId = cursor.getString(indexInputId);
                    if (!inputId.equals(mTvInputId)) {
                        throw new ForeignDataAccessException("Invalid attempt to access data of " +
                                inputId);
                    }
                    long id = cursor.getLong(indexId);
                    String ruleId = cursor.getString(indexRecordingRuleId);
                    String filters = cursor.getString(indexFilters);
                    String options = cursor.getString(indexRecordingOptions);
                    String ruleTitle = cursor.getString(indexRecordingRuleTitle);
                    // New parsers are created for each row. The objects come from the stored
                    // serialized strings, not from the flat filter_* columns.
                    TvRecordingRuleFilter ruleFilter = new TvRecordingRuleFilterParser().from(filters);
                    TvRecordingRuleOptions ruleOptions =
                            new TvRecordingRuleOptionsParser().from(options);
                    recordingRules.add(new RecordingRule(id, ruleId, ruleFilter, ruleOptions, ruleTitle));
                }
                return recordingRules;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Collects recording_rule_id from every row the uri returns, in cursor order. Unlike
     * getRecordingRules, it does not check input_id. Returns null when the query gives no cursor.
     */
    @Override
    @WorkerThread
    @Nullable
    public List<String> getRecordingRuleId(@NonNull Uri uri) {
        synchronized (mRecordingRulesTableLock) {
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(uri, null, null, null, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to get recording rule ID because cursor is null.");
                    return null;
                }
                // Initial capacity only; the list grows to as many ids as the cursor has rows.
                List<String> recordingRuleIds = new ArrayList<>(1);
                int indexRecordingId = cursor.getColumnIndex("recording_rule_id");
                while(cursor.moveToNext()) {
                    recordingRuleIds.add(cursor.getString(indexRecordingId));
                }
                return recordingRuleIds;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Builds the filter object from the attributes of one filter expression and uses only the
     * first value of each key. A Multimap returns an empty collection for an absent key, so each
     * part is optional: without CHANNEL_ID there is no channel restriction, without HD_PREFERENCE
     * no video quality is set, and without NEW_EPISODE_ONLY the builder's default stays.
     */
    @NonNull
    @Override
    public TvRecordingRuleFilter buildTvRecordingRuleFilter(@NonNull Multimap<String, String> filterValues,
                                                            @NonNull Map<String, Long> channelIdMap) {
        Collection<String> channelIds = filterValues.get("CHANNEL_ID");
        Collection<String> videoQualities = filterValues.get("HD_PREFERENCE");
        Collection<String> newEpisodeOnlyVals = filterValues.get("NEW_EPISODE_ONLY");
        TvRecordingRuleFilter.Builder ruleBuilder = new TvRecordingRuleFilter.Builder();
        if (!channelIds.isEmpty()) {
            String channelId = channelIds.iterator().next();
            if (!TextUtils.isEmpty(channelId)) {
                // The expression carries an Amazon channel id, but the filter needs a channel uri
                // built from the mapped provider row id. An unknown id drops only the channel
                // restriction and keeps the rest of the rule.
                Long tifChannelId = channelIdMap.get(channelId);
                if (tifChannelId == null) {
                    ALog.w(TAG, "Dropping channel filter from recording rule because Amazon channel " +
                            "ID is unknown; ID=" + channelId);
                } else {
                    ruleBuilder.channel(TvContract.buildChannelUri(tifChannelId));
                }
            }
        }
        // The program filter is always set, even when none of the program attributes is present.
        TvProgramFilter programFilter = buildProgramFilter(filterValues);
        ruleBuilder.program(programFilter);
        if (!videoQualities.isEmpty()) {
            // A LinkedHashSet keeps insertion order, so the preferred quality comes first:
            // HD_PREFERRED gives [HD, SD] and SD_PREFERRED gives [SD, HD].
            Set<TvVideoQuality> tvVideoQualities = new LinkedHashSet<>(0);
            String videoQualityStr = videoQualities.iterator().next();
            ExpressionAttributes.HdPreference hdPreference = null;
            // Enum valueOf throws IllegalArgumentException when the text names no HdPreference
            // constant. That exception ends the build of the whole row.
            hdPreference = hdPreference.valueOf(videoQualityStr);
            switch (hdPreference) {
                case HD_ONLY:
                    tvVideoQualities.add(TvVideoQuality.HD);
                    break;
                case HD_PREFERRED:
                    tvVideoQualities.add(TvVideoQuality.HD);
                    tvVideoQualities.add(TvVideoQuality.SD);
                    break;
                case SD_ONLY:
                    tvVideoQualities.add(TvVideoQuality.SD);
                    break;
                case SD_PREFERRED:
                    tvVideoQualities.add(TvVideoQuality.SD);
                    tvVideoQualities.add(TvVideoQuality.HD);
                    break;
                case NO_PREFERENCE:
                    break;
                default:
                    ALog.w(TAG, "Unknown video quality in rule filter s-expression: " +
                    videoQualityStr);
            }
            // Reached for every HD_PREFERENCE value, so NO_PREFERENCE sets an empty quality set
            // instead of leaving the quality unset.
            ruleBuilder.videoQuality(tvVideoQualities);
        }
        if (!newEpisodeOnlyVals.isEmpty()) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; any other text
            // gives false.
            boolean newEpisodesOnly = Boolean.parseBoolean(newEpisodeOnlyVals.iterator().next());
            ruleBuilder.newEpisodesOnly(newEpisodesOnly);
        }
        return ruleBuilder.build();
    }

    /**
     * Looks up rules by the filter_show_id column, which addFiltersToRecordingRulesRow fills from
     * the SERIES_ID attribute. Returns null rather than false when the query gives no cursor, so
     * callers can tell a read failure from an absent rule.
     */
    @Nullable
    @WorkerThread
    @Override
    public Boolean doesRuleForShowExists(@NonNull String showId) {
        synchronized (mRecordingRulesTableLock) {
            Uri uri = AmazonTvContract.buildRecordingRulesUriForInput(mTvInputId);
            String selection = "filter_show_id=?";
            String[] selectionArgs = new String[] {showId};
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(uri, null, selection, selectionArgs, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to read recording rules because cursor is null; uri=" + uri +
                            "; show ID=" + showId);
                    return null;
                }
                // Any number of matching rows counts as a match; the rows themselves are not read.
                return cursor.getCount() != 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Read under the table lock, so it is never read in the middle of a publish or a clearAll.
     */
    @Override
    @NonNull
    public String getRecordingRuleListVersion() {
        synchronized (mRecordingRulesTableLock) {
            return mSharedPreferencesWrapper.getPreference(StringPreference
                    .RECORDING_RULE_LIST_VERSION);
        }
    }

    /**
     * Compares the stored data version with DATA_VERSION. A lower stored value, for example 1,
     * returns true. An equal value returns false. A higher value, for example 3, returns false
     * after a warning, so that value is never overwritten by publish. This method reads
     * preferences without taking the lock; publish calls it while holding the lock.
     */
    @Override
    public boolean shouldProcessDataVersionUpgrade() {
        int currentDataVersion =
                mSharedPreferencesWrapper.getPreference(IntPreference.RECORDING_RULE_DATA_VERSION);
        if (currentDataVersion != DATA_VERSION) {
            ALog.i(TAG, "Upgrading data version; old=" + currentDataVersion + "; new=" +
                    DATA_VERSION);
            if (currentDataVersion > DATA_VERSION) {
                ALog.w(TAG, "Current data version is higher than new one!");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Decides whether a kept row needs an update by comparing the fields that
     * readAllRecordingRules copies: rule id, serialized filters, serialized options, priority and
     * title. Flat filter_* and padding columns are not compared, so a change that shows only there
     * is written only when forceUpdate is set. priority is the rule's new position in the list: a
     * rule moved from second to first has old priority 2 and new priority 1, and it is rewritten
     * even if nothing else changed.
     */
    private static boolean isModified(@NonNull ContentValues oldValues,
                                      @NonNull ContentValues newValues,
                                      int priority) {
        int oldPriority = oldValues.getAsInteger("recording_rule_priority");
        String oldFilters = oldValues.getAsString("filters");
        String oldOptions = oldValues.getAsString("recording_options");
        String oldRecordingRuleId = oldValues.getAsString("recording_rule_id");
        String oldRecordingRuleTitle = oldValues.getAsString("recording_rule_title");
        String newFilters = newValues.getAsString("filters");
        String newOptions = newValues.getAsString("recording_options");
        String newRecordingRuleId = newValues.getAsString("recording_rule_id");
        String newRecordingRuleTitle = newValues.getAsString("recording_rule_title");
        // The title is compared with Objects.equals, so two null titles count as equal.
        return !newRecordingRuleId.equals(oldRecordingRuleId) ||
                !newFilters.equals(oldFilters) ||
                !newOptions.equals(oldOptions) ||
                priority != oldPriority ||
                !Objects.equals(oldRecordingRuleTitle, newRecordingRuleTitle) ;
    }

    /**
     * Compares the incoming list with the current rows. Each rule gets its 1-based position as
     * priority. It is inserted when no row has its id, and updated when forceUpdate is set or
     * isModified finds a difference. Matched entries are removed from the caller's rowsMap, so
     * whatever is left exists only in the table and is deleted. Example: rows A, B, C and list [B,
     * D] give an update of B if its priority or contents differ, an insert of D with priority 2,
     * and deletes of A and C.
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    private ArrayList<ContentProviderOperation> getContentProviderOperations(Collection<RecordingRuleInfo> recordingRules,
                                                                             Map<String, ContentValues> rowsMap,
                                                                             Map<String, Long> channelIdMap,
                                                                             boolean forceUpdate) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(recordingRules.size());
        int priority = 0;
        for (RecordingRuleInfo rule : recordingRules) {
            String recordingRuleId = rule.getRecordingRuleId();
            // remove, not get: when the list holds the same id twice, the second occurrence finds
            // no row and is queued as an insert.
            ContentValues oldContentValues = rowsMap.remove(recordingRuleId);
            // The pre-increment runs before the call, so the first rule gets priority 1.
            ContentValues newContentValues =
                    getRecordingRuleRow(rule, ++priority, channelIdMap);
            if (oldContentValues == null) {
                ALog.i(TAG, "Adding the new RecordingRuleId:" + recordingRuleId);
                operations.add(getInsertOperation(newContentValues));
            } else {
                if (forceUpdate || isModified(oldContentValues, newContentValues, priority)) {
                    operations.add(getUpdateOperation(recordingRuleId, newContentValues));
                }
            }
        }
        // Only ids absent from the incoming list are still in the map at this point.
        for (ContentValues contentValue : rowsMap.values()) {
            String recordingRuleId = contentValue.getAsString("recording_rule_id");
            // Delete the rules which are not in the updated list provided by the cloud
            operations.add(getDeleteOperation(recordingRuleId));
        }
        return operations;
    }

    /**
     * Targets the row through a recording_rule_id query parameter on the content uri.
     * withExpectedCount(1) makes the batch fail with OperationApplicationException unless exactly
     * one row is affected.
     */
    @NonNull
    private static ContentProviderOperation getDeleteOperation(@NonNull String recordingRuleId) {
        Uri rowUri = AmazonTvContract.RecordingRule.CONTENT_URI.buildUpon()
                .appendQueryParameter("recording_rule_id",
                        recordingRuleId).build();
        return ContentProviderOperation.newDelete(rowUri)
                .withExpectedCount(1)
                .build();
    }

    /**
     * The insert values already carry input_id, so the shared content uri is used instead of the
     * per-input uri.
     */
    @NonNull
    private static ContentProviderOperation getInsertOperation(@NonNull ContentValues contentValues) {
        return ContentProviderOperation.newInsert(AmazonTvContract.RecordingRule.CONTENT_URI)
                .withValues(contentValues)
                .build();
    }

    /**
     * Same row addressing as the delete. The expected count of one fails the batch if the id
     * matches no row or more than one row.
     */
    @NonNull
    private static ContentProviderOperation getUpdateOperation(@NonNull String recordingRuleId,
                                                               @NonNull ContentValues contentValues) {
        Uri rowUri = AmazonTvContract.RecordingRule.CONTENT_URI.buildUpon()
                .appendQueryParameter("recording_rule_id",
                        recordingRuleId).build();
        return ContentProviderOperation.newUpdate(rowUri)
                .withValues(contentValues)
                .withExpectedCount(1)
                .build();
    }

    /**
     * Builds the full row for one rule. The filter expression is parsed into attributes, turned
     * into a TvRecordingRuleFilter and serialized into filters. Padding and deletion settings go
     * into a TvRecordingRuleOptions that is serialized into recording_options. The same data is
     * also written to flat columns, which lookups such as doesRuleForShowExists query directly.
     */
    @NonNull
    private ContentValues getRecordingRuleRow(@NonNull RecordingRuleInfo recordingRuleInfo,
                                              int priority,
                                              @NonNull Map<String, Long> channelIdMap) {
        ContentValues value = new ContentValues(NUMBER_OF_COLUMNS);
        // Only the first filter expression of the list is used
        FilterExpression filterExpression = new FilterExpression(recordingRuleInfo.getFilterSExpression().
                get(0));
        Multimap<String, String> filters = filterExpression.attributes;
        TvRecordingRuleFilter ruleFilter = buildTvRecordingRuleFilter(filters, channelIdMap);
        TvRecordingRuleFilterParser ruleFilterParser = new TvRecordingRuleFilterParser();
        String ruleFilters = ruleFilterParser.from(ruleFilter);
        String recordingRuleId = recordingRuleInfo.getRecordingRuleId();
        String recordingRuleTitle = recordingRuleInfo.getRecordingRuleTitle();
        Long paddingBefore = recordingRuleInfo.getStartPaddingTime();
        Long paddingAfter = recordingRuleInfo.getEndPaddingTime();

        TvRecordingRuleOptions.Builder ruleOptionsBuilder = new TvRecordingRuleOptions.Builder();

        // Padding goes into the options only when both ends are known, but the two padding columns
        // below are written either way and may hold null.
        if (paddingBefore != null && paddingAfter != null) {
            ruleOptionsBuilder.padding(paddingBefore, paddingAfter);
        }

        // A post action list that contains 3 selects MANUAL deletion and overrides the limit type.
        // Otherwise limit type 1 maps to ANYTIME, 3 to NUMBER_OF_RECORDINGS and 2 to
        // MAXIMUM_NUMBER_OF_DAYS, and the last two also store the limit value in both the options
        // and the row.
        if (recordingRuleInfo.getPostAction().contains(3)) {
            ruleOptionsBuilder.automaticDeletion(TvRecordingRuleOptions
                    .AutomaticDeletionStrategy.MANUAL);
            value.put("automatic_deletion_strategy",
                    TvRecordingRuleOptions.AutomaticDeletionStrategy.MANUAL.name());
        } else {
            int limitType = recordingRuleInfo.getLimitType();
            int limitValue = recordingRuleInfo.getLimitValue();
            switch (limitType) {
                case 1:
                    ruleOptionsBuilder.automaticDeletion(TvRecordingRuleOptions
                            .AutomaticDeletionStrategy.ANYTIME);
                    value.put("automatic_deletion_strategy",
                            TvRecordingRuleOptions.AutomaticDeletionStrategy.ANYTIME.name());
                    break;
                case 3:
                    ruleOptionsBuilder.automaticDeletion(TvRecordingRuleOptions
                            .AutomaticDeletionStrategy.NUMBER_OF_RECORDINGS);
                    ruleOptionsBuilder.automaticDeletionLimit(limitValue);
                    value.put("automatic_deletion_strategy",
                            TvRecordingRuleOptions.AutomaticDeletionStrategy.NUMBER_OF_RECORDINGS
                                    .name());
                    value.put("automatic_deletion_strategy_limit",
                            limitValue);
                    break;
                case 2:
                    ruleOptionsBuilder.automaticDeletion(TvRecordingRuleOptions
                            .AutomaticDeletionStrategy.MAXIMUM_NUMBER_OF_DAYS);
                    ruleOptionsBuilder.automaticDeletionLimit(limitValue);
                    value.put("automatic_deletion_strategy",
                            TvRecordingRuleOptions.AutomaticDeletionStrategy.MAXIMUM_NUMBER_OF_DAYS
                                    .name());
                    value.put("automatic_deletion_strategy_limit", limitValue);
                    break;
                // Any other limit type leaves the deletion strategy unset, in both the options and
                // the row.
                default:
                    ALog.w(TAG, "Not setting limit type for limit=" + limitType);
            }
        }
        TvRecordingRuleOptions ruleOptions = ruleOptionsBuilder.build();
        String options = mRecordingRuleOptionsParser.from(ruleOptions);
        value.put("filters", ruleFilters);
        value.put("input_id", mTvInputId);
        value.put("recording_options", options);
        value.put("recording_rule_id",
                recordingRuleId);
        value.put("recording_rule_priority", priority);
        // readAllRecordingRules reads this column back, but isModified does not compare it.
        value.put("version", "no-version");
        value.put("recording_rule_title",
                    recordingRuleTitle);
        value.put("end_padding_time_millis", paddingAfter);
        value.put("start_padding_time_millis", paddingBefore);
        // The flat filter columns are added last, and they can also set filter_program_type.
        addFiltersToRecordingRulesRow(value, filters, channelIdMap);
        return value;
    }

    /**
     * Applies the queued operations through the authority of the recording rule content uri and
     * reports whether this succeeded. An empty list counts as success and does not call the
     * provider. A remote failure, or an operation whose expected count is not met, returns false;
     * publish then leaves the stored versions unchanged.
     */
    private boolean applyOperationsInBatch(@NonNull ArrayList<ContentProviderOperation> operations) {
        if (!operations.isEmpty()) {
            try {
                mContentResolver.applyBatch(AmazonTvContract.RecordingRule.CONTENT_URI.getAuthority(),
                        operations);
                ALog.i(TAG, "Batch operation for updating recording rules table completed " +
                        "successfully.");
                return true;
            } catch (RemoteException e) {
                ALog.e(TAG, "Batch operation to update recording rules table failed.", e);
                return false;
            } catch (OperationApplicationException e) {
                ALog.e(TAG, "Unable to perform all the operations submitted to Fire TV " +
                        "provider.", e);
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the first value of each filter attribute into its own column. filter_channel_id gets
     * the mapped provider id only when a mapping exists, while filter_internal_provider_channel_id
     * always keeps the Amazon id. A rule on an unknown channel therefore still records which
     * channel it names.
     */
    private void addFiltersToRecordingRulesRow(@NonNull ContentValues value, @NonNull Multimap<String, String>
            filters, @NonNull Map<String, Long> channelIdMap) {
        Collection<String> channelId = filters.get("CHANNEL_ID");
        Collection<String> showEndTime = filters.get("END_TIME");
        Collection<String> newEpisodeOnly = filters.get("NEW_EPISODE_ONLY");
        Collection<String> genre = filters.get("GENRE");
        Collection<String> showId = filters.get("PROGRAM_ID");
        Collection<String> seasonId = filters.get("SEASON_ID");
        Collection<String> seriesId = filters.get(("SERIES_ID"));
        Collection<String> startTime = filters.get("START_TIME");
        Collection<String> hdPreference = filters.get("HD_PREFERENCE");

        // filter_channel_id
        if (!channelId.isEmpty()) {
            String channelIdValue = channelId.iterator().next();
            Long tifChannelId = channelIdMap.get(channelIdValue);
            if (tifChannelId != null) {
                value.put("filter_channel_id",
                        tifChannelId);
            }
            value.put("filter_internal_provider_channel_id",
                    channelIdValue);
        }
        // filter_end_time_utc_millis
        if (!showEndTime.isEmpty()) {
            String showEndTimeValue = showEndTime.iterator().next();
            // Long.parseLong throws NumberFormatException on text that is not numeric. That ends
            // the row build and the add, update or publish that asked for it.
            long value_long = Long.parseLong(showEndTimeValue);
            value.put("filter_end_time_utc_millis",
                    value_long);
        }

        // filter_new_episodes_only
        if (!newEpisodeOnly.isEmpty()) {
            String newEpisodeOnlyValue = newEpisodeOnly.iterator().next();
            // The column always gets 1 or 0 when the key is present; an absent key leaves the
            // column out of the row.
            if (Boolean.parseBoolean(newEpisodeOnlyValue)) {
                value.put("filter_new_episodes_only",
                        BOOLEAN_TRUE);
            } else {
                value.put("filter_new_episodes_only",
                        BOOLEAN_FALSE);
            }
        }

        // filter_program_genre
        if (!genre.isEmpty()) {
            String genreValue = genre.iterator().next();
            if (!TextUtils.isEmpty(genreValue)) {
                value.put("filter_program_genre",
                        genreValue);
            }
        }

        // filter_program_id
        if (!showId.isEmpty()) {
            String showIdValue = showId.iterator().next();
            if (!TextUtils.isEmpty(showIdValue)) {
                value.put("filter_program_id",
                        showIdValue);
                value.put("filter_program_type",
                        TvProgramFilter.Type.NONE.name());
            }
        }

        // filter_show_id
        if (!seriesId.isEmpty()) {
            // Unlike buildProgramFilter, which uses only the first present key among PROGRAM_ID,
            // SERIES_ID and SEASON_ID, every present id is written here. filter_program_type ends
            // with the last one written: a rule with both SERIES_ID and SEASON_ID gets TV_SEASON
            // in this column, while its serialized filter says TV_SHOW.
            String seriesIdValue = seriesId.iterator().next();
            if (!TextUtils.isEmpty(seriesIdValue)) {
                value.put("filter_show_id",
                        seriesIdValue);
                value.put("filter_program_type",
                        TvProgramFilter.Type.TV_SHOW.name());
            }
        }

        // filter_season_id
        if (!seasonId.isEmpty()) {
            String seasonIdValue = seasonId.iterator().next();
            if (!TextUtils.isEmpty(seasonIdValue)) {
                value.put("filter_season_id",
                        seasonIdValue);
                value.put("filter_program_type",
                        TvProgramFilter.Type.TV_SEASON.name());
            }
        }

        // filter_start_time_utc_millis
        if (!startTime.isEmpty()) {
            String startTimeValue = startTime.iterator().next();
            long startTimeLong = Long.parseLong(startTimeValue);
            value.put("filter_start_time_utc_millis",
                    startTimeLong);
        }

        // Stored as comma-separated quality names in preference order, matching the set built in
        // buildTvRecordingRuleFilter. NO_PREFERENCE writes empty text.
        if (!hdPreference.isEmpty()) {
            String videoQualityStr = hdPreference.iterator().next();
            ExpressionAttributes.HdPreference hd = null;
            hd = hd.valueOf(videoQualityStr);
            switch(hd) {
                case HD_ONLY:
                    value.put("filter_video_quality",
                            TvVideoQuality.HD.name());
                    break;
                case HD_PREFERRED:
                    value.put("filter_video_quality",
                            TvVideoQuality.HD.name() + "," + TvVideoQuality.SD.name());
                    break;
                case SD_ONLY:
                    value.put("filter_video_quality",
                            TvVideoQuality.SD.name());
                    break;
                case SD_PREFERRED:
                    value.put("filter_video_quality",
                            TvVideoQuality.SD.name() + "," + TvVideoQuality.HD.name());
                    break;
                case NO_PREFERENCE:
                    value.put("filter_video_quality",
                            "");
                    break;
                default:
                    ALog.w(TAG, "Unknown video quality in rule filter s-expression: " +
                            videoQualityStr);
            }
        }
    }

    /**
     * Loads this input's rows into ContentValues keyed by recording_rule_id. It copies only the
     * columns isModified compares, plus input_id and version. Returns null when the query gives no
     * cursor, and publish then stops. It takes no lock itself and is called only from publish,
     * which holds the lock.
     */
    @Nullable
    private Map<String, ContentValues> readAllRecordingRules() {
        Uri uri = AmazonTvContract.buildRecordingRulesUriForInput(mTvInputId);
        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(uri, null, null, null, null);
            if (cursor == null) {
                ALog.e(TAG, "Unable to read recording rules because cursor is null.");
                return null;
            }
            Map<String, ContentValues> rowsMap = new HashMap<>(0);
            int indexFilters = cursor.getColumnIndex("filters");
            int indexInputId = cursor.getColumnIndex("input_id");
            int indexOptions = cursor.getColumnIndex("recording_options");
            int indexRecordingId = cursor.getColumnIndex("recording_rule_id");
            int indexPriority = cursor.getColumnIndex("recording_rule_priority");
            int indexVersion = cursor.getColumnIndex("version");
            int indexRecordingTitle = cursor.getColumnIndex("recording_rule_title");
            while (cursor.moveToNext()) {
                String filters = cursor.getString(indexFilters);
                String inputId = cursor.getString(indexInputId);
                String options = cursor.getString(indexOptions);
                String recordingRuleId = cursor.getString(indexRecordingId);
                int priority= cursor.getInt(indexPriority);
                String version = cursor.getString(indexVersion);
                String recordingRuleTitle = cursor.getString(indexRecordingTitle);
                ContentValues contentValues = new ContentValues(NUMBER_OF_COLUMNS);
                contentValues.put("filters", filters);
                contentValues.put("input_id", inputId);
                contentValues.put("recording_options",
                        options);
                contentValues.put("recording_rule_id",
                        recordingRuleId);
                contentValues.put("recording_rule_priority",
                        priority);
                contentValues.put("version",
                        version);
                contentValues.put("recording_rule_title",
                        recordingRuleTitle);
                // If two rows share an id, the later one in cursor order replaces the earlier in
                // the map.
                rowsMap.put(recordingRuleId, contentValues);
            }
            return rowsMap;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds the program part of the filter. Only the first non-empty key among PROGRAM_ID,
     * SERIES_ID and SEASON_ID is looked at, in that order. A PROGRAM_ID key whose value is empty
     * therefore leaves the type unset, even when SERIES_ID is present.
     */
    @NonNull
    private TvProgramFilter buildProgramFilter(@NonNull Multimap<String, String> filterValues) {
        Collection<String> showId = filterValues.get("PROGRAM_ID");
        Collection<String> seriesId = filterValues.get(("SERIES_ID"));
        Collection<String> seasonId = filterValues.get("SEASON_ID");
        Collection<String> startTime = filterValues.get("START_TIME");
        Collection<String> showEndTime = filterValues.get("END_TIME");
        Collection<String> genre = filterValues.get("GENRE");
        TvProgramFilter.Builder builder = new TvProgramFilter.Builder();
        if (!showId.isEmpty()) {
            String showIdValue = showId.iterator().next();
            if (!TextUtils.isEmpty(showIdValue)) {
                builder.programId(showIdValue);
                builder.type(TvProgramFilter.Type.NONE);
            }
        } else if (!seriesId.isEmpty()) {
            String seriesIdValue = seriesId.iterator().next();
            if (!TextUtils.isEmpty(seriesIdValue)) {
                builder.showId(seriesIdValue);
                builder.type(TvProgramFilter.Type.TV_SHOW);
            }
        } else if (!seasonId.isEmpty()) {
            String seasonIdValue = seasonId.iterator().next();
            if (!TextUtils.isEmpty(seasonIdValue)) {
                builder.seasonId(seasonIdValue);
                builder.type(TvProgramFilter.Type.TV_SEASON);
            }
        }
        // When a time attribute is missing, -10000 is passed in its place, so both bounds always
        // reach builder.time.
        long startTimeLong = -10000L;
        long showEndTimeLong = -10000L;
        if (!startTime.isEmpty()) {
            String startTimeValue = startTime.iterator().next();
            startTimeLong = Long.parseLong(startTimeValue);
        }
        if (!showEndTime.isEmpty()) {
            String showEndTimeValue = showEndTime.iterator().next();
            showEndTimeLong = Long.parseLong(showEndTimeValue);
        }
        builder.time(startTimeLong, showEndTimeLong);
        if (!genre.isEmpty()) {
            String genreValue = genre.iterator().next();
            if (!TextUtils.isEmpty(genreValue)) {
                builder.genre(genreValue);
            }
        }
        return builder.build();
    }

    /**
     * Reports whether any row with the given recording_rule_id exists under the caller's uri.
     * addNewRule calls it while already holding the lock, which the reentrant monitor allows.
     * Returns null when the query gives no cursor.
     */
    private Boolean doesRuleExists(@NonNull Uri uri, @NonNull String ruleId) {
        synchronized (mRecordingRulesTableLock) {
            String selection = "recording_rule_id=?";
            String[] selectionArgs = new String[] {ruleId};
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(uri, null, selection, selectionArgs, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to read recording rule because cursor is null; uri=" +
                            uri + "; rule ID=" + ruleId);
                    return null;
                }
                return cursor.getCount() != 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Returns recording_rule_priority of the first row that matches the selection. Returns null
     * when there is no cursor or no matching row, and updateRule treats null as a reason to skip.
     */
    private Integer getRulePriority(@NonNull Uri uri, @NonNull String ruleId,
                                 @NonNull String selection, @NonNull String[] selectionArgs) {
        synchronized (mRecordingRulesTableLock) {
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(uri, null, selection, selectionArgs, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to read rule priority because rule does not exist; uri=" +
                            uri + "; rule ID=" + ruleId);
                    return null;
                }
                int indexPriority = cursor.getColumnIndex("recording_rule_priority");
                while (cursor.moveToNext()) {
                    // The loop body returns on the first row, so the loop acts as an if and any
                    // further matching rows are ignored.
                    return cursor.getInt(indexPriority);
                }
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
