/*
 * Builds a FrankPlayer by passing the context, track selector and load control straight to its
 * constructor; the class holds no state.
 */
package com.amazon.device.frank.exoplayer;

import android.content.Context;

import com.amazon.android.frankexoplayer2.LoadControl;
import com.amazon.android.frankexoplayer2.trackselection.TrackSelector;

public final class PlayerFactory {
    public static FrankPlayer createPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        return new FrankPlayer(context, trackSelector, loadControl);
    }
}
