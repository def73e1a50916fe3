/*
 * Turns channel-scan requests into commands queued for whichever device the info provider reports
 * as selected. Scan and cancel requests each build a BaseCommandParam from the correlation id,
 * that device and the provider's API routing table. They wrap it in a command together with the
 * shared internal observer and hand the command to the provider's command queue manager. The
 * caller gets an int status back at once: 1003 when no device is selected, 1004 when the device is
 * offline, and 0 once the command is queued.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.PredictedChannel;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.device.InfoProvider;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.CancelScanCommand;
import com.amazon.fcl.impl.rpc.command.ScanCommand;

import java.util.List;

public class ChannelScannerImpl implements ChannelScanner {
    private static final String TAG = "FCL_ChannelScannerImpl";
    @NonNull
    private final InternalChannelScannerObserver mScannerObserver;
    @NonNull
    private final InfoProvider mInfoProvider;

    /**
     * Both references are stored as given, with no checks; every request method dereferences
     * mInfoProvider, so a null passed here only fails with a NullPointerException on the first
     * request.
     */
    public ChannelScannerImpl(@NonNull final InfoProvider infoProvider,
                              @NonNull final InternalChannelScannerObserver internalChannelScannerObserver) {
        mInfoProvider = infoProvider;
        mScannerObserver = internalChannelScannerObserver;
    }

    /*
     * @see
     * com.amazon.fcl.ChannelScanner#addObserver(com.amazon.fcl.ChannelScanner.ChannelScannerObserver
     * )
     */
    @Override
    public void addObserver(@NonNull final ChannelScannerObserver observer) {
        ALog.d(TAG, "addObserver");
        mScannerObserver.addObserver(observer);
    }

    /*
     * @see com.amazon.fcl.ChannelScanner#cancelChannelScan(java.lang.String)
     */
    @Override
    public int cancelChannelScan(@NonNull final String correlationId) {

        // The device is read once and reused for the online test and the command, so a single call
        // works with one device reference throughout.
        final FrankDevice frankDevice = mInfoProvider.getSelectedFrankDevice();
        int resultCode;
        if (frankDevice != null) {

            // This test runs only after the null test, which keeps it from dereferencing a missing
            // device; for example, a selected but offline device returns 1004 and no cancel
            // command is queued.
            if (!frankDevice.isDeviceOnline()) {
                ALog.w(TAG, correlationId + ":cancelChannelScan:SelectedDeviceOffline:FailedToCancelChannelScan");
                resultCode = 1004;
            } else {

                final BaseCommandParam baseCommandParam = new BaseCommandParam(correlationId,
                        frankDevice, mInfoProvider.getApiRoutingTable());

                final CancelScanCommand cancelScanCommand = new CancelScanCommand(baseCommandParam, mScannerObserver);
                mInfoProvider.getCommandQueueManager().submitCommand(cancelScanCommand);
                resultCode = 0;
                ALog.i(TAG, correlationId + ":cancelChannelScan:CommandSubmitted");
            }

        } else {
            // With no selected device the method returns 1003 without touching the command queue.
            ALog.w(TAG, correlationId + ":cancelChannelScan:CorrelationId:DeviceNotSelected:FailedToCancelChannelScan");
            resultCode = 1003;
        }
        return resultCode;
    }

    /*
     * @see com.amazon.fcl.ChannelScanner#doChannelScan(java.lang.String,
     * java.util.List, boolean)
     */
    @Override
    public int doChannelScan(@NonNull final String correlationId,
                             @NonNull final List<PredictedChannel> scanChannels, final boolean verifyChannels) {

        // The device is read once. 1003 is returned when no device is selected, 1004 when it is
        // offline, and 0 once the command is queued.
        final FrankDevice frankDevice = mInfoProvider.getSelectedFrankDevice();
        if (frankDevice == null) {
            ALog.w(TAG, correlationId + ":doChannelScan:DeviceNotSelected:FailedToDoChannelScan");
            return 1003;
        }
        if (!frankDevice.isDeviceOnline()) {
            ALog.w(TAG, correlationId + ":doChannelScan:SelectedDeviceOffline:FailedToDoChannelScan");
            return 1004;
        }
        // The param carries the correlation id, the device and the routing table, while the
        // channel list and the verify flag are handed to ScanCommand as given, with no check here
        // on list size or content.
        final ScanCommand scanCommand = new ScanCommand(new BaseCommandParam(correlationId,
                frankDevice, mInfoProvider.getApiRoutingTable()),
                scanChannels, verifyChannels, mScannerObserver);
        mInfoProvider.getCommandQueueManager().submitCommand(scanCommand);

        return 0;
    }

    /*
     * @see
     * com.amazon.fcl.ChannelScanner#removeObserver(com.amazon.fcl.ChannelScanner.ChannelScannerObserver
     * )
     */
    @Override
    public void removeObserver(@NonNull final ChannelScannerObserver observer) {
        ALog.d(TAG, "removeObserver");
        mScannerObserver.removeObserver(observer);
    }

    /*
     * @see com.amazon.fcl.ChannelScanner#verifyChannelList(java.lang.String,
     * java.util.List)
     */
    @Override
    public int verifyChannelList(@NonNull final String correlationId,
                                 @NonNull final List<ChannelInfo> channelList) {
        // no channel list verification is needed
        return 0;
    }
}
