package com.amazon.franktvinput.settings;

import android.content.ComponentName;
import android.content.Intent;

import com.amazon.fcl.annotation.NonNull;

/**
 * Builds the explicit intent that opens the channel scan activity of the live TV settings package.
 */
final class ChannelScanSettingsUtil {


    /**
     * Name of the component providing the Channel Scan Activity.
     */
    private static final String FTV_LIVE_TV_SETTINGS_PACKAGE_NAME = "com.amazon.tv.livetv";

    /**
     * The name of the activity class name to start channel scan
     */
    private static final String CHANNEL_SCAN_ACTIVITY_CLASS_NAME =
            "com.amazon.tv.livetv.settings.channelscan.ChannelScanActivity";
    /**
     * The extra to specify the scanner input id targeted by the
     * <code>ChannelScanActivity</code> invocation.
     */
    private static final String EXTRA_SCANNER_INPUT_ID = "amazon.intent.extra.SCANNER_INPUT_ID";

    /**
     * {@link ComponentName} for launching Channel Scan.
     */
    private static final ComponentName CHANNEL_SCAN_ACTIVITY = new ComponentName(
            FTV_LIVE_TV_SETTINGS_PACKAGE_NAME, CHANNEL_SCAN_ACTIVITY_CLASS_NAME);

    private ChannelScanSettingsUtil() {
        // Prevent instantiation of class
    }

    @NonNull
    static Intent getChannelScanActivityIntent(@NonNull String scannerId) {
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_SCANNER_INPUT_ID, scannerId);
        intent.setComponent(CHANNEL_SCAN_ACTIVITY);
        return intent;
    }
}
