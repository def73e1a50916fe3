// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DataSpec (repackaged under
// com.amazon.android.frankexoplayer2).
package com.amazon.android.frankexoplayer2.upstream;

import android.net.Uri;

/**
 * Defines a region of data: a uri, a start position and a length (-1 for unbounded).
 */
public final class DataSpec {
    /**
     * The source from which data should be read.
     */
    public final Uri uri;
    /**
     * The position of the data in the source.
     */
    public final long position;
    /**
     * The length of the data, or -1 to read up to the end of the source.
     */
    public final long length;

    /**
     * @param uri the source
     * @param position the position of the data
     * @param length the length of the data, or -1
     */
    public DataSpec(Uri uri, long position, long length) {
        // ExoPlayer's DataSpec also holds absoluteStreamPosition, a key and flags, which this stub
        // lacks.
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
