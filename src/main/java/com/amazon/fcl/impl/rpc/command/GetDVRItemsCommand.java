package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ContentManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command to getDVRItems
 */
public class GetDVRItemsCommand extends BaseCommand {
    /**
     * Debug tag
     */
    private static final String TAG = "FCL_GetDVRItems_Cmd";

    /**
     * ContentManager Observer
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    /**
     * Timestamp passed along with the DVR items request
     */
    private final long mEndTime;

    /**
     * Constructor; this command gets the DVR items from the device
     *
     * @param commandParam           DVR Items Command Params
     * @param endTime                Timestamp passed along with the DVR items request
     * @param contentManagerObserver ContentManager Observer
     */
    public GetDVRItemsCommand(@NonNull BaseCommandParam commandParam,
                                       @NonNull long endTime,
                                       @NonNull ContentManager.ContentManagerObserver contentManagerObserver) {
        super(commandParam);
        // Stored as given: no range check, so zero or negative values are forwarded unchanged.
        mEndTime = endTime;
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        return 40;
    }

    @Override
    @NonNull
    public Command.CommandType getCommandType() {
        // Typed DVR, as is the recorded program command, rather than INDEPENDENT.
        return Command.CommandType.DVR;
    }

    @Override
    public void onCommandExecute(@NonNull final FrankDevice frankDevice, @NonNull final ApiRoutingTable apiRoutingTable) {
        // Nothing is logged here, unlike most commands in this package; the end time is passed
        // between the device and the observer.
        apiRoutingTable.getActiveApiSet().getRecordingApi().getDVRItems(getCorrelationId(), frankDevice, mEndTime, mContentManagerObserver);
    }
}
