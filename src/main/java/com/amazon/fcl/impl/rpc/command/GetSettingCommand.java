/*
 * Reads one setting, named by a namespace and a key, from a device as a SETTINGS-type command. The
 * constructor keeps the observer, the namespace and the key. On execution it logs, takes the
 * active API set from the routing table and passes the correlation id, device, namespace, key and
 * observer to the settings API's getSetting. The value or failure comes back through the observer,
 * not as a return value.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class GetSettingCommand extends BaseCommand {
    private static final String TAG = "FCL_GetSettingCmd";

    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    @NonNull
    private final String mSettingsNamespace;

    @NonNull
    private final String mSettingsKey;

    public GetSettingCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver,
            @NonNull final String settingsNamespace,
            @NonNull final String settingsKey) {
        super(commandParam);

        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
        mSettingsNamespace = settingsNamespace;
        mSettingsKey = settingsKey;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id shared by every instance; GetSettingsCommand, the multi-key form, returns 7.
        return 6;
    }

    @NonNull
    @Override
    public Command.CommandType getCommandType() {
        return Command.CommandType.SETTINGS;
    }

    @Override
    public void onCommandExecute(
            @NonNull final FrankDevice frankDevice,
            @NonNull final ApiRoutingTable apiRoutingTable) {
        ALog.i(TAG, "onCommandExecute");

        // The settings API is resolved at execution time, so a change of active API set after
        // construction is picked up here.
        apiRoutingTable.getActiveApiSet().getSettingsApi().getSetting(
                getCorrelationId(),
                frankDevice,
                mSettingsNamespace,
                mSettingsKey,
                mDeviceConfigManagerObserver);
    }
}
