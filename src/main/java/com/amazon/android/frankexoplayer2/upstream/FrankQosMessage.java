/*
 * Holds quality-of-service figures for one session: its id, rebuffer duration and count, and a
 * metrics timestamp, all set by the constructor.
 */
package com.amazon.android.frankexoplayer2.upstream;

/**
 * QOS Data.
 */
public class FrankQosMessage {
    String mSessionId;
    long mRebufferDuration;
    long mRebufferCount;
    long mMetricsTS;

    public FrankQosMessage(String sessionId, long rebufferDuration, long rebufferCount, long metricsTS) {
        mSessionId = sessionId;
        mRebufferDuration = rebufferDuration;
        mRebufferCount = rebufferCount;
        mMetricsTS = metricsTS;
    }
}
