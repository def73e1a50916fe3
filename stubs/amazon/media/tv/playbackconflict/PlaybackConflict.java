// Stand-in for amazon.media.tv.playbackconflict.PlaybackConflict of the host OS's TV framework
// extensions (the conflict a TV input session reports for a playback), which is not served.
package amazon.media.tv.playbackconflict;

import android.net.Uri;

import java.util.List;

/**
 * A playback conflict: what is being played and the ways the conflict can be resolved.
 */
public class PlaybackConflict {
    private final List<ConflictResolutionGroup> mConflictGroups;
    private final Uri mChannelUri;
    private final Uri mRecordedContentUri;

    private PlaybackConflict(Builder builder) {
        mConflictGroups = builder.mConflictGroups;
        mChannelUri = builder.mChannelUri;
        mRecordedContentUri = builder.mRecordedContentUri;
    }

    /** @return the resolution groups */
    public List<ConflictResolutionGroup> getConflictGroups() {
        return mConflictGroups;
    }

    /** @return the channel played, or null */
    public Uri getChannelUri() {
        return mChannelUri;
    }

    /** @return the recorded program played, or null */
    public Uri getRecordedContentUri() {
        return mRecordedContentUri;
    }

    /**
     * Builds a {@link PlaybackConflict}.
     */
    public static class Builder {
        private List<ConflictResolutionGroup> mConflictGroups;
        private Uri mChannelUri;
        private Uri mRecordedContentUri;

        /**
         * @param conflictGroups the resolution groups
         * @return this builder
         */
        public Builder conflictGroups(List<ConflictResolutionGroup> conflictGroups) {
            mConflictGroups = conflictGroups;
            return this;
        }

        /**
         * @param channelUri the channel played
         * @return this builder
         */
        public Builder channelUri(Uri channelUri) {
            mChannelUri = channelUri;
            return this;
        }

        /**
         * @param recordedContentUri the recorded program played
         * @return this builder
         */
        public Builder recordedContentUri(Uri recordedContentUri) {
            mRecordedContentUri = recordedContentUri;
            return this;
        }

        /** @return the conflict */
        public PlaybackConflict build() {
            return new PlaybackConflict(this);
        }
    }
}
