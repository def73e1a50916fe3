package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to register for updates of scheduled programs.
 *
 */
public class RegisterScheduledProgramUpdatesCommand extends BaseCommand {

    private static final String TAG = "FCL_RegScheduledProgUpd";

    /**
     * The current version of the client.
     */
    private final String mCurrentClientVersion;

    /**
     * The {@link ContentManager.ContentManagerObserver} which is used to publish events to client.
     */
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * RegisterScheduledProgramUpdatesCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands
     * @param currentClientVersion The current content version of the client
     * @param contentManagerObserver The {@link ContentManager.ContentManagerObserver} to publish events to client
     */
    public RegisterScheduledProgramUpdatesCommand(@NonNull final BaseCommandParam baseCommandParam,
                                           @NonNull final String currentClientVersion,
                                           @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        // Both fields are final and assigned once, so swapping these two lines changes nothing.
        mContentManagerObserver = contentManagerObserver;
        // The client's current content version is passed as given to
        // registerForScheduledProgramUpdates. No format or emptiness check happens here.
        mCurrentClientVersion = currentClientVersion;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command id.
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 59;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // INDEPENDENT, matching the recorded-program registration command.
        return Command.CommandType.INDEPENDENT;
    }

    /**
     * The command execution handler which registers for scheduled program updates.
     *
     * @param frankDevice     The device object on which the registration needs to be executed.
     * @param apiRoutingTable The ApiRouting table which contains the api mappings for the same.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        // This calls the scheduled-program method on the content versions API that the active set
        // holds when the command runs. The log follows the call, so it is written only if
        // registration returns without throwing.
        apiRoutingTable.getActiveApiSet().getContentVersionsApi().registerForScheduledProgramUpdates(
                getCorrelationId(), frankDevice, mCurrentClientVersion, mContentManagerObserver);
        ALog.i(TAG, "onCommandExecute:CommandExecuted");
    }
}
