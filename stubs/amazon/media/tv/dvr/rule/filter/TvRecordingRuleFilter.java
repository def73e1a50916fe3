// Stand-in for amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter of the host OS's TV
// framework extensions, which is not served.
package amazon.media.tv.dvr.rule.filter;

import android.net.Uri;

import java.util.Set;

/**
 * What a recording rule records: channel, programs, video qualities and new episodes only;
 * stored as a string by {@link amazon.media.tv.dvr.parser.TvRecordingRuleFilterParser}.
 */
public class TvRecordingRuleFilter {
    private final Uri mChannelUri;
    private final TvProgramFilter mProgram;
    private final Set<TvVideoQuality> mVideoQualities;
    private final Boolean mNewEpisodesOnly;

    private TvRecordingRuleFilter(Builder builder) {
        mChannelUri = builder.mChannelUri;
        mProgram = builder.mProgram;
        mVideoQualities = builder.mVideoQualities;
        mNewEpisodesOnly = builder.mNewEpisodesOnly;
    }

    /** @return the channel URI, or {@link Uri#EMPTY} */
    public Uri getChannelUri() {
        return mChannelUri;
    }

    /** @return the program filter, or null */
    public TvProgramFilter getTvProgram() {
        return mProgram;
    }

    /** @return the accepted video qualities in order of preference, or null */
    public Set<TvVideoQuality> getVideoQualities() {
        return mVideoQualities;
    }

    /** @return whether only new episodes are recorded, or null if not set */
    public Boolean isNewEpisodesOnly() {
        return mNewEpisodesOnly;
    }

    /**
     * Builds a {@link TvRecordingRuleFilter}.
     */
    public static class Builder {
        private Uri mChannelUri = Uri.EMPTY;
        private TvProgramFilter mProgram;
        private Set<TvVideoQuality> mVideoQualities;
        private Boolean mNewEpisodesOnly;

        /**
         * @param channelUri the channel URI
         * @return this builder
         */
        public Builder channel(Uri channelUri) {
            mChannelUri = channelUri;
            return this;
        }

        /**
         * @param program the program filter
         * @return this builder
         */
        public Builder program(TvProgramFilter program) {
            mProgram = program;
            return this;
        }

        /**
         * @param videoQualities the accepted video qualities in order of preference
         * @return this builder
         */
        public Builder videoQuality(Set<TvVideoQuality> videoQualities) {
            mVideoQualities = videoQualities;
            return this;
        }

        /**
         * @param newEpisodesOnly whether only new episodes are recorded
         * @return this builder
         */
        public Builder newEpisodesOnly(boolean newEpisodesOnly) {
            mNewEpisodesOnly = newEpisodesOnly;
            return this;
        }

        /** @return the filter */
        public TvRecordingRuleFilter build() {
            return new TvRecordingRuleFilter(this);
        }
    }
}
