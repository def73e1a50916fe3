/*
 * Writes a map of settings in one namespace as a SETTINGS-type command and reports the outcome
 * itself. On execution it calls putSettings on the active settings API and gets back one status
 * code for the whole map. It then fires one observer callback: succeeded on success, or failed
 * with one of two codes. The same map is echoed back, so no separate outcome is reported for each
 * key.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

import java.util.Map;

public class PutSettingsCommand extends BaseCommand {
    private static final String TAG = "FCL_PutSettingsCmd";

    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    @NonNull
    private final String mSettingsNamespace;

    /**
     * Kept without copying; the same map object goes to putSettings and then to the observer
     * callback.
     */
    @NonNull
    private final Map<String, String> mSettings;

    public PutSettingsCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver,
            @NonNull final String settingsNamespace,
            @NonNull final Map<String, String> settings) {
        super(commandParam);

        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
        mSettingsNamespace = settingsNamespace;
        mSettings = settings;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id, one above PutSettingCommand's 8.
        return 9;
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

        // The observer is not handed to putSettings; the branch below is what notifies it, using
        // the single status code returned for the whole map.
        int statusCode = apiRoutingTable.getActiveApiSet().getSettingsApi().putSettings(
                getCorrelationId(),
                frankDevice,
                mSettingsNamespace,
                mSettings);

        // 0 is success; 1002 is passed on as is, any other failure is reported as 1008
        if (statusCode == 0) {
            // Receives the full map that was sent, not only the keys that changed.
            mDeviceConfigManagerObserver.onDeviceSettingsPutSucceeded(
                    getCorrelationId(),
                    mSettingsNamespace,
                    mSettings);
        } else if (statusCode == 1002){
            mDeviceConfigManagerObserver.onDeviceSettingsPutFailed(
                    getCorrelationId(),
                    mSettingsNamespace,
                    mSettings,
                    1002);
        } else {
            // Example: a status of 3 or -1 falls through to here and is reported as 1008, losing
            // the value the settings API returned.
            mDeviceConfigManagerObserver.onDeviceSettingsPutFailed(
                    getCorrelationId(),
                    mSettingsNamespace,
                    mSettings,
                    1008);
        }
    }
}
