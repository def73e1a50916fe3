// Stand-in for amazon.media.tv.dvr.parser.TvRecordingRuleFilterParser of the host OS's TV
// framework extensions, which is not served. Converts with org.json; from(String) reads what
// from(TvRecordingRuleFilter) writes.
package amazon.media.tv.dvr.parser;

import amazon.media.tv.dvr.rule.filter.TvProgramFilter;
import amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter;
import amazon.media.tv.dvr.rule.filter.TvVideoQuality;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Converts {@link TvRecordingRuleFilter} to and from its JSON string. The order of the video
 * qualities is kept.
 */
public class TvRecordingRuleFilterParser {
    private static final String KEY_CHANNEL_URI = "channel_uri";
    private static final String KEY_PROGRAM = "program";
    private static final String KEY_VIDEO_QUALITIES = "video_qualities";
    private static final String KEY_NEW_EPISODES_ONLY = "new_episodes_only";
    private static final String KEY_TYPE = "type";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_PROGRAM_ID = "program_id";
    private static final String KEY_SHOW_ID = "show_id";
    private static final String KEY_SEASON_ID = "season_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_GENRE = "genre";

    /**
     * Reads the filter from its JSON string.
     *
     * @param json the string written by {@link #from(TvRecordingRuleFilter)}
     * @return the filter
     * @throws IllegalArgumentException if the string is not such a JSON
     */
    public TvRecordingRuleFilter from(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TvRecordingRuleFilter.Builder builder = new TvRecordingRuleFilter.Builder();
            if (object.has(KEY_CHANNEL_URI)) {
                builder.channel(Uri.parse(object.getString(KEY_CHANNEL_URI)));
            }
            if (object.has(KEY_PROGRAM)) {
                JSONObject program = object.getJSONObject(KEY_PROGRAM);
                builder.program(new TvProgramFilter.Builder()
                        .type(TvProgramFilter.Type.valueOf(program.getString(KEY_TYPE)))
                        .time(program.getLong(KEY_START_TIME), program.getLong(KEY_END_TIME))
                        .programId(program.optString(KEY_PROGRAM_ID, null))
                        .showId(program.optString(KEY_SHOW_ID, null))
                        .seasonId(program.optString(KEY_SEASON_ID, null))
                        .title(program.optString(KEY_TITLE, null))
                        .genre(program.optString(KEY_GENRE, null))
                        .build());
            }
            if (object.has(KEY_VIDEO_QUALITIES)) {
                JSONArray array = object.getJSONArray(KEY_VIDEO_QUALITIES);
                Set<TvVideoQuality> videoQualities = new LinkedHashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    videoQualities.add(TvVideoQuality.valueOf(array.getString(i)));
                }
                builder.videoQuality(videoQualities);
            }
            if (object.has(KEY_NEW_EPISODES_ONLY)) {
                builder.newEpisodesOnly(object.getBoolean(KEY_NEW_EPISODES_ONLY));
            }
            return builder.build();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a TvRecordingRuleFilter JSON: " + json, e);
        }
    }

    /**
     * Writes the filter as a JSON string.
     *
     * @param filter the filter
     * @return the JSON string
     */
    public String from(TvRecordingRuleFilter filter) {
        try {
            JSONObject object = new JSONObject();
            if (!Uri.EMPTY.equals(filter.getChannelUri())) {
                object.put(KEY_CHANNEL_URI, filter.getChannelUri().toString());
            }
            TvProgramFilter program = filter.getTvProgram();
            if (program != null) {
                JSONObject programObject = new JSONObject();
                programObject.put(KEY_TYPE, program.getType().name());
                programObject.put(KEY_START_TIME, program.getStartTime());
                programObject.put(KEY_END_TIME, program.getEndTime());
                programObject.put(KEY_PROGRAM_ID, program.getProgramId());
                programObject.put(KEY_SHOW_ID, program.getShowId());
                programObject.put(KEY_SEASON_ID, program.getSeasonId());
                programObject.put(KEY_TITLE, program.getTitle());
                programObject.put(KEY_GENRE, program.getGenre());
                object.put(KEY_PROGRAM, programObject);
            }
            Set<TvVideoQuality> videoQualities = filter.getVideoQualities();
            if (videoQualities != null) {
                JSONArray array = new JSONArray();
                for (TvVideoQuality videoQuality : videoQualities) {
                    array.put(videoQuality.name());
                }
                object.put(KEY_VIDEO_QUALITIES, array);
            }
            object.put(KEY_NEW_EPISODES_ONLY, filter.isNewEpisodesOnly());
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException("Unable to write TvRecordingRuleFilter as JSON.", e);
        }
    }
}
