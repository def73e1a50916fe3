/*
 * Adapts the cloud SDK's device registration client to the library's DeviceRegistrationClient
 * interface. SDK BaseExceptions never escape: each one is logged and turned into a return value.
 * getAllDVRDevices returns null on failure, while the notify and subscribe methods map a true
 * result, a false result and an exception to three integer codes in the same way.
 */
package com.amazon.fcl.impl.proxy;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.errors.BaseException;
import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceRegistrationClient;
import com.amazon.fcl.annotation.NonNull;

public class DeviceRegistrationClientProxy implements DeviceRegistrationClient
{
    private static final String STATE_DEREGISTERED = "DeRegistered";
    private static final String STATE_REGISTERED = "Registered";
    private final static String TAG = "FCL_DeviceRegistrationC";

    /**
     * Created once in the constructor; every call on this proxy goes through it.
     */
    private final com.amazon.cloudserviceSDK.interfaces.DeviceRegistrationClient mDeviceRegistrationClient;

    /**
     * Builds the SDK client from the application context and the endpoint stage current at
     * construction. A proxy keeps that stage even if the current stage changes later.
     */
    public DeviceRegistrationClientProxy(@NonNull final ContextContainer contextContainer){
        mDeviceRegistrationClient =
                FrankCloudServiceClientFactory.getClient(
                        contextContainer.getApplication().getApplicationContext(),
                        FrankCloudClientProxy.FrankCloudClientFactoryProxy.getCurrentEndpointStage()).getDeviceRegistrationClient();
    }

    @Override
    public DVRProto.DVRDeviceList  getAllDVRDevices()
    {
        // Stays null when the SDK throws, so callers must handle a null list.
        DVRProto.DVRDeviceList dvrDeviceList = null;
        try
        {
            dvrDeviceList =  mDeviceRegistrationClient.getAllDVRDevices();
        }
        catch (final BaseException e)
        {
            ALog.e(TAG, ("getAllDVRDevices FrankSDKException:" + e.getMessage()));
        }
        return dvrDeviceList;
    }

    /**
     * Notifies the subscribed clients of a device registration.
     * Returns 0 on success, 1008 if the backend rejected it and 1002 if the request failed.
     */
    @Override
    public int notifyDeviceRegistration(@NonNull final String deviceInfoDataList,
                                        @NonNull final String deviceUdn)
    {
        boolean isNotificationSuccessful;
        // Starts as success and is replaced only by a false result or an exception.
        int resultCode = 0;
        try
        {
            isNotificationSuccessful = mDeviceRegistrationClient.notifyDeviceRegistration(deviceInfoDataList, deviceUdn);
            ALog.i(TAG, "Notifying device registration to clients; isNotificationSuccessful=" + isNotificationSuccessful);
            if (!isNotificationSuccessful)
            {
                resultCode = 1008;
            }
        }
        catch (final BaseException frankSDKException)
        {
            // Reached before any value is assigned from the call, so the caught exception alone
            // decides the code.
            resultCode = 1002;
            ALog.e(TAG, "Unable to notify device registration to clients", frankSDKException);
        }

        return resultCode;
    }

    @Override
    public int subscribeToDeviceRegistrationEvents()
    {
        boolean isSubscriptionSuccessful;
        // Uses the same mapping as notifyDeviceRegistration: 0 when the SDK returns true, 1008
        // when it returns false, 1002 when it throws.
        int resultCode = 0;
        try
        {
            isSubscriptionSuccessful = mDeviceRegistrationClient.subscribeToDeviceRegistrationEvents();
            ALog.i(TAG, "Subscribing to device registration events; isSubscriptionSuccessful=" + isSubscriptionSuccessful);
            if (!isSubscriptionSuccessful)
            {
                resultCode = 1008;
            }
        }
        catch (final BaseException frankSDKException)
        {
            resultCode = 1002;
            ALog.e(TAG, "Unable to subscribe for device registration events", frankSDKException);
        }

        return resultCode;
    }
}
