/*
 * Builds the settings tree for a Layout framework from string resources, pairing state, network
 * state and a shared-preferences flag. Node getters build a new node on every call. Several
 * getters return LayoutReference objects whose get() builds a fresh Layout each time, so the
 * content reflects state when it is shown. The inner DeviceScanningLayout lists discovered devices
 * with pairing extras and a cancel-scanning entry that describes the current network. Its header
 * call sets the outer reset flag, which suppresses that list. Detail fragments come from small
 * FragmentFactory classes.
 */
package com.amazon.franktvinput.settings.layout;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.preference.BoolPreference;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;
import com.amazon.franktvinput.settings.details.AboutDetailsFragment;
import com.amazon.franktvinput.settings.details.DvrSettingsDetailsFragment;
import com.amazon.franktvinput.settings.details.NetworkSettingsDetailsFragment;
import com.amazon.tv.layout.Layout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SettingsLayoutProvider {
    private static final String TAG = "FTI_SettingsLayoutPro";
    @NonNull
    private final DefaultRecordingOptionsLayoutProvider mDefaultRecordingOptionsLayoutProvider;
    @NonNull
    private final IApplicationService mApplicationService;
    @Nullable
    private DeviceScanningLayout mDeviceScanningLayout;
    @NonNull
    private final IPairingManager mPairingManager;
    @NonNull
    private final Resources mResources;
    @NonNull
    private final Context mContext;
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;
    /**
     * Written only by DeviceScanningLayout.getDeviceScanningHeader and read on each device-list
     * build; while true, the list holds just the cancel-scanning entry.
     */
    @NonNull
    private boolean mIsFrankReset = false;

    public SettingsLayoutProvider(@NonNull final FrankTvInputSetupActivity context,
                                  @NonNull final IApplicationService applicationService,
                                  @NonNull final SharedPreferencesWrapper preferencesWrapper) {
        mResources = context.getResources();
        mApplicationService = applicationService;
        mPairingManager = mApplicationService.getPairingManager();
        // Owned by this provider; getDefaultRecordingOptionsLayoutProvider and the
        // recording-options header both use this same instance.
        mDefaultRecordingOptionsLayoutProvider = new DefaultRecordingOptionsLayoutProvider(context, applicationService);
        mSharedPreferencesWrapper = preferencesWrapper;
        mContext = context;
    }

    @NonNull
    private Layout.HeaderNode getDefaultRecordingOptionsNode() {
        Layout.HeaderNode.HeaderBuilder headerBuilder = new Layout.HeaderNode
                .HeaderBuilder(mResources, "frank_default_recording_options", 202);
        headerBuilder.withTitleRes(R.string.default_recording_title);
        headerBuilder.withDvrTitle();
        headerBuilder.withSubtitle(mResources.getString(R.string.default_recording_details));
        Layout.HeaderNode headerNode = headerBuilder.node;
        // The options provider's getter becomes the header's child, so the options load beneath
        // this header.
        headerNode.addChild(mDefaultRecordingOptionsLayoutProvider.getDefaultRecordingOptionsGetter());
        return headerNode;
    }

    @NonNull
    private String getNetworkInformationForCancelNode() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String networkInformation;
        if (networkInfo != null && networkInfo.isConnected()) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI: {
                    // The Wi-Fi service is queried only on this branch, since the SSID means
                    // nothing for other network types.
                    WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    String networkName = removeDoubleQuotes(wifiInfo.getSSID());
                    networkInformation = mResources.getString(R.string.network_connected_wifi, networkName);
                    break;
                }
                case ConnectivityManager.TYPE_ETHERNET:
                    networkInformation = mResources.getString(R.string.network_connected_wired);
                    break;
                default:
                    ALog.w(TAG, "Returning unavailable for network type=" + networkInfo.getType());
                    networkInformation = mResources.getString(R.string.network_disconnected);
            }
        } else {
            networkInformation = mResources.getString(R.string.network_disconnected);
        }
        return networkInformation;
    }

    @NonNull
    private static String removeDoubleQuotes(@NonNull final String stringWithQuotes) {
        String stringWithoutQuotes = stringWithQuotes;
        final int length = stringWithoutQuotes.length();
        if (length > 1) {
            if (stringWithoutQuotes.charAt(0) == '\"' && stringWithoutQuotes.charAt(length - 1) == '\"') {
                stringWithoutQuotes = stringWithoutQuotes.substring(1, length - 1);
            }
        }
        return stringWithoutQuotes;
    }

    @NonNull
    public Layout.StatusNode getAboutNode() {
        final Layout.StatusNode.StatusBuilder builder = new Layout.StatusNode
                .StatusBuilder(mResources, "frank_about");
        builder.withTitleRes(R.string.about_title);
        builder.setDetailsProvider(new AboutDetailsProvider());
        return builder.node;
    }

    @NonNull
    public Layout.ActionNode getChannelScanNode() {
        Layout.ActionNode.ActionBuilder builder = new Layout.ActionNode
                .ActionBuilder(mResources, 104, "frank_channel_scan");
        builder.withTitleRes(R.string.channel_scan_title);
        builder.withDescriptionRes(R.string.channel_scan_text);
        return builder.node;
    }

    public DefaultRecordingOptionsLayoutProvider getDefaultRecordingOptionsLayoutProvider() {
        return mDefaultRecordingOptionsLayoutProvider;
    }

    @NonNull
    public Layout.LayoutReference getDefaultRecordingOptionsNodeGetter() {
        return new Layout.LayoutReference() {
            @Override
            @NonNull
            public Layout get() {
                if (mDefaultRecordingOptionsLayoutProvider.isInErrorOrUninitializedState()) {
                    mDefaultRecordingOptionsLayoutProvider.fetchDefaultRecordingOptions();
                }
                return new Layout((byte) 0).addHeader(getDefaultRecordingOptionsNode());
            }
        };
    }

    @NonNull
    public Layout.ActionNode getDeviceResetNode() {
        Layout.ActionNode.ActionBuilder builder = new Layout.ActionNode
                .ActionBuilder(mResources, 106, "frank_device_reset");
        builder.withTitleRes(R.string.device_reset_title);
        // Without a paired device the node keeps its title but gets no description, and this is
        // logged as an error.
        if (mPairingManager.getPairedDevice() != null) {
            builder.withDescription(mResources.getString(R.string.device_reset_desc));
        } else {
            ALog.e(TAG, "Unable to reset because no device is paired");
        }
        return builder.node;
    }

    @NonNull
    public DeviceScanningLayout getDeviceScanningLayout() {
        // Created lazily once and then reused, so the header and later refresh calls act on the
        // same instance and its pairing flag.
        if (mDeviceScanningLayout == null) {
            mDeviceScanningLayout = new DeviceScanningLayout();
        }
        return mDeviceScanningLayout;
    }

    @NonNull
    public Layout.StatusNode getDvrStorageNode() {
        Layout.StatusNode.StatusBuilder statusBuilder = new Layout.StatusNode.StatusBuilder(mResources,
                "frank_dvr_storage");
        statusBuilder.withTitleRes(R.string.dvr_storage_title);
        statusBuilder.setDetailsProvider(new DefaultRecordingDetailsProvider());
        return statusBuilder.node;
    }

    @NonNull
    public Layout.LayoutReference getExternalStorageNode(@NonNull final String diskStatus) {
        return new Layout.LayoutReference() {
            @Override
            public Layout get() {
                final Layout.ActionNode.ActionBuilder builder = new Layout.ActionNode
                        .ActionBuilder(mResources, 109, "frank_add_external_storage");
                switch (diskStatus) {
                    // No external disk connected
                    case "0": {
                        builder.withTitleRes(R.string.add_external_storage_title);
                        builder.withDescriptionRes(R.string.add_external_storage_desc);
                        break;
                    }
                    // Disk needs formatting
                    case "1": {
                        builder.withTitleRes(R.string.format_external_storage_title);
                        builder.withDescriptionRes(R.string.format_external_storage_desc);
                        break;
                    }
                    // Disk is ready
                    case "2": {
                        builder.withTitleRes(R.string.external_storage_title);
                        builder.withDescriptionRes(R.string.external_storage_desc);
                        break;
                    }
                }
                return new Layout((byte) 0).addNode(builder.node);
            }
        };
    }

    @NonNull
    public Layout.ActionNode getLegalAndComplianceNode() {
        Layout.ActionNode.ActionBuilder builder = new Layout.ActionNode
                .ActionBuilder(mResources, 107, "frank_device_legal_and_compliance");
        builder.withTitleRes(R.string.legal_and_compliance_title);
        builder.withDescriptionRes(R.string.legal_and_compliance_desc);
        return builder.node;
    }

    public Layout.SwitchNode getMultipleStreamsSwitchNode(@NonNull final Layout.StateProvider stateProvider) {
        Layout.SwitchNode.SwitchBuilder switchBuilder = new Layout.SwitchNode.SwitchBuilder(mResources,
                "frank_multiple_streams");
        String title = mResources.getString(R.string.multiple_streams_title);
        // The title goes straight onto the node's appearance rather than through withTitleRes. The
        // selected state is whatever the caller's StateProvider reports, not a value read here.
        switchBuilder.node.appearance.title = title;
        switchBuilder.withDescriptionRes(R.string.multiple_streams_desc);
        switchBuilder.node.appearance.selectedState = stateProvider;
        return switchBuilder.node;
    }

    /**
     * isPairedDeviceOnline is fixed when the reference is created. An offline paired device adds
     * the builder's icon to the network entry on every get().
     */
    public Layout.LayoutReference getNetworkInformation(final boolean isPairedDeviceOnline) {
        return new Layout.LayoutReference() {
            @Override
            public Layout get() {
                final Layout.ActionNode.ActionBuilder actionBuilder = new Layout.ActionNode
                    .ActionBuilder(mResources, 108, "frank_network");
                actionBuilder.withTitleRes(R.string.network_title);
                if (!isPairedDeviceOnline) {
                    actionBuilder.withIcon();
                }
                actionBuilder.setDetailsProvider(new NetworkDetailsProvider());
                return new Layout((byte) 0).addNode(actionBuilder.node);
            }
        };
    }

    @NonNull
    public Layout.ActionNode getRestartDeviceNode() {
        Layout.ActionNode.ActionBuilder builder = new Layout.ActionNode
                .ActionBuilder(mResources, 105, "frank_device_restart");
        builder.withTitleRes(R.string.restart_title);
        builder.withDescriptionRes(R.string.restart_desc);
        return builder.node;
    }

    @NonNull
    public Layout.ActionNode getUnpairDeviceNode() {
        Layout.ActionNode.ActionBuilder builder = new Layout.ActionNode
                .ActionBuilder(mResources, 103, "frank_device_unpair");
        builder.withTitleRes(R.string.unpair_title);
        builder.withDescriptionRes(R.string.unpair_desc);
        return builder.node;
    }

    public void toggleMultipleStreams() {
        // Reads the stored flag and saves its inverse, so a stored false becomes true and the next
        // call turns it back to false.
        boolean previousState = mSharedPreferencesWrapper.getPreference(BoolPreference.MULTIPLE_STREAMS_STATUS);
        boolean currentState = !previousState;
        mSharedPreferencesWrapper.savePreference(BoolPreference.MULTIPLE_STREAMS_STATUS, currentState);
    }

    /**
     * Holds the pairing-screen header, whose child reference rebuilds the discovered-device list
     * on every get(). setFrankPairing changes the entries' description text and hides the cancel
     * entry. refreshDeviceScanningLayout asks that reference to redraw.
     */
    public class DeviceScanningLayout {
        @NonNull
        private AtomicBoolean mIsFrankPairing = new AtomicBoolean(false);
        @NonNull
        private final Layout.LayoutReference mDiscoveredDeviceLayoutGetter = new Layout.LayoutReference() {
            @Override
            @NonNull
            public Layout get() {
                return constructDiscoveredDeviceList();
            }
        };

        @NonNull
        private Layout constructDiscoveredDeviceList() {
            final Layout layout = new Layout((byte) 0);
            final List<FrankDeviceInfo> discoveredDevices = mPairingManager.getDiscoveredDevices();
            ALog.i(TAG, "constructDiscoveredDeviceList FrankReset state "+ mIsFrankReset);

            // With devices present and no reset, each device becomes a pair action that carries
            // its serial and type as extras. The cancel entry follows only while not pairing. An
            // empty list or the reset state shows just the cancel entry. Example: two devices
            // while pairing gives two entries with the in-progress text and no cancel entry.
            if (!discoveredDevices.isEmpty() && !mIsFrankReset) {
                for (FrankDeviceInfo device : discoveredDevices) {
                    Layout.ActionNode.ActionBuilder builder = new Layout.ActionNode.ActionBuilder(mResources, 102,
                            "frank_device_pair");
                    builder.withTitle(device.getDeviceFriendlyName());
                    if (mIsFrankPairing.get()) {
                        builder.withDescriptionRes(R.string.discovering_device_text);
                    } else {
                        builder.withDescriptionRes(R.string.discovered_device_text);
                    }
                    Bundle extra = getDeviceInfo(device);
                    builder.node.extras = extra;
                    layout.addNode(builder.node);
                }
                if(!mIsFrankPairing.get()){
                    layout.addNode(getCancelScanningNode());
                }
            } else {
                layout.addNode(getCancelScanningNode());
            }
            return layout;
        }

        @NonNull
        private Layout.ActionNode getCancelScanningNode() {
            Layout.ActionNode.ActionBuilder scanningCancelBuilder = new Layout.ActionNode
                    .ActionBuilder(mResources, 101, "frank_device_scan_cancel");
            scanningCancelBuilder.withTitleRes(R.string.scanning_text);
            // The network text is read on every build, so each rebuild shows the connection as it
            // is then.
            final String networkInformationForCancelNode = getNetworkInformationForCancelNode();
            scanningCancelBuilder.withDescription(mResources.getString(R.string.scanning_desc,
                                                                       networkInformationForCancelNode));
            return scanningCancelBuilder.node;
        }

        @NonNull
        private Bundle getDeviceInfo(@NonNull FrankDeviceInfo frankDeviceInfo){
            // The serial and type stored here are the same two values
            // PairingSettingsHandler.getMatchingFrankDeviceInfo matches on.
            Bundle extra = new Bundle();
            extra.putString("device_tcomm_serial", frankDeviceInfo.getTcommDeviceSerial());
            extra.putString("device_type", frankDeviceInfo.getAmazonDeviceType());
            return extra;
        }

        @NonNull
        public Layout.HeaderNode getDeviceScanningHeader(boolean isReset) {
            // This sets the outer reset flag as a side effect. Passing true makes every later list
            // build show only the cancel entry until another call passes false.
            mIsFrankReset =isReset;
            Layout.HeaderNode.HeaderBuilder headerBuilder = new Layout.HeaderNode.HeaderBuilder(mResources,
                    "frank_device_scan", 201);
            headerBuilder.withTitleRes(R.string.pairscreen_title);
            headerBuilder.withSubtitle(mResources.getString(R.string.pairscreen_desc));
            Layout.HeaderNode headerNode = headerBuilder.node;
            // The same reference object is attached on every call, and that object is the one
            // refreshDeviceScanningLayout redraws.
            headerNode.addChild(mDiscoveredDeviceLayoutGetter);
            return headerNode;
        }

        @NonNull
        public void refreshDeviceScanningLayout() {
            mDiscoveredDeviceLayoutGetter.refreshView();
        }

        @NonNull
        public void setFrankPairing(@NonNull boolean isFrankPairing) {
            mIsFrankPairing.set(isFrankPairing);
        }

    }

    /**
     * This factory and the two below ignore the node and index and return a new fragment on each
     * call.
     */
    private static class AboutDetailsProvider implements Layout.FragmentFactory {
        @Override
        public Fragment createFragment(Layout.LayoutNode node, int index) {
            return new AboutDetailsFragment();
        }
    }

    private static class DefaultRecordingDetailsProvider implements Layout.FragmentFactory {
        @Override
        public Fragment createFragment(Layout.LayoutNode node, int index) {
            return new DvrSettingsDetailsFragment();
        }
    }

    private static class NetworkDetailsProvider implements Layout.FragmentFactory {
        @Override
        public Fragment createFragment(Layout.LayoutNode node, int index) {
            return new NetworkSettingsDetailsFragment();
        }
    }
}
