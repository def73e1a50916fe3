/*
 * Asks for a mobile copy to be prepared, as described by a MobileCopyDetail object, as a DVR-type
 * command. The constructor stores that detail and the DVR observer. On execution the command
 * passes the correlation id, device, detail and observer to prepareMobileCopy on the active
 * recording API. The outcome comes back through the observer, and this command logs nothing
 * itself.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * This Command calls prepareMobileCopy on the active recording API.
 */
public class PrepareMobileCopyCommand extends BaseCommand {

    @NonNull
    private final DvrManager.DvrManagerObserver mDvrManagerObserver;

    /**
     * Held by reference and forwarded as is; nothing in this class reads its contents.
     */
    @NonNull
    private final DvrManager.MobileCopyDetail mMobileCopyDetail;

    public PrepareMobileCopyCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final DvrManager.MobileCopyDetail mobileCopyDetail,
            @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        super(commandParam);

        mMobileCopyDetail = mobileCopyDetail;
        mDvrManagerObserver = dvrManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id returned by every instance, whatever detail it carries.
        return 21;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(
            @NonNull final FrankDevice frankDevice,
            @NonNull final ApiRoutingTable apiRoutingTable) {
        // The recording API is looked up on each run, so the active set at execution time decides
        // which implementation prepares the copy.
        apiRoutingTable.getActiveApiSet().getRecordingApi().prepareMobileCopy(
                getCorrelationId(),
                frankDevice,
                mMobileCopyDetail,
                mDvrManagerObserver);
    }
}
