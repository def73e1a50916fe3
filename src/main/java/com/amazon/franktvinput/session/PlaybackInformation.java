package com.amazon.franktvinput.session;

import android.net.Uri;

/**
 * Immutable object corresponding to playback information. Maintains reference to Playback Uri, session id and
 * a boolean field mIsChannelUri to indicate the content is of streaming nature.
 */
public final class PlaybackInformation {

    private final Uri mPlaybackUri;
    private final boolean mIsChannelUri;
    private final String mSessionId;

    /**
     * Constructor which accepts Uri, channel flag and session id.
     *
     * @param playbackUri           Playback Uri.
     * @param isStreamingChannelUri Indicates if uri is of channel.
     * @param sessionId             Current Session Id.
     */
    private PlaybackInformation(final Uri playbackUri, final boolean isStreamingChannelUri,
                                final String sessionId) {
        mPlaybackUri = playbackUri;
        mIsChannelUri = isStreamingChannelUri;
        mSessionId = sessionId;
    }

    /**
     * Provides Playback Uri.
     *
     * @return Playback uri.
     */
    public final Uri getPlaybackUri() {
        return mPlaybackUri;
    }

    /**
     * Provides Session id.
     *
     * @return Current Session Id.
     */
    public final String getSessionId() {
        return mSessionId;
    }

    /**
     * Method to determine whether Playback Uri corresponds to streaming channel content or VOD content.
     *
     * @return Flag indicating whether Uri corresponds to streaming channel.
     */
    public final boolean isStreamingChannel() {
        return mIsChannelUri;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("mPlaybackUri=").append(mPlaybackUri);
        sb.append(", mIsChannelUri=").append(mIsChannelUri);
        sb.append(", mSessionID=").append(mSessionId);
        sb.append("]");
        return sb.toString();
    }

    /**
     * playbackUri() and sessionId() must be given non-null values before build(). Each build()
     * creates a new instance from the builder's current values, so one builder can produce several
     * objects.
     */
    public static class Builder {
        private boolean mIsChannelUri;
        private Uri mPlaybackUri;
        private String mSessionID;

        public PlaybackInformation build() {
            // The uri is checked first, so when both values are unset only the uri error is
            // reported.
            if (null == mPlaybackUri) {
                throw new IllegalStateException("playbackUri() should be invoked with " +
                        "non-null value.");
            } else if (null == mSessionID) {
                throw new IllegalStateException("sessionId() should be invoked " +
                        "with non-null value.");
            }
            return new PlaybackInformation(mPlaybackUri, mIsChannelUri, mSessionID);
        }

        public Builder streamingChannel(final boolean isChannelUri) {
            mIsChannelUri = isChannelUri;
            return this;
        }

        public Builder playbackUri(final Uri playbackUri) {
            mPlaybackUri = playbackUri;
            return this;
        }

        public Builder sessionId(final String sessionId) {
            mSessionID = sessionId;
            return this;
        }

        {
            // Without a call to streamingChannel(), the playback is treated as VOD content rather
            // than a streaming channel.
            mIsChannelUri = false;
        }
    }
}
