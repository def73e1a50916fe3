// Stand-in for amazon.media.tv.dvr.recorded.TvRecordedProgram of the host OS's TV framework
// extensions (the recorded program named in a request), which is not served.
package amazon.media.tv.dvr.recorded;

import android.net.Uri;

/**
 * A recorded program named in a request: its URI and, for an update, its new options.
 */
public class TvRecordedProgram {
    private final Uri mUri;
    private final TvRecordedProgramOptions mOptions;

    private TvRecordedProgram(Builder builder) {
        mUri = builder.mUri;
        mOptions = builder.mOptions;
    }

    /** @return the recorded program URI, or {@link Uri#EMPTY} */
    public Uri getUri() {
        return mUri;
    }

    /** @return the options, or null */
    public TvRecordedProgramOptions getTvRecordedProgramOptions() {
        return mOptions;
    }

    /**
     * Builds a {@link TvRecordedProgram}.
     */
    public static class Builder {
        private Uri mUri = Uri.EMPTY;
        private TvRecordedProgramOptions mOptions;

        /**
         * @param uri the recorded program URI
         * @return this builder
         */
        public Builder uri(Uri uri) {
            mUri = uri;
            return this;
        }

        /**
         * @param options the options
         * @return this builder
         */
        public Builder options(TvRecordedProgramOptions options) {
            mOptions = options;
            return this;
        }

        /** @return the recorded program */
        public TvRecordedProgram build() {
            return new TvRecordedProgram(this);
        }
    }
}
