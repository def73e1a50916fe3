/*
 * Wraps a request to add a favorite on a frank device so it can run as a queued command. The
 * constructor stores the favorite and its observer next to the shared base parameters. When the
 * command runs, onCommandExecute passes them, with the correlation id, to the content API of
 * whichever API set the routing table marks active at that moment.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Add Favorites Command for adding
 * Favorites in frank
 */
public class AddFavoriteCommand extends BaseCommand {
    private static final String TAG = "FCL_AddFavoriteCmd";
    /**
     * The favorite is kept by reference and handed unchanged to addFavorite when the command runs.
     * Nothing in this class inspects or validates it.
     */
    private @NonNull ContentManager.FavoriteInfo mFavoriteInfo;
    private @NonNull final ContentManager.ContentManagerObserver mContentManagerObserver;

    public AddFavoriteCommand(@NonNull BaseCommandParam baseCommandParam, @NonNull ContentManager.FavoriteInfo favoriteInfo,
                              @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCommandParam);
        this.mFavoriteInfo = favoriteInfo;
        this.mContentManagerObserver = contentManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for this command class. Each command class in this package
        // returns a different constant.
        return 27;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the INDEPENDENT category rather than DVR, unlike the
        // recording-related commands in this package.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The active API set is looked up here at execution time, not in the constructor, so a
        // routing change made after construction still takes effect.
        apiRoutingTable.getActiveApiSet().getContentApi().addFavorite(getCorrelationId(), frankDevice,
                                                        mFavoriteInfo, mContentManagerObserver);
    }
}
