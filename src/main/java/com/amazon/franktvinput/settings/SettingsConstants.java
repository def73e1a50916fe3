/*
 * Holds shared keys, numeric item ids, metric names and one launch Intent used by the settings
 * screens. It is a non-instantiable holder with only static final members.
 */
package com.amazon.franktvinput.settings;

import android.content.Intent;

public final class SettingsConstants {

    /**
     * String keys, presumably used for passing a device's type and serial between settings
     * components; their values are plain identifiers, not user-visible text.
     */
    public static final String DEVICE_TYPE = "device_type";
    public static final String DEVICE_TCOMM_SERIAL = "device_tcomm_serial";

    /**
     * Ids for action rows. They sit in the 100 block (101–109), and each group below takes its own
     * hundreds block, so no two ints in this file share a value.
     */
    public static final int ACTION_CANCEL_DEVICE_SCAN = 101;
    public static final int ACTION_PAIR_DEVICE = 102;
    public static final int ACTION_UNPAIR_DEVICE = 103;
    public static final int ACTION_CHANNEL_SCAN = 104;
    public static final int ACTION_RESTART_DEVICE = 105;
    public static final int ACTION_DEVICE_RESET = 106;
    public static final int ACTION_LEGAL_AND_COMPLIANCE = 107;
    public static final int ACTION_NETWORK = 108;
    public static final int ACTION_ADD_EXTERNAL_STORAGE = 109;

    /**
     * Header ids in the 200 block, 201–206.
     */
    public static final int HEADER_PAIR_A_FRANK = 201;
    public static final int HEADER_DEFAULT_RECORDING_OPTIONS = 202;
    public static final int HEADER_START_PADDING_TIME = 203;
    public static final int HEADER_END_PADDING_TIME = 204;
    public static final int HEADER_KEEP_AT_MOST = 205;
    public static final int HEADER_VIDEO_QUALITY = 206;

    /**
     * The three _BASE values start separate blocks at 301, 401 and 501. The fixed option ids that
     * follow take 551–557, so the 500 block is split between the keep-at-most base and the
     * video-quality and episode options.
     */
    public static final int OPTION_START_PADDING_TIME_BASE = 301;
    public static final int OPTION_END_PADDING_TIME_BASE = 401;
    public static final int OPTION_KEEP_AT_MOST_BASE = 501;
    public static final int OPTION_VIDEO_QUALITY_HD_ONLY = 551;
    public static final int OPTION_VIDEO_QUALITY_HD_PREFERRED = 552;
    public static final int OPTION_VIDEO_QUALITY_SD_ONLY = 553;
    public static final int OPTION_VIDEO_QUALITY_SD_PREFERRED = 554;
    public static final int OPTION_VIDEO_QUALITY_NONE = 555;
    public static final int OPTION_NEW_EPISODES = 556;
    public static final int OPTION_ALL_EPISODES = 557;

    /**
     * Switch ids in the 600 block.
     */
    public static final int SWITCH_NEW_EPISODES_ONLY_TOGGLE = 601;
    public static final int SWTICH_MULTIPLE_STREAMS = 602;


    /**
     * Metric name strings. Each is a distinct lowercase identifier; renaming one changes the name
     * under which it is reported.
     */
    public static final String METRIC_FRANK_SETTINGS = "frank_device_settings";
    public static final String METRIC_FRANK_DEVICE_PAIR  = "frank_device_pair";
    public static final String METRIC_FRANK_DEVICE_UNPAIR = "frank_device_unpair";
    public static final String METRIC_FRANK_DEVICE_SCANNING = "frank_device_scan";
    public static final String METRIC_FRANK_DEVICE_SCAN_CANCELLED = "frank_device_scan_cancel";
    public static final String METRIC_FRANK_SETTINGS_LOADING = "frank_device_settings_loading";
    public static final String METRIC_FRANK_CHANNEL_SCAN = "frank_channel_scan";
    public static final String METRIC_FRANK_DEVICE_RESTART = "frank_device_restart";
    public static final String METRIC_FRANK_DEVICE_RESET = "frank_device_reset";
    public static final String METRIC_FRANK_DEVICE_LEGAL_AND_COMPLIANCE = "frank_device_legal_and_compliance";
    public static final String METRIC_FRANK_NETWORK = "frank_network";
    public static final String METRIC_FRANK_ADD_EXTERNAL_STORAGE = "frank_add_external_storage";
    public static final String METRIC_FRANK_DVR_STORAGE = "frank_dvr_storage";
    public static final String METRIC_FRANK_DEFAULT_RECORDING_OPTIONS = "frank_default_recording_options";

    public static final String METRIC_FRANK_VIDEO_QUALITY  = "frank_video_quality";
    public static final String METRIC_FRANK_START_PADDING_TIME  = "frank_start_padding_time";
    /**
     * The *_BASE metric names end in an underscore. As they stand they are prefixes, not complete
     * names like their counterparts without the suffix.
     */
    public static final String METRIC_FRANK_START_PADDING_TIME_BASE  = "frank_start_padding_time_";
    public static final String METRIC_FRANK_END_PADDING_TIME  = "frank_end_padding_time";
    public static final String METRIC_FRANK_END_PADDING_TIME_BASE  = "frank_end_padding_time_";
    public static final String METRIC_FRANK_KEEP_AT_MOST = "frank_keep_at_most";
    public static final String METRIC_FRANK_KEEP_AT_MOST_BASE = "frank_keep_at_most_";
    public static final String METRIC_FRANK_KEEP_AT_MOST_NO_LIMIT = "frank_keep_at_most_no_limit";

    public static final String METRIC_FRANK_VIDEO_QUALITY_NONE  = "frank_video_quality_none";
    public static final String METRIC_FRANK_VIDEO_QUALITY_HD_ONLY  = "frank_video_quality_hd_only";
    public static final String METRIC_FRANK_VIDEO_QUALITY_HD_PREFERRED  = "frank_video_quality_hd_preferred";
    public static final String METRIC_FRANK_VIDEO_QUALITY_SD_ONLY  = "frank_video_quality_sd_only";
    public static final String METRIC_FRANK_VIDEO_QUALITY_SD_PREFERRED  = "frank_video_quality_sd_preferred";

    public static final String METRIC_FRANK_NEW_EPISODES_ONLY  = "frank_new_episodes_only";
    public static final String METRIC_FRANK_ALL_EPISODES  = "frank_all_episodes";

    public static final String METRIC_FRANK_MULTIPLE_STREAMS  = "frank_multiple_streams";

    public static final String METRIC_FRANK_ABOUT = "frank_about";

    /**
     * A single Intent instance, built once when the class loads and shared by every user of this
     * constant. Intent objects are mutable, so extras or flags added to it stay on it for later
     * users.
     */
    public static final Intent LEGAL_AND_COMPLIANCE_INTENT = new Intent("com.amazon.frank.action.LEGAL_AND_COMPLIANCE");


    private SettingsConstants() {
        // Prevent instantiation of class
    }
}
