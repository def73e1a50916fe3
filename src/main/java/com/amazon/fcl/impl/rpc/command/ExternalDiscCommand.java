/*
 * Packages a request to format one external disc. The constructor keeps the disc UUID and the
 * observer. On execution, both go to the external disc API of the currently active API set, along
 * with the target device and the inherited correlation id.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class ExternalDiscCommand extends BaseCommand {
    /**
     * Disc UUID
     */
    @NonNull
    private final String mDiscUuid;
    /**
     * ExternalDiscManager Observer
     */
    @NonNull
    private final ExternalDiscManager.ExternalDiscManagerObserver mExternalDiscManagerObserver;

    public ExternalDiscCommand(@NonNull BaseCommandParam commandParam,
                               @NonNull String discUuid,
                               @NonNull final ExternalDiscManager.ExternalDiscManagerObserver externalDiscManagerObserver) {
        super(commandParam);
        mDiscUuid = discUuid;
        mExternalDiscManagerObserver = externalDiscManagerObserver;
    }

    @Override
    public int getCommandId() {
        return 64;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        // Typed INDEPENDENT, unlike the SETTINGS and DVR commands in this package.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        // The argument order differs from the sibling commands: the device comes first, then the
        // correlation id, matching formatDisc's parameter list.
        apiRoutingTable.getActiveApiSet().getExternalDiscApi()
                .formatDisc(frankDevice, getCorrelationId(), mDiscUuid, mExternalDiscManagerObserver);
    }
}
