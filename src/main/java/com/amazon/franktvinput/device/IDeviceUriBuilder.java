package com.amazon.franktvinput.device;

import android.net.Uri;

import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;
import com.amazon.fcl.annotation.NonNull;

/**
 * Utility class to build streaming URIs when sending requests to device.
 */
public interface IDeviceUriBuilder {

    /**
     * Builds the URI to stream the device for the specified channel.
     *
     * @param device target device to stream. It can be hostname or IP address.
     * @param channel the channel for building the URI.
     * @param isSecureNetworkRequired if this stream requires a secure network or not.
     * @return URI to the device for the channel.
     */
    @NonNull
    Uri buildStreamingUriForChannel(@NonNull String device, @NonNull Channel channel, boolean isSecureNetworkRequired);

    /**
     * Builds the URI to stream the device for the specified program.
     *
     * @param device target device to stream. It can be hostname or IP address.
     * @param program the program for building the URI.
     * @param isSecureNetworkRequired if this stream requires a secure network or not.
     * @return URI to the device for the recorded program.
     */
    @NonNull
    Uri buildStreamingUriForRecordedProgram(@NonNull String device, @NonNull RecordedProgram program, boolean isSecureNetworkRequired);
}
