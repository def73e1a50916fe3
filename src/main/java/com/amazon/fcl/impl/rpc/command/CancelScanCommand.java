/*
 * Carries a request to cancel a channel scan on a frank device. It holds only the scanner observer
 * beyond the base parameters. When the command runs, onCommandExecute calls cancelChannelScan on
 * the channel scanner of the active API set.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class CancelScanCommand extends BaseCommand {
    private static final String TAG = "FCL_CancelScanCmd";
    /**
     * The observer is the only per-request state this command carries. It is forwarded as is to
     * cancelChannelScan.
     */
    private @NonNull final ChannelScanner.ChannelScannerObserver mChannelScannerObserver;

    public CancelScanCommand(@NonNull BaseCommandParam baseCommandParam,
                               @NonNull ChannelScanner.ChannelScannerObserver channelScannerObserver) {
        super(baseCommandParam);
        this.mChannelScannerObserver = channelScannerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for the cancel-scan command, distinct from the others in
        // this package.
        return 10;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the INDEPENDENT category rather than DVR.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The scanner is looked up from the active API set when the command runs, not when it is
        // built.
        apiRoutingTable.getActiveApiSet().getChannelScanner().cancelChannelScan(getCorrelationId(), frankDevice, mChannelScannerObserver);
    }
}
