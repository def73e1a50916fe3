// Stand-in for amazon.media.tv.dvr.scheduled.TvScheduledRecordingRequest of the host OS's TV
// framework extensions (a DVR request on a scheduled recording), which is not served.
package amazon.media.tv.dvr.scheduled;

/**
 * A request on one scheduled recording.
 */
public class TvScheduledRecordingRequest {

    /**
     * The requested operation.
     */
    public enum Operation {
        REMOVE, UPDATE
    }

    private final Operation mOperation;
    private final TvScheduledRecording mScheduledRecording;

    private TvScheduledRecordingRequest(Builder builder) {
        mOperation = builder.mOperation;
        mScheduledRecording = builder.mScheduledRecording;
    }

    /** @return the operation */
    public Operation getOperation() {
        return mOperation;
    }

    /** @return the scheduled recording */
    public TvScheduledRecording getScheduledRecording() {
        return mScheduledRecording;
    }

    /**
     * Builds a {@link TvScheduledRecordingRequest}.
     */
    public static class Builder {
        private Operation mOperation;
        private TvScheduledRecording mScheduledRecording;

        /**
         * @param operation the operation
         * @return this builder
         */
        public Builder operation(Operation operation) {
            mOperation = operation;
            return this;
        }

        /**
         * @param scheduledRecording the scheduled recording
         * @return this builder
         */
        public Builder scheduledRecording(TvScheduledRecording scheduledRecording) {
            mScheduledRecording = scheduledRecording;
            return this;
        }

        /** @return the request */
        public TvScheduledRecordingRequest build() {
            return new TvScheduledRecordingRequest(this);
        }
    }
}
