package com.amazon.cloudserviceSDK.interfaces;

/**
 * Listener to monitor changes in user data.
 */
public interface DataUpdateListener {

    /**
     * Provides callback to the Client on the remoteData changes
     */
    public void onDataChange();
}
