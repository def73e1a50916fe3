/*
 * Read-only view of the current device selection and its online state, plus the shared API routing
 * table, command queue manager, notification proxy and content manager observer that device code
 * works through. Only the selected device may be null.
 */
package com.amazon.fcl.impl.device;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.proxy.DeviceNotificationProxy;
import com.amazon.fcl.impl.rpc.CommandQueueManager;

public interface InfoProvider
{
	@Nullable
	FrankDevice getSelectedFrankDevice();

	boolean isDeviceSelected();

	boolean isSelectedDeviceOnline();

	@NonNull
	ApiRoutingTable getApiRoutingTable();

	@NonNull
	CommandQueueManager getCommandQueueManager();

	@NonNull
	DeviceNotificationProxy getNotificationProxy();

	@NonNull
	ContentManager.ContentManagerObserver getContentManagerObserver();
}
