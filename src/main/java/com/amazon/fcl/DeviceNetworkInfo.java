/*
 * Describes a device's network state: a required version, network type and smart-connect info,
 * plus an optional SSID, IPv4 and IPv6 addresses with masks, gateway, two DNS servers and a string
 * map of MAC addresses. Outside this package, instances come from the nested builder, whose
 * build() checks the three required values and then calls the constructor. All fields are final,
 * and each getter returns the exact object that was passed in. So maps handed to the builder stay
 * shared with the caller rather than being copied.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.Map;

public class DeviceNetworkInfo {

    @NonNull
    private final String mVersion;
    @NonNull
    private final NetworkType mNetworkType;
    @NonNull
    private final DeviceSmartConnectInfo mDeviceSmartConnectInfo;
    @Nullable
    private final String mSsid;
    @Nullable
    private final IpAddress mIpv4Address;
    @Nullable
    private final IpAddress mIpv6Address;
    @Nullable
    private final String mGateway;
    @Nullable
    private final String mDnsPrimary;
    @Nullable
    private final String mDnsSecondary;
    @Nullable
    private final Map<String, String> mMacAddresses;

    /**
     * Package-private and without null checks of its own, so the required-value checks live only
     * in DeviceNetworkInfoBuilder.build().
     */
    DeviceNetworkInfo(@NonNull final String version, @NonNull final NetworkType networkType,
                      @NonNull final DeviceSmartConnectInfo deviceSmartConnectInfo,
                      @Nullable final String ssid, @Nullable final IpAddress ipv4Address,
                      @Nullable final IpAddress ipv6Address, @Nullable final String gateway,
                      @Nullable final String dnsPrimary, @Nullable final String dnsSecondary,
                      @Nullable final Map<String, String> macAddresses) {
        mVersion = version;
        mNetworkType = networkType;
        mDeviceSmartConnectInfo = deviceSmartConnectInfo;
        mSsid = ssid;
        mIpv4Address = ipv4Address;
        mIpv6Address = ipv6Address;
        mGateway = gateway;
        mDnsPrimary = dnsPrimary;
        mDnsSecondary = dnsSecondary;
        mMacAddresses = macAddresses;
    }

    /**
     * Not annotated, but non-null whenever the object came from the builder, because build()
     * rejects missing smart-connect info.
     */
    public DeviceSmartConnectInfo getDeviceSmartConnectInfo() {
        return mDeviceSmartConnectInfo;
    }

    @Nullable
    public String getDnsPrimary() {
        return mDnsPrimary;
    }

    @Nullable
    public String getDnsSecondary() {
        return mDnsSecondary;
    }

    @Nullable
    public String getGateway() {
        return mGateway;
    }

    @Nullable
    public IpAddress getIpv4Address() {
        return mIpv4Address;
    }

    @Nullable
    public IpAddress getIpv6Address() {
        return mIpv6Address;
    }

    @Nullable
    public Map<String, String> getMacAddresses() {
        return mMacAddresses;
    }

    /**
     * Likewise non-null for builder-made objects, since build() throws when no network type was
     * set.
     */
    public NetworkType getNetworkType() {
        return mNetworkType;
    }

    @Nullable
    public String getSsid() {
        return mSsid;
    }

    @NonNull
    public String getVersion() {
        return mVersion;
    }

    /**
     * Address and mask are two separate strings with no parsing or format check.
     */
    public static final class IpAddress {

        @NonNull
        private final String mAddress;
        @NonNull
        private final String mNetworkMask;

        public IpAddress(@NonNull final String address, @NonNull final String networkMask) {
            mAddress = address;
            mNetworkMask = networkMask;
        }

        @NonNull
        public final String getIpAddress() {
            return mAddress;
        }

        @NonNull
        public final String getNetworkMask() {
            return mNetworkMask;
        }

    }

    /**
     * Every field starts as null, and each setter assigns one field and returns this so calls can
     * chain. A later call to the same setter overwrites the earlier value. build() can run more
     * than once, and each call makes a new instance that shares the same field objects.
     */
    public static class DeviceNetworkInfoBuilder {

        @NonNull
        private DeviceSmartConnectInfo mDeviceSmartConnectInfo;
        @Nullable
        private String mDnsPrimary;
        @Nullable
        private String mDnsSecondary;
        @Nullable
        private String mGateway;
        @Nullable
        private IpAddress mIpv4Address;
        @Nullable
        private IpAddress mIpv6Address;
        @Nullable
        private Map<String, String> mMacAddresses;
        @NonNull
        private NetworkType mNetworkType;
        @Nullable
        private String mSsid;
        @NonNull
        private String mVersion;

        @NonNull
        public DeviceNetworkInfo build() {
            // The checks run in this order, so when several required values are missing the
            // exception names only the first. E.g. after setNetworkType alone, the message asks
            // for setVersion.
            if (mVersion == null) {
                throw new IllegalArgumentException("setVersion() should be called before build()");
            } else if (mNetworkType == null) {
                throw new IllegalArgumentException("setNetworyType() should be called before build()");
            } else if (mDeviceSmartConnectInfo == null) {
                throw new IllegalArgumentException("setDeviceSmartConnectInfo() should be called before build()");
            } else {
                // Any optional setter that was never called passes null here, so the matching
                // getter returns null.
                return new DeviceNetworkInfo(mVersion, mNetworkType, mDeviceSmartConnectInfo, mSsid,
                    mIpv4Address, mIpv6Address, mGateway, mDnsPrimary, mDnsSecondary,
                    mMacAddresses);
            }
        }

        public DeviceNetworkInfoBuilder setDeviceSmartConnectInfo(
            @NonNull final DeviceSmartConnectInfo deviceSmartConnectInfo) {
            mDeviceSmartConnectInfo = deviceSmartConnectInfo;
            return this;
        }

        public DeviceNetworkInfoBuilder setDnsPrimary(@Nullable final String dnsPrimary) {
            mDnsPrimary = dnsPrimary;
            return this;
        }

        public DeviceNetworkInfoBuilder setDnsSecondary(@Nullable final String dnsSecondary) {
            mDnsSecondary = dnsSecondary;
            return this;
        }

        public DeviceNetworkInfoBuilder setGateway(@Nullable final String gateway) {
            mGateway = gateway;
            return this;
        }

        public DeviceNetworkInfoBuilder setIpv4Address(@Nullable final IpAddress ipv4Address) {
            mIpv4Address = ipv4Address;
            return this;
        }

        public DeviceNetworkInfoBuilder setIpv6Address(@Nullable final IpAddress ipv6Address) {
            mIpv6Address = ipv6Address;
            return this;
        }

        /**
         * If this is never called, the built object's MAC map is null, which is why the field and
         * its getter allow null.
         */
        public DeviceNetworkInfoBuilder setMacAddresses(
            @NonNull final Map<String, String> macAddresses) {
            mMacAddresses = macAddresses;
            return this;
        }

        public DeviceNetworkInfoBuilder setNetworkType(@NonNull final NetworkType networkType) {
            mNetworkType = networkType;
            return this;
        }

        public DeviceNetworkInfoBuilder setSsid(@Nullable final String ssid) {
            mSsid = ssid;
            return this;
        }

        /**
         * Passing null here makes build() throw just as if the version had never been set.
         */
        public DeviceNetworkInfoBuilder setVersion(@NonNull final String version) {
            mVersion = version;
            return this;
        }

    }

    /**
     * Holds a version string and a string map by reference, with no builder and no checks of its
     * own.
     */
    public static final class DeviceSmartConnectInfo {
        private final Map<String, String> mKeyValuePairs;
        private final String mVersion;

        public DeviceSmartConnectInfo(@NonNull final String version,
                                      @NonNull final Map<String, String> keyValuePairs) {
            mVersion = version;
            mKeyValuePairs = keyValuePairs;
        }

        @NonNull
        public final Map<String, String> getKeyValuePairs() {
            return mKeyValuePairs;
        }

        @NonNull
        public final String getVersion() {
            return mVersion;
        }

    }

    public enum NetworkType {
        NONE,
        WIFI,
        CELLULAR,
        ETHERNET
    }
}
