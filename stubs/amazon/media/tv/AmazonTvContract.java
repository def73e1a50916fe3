// Stand-in for amazon.media.tv.AmazonTvContract, the contract of the host OS's TV framework
// extensions (the host OS's recorded programs, recording rules and scheduled recordings), which is not
// served. Only the members the app uses.
package amazon.media.tv;

import android.content.ContentUris;
import android.media.tv.TvContract;
import android.net.Uri;

import java.util.List;

/**
 * URIs and columns of the host's TV provider extension tables.
 */
public final class AmazonTvContract {
    private static final String AUTHORITY = "amazon.media.tv";
    private static final String PARAM_INPUT = "input";
    private static final String PATH_RECORDED_PROGRAM = "recorded_program";
    private static final String PATH_RECORDING_RULE = "recording_rule";
    private static final String PATH_SCHEDULED_RECORDING = "scheduled_recording";

    private AmazonTvContract() {
    }

    /**
     * Builds the URI of the TvProvider recorded programs of one TV input.
     *
     * @param inputId the TV input ID
     * @return the URI
     */
    public static Uri buildRecordedProgramUriForInput(String inputId) {
        return TvContract.RecordedPrograms.CONTENT_URI.buildUpon()
                .appendQueryParameter(PARAM_INPUT, inputId).build();
    }

    /**
     * Builds the URI of the host OS's recorded programs of one TV input.
     *
     * @param inputId the TV input ID
     * @return the URI
     */
    public static Uri buildFireTvRecordedProgramUriForInput(String inputId) {
        return RecordedPrograms.CONTENT_URI.buildUpon()
                .appendQueryParameter(PARAM_INPUT, inputId).build();
    }

    /**
     * Builds the URI of one of the host OS's recorded programs.
     *
     * @param recordedProgramId the row ID
     * @return the URI
     */
    public static Uri buildFireTvRecordedProgramUri(long recordedProgramId) {
        return ContentUris.withAppendedId(RecordedPrograms.CONTENT_URI, recordedProgramId);
    }

    /**
     * Builds the URI of the recording rules of one TV input.
     *
     * @param inputId the TV input ID
     * @return the URI
     */
    public static Uri buildRecordingRulesUriForInput(String inputId) {
        return RecordingRule.CONTENT_URI.buildUpon()
                .appendQueryParameter(PARAM_INPUT, inputId).build();
    }

    /**
     * Builds the URI of the scheduled recordings of one TV input.
     *
     * @param inputId the TV input ID
     * @return the URI
     */
    public static Uri buildScheduledRecordingsUriForInput(String inputId) {
        return ScheduledRecording.CONTENT_URI.buildUpon()
                .appendQueryParameter(PARAM_INPUT, inputId).build();
    }

    /**
     * Builds the URI of one scheduled recording.
     *
     * @param scheduledRecordingId the row ID
     * @return the URI
     */
    public static Uri buildScheduledRecordingUri(long scheduledRecordingId) {
        return ContentUris.withAppendedId(ScheduledRecording.CONTENT_URI, scheduledRecordingId);
    }

    /**
     * Tells whether the URI names one scheduled recording, as built by
     * {@link #buildScheduledRecordingUri(long)}.
     *
     * @param uri the URI
     * @return true for a single scheduled recording URI
     */
    public static boolean isScheduledRecordingUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return "content".equals(uri.getScheme()) && AUTHORITY.equals(uri.getAuthority())
                && segments.size() == 2 && PATH_SCHEDULED_RECORDING.equals(segments.get(0));
    }

    /**
     * The host OS's recorded programs table.
     */
    public static final class RecordedPrograms {
        /** The table URI. */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_RECORDED_PROGRAM);
        /** Row ID, shared with the TvProvider row. */
        public static final String _ID = "_id";
        /** Whether the recording is deleted automatically (1/0). */
        public static final String COLUMN_AUTOMATIC_DELETE = "automatic_delete";
        /** When the recording is deleted automatically. */
        public static final String COLUMN_AUTOMATIC_DELETE_AFTER_UTC_MILLIS = "automatic_delete_after_utc_millis";
        /** Closed captioning. */
        public static final String COLUMN_CLOSED_CAPTIONING = "closed_captioning";
        /** End padding. */
        public static final String COLUMN_END_PADDING_TIME_MILLIS = "end_padding_time_millis";
        /** Whether the external disk holding the recording is present (1/0). */
        public static final String COLUMN_EXTERNAL_DISK_AVAILABLE = "external_disk_available";
        /** UUID of the external disk holding the recording. */
        public static final String COLUMN_EXTERNAL_DISK_UUID = "external_disk_uuid";
        /** TV input ID. */
        public static final String COLUMN_INPUT_ID = "input_id";
        /** The input's own channel ID. */
        public static final String COLUMN_INTERNAL_PROVIDER_CHANNEL_ID = "internal_provider_channel_id";
        /** The input's own recording ID. */
        public static final String COLUMN_INTERNAL_PROVIDER_ID = "internal_provider_id";
        /** Long description. */
        public static final String COLUMN_LONG_DESCRIPTION = "long_description";
        /** Whether the recording had a poor signal (1/0). */
        public static final String COLUMN_POOR_QUALITY = "poor_quality";
        /** Program ID. */
        public static final String COLUMN_PROGRAM_ID = "program_id";
        /** Recording end. */
        public static final String COLUMN_RECORDING_END_TIME_UTC_MILLIS = "recording_end_time_utc_millis";
        /** Recording start. */
        public static final String COLUMN_RECORDING_START_TIME_UTC_MILLIS = "recording_start_time_utc_millis";
        /** Recording status. */
        public static final String COLUMN_RECORDING_STATUS = "recording_status";
        /** Release year. */
        public static final String COLUMN_RELEASE_YEAR = "release_year";
        /** Recording rule ID. */
        public static final String COLUMN_RULE_ID = "recording_rule_id";
        /** Short description. */
        public static final String COLUMN_SHORT_DESCRIPTION = "short_description";
        /** Show ID. */
        public static final String COLUMN_SHOW_ID = "show_id";
        /** Whether the recording is soft-removed (1/0). */
        public static final String COLUMN_SOFT_REMOVED = "soft_removed";
        /** Start padding. */
        public static final String COLUMN_START_PADDING_TIME_MILLIS = "start_padding_time_millis";
        /** Version. */
        public static final String COLUMN_VERSION = "version";
        /** Video quality. */
        public static final String COLUMN_VIDEO_QUALITY = "video_quality";
        /** Watch progress. */
        public static final String COLUMN_WATCH_PROGRESS_MILLIS = "watch_progress_millis";

        private RecordedPrograms() {
        }
    }

    /**
     * The recording rules table.
     */
    public static final class RecordingRule {
        /** The table URI. */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_RECORDING_RULE);

        private RecordingRule() {
        }
    }

    /**
     * The scheduled recordings table.
     */
    public static final class ScheduledRecording {
        /** The table URI. */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_SCHEDULED_RECORDING);

        private ScheduledRecording() {
        }
    }
}
