/*
 * Bundles the shared services that device code needs: the command queue manager, API routing
 * table, notification proxy and content manager observer, all fixed at construction. The currently
 * selected device is the only mutable state. Selection changes go through setSelectedFrankDevice,
 * which also informs the notification proxy.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.device.InfoProvider;
import com.amazon.fcl.impl.proxy.DeviceNotificationProxy;
import com.amazon.fcl.impl.rpc.CommandQueueManager;

class InternalInfoProvider
        implements InfoProvider {


    /**
     * Null until a device is selected, or after the selection is cleared by passing null.
     * isDeviceSelected and isSelectedDeviceOnline both depend on it.
     */
    @Nullable
    private FrankDevice mSelectedFrankDevice = null;

    @NonNull
    private final CommandQueueManager mCommandQueueManager;

    @NonNull
    private final ApiRoutingTable mApiRoutingTable;

    @NonNull
    private final DeviceNotificationProxy mNotificationProxy;

    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;


    InternalInfoProvider(@NonNull CommandQueueManager commandQueueManager,
                         @NonNull ApiRoutingTable apiRoutingTable,
                         @NonNull DeviceNotificationProxy notificationProxy,
                         @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        mCommandQueueManager = commandQueueManager;
        mApiRoutingTable = apiRoutingTable;
        mNotificationProxy = notificationProxy;
        mContentManagerObserver = contentManagerObserver;
    }

    @NonNull
    @Override
    public ApiRoutingTable getApiRoutingTable() {
        return mApiRoutingTable;
    }

    @NonNull
    @Override
    public CommandQueueManager getCommandQueueManager() {
        return mCommandQueueManager;
    }

    @NonNull
    @Override
    public ContentManager.ContentManagerObserver getContentManagerObserver() {
        return mContentManagerObserver;
    }

    @NonNull
    @Override
    public DeviceNotificationProxy getNotificationProxy() {
        return mNotificationProxy;
    }

    @Nullable
    @Override
    public FrankDevice getSelectedFrankDevice() {
        return mSelectedFrankDevice;
    }

    @Override
    public boolean isDeviceSelected() {
        return mSelectedFrankDevice != null;
    }

    @Override
    public boolean isSelectedDeviceOnline() {
        // The null check short-circuits, so with no device selected this returns false instead of
        // dereferencing null.
        return isDeviceSelected() && mSelectedFrankDevice.isDeviceOnline();
    }

    /**
     * Stores the device first, then notifies the proxy with managerId and the new value, which may
     * be null. Anything the proxy triggers that reads getSelectedFrankDevice therefore already
     * sees the new selection.
     */
    void setSelectedFrankDevice(@NonNull String managerId, @Nullable FrankDevice device) {
        mSelectedFrankDevice = device;
        mNotificationProxy.onSelectedDeviceUpdatedOrChanged(managerId, mSelectedFrankDevice, false);
    }
}
