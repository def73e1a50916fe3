// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.TransferListener
// (repackaged under com.amazon.android.frankexoplayer2); only the type is used here.
package com.amazon.android.frankexoplayer2.upstream;

/**
 * A listener of data transfer events of a source of type S.
 */
public interface TransferListener<S> {
}
