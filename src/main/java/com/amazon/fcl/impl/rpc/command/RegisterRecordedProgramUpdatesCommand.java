package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to register for updates of currently active recorded programs.
 *
 */
public class RegisterRecordedProgramUpdatesCommand extends BaseCommand {

    private static final String TAG = "FCL_RegRecordedProgUpd";

    /**
     * The current version of the client.
     */
    private final String mCurrentClientVersion;

    /**
     * The {@link ContentManager.ContentManagerObserver} which is used to publish events to client.
     */
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * RegisterRecordedProgramUpdatesCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands
     * @param currentClientVersion The current content version of the client
     * @param contentManagerObserver The {@link ContentManager.ContentManagerObserver} to publish events to client
     */
    public RegisterRecordedProgramUpdatesCommand(@NonNull final BaseCommandParam baseCommandParam,
                                           @NonNull final String currentClientVersion,
                                           @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        // Both fields are final and set once during construction, so their assignment order has no
        // effect.
        mContentManagerObserver = contentManagerObserver;
        // The client version is forwarded unchanged to registerForRecordedProgramUpdates. This
        // command neither parses nor compares it.
        mCurrentClientVersion = currentClientVersion;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command id.
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 58;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // INDEPENDENT, the same type as the scheduled-program registration command.
        return Command.CommandType.INDEPENDENT;
    }

    /**
     * The command execution handler which registers for recorded program updates.
     *
     * @param frankDevice     The device object on which the registration needs to be executed.
     * @param apiRoutingTable The ApiRouting table which contains the api mappings for the same.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        // This uses the same content versions API as the scheduled-program registration but calls
        // the recorded-program method. No log line comes before the call, so the only trace is the
        // line after it. That line appears only when registration returns without throwing.
        apiRoutingTable.getActiveApiSet().getContentVersionsApi().registerForRecordedProgramUpdates(
                getCorrelationId(), frankDevice, mCurrentClientVersion, mContentManagerObserver);
        ALog.i(TAG, "onCommandExecute:CommandExecuted");
    }
}
