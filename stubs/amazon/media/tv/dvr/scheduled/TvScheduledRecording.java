// Stand-in for amazon.media.tv.dvr.scheduled.TvScheduledRecording of the host OS's TV framework
// extensions (the scheduled recording named in a request), which is not served.
package amazon.media.tv.dvr.scheduled;

import android.net.Uri;

/**
 * A scheduled recording named in a request.
 */
public class TvScheduledRecording {
    private final Uri mUri;

    private TvScheduledRecording(Builder builder) {
        mUri = builder.mUri;
    }

    /** @return the scheduled recording URI, or {@link Uri#EMPTY} */
    public Uri getUri() {
        return mUri;
    }

    /**
     * Builds a {@link TvScheduledRecording}.
     */
    public static class Builder {
        private Uri mUri = Uri.EMPTY;

        /**
         * @param uri the scheduled recording URI
         * @return this builder
         */
        public Builder uri(Uri uri) {
            mUri = uri;
            return this;
        }

        /** @return the scheduled recording */
        public TvScheduledRecording build() {
            return new TvScheduledRecording(this);
        }
    }
}
