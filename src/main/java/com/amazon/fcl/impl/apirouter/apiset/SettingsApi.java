package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;
import java.util.Map;

/**
 * This interface defines the FCL APIs for settings-related features.
 * All settings FCL APIs must implement this interface.
 */
public interface SettingsApi {
    /**
     * The route type for this API set: it means that only the device must perform this operation.
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Obtain settings value(s) from DeviceConfigManager.
     * The data will go to the cloud only after calling twm:device:putSettings, except the very first time.
     *
     * @param requestId                     ID of the request associated with callbackId in later notifications.
     * @param frankDevice                   The device that originates the request.
     * @param namespace                     Which category of settings to get.
     * @param key                           The specific setting value to get.
     * @param deviceConfigManagerObserver   Observer that listens for the returned settings.
     */
    void getSetting(@NonNull String requestId,
                    @NonNull FrankDevice frankDevice,
                    @NonNull String namespace,
                    @NonNull String key,
                    @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver);

    /**
     * Obtain settings value(s) from DeviceConfigManager.
     * The data will go to the cloud only after calling
     * twm:device:putSettings, except the very first time.
     *
     * @param requestId                     ID of the request associated with callbackId in later notifications.
     * @param frankDevice                   The device that originates the request.
     * @param namespace                     Which category of settings to get.
     * @param keys                          List of keys to get.
     * @param deviceConfigManagerObserver   Observer that listens for the returned settings.
     */
    void getSettings(@NonNull String requestId,
                     @NonNull FrankDevice frankDevice,
                     @NonNull String namespace,
                     @NonNull List<String> keys,
                     @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver);

    /**
     * Add or update values of settings(s) on the device.
     * The values will be saved on the device side only.
     * To save the settings permanently into the cloud, call putSettings.
     *
     * @param requestId                     ID of the request associated with callbackId in later notifications.
     * @param frankDevice                   The device that originates the request.
     * @param namespace                     Which namespace category of settings to put
     * @param key                           The key to match
     * @param value                         The value to put
     * @return Result of the operation.
     */
    int putSetting(@NonNull String requestId,
                   @NonNull FrankDevice frankDevice,
                   @NonNull String namespace,
                   @NonNull String key,
                   @Nullable String value);

    /**
     * Save the data on the device into the cloud.
     * If successful, the most recent device values for the namespace will
     * be what the cloud gives to the twm:device:getSettings.
     *
     * @param requestId             ID of the request, associated with later notifications.
     * @param frankDevice           The device that originates the request.
     * @param namespace             The namespace to be saved.
     * @param settings              Data to be saved.
     * @return Result of the operation
     */
    int putSettings(@NonNull String requestId,
                    @NonNull FrankDevice frankDevice,
                    @NonNull String namespace,
                    @NonNull Map<String, String> settings);

}
