// Stand-in for amazon.media.tv.playbackconflict.ConflictResolutionGroup of the host OS's TV
// framework extensions, which is not served.
package amazon.media.tv.playbackconflict;

import java.util.List;

/**
 * One way of resolving a conflict: the sessions it concerns and what happens to them.
 */
public class ConflictResolutionGroup {
    private final ConflictResolutionType mResolutionType;
    private final List<PlaybackSession> mPlaybackSessions;
    private final List<RecordingSession> mRecordingSessions;

    private ConflictResolutionGroup(Builder builder) {
        mResolutionType = builder.mResolutionType;
        mPlaybackSessions = builder.mPlaybackSessions;
        mRecordingSessions = builder.mRecordingSessions;
    }

    /** @return the resolution type */
    public ConflictResolutionType getResolutionType() {
        return mResolutionType;
    }

    /** @return the playback sessions */
    public List<PlaybackSession> getPlaybackSessions() {
        return mPlaybackSessions;
    }

    /** @return the recording sessions */
    public List<RecordingSession> getRecordingSessions() {
        return mRecordingSessions;
    }

    /**
     * Builds a {@link ConflictResolutionGroup}.
     */
    public static class Builder {
        private ConflictResolutionType mResolutionType;
        private List<PlaybackSession> mPlaybackSessions;
        private List<RecordingSession> mRecordingSessions;

        /**
         * @param resolutionType the resolution type
         * @return this builder
         */
        public Builder resolutionType(ConflictResolutionType resolutionType) {
            mResolutionType = resolutionType;
            return this;
        }

        /**
         * @param playbackSessions the playback sessions
         * @return this builder
         */
        public Builder playbackSessions(List<PlaybackSession> playbackSessions) {
            mPlaybackSessions = playbackSessions;
            return this;
        }

        /**
         * @param recordingSessions the recording sessions
         * @return this builder
         */
        public Builder recordingSessions(List<RecordingSession> recordingSessions) {
            mRecordingSessions = recordingSessions;
            return this;
        }

        /** @return the group */
        public ConflictResolutionGroup build() {
            return new ConflictResolutionGroup(this);
        }
    }
}
