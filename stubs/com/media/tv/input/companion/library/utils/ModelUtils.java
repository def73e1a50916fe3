// Stand-in for com.media.tv.input.companion.library.utils.ModelUtils of the TV-input companion
// library, which is not served. Only the look-ups of one channel or recorded program.
package com.media.tv.input.companion.library.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;

/**
 * Reads library models from the TV provider.
 */
public final class ModelUtils {
    private ModelUtils() {
    }

    /**
     * @param resolver the content resolver
     * @param channelUri the channel's row
     * @return the channel, or null when the provider has no such row
     */
    public static Channel getChannel(ContentResolver resolver, Uri channelUri) {
        try (Cursor cursor = resolver.query(channelUri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? Channel.fromCursor(cursor) : null;
        }
    }

    /**
     * @param resolver the content resolver
     * @param recordedProgramUri the recorded program's row
     * @return the recorded program, or null when the provider has no such row
     */
    public static RecordedProgram getRecordedProgram(ContentResolver resolver, Uri recordedProgramUri) {
        try (Cursor cursor = resolver.query(recordedProgramUri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? RecordedProgram.fromCursor(cursor) : null;
        }
    }
}
