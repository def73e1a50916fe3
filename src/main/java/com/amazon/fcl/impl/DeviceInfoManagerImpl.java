/*
 * Submits extended device info reads and updates for the selected FrankDevice, and leaves observer
 * bookkeeping and result delivery to an InternalDeviceInfoManagerObserver. That one object
 * receives the forwarded addObserver and removeObserver calls and is also the callback each
 * command is built with, so results reach observers registered here without passing back through
 * this class. Both requests return 0 once the command is submitted, and 1003 with nothing queued
 * when isDeviceSelected() is false.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.GetExtendedDeviceInfoCommand;
import com.amazon.fcl.impl.rpc.command.UpdateExtendedDeviceInfoCommand;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class DeviceInfoManagerImpl implements DeviceInfoManager {
    private static final String TAG = "FCL_DeviceInfoMgrImpl";

    /**
     * This is the observer passed to the constructor, not a manager. It keeps the observer list
     * and receives command results.
     */
    @NonNull
    private final InternalDeviceInfoManagerObserver mInternalDeviceInfoManagerManager;

    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    public DeviceInfoManagerImpl(@NonNull final InternalDeviceInfoManagerObserver internalDeviceInfoManagerObserver,
                                 @NonNull final InternalInfoProvider internalInfoProvider) {
        mInternalDeviceInfoManagerManager = internalDeviceInfoManagerObserver;
        mInternalInfoProvider = internalInfoProvider;
    }

    /**
     * Registration is handled entirely by the internal observer, so duplicate handling and
     * notification order follow its rules.
     */
    @Override
    public void addObserver(@NonNull final DeviceInfoManagerObserver observer) {
        mInternalDeviceInfoManagerManager.addObserver(observer);
    }

    @Override
    public int getExtendedFrankDeviceInfo(@NonNull final String requestIdentifier) {
        int result;

        // Selection is tested with isDeviceSelected() and the device is then fetched with a
        // separate call, so this relies on the two agreeing.
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestIdentifier + ":getExtendedFrankDeviceInfo:DeviceNotSelected:Failed");

            result = 1003;
        }
        else {
            final FrankDevice selectedFrankDevice = mInternalInfoProvider.getSelectedFrankDevice();

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new GetExtendedDeviceInfoCommand(new BaseCommandParam(requestIdentifier,
                                                                                                      selectedFrankDevice,
                                                                                                      mInternalInfoProvider.getApiRoutingTable()),
                                                                                 mInternalDeviceInfoManagerManager));

            // The log line is written after submitCommand, so it appears only when submission
            // returns normally.
            ALog.i(TAG, requestIdentifier + ":getExtendedFrankDeviceInfo:CommandSubmitted");

            result = 0;
        }

        return result;
    }

    @Override
    public void removeObserver(@NonNull final DeviceInfoManagerObserver observer) {
        mInternalDeviceInfoManagerManager.removeObserver(observer);
    }

    /**
     * Sends the given key-value map to the device through UpdateExtendedDeviceInfoCommand. An
     * empty map is not rejected here, and the outcome goes to the internal observer rather than to
     * the return value.
     */
    @Override
    public int updateExtendedFrankDeviceInfo(@NonNull final String requestIdentifier,
                                             @NonNull final Map<String, String> extendedDeviceInfo) {
        int result;

        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestIdentifier + ":updateExtendedFrankDeviceInfo:DeviceNotSelected:Failed");

            result = 1003;
        }
        else {
            final FrankDevice selectedFrankDevice = mInternalInfoProvider.getSelectedFrankDevice();

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new UpdateExtendedDeviceInfoCommand(new BaseCommandParam(requestIdentifier,
                                                                                                         selectedFrankDevice,
                                                                                                         mInternalInfoProvider.getApiRoutingTable()),
                                                                                    extendedDeviceInfo,
                                                                                    mInternalDeviceInfoManagerManager));

            ALog.i(TAG, requestIdentifier + ":updateExtendedFrankDeviceInfo:CommandSubmitted");

            result = 0;
        }

        return result;
    }
}
