/*
 * Shows the paired device's network settings on a settings screen. onCreate registers an observer
 * with the application service, and each onResume submits a network-information request. The reply
 * arrives later through that observer, whose callbacks post to mMainHandler and, only while the
 * fragment is resumed, either fill the detail fields or switch to the no-connection panel.
 * onDestroy unregisters the observer.
 */
package com.amazon.franktvinput.settings.details;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.SimpleDeviceConfigManagerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;

public class NetworkSettingsDetailsFragment extends Fragment {

    private static final String TAG = "FTI_NetworkSettingsDeta";

    // These are keys for the MAC address pair
    private static final String MAC_WIFI_PAIR_KEY = "wlan0";
    private static final String MAC_WIRED_PAIR_KEY = "eth0";

    @Nullable
    private IApplicationService mApplicationService;
    @NonNull
    private final Handler mMainHandler = new Handler();

    /**
     * A single instance, so that the object registered in onCreate is the same one unregistered in
     * onDestroy.
     */
    @NonNull
    private final DeviceConfigManagerObserverImpl mDeviceConfigManagerObserver = new DeviceConfigManagerObserverImpl();

    @Nullable
    private ViewGroup mNoConnectionDetails;
    @Nullable
    private ViewGroup mNetworkDetails;

    @Nullable
    private TextView mSsid;
    @Nullable
    private TextView mIpAddress;
    @Nullable
    private TextView mGateway;
    @Nullable
    private TextView mSubnetMask;
    @Nullable
    private TextView mDns;
    @Nullable
    private TextView mMacAddressWifi;
    @Nullable
    private TextView mMacAddressWired;

    /**
     * Only submits the request: the returned code tells whether submission worked, and the data
     * itself arrives later through the observer. Nothing happens without a service.
     */
    private void getNetworkInfo() {
        if (mApplicationService != null) {
            int error = mApplicationService.getNetworkInformation();
            if (error == 0) {
                ALog.i(TAG, "Successfully submitted getNetworkInformation command");
            } else {
                ALog.e(TAG, "Failed to submit getNetworkInformation command; error=" + error);
            }
        }
    }

    /**
     * Turns a prefix length into dotted-quad text. The loop takes the lowest byte four times and
     * inserts each at the front, so the highest byte ends up first. For 24 the mask ends in
     * ffffff00, and the bytes 0, 255, 255, 255 read out as 255.255.255.0. Bits above the low 32
     * are never read.
     */
    private String getSubNetMask(int subnetLength) {

        // eg when subnet length=16 the lowest (32 - 16) bits are cleared, giving ...ffff0000
        long netmask = ~((1L << (32 - subnetLength)) - 1L);


        // A capacity of 15 fits the longest possible result, 255.255.255.255.
        StringBuilder sb = new StringBuilder(15);
        for (int i = 0; i < 4; i++) {
            // add the byte
            sb.insert(0, Long.toString(netmask & 0xff));// 0xff keeps only the lowest 8 bits
            // add "."
            if (i<3) sb.insert(0, '.');
            // shift right for next 8 bits
            netmask >>= 8;
        }
        return sb.toString();
    }

    @NonNull
    private String removeDoubleQuotes(@NonNull String inputString) {
        int length = inputString.length();
        if ((length > 1) && (inputString.charAt(0) == '"') && (inputString.charAt(length-1) == '"')) {
            inputString = inputString.substring(1, length-1);
        }
        return inputString;
    }

    /**
     * Runs on mMainHandler from the observer. Ethernet shows a fixed label in place of an SSID,
     * and a null SSID is passed to the format string as it is.
     */
    private void updateNetworkInfo(@NonNull DeviceNetworkInfo deviceNetworkInfo) {

        if (deviceNetworkInfo.getNetworkType() == DeviceNetworkInfo.NetworkType.ETHERNET) {
            String ethernet = getString(R.string.network_ethernet);
            mSsid.setText(ethernet);
        } else {
            String ssid = deviceNetworkInfo.getSsid();
            if (ssid != null) {
                //removing quotes from ssid
                ssid = removeDoubleQuotes(ssid);
            }
            mSsid.setText(getString(R.string.network_ssid, ssid));
        }
        String ipAddress = deviceNetworkInfo.getIpv4Address().getIpAddress();
        String subnetLength = deviceNetworkInfo.getIpv4Address().getNetworkMask();


        // The mask arrives as a prefix-length string such as "24", which is parsed before
        // conversion; a null length stays null.
        String subnetMask = (subnetLength==null) ? null : getSubNetMask(Integer.parseInt(subnetLength));
        String gateway = deviceNetworkInfo.getGateway();
        String dns = deviceNetworkInfo.getDnsPrimary();


        // MAC addresses come from a map keyed by interface name, so a missing interface yields
        // null.
        String macWifi = (String) deviceNetworkInfo.getMacAddresses().get(MAC_WIFI_PAIR_KEY);
        String macWired = (String) deviceNetworkInfo.getMacAddresses().get(MAC_WIRED_PAIR_KEY);

        mIpAddress.setText(getString(R.string.network_ip_address, ipAddress));
        mGateway.setText(getString(R.string.network_gateway, gateway));
        mSubnetMask.setText(getString(R.string.network_subnet_mask, subnetMask));
        mDns.setText(getString(R.string.network_dns, dns));
        mMacAddressWifi.setText(getString(R.string.network_mac_address_wifi, macWifi));
        mMacAddressWired.setText(getString(R.string.network_mac_address_wired, macWired));

        // Received data always switches to the details panel, even if onCreateView showed the
        // no-connection panel.
        mNoConnectionDetails.setVisibility(View.GONE);
        mNetworkDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrankTvInputSetupActivity activity = (FrankTvInputSetupActivity) getActivity();
        // Registering here and unregistering in onDestroy keeps the observer active across pause
        // and resume, so callbacks can arrive while the fragment is paused.
        mApplicationService = activity.getApplicationService();
        if (mApplicationService != null) {
            mApplicationService.registerDeviceConfigObserver(mDeviceConfigManagerObserver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.network_details, container, false);

        mNoConnectionDetails = (ViewGroup) view.findViewById(R.id.ll_no_connection_details);
        mNetworkDetails = (ViewGroup) view.findViewById(R.id.ll_network_details);

        mSsid = (TextView) view.findViewById(R.id.network_ssid);
        mIpAddress = (TextView) view.findViewById(R.id.network_ip_address);
        mGateway = (TextView) view.findViewById(R.id.network_gateway);
        mSubnetMask = (TextView) view.findViewById(R.id.network_subnet_mask);
        mDns = (TextView) view.findViewById(R.id.network_dns);
        mMacAddressWifi = (TextView) view.findViewById(R.id.network_mac_address_wifi);
        mMacAddressWired = (TextView) view.findViewById(R.id.network_mac_address_wired);

        // Every field shows a loading placeholder until the first result arrives.
        String defaultMsg = getString(R.string.default_loading);
        mSsid.setText(getString(R.string.network_ssid, defaultMsg));
        mIpAddress.setText(getString(R.string.network_ip_address, defaultMsg));
        mGateway.setText(getString(R.string.network_gateway, defaultMsg));
        mSubnetMask.setText(getString(R.string.network_subnet_mask, defaultMsg));
        mDns.setText(getString(R.string.network_dns, defaultMsg));
        mMacAddressWifi.setText(getString(R.string.network_mac_address_wifi, defaultMsg));
        mMacAddressWired.setText(getString(R.string.network_mac_address_wired, defaultMsg));

        if (mApplicationService != null) {
            // The initial panel follows the pairing manager's online flag; later callbacks can
            // switch it. Without a service, the layout's default visibility stays.
            if (mApplicationService.getPairingManager().isPairedDeviceOnline()) {
                mNoConnectionDetails.setVisibility(View.GONE);
                mNetworkDetails.setVisibility(View.VISIBLE);
            } else {
                mNoConnectionDetails.setVisibility(View.VISIBLE);
                mNetworkDetails.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mApplicationService != null) {
            mApplicationService.unregisterDeviceConfigObserver(mDeviceConfigManagerObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume submits a fresh request, whose reply is delivered to
        // mDeviceConfigManagerObserver.
        getNetworkInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each callback posts its work to mMainHandler, so view changes run on that handler's thread.
     * The work is applied only while resumed, because the observer stays registered while the
     * fragment is paused or its view is gone.
     */
    final class DeviceConfigManagerObserverImpl extends SimpleDeviceConfigManagerObserver {

        @Override
        public final void onNetworkInformationReceived(@NonNull String objectUri,
                                                       @NonNull final DeviceNetworkInfo deviceNetworkInfo) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        updateNetworkInfo(deviceNetworkInfo);
                    }
                }
            });
        }

        @Override
        public final void onNetworkInformationUpdateReceiveFailed(
                @NonNull String objectUri, int reason) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        mNoConnectionDetails.setVisibility(View.VISIBLE);
                        mNetworkDetails.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
