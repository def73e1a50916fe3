/*
 * Holds one process-wide setting, the cloud endpoint stage, in a static field that starts at
 * CLOUD_ENDPOINT_APP_PROD (5). Callers read it with getCloudEndpointStage and change it with
 * setCloudEndpointStage. To persist it, save the object from toJsonObject and later pass it to
 * restoreDebugConfiguration, which reads the same "cloud_endpoint_stage" key back.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class DebugConfiguration {
    public static final int CLOUD_ENDPOINT_PREDEVO = 0;
    public static final int CLOUD_ENDPOINT_DEVO = 1;
    public static final int CLOUD_ENDPOINT_PREPROD = 2;
    public static final int CLOUD_ENDPOINT_PROD = 3;
    public static final int CLOUD_ENDPOINT_APP_PREPROD = 4;
    public static final int CLOUD_ENDPOINT_APP_PROD = 5;

    private static final String TAG = "FCL_DebugConfig";

    private static final String CLOUD_ENDPOINT_STAGE = "cloud_endpoint_stage";

    @CloudEnvironment
    private static int sCloudEndpointStage = CLOUD_ENDPOINT_APP_PROD;

    /**
     * An empty marker annotation that enforces nothing, so any int given to the setter or found in
     * the JSON is stored as is.
     */
    @interface CloudEnvironment {}

    private DebugConfiguration() { }

    @CloudEnvironment
    public static int getCloudEndpointStage() {
        return sCloudEndpointStage;
    }

    public static void restoreDebugConfiguration(@NonNull final JSONObject configuration) {
        try {
            sCloudEndpointStage = configuration.getInt(CLOUD_ENDPOINT_STAGE);
        } catch (JSONException jsonException) {
            // If the key is missing or not an int, the catch only logs, and the stage already in
            // force is kept.
            ALog.e(TAG, "restoreDebugConfiguration:JsonException=" + jsonException.getMessage());
        }
    }

    public static void setCloudEndpointStage(@CloudEnvironment int cloudEndpointStage) {
        sCloudEndpointStage = cloudEndpointStage;
    }

    @NonNull
    public static JSONObject toJsonObject() {
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject();
            jsonObject.put(CLOUD_ENDPOINT_STAGE, sCloudEndpointStage);
        } catch (JSONException jsonException) {
            ALog.e(TAG, "toJsonObject:JsonException=" + jsonException.getMessage());

            // A fresh empty object is returned so callers never get null; restoring from it just
            // logs and keeps the current stage.
            jsonObject = new JSONObject();
        }

        return jsonObject;
    }
}
