package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.DeviceInformation;

/**
 * Same pattern as DeviceInfoManager. getFrankDeviceInformation returns a Reaction code at once,
 * and the DeviceInformation object, or an error code keyed by deviceId, arrives through
 * DeviceInformationManagerObserver. Add the observer before requesting, or the result is not seen.
 */
public interface DeviceInformationManager {
    /**
     * Get FrankDeviceInformation
     *
     * @return result code to indicate the outcome of this operation
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#SUCCEEDED}
     */
    int getFrankDeviceInformation(@NonNull String deviceId);

    /**
     * Interface definition for a callback to be invoked by an {@link DeviceInformationManager}.
     */
    interface DeviceInformationManagerObserver {
        /**
         * Called when frank device information retrieval fails.
         * <p>
         *
         * @param deviceId  The identifier of the related device.
         * @param errorCode The status code.
         *
         * <p> see {@link Reaction} for possible error codes. </p>
         */
        void onGetFrankDeviceInformationFailed(@NonNull String deviceId, int errorCode);

        /**
         * Called when frank device information is retrieved.
         *
         * @param deviceId          The identifier of the related device.
         * @param deviceInformation The FrankDeviceInformation object.
         */
        void onGetFrankDeviceInformationSucceeded(@NonNull String deviceId,
                                                  @NonNull DeviceInformation deviceInformation);
    }

    // region Observers

    /**
     * Add an observer
     *
     * @param observer object to receive future callbacks related to this class
     */
    void addObserver(@NonNull DeviceInformationManagerObserver observer);

    /**
     * Removes an observer
     *
     * @param observer the observe to remove
     */
    void removeObserver(@NonNull DeviceInformationManagerObserver observer);

    // endregion
}
