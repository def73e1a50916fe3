package com.amazon.franktvinput.device;

/**
 * Requests full screen notifications about a device reset or restart.
 */
public interface IDeviceResetManager {

    /**
     * Called after a factory reset that this app requested is reported.
     */
    void notifyToShowResetFullScreenNotification();

    void notifyToShowRestartFullScreenNotification();
}
