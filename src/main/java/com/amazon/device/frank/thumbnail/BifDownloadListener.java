/*
 * Declares one callback, given a timestamp in seconds, for when a file download finishes.
 */
package com.amazon.device.frank.thumbnail;

public interface BifDownloadListener {
    public void onBifFileDownloadFinishedCallback(long timestampInSecond);
}
