package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;

import java.util.Map;

/**
 * Request and callback pairs for ExtendedFrankDeviceInfo. Each call returns a Reaction code
 * straight away, and a SUCCEEDED return means only that the request was accepted. The data, or the
 * error, arrives later through DeviceInfoManagerObserver, keyed by the same deviceId. A failed
 * update hands back the values map that was sent, so observers can retry or report which fields
 * did not apply. The getter's failure callback documents no fixed error list and can carry any
 * Reaction code. Register an observer before calling get or update, otherwise the result has
 * nowhere to go.
 */
public interface DeviceInfoManager {
    /**
     * Get ExtendedFrankDeviceInfo
     *
     * @return result code to indicate the outcome of this operation
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#SUCCEEDED}
     */
    int getExtendedFrankDeviceInfo(@NonNull String deviceId);

    /**
     * Update ExtendedFrankDeviceInfo
     *
     * @return result code to indicate the outcome of this operation
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#SUCCEEDED}
     */
    int updateExtendedFrankDeviceInfo(@NonNull String deviceId, @NonNull Map<String, String> values);

    /**
     * Interface definition for a callback to be invoked by an
     * {@link DeviceInfoManager}.
     */
    interface DeviceInfoManagerObserver {

        /**
         * Called when ExtendedFrankDeviceInfo is fetched.
         *
         * @param deviceId The identifier of the related device.
         * @param deviceInfo The ExtendedFrankDeviceInfo object.
         */
        void onGetExtendedFrankDeviceInfoSucceeded(@NonNull String deviceId, @NonNull ExtendedFrankDeviceInfo deviceInfo);

        /**
         * Called when get ExtendedFrankDeviceInfo fails.
         *
         * @param deviceId The identifier of the related device.
         * @param errorCode The error code.
         *
         * <p> see {@link Reaction} for possible error codes:
         * </p>
         */
        void onGetExtendedFrankDeviceInfoFailed(@NonNull String deviceId, int errorCode);

        /**
         * Called when the updated ExtendedFrankDeviceInfo set in the device.
         *
         * @param deviceId The identifier of the related device.
         * @param values   The updated values of ExtendedFrankDeviceInfo.
         */
        void onUpdateExtendedFrankDeviceInfoSucceeded(@NonNull String deviceId, @NonNull Map<String, String> values);

        /**
         * Called when update ExtendedFrankDeviceInfo fails.
         *
         * @param deviceId The identifier of the related device.
         * @param values   The values of ExtendedFrankDeviceInfo that was tried to be updated.
         * @param errorCode The error code.
         *
         * <p> see {@link Reaction} for possible error codes:
         *   <ul>
         *     <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *     <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *     <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *     <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *     <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *     <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *     <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *     <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *     <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *     <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         *     <li>{@link Reaction#FAILED_DEVICE_IS_BUSY}</li>
         *   </ul>
         * </p>
         */
        void onUpdateExtendedFrankDeviceInfoFailed(@NonNull String deviceId,
                @NonNull Map<String, String> values, int errorCode);
    }

    // region Observers

    /**
     * Add an observer
     *
     * @param observer object to receive future callbacks related to this class
     */
    void addObserver(@NonNull DeviceInfoManagerObserver observer);

    /**
     * Removes an observer
     *
     * @param observer the observer to remove
     */
    void removeObserver(@NonNull DeviceInfoManagerObserver observer);

    // endregion
}
