/*
 * Finishes setting up a newly created cloud client. It associates the client, registers for user
 * data version, recorded program list, recording instruction list and cloud deregistration
 * updates, then asks for the current user data version. Every result goes to the single
 * ContentManagerObserver given at construction, the same one the factory passes to the content
 * manager, DVR scheduler and device notification proxy.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

class InternalCloudClientCreationObserver implements FrankClientLib.CloudClientCreationObserver {

    public static final String TAG = "FCL_CloudCliCreatObserv";

    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;

    InternalCloudClientCreationObserver(@NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        mContentManagerObserver = contentManagerObserver;
    }

    @Override
    public void onClientCreated(@NonNull final String internalRequestId, @Nullable final FrankCloudClientProxy frankCloudClientProxy)
    {
        // A null proxy only logs a warning; nothing is associated or registered, and no error
        // reaches a caller.
        if (frankCloudClientProxy == null)
        {
            ALog.w(TAG, internalRequestId + ":onCloudClientCreated: frankCloudClientProxy is null.");
        }
        else
        {
            ALog.i(TAG, internalRequestId + ":onCloudClientCreated: associating with cloud client.");

            final boolean associateSuccess = frankCloudClientProxy.associateClient();

            // A failed association is logged but does not stop the registrations below.
            if (!associateSuccess) {
                ALog.e(TAG, internalRequestId + "onClientCreated: failed to associated with cloud client.");
            }

            frankCloudClientProxy.registerForUserDataVersion(internalRequestId, mContentManagerObserver);
            frankCloudClientProxy.registerForRecordedProgramListUpdates(internalRequestId, "", mContentManagerObserver);
            frankCloudClientProxy.registerForRecordingInstructionListUpdates(internalRequestId, "", mContentManagerObserver);
            frankCloudClientProxy.registerForOnCloudDeregisteredUpdate(internalRequestId, mContentManagerObserver);

            // The version request comes only after all four registrations.
            ALog.i(TAG, internalRequestId + ":onClientCreated: Getting cloud content version updates after registering for user data version");
            frankCloudClientProxy.getUserDataVersion(internalRequestId, mContentManagerObserver);
        }
    }
}
