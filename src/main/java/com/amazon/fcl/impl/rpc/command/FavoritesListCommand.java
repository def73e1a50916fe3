/*
 * Requests the favorites list from a device. The constructor stores the content manager observer.
 * onCommandExecute logs, then hands the inherited correlation id, the device and that observer to
 * the content API of the API set active at execution time.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class FavoritesListCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_FavoritesListCmd";

    /**
     * ContentManager Observer
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * Constructor; this command gets the favorites list from the device
     *
     * @param commandParam           Base Command Params
     * @param contentManagerObserver ContentManager Observer
     */
    public FavoritesListCommand(@NonNull final BaseCommandParam commandParam,
                              @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(commandParam);
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Constant id for this command; it differs from the ids returned by the other commands in
        // this package.
        return 26;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        // Logged before the call, so the entry appears even if the content API call throws.
        ALog.i(TAG, "onCommandExecute");
        apiRoutingTable.getActiveApiSet().getContentApi().getFavoritesList(getCorrelationId(), frankDevice, mContentManagerObserver);
    }
}
