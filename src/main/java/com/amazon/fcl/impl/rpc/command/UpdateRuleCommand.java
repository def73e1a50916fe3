/*
 * Changes an existing recording rule on a device, giving it a new s-expression, rule settings and
 * an optional conflict group. The constructor stores these together with the rule id and the DVR
 * scheduler observer. onCommandExecute forwards all of them, with the inherited correlation id and
 * the target device, to the active API set's content API.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to make an update to an existing rule
 */
public class UpdateRuleCommand extends BaseCommand {

    private final static String TAG = "FCL_UpdateRuleCmd";

    /**
     * Neither the field nor the constructor parameter is annotated, so a null rule id is stored
     * and forwarded unchanged.
     */
    private final String mRuleId;
    /**
     * The rule expression is kept as a raw string; it is not parsed or checked here.
     */
    private final String mSexpression;
    @NonNull
    private final DvrScheduler.RuleSettings mRuleSettings;
/**
 * This object is used by DVR to determine if there is another content being recorded/scheduled
 * at the same time that it cannot satisfy
 */
    @Nullable
    private final ConflictGroupInfo mConflictGroupInfo;

    /**
     * Receives the asynchronous result of the update; it is passed last to updateRule.
     */
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * Command to update an existing Rule
     * @param baseCommandParam
     * @param ruleId = RuleId that needs to be updated
     * @param sexpression  sexpression which needs to be updated
     * @param ruleSettings sexpression RuleSettings
     * @param conflictGroupInfo  This object is used by DVR to determine if there is another content being recorded/scheduled at the same time that it cannot satisfy
     * @param dvrSchedulerObserver
     */
    public UpdateRuleCommand(@NonNull final BaseCommandParam baseCommandParam, String ruleId , @NonNull final String sexpression,
                             @NonNull final DvrScheduler.RuleSettings ruleSettings, @Nullable ConflictGroupInfo conflictGroupInfo,
                             @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        // Fields are assigned straight from the arguments; none is copied or defaulted, including
        // a null conflict group.
        mRuleId = ruleId;
        mSexpression = sexpression;
        mRuleSettings = ruleSettings;
        mConflictGroupInfo = conflictGroupInfo;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * @return the command id
     */
    @Override
    public @Command.CommandId
    int getCommandId() {
        // A constant id; no two commands in this package share one.
        return 48;
    }

    /**
     * @return a command type describing this command
     */
    @Override
    public @NonNull Command.CommandType getCommandType() { return Command.CommandType.DVR; }

    /**
     * Pass the necessary information to the API set to execute the command
     *
     * @param targetDevice
     * @param apiRoutingTable
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice targetDevice,
                                 @NonNull final ApiRoutingTable apiRoutingTable) {
        // Logs that execution started; the rule id and expression are not logged.
        ALog.i(TAG, "onCommandExecute");
        // Rule updates go through getContentApi, as UpdateRecordedProgramCommand does. The six
        // stored values follow the correlation id in this positional order, with the rule id
        // before the expression.
        apiRoutingTable.getActiveApiSet().getContentApi()
                .updateRule( getCorrelationId(),
                             targetDevice,
                             mRuleId,
                             mSexpression,
                             mRuleSettings,
                             mConflictGroupInfo,
                             mDvrSchedulerObserver);
    }

}
