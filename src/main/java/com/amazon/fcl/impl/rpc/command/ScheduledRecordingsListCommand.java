/*
 * Requests the DVR's scheduled recordings that fall within a time window computed when the command
 * executes. The only state the command holds is the observer that receives the list.
 * onCommandExecute derives the start and end bounds from the current clock, logs them, and passes
 * them to the active API set's scheduled-recordings API together with the correlation id.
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
 * ScheduledRecordingsListCommand - Command to get the list of scheduled recordings from DVR
 */
public class ScheduledRecordingsListCommand extends BaseCommand {
    private static final String TAG = "FCL_ScheduledCommand";

    /**
     * The only state the command stores; it is passed straight through to
     * getScheduledRecordingsList.
     */
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;


    /**
     * Command to get the List of ScheduledRecordings
     *
     * @param baseCmdParam
     * @param contentManagerObserver
     */
    public ScheduledRecordingsListCommand(@NonNull final BaseCommandParam baseCmdParam,
                                          @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        super(baseCmdParam);
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    public @Command.CommandId int getCommandId() { return 4; }

    /**
     * @return Returns the command type
     */
    @Override
    public @NonNull Command.CommandType getCommandType() {
        // Shares the INDEPENDENT category with TriggerLogUploadCommand and
        // UpdateExtendedDeviceInfoCommand, not the DVR category of the scheduling commands.
        return Command.CommandType.INDEPENDENT;
    }

    /**
     * Pass the necessary information to the API set to execute the command
     * @param targetDevice
     * @param apiRoutingTable
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice targetDevice,
                                 @NonNull final ApiRoutingTable apiRoutingTable) {
        // StartTime = Current System Time - 1 Day
        // EndTime = StartTime + 14 Days

        long currentSystemTime = System.currentTimeMillis();
        // 1000 * 60 * 1440 = 86,400,000 ms, which is one day, so for a current time T the start is
        // T − 86,400,000.
        long startTime = currentSystemTime - (1000 * 60 * 1440);
        // 1000 * 60 * 20160 = 1,209,600,000 ms (14 days), evaluated in int; it fits below
        // 2,147,483,647, but a window longer than about 24.8 days would overflow before widening
        // to long. The end therefore lands 13 days after the current time.
        long endTime = startTime + (1000 * 60 * 20160);

        // Logs the computed bounds at warn level before the request is sent.
        ALog.w(TAG, "onCommandExecute"+":Setting StartTime="+startTime + ",EndTime="+endTime);

        // Because the window is computed here rather than in the constructor, a command that runs
        // late still queries relative to the moment it runs.
        apiRoutingTable.getActiveApiSet().getScheduledRecordingsListApi()
                .getScheduledRecordingsList(getCorrelationId(),
                        targetDevice,
                        startTime, endTime,
                        mContentManagerObserver);
    }
}
