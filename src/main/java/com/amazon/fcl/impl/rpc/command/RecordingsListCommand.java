package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to fetch the recordings of the requested type from the device.
 */
public class RecordingsListCommand extends BaseCommand {

    private static final String TAG = "FCL_RecordingsListCmd";

    /**
     * The {@link ContentManager.RecordingType} of recordings to query.
     */
    @NonNull
    private final ContentManager.RecordingType mQueryType;

    /**
     * The {@link ContentManager.ContentManagerObserver} which is used to publish events to client.
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * RecordingsListCommand constructor.
     *
     * @param baseCommandParam  mandatory parameters as in all the commands.
     * @param queryType The query type for the command.
     * @param contentManagerObserver The {@link ContentManager.ContentManagerObserver} to publish events to client.
     */
    public RecordingsListCommand(@NonNull final BaseCommandParam baseCommandParam,
                           @NonNull final ContentManager.RecordingType queryType,
                           @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        // The query type is kept as given and decides which recordings getRecordingList asks the
        // device for.
        mQueryType = queryType;
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        return 3;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        // INDEPENDENT, like the other read and registration commands in this package. The commands
        // that change recordings or rules report DVR.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // The active API set is resolved at execution time. Results go to the client through the
        // observer, because nothing is returned here.
        apiRoutingTable.getActiveApiSet().getRecordingsListApi().getRecordingList(
                getCorrelationId(), frankDevice, mQueryType, mContentManagerObserver);

        // This second line is logged only if getRecordingList returns without throwing.
        ALog.i(TAG, "onCommandExecute:GetRecordingListCommandExecuted");
    }
}
