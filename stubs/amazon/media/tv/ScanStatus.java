// Stand-in for amazon.media.tv.ScanStatus of the host OS's TV framework extensions (channel
// scanning), which is not served.
package amazon.media.tv;

import java.util.TreeMap;

/**
 * A snapshot of a channel scan: progress, state and channels found per channel type.
 */
public class ScanStatus {
    private final int mProgress;
    private final ScanStatusType mStatusType;
    private final TreeMap<ChannelType, Integer> mChannelCounts;

    /**
     * @param progress      the scan progress
     * @param statusType    the scan state
     * @param channelCounts channels found per channel type
     */
    public ScanStatus(int progress, ScanStatusType statusType, TreeMap<ChannelType, Integer> channelCounts) {
        mProgress = progress;
        mStatusType = statusType;
        mChannelCounts = channelCounts;
    }

    /** @return the scan progress */
    public int getProgress() {
        return mProgress;
    }

    /** @return the scan state */
    public ScanStatusType getStatusType() {
        return mStatusType;
    }

    /** @return channels found per channel type */
    public TreeMap<ChannelType, Integer> getChannelCounts() {
        return mChannelCounts;
    }
}
