// Stand-in for com.amazon.whisperplay.discovery.Filter of the Amazon WhisperPlay discovery/RPC SDK
// (not served): the criteria a discovered endpoint must meet.
package com.amazon.whisperplay.discovery;

import com.amazon.whisperplay.ServiceEndpoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Discovery criteria: an endpoint matches when it meets every criterion given.
 */
public final class Filter {

    /**
     * The communication channel of every endpoint hosted in this process.
     */
    private static final String LOCAL_NETWORK = "LOCAL_NETWORK";

    /**
     * The kinds of criteria.
     */
    public enum Key {
        /** The endpoint's service id is one of the values. */
        SERVICE_ID,
        /** The endpoint belongs to the same account; every endpoint here does. */
        SAME_ACCOUNT,
        /** The endpoint is reachable over one of the channels given as values. */
        COMMUNICATION_CHANNELS
    }

    private final Map<Key, List<Object>> mCriteria;

    private Filter(final Map<Key, List<Object>> criteria) {
        mCriteria = criteria;
    }

    /**
     * Endpoints hosted in this process all belong to this machine's account and are reachable over
     * the local network only.
     */
    boolean matches(final ServiceEndpoint endpoint) {
        final List<Object> serviceIds = mCriteria.get(Key.SERVICE_ID);
        if (serviceIds != null && !serviceIds.contains(endpoint.getServiceId())) {
            return false;
        }
        final List<Object> channels = mCriteria.get(Key.COMMUNICATION_CHANNELS);
        return channels == null || channels.contains(LOCAL_NETWORK);
    }

    /**
     * Builds a filter from criteria.
     */
    public static final class Builder {

        private final Map<Key, List<Object>> mCriteria = new EnumMap<Key, List<Object>>(Key.class);

        /**
         * Adds values to a criterion.
         */
        public Builder addCriteria(final Key key, final Object[] values) {
            return addCriteria(key, Arrays.asList(values));
        }

        /**
         * Adds values to a criterion.
         */
        public Builder addCriteria(final Key key, final Collection<?> values) {
            List<Object> criterion = mCriteria.get(key);
            if (criterion == null) {
                criterion = new ArrayList<Object>();
                mCriteria.put(key, criterion);
            }
            criterion.addAll(values);
            return this;
        }

        /**
         * @return the filter of the criteria added so far
         */
        public Filter build() {
            return new Filter(new EnumMap<Key, List<Object>>(mCriteria));
        }
    }
}
