// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelector
// (repackaged under com.amazon.android.frankexoplayer2); no player is built here, so only the type is kept.
package com.amazon.android.frankexoplayer2.trackselection;

/**
 * Selects tracks to be consumed by the player's renderers. Only the type is used here.
 */
public abstract class TrackSelector {
}
