package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Interface for device specific channel list API.
 */
public interface ChannelListApi {

    /** The route type matching the interface. */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.BOTH_DEVICE_CLOUD;

    /**
     * Gets the list of channels, if any, from the device.
     *
     * @param deviceId              The device id.
     * @param device                The currently active device.
     * @param fclObserver           Observer to let the implementation of this method know about the
     *                              result of the operation. Callbacks will be called on UI thread,
     *                              I.e. - fclObserver.onResult() will be called on UI thread with
     *                              result info. Additional callbacks on the success or failed case
     *                              might be performed as well.
     *                              (See documentation of CallContext or individual callbacks in
     *                              ContentManager.ContentManagerObserver.)<br>
     *                              - fclObserver.onError() will be called on UI thread when the
     *                              CallContext with which it is being called was cancelled or
     *                              destroyed, or when the operation otherwise failed. No additional call
     *                              backs will happen
     *                              after this.
     */
    void getChannelList(@NonNull String deviceId,
                        @NonNull FrankDevice device,
                        @NonNull
                        ContentManager.ContentManagerObserver fclObserver);
}
