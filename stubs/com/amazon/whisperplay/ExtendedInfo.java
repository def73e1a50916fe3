// Stand-in for the extended info of a service endpoint (ServiceEndpoint.getExtendedInfo()) of the Amazon
// WhisperPlay discovery/RPC SDK (not served).
package com.amazon.whisperplay;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The key/value pairs a hosted service publishes about itself.
 */
public final class ExtendedInfo {

    private final Map<String, String> mValues;

    ExtendedInfo(final Map<String, String> values) {
        mValues = Collections.unmodifiableMap(new HashMap<String, String>(values));
    }

    /**
     * @return the value published under the key, or null
     */
    public String getValue(final String key) {
        return mValues.get(key);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
