// Stand-in for amazon.media.tv.dvr.parser.TvRecordingRuleOptionsParser of the host OS's TV
// framework extensions, which is not served. Converts with org.json; from(String) reads what
// from(TvRecordingRuleOptions) writes.
package amazon.media.tv.dvr.parser;

import amazon.media.tv.dvr.rule.TvRecordingRuleOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts {@link TvRecordingRuleOptions} to and from its JSON string.
 */
public class TvRecordingRuleOptionsParser {
    private static final String KEY_START_PADDING_TIME = "start_padding_time";
    private static final String KEY_END_PADDING_TIME = "end_padding_time";
    private static final String KEY_AUTOMATIC_DELETION_STRATEGY = "automatic_deletion_strategy";
    private static final String KEY_AUTOMATIC_DELETION_STRATEGY_LIMIT = "automatic_deletion_strategy_limit";

    /**
     * Reads the options from their JSON string.
     *
     * @param json the string written by {@link #from(TvRecordingRuleOptions)}
     * @return the options
     * @throws IllegalArgumentException if the string is not such a JSON
     */
    public TvRecordingRuleOptions from(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TvRecordingRuleOptions.Builder builder = new TvRecordingRuleOptions.Builder()
                    .padding(object.getLong(KEY_START_PADDING_TIME),
                            object.getLong(KEY_END_PADDING_TIME))
                    .automaticDeletionLimit(object.getInt(KEY_AUTOMATIC_DELETION_STRATEGY_LIMIT));
            if (object.has(KEY_AUTOMATIC_DELETION_STRATEGY)) {
                builder.automaticDeletion(TvRecordingRuleOptions.AutomaticDeletionStrategy.valueOf(
                        object.getString(KEY_AUTOMATIC_DELETION_STRATEGY)));
            }
            return builder.build();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a TvRecordingRuleOptions JSON: " + json, e);
        }
    }

    /**
     * Writes the options as a JSON string.
     *
     * @param options the options
     * @return the JSON string
     */
    public String from(TvRecordingRuleOptions options) {
        try {
            JSONObject object = new JSONObject();
            object.put(KEY_START_PADDING_TIME, options.getStartPaddingTime());
            object.put(KEY_END_PADDING_TIME, options.getEndPaddingTime());
            TvRecordingRuleOptions.AutomaticDeletionStrategy strategy = options.getAutomaticDeletionStrategy();
            if (strategy != null) {
                object.put(KEY_AUTOMATIC_DELETION_STRATEGY, strategy.name());
            }
            object.put(KEY_AUTOMATIC_DELETION_STRATEGY_LIMIT, options.getAutomaticDeletionStrategyLimit());
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException("Unable to write TvRecordingRuleOptions as JSON.", e);
        }
    }
}
