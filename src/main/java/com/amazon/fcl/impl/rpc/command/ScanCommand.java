package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.PredictedChannel;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.List;

/**
 * Channel scan command initiates a channel scan request to retrieve the available channel lineup.
 */
public class ScanCommand extends BaseCommand {

    private static final String TAG = "FCL_ScanCommand";

    /**
     * Optional predicted channel list passed on to the channel scan.
     */
    @Nullable
    private final List<PredictedChannel> mPredictedChannelList;

    /**
     * The channel scanner observer to which the channel scan details would be published to.
     */
    @NonNull
    private final ChannelScanner.ChannelScannerObserver mChannelScannerObserver;

    /**
     * ScanCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands
     * @param predictedChannelList optional channel list using which channel mapping requests
     *                    to narrow lineup can be established.
     * @param unusedIsSelective not used by this command.
     * @param channelScannerObserver The observer interface which implements channel scan callbacks
     *                               which would be notified with the channel scan details.
     */
    public ScanCommand(@NonNull final BaseCommandParam baseCommandParam,
                       @Nullable final List<PredictedChannel> predictedChannelList,
                       final boolean unusedIsSelective,
                       @NonNull final ChannelScanner.ChannelScannerObserver channelScannerObserver) {
        super(baseCommandParam);
        // The predicted list may be null, and the reference is kept without copying. It is
        // forwarded as is, null included. Per the constructor doc, it helps narrow the lineup
        // through channel mapping.
        mPredictedChannelList = predictedChannelList;
        // This observer is the only path for scan details back to the client.
        mChannelScannerObserver = channelScannerObserver;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command id.
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 0;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // INDEPENDENT, like the list and registration commands, not DVR.
        return Command.CommandType.INDEPENDENT;
    }

    /**
     * The command execution handler which steers channel scan command received from the client.
     * @param frankDevice The frank device on which the action needs to be performed.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // The channel scanner comes from the API set that is active when the command runs, not
        // when it was built. The possibly-null predicted list goes straight into doChannelScan.
        apiRoutingTable.getActiveApiSet().getChannelScanner().doChannelScan(getCorrelationId(),
                frankDevice, mPredictedChannelList, mChannelScannerObserver);
    }
}
