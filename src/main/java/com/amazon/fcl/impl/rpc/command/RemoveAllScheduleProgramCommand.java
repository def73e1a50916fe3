package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Remove all schedule program command, removes all the scheduled items on the device.
 */
public class RemoveAllScheduleProgramCommand extends BaseCommand {

    private static final String TAG = "FCL_RemoveAllSchCmd";

    /**
     * The dvr scheduler observer to which the the schedule recording status update would be published.
     */
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * RemoveAllScheduleProgramCommandConstructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands
     * @param dvrSchedulerObserver The dvrScheduler observer to which the status of the action would be published to.
     */
    public RemoveAllScheduleProgramCommand(@NonNull final BaseCommandParam baseCommandParam,
                                     @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver) {
        super(baseCommandParam);
        // Only an observer is held, with no recording id. Targeting a single schedule needs
        // RemoveScheduleProgramCommand instead.
        mDvrSchedulerObserver = dvrSchedulerObserver;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command id.
     */
    @Override
    @Command.CommandId
    public int getCommandId() {
        return 36;
    }

    /**
     * The overridden method for {@link BaseCommand}
     * @return The command type.
     */
    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // DVR, the same type as the single-schedule removal command.
        return Command.CommandType.DVR;
    }

    /**
     * The command execution handler which removes all the scheduled recordings on the frank device.
     * @param frankDevice The frank device on which the action needs to be performed.
     * @param apiRoutingTable The routing table which provides a map of existing routed APIs.
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // This uses the same scheduler API as single-schedule removal. The outcome is published to
        // the observer, not returned.
        apiRoutingTable.getActiveApiSet().getSchedulerApi().removeAllScheduledProgram(getCorrelationId(), frankDevice, mDvrSchedulerObserver);
    }
}
