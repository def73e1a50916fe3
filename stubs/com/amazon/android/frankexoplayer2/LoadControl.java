// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.LoadControl (repackaged under
// com.amazon.android.frankexoplayer2); no player is built here, so only the type is kept.
package com.amazon.android.frankexoplayer2;

/**
 * Controls buffering of media. Only the type is used here.
 */
public interface LoadControl {
}
