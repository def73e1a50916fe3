// Stand-in for the host's TV content providers that the app writes to (not available here): the
// system TvProvider (authority "android.media.tv", android.media.tv.TvContract) and the host OS's
// TV provider of amazon.media.tv.AmazonTvContract (authority "amazon.media.tv"). One instance serves
// one authority, kept in an in-memory SQLite database; the start registers one per authority.
package com.amazon.frank.standin;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A table per first path segment of the URI ({@code content://<authority>/<table>[/<id>]}), made on
 * the first insert, with the host's columns of the table if any, and columns added as rows bring
 * them. A row id in the path, the {@code input} query parameter (the TV input, column
 * {@code input_id}) and each query parameter that names a column of the table (such as
 * {@code ?scheduled_recording_id=<id>}) narrow the rows as the host's providers do; selection and
 * arguments go to SQLite as given. Writes notify the URI's observers.
 */
public class TvProviderStandIn extends ContentProvider {
    private static final String ID = "_id";
    private static final String PARAM_INPUT = "input";
    private static final String COLUMN_INPUT_ID = "input_id";
    /**
     * The columns of the host OS's TV provider's tables that the app reads back whole or selects on, by
     * authority and table. The host makes each of these tables with all its columns, so a row reads
     * NULL where nothing was put; the other tables get the columns the rows bring.
     */
    private static final Map<String, List<String>> HOST_COLUMNS = new HashMap<String, List<String>>();

    static {
        HOST_COLUMNS.put("amazon.media.tv/scheduled_recording", Arrays.asList("input_id", "scheduled_recording_id",
                "recording_rule_id", "version", "start_time_utc_millis", "end_time_utc_millis", "channel_id",
                "program_id", "show_id", "season_number", "season_display_number", "season_title", "episode_number",
                "episode_display_number", "episode_title", "title", "short_description", "long_description",
                "release_year", "closed_captioning", "recording_options", "start_padding_time_millis",
                "end_padding_time_millis", "automatic_delete", "automatic_delete_after_utc_millis"));
        HOST_COLUMNS.put("amazon.media.tv/recorded_program", Arrays.asList("input_id", "internal_provider_id",
                "internal_provider_channel_id", "program_id", "show_id", "recording_rule_id", "version",
                "recording_start_time_utc_millis", "recording_end_time_utc_millis", "epg_start_time_utc_millis",
                "epg_end_time_utc_millis", "recording_status", "video_quality", "closed_captioning", "release_year",
                "short_description", "long_description", "start_padding_time_millis", "end_padding_time_millis",
                "automatic_delete", "automatic_delete_after_utc_millis", "soft_removed", "watch_progress_millis",
                "poor_quality", "external_disk_uuid", "external_disk_available"));
        HOST_COLUMNS.put("amazon.media.tv/recording_rule", Arrays.asList("input_id", "recording_rule_id", "filters",
                "recording_options", "recording_rule_title", "recording_rule_priority", "version",
                "automatic_deletion_strategy", "automatic_deletion_strategy_limit", "start_padding_time_millis",
                "end_padding_time_millis", "filter_channel_id", "filter_internal_provider_channel_id",
                "filter_start_time_utc_millis", "filter_end_time_utc_millis", "filter_new_episodes_only",
                "filter_program_genre", "filter_program_id", "filter_program_type", "filter_show_id",
                "filter_season_id", "filter_video_quality"));
    }

    private String mAuthority;

    private SQLiteDatabase mDatabase;
    /** The columns of each table made so far. */
    private final Map<String, Set<String>> mColumns = new HashMap<String, Set<String>>();

    @Override
    public void attachInfo(final Context context, final ProviderInfo info) {
        mAuthority = info.authority;
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        // The database is in memory, so every table and row is lost when the process ends, unlike
        // the system TvProvider, which keeps its tables in a database file.
        mDatabase = SQLiteDatabase.create(null);
        return true;
    }

    /**
     * Closes the database, when the host shuts down.
     */
    @Override
    public void shutdown() {
        mDatabase.close();
    }

    @Override
    public String getType(final Uri uri) {
        // Always null here, unlike the system TvProvider, which returns a MIME type for each
        // content URI it serves: a directory type for a table and an item type for a row.
        return null;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        final String table = uri.getPathSegments().get(0);
        if (!hasTable(table)) {
            // A table with no insert yet gives an empty cursor with only the projection's columns,
            // or with only _id when the projection is null, where the system TvProvider would
            // return all the columns of its fixed table.
            return new MatrixCursor(projection != null ? projection : new String[] {ID});
        }
        if (projection != null) {
            // Columns named in the projection but not yet in the table are added, so such a query
            // reads NULL rather than failing.
            addColumns(table, Arrays.asList(projection));
        }
        final List<String> args = new ArrayList<String>();
        final Cursor cursor = mDatabase.query(quote(table), projection,
                where(table, uri, selection, selectionArgs, args), args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        final String table = uri.getPathSegments().get(0);
        // Every key of the values becomes a column of the table, with no check of the names,
        // unlike the system TvProvider, whose tables have fixed columns that an unknown key does
        // not match.
        addColumns(table, values.keySet());
        final long id = mDatabase.insertOrThrow(quote(table), null, values);
        final Uri rowUri = ContentUris.withAppendedId(
                new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).appendPath(table).build(), id);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
            final String[] selectionArgs) {
        final String table = uri.getPathSegments().get(0);
        if (!hasTable(table)) {
            return 0;
        }
        addColumns(table, values.keySet());
        final List<String> args = new ArrayList<String>();
        final int count = mDatabase.update(quote(table), values, where(table, uri, selection, selectionArgs, args),
                args.toArray(new String[0]));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        final String table = uri.getPathSegments().get(0);
        if (!hasTable(table)) {
            return 0;
        }
        final List<String> args = new ArrayList<String>();
        final int count = mDatabase.delete(quote(table), where(table, uri, selection, selectionArgs, args),
                args.toArray(new String[0]));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Applies the operations in one transaction: all or none.
     */
    @Override
    public ContentProviderResult[] applyBatch(final ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        mDatabase.beginTransaction();
        try {
            final ContentProviderResult[] results = super.applyBatch(operations);
            mDatabase.setTransactionSuccessful();
            return results;
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * The selection narrowed by the row id, the input and the column parameters of the URI; its
     * arguments go into args.
     */
    private String where(final String table, final Uri uri, final String selection, final String[] selectionArgs,
            final List<String> args) {
        final List<String> clauses = new ArrayList<String>();
        if (uri.getPathSegments().size() > 1) {
            clauses.add(ID + " = ?");
            args.add(String.valueOf(ContentUris.parseId(uri)));
        }
        final String inputId = uri.getQueryParameter(PARAM_INPUT);
        if (inputId != null) {
            clauses.add(COLUMN_INPUT_ID + " = ?");
            args.add(inputId);
        }
        for (final String name : uri.getQueryParameterNames()) {
            if (hasColumn(table, name)) {
                clauses.add(quote(name) + " = ?");
                args.add(uri.getQueryParameter(name));
            }
        }
        if (!TextUtils.isEmpty(selection)) {
            clauses.add("(" + selection + ")");
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return clauses.isEmpty() ? null : TextUtils.join(" AND ", clauses);
    }

    private synchronized boolean hasTable(final String table) {
        return mColumns.containsKey(table);
    }

    private synchronized boolean hasColumn(final String table, final String column) {
        return mColumns.get(table).contains(column);
    }

    /**
     * Makes the table if it is new, with the host's columns of the table if any, and adds the
     * columns it does not have yet.
     */
    private synchronized void addColumns(final String table, final Collection<String> columns) {
        Set<String> known = mColumns.get(table);
        final List<String> added = new ArrayList<String>(columns);
        if (known == null) {
            mDatabase.execSQL("CREATE TABLE " + quote(table) + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
            known = new HashSet<String>();
            known.add(ID);
            mColumns.put(table, known);
            final List<String> hostColumns = HOST_COLUMNS.get(mAuthority + "/" + table);
            if (hostColumns != null) {
                added.addAll(hostColumns);
            }
        }
        for (final String column : added) {
            if (known.add(column)) {
                mDatabase.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(column));
            }
        }
    }

    private static String quote(final String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
