/*
 * Sends NAT signaling data for a session to the currently selected device by wrapping it in a
 * command and submitting it to the shared command queue, and manages NAT observers. Observer
 * registration is delegated to the InternalNatManagerObserver given at construction, and that same
 * instance is handed to every queued command. The selected device, routing table and queue are all
 * fetched from InternalInfoProvider on each call, so a change of selected device takes effect on
 * the next send.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.NatSignalingDataCommand;

/**
 * Implementation class for Nat Manager.
 */
public final class NatManagerImpl implements NatManager {
    private static final String TAG = "FCL_NatMgrImpl";

    /**
     * Holds reference to InternalNatManagerObserver class
     */
    @NonNull
    private final InternalNatManagerObserver mInternalNatManagerObserver;

    /**
     * Holds reference to internal info provider
     */
    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    /**
     * Constructor
     *
     * @param infoProvider                InternalInfoProvider
     * @param internalNatManagerObserver  registered observers
     */
    public NatManagerImpl(@NonNull final InternalInfoProvider infoProvider,
                   @NonNull final InternalNatManagerObserver internalNatManagerObserver) {
        // Both references are stored once and never replaced, so every send and every observer
        // change goes through the same observer hub.
        mInternalNatManagerObserver = internalNatManagerObserver;
        mInternalInfoProvider = infoProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void addObserver(@NonNull final NatManagerObserver observer) {
        mInternalNatManagerObserver.addObserver(observer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeObserver(@NonNull final NatManagerObserver observer) {
        mInternalNatManagerObserver.removeObserver(observer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int sendSignalingData(@NonNull final String correlationId, @NonNull String sessionId, @NonNull String signalingData) {
        // 0: submitted, 1003: no device selected, 1004: selected device offline
        int ret = 0;

        // Selection is checked in two steps: if the selected flag is set but the device lookup
        // returns null, the result is still 1003, the same as having no selection.
        if (mInternalInfoProvider.isDeviceSelected()) {
            FrankDevice device = mInternalInfoProvider.getSelectedFrankDevice();
            if (device != null) {
                // An offline device is rejected here with 1004, and no command is queued for it.
                if (device.isDeviceOnline()) {
                    // create a new command object to communicate with the device.
                    NatSignalingDataCommand command = new NatSignalingDataCommand(
                            new BaseCommandParam(correlationId, device, mInternalInfoProvider.getApiRoutingTable()),
                            sessionId, signalingData, mInternalNatManagerObserver);
                    // A return of 0 only means the command was queued; the device's reply is not
                    // part of this return value.
                    mInternalInfoProvider.getCommandQueueManager().submitCommand(command);
                    ALog.i(TAG, correlationId + ":sendSignalingData:Command submitted to queue");
                } else {
                    ALog.w(TAG, correlationId + ":sendSignalingData:SelectedDeviceOffline:FailedToSendSignalingData");
                    ret = 1004;
                }
            } else {
                ALog.w(TAG, correlationId + ":sendSignalingData:DeviceNotSelected:Failed");
                ret = 1003;
            }
        } else {
            ALog.w(TAG, correlationId + ":sendSignalingData:DeviceNotSelected:Failed");
            ret = 1003;
        }
        return ret;
    }
}
