/*
 * Issues a disc-format request to the selected device through the command queue, after checking
 * both that a device is selected and that it reports itself online. The queued command is given
 * the internal external-disc observer, the same one that addObserver and removeObserver act on.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.ExternalDiscCommand;

public class ExternalDiscManagerImpl implements ExternalDiscManager {

    private static final String TAG = "FCL_ExternDiscMngerImpl";
    /**
     * Handed to each format command and used as the registry for caller observers.
     */
    private final InternalExternalDiscManagerObserver mInternalExternalDiscManagerObserver;
    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    public ExternalDiscManagerImpl(@NonNull final InternalExternalDiscManagerObserver externalDiscManagerObserver,
                                   @NonNull final InternalInfoProvider internalInfoProvider) {
        mInternalExternalDiscManagerObserver = externalDiscManagerObserver;
        mInternalInfoProvider = internalInfoProvider;
    }

    @Override
    public void addObserver(final @NonNull ExternalDiscManagerObserver externalDiscManagerObserver) {
         mInternalExternalDiscManagerObserver.addObserver(externalDiscManagerObserver);
    }

    /**
     * Returns 1003 when no device is selected, 1004 when the selected device is offline,
     * or 0 once the command is queued.
     */
    @Override
    public int formatDisc(@NonNull final String requestId, @NonNull final String castDeviceUuid) {

        // With no selection the method returns 1003 before reading the device or its online state.
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":formatDisc:DeviceNotSelected:Failed");
            return 1003;
        }
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // A null device after a passed selection check is treated like no selection and also
        // returns 1003, instead of being dereferenced.
        if(frankDevice != null) {
            final boolean deviceOnline = frankDevice.isDeviceOnline();
            // Online state is read once here. For example, a selected device that is offline gives
            // 1004 and nothing is queued, while a selected device that is online gives 0 after one
            // submission.
            if(deviceOnline) {
                final BaseCommandParam baseCommandParam = new BaseCommandParam(requestId, frankDevice,
                        mInternalInfoProvider.getApiRoutingTable());
                // The cast device UUID is passed to the command without validation in this method.
                mInternalInfoProvider.getCommandQueueManager().submitCommand(
                        new ExternalDiscCommand(baseCommandParam, castDeviceUuid, mInternalExternalDiscManagerObserver));
                ALog.i(TAG, requestId + ":formatDisc:Command submitted to queue");
                return 0;
            } else {
                ALog.w(TAG, requestId + ":formatDisc:SelectedDeviceOffline:FailedToFormatDisc");
                return 1004;
            }
        } else {
            ALog.w(TAG, requestId + ":formatDisc:DeviceNotSelected:Failed");
            return 1003;
        }
    }

    @Override
    public void removeObserver(@NonNull final ExternalDiscManagerObserver externalDiscManagerObserver) {
        mInternalExternalDiscManagerObserver.removeObserver(externalDiscManagerObserver);
    }

}
