/*
 * Keeps a weak, static set of update listeners and, when the broadcast arrives with a non-empty
 * "providerId" extra, passes that id to each of them on a background thread. Registration and the
 * snapshot of listeners taken before the callbacks share the class lock, so adding or clearing
 * listeners while a broadcast is being handled is serialised with the copy. Because the set holds
 * its keys weakly, a listener nothing else references can vanish without cleanup() being called,
 * so callers keep their own strong reference for as long as they want updates.
 */
package com.amazon.franktvinput.scheduledprogram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Strings;
import com.amazon.cloudserviceSDK.logging.FLog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Broadcast receiver notified when scheduled programs have been updated.
 */
public class ScheduledProgramsUpdateReceiver extends BroadcastReceiver {
    private static final String TAG = "FCSDK_SchedPgmsUpdRcvr";
    private static final String PROVIDER_ID = "providerId";
    /**
     * Used as a set: only the keys matter and the Boolean value is always true. Adding the same
     * listener twice keeps a single entry, so it is notified once per broadcast.
     */
    private static final WeakHashMap<RIUpdateListener, Boolean> RI_UPDATE_LISTENERS = new WeakHashMap<RIUpdateListener, Boolean>();

    /**
     * This callback is invoked when RI data is updated
     */
    public interface RIUpdateListener {
        void onRIUpdateReceived(final String providerId);
    }

    public static synchronized void addListener(final RIUpdateListener riUpdateListener) {
        RI_UPDATE_LISTENERS.put(riUpdateListener, true);
    }

    /**
     * Takes the same class lock as addListener and the snapshot in onReceive, so a broadcast
     * already being handled keeps notifying the listeners it has copied.
     */
    public static synchronized void cleanup() {
        RI_UPDATE_LISTENERS.clear();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        FLog.i(TAG, "ScheduledProgramsUpdate broadcast received");
        final String providerId = intent.getStringExtra(PROVIDER_ID);
        // A missing or empty extra only logs an error, and no listener is called for that
        // broadcast.
        if (Strings.isNullOrEmpty(providerId)) {
            FLog.e(TAG, "Empty data received during RI update");
        } else {
            // Notify all listeners on RI update
            final ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    final List<RIUpdateListener> listeners;
                    synchronized (ScheduledProgramsUpdateReceiver.class) {
                        // Copying under the lock lets the callbacks run without holding it, so a
                        // listener that calls addListener or cleanup cannot cause a
                        // ConcurrentModificationException during the loop.
                        listeners = new ArrayList<RIUpdateListener>(RI_UPDATE_LISTENERS.keySet());
                    }
                    FLog.i(TAG, "RIUpdate Listener size: " + listeners.size());
                    for (RIUpdateListener riUpdateListener : listeners) {
                        riUpdateListener.onRIUpdateReceived(providerId);
                    }
                }
            });
            // shutdown still runs the task already submitted, then lets the thread end; each
            // broadcast creates and retires its own executor.
            executor.shutdown();
        }
    }
}
