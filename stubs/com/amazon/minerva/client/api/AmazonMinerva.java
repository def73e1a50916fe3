// Stand-in for com.amazon.minerva.client.api.AmazonMinerva, the client of the Minerva metrics
// service, which is not served. Nothing is uploaded: recorded events go to the log.
package com.amazon.minerva.client.api;

import android.util.Log;

/**
 * A metrics client for one region.
 */
public class AmazonMinerva {
    private static final String TAG = "AmazonMinerva";

    private final String mRegion;

    AmazonMinerva(String region) {
        mRegion = region;
    }

    /**
     * Records an event.
     *
     * @param event the event
     */
    public void record(MetricEvent event) {
        Log.i(TAG, "record; region=" + mRegion + "; event=" + event);
    }

    /**
     * Shuts the client down.
     */
    public void shutdown() {
        Log.i(TAG, "shutdown; region=" + mRegion);
    }
}
