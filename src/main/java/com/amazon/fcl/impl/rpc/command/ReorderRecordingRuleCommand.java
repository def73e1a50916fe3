package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.List;

/**
 * The reorder recording rule command, this allows to set the rule priority order.
 */
public class ReorderRecordingRuleCommand extends BaseCommand {

    private static final String TAG = "FCL_ReOrderRuleCmd";

    /**
     * The current recording rule list version.
     */
    @NonNull
    private final String mVersion;

    /**
     * The ordered list of rule id's for recording rule.
     */
    @NonNull
    private final List<String> mRecordingRuleIds;

    /**
     * The observer object to which the status of the schedule needs to be published to.
     */
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;


    /**
     * ReorderRecordingRuleCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands.
     * @param version The current version of the recording rule list.
     * @param recordingRuleIds The updated recording rule order list of rule id's which needs to be set.
     * @param dvrSchedulerObserver The {@link DvrScheduler.DvrSchedulerObserver} observing
     *                             the progress of current command.
     */
    public ReorderRecordingRuleCommand(@NonNull final BaseCommandParam baseCommandParam,
                                       @NonNull final String version,
                                       @NonNull final List<String> recordingRuleIds,
                                       @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        // The version is the caller's view of the current rule list version. It is sent with the
        // new order, and this command does not compare it with anything.
        mVersion =  version;
        // The list reference is stored, not copied, so changes the caller makes before execution
        // alter what is sent. Its order is the requested priority order. Empty lists and duplicate
        // ids are not checked here.
        mRecordingRuleIds = recordingRuleIds;
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command id.
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 49;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // DVR, like rule removal.
        return Command.CommandType.DVR;
    }

    /**
     * The command execution handler which reorders the recording rules on the frank device.
     * @param frankDevice The frank device on which the action needs to be performed.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // Reordering goes through the content API, the same API that removes rules. Status is
        // published only to the DVR scheduler observer.
        apiRoutingTable.getActiveApiSet().getContentApi().reorderRecordingRule(getCorrelationId(), frankDevice, mVersion, mRecordingRuleIds, mDvrSchedulerObserver);
    }
}
