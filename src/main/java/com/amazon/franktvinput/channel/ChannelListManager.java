/*
 * Keeps the managed TV input's rows in the TV provider channels table in step with a supplied
 * channel list, and answers lookups against those rows. The publish method reads the input's
 * existing rows into a map keyed by display number, diffs them against the new list into one batch
 * of insert, update and delete operations, and applies it. After a successful batch it saves the
 * version and rebuilds a cached map from the channel ID stored in each row's internal provider
 * data to its table row ID. Every public method holds one lock, so publishing, clearing and
 * lookups never interleave.
 */
package com.amazon.franktvinput.channel;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.RemoteException;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.content.ContentResolverWrapper;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelListManager implements IChannelListManager {
    private static final String TAG = "FTI_" + ChannelListManager.class.getSimpleName();
    /**
     * Every column that readAllChannels copies into a row map; its length sets NUMBER_OF_COLUMNS,
     * so a column added here must also be read and put there.
     */
    @NonNull
    private static final String[] CHANNEL_COLUMNS = {
            TvContract.Channels._ID,
            TvContract.Channels.COLUMN_INPUT_ID,
            TvContract.Channels.COLUMN_TYPE,
            TvContract.Channels.COLUMN_SERVICE_TYPE,
            TvContract.Channels.COLUMN_TRANSPORT_STREAM_ID,
            TvContract.Channels.COLUMN_DISPLAY_NAME,
            TvContract.Channels.COLUMN_DISPLAY_NUMBER,
            TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA,
    };
    /**
     * Just enough to build the cached channel ID map: the row ID and the blob that holds the UTF-8
     * channel ID.
     */
    @NonNull
    private static final String[] AMAZON_TO_TIF_CHANNEL_ID_PROJECTIONS = {
            TvContract.Channels._ID,
            TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA,
    };
    /**
     * Single-column projection for getAmazonChannelId, which queries one channel URI.
     */
    @NonNull
    private static final String[] AMAZON_CHANNEL_ID_PROJECTIONS = {
            TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA,
    };
    /**
     * Single-column projection for getChannelDisplayNumber.
     */
    @NonNull
    private static final String[] CHANNEL_DISPLAY_NUMBER_PROJECTIONS = {
            TvContract.Channels.COLUMN_DISPLAY_NUMBER,
    };
    /**
     * With eight columns above this is 8; getChannelRow sizes its map one smaller because it
     * leaves out _ID, which the provider assigns on insert.
     */
    private static final int NUMBER_OF_COLUMNS = CHANNEL_COLUMNS.length;

    /**
     * Guards the channels table reads and writes and the cache field; Java monitors are reentrant,
     * so publish can call populateAmazonToTifChannelIdMap while already holding it.
     */
    @NonNull
    private final Object mChannelsTableLock = new Object();
    @NonNull
    private final ContentResolverWrapper mContentResolver;
    @NonNull
    private final String mTvInputId;
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;
    /**
     * Stays null until a query in populateAmazonToTifChannelIdMap returns a cursor; a later
     * successful populate swaps in a new map object, while clearAll empties the current one in
     * place.
     */
    @Nullable
    private Map<String, Long> mAmazonToTifChannelIdMapCache = null;

    public ChannelListManager(@NonNull ContentResolverWrapper contentResolver, @NonNull String
            tvInputId, @NonNull SharedPreferencesWrapper sharedPreferencesWrapper) {
        mContentResolver = contentResolver;
        mTvInputId = tvInputId;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        // Fills the cache at construction, so getAmazonToTifChannelIdMap can answer before any
        // publish; if the query yields no cursor, the cache stays null.
        populateAmazonToTifChannelIdMap();
    }

    /**
     * Applies the given batch of operations to the channels table.
     *
     * @param operations The list of operations to apply to the channels table.
     * @return {@code true} if the operations were applied successfully.
     */
    private boolean applyOperationsInBatch(@NonNull ArrayList<ContentProviderOperation> operations) {
        boolean operationsSucceeded = true;
        // An empty list skips applyBatch and still counts as success, so publish then saves the
        // version even when nothing changed.
        if (!operations.isEmpty()) {
            try {
                // The authority comes from the channels content URI, so the whole list goes to the
                // TV provider in one applyBatch call.
                mContentResolver.applyBatch(
                        TvContract.Channels.CONTENT_URI.getAuthority(), operations);
                ALog.i(TAG, "Batch operation for updating channels table completed successfully.");
            } catch (RemoteException e) {
                ALog.e(TAG, "Batch operation to update channels table failed.", e);
                operationsSucceeded = false;
            } catch (OperationApplicationException e) {
                ALog.e(TAG, "Unable to perform all the operations submitted to TV provider.", e);
                // This includes a delete or update whose expected count of 1 did not match,
                // meaning its row vanished or was duplicated between reading and applying.
                operationsSucceeded = false;
            }
        }
        return operationsSucceeded;
    }

    /**
     * Builds the channels table content row that corresponds to the channel described by the given
     * channel information.
     *
     * @param channelInfo A channel information that identifies a channel.
     * @return The content row for the channel described by the given channel information.
     */
    @NonNull
    private ContentValues getChannelRow(@NonNull ChannelInfo channelInfo) {
        // Omits _ID, so the map serves both inserts and updates, and isModified compares no ID.
        ContentValues row = new ContentValues(NUMBER_OF_COLUMNS - 1);
        row.put(TvContract.Channels.COLUMN_INPUT_ID, mTvInputId);
        row.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_ATSC_T);
        row.put(TvContract.Channels.COLUMN_SERVICE_TYPE, TvContract.Channels
                .SERVICE_TYPE_AUDIO_VIDEO);
        row.put(TvContract.Channels.COLUMN_TRANSPORT_STREAM_ID, channelInfo.getTsId());
        row.put(TvContract.Channels.COLUMN_DISPLAY_NAME, channelInfo.getChannelName());

        // Display number is formatted as "major.minor".
        String displayNumber =
                channelInfo.getMajorChannel() + "." + channelInfo.getMinorChannel();
        // For example, major 7 and minor 1 give "7.1"; getContentProviderOperations builds the
        // same string as its lookup key, so the two must stay identical.
        row.put(TvContract.Channels.COLUMN_DISPLAY_NUMBER, displayNumber);

        // The channel ID is stored as UTF-8 bytes in the blob column; every reader in this class
        // decodes it with UTF-8, so the encoding must match on both sides.
        byte[] amazonChannelId = channelInfo.getAmazonChannelId().getBytes(StandardCharsets.UTF_8);

        row.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA, amazonChannelId);
        return row;
    }

    /**
     * Determines what operations are required to be done on channels table using the given map of
     * channel numbers to its corresponding content in the channels table, and creates a list of
     * content provider operations which when applied results in the updated state of the channels
     * table.
     *
     * @param tableMap A map from channel numbers (as {@link TvContract.Channels#COLUMN_DISPLAY_NUMBER}
     *                 values) to its corresponding content values in the existing channels table.
     *                 Entries matching the given channels are removed from this map.
     * @param channels The channels that the channels table should contain.
     * @return A list of operations to be performed on channels table.
     */
    @NonNull
    private ArrayList<ContentProviderOperation> getContentProviderOperations(@NonNull Map<String,
            ContentValues> tableMap, @NonNull Collection<ChannelInfo> channels) {
        // Sized for one operation per channel; deletes can push the list beyond that.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(channels.size());
        for (ChannelInfo channel : channels) {
            String key = channel.getMajorChannel() + "." + channel.getMinorChannel();
            // Removing rather than reading the entry means that once the loop ends, tableMap holds
            // only rows whose display number no longer appears in the new list.
            ContentValues oldValues = tableMap.remove(key);
            ContentValues newValues = getChannelRow(channel);
            // Example: the table has 7.1 and 9.1, and the list has an unchanged 7.1 plus a new
            // 11.1; this yields an insert for 11.1, no operation for 7.1, and a delete for 9.1 in
            // the loop below.
            if (oldValues == null) {
                operations.add(getInsertOperation(newValues));
            } else if (isModified(oldValues, newValues)) {
                operations.add(getUpdateOperation(oldValues.getAsLong(
                        TvContract.Channels._ID), newValues));
            }
        }

        // Any row left over, whose display number the new list does not include, is deleted by its
        // row ID.
        for (ContentValues values : tableMap.values()) {
            operations.add(getDeleteOperation(values.getAsLong(TvContract.Channels._ID)));
        }

        return operations;
    }

    @NonNull
    private static ContentProviderOperation getDeleteOperation(long id) {
        // An expected count of 1 makes the provider fail the batch when the row is no longer
        // there, which publish reports as a failure and does not save the version.
        return ContentProviderOperation
                .newDelete(ContentUris.withAppendedId(TvContract.Channels.CONTENT_URI, id))
                .withExpectedCount(1)
                .build();
    }

    @NonNull
    private static ContentProviderOperation getInsertOperation(@NonNull ContentValues values) {
        // The provider assigns the new row ID, which is why publish rebuilds the ID cache after a
        // successful batch.
        return ContentProviderOperation
                .newInsert(TvContract.Channels.CONTENT_URI)
                .withValues(values)
                .build();
    }

    @NonNull
    private static ContentProviderOperation getUpdateOperation(long id,
                                                               @NonNull ContentValues values) {
        return ContentProviderOperation
                .newUpdate(ContentUris.withAppendedId(TvContract.Channels.CONTENT_URI, id))
                .withValues(values)
                .withExpectedCount(1)
                .build();
    }

    /**
     * Determines whether the two given channels are different, that is; considering all columns we
     * expect the TV provider to populate.
     *
     * @param c1 Values that corresponding to a channel content.
     * @param c2 Values that corresponding to a channel content.
     * @return {@code true} if the channels are different.
     */
    private static boolean isModified(@NonNull ContentValues c1, @NonNull ContentValues c2) {
        // Compares type, service type, transport stream ID, display name and the channel ID blob;
        // the two maps are read under swapped names, which does not change the symmetric result.
        // Input ID and display number are not compared, because both maps already share the
        // display number key and the same input.
        String c1Type = c2.getAsString(TvContract.Channels.COLUMN_TYPE);
        String c1ServiceType = c2.getAsString(TvContract.Channels.COLUMN_SERVICE_TYPE);
        int c1TransportStreamId = c2.getAsInteger(TvContract.Channels
                .COLUMN_TRANSPORT_STREAM_ID);
        String c1DisplayName = c2.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME);
        byte[] c1InternalProviderData = c2.getAsByteArray(TvContract.Channels
                .COLUMN_INTERNAL_PROVIDER_DATA);

        String c2Type = c1.getAsString(TvContract.Channels.COLUMN_TYPE);
        String c2ServiceType = c1.getAsString(TvContract.Channels.COLUMN_SERVICE_TYPE);
        int c2TransportStreamId = c1.getAsInteger(TvContract.Channels
                .COLUMN_TRANSPORT_STREAM_ID);
        String c2DisplayName = c1.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME);
        byte[] c2InternalProviderData = c1.getAsByteArray(TvContract.Channels
                .COLUMN_INTERNAL_PROVIDER_DATA);

        // The blob is compared by content with Arrays.equals, because two byte arrays from
        // different sources are never the same object.
        return (!c1Type.equals(c2Type) || !c1ServiceType.equals(c2ServiceType)
                || (c1TransportStreamId != c2TransportStreamId)
                || !c1DisplayName.equals(c2DisplayName)
                || !Arrays.equals(c1InternalProviderData, c2InternalProviderData));
    }

    /**
     * Populating the {@link #mAmazonToTifChannelIdMapCache} with current channel id mapping.
     * Map mAmazonToTifChannelIdMapCache stores all the Amazon's channel ids and TIF's channel ids
     * in the channels table provided by managed TV input.
     * **/
    private void populateAmazonToTifChannelIdMap() {
        // Locks on its own so the constructor call is covered; when publish calls it, the
        // reentrant lock is already held.
        synchronized (mChannelsTableLock) {
            Uri channelsUriForCurrentInput = TvContract.buildChannelsUriForInput(mTvInputId);
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(channelsUriForCurrentInput,
                        AMAZON_TO_TIF_CHANNEL_ID_PROJECTIONS, null, null, null);

                if (cursor == null) {
                    ALog.e(TAG, "Unable to create channel map because cursor is null.");
                    return;
                }

                // Built as a new map only once a cursor exists, so a failed query leaves the
                // previous cache, or null, in place.
                mAmazonToTifChannelIdMapCache = new HashMap<>();
                int internalProviderDataIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA);
                int idIndex = cursor.getColumnIndex(TvContract.Channels._ID);
                while (cursor.moveToNext()) {
                    long channelId = cursor.getLong(idIndex);
                    byte[] idBytes = cursor.getBlob(internalProviderDataIndex);

                    // Rows without provider data have no channel ID to key on, so they are left
                    // out of the map.
                    if (idBytes == null) {
                        ALog.e(TAG, "While creating channel map, unable to fetch Amazon channel ID because internal provider data is null; dropped ID=" + channelId);
                        continue;
                    }

                    String amazonChannelId = new String(idBytes, StandardCharsets.UTF_8);
                    // If two rows decode to the same channel ID, the row read later replaces the
                    // earlier entry.
                    mAmazonToTifChannelIdMapCache.put(amazonChannelId, channelId);
                }
                ALog.i(TAG, "populateAmazonToTifChannelIdMap size is: " + mAmazonToTifChannelIdMapCache.size());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Reads all the channels of the managed TV input available in the channels table, grouped by a
     * channel number key.
     *
     * @return {@code Map} that maps channel numbers (i.e. {@link TvContract.Channels#COLUMN_DISPLAY_NUMBER}
     * values) to the content values from the channels table. This method returns {@code null} if
     * the channels table cannot be read.
     */
    @Nullable
    private Map<String, ContentValues> readAllChannels() {
        // Callers hold mChannelsTableLock; this method does not lock by itself.
        Uri channelsUriForCurrentInput = TvContract.buildChannelsUriForInput(mTvInputId);
        Cursor cursor = null;
        Map<String, ContentValues> map = null;
        try {
            cursor = mContentResolver.query(channelsUriForCurrentInput, CHANNEL_COLUMNS, null,
                    null, null);

            if (cursor == null) {
                ALog.e(TAG, "Unable to read channels because cursor is null.");
                return null;
            }

            // Pre-sized from the row count; a null return is kept only for a missing cursor, so
            // callers can tell a failed read from an empty table.
            map = new HashMap<>(cursor.getCount());
            int idIndex = cursor.getColumnIndex(TvContract.Channels._ID);
            int inputIdIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_INPUT_ID);
            int typeIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_TYPE);
            int serviceTypeIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_SERVICE_TYPE);
            int transportIndex = cursor.getColumnIndex(TvContract.Channels
                    .COLUMN_TRANSPORT_STREAM_ID);
            int displayNameIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_DISPLAY_NAME);
            int displayNumberIndex = cursor.getColumnIndex(TvContract.Channels
                    .COLUMN_DISPLAY_NUMBER);
            int internalProviderDataIndex = cursor.getColumnIndex(TvContract.Channels
                    .COLUMN_INTERNAL_PROVIDER_DATA);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String inputId = cursor.getString(inputIdIndex);
                String type = cursor.getString(typeIndex);
                String serviceType = cursor.getString(serviceTypeIndex);
                int transportId = cursor.getInt(transportIndex);
                String displayName = cursor.getString(displayNameIndex);
                String displayNumber = cursor.getString(displayNumberIndex);
                byte[] internalProviderData = cursor.getBlob(internalProviderDataIndex);

                ContentValues row = new ContentValues(NUMBER_OF_COLUMNS);
                row.put(TvContract.Channels._ID, id);
                row.put(TvContract.Channels.COLUMN_INPUT_ID, inputId);
                row.put(TvContract.Channels.COLUMN_TYPE, type);
                row.put(TvContract.Channels.COLUMN_SERVICE_TYPE, serviceType);
                row.put(TvContract.Channels.COLUMN_TRANSPORT_STREAM_ID, transportId);
                row.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
                row.put(TvContract.Channels.COLUMN_DISPLAY_NUMBER, displayNumber);
                row.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA, internalProviderData);
                // Keyed by display number, so when two rows share one, only the row read last
                // stays in the map and is seen by the diff.
                map.put(displayNumber, row);
            }
            return map;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @WorkerThread
    @Override
    public void clearAll() {
        synchronized (mChannelsTableLock) {
            ALog.i(TAG, "Clearing all channels published by us from TV provider.");

            Uri channelsUriForCurrentInput = TvContract.buildChannelsUriForInput(mTvInputId);
            // Deletes through the input-scoped URI, so only rows belonging to mTvInputId are
            // removed.
            mContentResolver.delete(channelsUriForCurrentInput, null, null);
            // Clearing the shared preference so that next attempt to publish sends an update.
            mSharedPreferencesWrapper.savePreference(StringPreference.CHANNEL_LIST_VERSION, "");
            // Clear the cached channel ID map.
            if (mAmazonToTifChannelIdMapCache != null) {
                // Clears the existing map object in place, so a map reference handed out earlier
                // by getAmazonToTifChannelIdMap also becomes empty.
                mAmazonToTifChannelIdMapCache.clear();
            }

            ALog.i(TAG, "Finished clearing all channels published by us from TV provider.");
        }
    }

    /**
     * {@inheritDoc}
     */
    @WorkerThread
    @Override
    public void publish(@NonNull String version, @NonNull List<ChannelInfo> channelInfos) {
        synchronized (mChannelsTableLock) {
            SharedPreferencesWrapper preferences = mSharedPreferencesWrapper;
            // clearAll stores an empty string here, so after a clear any differing version passes
            // the check below.
            String oldVersion = preferences.getPreference(StringPreference.CHANNEL_LIST_VERSION);
            // A repeated version returns before any provider access, which gives the at-most-once
            // publish per version.
            if (oldVersion.equals(version)) {
                ALog.i(TAG, "Not publishing channels as it is already published; version=" + version);
                return;
            }
            ALog.i(TAG, "Publishing channel list; version=" + version);

            Map<String, ContentValues> tableMap = readAllChannels();
            if (tableMap == null) {
                ALog.e(TAG, "Failed to update channels table because could not read " +
                        "existing channels; version=" + version);
                // The version is not saved, so the next publish call with this version runs again.
                return; // Re-attempt publish on next update.
            }

            // tableMap is changed in place by this call and is not used again afterwards.
            ArrayList<ContentProviderOperation> operations = getContentProviderOperations(
                    tableMap, channelInfos);
            if (applyOperationsInBatch(operations)) {
                ALog.i(TAG, "Successfully updated channels table; version=" + version +
                        "; Channel size = " + channelInfos.size());
                // Runs only after the batch succeeds, because inserts receive row IDs that the old
                // cache lacks.
                populateAmazonToTifChannelIdMap();
                // Saved last, so a failed batch leaves the old version stored and a retry with the
                // same version is not skipped.
                preferences.savePreference(StringPreference.CHANNEL_LIST_VERSION, version);
            } else {
                ALog.e(TAG, "Failed to update channels table; version=" + version);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @WorkerThread
    @Nullable
    @Override
    public Uri getChannelUriByDisplayNumber(@NonNull String displayNumber) {
        // Reads the input's whole channel table on every call instead of querying by display
        // number.
        synchronized (mChannelsTableLock) {
            Uri uri = null;
            Map<String, ContentValues> channelMap = readAllChannels();
            if (channelMap == null) {
                return null;
            }
            ContentValues values = channelMap.get(displayNumber);
            if (values == null) {
                // Uri.EMPTY means the table was read but no row has this display number; null
                // above means the read itself failed.
                uri = Uri.EMPTY;
            } else {
                // The URI is built from the row's _ID, for example ID 42 gives the channel URI
                // ending in /channel/42.
                uri = TvContract.buildChannelUri(values.getAsLong(
                        TvContract.Channels._ID));
            }
            return uri;
        }
    }

    /**
     * Decodes the UTF-8 channel ID stored in the given channel's internal provider data blob. It
     * returns null when the query gives no cursor or the blob is null, an empty string when the
     * cursor has no rows, and otherwise uses only the first row.
     */
    @WorkerThread
    @Nullable
    @Override
    public String getAmazonChannelId(@NonNull Uri channelUri) {
        synchronized (mChannelsTableLock) {
            String id = "";
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(channelUri, AMAZON_CHANNEL_ID_PROJECTIONS, null,
                        null, null);

                if (cursor == null) {
                    ALog.e(TAG, "Unable to fetch Amazon channel ID because cursor is null; uri="
                            + channelUri);
                    return null;
                } else if (!cursor.moveToFirst()) {
                    ALog.e(TAG, "Unable to fetch Amazon channel ID because cursor is empty; uri="
                            + channelUri);
                    // id is still the empty string here, so an unknown URI gives "" rather than
                    // null.
                    return id;
                }

                int columnIndex = cursor.getColumnIndex(TvContract.Channels
                        .COLUMN_INTERNAL_PROVIDER_DATA);
                byte[] idBytes = cursor.getBlob(columnIndex);

                if (idBytes == null) {
                    ALog.e(TAG, "Unable to fetch Amazon channel ID because internal provider data " +
                            "is null; uri=" + channelUri);
                    return null;
                }

                id = new String(idBytes, StandardCharsets.UTF_8);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return id;
        }
    }

    /**
     * Reads the display number of the first row the given channel URI returns, and logs a warning
     * when the URI matches more than one row.
     */
    @WorkerThread
    @Nullable
    @Override
    public String getChannelDisplayNumber(@NonNull Uri channelUri) {
        synchronized (mChannelsTableLock) {
            String number = null;
            Cursor cursor = null;

            try {
                cursor = mContentResolver.query(channelUri, CHANNEL_DISPLAY_NUMBER_PROJECTIONS,
                        null, null, null);
                if (cursor == null) {
                    ALog.e(TAG, "Unable to fetch channel display number because cursor is null; "
                            + "uri=" + channelUri);
                    return null;
                } else if (!cursor.moveToFirst()) {
                    ALog.e(TAG, "Unable to fetch channel display number because cursor is empty; "
                            + "uri=" + channelUri);
                    // number is still null here, so an empty cursor and a failed query both give
                    // null.
                    return number;
                }

                if (cursor.getCount() > 1) {
                    ALog.w(TAG, "Uri points to more than 1 channel, returning the first display "
                            + "number");
                }

                int columnIndex = cursor.getColumnIndex(TvContract.Channels.COLUMN_DISPLAY_NUMBER);
                // Only the first row is read; moveToFirst above already placed the cursor there.
                number = cursor.getString(columnIndex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return number;
        }
    }

    /**
     * The caller gets the cache field itself, not a copy; the lock covers only the read of the
     * field, not later use of the map.
     */
    @Nullable
    @Override
    @WorkerThread
    public Map<String, Long> getAmazonToTifChannelIdMap() {
        synchronized (mChannelsTableLock) {
            // Returns the cached map, which is repopulated whenever channels are published.
            return mAmazonToTifChannelIdMapCache;
        }
    }
}
