// Stand-in for amazon.media.tv.dvr.recorded.TvRecordedProgramRequest of the host OS's TV
// framework extensions (a DVR request on recorded programs), which is not served.
package amazon.media.tv.dvr.recorded;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * A request on one recorded program, or on several for the bulk operations.
 */
public class TvRecordedProgramRequest {

    /**
     * The requested operation.
     */
    public enum Operation {
        UPDATE, REMOVE, SOFT_REMOVE, STOP, RECOVER, BULK_REMOVE, BULK_SOFT_REMOVE
    }

    private final Operation mOperation;
    private final TvRecordedProgram mRecordedProgram;
    private final List<Uri> mRecordedProgramUris;

    private TvRecordedProgramRequest(Builder builder) {
        mOperation = builder.mOperation;
        mRecordedProgram = builder.mRecordedProgram;
        mRecordedProgramUris = builder.mRecordedProgramUris;
    }

    /** @return the operation */
    public Operation getOperation() {
        return mOperation;
    }

    /** @return the recorded program of a single-program operation, or null */
    public TvRecordedProgram getTvRecordedProgram() {
        return mRecordedProgram;
    }

    /** @return the recorded program URIs of a bulk operation, empty if none */
    public List<Uri> getTvRecordedProgramUris() {
        return mRecordedProgramUris;
    }

    /**
     * Builds a {@link TvRecordedProgramRequest}.
     */
    public static class Builder {
        private Operation mOperation;
        private TvRecordedProgram mRecordedProgram;
        private List<Uri> mRecordedProgramUris = Collections.emptyList();

        /**
         * @param operation the operation
         * @return this builder
         */
        public Builder operation(Operation operation) {
            mOperation = operation;
            return this;
        }

        /**
         * @param recordedProgram the recorded program
         * @return this builder
         */
        public Builder recordedProgram(TvRecordedProgram recordedProgram) {
            mRecordedProgram = recordedProgram;
            return this;
        }

        /**
         * @param recordedProgramUris the recorded program URIs
         * @return this builder
         */
        public Builder recordedProgramUris(List<Uri> recordedProgramUris) {
            mRecordedProgramUris = recordedProgramUris;
            return this;
        }

        /** @return the request */
        public TvRecordedProgramRequest build() {
            return new TvRecordedProgramRequest(this);
        }
    }
}
