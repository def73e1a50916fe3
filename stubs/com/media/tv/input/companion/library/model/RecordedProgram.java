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
    private final String mInternalProviderData;

    private RecordedProgram(String internalProviderData) {
        mInternalProviderData = internalProviderData;
    }

    /**
     * Reads the recorded program at the cursor's current row.
     *
     * @param cursor a cursor over {@link TvContract.RecordedPrograms} with the internal provider
     *               data column
     * @return the recorded program
     */
    public static RecordedProgram fromCursor(Cursor cursor) {
        byte[] data = cursor.getBlob(
                cursor.getColumnIndexOrThrow(TvContract.RecordedPrograms.COLUMN_INTERNAL_PROVIDER_DATA));
        return new RecordedProgram(data == null ? null : new String(data, StandardCharsets.UTF_8));
    }

    /**
     * @return the TV input's own data of the row, read as UTF-8 text, or null
     */
    public String getInternalProviderData() {
        return mInternalProviderData;
    }
}
