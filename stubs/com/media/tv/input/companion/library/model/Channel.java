// Stand-in for com.media.tv.input.companion.library.model.Channel of the TV-input companion
// library, which is not served. Only what the app reads of a channel.
package com.media.tv.input.companion.library.model;

import android.database.Cursor;
import android.media.tv.TvContract;

/**
 * A channel row of the TV provider.
 */
public final class Channel {
    private final String mDisplayNumber;

    private Channel(String displayNumber) {
        mDisplayNumber = displayNumber;
    }

    /**
     * Reads the channel at the cursor's current row.
     *
     * @param cursor a cursor over {@link TvContract.Channels} with the display number column
     * @return the channel
     */
    public static Channel fromCursor(Cursor cursor) {
        return new Channel(cursor.getString(
                cursor.getColumnIndexOrThrow(TvContract.Channels.COLUMN_DISPLAY_NUMBER)));
    }

    /**
     * @return the display number, as in {@link TvContract.Channels#COLUMN_DISPLAY_NUMBER}
     */
    public String getDisplayNumber() {
        return mDisplayNumber;
    }
}
