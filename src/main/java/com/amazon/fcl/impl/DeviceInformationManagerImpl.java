/*
 * Submits a device information read for the selected FrankDevice and delegates observers and
 * result delivery to an InternalDeviceInformationManagerObserver. That same object receives the
 * forwarded addObserver and removeObserver calls and is the callback given to
 * GetDeviceInformationCommand, so results reach registered observers directly.
 * getFrankDeviceInformation returns 0 once the command is submitted, and 1003 with nothing queued
 * when isDeviceSelected() is false.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.GetDeviceInformationCommand;

@SuppressWarnings("WeakerAccess")
public final class DeviceInformationManagerImpl implements DeviceInformationManager {
    private static final String TAG = "FCL_DeviceInformMgerImp";

    /**
     * This is the observer passed to the constructor. It keeps the observer list and receives the
     * command's result.
     */
    @NonNull
    private final InternalDeviceInformationManagerObserver mInternalDeviceInformationManagerManager;

    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    public DeviceInformationManagerImpl(@NonNull final InternalDeviceInformationManagerObserver internalDeviceInformationManagerObserver,
                                        @NonNull final InternalInfoProvider internalInfoProvider) {
        mInternalDeviceInformationManagerManager = internalDeviceInformationManagerObserver;
        mInternalInfoProvider = internalInfoProvider;
    }

    @Override
    public void addObserver(@NonNull final DeviceInformationManagerObserver observer) {
        mInternalDeviceInformationManagerManager.addObserver(observer);
    }

    @Override
    public int getFrankDeviceInformation(@NonNull final String requestIdentifier) {
        int result;

        // When no device is selected nothing is queued, so the 1003 return is the caller's only
        // signal of this outcome.
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestIdentifier + ":getFrankDeviceInformation:DeviceNotSelected:Failed");

            result = 1003;
        }
        else {
            final FrankDevice selectedFrankDevice = mInternalInfoProvider.getSelectedFrankDevice();

            mInternalInfoProvider.getCommandQueueManager()
                                 .submitCommand(new GetDeviceInformationCommand(new BaseCommandParam(requestIdentifier,
                                                                                                     selectedFrankDevice,
                                                                                                     mInternalInfoProvider.getApiRoutingTable()),
                                                                                mInternalDeviceInformationManagerManager));

            ALog.i(TAG, requestIdentifier + ":getExtendedFrankDeviceInformation:CommandSubmitted");

            // 0 means only that the command was submitted; the information itself arrives through
            // the internal observer.
            result = 0;
        }

        return result;
    }

    @Override
    public void removeObserver(@NonNull final DeviceInformationManagerObserver observer) {
        mInternalDeviceInformationManagerManager.removeObserver(observer);
    }
}
