package com.amazon.franktvinput.externalstorage;

import com.amazon.fcl.annotation.NonNull;

/**
 * Manages all external storage related functionalities
 */
public interface IExternalStorageManager {

    /**
     * Returns the mounted external disk uuid.
     * @return the external disk uuid.
     */
    @NonNull
    String getMountedDiskUuid();

    /**
     * Returns the non formatted external disk uuid.
     * @return the non formatted external disk uuid.
     */
    @NonNull
    String getNonFomattedDiskUuid();

    /**
     * Returns the disk flags string.
     * @return the disk flags string.
     */
    @NonNull
    String getDiskFlag();

    /**
     * Interface for ExternalStorageStatusObserver
     * Observer pattern to detect changes in the external storage status
     */
    interface ExternalStorageStatusObserver {

        /**
         * To be called by UI layers when the external storage status updated
         */
        void onExternalStorageStatusUpdated();
    }
}
