package com.amazon.fcl.impl.device;

import android.os.SystemClock;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.proxy.ClientCreationFailedException;
import com.amazon.fcl.impl.proxy.ControlService;
import com.amazon.fcl.impl.proxy.DeviceNotificationProxy;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;
import com.amazon.fcl.impl.proxy.Util;
import com.amazon.whisperplay.ServiceEndpoint;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The Amazon Frank device.
 */
final class FrankDeviceImpl implements FrankDevice {

    /**
     * Wait limit in seconds for the cloud client future, used in getCloudClient.
     */
    private static final int CREATE_CLOUD_CLIENT_WAIT = 15;
    private static final String TAG = "FCL_FrankDevice";

    @Nullable
    private Future<FrankCloudClientProxy> mFrankCloudClientProxyFuture;
    @NonNull
    private final Map<DeviceService.ServiceType, DeviceServicePool> mServiceTypeObjectPoolMap = new EnumMap<DeviceService.ServiceType, DeviceServicePool>(DeviceService.ServiceType.class);
    @NonNull
    private Object mExecutorLock = new Object();
    @Nullable
    private ServiceEndpointContainer mServiceEndpointContainer = null;
    @NonNull
    private final FrankDeviceInfoImpl mFrankDeviceInfo;
    @NonNull
    private InternalDeviceManager mDeviceManager;
    @NonNull
    private InfoProvider mInfoProvider;

    //----------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------
    /**
     * Constructor used to instantiate a FrankDeviceImpl with device information with no remote object pool.
     * @param frankDeviceInfo frankDeviceInfo object with Frank Device information
     * @param deviceManager device Manager object
     */
    FrankDeviceImpl(@NonNull final FrankDeviceInfoImpl frankDeviceInfo,
                    @NonNull final InternalDeviceManager deviceManager, @NonNull final InfoProvider infoProvider) {

        // No endpoint or pool is set, so the device starts offline and acquireWPClient fails with
        // -2 until refresh supplies a pool.
        mFrankDeviceInfo = frankDeviceInfo;
        mDeviceManager = deviceManager;
        mInfoProvider = infoProvider;
    }

    /**
     * Constructor used to instantiate a FrankDeviceImpl with service information and a remote object pool.
     * <p>
     *     This constructor should only be used for Control Service objects pool.
     * </p>
     * @param serviceEndpointContainer serviceEndpointContainer with Service Endpoint information
     * @param objectPool Remote Object Pool with the remote service object
     * @param deviceManager device Manager object
     */
    FrankDeviceImpl(@NonNull final ServiceEndpointContainer serviceEndpointContainer,
                    @NonNull final DeviceServicePool objectPool, @NonNull InternalDeviceManager deviceManager, @NonNull InfoProvider infoProvider) {

        mInfoProvider = infoProvider;
        mDeviceManager = deviceManager;
        mServiceEndpointContainer = serviceEndpointContainer;
        // The device info is derived from the endpoint, so the endpoint must be assigned first.
        mFrankDeviceInfo = FrankDeviceInfoImpl.createInstance(mServiceEndpointContainer);
        populateClassWPClientPoolMap(objectPool);
    }

    //----------------------------------------------------------------
    // Private Methods
    //----------------------------------------------------------------

    /**
     * Close all clients from pool and clear the map.
     */
    private void deleteAllWPClients(@NonNull final String requestId) {
        ALog.i(TAG, requestId + ":deleteAllWPClients");
        // Each pool is closed before the map is cleared, so no pool is dropped while still open.
        for (DeviceServicePool objectPool : mServiceTypeObjectPoolMap.values()) {
            objectPool.close();
        }
        mServiceTypeObjectPoolMap.clear();
    }

    /**
     * Notify the device manager that the device is lost, meaning it has stopped responding
     * to Frank operations.
     * @param requestId ID for the request that determined the device was unavailable.
     */
    private void notifyDeviceLost(@NonNull final String requestId) {
        // This returns early when there is no endpoint. Because the endpoint is cleared below
        // after it has been handed over, repeated calls report the loss only once.
        if (mServiceEndpointContainer == null || mDeviceManager == null) {
            return;
        }
        ALog.i(TAG, requestId + ":notifyDeviceLost");
        ArrayList<ServiceEndpointContainer> endpoints = new ArrayList<ServiceEndpointContainer>();
        endpoints.add(mServiceEndpointContainer);
        mDeviceManager.handleLostEndpoints(requestId, endpoints);
        mServiceEndpointContainer = null;
    }

    /**
     * Populate the map with the given pool as the device control service pool.
     * @param objectPool RemoteObjectPool with the Remote Service object from the device
     */
    private void populateClassWPClientPoolMap(@NonNull final DeviceServicePool objectPool) {
        mServiceTypeObjectPoolMap.put(DeviceService.ServiceType.DEVICE_CONTROL_SERVICE, objectPool);
    }

    /**
     * Refresh this object's FrankDeviceInfo instance
     * @param serviceEndpoint Service endpoint object to get the connectivity information
     */
    private void refreshDeviceInfo(@NonNull ServiceEndpointContainer serviceEndpoint) {
        mFrankDeviceInfo.setDeviceUuid(serviceEndpoint.getUuid());
        // Every connectivity field is overwritten from the new endpoint, so values not present on
        // the endpoint do not survive a refresh.
        mFrankDeviceInfo.setDeviceFriendlyName(serviceEndpoint.getDeviceFriendlyName());
        mFrankDeviceInfo.setDeviceIPv4Address(serviceEndpoint.getDeviceIPv4Address());
        mFrankDeviceInfo.setServiceApplicationData(serviceEndpoint.getServiceApplicationData());
        mFrankDeviceInfo.setTcommDeviceSerial(serviceEndpoint.getTcommDeviceSerial());
        mFrankDeviceInfo.setDiscoveryPath(serviceEndpoint.getDiscoveryPath());
    }

    /**
     * Set up call back if it's not already registered.
     *
     * @param controlService - The service to register the call back with
     * @return 0 on success, 1002 when the notification proxy or callback is not ready,
     *         otherwise the result of adding the callback
     */
    private int setupCallbackIfNeeded(@NonNull final String requestId, @NonNull ControlService controlService) {

        int result = 0;

        // An already registered callback counts as success, so the observer is not notified again.
        if (controlService.isCallbackRegistered()) {
            return result;
        }

        DeviceNotificationProxy notificationProxy = mInfoProvider.getNotificationProxy();

        if (null == notificationProxy) {
            ALog.e(TAG, requestId + " :setupCallbackIfNeeded:proxy not ready");
            return 1002;
        }

        ServiceEndpoint callbackEndpoint = notificationProxy.getCallbackServiceEndpoint();

        if (null == callbackEndpoint) {
            ALog.e(TAG, requestId + " :setupCallbackIfNeeded:callback not ready");
            return 1002;
        }

        result = controlService.addCallback(requestId, callbackEndpoint);

        // The observer is told about the callback only when the device accepted it.
        if (result == 0) {
            mInfoProvider.getContentManagerObserver().onCallbackAdded(requestId);
        }

        return result;
    }

    /**
     * Helper method to sleep for a timeout
     * @param timeout timeout in MS
     * @return true if the device stayed selected in mInfoProvider during the sleep
     */
    private boolean sleepInMs(@NonNull String requestId, long timeout, long cutOffTime){

        // With a zero timeout, the method only checks that the device is still selected.
        // equals(null) is false, so having no selected device also stops the sleep.
        if (timeout == 0 && !equals(mInfoProvider.getSelectedFrankDevice())) {
            ALog.i(TAG, requestId + ":device no longer selected, stopping sleep");
            return false;
        }

        long timeLeft = timeout;

        // The sleep runs in slices of at most one second so deselection is noticed quickly. For
        // example, a 2500 ms timeout sleeps three 1000 ms slices, checking selection before each
        // one. The last slice can run past timeToWake by up to one slice.
        long sleepTime = TimeUnit.SECONDS.toMillis(1);
        if (sleepTime > timeLeft) {
            sleepTime = timeLeft;
        }

        long timeToWake = SystemClock.elapsedRealtime() + timeout;
        do {
            try {
                if (!equals(mInfoProvider.getSelectedFrankDevice())){
                    ALog.i(TAG, requestId + ":device no longer selected, stopping sleep");
                    return false;
                }

                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {}
        } while ((timeToWake > SystemClock.elapsedRealtime()) && (cutOffTime > SystemClock.elapsedRealtime()));

        return true;
    }

    //----------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------

    /**
     * Acquires a particular type of object from the pool.
     * Acquiring a network or on-device service is a costly operation.
     *
     * @param requestId - ID used to link logs related to this request
     * @param maxWaitTime - maximum milliseconds to wait for the service
     * @param type - the type of service it is
     * @return an object from the pool and increments the used pool count
     * @throws ClientCreationFailedException when the types of service is unavailable or it cannot
     *         get a service within the maximum time
     */
    @Override
    @NonNull
    public final DeviceService acquireWPClient(@NonNull final String requestId,
                                               @NonNull final long maxWaitTime,
                                               @NonNull final DeviceService.ServiceType type)
            throws ClientCreationFailedException
    {
        // The map is empty after deleteAllWPClients, and also after a refresh with a null pool. In
        // that case this fails with -2 until a pool is added again.
        DeviceServicePool objectPool = mServiceTypeObjectPoolMap.get(type);
        if (objectPool == null) {
            ALog.e(TAG, requestId + ":acquireWPClient:ServiceTypeNotAvailableOrServiceEndpointIsDown");
            throw new ClientCreationFailedException("Device is not ready", -2);
        }

        DeviceService obj = null;
        try {
            obj = objectPool.get(requestId, maxWaitTime);
        } catch (ClientCreationFailedException ccfe) {
            ALog.e(TAG, requestId + ":acquireWPClient:Client creation failed, device lost");
            throw ccfe;
        }

        // A null from the pool without an exception is reported as -3, separate from creation
        // failures, which are rethrown unchanged.
        if (obj == null) {
            ALog.w(TAG, requestId + ":acquireWPClient:Client creation failed, no device service available from the pool");
            throw new ClientCreationFailedException("Pool limit reached", -3);
        }

        return obj;
    }

    /**
     * Compare two FrankDevice to check if they are pointing to the same remote device
     *
     * @return true when the two Frank devices are pointing to the same device by
     *         comparing their FrankDeviceInfo objects
     */
    @Override
    public final boolean equals(final Object object) {
        // Two instances are equal when their FrankDeviceInfo objects are equal, whatever their
        // endpoints or pools. hashCode delegates to the same object so the two stay consistent.
        return (object != null) && (object instanceof FrankDevice)
                && (mFrankDeviceInfo.equals(((FrankDevice) object).getFrankDeviceInfo()));
    }

    /**
     * Execute requested action on the remote device (device or cloud) through the service proxy
     *
     * @param methodName - Name of the method to call for logging purposes
     * @param requestId - Request ID used to link logs for a user action
     * @param retryCount - Number of attempts to make before giving up
     * @param controlServiceExecutor - set of functions to execute either the remote or cloud executor
     * @return FrankDeviceConnectivity status (0 on success)
     */
    @Override
    public final int executeControlService(@NonNull final String methodName,
                                           @NonNull final String requestId,
                                           final int retryCount,
                                           @NonNull final ControlServiceExecutor controlServiceExecutor){

        // The default read timeout is passed as totalExecTime, and error capture is enabled.
        return executeControlService(methodName, requestId,
                FrankClientLibFactory.CLIENT_DEFAULT_READ_TIMEOUT_MS, retryCount, true, controlServiceExecutor);
    }
    /**
     * Execute requested action on the remote device (device or cloud) through the service proxy
     *
     * @param methodName - Name of the method to call for logging purposes
     * @param requestId - Request ID used to link logs for a user action
     * @param totalExecTime - Total time in milliseconds to spend calling this command
     * @param controlServiceExecutor - set of functions to execute either the remote or cloud executor
     * @return FrankDeviceConnectivity status (0 on success)
     */
    @Override
    public final int executeControlService(@NonNull final String methodName,
                                           @NonNull final String requestId,
                                           final long totalExecTime,
                                           @NonNull final ControlServiceExecutor controlServiceExecutor) {
        // Five attempts, with error capture enabled.
        return executeControlService(methodName, requestId, totalExecTime, 5, true, controlServiceExecutor);
    }

    /**
     * Execute requested action on the remote device (device or cloud) through the service proxy
     *
     * @param methodName - Name of the method to call for logging purposes
     * @param requestId - Request ID used to link logs for a user action
     * @param controlServiceExecutor - set of functions to execute either the remote or cloud executor
     * @return FrankDeviceConnectivity status (0 on success)
     */
    @Override
    public final int executeControlService(@NonNull final String methodName,
                                           @NonNull final String requestId,
                                           @NonNull final ControlServiceExecutor controlServiceExecutor) {
        // Five attempts, the default read timeout and error capture.
        return executeControlService(methodName, requestId,
                FrankClientLibFactory.CLIENT_DEFAULT_READ_TIMEOUT_MS, 5, true, controlServiceExecutor);
    }

    /**
     * Execute requested action on the remote device (device or cloud) through the service proxy
     *
     * @param methodName - Name of the method to call for logging purposes
     * @param requestId - Request ID used to link logs for a user action
     * @param controlServiceExecutor - set of functions to execute either the remote or cloud executor
     * @return FrankDeviceConnectivity status (0 on success)
     */
    @Override
    public final int executeControlService(@NonNull final String methodName,
                                           @NonNull final String requestId,
                                           boolean shouldCaptureError,
                                           @NonNull final ControlServiceExecutor controlServiceExecutor) {
        // Five attempts and the default read timeout. Only error capture is chosen by the caller.
        return executeControlService(methodName, requestId,
                FrankClientLibFactory.CLIENT_DEFAULT_READ_TIMEOUT_MS, 5, shouldCaptureError, controlServiceExecutor);
    }

    /**
     * Execute requested action on the remote device (device or cloud) through the service proxy
     *
     * @param methodName - Name of the method to call for logging purposes
     * @param requestId - Request ID used to link logs for a user action
     * @param totalExecTime - Total time in milliseconds to spend calling this command
     * @param retryCount - Number of attempts to make before giving up
     * @param shouldCaptureError - whether to capture error when maxRetryTimeMs has elapsed
     * @param controlServiceExecutor - set of functions to execute either the remote or cloud executor
     * @return FrankDeviceConnectivity status (0 on success)
     */
    @Override
    public final int executeControlService(@NonNull final String methodName,
                                           @NonNull final String requestId,
                                           final long totalExecTime,
                                           final int retryCount,
                                           boolean shouldCaptureError,
                                           @NonNull final ControlServiceExecutor controlServiceExecutor) {

        // Only one control service execution runs at a time on this device.
        int result = 0;
        // The lock is held for the whole retry loop, including the sleeps between attempts, so a
        // slow or unreachable device blocks every other executeControlService and removeCallback
        // call on this instance until the loop ends.
        synchronized (mExecutorLock) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(requestId);
            logBuilder.append(":" + methodName);
            logBuilder.append(":FrankDevice=" + getFrankDeviceInfo().stringify());

            boolean lost = false;
            // One deadline covers all attempts. It is also passed to sleepInMs as the cut-off, so
            // a back-off sleep ends early once the deadline passes.
            long maxWaitTimeMs = SystemClock.elapsedRealtime()
                    + totalExecTime;
            // Each attempt index is used to look up CLIENT_RPC_RETRY_TIMEOUT_MS, so that list
            // needs an entry for every index below retryCount. A retryCount of 0 skips the loop
            // and returns 0 without calling onError.
            for (int i = 0; i < retryCount; ++i) {
                // A device that is no longer selected ends the call with 1003 and lost=false, so
                // it is not reported to the device manager as lost.
                if (!sleepInMs(requestId, FrankClientLibFactory.CLIENT_RPC_RETRY_TIMEOUT_MS.get(i), maxWaitTimeMs)) {
                    ALog.i(TAG, requestId + ":device no longer selected, dropping " + methodName);
                    lost = false;
                    // device no longer selected
                    result = 1003;
                    break;
                }

                // This is checked after the back-off sleep, because that sleep can run up to the
                // shared deadline.
                if (SystemClock.elapsedRealtime() >= maxWaitTimeMs) {
                    lost = true;
                    ALog.i(TAG, requestId + ":" + methodName + " waited long enough");
                    // device unreachable
                    result = 1002;
                    break;
                }
                ALog.i(TAG, requestId + ":" + methodName + " attempt " + i);

                ControlService remoteDeviceControlService = null;
                try {
                    remoteDeviceControlService =
                            (ControlService) acquireWPClient(requestId,
                                    FrankClientLibFactory.CLIENT_ACQUISITION_TIME_MS,
                                    DeviceService.ServiceType.DEVICE_CONTROL_SERVICE);
                } catch (ClientCreationFailedException failure) {

                    // Nothing was acquired, so there is nothing to release here. If this was the
                    // last attempt, the loop ends with 1002 and lost=true.
                    result = 1002;
                    lost = true;
                    ALog.i(TAG, logBuilder.toString() + " unreachable due to " + failure.getError());
                    continue;
                }

                try {
                    // The callback must be registered before the executor runs. When the
                    // notification proxy or its endpoint is not ready, this returns 1002, which is
                    // then retried like an unreachable device.
                    result = setupCallbackIfNeeded(requestId, remoteDeviceControlService);

                    if (result == 0) {
                        // proceed when successful only
                        result = controlServiceExecutor.run(remoteDeviceControlService); 
                    }
                } catch (RuntimeException r) {
                    // The client is released before rethrowing so the pool's used count stays
                    // correct. onError and notifyDeviceLost are skipped on this path.
                    ALog.w(TAG, logBuilder.toString() + ":RuntimeException");
                    releaseWPClient(requestId, remoteDeviceControlService);
                    throw r;
                }

                // A completed attempt clears any lost flag left by earlier failed attempts. Only a
                // 1002 result sets it again.
                lost = false;
                // Only 1002 causes a retry. The failing client is handed to notifyFailingWPClient
                // instead of being released, so it does not go back to the pool. Any other code,
                // including nonzero executor errors, ends the loop and is returned as is.
                if (result == 1002) {
                    ALog.i(TAG, logBuilder.toString() + " failed, trying again");
                    lost = true;
                    notifyFailingWPClient(requestId, remoteDeviceControlService);
                } else {
                    ALog.i(TAG, logBuilder.toString() + " success");
                    releaseWPClient(requestId, remoteDeviceControlService);
                    break; //no error so no retry
                }
            }

            // onError is called only for unreachable (1002) and deselected (1003). Other nonzero
            // codes reach the caller only through the return value.
            switch (result) {
                case 1002:
                case 1003:
                    controlServiceExecutor.onError(result);
                    break;
            }
            ALog.i(TAG, requestId + ":" + methodName + " result code " + result);
            // The device is reported lost only when the final outcome left lost set and the caller
            // asked for it. notifyDeviceLost clears the endpoint, so isDeviceOnline returns false
            // afterwards.
            if (lost && shouldCaptureError) {
                notifyDeviceLost(requestId);
            }

            return result;
        }
    }

    /**
     * Gets this device's cloud client if available or null
     *
     * @return FrankCloudClientProxy
     */
    @Override
    @Nullable
    public final FrankCloudClientProxy getCloudClient() {
        // Waits on the future for up to CREATE_CLOUD_CLIENT_WAIT seconds. Returns null when no
        // future has been set.
        return mFrankCloudClientProxyFuture == null ? null : Util.await(mFrankCloudClientProxyFuture,
                                                                        CREATE_CLOUD_CLIENT_WAIT,
                                                                        TimeUnit.SECONDS);
    }

    /**
     * Gets the container storing the device specific information
     *
     * @return FrankDeviceInfo
     */
    @Override
    @NonNull
    public final FrankDeviceInfo getFrankDeviceInfo() {
        return mFrankDeviceInfo;
    }

    /**
     * Gets the service endpoint container associated with this Frank device.
     * @return the service endpoint container for this device.
     */
    @Override
    @Nullable
    public final ServiceEndpointContainer getServiceEndpointContainer() {
        return mServiceEndpointContainer;
    }

    /**
     * Returns this object's hashCode, which is calculated based on the FrankDeviceInfo
     */
    @Override
    public final int hashCode() {
        return mFrankDeviceInfo.hashCode();
    }

    /**
     * Invokes the device control callback on the remote device if it is online.
     *
     * @param requestId - used to link log statements for a single user action
     */
    @Override
    public final void invokeDeviceControlCallback(@NonNull final String requestId) {
        ALog.i(TAG, requestId + ":invokeDeviceControlCallback for frank device:" + mFrankDeviceInfo.stringify());

        // Returning early for an offline device avoids the retry loop and its back-off sleeps.
        if (!isDeviceOnline()) {
            ALog.i(TAG, requestId + ":invokeDeviceControlCallback:offline:" + mFrankDeviceInfo.stringify());
            return;
        }

        // Uses five attempts, the default read timeout and error capture, so a failure here can
        // mark the device lost.
        executeControlService("invokeCallback", requestId, new ControlServiceExecutor() {
            @Override
            public int run(ControlService controlService) {
                return controlService.invokeCallback(requestId);
            }

            @Override
            public void onError(int error) {
                ALog.w(TAG, "invokeCallback:error code " + error);
            }
        });
    }

    /**
     * Returns true if and only if the device is online.
     * @return true if and only if the device is online.
     */
    @Override
    public final boolean isDeviceOnline() {
        return mServiceEndpointContainer != null;
    }

    /**
     * Nomenclature sugar plum to notify that the client used was unable to connect to the device.
     *
     * @param requestId - used to link log statements for a single user action
     * @param failingDeviceService - the client that was unable to connect to the device
     */
    @Override
    public final void notifyFailingWPClient(@NonNull final String requestId,
                                            @NonNull final DeviceService failingDeviceService) {

        // The pool is looked up by the client's own type. With no matching pool, the client is
        // only logged and not deleted.
        DeviceServicePool objectPool = mServiceTypeObjectPoolMap.get(failingDeviceService.getType());
        if (objectPool != null) {
            objectPool.deleteObject(requestId, failingDeviceService);
        } else {
            ALog.e(TAG, requestId + ":notifyFailingClient:ServiceTypeNotAvailableOrServiceEndpointIsDown");
        }
    }

    /**
     * Closes all clients and refreshes the endpoint, device info and client pool of this device.
     *
     * @param requestId - Used to link log statements to a single user action
     * @param serviceEndpoint - ServiceEndpoint object with the service information
     * @param objectPool - RemoteObjectPool with the Object instance from the service
     */
    @Override
    public final void refresh(@NonNull final String requestId,
                              @Nullable final ServiceEndpointContainer serviceEndpoint,
                              @Nullable final DeviceServicePool objectPool) {

        // Every pool, including the current control pool, is closed before the new endpoint and
        // pool are installed. A null objectPool therefore leaves the device with no pools.
        deleteAllWPClients(requestId);
        // A null endpoint marks the device offline. The device info then keeps its previous
        // values, because it is only refreshed from a non-null endpoint.
        mServiceEndpointContainer = serviceEndpoint;
        if(mServiceEndpointContainer != null){
            refreshDeviceInfo(mServiceEndpointContainer);
        }

        if (objectPool != null) {
            populateClassWPClientPoolMap(objectPool);
        }
    }

    /**
     * Returns a client back to the pool.
     * <p>
     * This method does nothing if the supplied client was not acquired from the pool, or if the
     * pool could not be found.
     * </p>
     *
     * @param requestId - used to link log statements for a single user action
     * @param releasedDeviceService - the client to release
     */
    @Override
    public final void releaseWPClient(@NonNull final String requestId,
                                      @NonNull final DeviceService releasedDeviceService) {

        // With no matching pool, for example after refresh cleared the map, the client is only
        // logged and not returned anywhere.
        DeviceServicePool objectPool = mServiceTypeObjectPoolMap.get(releasedDeviceService.getType());
        if (objectPool != null) {
            objectPool.release(releasedDeviceService);
        } else {
            ALog.e(TAG, requestId + ":releaseWPClient:ServiceTypeNotAvailableOrServiceEndpointIsDown");
        }
    }

    /**
     * Remove device callback if has one.
     *
     * @param requestId - ID for logging purposes
     * @param removeCallback - Executor to manage removing the callback from device
     * @param serviceLost - 'true' if the service has been lost and the IDM needs to know immediately
     * @return the executor's result code, or 1002 when the device is unreachable
     */
    @Override
    public final int removeCallback(@NonNull final String requestId,
                                    @NonNull final ControlServiceExecutor removeCallback, boolean serviceLost) {

        synchronized (mExecutorLock) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(requestId);
            logBuilder.append(":removeCallback");
            logBuilder.append(":FrankDevice=" + getFrankDeviceInfo().stringify());

            int result = 0;
            // This loop runs exactly once. A continue after an acquisition failure therefore ends
            // it with 1002.
            for (int i = 1; i <= 1; ++i) {
                ALog.i(TAG, requestId + ":removeCallback attempt " + i);
                ControlService remoteService = null;
                try {
                    remoteService =
                            (ControlService) acquireWPClient(requestId,
                                    FrankClientLibFactory.CLIENT_ACQUISITION_TIME_MS,
                                    DeviceService.ServiceType.DEVICE_CONTROL_SERVICE);
                } catch (ClientCreationFailedException failure) {
                    ALog.i(TAG, logBuilder.toString() + " unreachable due to " + failure.getError());
                    // device unreachable
                    result = 1002;
                    continue;
                }

                try {
                    result = removeCallback.run(remoteService);
                } catch (RuntimeException r) {
                    // The exception is logged and not rethrown. The result keeps its earlier
                    // value, 0 on this single attempt.
                    ALog.w(TAG, logBuilder.toString() + ":RuntimeException");
                }

                if (result == 1002) {
                    ALog.i(TAG, logBuilder.toString() + " failed");
                } else {
                    ALog.i(TAG, logBuilder.toString() + " success");
                }

                notifyFailingWPClient(requestId, remoteService);
                releaseWPClient(requestId, remoteService);
            }
            ALog.i(TAG, requestId + ":removeCallback result code " + result);
            // The loss is reported according to the caller's flag alone, whatever the result of
            // the removal.
            if (serviceLost) {
                notifyDeviceLost(requestId);
            }

            return result;
        }
    }

    //----------------------------------------------------------------
    // Setter Methods
    //----------------------------------------------------------------

    /**
     * Sets the FrankCloudClientProxy instance to handle cloud requests for Frank APIs/features
     */
    @Override
    public final void setCloudClient(@Nullable final Future<FrankCloudClientProxy> future) {
        mFrankCloudClientProxyFuture = future;
    }

    /*
     * Sets extended FrankDeviceInfo properties
     *
     * @param extendedDeviceInfo - extended device info instance
     */
    @Override
    public final void setDeviceInfo(@NonNull final ExtendedFrankDeviceInfo extendedDeviceInfo) {
        // Only the extended part of the info changes. Fields set from the endpoint are kept.
        mFrankDeviceInfo.setExtendedFrankDeviceInfo(extendedDeviceInfo);
    }
}
