// Stand-in for com.amazon.device.sync.SyncInit of the Amazon Whispersync client library (not served):
// the start of the sync service for an application.
package com.amazon.device.sync;

import android.app.Application;

/**
 * Starts Whispersync for an application. The stand-in's store lives in this process, so there is
 * no service to bind and nothing to start.
 */
public class SyncInit {

    /**
     * @param application the application that uses Whispersync
     */
    public void onCreate(final Application application) {
    }
}
