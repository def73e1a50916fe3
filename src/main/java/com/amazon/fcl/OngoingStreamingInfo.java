/*
 * Describes one active stream: the constructor stores six fields, four of them can be read through
 * getters, and all six appear in toString. The mIsLive flag decides how mStreamingSessionId is
 * read, as a channel for a live stream and as a recording otherwise.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * A stream the device is serving to a client at the moment.
 */
public final class OngoingStreamingInfo {

    /**
     * The streaming session identifier.
     */
    @NonNull
    private final String mSessionId;

    /**
     * Whether a live channel is streamed, rather than a recording.
     */
    private final boolean mIsLive;

    /**
     * What is streamed: the channel for a live stream, the recording otherwise.
     */
    @NonNull
    private final String mStreamingSessionId;

    /**
     * Time the stream started, in milliseconds since the epoch.
     */
    private final long mStartTime;

    /**
     * The kind of client that receives the stream.
     */
    private final int mClientType;

    /**
     * The name of the client that receives the stream.
     */
    @Nullable
    private final String mClientDisplayName;

    /**
     * Creates an instance of this class.
     *
     * @param sessionId          The streaming session identifier.
     * @param isLive             Whether a live channel is streamed.
     * @param streamingSessionId What is streamed.
     * @param startTime          Time the stream started.
     * @param clientType         The kind of client.
     * @param clientDisplayName  The name of the client.
     */
    public OngoingStreamingInfo(@NonNull final String sessionId,
                                final boolean isLive,
                                @NonNull final String streamingSessionId,
                                final long startTime,
                                final int clientType,
                                @Nullable final String clientDisplayName) {
        // No value is checked; a null session id or a start time of zero is stored as given.
        mSessionId = sessionId;
        mIsLive = isLive;
        mStreamingSessionId = streamingSessionId;
        mStartTime = startTime;
        // The client kind is a bare int whose codes are not defined here; it is kept as given.
        mClientType = clientType;
        // The display name may be null, and getClientDisplayName then returns null.
        mClientDisplayName = clientDisplayName;
    }

    /**
     * @return The streaming session identifier.
     */
    @NonNull
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * @return Whether a live channel is streamed, rather than a recording.
     */
    public boolean getIsLive() {
        return mIsLive;
    }

    /**
     * @return What is streamed: the channel for a live stream, the recording otherwise.
     */
    @NonNull
    public String getStreamingSessionId() {
        // Check getIsLive first to know whether the returned id names a channel or a recording.
        return mStreamingSessionId;
    }

    /**
     * @return The name of the client that receives the stream.
     */
    @Nullable
    public String getClientDisplayName() {
        return mClientDisplayName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The stream id is labelled just id here, and the start time prints as raw epoch
        // milliseconds, e.g. startTime=1000 rather than a date.
        return "OngoingStreaming:[sessionId=" + mSessionId + ", isLive=" + mIsLive
                + ", id=" + mStreamingSessionId + ", startTime=" + mStartTime
                + ", clientType=" + mClientType + ", clientDisplayName=" + mClientDisplayName + "]";
    }
}
