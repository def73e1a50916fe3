/*
 * Carries a request for cloud content versions from a frank device. Beyond the base parameters, it
 * holds only a content observer. When the command runs, onCommandExecute calls
 * getCloudContentVersions on the active content API with the correlation id and device.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class CloudContentVersionCommand extends BaseCommand {
    private static final String TAG = "FCL_Clo_ContentVersCmd";
    /**
     * The observer is the command's only extra state and is forwarded to the content API as is.
     */
    private @NonNull
    final ContentManager.ContentManagerObserver mContentManagerObserver;

    public CloudContentVersionCommand(@NonNull BaseCommandParam baseCommandParam,
                                      @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        this.mContentManagerObserver = contentManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for the cloud content version command, distinct from the
        // others in this package.
        return 29;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the INDEPENDENT category.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The content API is taken from whichever API set is active when this runs.
        apiRoutingTable.getActiveApiSet().getContentApi().getCloudContentVersions(getCorrelationId(), frankDevice, mContentManagerObserver);
    }
}
