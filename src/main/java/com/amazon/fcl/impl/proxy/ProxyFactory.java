/*
 * Static factory for the notification and discovery proxies. Callers receive the
 * DeviceNotificationProxy and WhisperPlayProxy interfaces rather than the concrete
 * implementations. Each call builds a new instance and nothing is cached.
 */
package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DeviceNotificationObserver;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.SystemNotificationObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.DiscoveryCallback;

import java.util.concurrent.ScheduledExecutorService;

public final class ProxyFactory
{
	/**
	 * Private constructor, so the class cannot be instantiated; its methods are static.
	 */
	private ProxyFactory()
	{
	}

	@NonNull
	public final static DeviceNotificationProxy createDeviceNotificationProxy(
			@NonNull final String correlationId,
			@NonNull final ContextContainer contextContainer,
			@NonNull final ChannelScanner.ChannelScannerObserver channelScannerObserver,
			@NonNull final ContentManager.ContentManagerObserver contentManagerObserver,
			@NonNull final DeviceNotificationObserver deviceNotificationObserver,
			@NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
			@NonNull final SystemNotificationObserver systemNotificationObserver,
			@NonNull final CertificateManager.CertificateManagerObserver certificateManagerObserver,
			@NonNull final NatManager.NatManagerObserver natManagerObserver,
			@NonNull final ExternalDiscManager.ExternalDiscManagerObserver externalDiscManagerObserver,
			@NonNull final ScheduledExecutorService scheduledExecutorService)
	{
		// Arguments are passed in a different order from this method's parameters: the DVR
		// scheduler observer comes before the content manager observer. Each observer has its own
		// type, so a mismatch against the constructor fails to compile.
		return new DeviceNotificationProxyImpl(correlationId,
				contextContainer,
				channelScannerObserver, dvrSchedulerObserver,
				contentManagerObserver,
				deviceNotificationObserver,
				systemNotificationObserver,
				certificateManagerObserver,
				natManagerObserver,
			    externalDiscManagerObserver,
				scheduledExecutorService);
	}

	@NonNull
	public final static WhisperPlayProxy createWhisperPlayProxy(
			@NonNull final String correlationId,
			@NonNull final ContextContainer contextContainer,
			@NonNull final DiscoveryCallback discoveryCallback,
			final boolean allowClouds,
			final int localScanDuration)
	{
		// allowClouds and localScanDuration are passed through unchanged; the proxy itself decides
		// how to use them.
		return new WhisperPlayProxyImpl(correlationId,
				contextContainer,
				discoveryCallback,
				allowClouds,
				localScanDuration);
	}
}
