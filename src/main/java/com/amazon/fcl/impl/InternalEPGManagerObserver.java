/*
 * Relays EPG manager results to registered observers. Each callback is forwarded with unchanged
 * arguments to every observer the holder returns, while holding the holder's monitor, which add
 * and remove also take, so registration changes never interleave with a dispatch.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.EPGManager;
import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * Package-private, so only code in this package can create it and register observers on it.
 */
class InternalEPGManagerObserver
        implements EPGManager.EPGManagerObserver {

    @NonNull
    private final ObserversHolder<EPGManager.EPGManagerObserver> mEPGManagerObservers = new ObserversHolder();

    public void addObserver(@NonNull EPGManager.EPGManagerObserver EPGManagerObserver) {
        synchronized (mEPGManagerObservers) {
            mEPGManagerObservers.add(EPGManagerObserver);
        }
    }

    public void onChannelAiringScheduleReceiveFailed(@NonNull String deviceId, int errorCode) {
        synchronized (mEPGManagerObservers) {
            for (EPGManager.EPGManagerObserver observer : mEPGManagerObservers.getObservers()) {
                observer.onChannelAiringScheduleReceiveFailed(deviceId, errorCode);
            }
        }
    }

    /**
     * Both lists are passed as the same instances to each observer, so a change one observer makes
     * is visible to the next.
     */
    public void onChannelAiringScheduleReceived(@NonNull String deviceId, @NonNull List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringRequestInfoList, @NonNull List<ChannelAiringSchedule> channelAiringScheduleList) {
        synchronized (mEPGManagerObservers) {
            for (EPGManager.EPGManagerObserver observer : mEPGManagerObservers.getObservers()) {
                observer.onChannelAiringScheduleReceived(deviceId, channelAiringRequestInfoList, channelAiringScheduleList);
            }
        }
    }

    public void removeObserver(@NonNull EPGManager.EPGManagerObserver EPGManagerObserver) {
        synchronized (mEPGManagerObservers) {
            mEPGManagerObservers.remove(EPGManagerObserver);
        }
    }
}
