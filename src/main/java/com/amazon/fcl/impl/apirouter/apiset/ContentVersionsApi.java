/*
 * Declares the device-routed calls for reading a device's content versions and for registering for
 * recorded-program and scheduled-program list updates. The DEVICE_ONLY constant tags the whole set
 * for the device route. Each method is void, and its results come back through the callback or
 * observer it takes.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

public interface ContentVersionsApi {
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    void getDeviceContentVersions(@NonNull String correlationId, @NonNull FrankDevice frankDevice, @NonNull FrankClientLib.DeviceContentVersionsCallback deviceContentVersionsCallback);

    /**
     * The two registration methods have identical signatures and differ only in which program list
     * they subscribe to; both pass the client's current version string.
     */
    void registerForRecordedProgramUpdates(@NonNull final String correlationId,
                                        @NonNull FrankDevice frankDevice,
                                        @NonNull final String currentClientVersion,
                                        @NonNull ContentManager.ContentManagerObserver contentManagerObserver);

    void registerForScheduledProgramUpdates(@NonNull final String correlationId,
                                        @NonNull FrankDevice frankDevice,
                                        @NonNull final String currentClientVersion,
                                        @NonNull ContentManager.ContentManagerObserver contentManagerObserver);
}
