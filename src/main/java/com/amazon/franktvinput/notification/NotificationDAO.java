/*
 * Stores encoded notification strings in one SQLite table, one row per notification key. A nested
 * SQLiteOpenHelper creates the table, and on any version change, up or down, drops and recreates
 * it, discarding every stored row. The constructor opens a writable database once and keeps it in
 * mDb. The lookup and the insert-or-replace methods both use that handle, and the
 * insert-or-replace method tries an update before falling back to an insert.
 */
package com.amazon.franktvinput.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amazon.fcl.ALog;

public class NotificationDAO {
    private static final String TAG = "FTI_NotificationDAO";
    public static final String DATABASE_NAME = "Notifications.db";
    public static final String TABLE_NAME = "fti_notifications";
    public static final String COLUMN_KEY = "notification_key";
    public static final String COLUMN_ENCODED_NOTIFICATION_VALUE = "encoded_notification_string";

    private static class NotificationDatabaseHelper extends SQLiteOpenHelper {
        /**
         * The key is the primary key, so a table holds at most one row per notification key, and
         * the lookup needs only the first cursor row.
         */
        private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_KEY + " TEXT PRIMARY KEY," +
                COLUMN_ENCODED_NOTIFICATION_VALUE + " TEXT)";

        private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

        // If you change the database schema, you must increment the database version.
        public static final int DATABASE_VERSION = 1;

        NotificationDatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_ENTRIES);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Nothing is migrated: any version change loses all stored notifications.
            recreateDatabase(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            recreateDatabase(db);
        }

        /**
         * The drop must come first because the CREATE TABLE in onCreate has no IF NOT EXISTS and
         * would fail on an existing table.
         */
        private void recreateDatabase(SQLiteDatabase db) {
            //start fresh
            db.execSQL(SQL_DELETE_ENTRIES);
            onCreate(db);
        }
    }

    private SQLiteDatabase mDb;

    public NotificationDAO(Context context) {
        NotificationDatabaseHelper helper = new NotificationDatabaseHelper(context);
        // getWritableDatabase may create or upgrade the database on this call, so the constructor
        // can do disk work; the handle is never closed here and lives as long as the DAO.
        mDb = helper.getWritableDatabase();
    }

    /**
     * Returns the stored string for the key, or null when no row matches or reading throws;
     * failures are only logged, never rethrown.
     */
    public String getNotificationForKey(String notificationKey) {

        String selection = COLUMN_KEY + " = ?";
        String[] selectionArgs = {notificationKey};

        Cursor c = mDb.query(
            TABLE_NAME,
            null,
            selection,
            selectionArgs,
            null,
            null,
            null
        );
        String notificationValue = null;
        try {
            if(c != null && c.getCount() > 0) {
                int notificationIndex = c.getColumnIndex(COLUMN_ENCODED_NOTIFICATION_VALUE);
                if(c.moveToNext()) {
                    notificationValue = c.getString(notificationIndex);
                    ALog.i(TAG,
                        "Notification successfully extracted from local database for key="
                            + notificationKey);
                }
            }

        }
        catch(Exception e) {
            ALog.i(TAG, "Unable to extract notification from local database for key="
                + notificationKey);
        }
        finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if (c != null) {
                c.close();
            }
        }

        return notificationValue;
    }

    /**
     * Updates the row with the key; if no row changed, inserts a new one. For example, an absent
     * key "HddFull" makes update return 0, so insert adds a row with both columns. Returns false
     * only when that insert fails; the update path always returns true.
     */
    public boolean insertOrReplaceKey(String notificationKey, String notificationValue) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_ENCODED_NOTIFICATION_VALUE, notificationValue);
        final String selection = COLUMN_KEY + " = ?";
        final String[] selectionArgs = new String[] { notificationKey };

        final int databaseResult =
            mDb.update(
                TABLE_NAME,
                contentValues,
                selection,
                selectionArgs);

        boolean result = true;

        if(databaseResult > 0) {
            ALog.i(TAG, "Notification updated in local database for key=" + notificationKey);
        }
        else {
            // The key goes into the values only for the insert, because on update the where clause
            // already picks the row, and the new row needs its primary key.
            contentValues.put(COLUMN_KEY, notificationKey);
            final long insertResult =
                mDb.insert(
                    TABLE_NAME,
                    null,
                    contentValues);

            // SQLiteDatabase.insert returns -1 on error, and the new row id otherwise.
            if(insertResult < 0) {
                result = false;
            }
        }

        return result;
    }
}
