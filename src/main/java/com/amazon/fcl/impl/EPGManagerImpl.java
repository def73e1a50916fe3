/*
 * Forwards channel airing-schedule requests for the selected device to the command queue and lets
 * callers subscribe to the internal EPG observer that the queued command is given. The only
 * request method checks device selection first and returns a status code without waiting for
 * results; the observer methods log and delegate.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.EPGManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.ChannelProgramInfoListCommand;

import java.util.List;

/**
 * EPGManagerImpl is a wrapper class of APIs for providing EPG related information.
 * EPG related APIs include channel airing schedule/program information.
 */
public final class EPGManagerImpl implements EPGManager {

    private static final String TAG = "FCL_EPGManager";

    /**
     * Shared with each queued airing-schedule command and also the target of addObserver and
     * removeObserver.
     */
    @NonNull
    private final InternalEPGManagerObserver mInternalEPGManagerObserver;

    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    public EPGManagerImpl(@NonNull final InternalEPGManagerObserver internalEPGManagerObserver, @NonNull final InternalInfoProvider internalInfoProvider) {
        mInternalEPGManagerObserver = internalEPGManagerObserver;
        mInternalInfoProvider = internalInfoProvider;
    }

    @Override
    public void addObserver(@NonNull final EPGManagerObserver observer) {
        // Logs before delegating so registrations show up in the same log as requests.
        ALog.i(TAG, "addObserver:EPGManagerObserver");
        mInternalEPGManagerObserver.addObserver(observer);
    }

    /**
     * Returns 1003 when no device is selected, or 0 once the command is queued.
     */
    @Override
    public int getChannelAiringSchedule(@NonNull final String requestId,
            @NonNull final List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringRequestInfos) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":getChannelAiringSchedule:DeviceNotSelected:Failed");
            return 1003;
        }
        // The device and routing table are read only after the selection check passes, and are
        // bundled with the request id for the command.
        final BaseCommandParam baseCommandParam = new BaseCommandParam(requestId, mInternalInfoProvider.getSelectedFrankDevice(),
                mInternalInfoProvider.getApiRoutingTable());
        // The request-info list is forwarded unchanged, empty or not; any schedule data is left to
        // the command, which holds the internal EPG observer.
        mInternalInfoProvider.getCommandQueueManager().submitCommand(
                new ChannelProgramInfoListCommand(baseCommandParam, channelAiringRequestInfos, mInternalEPGManagerObserver));
        ALog.i(TAG, requestId + ":getChannelAiringSchedule:CommandSubmitted");
        return 0;
    }

    @Override
    public void removeObserver(@NonNull final EPGManagerObserver observer) {
        ALog.i(TAG, "removeObserver:EPGManagerObserver");
        mInternalEPGManagerObserver.removeObserver(observer);
    }
}
