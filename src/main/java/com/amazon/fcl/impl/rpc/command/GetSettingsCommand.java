/*
 * Batch form of a setting read: it fetches several keys from one namespace in a single
 * SETTINGS-type command. The constructor stores the observer, the namespace and the key list. On
 * execution the command routes the correlation id, device, namespace, list and observer to
 * getSettings on the active settings API. Results arrive only through the observer.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.List;

public class GetSettingsCommand extends BaseCommand {
    private static final String TAG = "FCL_GetSettingsCmd";

    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    @NonNull
    private final String mSettingsNamespace;

    /**
     * Stored as the reference the caller gave, without a copy, so the same list object is later
     * handed to getSettings.
     */
    @NonNull
    private final List<String> mKeysList;

    public GetSettingsCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver,
            @NonNull final String settingsNamespace,
            @NonNull final List<String> keysList) {
        super(commandParam);

        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
        mSettingsNamespace = settingsNamespace;
        mKeysList = keysList;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id, one above GetSettingCommand's 6.
        return 7;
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

        // The key list goes through unchanged; an empty list is not filtered or checked here and
        // is left to the settings API.
        apiRoutingTable.getActiveApiSet().getSettingsApi().getSettings(
                getCorrelationId(),
                frankDevice,
                mSettingsNamespace,
                mKeysList,
                mDeviceConfigManagerObserver);
    }
}
