// Stand-in for amazon.media.tv.TvInputResponse of the host OS's TV framework extensions (the
// answer a TV input gives to a DVR request), which is not served.
package amazon.media.tv;

import amazon.media.tv.dvr.recordingconflict.TvRecordingConflict;

/**
 * The answer to a DVR request: a status code, an optional message and, for a conflict, the
 * conflict.
 */
public class TvInputResponse {
    private final int mStatusCode;
    private final String mMessage;
    private final TvRecordingConflict mRecordingConflict;

    private TvInputResponse(Builder builder) {
        mStatusCode = builder.mStatusCode;
        mMessage = builder.mMessage;
        mRecordingConflict = builder.mRecordingConflict;
    }

    /** @return the status code */
    public int getStatusCode() {
        return mStatusCode;
    }

    /** @return the message, or null */
    public String getMessage() {
        return mMessage;
    }

    /** @return the recording conflict, or null */
    public TvRecordingConflict getRecordingConflict() {
        return mRecordingConflict;
    }

    /**
     * Builds a {@link TvInputResponse}.
     */
    public static class Builder {
        private int mStatusCode;
        private String mMessage;
        private TvRecordingConflict mRecordingConflict;

        /**
         * @param statusCode the status code
         * @return this builder
         */
        public Builder statusCode(int statusCode) {
            mStatusCode = statusCode;
            return this;
        }

        /**
         * @param message the message
         * @return this builder
         */
        public Builder message(String message) {
            mMessage = message;
            return this;
        }

        /**
         * @param recordingConflict the recording conflict
         * @return this builder
         */
        public Builder recordingConflict(TvRecordingConflict recordingConflict) {
            mRecordingConflict = recordingConflict;
            return this;
        }

        /** @return the response */
        public TvInputResponse build() {
            return new TvInputResponse(this);
        }
    }
}
