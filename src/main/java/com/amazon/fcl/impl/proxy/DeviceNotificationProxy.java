/*
 * Contract for the device notification channel. It starts and stops the service under a
 * correlation id, reports selected-device changes with an online flag and a device that may be
 * null, and exposes a callback endpoint that may be null.
 */
package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.whisperplay.ServiceEndpoint;

public interface DeviceNotificationProxy
{
	void onSelectedDeviceUpdatedOrChanged(@NonNull final String correlationId, @Nullable final FrankDevice frankDevice, final boolean isSelectedDeviceOnline);

	void startDeviceNotificationService(@NonNull final String correlationId);

	void stopDeviceNotificationService(@NonNull final String correlationId);

	@Nullable
	ServiceEndpoint getCallbackServiceEndpoint();
}
