// Stand-in for amazon.media.tv.playbackconflict.PlaybackSession of the host OS's TV framework
// extensions, which is not served.
package amazon.media.tv.playbackconflict;

import android.net.Uri;

/**
 * A playback in a conflict: of a channel or of a recorded program.
 */
public class PlaybackSession {
    private final Uri mPlaybackUri;
    private final boolean mChannelUri;
    private final String mClientFriendlyName;
    private final String mInternalProviderData;

    private PlaybackSession(Builder builder) {
        mPlaybackUri = builder.mPlaybackUri;
        mChannelUri = builder.mChannelUri;
        mClientFriendlyName = builder.mClientFriendlyName;
        mInternalProviderData = builder.mInternalProviderData;
    }

    /** @return the channel or recorded program URI */
    public Uri getPlaybackUri() {
        return mPlaybackUri;
    }

    /** @return true if {@link #getPlaybackUri()} is a channel URI */
    public boolean isChannelUri() {
        return mChannelUri;
    }

    /** @return the name of the client that plays, or null */
    public String getClientFriendlyName() {
        return mClientFriendlyName;
    }

    /** @return the TV input's own data, or null */
    public String getInternalProviderData() {
        return mInternalProviderData;
    }

    /**
     * Builds a {@link PlaybackSession}.
     */
    public static class Builder {
        private Uri mPlaybackUri;
        private boolean mChannelUri;
        private String mClientFriendlyName;
        private String mInternalProviderData;

        /**
         * @param channelUri the URI of the channel played
         * @return this builder
         */
        public Builder channelUri(Uri channelUri) {
            mPlaybackUri = channelUri;
            mChannelUri = true;
            return this;
        }

        /**
         * @param recordedProgramUri the URI of the recorded program played
         * @return this builder
         */
        public Builder recordedProgramUri(Uri recordedProgramUri) {
            mPlaybackUri = recordedProgramUri;
            mChannelUri = false;
            return this;
        }

        /**
         * @param clientFriendlyName the name of the client that plays
         * @return this builder
         */
        public Builder clientFriendlyName(String clientFriendlyName) {
            mClientFriendlyName = clientFriendlyName;
            return this;
        }

        /**
         * @param internalProviderData the TV input's own data
         * @return this builder
         */
        public Builder internalProviderData(String internalProviderData) {
            mInternalProviderData = internalProviderData;
            return this;
        }

        /** @return the session */
        public PlaybackSession build() {
            return new PlaybackSession(this);
        }
    }
}
