/*
 * Holds only the nested Quality enum; the private constructor keeps the outer class from being
 * instantiated, so it serves as a namespace.
 */
package com.amazon.dvr.recording.settings.preference;

import com.amazon.fcl.annotation.NonNull;

/**
 * The video quality a user prefers for recordings, as kept in the cloud recording settings.
 */
public final class VideoQualityPreference {

    /**
     * The preferred video quality. {@link #value} is the text stored in the recording settings;
     * it equals the constant's name, so {@link #valueOf(String)} reads a stored text back.
     */
    public enum Quality {
        HD_ONLY("HD_ONLY"),
        HD_PREFERRED("HD_PREFERRED"),
        SD_ONLY("SD_ONLY"),
        SD_PREFERRED("SD_PREFERRED"),
        NO_PREFERENCE("NO_PREFERENCE");

        /**
         * The text stored in the recording settings.
         */
        @NonNull
        public final String value;

        /**
         * Each constant passes its own name, so value and name() agree; a new constant must keep
         * this match, or valueOf on its stored text will throw IllegalArgumentException.
         */
        Quality(@NonNull final String value) {
            this.value = value;
        }
    }

    private VideoQualityPreference() {
    }
}
