/*
 * Carries a request to add a reminder on a frank device. The constructor stores the reminder and
 * its observer next to the shared base parameters. When the command runs, onCommandExecute passes
 * them, with the correlation id, to addReminder on the content API of the routing table's active
 * API set.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Add Reminders to a frank command for adding
 * a Reminder
 */

public class AddReminderCommand extends BaseCommand{
    private static final String TAG = "FCL_AddReminderCmd";
    /**
     * The reminder is stored by reference and forwarded unchanged when the command executes. No
     * fields are read or checked here.
     */
    private @NonNull
    ContentManager.ReminderInfo mReminderInfo;
    private @NonNull final ContentManager.ContentManagerObserver mContentManagerObserver;

    public AddReminderCommand(@NonNull BaseCommandParam baseCommandParam, @NonNull ContentManager.ReminderInfo reminderInfo,
                              @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        this.mContentManagerObserver = contentManagerObserver;
        this.mReminderInfo = reminderInfo;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for this command class, distinct from every other command
        // in this package.
        return 30;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command is in the INDEPENDENT category, the same as the other content and channel
        // requests here.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The API set is resolved at execution time, so the content API that gets the call is
        // whichever one is active when the command runs.
        apiRoutingTable.getActiveApiSet().getContentApi().addReminder(this.getCorrelationId(), frankDevice, mReminderInfo, this.mContentManagerObserver);
    }
}
