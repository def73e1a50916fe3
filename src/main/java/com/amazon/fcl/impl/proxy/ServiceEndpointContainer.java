/*
 * Wraps a discovered ServiceEndpoint together with the path it was found on, and reads device
 * attributes from the endpoint's extended info under fixed keys.
 * FrankDeviceInfoImpl.createInstance copies these attributes into a device record. createClient
 * opens a device control client on the endpoint, and releaseClientResources hands that client's
 * service back to the endpoint. Equality and hashing combine endpoint and path, so the same
 * endpoint found locally and through the cloud gives two distinct entries.
 */
package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.device.DeviceService;
import com.amazon.frank.devicecontrol.rpc.FrankDeviceControlService;
import com.amazon.whisperplay.ServiceEndpoint;
import com.amazon.whisperplay.thrift.TException;

import java.util.HashMap;
import java.util.Map;

public class ServiceEndpointContainer
{
	private static final String TAG = "FCL_ServiceEndpoint";
	/**
	 * Multiplier for the endpoint hash in hashCode.
	 */
	private static final int PRIME = 31;

	/**
	 * Fallback that getAmazonDeviceType returns when the endpoint reports no device type.
	 */
	private final static String FRANK_DEVICE_TYPE = "A1NF7WOA3T3IL2";

	@NonNull
	private final ServiceEndpoint mServiceEndpoint;
	@NonNull
	private final DiscoveryPath mDiscoveryPath;

	public enum DiscoveryPath
	{
		CLOUD("cloud"), LOCAL("local");

		@NonNull
		private final String mPathText;

		DiscoveryPath(@NonNull String pathText)
		{
			mPathText = pathText;
		}

		/**
		 * Matches the text case-insensitively, e.g. "Cloud" gives CLOUD. Null, empty or unknown
		 * text falls back to LOCAL, so a value is always returned.
		 */
		@NonNull
		final public static DiscoveryPath getEnum(@Nullable final String pathText)
		{
			for (final DiscoveryPath discoveryPath : DiscoveryPath.values())
			{
				if (discoveryPath.getPathText().equalsIgnoreCase(pathText))
				{
					return discoveryPath;
				}
			}

			return LOCAL;
		}

		@NonNull
		final public String getPathText()
		{
			return mPathText;
		}

		/**
		 * Returns the lowercase path text, so string concatenation and
		 * FrankDeviceInfoImpl.stringify show "cloud" or "local".
		 */
		@Override
		@NonNull
		final public String toString()
		{
			return getPathText();
		}
	}

	public ServiceEndpointContainer(
			@NonNull ServiceEndpoint serviceEndpoint,
			@NonNull DiscoveryPath discoveryPath)
	{
		mServiceEndpoint = serviceEndpoint;
		mDiscoveryPath = discoveryPath;
	}

	/**
	 * Throws ClientCreationFailedException when the WhisperPlay client cannot be created.
	 */
	@Nullable
	public DeviceService createClient(
			@NonNull final String correlationId,
			@NonNull final DeviceService.ServiceType serviceType) throws ClientCreationFailedException
	{
		// Only DEVICE_CONTROL_SERVICE is handled. Any other type throws IllegalArgumentException,
		// which is unchecked and passes through the TException handler unconverted.
		DeviceService deviceService = null;
		try
		{
			switch (serviceType)
			{
				case DEVICE_CONTROL_SERVICE:
				{
					// Client options: read and connect timeouts taken from FrankClientLibFactory,
					// and an idle timeout of -1.
					final Map<String, String> options = new HashMap<String, String>();
					options.put("READ_TIMEOUT",
							String.valueOf(FrankClientLibFactory.CLIENT_DEFAULT_READ_TIMEOUT_MS));
					options.put("IDLE_TIMEOUT",
							"-1");
					options.put("CONNECT_TIMEOUT",
							String.valueOf(FrankClientLibFactory.CLIENT_CONNECT_TIMEOUT_MS));

					// Wraps the typed client with the endpoint's version.
					deviceService = new ControlService((FrankDeviceControlService)getServiceEndpoint().createClient(FrankDeviceControlService.class, options),
							getServiceEndpoint().getVersion());
				}
				break;
				default:
					throw new IllegalArgumentException("createClient:CorrelationId=" + correlationId
							+ ":ServiceTypeMatchListNotExhaustive:ServiceType=" + serviceType);
			}
		}
		catch (final TException wpFailure)
		{
			ALog.e(TAG, "createClient:CorrelationId=" + correlationId + " ClientCreationFailed:" + wpFailure.getMessage());
			// Only the TException's message is kept, under code WP_FAILURE.
			throw new ClientCreationFailedException(wpFailure, ClientCreationFailedException.WP_FAILURE);
		}

		return deviceService;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (null == o || getClass() != o.getClass())
		{
			return false;
		}

		final ServiceEndpointContainer that = (ServiceEndpointContainer)o;
		// Compares the paths by their text; each enum constant has distinct text.
		return mServiceEndpoint.equals(that.mServiceEndpoint) && mDiscoveryPath.getPathText().equals(that.mDiscoveryPath.getPathText());
	}

	@NonNull
	public String getAmazonDeviceType()
	{
		// Any attribute here that the endpoint lacks comes back null; only the device type
		// substitutes a default.
		final String deviceTypeResult = mServiceEndpoint.getExtendedInfo().getValue("deviceAmazonType");
		if (null == deviceTypeResult)
		{
			ALog.w(TAG, "Device type obtained from service end point is null.");
			return FRANK_DEVICE_TYPE;
		}

		return deviceTypeResult;
	}

	@NonNull
	public String getDeviceFriendlyName()
	{
		return mServiceEndpoint.getExtendedInfo().getValue("deviceFriendlyName");
	}

	@Nullable
	public String getDeviceIPv4Address()
	{
		return mServiceEndpoint.getExtendedInfo().getValue("IPv4Address");
	}

	@NonNull
	public ServiceEndpointContainer.DiscoveryPath getDiscoveryPath()
	{
		return mDiscoveryPath;
	}

	@NonNull
	public String getServiceApplicationData()
	{
		return mServiceEndpoint.getExtendedInfo().getValue("appData");
	}

	@NonNull
	public ServiceEndpoint getServiceEndpoint()
	{
		return mServiceEndpoint;
	}

	@NonNull
	public String getTcommDeviceSerial()
	{
		return mServiceEndpoint.getExtendedInfo().getValue("tcommDeviceSerial");
	}

	@NonNull
	public String getUuid()
	{
		return mServiceEndpoint.getUuid();
	}

	@Override
	public int hashCode()
	{
		int result = mServiceEndpoint.hashCode();
		// For example, endpoint hash 100 and path hash 7 give 31 * 100 + 7 = 3107. Enum hashCode
		// is identity-based, so the result can differ between runs.
		result = PRIME * result + mDiscoveryPath.hashCode();
		return result;
	}

	public <T> void releaseClientResources(@NonNull final DeviceService deviceService)
	{
		// Returns the service held by a client from createClient to the endpoint; call it once
		// that client is no longer used.
		mServiceEndpoint.releaseClientResources(deviceService.getService());
	}
}
