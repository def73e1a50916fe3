// Stand-in for com.media.tv.input.companion.library.model.RecordedProgram of the TV-input
// companion library, which is not served. Only what the app reads of a recorded program.
package com.media.tv.input.companion.library.model;

import android.database.Cursor;
import android.media.tv.TvContract;

import java.nio.charset.StandardCharsets;

/**
 * A recorded program row of the TV provider.
 */
public final class RecordedProgram {
    private final long mId;
    private final long mChannelId;
    private final String mInternalProviderData;

    private RecordedProgram(long id, long channelId, String internalProviderData) {
        mId = id;
        mChannelId = channelId;
        mInternalProviderData = internalProviderData;
    }

    /**
     * Reads the recorded program at the cursor's current row.
     *
     * @param cursor a cursor over {@link TvContract.RecordedPrograms} with the ID, channel ID and
     *               internal provider data columns
     * @return the recorded program
     */
    public static RecordedProgram fromCursor(Cursor cursor) {
        byte[] data = cursor.getBlob(
                cursor.getColumnIndexOrThrow(TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA));
        return new RecordedProgram(cursor.getLong(cursor.getColumnIndexOrThrow(TvContract.RecordedPrograms._ID)),
                cursor.getLong(cursor.getColumnIndexOrThrow(TvContract.RecordedPrograms.COLUMN_CHANNEL_ID)),
                data == null ? null : new String(data, StandardCharsets.UTF_8));
    }

    /**
     * @return the row ID
     */
    public long getId() {
        return mId;
    }

    /**
     * @return the row ID of the channel the program was recorded from
     */
    public long getChannelId() {
        return mChannelId;
    }

    /**
     * @return the TV input's own data of the row, read as UTF-8 text, or null
     */
    public String getInternalProviderData() {
        return mInternalProviderData;
    }
}
