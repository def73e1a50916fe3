/*
 * Holds integer string-resource IDs: default_audio_language is read from the R class in a static
 * initializer, and the other IDs are fixed literals. PsipEventHandler reads default_audio_language
 * to get its fallback audio language.
 */
package com.amazon.device.frank.exoplayer;

import com.amazon.franktvinput.R;

public final class ResourceIds {
    public static final class StringIds {
        public static final int default_audio_language;
        public static final int exo_controls_fastforward_description = 2131624120;
        public static final int exo_controls_next_description = 2131624121;
        public static final int exo_controls_pause_description = 2131624122;
        public static final int exo_controls_play_description = 2131624123;
        public static final int exo_controls_previous_description = 2131624124;
        public static final int exo_controls_rewind_description = 2131624125;
        public static final int exo_controls_stop_description = 2131624126;

        static {
            default_audio_language = R.string.default_audio_language;
        }
    }
}
