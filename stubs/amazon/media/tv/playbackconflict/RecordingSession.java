// Stand-in for amazon.media.tv.playbackconflict.RecordingSession of the host OS's TV framework
// extensions, which is not served.
package amazon.media.tv.playbackconflict;

import android.net.Uri;

/**
 * A recording in a conflict: ongoing (a recorded program) or future (a scheduled recording).
 */
public class RecordingSession {
    private final Uri mRecordingUri;
    private final boolean mFutureRecording;
    private final String mInternalProviderData;

    private RecordingSession(Builder builder) {
        mRecordingUri = builder.mRecordingUri;
        mFutureRecording = builder.mFutureRecording;
        mInternalProviderData = builder.mInternalProviderData;
    }

    /** @return the recorded program or scheduled recording URI */
    public Uri getRecordingUri() {
        return mRecordingUri;
    }

    /** @return true if {@link #getRecordingUri()} is a scheduled recording URI */
    public boolean isFutureRecording() {
        return mFutureRecording;
    }

    /** @return the TV input's own data, or null */
    public String getInternalProviderData() {
        return mInternalProviderData;
    }

    /**
     * Builds a {@link RecordingSession}.
     */
    public static class Builder {
        private Uri mRecordingUri;
        private boolean mFutureRecording;
        private String mInternalProviderData;

        /**
         * @param recordedProgramUri the URI of the ongoing recording
         * @return this builder
         */
        public Builder recordedProgramUri(Uri recordedProgramUri) {
            mRecordingUri = recordedProgramUri;
            mFutureRecording = false;
            return this;
        }

        /**
         * @param scheduledRecordingUri the URI of the future recording
         * @return this builder
         */
        public Builder scheduledRecordingUri(Uri scheduledRecordingUri) {
            mRecordingUri = scheduledRecordingUri;
            mFutureRecording = true;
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
        public RecordingSession build() {
            return new RecordingSession(this);
        }
    }
}
