/*
 * Registers and unregisters this device as a client with the remote service. associateClient sends
 * a POST and disassociateClient a DELETE through DeviceClientAssociationService; both are keyed by
 * the device serial number and run through getResponse from AbstractService. Each returns whether
 * the raw HTTP response was successful.
 */
package com.amazon.cloudserviceSDK.impl;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.AbstractService;
import com.amazon.cloudserviceSDK.services.DeviceClientAssociationService;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

/**
 * <pre>
 * Device client association implementation class.
 */

public class DeviceClientAssociation extends AbstractService<DeviceClientAssociationService> {
    private final static String TAG = "FCSDK_DeviceClntAssocn";

    public DeviceClientAssociation(final String deviceSerialNumber, final EndPointStage endPointStage, final RetryPolicy retryPolicy) {

        super(deviceSerialNumber, endPointStage, retryPolicy);
    }

    public boolean associateClient() throws BaseException {
        FLog.i(TAG, "associateClient: Associating client with Frank");
        // getResponse may throw BaseException, which propagates to the caller. A reply that
        // arrives with a non-success status yields false instead.
        return getResponse(getService(DeviceClientAssociationService.class).post(getDeviceSerialNumber())).raw().isSuccessful();
    }

    public boolean disassociateClient() throws BaseException {
        FLog.i(TAG, "disassociateClient: Disassociating client from Frank");
        return getResponse(getService(DeviceClientAssociationService.class).delete(getDeviceSerialNumber())).raw().isSuccessful();
    }
}
