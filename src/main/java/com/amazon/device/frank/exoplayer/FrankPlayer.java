/*
 * Tracks playback time and passes PSIP updates to the registered listeners. The two public update
 * methods may be called from any thread. They post to callbackHandler, so listeners run on its
 * looper in the order of the posts. notifyCurrentEventChanged calls the listeners directly
 * instead, so its caller must already be on that looper.
 */
package com.amazon.device.frank.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amazon.android.frankexoplayer2.LoadControl;
import com.amazon.android.frankexoplayer2.extractor.ts.psip.data.PsipData.EitItem;
import com.amazon.android.frankexoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player of a Frank stream as PlayerFactory builds it. It keeps the playback position and
 * passes what PsipEventHandler learns from the stream's PSIP (content rating, audio languages and
 * the current event) to its listeners on the callback handler.
 */
public final class FrankPlayer {

    /**
     * Receives the stream's PSIP changes on the callback handler's thread.
     */
    public interface PsipListener {
        /**
         * The content rating of the current event, or "UNRATED" when no event is found.
         */
        void onContentRatingChanged(String contentRating);

        /**
         * The audio languages of the current event and the channel, comma separated.
         */
        void onAudioLanguagesChanged(String audioLanguages);

        /**
         * The event now on air.
         */
        void onCurrentEventChanged(EitItem event);
    }

    /**
     * Runs listener callbacks, on the looper of the thread that built the player (or the main
     * looper).
     */
    public final Handler callbackHandler;
    /**
     * Copy-on-write lets a listener add or remove listeners during a callback without a
     * ConcurrentModificationException. Each loop iterates over the set as it was when the loop
     * started. A listener added twice is kept only once.
     */
    private final CopyOnWriteArraySet<PsipListener> listeners = new CopyOnWriteArraySet<>();
    private final long startElapsedMs;

    /**
     * Playback starts at position 0 when the player is built. No renderers are built here, so the
     * track selector and the load control are not used.
     */
    public FrankPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        Looper looper = Looper.myLooper();
        // A thread without a looper falls back to the main looper, so callbacks always have a
        // queue to run on.
        callbackHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so the position is
        // unaffected by wall-clock changes.
        startElapsedMs = SystemClock.elapsedRealtime();
    }

    public void addListener(PsipListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PsipListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the playback position in milliseconds.
     */
    public long getCurrentPosition() {
        // Time since construction, with no pause or seek. For example, 5,000 ms after the player
        // was built this returns 5000.
        return SystemClock.elapsedRealtime() - startElapsedMs;
    }

    /**
     * Passes a new content rating to the listeners.
     */
    public void onContentRatingChanged(final String contentRating) {
        // The lambda captures the value, so two quick changes reach the listeners as two
        // callbacks, in order.
        callbackHandler.post(() -> {
            for (PsipListener listener : listeners) {
                listener.onContentRatingChanged(contentRating);
            }
        });
    }

    /**
     * Passes new audio languages to the listeners.
     */
    public void onAudioLanguagesChanged(final String audioLanguages) {
        callbackHandler.post(() -> {
            for (PsipListener listener : listeners) {
                listener.onAudioLanguagesChanged(audioLanguages);
            }
        });
    }

    /**
     * Passes the event now on air to the listeners; runs on the callback handler.
     */
    void notifyCurrentEventChanged(EitItem event) {
        for (PsipListener listener : listeners) {
            listener.onCurrentEventChanged(event);
        }
    }
}
