// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.Predicate (repackaged under
// com.amazon.android.frankexoplayer2).
package com.amazon.android.frankexoplayer2.util;

/**
 * Determines a true or false value for a given input.
 */
public interface Predicate<T> {
    /**
     * Returns whether the input matches.
     */
    boolean evaluate(T input);
}
