/*
 * Requests historical signal strength for one channel as an INDEPENDENT-type command. The
 * constructor stores the channel id and the observer. On execution the command calls
 * getHistoricalSignalStrength on the active API set's signal strength API with the correlation id,
 * device, channel id and observer. It logs only after that call returns, and results reach the
 * caller through the observer.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetSignalStrengthCommand extends BaseCommand {
    private static final String TAG = "FCL_GetSignlStrgth";

    @NonNull
    private final String mChannelId;

    /**
     * Handed straight to getHistoricalSignalStrength; this class itself never calls it.
     */
    private final SignalStrengthManager.SignalStrengthManagerObserver mSignalStrengthManagerObserver;

    public GetSignalStrengthCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final String channelId,
            @NonNull final SignalStrengthManager.SignalStrengthManagerObserver signalStrengthManagerObserver) {
        super(commandParam);
        mChannelId = channelId;
        mSignalStrengthManagerObserver = signalStrengthManagerObserver;
    }

    @Override
    public int getCommandId() {
        return 65;
    }

    @Override
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(
            @NonNull final FrankDevice frankDevice,
            @NonNull final ApiRoutingTable apiRoutingTable) {

        // Resolved from the routing table on each run, so the active set at execution time decides
        // which implementation answers.
        apiRoutingTable.getActiveApiSet().getSignalStrengthGetApi().getHistoricalSignalStrength(
                getCorrelationId(),
                frankDevice,
                mChannelId,
                mSignalStrengthManagerObserver);

        // Logged after the API call, so this line appears only if getHistoricalSignalStrength
        // returns without throwing.
        ALog.i(TAG, "onCommandExecute:CommandExecuted");
    }
}
