/*
 * Wraps a SmartConnectClient built from a context and forwards enable, disable, update and close
 * to it, logging each call.
 */
package com.amazon.franktvinput;

import android.content.Context;

import com.amazon.smartconnect.SmartConnectClient;
import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceNetworkInfo;
import com.amazon.fcl.annotation.NonNull;

import java.util.Map;

class FtiSmartConnect implements ISmartConnect {
    private static final String TAG = "FTI_FtiSmartConnect";
    @NonNull
    private final SmartConnectClient mSmartConnectManager;

    /**
     * Create the FtiSmartConnect object.
     *
     * @param context context used to create SmartConnectClient.
     */
    FtiSmartConnect(@NonNull Context context) {
        mSmartConnectManager = new SmartConnectClient(context);
    }

    /**
     * Called from FrankTvInputService.onDestroy, which clears its reference right afterwards.
     */
    void close() {
        ALog.i(TAG, "Closing SmartConnectManager");
        mSmartConnectManager.close();
    }

    @Override
    public boolean disable() {
        ALog.i(TAG, "Disabling SmartConnectManager");
        // Returns the client's own result unchanged.
        return mSmartConnectManager.disable();
    }

    @Override
    public boolean enable() {
        ALog.i(TAG, "Enabling SmartConnectManager");
        return mSmartConnectManager.enable();
    }

    /**
     * Passes on only the key-value map from the device info; the version it also carries is not
     * forwarded.
     */
    void update(@NonNull DeviceNetworkInfo.DeviceSmartConnectInfo deviceSmartConnectInfo) {
        ALog.i(TAG, "Updating SmartConnectManager");
        Map<String, String> keyValuePairs = deviceSmartConnectInfo.getKeyValuePairs();
        mSmartConnectManager.update(keyValuePairs);
    }
}
