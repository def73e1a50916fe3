/*
 * Carries one QoS report: the buffer time difference, throughput, session ID and metrics
 * timestamp. The int arguments are widened to long when stored.
 */
package com.amazon.android.frankexoplayer2.upstream;

/**
 * Buffer level and bitrate data for one QoS report.
 */
public class FrankBitrateMessage {
    /**
     * Plain value holder; fields are package-private and set only by the constructor.
     */
    String mSessionId;
    long mTimeDiffMs;
    long mThroughput;
    long mMetricsTS;

    public FrankBitrateMessage(int bufferTimeDiff, int bitrate, String sessId, long metricsTS) {
        mTimeDiffMs = bufferTimeDiff;
        mThroughput = bitrate;
        mSessionId = sessId;
        mMetricsTS = metricsTS;
    }
}
