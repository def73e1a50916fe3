// Stand-in for amazon.media.tv.dvr.parser.TvScheduledRecordingOptionsParser of the host OS's TV
// framework extensions, which is not served. Converts with org.json; from(String) reads what
// from(TvScheduledRecordingOptions) writes.
package amazon.media.tv.dvr.parser;

import amazon.media.tv.dvr.scheduled.TvScheduledRecordingOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts {@link TvScheduledRecordingOptions} to and from its JSON string.
 */
public class TvScheduledRecordingOptionsParser {
    private static final String KEY_START_PADDING_TIME = "start_padding_time";
    private static final String KEY_END_PADDING_TIME = "end_padding_time";
    private static final String KEY_AUTOMATIC_DELETE = "automatic_delete";
    private static final String KEY_AUTOMATIC_DELETE_AFTER = "automatic_delete_after";

    /**
     * Reads the options from their JSON string.
     *
     * @param json the string written by {@link #from(TvScheduledRecordingOptions)}
     * @return the options
     * @throws IllegalArgumentException if the string is not such a JSON
     */
    public TvScheduledRecordingOptions from(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new TvScheduledRecordingOptions.Builder()
                    .padding(object.getLong(KEY_START_PADDING_TIME),
                            object.getLong(KEY_END_PADDING_TIME))
                    .automaticDelete(object.getBoolean(KEY_AUTOMATIC_DELETE))
                    .automaticDeleteAfter(object.getLong(KEY_AUTOMATIC_DELETE_AFTER))
                    .build();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a TvScheduledRecordingOptions JSON: " + json, e);
        }
    }

    /**
     * Writes the options as a JSON string.
     *
     * @param options the options
     * @return the JSON string
     */
    public String from(TvScheduledRecordingOptions options) {
        try {
            JSONObject object = new JSONObject();
            object.put(KEY_START_PADDING_TIME, options.getStartPaddingTime());
            object.put(KEY_END_PADDING_TIME, options.getEndPaddingTime());
            object.put(KEY_AUTOMATIC_DELETE, options.isAutomaticDelete());
            object.put(KEY_AUTOMATIC_DELETE_AFTER, options.getAutomaticDeleteAfter());
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException("Unable to write TvScheduledRecordingOptions as JSON.", e);
        }
    }
}
