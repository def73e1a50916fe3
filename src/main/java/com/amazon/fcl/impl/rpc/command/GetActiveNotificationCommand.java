/*
 * Requests the device's active notifications. When the command executes, the content manager
 * observer captured at construction is passed to the notification API of the currently active API
 * set, together with the inherited correlation id and the device.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetActiveNotificationCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_NotificationCmd";

    /**
     * ContentManager Observer
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * Constructor; this command getActiveNotification from the device
     *
     * @param commandParam           Base Command Params
     * @param contentManagerObserver ContentManager Observer
     */
    public GetActiveNotificationCommand(@NonNull BaseCommandParam commandParam,
                                        @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(commandParam);
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        return 46;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        // Typed INDEPENDENT, as are most commands in this package.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The call is routed through the notification API, yet the observer it takes is a
        // ContentManager observer. Callers must therefore build this command with that observer
        // type.
        apiRoutingTable.getActiveApiSet().getNotificationApi().getActiveNotifications(getCorrelationId(), frankDevice, mContentManagerObserver);
    }
}
