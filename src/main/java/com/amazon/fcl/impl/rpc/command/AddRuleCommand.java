/*
 * Carries a request to create a DVR rule described by the mSexpression text plus rule settings and
 * an optional conflict group. The constructor stores all of these, together with two observers, on
 * top of the base parameters. When the command runs, onCommandExecute forwards every stored value
 * to addRule on the active content API. Although the command is categorized as DVR, it is routed
 * through the content API, not the recording API.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Add Rule Command for adding
 * various types DVR Rules
 */
public class AddRuleCommand extends BaseCommand {
    private static final String TAG = "FCL_AddRuleCmd";
    /**
     * The rule text is forwarded verbatim to addRule. Nothing here parses, trims or checks it, so
     * an empty string is passed on as is.
     */
    private final String mSexpression;
    private @NonNull
    final DvrScheduler.RuleSettings mRuleSettings;
    /**
     * The conflict group may be null, and null is forwarded unchanged to addRule.
     */
    private @Nullable
    final ConflictGroupInfo mConflictGroupInfo;
    private @NonNull
    final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;
    /**
     * Both a scheduler observer and a content observer are forwarded. Which one addRule reports to
     * is decided inside the content API, not here.
     */
    private @NonNull
    final ContentManager.ContentManagerObserver mContentManagerObserver;

    public AddRuleCommand(@NonNull BaseCommandParam baseCommandParam, @NonNull String sexpression,
                          @NonNull DvrScheduler.RuleSettings ruleSettings,
                          @Nullable ConflictGroupInfo conflictGroupInfo,
                          @NonNull DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                          @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        this.mSexpression = sexpression;
        this.mRuleSettings = ruleSettings;
        this.mConflictGroupInfo = conflictGroupInfo;
       this.mDvrSchedulerObserver = dvrSchedulerObserver;
        this.mContentManagerObserver = contentManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for the rule-add command, distinct from the other commands
        // in this package.
        return 35;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the DVR category, shared with the recording commands here, even
        // though it executes through the content API.
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The arguments go out in the same order the constructor received them, with the
        // correlation id prepended.
        apiRoutingTable.getActiveApiSet().getContentApi().addRule(getCorrelationId(), frankDevice, mSexpression, mRuleSettings,
                                        mConflictGroupInfo, mDvrSchedulerObserver, mContentManagerObserver);
    }
}
