// Stand-in for amazon.media.tv.dvr.parser.TvRecordedProgramDataParser of the host OS's TV
// framework extensions, which is not served. Converts with org.json; from(String) reads what
// from(TvRecordedProgramData) writes.
package amazon.media.tv.dvr.parser;

import amazon.media.tv.dvr.recorded.TvRecordedProgramData;
import amazon.media.tv.dvr.recorded.TvRecordedProgramOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts {@link TvRecordedProgramData} to and from its JSON string.
 */
public class TvRecordedProgramDataParser {
    private static final String KEY_VERSION = "version";
    private static final String KEY_RECORDING_START_TIME = "recording_start_time";
    private static final String KEY_RECORDING_END_TIME = "recording_end_time";
    private static final String KEY_PROGRAM_ID = "program_id";
    private static final String KEY_SHOW_ID = "show_id";
    private static final String KEY_AMAZON_CHANNEL_ID = "amazon_channel_id";
    private static final String KEY_RECORDING_RULE_ID = "recording_rule_id";
    private static final String KEY_OPTIONS = "options";
    private static final String KEY_AUTOMATIC_DELETE = "automatic_delete";
    private static final String KEY_AUTOMATIC_DELETE_AFTER = "automatic_delete_after";
    private static final String KEY_INTERNAL_PROVIDER_DATA = "internal_provider_data";

    /**
     * Reads the data from its JSON string.
     *
     * @param json the string written by {@link #from(TvRecordedProgramData)}
     * @return the data
     * @throws IllegalArgumentException if the string is not such a JSON
     */
    public TvRecordedProgramData from(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TvRecordedProgramData.Builder builder = new TvRecordedProgramData.Builder()
                    .version(object.optString(KEY_VERSION, null))
                    .recordingTime(object.getLong(KEY_RECORDING_START_TIME),
                            object.getLong(KEY_RECORDING_END_TIME))
                    .programId(object.optString(KEY_PROGRAM_ID, null))
                    .showId(object.optString(KEY_SHOW_ID, null))
                    .amazonChannelId(object.optString(KEY_AMAZON_CHANNEL_ID, null))
                    .recordingRuleId(object.optString(KEY_RECORDING_RULE_ID, null))
                    .internalProviderData(object.optString(KEY_INTERNAL_PROVIDER_DATA, null));
            if (object.has(KEY_OPTIONS)) {
                JSONObject options = object.getJSONObject(KEY_OPTIONS);
                builder.options(new TvRecordedProgramOptions.Builder()
                        .automaticDelete(options.getBoolean(KEY_AUTOMATIC_DELETE))
                        .automaticDeleteAfter(options.getLong(KEY_AUTOMATIC_DELETE_AFTER))
                        .build());
            }
            return builder.build();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a TvRecordedProgramData JSON: " + json, e);
        }
    }

    /**
     * Writes the data as a JSON string.
     *
     * @param data the data
     * @return the JSON string
     */
    public String from(TvRecordedProgramData data) {
        try {
            JSONObject object = new JSONObject();
            object.put(KEY_VERSION, data.getVersion());
            object.put(KEY_RECORDING_START_TIME, data.getRecordingStartTime());
            object.put(KEY_RECORDING_END_TIME, data.getRecordingEndTime());
            object.put(KEY_PROGRAM_ID, data.getProgramId());
            object.put(KEY_SHOW_ID, data.getShowId());
            object.put(KEY_AMAZON_CHANNEL_ID, data.getAmazonChannelId());
            object.put(KEY_RECORDING_RULE_ID, data.getRecordingRuleId());
            object.put(KEY_INTERNAL_PROVIDER_DATA, data.getInternalProviderData());
            TvRecordedProgramOptions options = data.getOptions();
            if (options != null) {
                JSONObject optionsObject = new JSONObject();
                optionsObject.put(KEY_AUTOMATIC_DELETE, options.isAutomaticDelete());
                optionsObject.put(KEY_AUTOMATIC_DELETE_AFTER, options.getAutomaticDeleteAfter());
                object.put(KEY_OPTIONS, optionsObject);
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException("Unable to write TvRecordedProgramData as JSON.", e);
        }
    }
}
