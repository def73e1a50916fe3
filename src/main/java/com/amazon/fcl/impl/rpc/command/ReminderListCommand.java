package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * The command to fetch the reminder list from the device.
 */
public class ReminderListCommand extends BaseCommand {

    private static final String TAG = "FCL_ReminderListCmd";

    /**
     * The {@link ContentManager.ContentManagerObserver} which is used to publish events to client.
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * ReminderListCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands.
     * @param contentManagerObserver The {@link ContentManager.ContentManagerObserver} to publish events to client.
     */
    public ReminderListCommand(@NonNull final BaseCommandParam baseCommandParam,
                           @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        // The observer is the only state kept. Beyond the correlation id and the device, the
        // request has no query parameters.
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        return 25;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // INDEPENDENT, like the other list commands.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // Reminders are fetched through the content API, which also serves the rules list, not
        // through the recordings list API.
        apiRoutingTable.getActiveApiSet().getContentApi().getRemindersList(getCorrelationId(), frankDevice, mContentManagerObserver);
    }

}
