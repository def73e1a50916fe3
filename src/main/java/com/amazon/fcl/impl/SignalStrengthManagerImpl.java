/*
 * Requests historical signal strength from the currently selected device, for the flow statistic
 * string given by the caller, by wrapping it in a GetSignalStrengthCommand and submitting it to
 * the shared command queue. Observer add and remove are delegated to the
 * InternalSignalStrengthManagerObserver passed in, and that same instance is given to every
 * command built here. The selected device, routing table and queue are fetched from
 * InternalInfoProvider on each call, so nothing about the device is cached in this class.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.GetSignalStrengthCommand;

/**
 * Signal Strength Manager Class for Frank Companion Library.
 */
public class SignalStrengthManagerImpl implements SignalStrengthManager {
    private static final String TAG = "FCL_SignlManagerImpl";

    /**
     * Reference to the interal observer for signal strength.
     */
    private final InternalSignalStrengthManagerObserver mInternalSignalStrengthManagerObserver;

    /**
     * Holds reference to internal info provider
     */
    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    /**
     * Creates instance.
     *
     * @param internalObserver interal observer for signal strength
     * @param infoProvider     InternalInfoProvider
     */
    public SignalStrengthManagerImpl(@NonNull final InternalSignalStrengthManagerObserver internalObserver,
            @NonNull final InternalInfoProvider infoProvider) {
        // Both references are stored once and never replaced; this class keeps no other state.
        mInternalSignalStrengthManagerObserver = internalObserver;
        mInternalInfoProvider = infoProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addObserver(@NonNull final SignalStrengthManagerObserver observer) {
        mInternalSignalStrengthManagerObserver.addObserver(observer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHistoricalSignalStrength(@NonNull final String correlationId, @NonNull String xgFlowStatistic) {
        // 0: submitted, 1003: no device selected, 1004: selected device offline
        int ret = 0;

        // The selected flag and the device lookup are checked separately, so a set flag with a
        // null device still ends with 1003, the same as no selection.
        if (mInternalInfoProvider.isDeviceSelected()) {
            FrankDevice device = mInternalInfoProvider.getSelectedFrankDevice();
            if (device != null) {
                // An offline device gets 1004 at once, and nothing is submitted to the queue.
                if (device.isDeviceOnline()) {
                    // create a new command object to communicate with the device.
                    GetSignalStrengthCommand signalStrengthCommand = new GetSignalStrengthCommand(
                            new BaseCommandParam(correlationId, device, mInternalInfoProvider.getApiRoutingTable()),
                            xgFlowStatistic, mInternalSignalStrengthManagerObserver);
                    // The method returns right after submitting, so 0 means only that the request
                    // was queued; the signal strength values do not come back through this return.
                    mInternalInfoProvider.getCommandQueueManager().submitCommand(signalStrengthCommand);
                    ALog.i(TAG, correlationId + ":getHistoricalSignalStrength:Command submitted to queue");
                } else {
                    ALog.w(TAG, correlationId + ":getHistoricalSignalStrength:SelectedDeviceOffline:FailedToGetHistoricalSignalStrength");
                    ret = 1004;
                }
            } else {
                ALog.w(TAG, correlationId + ":getHistoricalSignalStrength:DeviceNotSelected:Failed");
                ret = 1003;
            }
        } else {
            ALog.w(TAG, correlationId + ":getHistoricalSignalStrength:DeviceNotSelected:Failed");
            ret = 1003;
        }
        // ret keeps its starting 0 only on the path that submits a command; every other branch
        // sets 1003 or 1004 before reaching here.
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeObserver(@NonNull final SignalStrengthManagerObserver observer) {
        mInternalSignalStrengthManagerObserver.removeObserver(observer);
    }
}
