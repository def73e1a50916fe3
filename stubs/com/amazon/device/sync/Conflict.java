// Stand-in for com.amazon.device.sync.Conflict of the Amazon Whispersync client library (not
// served). The stand-in's handles share one copy of each dataset, so it never reports a conflict.
package com.amazon.device.sync;

/**
 * A record changed both on this device and in the cloud.
 *
 * @param <T> the record type
 */
public class Conflict<T> {
    private final T mLocal;
    private final T mCloud;

    Conflict(final T local, final T cloud) {
        mLocal = local;
        mCloud = cloud;
    }

    /**
     * @return this device's record
     */
    public T getLocal() {
        return mLocal;
    }

    /**
     * @return the cloud's record
     */
    public T getCloud() {
        return mCloud;
    }

    /**
     * @return whether the cloud deleted the record
     */
    public boolean isCloudDeleted() {
        return mCloud == null;
    }
}
