/*
 * Sends a block of NAT signaling data for one call, identified by a call id, as an
 * INDEPENDENT-type command. The constructor stores the call id, the data string and the observer.
 * On execution the command passes the correlation id, device, call id, data and observer to
 * sendSignalingData on the active API set's NAT signaling data API. Unlike most commands in this
 * package, it writes no log entry.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.NatManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class NatSignalingDataCommand extends BaseCommand {

    @NonNull
    private final String mCallId;

    /**
     * Forwarded exactly as given; this class neither parses nor checks the string.
     */
    @NonNull
    private final String mSignalingData;

    @NonNull
    private final NatManager.NatManagerObserver mNatManagerObserver;

    public NatSignalingDataCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final String callId,
            @NonNull final String signalingData,
            @NonNull final NatManager.NatManagerObserver nmo) {
        super(commandParam);

        mNatManagerObserver = nmo;
        mCallId = callId;
        mSignalingData = signalingData;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id returned by every instance, whatever call id or data it carries.
        return 63;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(
            @NonNull final FrankDevice device,
            @NonNull final ApiRoutingTable table) {
        // The API set is resolved on each execution, so the set active at that moment handles the
        // data.
        table.getActiveApiSet().getNatSignalingDataApi().sendSignalingData(
                getCorrelationId(),
                device,
                mCallId,
                mSignalingData,
                mNatManagerObserver);
    }
}
