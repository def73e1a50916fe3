package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Remove rule command to remove a recording rule from the recording rule list.
 */
public class RemoveRuleCommand extends BaseCommand {

    private static final String TAG = "FCL_RemoveRuleCmd";

    /**
     * The ruleId field of the rule to be removed.
     */
    @NonNull
    private final String mRuleId;

    /**
     * The observer object to which the status of the schedule needs to be published to.
     */
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * The content manager observer to which the rules list needs to be published to.
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;


    /**
     * RemoveRuleCommand initialized with respective fields.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands.
     * @param ruleId The rule id of the rule which needs to be deleted.
     * @param dvrSchedulerObserver The dvr scheduler observer to which the status of the rule removal needs to be published to
     * @param contentManagerObserver The content manager observer to which the status of the rules needs to be published to
     */
    public RemoveRuleCommand(@NonNull final BaseCommandParam baseCommandParam,
                             @NonNull final String ruleId,
                             @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                             @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        // The rule id is stored as given, and an empty or unknown id is not rejected here. It
        // reaches removeRule unchanged.
        mRuleId = ruleId;
        // Two observers are required. Per their field docs, removal status goes to the DVR
        // scheduler observer and the rules list goes to the content manager observer.
        mDvrSchedulerObserver = dvrSchedulerObserver;
        mContentManagerObserver = contentManagerObserver;
    }

    /**
     * The overridden method for {@link BaseCommand}
     *
     * @return The command id.
     */
    @Override
    public int getCommandId() {
        return 47;
    }

    /**
     * The overridden method for {@link BaseCommand}
     *
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // DVR type, like the other commands here that change rules or schedules.
        return Command.CommandType.DVR;
    }

    /**
     * The command execution handler which removes the recording rule on the frank device.
     *
     * @param frankDevice     The frank device on which the action needs to be performed.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // Rule removal is routed through the content API, not the scheduler API used by the
        // schedule removal commands. Both observers are handed over together.
        apiRoutingTable.getActiveApiSet().getContentApi().removeRule(getCorrelationId(), frankDevice, mRuleId, mDvrSchedulerObserver, mContentManagerObserver);
    }
}
