package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to fetch the Active Rules List API.
 * Responsible to publish the rule list
 */

public class RulesListCommand extends BaseCommand {

    private static final String TAG = "FCL_RulesListCommand";

    /**
     * This observer receives the rules list.
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * RulesListCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands
     * @param contentManagerObserver The observer to which the rules list is published
     */
    public RulesListCommand(@NonNull final BaseCommandParam baseCommandParam,
                            @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        mContentManagerObserver = contentManagerObserver;
    }


    @Override
    @Command.CommandId
    public int getCommandId() {
        return 24;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // INDEPENDENT, like the other list commands.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        // Unlike most commands here, no log line comes before the call. The line after it appears
        // only if getRulesList returns without throwing.
        apiRoutingTable.getActiveApiSet().getContentApi().getRulesList(getCorrelationId(),frankDevice, mContentManagerObserver);

        ALog.i(TAG, "onCommandExecute:GetRulesListCommandExecuted");
    }
}
