package com.amazon.franktvinput.content;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Thin layer over ContentResolver. Only applyBatch and query add behaviour: splitting large
 * batches and retrying null cursors. The other methods forward unchanged.
 */
public class ContentResolverWrapper {
    /**
     * Tag for logging.
     */
    private static final String TAG = "FTI_ContentResolverWrap";

    /**
     * Maximum number of operations allowed in one `applyBatch`.
     */
    private static final int MAX_BATCH_SIZE = 20;

    /**
     * {@link ContentResolver} for providing read and write access to the database through its content provider.
     */
    @NonNull
    private final ContentResolver mContentResolver;

    /**
     * Number of times to reattempt getting a {@link Cursor} if the one returned is {@code null}.
     */
    private final int mNumberOfAttemptsToGetCursor;

    /**
     * Number of milliseconds to wait before reattempting to make request that return a {@link Cursor} after one is unable to be retrieved.
     */
    private final long mReattemptGetCursorDelayMillis;

    /**
     * Constructor to initialize dependencies.
     *
     * @param contentResolver {@link ContentResolver}.
     * @param numberOfAttemptsToGetCursor Number of times to reattempt getting a {@link Cursor}.
     * @param reattemptGetCursorDelayMillis Number of milliseconds to wait before reattempting to make request.
     */
    public ContentResolverWrapper(@NonNull final ContentResolver contentResolver, final int numberOfAttemptsToGetCursor,
            final long reattemptGetCursorDelayMillis) {
        mContentResolver = contentResolver;
        mNumberOfAttemptsToGetCursor = numberOfAttemptsToGetCursor;
        mReattemptGetCursorDelayMillis = reattemptGetCursorDelayMillis;
    }

    /**
     * Applies batch of operations to the content provider, in sub-batches of at most {@link #MAX_BATCH_SIZE}.
     *
     * @param uri Authority of the content provider for all database access.
     * @param operations List of {@link ContentProviderOperation}.
     *
     * @return Array of {@link ContentProviderResult}.
     *
     * @throws OperationApplicationException When an application of a ContentProviderOperation fails.
     * @throws RemoteException               On any communication failures with the ContentProvider.
     */
    @NonNull
    public ContentProviderResult[] applyBatch(@NonNull final String uri,
                                              @NonNull final ArrayList<ContentProviderOperation> operations)
        throws OperationApplicationException, RemoteException {

        int size = operations.size();
        int fromIndex = 0;
        int batch_size = MAX_BATCH_SIZE;
        ArrayList<ContentProviderOperation> subOperations = new ArrayList<>();
        ArrayList<ContentProviderResult> results = new ArrayList<>();
        ALog.i(TAG,"applyBatch total size: "+size);
        // Splits the list into consecutive sub-batches. For example, 45 operations go out as 0–20,
        // 20–40 and 40–45. An empty list makes no provider call and returns an empty array.
        while (size > 0) {

            // Only the last, shorter sub-batch lowers batch_size; every earlier one uses
            // MAX_BATCH_SIZE.
            if (size < MAX_BATCH_SIZE) {
                batch_size = size;
            }
            ALog.i(TAG,"applySubBatch fromIndex: "+fromIndex + " toIndex: "+(fromIndex+batch_size));
            subOperations.addAll(operations.subList(fromIndex, fromIndex + batch_size));

            // Each sub-batch is a separate provider call. When one throws, the sub-batches before
            // it stay applied and no results are returned. Back-reference indexes count from the
            // start of the sub-batch, not of the whole list.
            results.addAll(Arrays.asList(mContentResolver.applyBatch(uri, subOperations)));

            fromIndex = fromIndex + batch_size;
            size -= batch_size;
            // subOperations is reused, so it is cleared only after the provider call has returned.
            subOperations.clear();
        }

        // Results are appended in sub-batch order, so finalResults[i] belongs to operations[i].
        ContentProviderResult[] finalResults = new ContentProviderResult[results.size()];
        results.toArray(finalResults);
        ALog.i(TAG,"applyBatch finalResults size: "+results.size());

        return finalResults;
    }

    /**
     * Deletes rows from a content provider.
     *
     * @param uri           The URI to query.
     * @param selection     An optional restriction to apply to rows when deleting.
     * @param selectionArgs The arguments for selection, if any.
     *
     * @return The number of rows affected.
     */
    public int delete(@NonNull final Uri uri, @Nullable final String selection,
                      @Nullable final String[] selectionArgs) {
        return mContentResolver.delete(uri, selection, selectionArgs);
    }

    /**
     * Inserts a row into a content provider.
     *
     * @param uri    The URI to query.
     * @param values A set of column_name/value pairs to add to the database. This must not be {@code null}.
     *
     * @return The URI for the newly inserted item.
     */
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        return mContentResolver.insert(uri, values);
    }

    /**
     * Queries a content provider and returns a Cursor.
     *
     * @param uri           The URI to query.
     * @param projection    A list of which columns to return. Passing {@code null} will return all columns, which is inefficient.
     * @param selection     A filter declaring which rows to return, formatted as an SQL WHERE clause (excluding the WHERE itself). Passing {@code null} will return all rows for the given URI.
     * @param selectionArgs You may include ?s in selection, which will be replaced by the values from selectionArgs, in order that they appear in the selection. The values will be bound as Strings.
     * @param sortOrder     How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing {@code null} will use the default sort order, which may be unordered.
     *
     * @return A Cursor object, which is positioned before the first entry. Note that {@link Cursor}s are not synchronized.
     */
    @Nullable
    public Cursor query(@NonNull final Uri uri, @Nullable final String[] projection,
                        @Nullable final String selection, @Nullable final String[] selectionArgs,
                        @Nullable final String sortOrder) {
        Cursor result = null;

        // With zero or a negative number of attempts, no query is made and null is returned.
        for (int i = 0; i < mNumberOfAttemptsToGetCursor; i++) {
            result = mContentResolver.query(uri, projection, selection, selectionArgs, sortOrder);

            if (result != null) {
                break;
            }

            ALog.w(TAG, "Failed to get non-null cursor; attempt number=" + (i + 1));
            try {
                // An interrupt is logged and the loop goes on to the next attempt.
                Thread.sleep(mReattemptGetCursorDelayMillis);
            } catch (final InterruptedException e) {
                ALog.w(TAG, "Thread sleep interrupted while reattempting to get cursor.", e);
            }
        }

        // Null only when every attempt returned null. A non-null cursor must be closed by the
        // caller.
        return result;
    }

    /**
     * Update a row in a content provider.
     *
     * @param uri           The URI to query.
     * @param values        A set of column_name/value pairs to update in the database. This must not be {@code null}.
     * @param selection     An optional filter to match rows to update.
     * @param selectionArgs You may include ?s in the where clause, which will be replaced by the values from selectionArgs. The values will be bound as Strings.
     *
     * @return The number of rows affected.
     */
    public int update(@NonNull final Uri uri, @Nullable final ContentValues values,
                      @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return mContentResolver.update(uri, values, selection, selectionArgs);
    }
}
