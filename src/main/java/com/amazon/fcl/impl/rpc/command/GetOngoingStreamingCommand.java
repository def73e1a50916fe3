/*
 * Requests ongoing streaming from a device. onCommandExecute passes the content manager observer
 * stored by the constructor to getOngoingStreaming on the recording API of the active API set,
 * with the inherited correlation id and the device. It logs before and after the call.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetOngoingStreamingCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_OngoingStreamCmd";

    /**
     * ContentManager Observer
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * Constructor; this command getOngoingStreaming from the device
     *
     * @param commandParam           Base Command Params
     * @param contentManagerObserver ContentManager Observer
     */
    public GetOngoingStreamingCommand(@NonNull BaseCommandParam commandParam,
                                      @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(commandParam);
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id, distinct from the other command ids in this package.
        return 44;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // Streaming is queried through the recording API, the same API used for ongoing
        // recordings, mobile copies and DVR items.
        apiRoutingTable.getActiveApiSet().getRecordingApi().getOngoingStreaming(getCorrelationId(), frankDevice, mContentManagerObserver);
        // Written only after the call returns normally, pairing with the entry logged above.
        ALog.i(TAG, "onCommandExecute:GetOngoingStreamingCommandExecuted");
    }
}
