package com.amazon.franktvinput.multiplestreams;

import com.amazon.fcl.annotation.NonNull;

/**
 * The javadoc of isMultipleStreamsActivated describes supported and enabled together;
 * isMultipleStreamsSupported describes support alone.
 */
public interface IMultipleStreamsManager {

    /**
     * Indicate whether the multiple streams feature is enabled or not
     *
     * @return True if multiple streams is supported and enabled, false otherwise
     */
    boolean isMultipleStreamsActivated();

    /**
     * Indicate whether the multiple streams feature is supported or not
     *
     * @return True if multiple streams is supported, false otherwise
     */
    boolean isMultipleStreamsSupported();

    /**
     * Fired only when the stored status flips. A refresh that leaves the value unchanged produces
     * no call.
     */
    interface MultipleStreamsStatusObserver {
        /**
         *  Notifies observer that multiple streams status has changed from false to true, or true to
         *  false
         */
        void onMultipleStreamsStatusUpdated();
    }

    /**
     * Set the observer that will handle the notification of the multiple streams feature
     *
     */
    void setMultipleStreamsStatusNotifier(@NonNull MultipleStreamsStatusObserver multipleStreamsStatusNotifier);

}
