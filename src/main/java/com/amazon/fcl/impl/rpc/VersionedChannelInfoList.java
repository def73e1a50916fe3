package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.List;

/**
 * Stores the list of the channels on the device
 */
public final class VersionedChannelInfoList {
    @NonNull
    private final String mVersion;

    /**
     * This may be null, and callers must handle that separately from an empty list.
     */
    @Nullable
    private final List<ChannelInfo> mChannelInfoList;

    /**
     * Constructor
     *
     * @param version Version of this list
     * @param channelList list of the channels
     */
    public VersionedChannelInfoList(@NonNull final String version, @Nullable List<ChannelInfo> channelList) {
        mVersion = version;
        // The list is stored by reference, so later changes by the caller show through
        // getChannelInfoList.
        mChannelInfoList = channelList;
    }
    @Nullable
    public final List<ChannelInfo> getChannelInfoList() {
        return mChannelInfoList;
    }

    /**
     * Returns version of the list
     * @return Version of the list
     */
    @NonNull
    public final String getVersion() {
        return mVersion;
    }
}
