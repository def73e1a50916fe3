/*
 * Asks a device to upload its logs under a caller-chosen tag and reports the outcome to a
 * device-config observer. The constructor stores the tag and the observer. onCommandExecute passes
 * both, together with the inherited correlation id and the target device, to the active API set's
 * disk API.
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
 * Command implementation to trigger a log upload on the device
 */
public class TriggerLogUploadCommand extends BaseCommand {

    private final static String TAG = "FCL_TrigLogUploadCmd";

    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    /**
     * The label used to tell this upload's logs apart; it is forwarded as is, and an empty string
     * is not rejected here.
     */
    @NonNull
    private final String mUploadTag;

    /**
     *
     * @param baseCommandParam
     * @param uploadTag  Tag to differentiate the logs which are being uploaded
     * @param deviceConfigManagerObsever Callback object, to process async response
     */
    public TriggerLogUploadCommand(@NonNull final BaseCommandParam baseCommandParam,
                                   @NonNull final String uploadTag,
                                   @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObsever) {

        super(baseCommandParam);
        mUploadTag = uploadTag;
        mDeviceConfigManagerObserver = deviceConfigManagerObsever;
    }

    /**
     * @return the command id
     */
    @Override
    public @Command.CommandId
    int getCommandId() {
        // A constant id; no two commands in this package share one.
        return 33;
    }

    /**
     * @return an independent command type
     */
    @Override
    public @NonNull
    Command.CommandType getCommandType() {

        // Reported as INDEPENDENT, even though the call below goes through the same disk API that
        // the SETTINGS-typed reset command uses.
        return Command.CommandType.INDEPENDENT;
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
        // Logs that execution started; neither the tag nor the correlation id is logged.
        ALog.i(TAG, "onCommandExecute");
        // Here the device comes before the tag, whereas triggerDeviceReset puts its reset type
        // before the device.
        apiRoutingTable.getActiveApiSet().getDiskApi()
                .triggerLogUpload(getCorrelationId(), targetDevice, mUploadTag, mDeviceConfigManagerObserver);
    }

}
