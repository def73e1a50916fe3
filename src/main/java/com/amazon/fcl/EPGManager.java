/*
 * Declares a request for airing schedules on a channel from a list of ChannelAiringRequestInfo,
 * returning an int; the observer receives either a failure status or the request list together
 * with the ChannelAiringSchedule results.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

public interface EPGManager {
    public void addObserver(@NonNull EPGManagerObserver observer);

    public int getChannelAiringSchedule(@NonNull String channelId, @NonNull List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringRequestInfoList);

    public void removeObserver(@NonNull EPGManagerObserver observer);

    public interface EPGManagerObserver {
        void onChannelAiringScheduleReceiveFailed(@NonNull String deviceId, int status);

        void onChannelAiringScheduleReceived(@NonNull String deviceId, @NonNull List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringRequestInfoList,
                                             @NonNull List<ChannelAiringSchedule> channelAiringSchedules);
    }
}
