// Stand-in for the lifecycle part (WhisperPlay.lifecycle()) of the Amazon WhisperPlay discovery/RPC SDK
// (not served).
package com.amazon.whisperplay;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The lifecycle of the in-process registry. The registry is ready from the start, so a listener
 * hears onReady as soon as it is added.
 */
public final class LifecycleManager {

    private final Set<LifecycleListener> mListeners = new CopyOnWriteArraySet<LifecycleListener>();

    LifecycleManager() {
    }

    /**
     * Adds a listener and tells it onReady; adding a listener twice has no effect.
     */
    public void addListener(final Context context, final LifecycleListener listener) {
        if (mListeners.add(listener)) {
            listener.onReady();
        }
    }

    /**
     * Removes a listener; it is not told anything more.
     */
    public void removeListener(final LifecycleListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Allows or forbids connections over mobile data. Everything here stays on this machine, which
     * has no mobile connection, so there is nothing to change.
     */
    public void setMobileConnectionAllowed(final Context context, final boolean allowed) {
    }
}
