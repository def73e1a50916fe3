package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Interface to provide access to the device's configurations and capabilities
 */
public interface DeviceConfigManager {
    /**
     * Fetch disk information of a given device.
     *
     * @param deviceId The ID of the device
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    int getAvailableDiskInfo(@NonNull String deviceId);

    /**
     * Get current system updates information of a device
     * This method is deprecated.
     *
     * @param deviceId The ID of the device
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    @Deprecated
    int getCurrentSystemUpdatesInfo(@NonNull String deviceId);

    /**
     * Get network information of a device.
     *
     * @param deviceId The ID of the device
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     *   {@link Reaction#FAILED_DEVICE_IS_BUSY}
     */
    int getNetworkInformation(@NonNull String deviceId);

    /**
     * Get a devices setting value
     *
     * @param deviceId The ID of the device
     * @param category The category of the setting to request
     * @param name The name of the setting to request
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    int getSetting(@NonNull String deviceId, @NonNull String category,
            @NonNull String name);

    /**
     * Get multiple devices setting values
     *
     * @param deviceId The ID of the device
     * @param category The category of the settings to request
     * @param name The list of the names of the settings to request
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    int getSettings(@NonNull String deviceId, @NonNull String category,
            @NonNull List<String> name);

    /**
     * Set a devices setting value
     *
     * @param deviceId The ID of the device
     * @param category The category of the setting to set
     * @param name The name of the setting to set
     * @param value The new value for this setting
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    int putSetting(@NonNull String deviceId, @NonNull String category,
            @NonNull String name, @Nullable String value);

    /**
     * Set multiple devices setting values
     *
     * @param deviceId The ID of the device
     * @param category The category of the settings to set
     * @param values The list of value pairs holding the names and new values for this category of settings
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    int putSettings(@NonNull String deviceId, @NonNull String category,
            @NonNull Map<String, String> values);

    /**
     * Triggers a log upload.
     *
     * @param deviceId The ID of the device
     * @param uploadLabel The upload label
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    int triggerLogUpload(@NonNull String deviceId, @NonNull String uploadLabel);

    /**
     * Triggers a device reset of the specified resetType.
     *
     * @param deviceId The ID of the device
     * @param resetType The reset type
     *
     * @return result code indicating outcome of this operation enum:
     *   {@link Reaction#UNKNOWN},
     *   {@link Reaction#FAILED_NO_RETRY},
     *   {@link Reaction#FAILED_RETRY_WITH_FINITE_BACKOFF},
     *   {@link Reaction#FAILED_RETRY_WITH_EXPONENTIAL_BACKOFF_ALWAYS},
     *   {@link Reaction#FAILED_CLOUD_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_DEVICE_IS_UNREACHABLE},
     *   {@link Reaction#FAILED_SSDP_DISCOVERED},
     *   {@link Reaction#FAILED_SSDP_FAILED},
     *   {@link Reaction#SUCCEEDED}
     */
    int triggerDeviceReset(@NonNull String deviceId, @NonNull ResetType resetType);

    /**
     * Provides general information about the disks installed on the device.
     */
    class DiskInfo {
        /**
         * The list is stored as passed, not copied. Changes the caller makes to it afterwards show
         * through getDiskMountInfoList.
         */
        private final @NonNull List<DiskMountInfo> mDiskMountInfoList;
        private final @NonNull String mVersion;

        /**
         * Parameters are version first, then the list, which is the reverse of the field
         * declarations.
         */
        public DiskInfo(@NonNull final String version, @NonNull final List<DiskMountInfo> diskMountInfoList) {
            mVersion = version;
            mDiskMountInfoList = diskMountInfoList;
        }

        public @NonNull List<DiskMountInfo> getDiskMountInfoList() {
            return mDiskMountInfoList;
        }

        public @NonNull String getVersion() {
            return mVersion;
        }

        /**
         * Prints the version followed by the list. Each entry prints through
         * DiskMountInfo.toString.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("{");
            sb.append("mVersion").append(":").append(mVersion).append(",");
            // No trailing comma here, unlike the separator after the version.
            sb.append("mDiskMountInfoList").append(":").append(mDiskMountInfoList).append("");
            sb.append("}");
            return sb.toString();
        }

        /**
         * Provides general information about a disk installed on the device and returns the important details about it.
         */
        public static final class DiskMountInfo {
            /**
             * Both sizes are kept exactly as given. Nothing here relates free space to total space
             * or checks that either is non-negative.
             */
            private final long mFreeSpace;
            private final @NonNull String mDiskMountInfoId;
            private final @NonNull String mMountPoint;
            private final long mTotalSpace;

            /**
             * Arguments are id, mount point, total, then free. Total and free are both long, so
             * swapping them still compiles. Example: ("d1", "/mnt", 500, 120) gives total 500 and
             * free 120, so used space derived as total minus free is 380.
             */
            public DiskMountInfo(@NonNull final String diskMountInfoId, @NonNull final String mountPoint, final long totalSpace, final long freeSpace) {
                mDiskMountInfoId = diskMountInfoId;
                mMountPoint = mountPoint;
                mTotalSpace = totalSpace;
                mFreeSpace = freeSpace;
            }

            /**
             * @return Unique identifier for the disk
             */
            public final @NonNull String getDiskMountInfoId() {
                return mDiskMountInfoId;
            }

            /**
             * @return The free space available on this disk.
             */
            public final long getFreeSpace() {
                return mFreeSpace;
            }

            /**
             * @return Disk mount location.
             */
            public final @NonNull String getMountPoint() {
                return mMountPoint;
            }

            /**
             * @return The total size of this disk.
             */
            public final long getTotalSpace() {
                return mTotalSpace;
            }

            /**
             * Example output for the values above: DiskMountInfo{mDiskMountInfoId='d1',
             * mMountPoint='/mnt', mTotalSpace='500', mFreeSpace=120}. Total is quoted and free is
             * not, so anything parsing this text must allow for both forms.
             */
            @Override
            public final String toString() {
                return "DiskMountInfo{" +
                        "mDiskMountInfoId='" + mDiskMountInfoId + '\'' +
                        ", mMountPoint='" + mMountPoint + '\'' +
                        ", mTotalSpace='" + mTotalSpace + '\'' +
                        ", mFreeSpace=" + mFreeSpace +
                        '}';
            }
        }
    }

    /**
     * The available reset types
     */
    enum ResetType {
        /**
         * Argument type for triggerDeviceReset. This enum is separate from the DeviceResetType
         * that DeviceNotificationObserver receives, so moving a value between them needs an
         * explicit mapping, not a cast.
         */
        FACTORY_RESET_TYPE,
        SOFTWARE_RESET_TYPE
    }

    /**
     * Interface definition for a callback to be invoked by an
     * {@link DeviceConfigManager}.
     */
    interface DeviceConfigManagerObserver {

        /**
         * Called when a device setting is fetched successfully from a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the setting
         * @param name The name of the setting
         * @param value The value of the setting
         */
        void onDeviceSettingReceived(@NonNull String deviceId, @NonNull String category,
                @NonNull String name, @Nullable String value);

        /**
         * Called when a device setting failed to be fetched from a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the setting
         * @param name The name of the setting
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         * </ul>
         */
        void onDeviceSettingReceiveFailed(@NonNull String deviceId, @NonNull String category,
                @NonNull String name, int errorCode);

        /**
         * Called when a device setting value is set successfully on a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the setting
         * @param name The name of the setting
         * @param value The value of the setting
         */
        void onDeviceSettingPutSucceeded(@NonNull String deviceId, @NonNull String category,
                @NonNull String name, @Nullable String value);

        /**
         * Called when a device setting value failed to set on a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the setting
         * @param name The name of the setting
         * @param value The value of the setting
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_BUSY}</li>
         * </ul>
         */
        void onDeviceSettingPutFailed(@NonNull String deviceId, @NonNull String category,
                @NonNull String name, @Nullable String value, int errorCode);

        /**
         * Called when multiple device settings values are fetched successfully from a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the settings
         * @param values The list of value pairs name and value of the settings
         */
        void onDeviceSettingsReceived(@NonNull String deviceId, @NonNull String category,
                @NonNull Map<String, String> values);

        /**
         * Called when multiple device settings fail to be fetched from a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the settings
         * @param name The list of the names of the settings
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         * </ul>
         */
        void onDeviceSettingsReceiveFailed(@NonNull String deviceId, @NonNull String category,
                @NonNull List<String> name, int errorCode);

        /**
         * Called when multiple device setting values are set successfully on a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the settings
         * @param values The list of the value pairs name and values of the settings
         */
        void onDeviceSettingsPutSucceeded(@NonNull String deviceId, @NonNull String category,
                @NonNull Map<String, String> values);

        /**
         * Called when multiple device settings values failed to set on a device
         *
         * @param deviceId The ID of the device
         * @param category The category of the settings
         * @param values The list of the value pairs name and values of the settings
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_BUSY}</li>
         * </ul>
         */
        void onDeviceSettingsPutFailed(@NonNull String deviceId, @NonNull String category,
                @NonNull Map<String, String> values, int errorCode);

        /**
         * Called when system updates information is fetched successfully from a device
         *
         * @param deviceId The ID of the device
         * @param systemUpdatesInfo the SystemUpdatesInfo
         *
         */
        void onSystemUpdatesInfoReceived(@NonNull String deviceId,
                @NonNull SystemUpdatesInfo systemUpdatesInfo);

        /**
         * Called when system updates information fail to be fetched from a device
         *
         * @param deviceId The ID of the device
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         * </ul>
         */
        void onSystemUpdatesInfoReceiveFailed(@NonNull String deviceId, int errorCode);

        /**
         * Called when network information is successfully fetched from a device
         *
         * @param deviceId The ID of the device
         * @param networkInformation The network information
         */
        void onNetworkInformationReceived(@NonNull String deviceId,
                @NonNull DeviceNetworkInfo networkInformation);

        /**
         * Called when network information fails to be fetched from a device
         *
         * @param deviceId The ID of the device
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_BUSY}</li>
         * </ul>
         */
        void onNetworkInformationUpdateReceiveFailed(@NonNull String deviceId, int errorCode);

        /**
         * Called when disk information is fetched successfully from a device
         *
         * @param deviceId The ID of the device
         * @param diskInfo of the device
         */
        void onDiskInfoReceived(@NonNull String deviceId, @NonNull DiskInfo diskInfo);

        /**
         * Called when disk information is fail to be fetched from a device
         *
         * @param deviceId The ID of the device
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         * </ul>
         */
        void onDiskInfoReceiveFailed(@NonNull String deviceId, int errorCode);

        /**
         * Called when device log collection zip is successfully uploaded to the given upload label
         *
         * @param deviceId The ID of the device
         * @param uploadLabel The upload label
         */
        void onLogUploadTriggered(@NonNull String deviceId, @Nullable String uploadLabel);

        /**
         * Called when device log collection zip failed to be uploaded to the given upload label
         *
         * @param deviceId The ID of the device
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         * </ul>
         */
        void onLogUploadTriggerFailed(@NonNull String deviceId, int errorCode);

        /**
         * Called when device reset was triggered
         *
         * @param deviceId The ID of the device
         */
        void onDeviceResetTriggered(@NonNull String deviceId);

        /**
         * Called when device reset failed to be triggered
         *
         * @param deviceId The ID of the device
         * @param errorCode The error code
         *
         * <ul>
         *   <li>{@link Reaction#FAILED_NO_RETRY}</li>
         *   <li>{@link Reaction#FAILED_NO_DEVICE_AVAILABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_INCOMPATIBLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_UNREACHABLE}</li>
         *   <li>{@link Reaction#FAILED_DEVICE_IS_NOT_FRANK_DEVICE}</li>
         *   <li>{@link Reaction#FAILED_TO_LAUNCH_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_LAUNCH_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_TO_BIND_TO_CSL_SERVICE}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_CANCELLED}</li>
         *   <li>{@link Reaction#FAILED_CSL_SERVICE_BINDING_DIED}</li>
         * </ul>
         */
        void onDeviceResetTriggerFailed(@NonNull String deviceId, int errorCode);
    }

    // region Observers

    /**
     * Add an observer
     *
     * @param observer object to receive future callbacks related to this class
     */
    void addObserver(@NonNull DeviceConfigManagerObserver observer);

    /**
     * Removes an observer
     *
     * @param observer the observe to remove
     */
    void removeObserver(@NonNull DeviceConfigManagerObserver observer);

    // endregion Observers
}
