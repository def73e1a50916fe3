// Stand-in for com.amazon.whisperplay.discovery.DiscoveryManager of the Amazon WhisperPlay discovery/RPC SDK
// (not served): reports the endpoints hosted in this process to listeners, as a search on the network
// answers, and diffs endpoint lists.
package com.amazon.whisperplay.discovery;

import com.amazon.whisperplay.ServiceEndpoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Discovery of hosted endpoints. A listener gets the full list of endpoints matching its filter
 * once the search that adding it starts is answered, and again whenever a matching endpoint is
 * published or withdrawn. The answer to a search comes on the discovery thread, after the call
 * that started it has returned; a publication or withdrawal is reported on the thread that makes
 * it.
 */
public final class DiscoveryManager {

    /** How long a search on the network takes to be answered by the devices on it. */
    private static final long SEARCH_ANSWER_MS = 500;

    /**
     * Hears the endpoints matching its filter.
     */
    public interface DiscoveryListener {

        /**
         * The first report after adding the listener is complete.
         */
        void refreshComplete();

        /**
         * The full list of endpoints that match the filter now.
         */
        void servicesAvailable(List<ServiceEndpoint> serviceEndpoints);
    }

    private final List<ServiceEndpoint> mEndpoints = new ArrayList<ServiceEndpoint>();
    private final Map<DiscoveryListener, Filter> mListeners = new LinkedHashMap<DiscoveryListener, Filter>();
    private final ScheduledExecutorService mDiscoveryThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "WhisperPlay discovery");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Made once by WhisperPlay.
     */
    public DiscoveryManager() {
    }

    /**
     * Adds a listener (or changes its filter) and starts a search; the endpoints that match when
     * it is answered are reported to the listener, unless it has been removed by then.
     */
    public void addListener(final DiscoveryListener listener, final Filter filter) {
        synchronized (this) {
            mListeners.put(listener, filter);
        }
        mDiscoveryThread.schedule(() -> {
            final Filter current;
            synchronized (this) {
                current = mListeners.get(listener);
            }
            if (current == null) {
                return;
            }
            listener.servicesAvailable(getMatching(current));
            listener.refreshComplete();
        }, SEARCH_ANSWER_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Removes a listener; it hears nothing more.
     */
    public synchronized void removeListener(final DiscoveryListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Publishes a hosted endpoint, replacing one at the same address. Called by the hosting.
     */
    public void publish(final ServiceEndpoint endpoint) {
        synchronized (this) {
            mEndpoints.remove(endpoint);
            mEndpoints.add(endpoint);
        }
        report(endpoint);
    }

    /**
     * Withdraws an endpoint that is no longer hosted. Called by the hosting.
     */
    public void withdraw(final ServiceEndpoint endpoint) {
        synchronized (this) {
            mEndpoints.remove(endpoint);
        }
        report(endpoint);
    }

    /**
     * @return the endpoints of newEndpoints that are not in oldEndpoints
     */
    public Collection<ServiceEndpoint> addedEndpoints(final List<ServiceEndpoint> oldEndpoints,
            final List<ServiceEndpoint> newEndpoints) {
        final List<ServiceEndpoint> added = new ArrayList<ServiceEndpoint>();
        for (final ServiceEndpoint endpoint : newEndpoints) {
            if (!oldEndpoints.contains(endpoint)) {
                added.add(endpoint);
            }
        }
        return added;
    }

    /**
     * @return the endpoints of oldEndpoints that are not in newEndpoints
     */
    public Collection<ServiceEndpoint> removedEndpoints(final List<ServiceEndpoint> oldEndpoints,
            final List<ServiceEndpoint> newEndpoints) {
        return addedEndpoints(newEndpoints, oldEndpoints);
    }

    /**
     * @return the endpoints of newEndpoints that are also in oldEndpoints but with another extended
     *         info value under one of the keys
     */
    public Collection<ServiceEndpoint> changedEndpoints(final List<ServiceEndpoint> oldEndpoints,
            final List<ServiceEndpoint> newEndpoints, final String[] keys) {
        final List<ServiceEndpoint> changed = new ArrayList<ServiceEndpoint>();
        for (final ServiceEndpoint endpoint : newEndpoints) {
            final int oldIndex = oldEndpoints.indexOf(endpoint);
            if (oldIndex < 0) {
                continue;
            }
            final ServiceEndpoint oldEndpoint = oldEndpoints.get(oldIndex);
            for (final String key : keys) {
                final String oldValue = oldEndpoint.getExtendedInfo().getValue(key);
                final String newValue = endpoint.getExtendedInfo().getValue(key);
                if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
                    changed.add(endpoint);
                    break;
                }
            }
        }
        return changed;
    }

    /**
     * Sends the listeners whose filter matches the endpoint their new list.
     */
    private void report(final ServiceEndpoint endpoint) {
        final Map<DiscoveryListener, Filter> listeners;
        synchronized (this) {
            listeners = new LinkedHashMap<DiscoveryListener, Filter>(mListeners);
        }
        for (final Map.Entry<DiscoveryListener, Filter> entry : listeners.entrySet()) {
            if (entry.getValue().matches(endpoint)) {
                entry.getKey().servicesAvailable(getMatching(entry.getValue()));
            }
        }
    }

    private synchronized List<ServiceEndpoint> getMatching(final Filter filter) {
        final List<ServiceEndpoint> matching = new ArrayList<ServiceEndpoint>();
        for (final ServiceEndpoint endpoint : mEndpoints) {
            if (filter.matches(endpoint)) {
                matching.add(endpoint);
            }
        }
        return matching;
    }
}
