package com.amazon.franktvinput.recordedprogram;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.InvalidJsonException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts {@link RecordedProgramInternalData} to and from its JSON-formatted string.
 */
public class RecordedProgramInternalDataParser {
    private static final String TAG = "FTI_RecordedProgramInte";

    /**
     * This version is written into every serialized string. from(String) checks only that the
     * version key exists and never compares its value with this one.
     */
    private static final int DATA_FORMAT_VERSION = 1;
    @NonNull
    private static final String JSON_KEY_END_PADDING_TIME = "end_padding_time";
    @NonNull
    private static final String JSON_KEY_RECORDING_ID = "recording_id";
    @NonNull
    private static final String JSON_KEY_START_PADDING_TIME = "start_padding_time";
    @NonNull
    private static final String JSON_KEY_VERSION = "version";

    /**
     * Converts the given JSON-formatted string into an internal data object.
     *
     * @param jsonString JSON-formatted string
     * @return internal data object parsed from the input JSON-formatted string
     * @throws InvalidJsonException if the given JSON-formatted string is malformed or has no version
     * @throws IllegalStateException if the given JSON-formatted string has no recording ID
     */
    @NonNull
    public RecordedProgramInternalData from(@NonNull final String jsonString) {
        JSONObject internalProviderDataJson;
        try {
            // A parse failure is rethrown as InvalidJsonException, and the original exception is
            // kept as the cause.
            internalProviderDataJson = new JSONObject(jsonString);
        } catch (JSONException e) {
            throw new InvalidJsonException("Argument is not a valid JSON.", e);
        }

        // The version key must be present
        if (!internalProviderDataJson.has(JSON_KEY_VERSION)) {
            throw new InvalidJsonException("version key must be present");
        }

        RecordedProgramInternalData.Builder builder = new RecordedProgramInternalData.Builder();

        boolean startPaddingTimeExists = internalProviderDataJson.has(JSON_KEY_START_PADDING_TIME);
        boolean endPaddingTimeExists = internalProviderDataJson.has(JSON_KEY_END_PADDING_TIME);

        // Padding is applied only when both keys exist. One key on its own is ignored, leaving
        // both paddings at 0.
        if (startPaddingTimeExists && endPaddingTimeExists) {
            long startPaddingTime = internalProviderDataJson.optLong(JSON_KEY_START_PADDING_TIME);
            long endPaddingTime = internalProviderDataJson.optLong(JSON_KEY_END_PADDING_TIME);

            builder.padding(startPaddingTime, endPaddingTime);
        }

        // If the recording ID key is missing, build() below throws IllegalStateException, as
        // documented above.
        if (internalProviderDataJson.has(JSON_KEY_RECORDING_ID)) {
            builder.recordingId(internalProviderDataJson.optString(JSON_KEY_RECORDING_ID));
        }

        return builder.build();
    }

    /**
     * Converts the given internal data object into a corresponding JSON-formatted string.
     *
     * @param internalData internal data
     * @return equivalent JSON-formatted string corresponding to the given internal data
     */
    @NonNull
    public String from(@NonNull final RecordedProgramInternalData internalData) {
        long startPaddingTime = internalData.getStartPaddingTime();
        long endPaddingTime = internalData.getEndPaddingTime();
        String recordingId = internalData.getRecordingId();
        JSONObject internalProviderDataJson = new JSONObject();
        try {
            // All four keys are always written, so from(String) reads back the same recording ID
            // and paddings.
            internalProviderDataJson.put(JSON_KEY_VERSION, DATA_FORMAT_VERSION);
            internalProviderDataJson.put(JSON_KEY_RECORDING_ID, recordingId);
            internalProviderDataJson.put(JSON_KEY_START_PADDING_TIME, startPaddingTime);
            internalProviderDataJson.put(JSON_KEY_END_PADDING_TIME, endPaddingTime);
        } catch (JSONException e) {
            // The failure is wrapped in an unchecked exception because this method declares no
            // checked exception.
            throw new RuntimeException(
                    "An unexpected error occurred while converting RecordedProgramInternalData into a"
                            + " JSON.",
                    e);
        }
        return internalProviderDataJson.toString();
    }

}
