package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Device-only disk, reset and log upload calls. For DEVICE_ONLY, NoRouteApiUtil gives 1003 when no
 * device is known and 1004 when one is. Interface fields are implicitly public static final, so
 * API_ROUTE_TYPE is a shared constant.
 */
public interface DiskApi {

    /*
        The type of api routes to use for these apis:
     */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Returns information of space available for disk on device
     * @param correlationId - The correlation id
     */
    void getAvailableDiskInfo(
            @NonNull String correlationId,
            @NonNull final FrankDevice frankDevice,
            @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver);

    /**
     * Used for issuing a device reset
     *
     * @param correlationId The correlation id
     * @param resetType The type of reset to perform
     * @param frankDevice The current device
     * @param deviceConfigManagerObserver The callback to receive the response
     */
    void triggerDeviceReset(
            @NonNull String correlationId,
            @NonNull DeviceConfigManager.ResetType resetType,
            @NonNull FrankDevice frankDevice,
            @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver);

    /**
     * Used for issuing a device log upload
     *
     * @param correlationId The correlation id
     * @param frankDevice The current device
     * @param uploadUrl The destination for the uploaded logs
     * @param deviceConfigManagerObserver The callback to receive the response
     */
    void triggerLogUpload(
            @NonNull String correlationId,
            @NonNull FrankDevice frankDevice,
            @NonNull String uploadUrl,
            @NonNull DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver);
}
