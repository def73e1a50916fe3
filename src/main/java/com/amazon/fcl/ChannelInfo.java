package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

/**
 * Encapsulates a channel record.
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ChannelInfo {

    // Only the channel ID takes part in equals and hashCode. Name, numbers, index, signal strength
    // and extended info do not.
    @SuppressWarnings("ParameterHidesMemberVariable")
    public ChannelInfo(@NonNull final String amazonChannelId,
                       @NonNull final String channelName,
                       final int index,
                       @NonNull final String transportStreamId,
                       final int majorChannel,
                       final int minorChannel,
                       final double signalStrength,
                       @Nullable final Map<String, String> extendedChannelInfo) {
        mChannelName = channelName;
        mIndex = index;
        mAmazonChannelId = amazonChannelId;
        mTsId = transportStreamId;
        mMajorChannel = majorChannel;
        mMinorChannel = minorChannel;
        mSignalStrength = signalStrength;
        // Kept by reference and may be null; the getter substitutes an empty map.
        mExtendedChannelInfo = extendedChannelInfo;
    }

    /**
     * Checks if two channels have the same channel id.
     * @param o The object to compare with.
     * @return True if the channel ids match, false otherwise.
     */
    @Override
    public boolean equals(final Object o) {
        // Records with the same channel ID but different names or numbers are equal, so a set
        // keeps only one of them. A null argument fails instanceof and yields false.
        return o instanceof ChannelInfo
                && ((ChannelInfo) o).getAmazonChannelId().equals(mAmazonChannelId);
    }

    /**
     * @return The Amazon channel ID.
     */
    @NonNull
    public String getAmazonChannelId() {
        return mAmazonChannelId;
    }

    /**
     * @return The channel name.
     */
    @NonNull
    public String getChannelName() {
        return mChannelName;
    }

    /**
     * Returns an extended channel info object as a map of string key/value pairs.
     * @return A map containing string key/value pairs for extended channel information.
     * If there is no extended channel info for this channel, the map is empty.
     */
    @NonNull
    public Map<String, String> getExtendedChannelInfo() {
        // An empty map is returned only for null. A non-null map is returned as given, so callers
        // cannot assume whether it is modifiable.
        return mExtendedChannelInfo == null? Collections.<String, String>emptyMap() : mExtendedChannelInfo;
    }

    /**
     * @return The index of this channel info record in a channel list.
     */
    public int getIndex() {
        return mIndex;
    }

    /**
     * @return The major channel number of the channel.
     */
    public int getMajorChannel() {
        return mMajorChannel;
    }

    /**
     * @return The minor channel number of the channel.
     */
    public int getMinorChannel() {
        return mMinorChannel;
    }

    /**
     * @return The signal strength of the channel.
     */
    public double getSignalStrength() {
        return mSignalStrength;
    }

    /**
     * @return The Transport Stream ID of the channel.
     */
    @NonNull
    public String getTsId() {
        return mTsId;
    }

    /**
     * @return The hash code of the channelId String, plus an offset of 31.
     */
    @SuppressWarnings("MagicNumber")
    @Override
    public int hashCode() {
        // Matches equals because both use only the channel ID. Adding 31 shifts every hash by the
        // same amount, so collisions do not change. For example, ID "a" hashes 97 + 31 = 128.
        return mAmazonChannelId.hashCode() + 31;
    }

    /*
    * The channel ID.
    */
    @NonNull
    private final String mAmazonChannelId;

    /*
    * The channel name.
    */
    @NonNull
    private final String mChannelName;

    /*
    * Extended channel information
    */
    @Nullable
    private final Map<String, String> mExtendedChannelInfo;

    /*
     * The index of this channel info in a channel list.
     */
    private final int mIndex;

    /*
    * The major channel number.
    */
    private final int mMajorChannel;

    /*
    * The minor channel number.
    */
    private final int mMinorChannel;

    /*
    * The signal strength of the channel.
    */
    private final double mSignalStrength;

    /*
    * The transport stream id of the channel.
    */
    private final String mTsId;
}
