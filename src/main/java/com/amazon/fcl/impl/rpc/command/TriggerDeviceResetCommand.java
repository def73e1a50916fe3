/*
 * Asks a device to perform a reset of a chosen kind and reports the result to a device-config
 * observer. The constructor stores the reset type and the observer. onCommandExecute forwards them
 * to the active API set's disk API, together with the inherited correlation id and the target
 * device. Which reset actually happens depends only on the ResetType value passed through.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

/**
 * Command implementation to trigger different kinds of device reset. For details see {@code ResetType}
 */
public class TriggerDeviceResetCommand extends BaseCommand {

    private final static String TAG = "FCL_TriggerDevResetCmd";

    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    private final DeviceConfigManager.ResetType mResetType;

    /**
     *  trigger different kinds of device reset
     * @param baseCommandParam
     * @param deviceConfigManagerObsever Observer for device reset request
     * @param resetType kind of reset to trigger
     */
    public TriggerDeviceResetCommand(@NonNull final BaseCommandParam baseCommandParam,
                                     @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObsever,
                                     @NonNull final DeviceConfigManager.ResetType resetType) {
        super(baseCommandParam);
        mDeviceConfigManagerObserver = deviceConfigManagerObsever;
        mResetType = resetType;
    }

    /**
     * @return the command id
     */
    @Override
    public @Command.CommandId
    int getCommandId() {
        // A constant id; no two commands in this package share one.
        return 32;
    }

    /**
     * @return a settings command type
     */
    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // Shares the SETTINGS category with SetDefaultRecordingSettingsCommand, while
        // TriggerLogUploadCommand uses the same disk API but is INDEPENDENT.
        return Command.CommandType.SETTINGS;
    }

    /**
     * Pass the necessary information to the API set to execute the command
     *
     * @param targetDevice
     * @param apiRoutingTable
     */
    @Override
    public void onCommandExecute(@NonNull final FrankDevice targetDevice,
                                 @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");
        // The reset type comes before the target device here, unlike the other calls in this
        // package, where the device directly follows the correlation id; keep this order when
        // editing the call.
        apiRoutingTable.getActiveApiSet().getDiskApi()
                .triggerDeviceReset(getCorrelationId(), mResetType, targetDevice, mDeviceConfigManagerObserver);
    }

}
