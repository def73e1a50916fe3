/*
 * Writes one setting value to a device as a SETTINGS-type command and, unlike the get commands,
 * reports the result itself. On execution it calls putSetting on the active settings API, which
 * returns a status code synchronously. It then maps that code onto one observer callback: the
 * succeeded callback on success, or the failed callback carrying one of two codes. The namespace,
 * key and value are echoed back in each callback.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.BaseCommand;
import com.amazon.fcl.impl.rpc.Command;

public class PutSettingCommand extends BaseCommand {
    private static final String TAG = "FCL_PutSettingCmd";

    @NonNull
    private final DeviceConfigManager.DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    @NonNull
    private final String mSettingsNamespace;

    @NonNull
    private final String mKey;

    /**
     * May be null; a null value is passed to putSetting and echoed back in the callback unchanged,
     * with no check here.
     */
    @Nullable
    private final String mValue;

    public PutSettingCommand(
            @NonNull final BaseCommandParam commandParam,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver deviceConfigManagerObserver,
            @NonNull final String settingsNamespace,
            @NonNull final String key,
            @Nullable final String value) {
        super(commandParam);

        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
        mSettingsNamespace = settingsNamespace;
        mKey = key;
        mValue = value;
    }

    @Override
    @Command.CommandId
    public int getCommandId() {
        // Fixed id; PutSettingsCommand, the map form, returns 9.
        return 8;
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

        // putSetting does not receive the observer and answers with a status code, so the branch
        // below is what tells the observer how this write ended.
        int statusCode = apiRoutingTable.getActiveApiSet().getSettingsApi().putSetting(
                getCorrelationId(),
                frankDevice,
                mSettingsNamespace,
                mKey,
                mValue);

        // 0 is success; 1002 is passed on as is, any other failure is reported as 1008
        if (statusCode == 0) {
            // Reports the same namespace, key and value that were sent, together with this
            // command's correlation id.
            mDeviceConfigManagerObserver.onDeviceSettingPutSucceeded(
                    getCorrelationId(),
                    mSettingsNamespace,
                    mKey,
                    mValue);
        } else if (statusCode == 1002){
            mDeviceConfigManagerObserver.onDeviceSettingPutFailed(
                    getCorrelationId(),
                    mSettingsNamespace,
                    mKey,
                    mValue,
                    1002);
        } else {
            // Example: a status of 5 or -1 lands here and the observer sees 1008, so the status
            // the settings API returned is not passed on.
            mDeviceConfigManagerObserver.onDeviceSettingPutFailed(
                    getCorrelationId(),
                    mSettingsNamespace,
                    mKey,
                    mValue,
                    1008);
        }
    }
}
