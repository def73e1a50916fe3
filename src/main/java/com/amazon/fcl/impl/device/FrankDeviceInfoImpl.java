/*
 * Holds the identity and network details of one discovered device and converts them to and from
 * JSON. An instance is built either from a ServiceEndpointContainer, copying the attributes it
 * reads from the endpoint, or from a JSONObject written by toJsonObject, which also restores the
 * optional extended info. The IP address is never written to or read from JSON, so a restored
 * instance has a null address until setDeviceIPv4Address runs. equals and hashCode use only the
 * serial, device type and discovery path, so the uuid, name, address and app data can change
 * through the setters without changing which instances match.
 */
package com.amazon.fcl.impl.device;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

final class FrankDeviceInfoImpl
	implements FrankDeviceInfo
{
	/**
	 * Keys inside the nested extended_device_info object; createInstance(JSONObject) and
	 * toJsonObject must use the same names, or extended info will not survive a round trip.
	 */
	private static final String DEVICE_INFO_MODEL = "device_info_model";
	private static final String DEVICE_INFO_OS_VERSION = "device_info_os_version";
	private static final String DEVICE_INFO_SERIAL = "device_info_serial";
	private static final String DEVICE_INFO_TUNER_COUNT = "device_info_tuner_count";
	private static final String DEVICE_INFO_VERSION = "device_info_version";
	/**
	 * Top-level JSON keys, shared by the reader and the writer below.
	 */
	private static final String DEVICE_SERIAL = "device_serial";
	private static final String DEVICE_TYPE = "device_type";
	private static final String DEVICE_UUID = "device_uuid";
	private static final String FRIENDLY_NAME = "friendly_name";
	private static final String IP_ADDRESS = "ip";
	private static final String EXTENDED_DEVICE_INFO = "extended_device_info";
	private static final String DEVICE_APP_DATA = "app_data";
	private static final String DEVICE_DISCOVERY_PATH = "device_discovery_path";
	/**
	 * Number of trailing serial characters that stringify shows.
	 */
	private static final int LAST_SERIAL_DIGITS = 3;
	/**
	 * Multiplier applied to the serial's hash in hashCode before the type and path hashes are
	 * added.
	 */
	private static final int PRIME = 13;
	private static final String TAG = "FCL_FrankDeviceInfo";

	@NonNull
	private String mDeviceUuid;
	@NonNull
	private final String mAmazonDeviceType;
	@Nullable
	private String mDeviceIPv4Address;
	@NonNull
	private String mDeviceFriendlyName;
	@Nullable
	private String mServiceApplicationData;
	@NonNull
	private String mTcommDeviceSerial;
	@NonNull
	private ServiceEndpointContainer.DiscoveryPath mDiscoveryPath;
	@Nullable
	private ExtendedFrankDeviceInfo mExtendedFrankDeviceInfo;

	/**
	 * Stores each argument as given, with no checks or copies.
	 */
	FrankDeviceInfoImpl(@NonNull final String uuid,
			@NonNull final String amazonDeviceType,
			@Nullable final String ipAddress,
			@NonNull final String friendlyName,
			@Nullable final String applicationData,
			@NonNull final String tcommDeviceSerial,
			@NonNull final ServiceEndpointContainer.DiscoveryPath discoveryPath)
	{
		mDeviceUuid = uuid;
		mAmazonDeviceType = amazonDeviceType;
		mDeviceIPv4Address = ipAddress;
		mDeviceFriendlyName = friendlyName;
		mServiceApplicationData = applicationData;
		mTcommDeviceSerial = tcommDeviceSerial;
		mDiscoveryPath = discoveryPath;
	}

	/**
	 * Reads each attribute from the container once, so the instance is a snapshot and does not
	 * follow later changes to the endpoint.
	 */
	public final static FrankDeviceInfoImpl createInstance(@NonNull final ServiceEndpointContainer serviceEndpointContainer)
	{
		return new FrankDeviceInfoImpl(serviceEndpointContainer.getUuid(),
				serviceEndpointContainer.getAmazonDeviceType(),
				serviceEndpointContainer.getDeviceIPv4Address(),
				serviceEndpointContainer.getDeviceFriendlyName(),
				serviceEndpointContainer.getServiceApplicationData(),
				serviceEndpointContainer.getTcommDeviceSerial(),
				serviceEndpointContainer.getDiscoveryPath());
	}

	/**
	 * Requires uuid, device type and friendly name: a missing one raises JSONException, which is
	 * logged and gives a null result. Optional keys fall back to the empty string from optString,
	 * so a missing serial becomes "" rather than null. A missing or unknown discovery path maps to
	 * LOCAL through DiscoveryPath.getEnum.
	 */
	public final static FrankDeviceInfoImpl createInstance(@NonNull final JSONObject jsonObject)
	{
		try
		{
			final FrankDeviceInfoImpl frankDeviceInfoImpl = new FrankDeviceInfoImpl(jsonObject.getString(DEVICE_UUID),
					jsonObject.getString(DEVICE_TYPE),
					null,
					jsonObject.getString(FRIENDLY_NAME),
					jsonObject.optString(DEVICE_APP_DATA),
					jsonObject.optString(DEVICE_SERIAL),
					ServiceEndpointContainer.DiscoveryPath.getEnum(jsonObject.optString(DEVICE_DISCOVERY_PATH)));
			// Extended info is attached only when the nested object exists. Inside it, a missing
			// tuner count reads as 0, and the map argument is always empty here.
			final JSONObject extendedDeviceInfoJsonObject = jsonObject.optJSONObject(EXTENDED_DEVICE_INFO);
			if (null != extendedDeviceInfoJsonObject)
			{
				frankDeviceInfoImpl.setExtendedFrankDeviceInfo(new ExtendedFrankDeviceInfo(
						extendedDeviceInfoJsonObject.optString(DEVICE_INFO_VERSION),
						extendedDeviceInfoJsonObject.optString(DEVICE_INFO_SERIAL),
						extendedDeviceInfoJsonObject.optString(DEVICE_INFO_MODEL),
						extendedDeviceInfoJsonObject.optString(DEVICE_INFO_OS_VERSION),
						extendedDeviceInfoJsonObject.optInt(DEVICE_INFO_TUNER_COUNT),
						Collections.emptyMap()));
			}

			return frankDeviceInfoImpl;
		}
		catch (final JSONException exception)
		{
			ALog.w(TAG, "Error in constructing FrankDeviceInfo from given json string;exception=", exception);
			return null;
		}
	}

	/**
	 * Returns the last three characters, e.g. "ABC12345" gives "345". A serial shorter than three
	 * characters, including an empty one, gives "".
	 */
	private String getLastThreeDigitsSerial(@NonNull final String serial)
	{
		return (serial.isEmpty() || serial.length() < LAST_SERIAL_DIGITS) ? "" : serial.substring(serial.length() - LAST_SERIAL_DIGITS, serial.length());
	}

	/**
	 * Accepts any FrankDeviceInfo implementation, not only this class. Two instances that differ
	 * only in uuid, name, address or app data compare equal.
	 */
	@Override
	public final boolean equals(final Object other)
	{
		if (null != other
				&& other instanceof FrankDeviceInfo)
		{
			final FrankDeviceInfo otherFrankDeviceInfo = (FrankDeviceInfo)other;
			return mTcommDeviceSerial.equals(otherFrankDeviceInfo.getTcommDeviceSerial())
					&& mAmazonDeviceType.equals(otherFrankDeviceInfo.getAmazonDeviceType())
					&& mDiscoveryPath.equals(otherFrankDeviceInfo.getDiscoveryPath());
		}

		return false;
	}

	@Override
	@NonNull
	public final String getAmazonDeviceType()
	{
		return mAmazonDeviceType;
	}

	@Override
	@NonNull
	public final String getDeviceFriendlyName()
	{
		return mDeviceFriendlyName;
	}

	@Override
	@Nullable
	public final String getDeviceIPv4Address()
	{
		return mDeviceIPv4Address;
	}

	@Override
	@NonNull
	public final String getDeviceUuid()
	{
		return mDeviceUuid;
	}

	@Override
	@NonNull
	public final ServiceEndpointContainer.DiscoveryPath getDiscoveryPath()
	{
		return mDiscoveryPath;
	}

	@Override
	@Nullable
	public final String getServiceApplicationData()
	{
		return mServiceApplicationData;
	}

	@Override
	@Nullable
	public final String getTcommDeviceSerial()
	{
		return mTcommDeviceSerial;
	}

	@Override
	@Nullable
	public final ExtendedFrankDeviceInfo getExtendedFrankDeviceInfo()
	{
		return mExtendedFrankDeviceInfo;
	}

	@Override
	public final int hashCode()
	{
		// Combines serial, device type and path, e.g. hashes 2, 5 and 7 give 2 * 13 + 5 + 7 = 38.
		// Overflow wraps silently.
		return (null == mTcommDeviceSerial ? 0 : mTcommDeviceSerial.hashCode()) * PRIME + mAmazonDeviceType.hashCode() + mDiscoveryPath.hashCode();
	}

	public final void setDeviceFriendlyName(@NonNull final String deviceFriendlyName)
	{
		this.mDeviceFriendlyName = deviceFriendlyName;
	}

	/**
	 * For an instance built from JSON, this is the only way to give it an address.
	 */
	public final void setDeviceIPv4Address(@NonNull final String deviceIPv4Address)
	{
		this.mDeviceIPv4Address = deviceIPv4Address;
	}

	@NonNull
	public final void setDeviceUuid(@NonNull final String deviceUuid)
	{
		this.mDeviceUuid = deviceUuid;
	}

	/**
	 * Changes one of the three fields that equals and hashCode use.
	 */
	public final void setDiscoveryPath(@NonNull final ServiceEndpointContainer.DiscoveryPath discoveryPath)
	{
		this.mDiscoveryPath = discoveryPath;
	}

	final void setExtendedFrankDeviceInfo(@NonNull final ExtendedFrankDeviceInfo extendedFrankDeviceInfo)
	{
		this.mExtendedFrankDeviceInfo = extendedFrankDeviceInfo;
	}

	public final void setServiceApplicationData(@Nullable final String serviceApplicationData)
	{
		this.mServiceApplicationData = serviceApplicationData;
	}

	/**
	 * Also changes equality and hashing, and the value toJsonObject writes under the serial key.
	 */
	public final void setTcommDeviceSerial(@Nullable final String tcommDeviceSerial)
	{
		this.mTcommDeviceSerial = tcommDeviceSerial;
	}

	/**
	 * Produces a short form with only the serial's tail, e.g. serial "ABC12345", uuid "u1" and
	 * path LOCAL give FrankDeviceInfo{'345','u1',local}.
	 */
	@Override
	@NonNull
	public final String stringify()
	{
		return "FrankDeviceInfo{" + "'" + getLastThreeDigitsSerial(mTcommDeviceSerial) + "','" + mDeviceUuid + "',"
				+ mDiscoveryPath + "}";
	}

	@Override
	@NonNull
	public final JSONObject toJsonObject()
	{
		try
		{
			// Writes the fields that createInstance(JSONObject) reads back. Null app data, serial and
			// extended info are left out rather than written as null.
			final JSONObject jsonObject = new JSONObject();
			jsonObject.put(DEVICE_UUID, mDeviceUuid);
			jsonObject.put(DEVICE_TYPE, mAmazonDeviceType);
			jsonObject.put(FRIENDLY_NAME, mDeviceFriendlyName);
			if (null != mServiceApplicationData)
			{
				jsonObject.put(DEVICE_APP_DATA, mServiceApplicationData);
			}
			if (null != mTcommDeviceSerial)
			{
				jsonObject.put(DEVICE_SERIAL, mTcommDeviceSerial);
			}
			if (null != mExtendedFrankDeviceInfo)
			{
				// Writes every extended field except its map, so reading it back restores an empty
				// map.
				final JSONObject extendedFrankDeviceInfo = new JSONObject();
				extendedFrankDeviceInfo.put(DEVICE_INFO_VERSION, mExtendedFrankDeviceInfo.getDeviceInfoVersion());
				extendedFrankDeviceInfo.put(DEVICE_INFO_SERIAL, mExtendedFrankDeviceInfo.getDeviceSerial());
				extendedFrankDeviceInfo.put(DEVICE_INFO_MODEL, mExtendedFrankDeviceInfo.getDeviceModel());
				extendedFrankDeviceInfo.put(DEVICE_INFO_OS_VERSION, mExtendedFrankDeviceInfo.getDeviceOSVersion());
				extendedFrankDeviceInfo.put(DEVICE_INFO_TUNER_COUNT, mExtendedFrankDeviceInfo.getTunerCount());
				jsonObject.put(EXTENDED_DEVICE_INFO, extendedFrankDeviceInfo);
			}
			// Writes the path as its text, which getEnum matches case-insensitively when reading.
			jsonObject.put(DEVICE_DISCOVERY_PATH, mDiscoveryPath.getPathText());
			return jsonObject;
		}
		catch (final JSONException exception)
		{
			// Serialization failed; an empty object is returned below.
		}

		return new JSONObject();
	}
}
