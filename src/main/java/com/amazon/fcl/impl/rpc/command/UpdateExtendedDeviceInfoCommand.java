/*
 * Sends a map of key/value pairs to be written into a device's extended info, and routes the
 * response to a device-info observer. The constructor stores the map and the observer.
 * onCommandExecute hands both, together with the inherited correlation id and the target device,
 * to the active API set's extended-info update API, then logs.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.Map;

/**
 * UpdateExtendedDeviceInfoCommand.java  - This command updates the extended device info on the device
 */

public class UpdateExtendedDeviceInfoCommand extends BaseCommand {

    private static final String TAG = "FCL_UpdateExtendedDevic";

    @NonNull
    private final DeviceInfoManager.DeviceInfoManagerObserver mDeviceInfoManagerObserver;

    /**
     * Not final, and it holds the caller's own map object, not a copy. Entries the caller changes
     * before execution are therefore what get sent, and an empty map is passed on as is.
     */
    @NonNull private Map<String, String> mExtendedInfoMap;

    /**
     * Constructor for UpdateExtendedDeviceInfoCommand
     * @param baseCommandParam
     * @param extendedInfoMap - Map containing keys and Values to be updated on the device.
     * @param deviceInfoManagerObserver - Callback to receive the response to the request
     */
    public UpdateExtendedDeviceInfoCommand(@NonNull final BaseCommandParam baseCommandParam,
                                              @NonNull final Map<String, String> extendedInfoMap,
                                              @NonNull final DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver) {
        super(baseCommandParam);

        // Stores the reference directly; no keys or values are validated here.
        mExtendedInfoMap = extendedInfoMap;
        mDeviceInfoManagerObserver = deviceInfoManagerObserver;
    }

    /**
     * @return the command id
     */
    @Override
    public int getCommandId() {
        // A constant id; no two commands in this package share one.
        return 57;
    }

    /**
     * Get the {@link Command.CommandType} of command
     *
     * @return a command type
     */
    @Override
    public @NonNull
    Command.CommandType getCommandType() {
        // Shares the INDEPENDENT category with ScheduledRecordingsListCommand and
        // TriggerLogUploadCommand.
        return Command.CommandType.INDEPENDENT;
    }

    /**
     * Pass the necessary information to the API set to execute the command
     *
     * @param targetDevice
     * @param apiRoutingTable
     */
    @Override public void onCommandExecute(@NonNull final FrankDevice targetDevice,
                                           @NonNull final ApiRoutingTable apiRoutingTable) {
        // The update goes through getExtendedInfoUpdateApi, which is resolved from the routing
        // table only at execution time.
        apiRoutingTable.getActiveApiSet().getExtendedInfoUpdateApi()
                .updateExtendedDeviceInfo(getCorrelationId(), targetDevice,
                        mExtendedInfoMap, mDeviceInfoManagerObserver);
        // Logged after the update call returns. It therefore marks only that the request was
        // handed off; the device's response is delivered to the observer.
        ALog.i(TAG, "onCommandExecute:CommandExecuted");
    }
}
