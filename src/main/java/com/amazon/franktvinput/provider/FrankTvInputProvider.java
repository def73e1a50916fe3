/*
 * Exposes the saved paired-device list through a read-only content provider. query reads the
 * PAIRED_DEVICE preference, parses it as a JSON array of numeric ids and returns them in a single
 * _ID column. It returns all of them for the paired_device path, or only the one matching the
 * numeric id that ends a paired_device/# path. getType maps the two paths to directory and item
 * MIME types, and delete, insert and update reject every call. The preference wrapper is created
 * lazily on the first query because it needs the provider's context.
 */
package com.amazon.franktvinput.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;

import org.json.JSONArray;
import org.json.JSONException;

public class FrankTvInputProvider extends ContentProvider {

    private static final String TAG = "FTI_FrankTvInputProvide";
    /**
     * Built in the static block; URIs outside the two registered patterns match as NO_MATCH.
     */
    private static final UriMatcher URI_MATCHER;
    private static final int TABLE_PAIRED_DEVICES_ID = 1;
    private static final int TABLE_PAIRED_DEVICES_ROW_ID = 2;
    @Nullable
    private SharedPreferencesWrapper mSharedPreferencesWrapper;

    private static final String TABLE_PAIRED_DEVICES_CONTENT_TYPE =
            "vnd.amazon.cursor.dir/paireddevice";
    private static final String TABLE_PAIRED_DEVICES_CONTENT_ITEM_TYPE =
            "vnd.amazon.cursor.item/paireddevice";

    private int getMatchingId(@NonNull Uri uri) {
        return URI_MATCHER.match(uri);
    }

    /**
     * Created on first use rather than in onCreate; later calls reuse the same wrapper.
     */
    @NonNull
    private SharedPreferencesWrapper getSharedPreferenceWrapper(@NonNull Context context) {
        if (mSharedPreferencesWrapper == null) {
            mSharedPreferencesWrapper = SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(context);
        }

        return mSharedPreferencesWrapper;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // An unknown path raises IllegalArgumentException, and a known path raises
        // UnsupportedOperationException.
        if (getMatchingId(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        throw new UnsupportedOperationException("Delete operation not supported.");
    }

    @NonNull
    @Override
    public String getType(@NonNull Uri uri) {
        int matchingId = getMatchingId(uri);
        if (matchingId == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (matchingId == TABLE_PAIRED_DEVICES_ID) {
            return TABLE_PAIRED_DEVICES_CONTENT_TYPE;
        } else {
            return TABLE_PAIRED_DEVICES_CONTENT_ITEM_TYPE;
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @NonNull ContentValues values) {
        if (getMatchingId(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        throw new UnsupportedOperationException("Insert operation not supported.");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        ALog.i(TAG, "Querying FrankTvInputProvider with uri=" + uri);
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Unable to query because context is null; URI=" + uri);
        }

        int matchingId = getMatchingId(uri);
        if (matchingId == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // With nothing saved this is the default empty array, giving an empty cursor; text that is
        // not a JSON array makes query log and return null.
        String pairedDeviceList = getSharedPreferenceWrapper(context).getPreference(StringPreference.PAIRED_DEVICE);
        JSONArray pairedDeviceData;
        try {
            pairedDeviceData = new JSONArray(pairedDeviceList);
        } catch (JSONException e) {
            ALog.e(TAG, "Error in getting the pairing information", e);
            return null;
        }

        final MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID});

        if (matchingId == TABLE_PAIRED_DEVICES_ID) {
            for (int i = 0; i < pairedDeviceData.length(); i++)  {
                // optLong yields 0 for an entry that is not a number, so such an entry appears as
                // id 0.
                long id = pairedDeviceData.optLong(i);
                cursor.newRow().add(BaseColumns._ID, id);
            }
        } else {
            // parseId reads the last path segment, so paired_device/42 gives 42; the pattern's #
            // has already required digits there.
            long id = ContentUris.parseId(uri);

            for (int i = 0; i < pairedDeviceData.length(); i++) {
                long deviceId = pairedDeviceData.optLong(i);
                // Stops at the first match, so the cursor has at most one row even if the list
                // repeats the id.
                if (id == deviceId) {
                    cursor.newRow().add(BaseColumns._ID, id);
                    break;
                }
            }
        }

        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @NonNull ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (getMatchingId(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        throw new UnsupportedOperationException("Update operation not supported.");
    }

    static {
        // Registers two patterns under one authority: paired_device matches code 1, and
        // paired_device followed by a numeric segment matches code 2.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("amazon.franktvinput.contract", "paired_device", TABLE_PAIRED_DEVICES_ID);
        URI_MATCHER.addURI("amazon.franktvinput.contract", "paired_device/#", TABLE_PAIRED_DEVICES_ROW_ID);
    }
}
