/*
 * Carries a request for program info covering a set of channels. Each channel is described by a
 * ChannelAiringRequestInfo entry. The constructor stores that list and the EPG observer. When the
 * command runs, onCommandExecute passes them, with the correlation id and device, to
 * getChannelProgramInfoList on the active content API.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.EPGManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.List;

/**
 * Gets the list of programinfo for the requested channels
 */
public class ChannelProgramInfoListCommand extends BaseCommand {
    private static final String TAG = "FCL_CHProgramInfoCmd";
    /**
     * The list is stored by reference, not copied, and is forwarded whole. An empty list is not
     * rejected here, and entries are not read or deduplicated.
     */
    private @NonNull
    final List<ChannelAiringSchedule.ChannelAiringRequestInfo> mChannelScheduleVersionList;
    /**
     * The EPG observer is passed through to the content API along with the list.
     */
    private @NonNull
    final EPGManager.EPGManagerObserver mEPGManagerObserver;

    public ChannelProgramInfoListCommand(@NonNull BaseCommandParam baseCommandParam,
                                         @NonNull List<ChannelAiringSchedule.ChannelAiringRequestInfo>
                                                 channelScheduleVersion,
                                         @NonNull EPGManager.EPGManagerObserver epgManagerObserver) {
        super(baseCommandParam);
        this.mChannelScheduleVersionList = channelScheduleVersion;
        this.mEPGManagerObserver = epgManagerObserver;
    }

    @Override
    public @Command.CommandId
    int getCommandId() {
        // This is the fixed identifier for the channel program info command, distinct from every
        // other command in this package.
        return 23;
    }

    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // The command reports the INDEPENDENT category, not DVR, even though it is a program-guide
        // request.
        return Command.CommandType.INDEPENDENT;
    }

    @Override
    public void onCommandExecute(@NonNull FrankDevice frankDevice, @NonNull ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The active API set is resolved here, so the content API is chosen when the command runs
        // rather than when it is created.
        apiRoutingTable.getActiveApiSet().getContentApi().getChannelProgramInfoList(getCorrelationId(), frankDevice, mChannelScheduleVersionList,
                                                            mEPGManagerObserver);
    }
}
