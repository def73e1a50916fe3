package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.DeviceManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The final (non extensible - all keys known) variable part of the configuration that is used during
 * runtime of library.
 */
public final class LibConfiguration {
    private static final String TAG = "FCL_LibConfiguration";

    /**
     * JSON key for holding selected device
     */
    public static final String TAG_SELECTED_DEVICE = "selected_device";

    /**
     * Holds the current FrankDevice info
     */
    @Nullable
    private FrankDeviceInfo mFrankDeviceInfo;

    /**
     * Configuration JSON Object
     */
    @NonNull
    private JSONObject mJsonConfiguration;

    /**
     * Creates instance
     *
     * @param jsonConfiguration JSON string from the configurator if available
     */
    public LibConfiguration(@Nullable String jsonConfiguration) {
        // Starts from an empty object so toString and removeSelectedDevice work when no
        // configuration string was given.
        mJsonConfiguration = new JSONObject();

        if (jsonConfiguration != null) {
            updateConfig(jsonConfiguration);
        }
    }

    /**
     * Returns the FrankDeviceInfo as read from the configuration
     *
     * @return FrankDeviceInfo object or null if not found in configuration
     */
    @Nullable
    public final FrankDeviceInfo getSelectedFrankDeviceInfo() {
        return mFrankDeviceInfo;
    }

    /**
     * Removes the selected device from the configuration
     */
    public final void removeSelectedDevice() {
        // Clears both the JSON entry and the cached device so the two stay in step.
        mJsonConfiguration.remove(TAG_SELECTED_DEVICE);
        mFrankDeviceInfo = null;
    }

    /**
     * Sets the selected device in configuration
     *
     * @param correlationId   Correlation ID
     * @param frankDeviceInfo The FrankDeviceInfo object which is to be added to configuration
     */
    public final void setSelectedDevice(@NonNull String correlationId, @NonNull FrankDeviceInfo frankDeviceInfo) {
        // The field is assigned before the JSON write, and a failure in that write is only logged,
        // so the caller never sees it.
        mFrankDeviceInfo = frankDeviceInfo;
        try {
            mJsonConfiguration.put(TAG_SELECTED_DEVICE, frankDeviceInfo.toJsonObject());
        } catch (JSONException e) {
            ALog.e(TAG, correlationId + ":setSelectedDevice:JSONException=" + e.getMessage());
        }
    }

    @Override
    public final String toString() {
        // Returns the JSON text, not the cached FrankDeviceInfo.
        return mJsonConfiguration.toString();
    }

    /**
     * Updates with new configuration
     *
     * @param jsonConfiguration JSON string from the configurator
     */
    public final void updateConfig(@NonNull String jsonConfiguration) {
        // The caller supplies no correlation ID, so a new one is made here, only for parsing the
        // device.
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        try {
            // The whole configuration is replaced. If the constructor throws, the previous object
            // and device are kept.
            mJsonConfiguration = new JSONObject(jsonConfiguration);
            JSONObject tmpSelectedDevice = mJsonConfiguration.optJSONObject(TAG_SELECTED_DEVICE);
            if (tmpSelectedDevice != null) {
                mFrankDeviceInfo = DeviceManagerImpl.getFrankDeviceInfo(correlationId, tmpSelectedDevice);
            } else {
                ALog.w(TAG, "configure:selected device not present");
                mFrankDeviceInfo = null;
            }
        } catch (JSONException e) {
            ALog.e(TAG, "configure:Failed:JsonException=" + e.getMessage());
        }
    }
}
