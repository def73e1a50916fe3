package com.amazon.franktvinput.channel;

import android.net.Uri;

import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;

import java.util.List;
import java.util.Map;

/**
 * An interface to the channels table in which a channel list can be published and the channels table
 * can be cleared.
 */
public interface IChannelListManager {
    /**
     * Publishes a list of channels to the channels table.
     *
     * @param version     A version information for the channel list being published. If this method
     *                    is called multiple times with the same version information, then the
     *                    channel list is published at most once to the channels table.
     * @param channelList A list of channels to be inserted or updated in managed TV input's channel
     *                    list.
     */
    @WorkerThread
    void publish(@NonNull String version, @NonNull List<ChannelInfo> channelList);

    /**
     * Removes all the channels belonging to the managed TV input from the channels table.
     */
    @WorkerThread
    void clearAll();

    /**
     * Gets the corresponding channel URI in the main TIF provider based on the given display
     * number.
     *
     * @param displayNumber The display number for the channel.
     * @return The corresponding channel URI in the main TIF provider, {@code null} if can't resolve
     * channel URI because error happened.
     */
    @WorkerThread
    @Nullable
    Uri getChannelUriByDisplayNumber(@NonNull String displayNumber);

    /**
     * Gets the Amazon channel ID from the given channel URI.
     *
     * @param channelUri The uri of the channel of what Amazon channel ID is being fetched.
     * @return The Amazon channel ID of the corresponding channel URI, {@code null} if can't resolve
     * channel URI because error happened.
     */
    @WorkerThread
    @Nullable
    String getAmazonChannelId(@NonNull Uri channelUri);

    /**
     * Gets the channel display number from the given channel URI.
     *
     * @param channelUri The uri of the channel of what channel display number is being fetched.
     * @return The display number of the corresponding channel URI, {@code null} if can't resolve
     * channel URI because error happened.
     */
    @WorkerThread
    @Nullable
    String getChannelDisplayNumber(@NonNull Uri channelUri);

    /**
     * Maps Amazon channel IDs to channels table row IDs for the managed TV input. May return null
     * when the mapping could not be read. Callers should check for null before use and should not
     * expect a returned map to follow later publishes, since a successful publish builds a new map
     * while clearAll empties the existing one in place.
     */
    @Nullable
    @WorkerThread
    Map<String, Long> getAmazonToTifChannelIdMap();
}
