/*
 * Builds the streaming URIs sent to a device: a channel maps to the "tsb" path with the channel's
 * display number as the "channel" query, and a recorded program maps to the "playback" path with a
 * "name" query holding a recording ID parsed from the program's internal provider data. Both
 * builders pick scheme and port together from the secure flag, so the pairs http/8082 and
 * https/4433 never mix.
 */
package com.amazon.franktvinput.device;

import amazon.media.tv.dvr.parser.TvRecordedProgramDataParser;

import android.net.Uri;

import com.media.tv.input.companion.library.model.Channel;
import com.media.tv.input.companion.library.model.RecordedProgram;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.recordedprogram.RecordedProgramInternalDataParser;

/**
 * Utility class to build streaming URIs when sending requests to device.
 */
public class DeviceUriBuilder implements IDeviceUriBuilder {
    private static final String PATH_PLAYBACK = "playback";
    private static final String PATH_TSB = "tsb";
    private static final String QUERY_CHANNEL = "channel";
    private static final String QUERY_RECORDED_PROGRAM_FILE_NAME = "name";
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";
    private static final String TAG = "FTI_DeviceUriBuilder";

    // Port number of device streaming server.
    private static final int PORT_NUMBER = 8082;

    // Port number of device streaming server over HTTPS.
    private static final int PORT_NUMBER_HTTPS = 4433;

    /**
     * Gets recording ID from internal app provider specific data.
     *
     * @param data serialized TvRecordedProgramData represents the recorded program.
     * @return recording ID.
     */
    @NonNull
    private String getRecordingId(@NonNull final String data) {
        // Two-level parse: the serialized program data first yields its own internal provider data
        // string, and a second parser reads that string to get the recording ID.
        final String internalProviderData = new TvRecordedProgramDataParser().from(data).getInternalProviderData();
        return new RecordedProgramInternalDataParser().from(internalProviderData).getRecordingId();
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Uri buildStreamingUriForChannel(@NonNull final String device, @NonNull final Channel channel, final boolean isSecureNetworkRequired) {
        String scheme;
        int port;
        // Scheme and port are chosen as a pair; changing one without the other would point an
        // HTTPS request at the plain HTTP port or the reverse.
        if (isSecureNetworkRequired) {
            scheme = SCHEME_HTTPS;
            port = PORT_NUMBER_HTTPS;

        } else {
            scheme = SCHEME_HTTP;
            port = PORT_NUMBER;
        }

        final String authority = device + ":" + port;
        return new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(authority)
                .appendPath(PATH_TSB)
                .appendQueryParameter(QUERY_CHANNEL, channel.getDisplayNumber())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Uri buildStreamingUriForRecordedProgram(@NonNull final String device,
                                                   @NonNull final RecordedProgram recordedProgram,
                                                   final boolean isSecureNetworkRequired) {
        String scheme;
        int port;
        if (isSecureNetworkRequired) {
            scheme = SCHEME_HTTPS;
            port = PORT_NUMBER_HTTPS;
        } else {
            scheme = SCHEME_HTTP;
            port = PORT_NUMBER;
        }
        final String authority = device + ":" + port;
        // The name query carries the recording ID; appendQueryParameter percent-encodes it, so
        // reserved characters in the ID do not break the URI.
        final String name = getRecordingId(recordedProgram.getInternalProviderData());

        return new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(authority)
                .appendPath(PATH_PLAYBACK)
                .appendQueryParameter(QUERY_RECORDED_PROGRAM_FILE_NAME, name)
                .build();
    }
}
