/*
 * Carries a request for a frank device's channel list. Beyond the base parameters, it holds only
 * the content observer. When the command runs, onCommandExecute calls getChannelList on the
 * channel list API of the active API set and then logs.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class ChannelListCommand extends BaseCommand {
    private static final String TAG = "FCL_ChannelListCommand";
    /**
     * The observer is forwarded to getChannelList and is the command's only extra state.
     */
    private @NonNull
    final ContentManager.ContentManagerObserver mContentManagerObserver;

    public ChannelListCommand(@NonNull BaseCommandParam baseCommandParam,
                              @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        this.mContentManagerObserver = contentManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for the channel list command, distinct from every other
        // command in this package.
        return 2;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the INDEPENDENT category.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        apiRoutingTable.getActiveApiSet().getChannelListApi().getChannelList(getCorrelationId(),
                                                    frankDevice, mContentManagerObserver);
        // This log is written after getChannelList returns. It shows that the call was handed off,
        // not that the channel list arrived.
        ALog.i(TAG, "onCommandExecute:GetChannelListCommandExecuted");
    }
}
