/*
 * Callback interface through which playback sessions report MPEG-2 availability, updated playback
 * information and watch positions of recorded programs.
 */
package com.amazon.franktvinput;

import android.net.Uri;

import com.amazon.franktvinput.session.PlaybackInformation;

public interface IPlaybackSessionObserver {
    int getMpeg2Availability();

    void onPlaybackInfoUpdated(PlaybackInformation playbackInformation);

    void onUpdateLastWatchPointForRecordedProgram(Uri playbackBufferUri, long watchPosition);
}
