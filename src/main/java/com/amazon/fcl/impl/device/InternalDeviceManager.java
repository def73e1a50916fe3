/*
 * Combines the public discovery manager, the discoverer lifecycle and Closeable. It adds
 * FrankDevice lookup by FrankDeviceInfo (getFrankDevice may return null, getAndAddSavedFrankDevice
 * may not), handling of lost endpoints under a correlation id, and a refresh-mode flag.
 */
package com.amazon.fcl.impl.device;

import com.amazon.fcl.DeviceDiscoveryManager;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;

import java.io.Closeable;

public interface InternalDeviceManager
	extends DeviceDiscoveryManager, DeviceDiscovererLifecycle, Closeable
{
	@NonNull
	FrankDevice getAndAddSavedFrankDevice(@NonNull final String deviceUuid, @NonNull final FrankDeviceInfo frankDeviceInfo);

	@Nullable
	FrankDevice getFrankDevice(@NonNull final FrankDeviceInfo frankDeviceInfo);

	void handleLostEndpoints(@NonNull final String correlationId, @NonNull final Iterable<ServiceEndpointContainer> serviceEndpointContainers);

	boolean isInRefreshMode();
}
