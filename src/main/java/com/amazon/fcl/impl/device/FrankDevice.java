package com.amazon.fcl.impl.device;

import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.proxy.ClientCreationFailedException;
import com.amazon.fcl.impl.proxy.ControlService;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;

import java.util.concurrent.Future;

/**
 * Class containing data and internal to a frank device.
 */
public interface FrankDevice {

    /**
     * function to set the extended Device information {@link ExtendedFrankDeviceInfo} specific for SDK
     */
    void setDeviceInfo(@NonNull ExtendedFrankDeviceInfo frankDeviceInfo);

    /**
     * function to get the basic Device information {@link FrankDeviceInfo}
     */
    @NonNull
    FrankDeviceInfo getFrankDeviceInfo();

    /**
     * Refreshes any control, v8, or web participant clients for all existing connection(s) 
     * with this remote device.
     *
     * If a new service endpoint container has been supplied, then the service endpoint container
     * is updated from the given parameter. Additionally, if a non-null DeviceServicePool object
     * is supplied, then its entire pool is to be released.
     *
     * @param caller The immediate caller of this interface.
     * @param newServiceEndpointContainer The new service endpoint containers
     * @param releaseDeviceServicePool The device service pool to release
     */
    void refresh(@NonNull String caller,
            @Nullable ServiceEndpointContainer newServiceEndpointContainer,
            @Nullable DeviceServicePool releaseDeviceServicePool);

    /**
     * Checks if this DeviceService is online.  To be more exact, this method checks the result of
     * mFrankDeviceInfo.isOnline().  This result is relatively straight forward when concurrency between
     * threads is not considered; but it becomes difficult to reason if the state is changed while
     * this method is executing since there are no ordering guarantees.
     *
     * As an improvement, this method also checks whether we have any information regarding this
     * device etc.
     *
     * @return true if the device is online and is operational
     */
    boolean isDeviceOnline();

    /**
     * Check client from pool of clients and initialise it.
     * @param caller - Caller tag.
     * @param waitTime - time for which caller is willing to wait to acquire a client.
     * @param serviceType - Service Type.
     * @return - valid fclient if available in special cases, else null
     */
    @Nullable
    DeviceService acquireWPClient(@NonNull String caller,
        @NonNull long waitTime,
        @NonNull DeviceService.ServiceType serviceType)
        throws ClientCreationFailedException;

    /**
     * Release wp client.
     * @param caller - Caller tag.
     * @param fclient - device service handler.
     */
    void releaseWPClient(@NonNull String caller, @NonNull DeviceService fclient);

    /**
     * Notify the device service controller with updates on failure API call by the client.
     * @param caller - Caller tag.
     * @param fclient - device service handler.
     */
    void notifyFailingWPClient(@NonNull String caller, @NonNull DeviceService fclient);

    /**
     * Unit of work handed to every executeControlService overload; the same object is what
     * removeCallback adds to or removes from a connection. run receives a ControlService to make
     * the needed calls on, and its int result is the result of the operation. onError receives an
     * int error code instead when the executeControlService call results in an error. The
     * overloads differ only in the options they take. timeout is in seconds. retryCount is the
     * number of further attempts when an exception is thrown. offlineOperation lets the command
     * run even while the device is offline. The five-argument overload takes all three options
     * together. For removeCallback, the add flag selects between registering and removing the
     * callback, and the return value is the number of callbacks registered on the connection
     * afterwards. Implementations should expect either run or onError for a given call, and should
     * return a meaningful int from run, because that value is what reaches the caller.
     */
    interface ControlServiceExecutor {
        /**
         * this function takes ControlService interface and will invoke relevant calls on the
         * ControlService interface and get required information.
         * @param controlService - instance of ControlService interface.
         * @return result of the operation.
         */
        int run(ControlService controlService);

        /**
         * called in case the executeControlService call results in an error.
         * @param errorCode - error code indicating reason of error.
         */
        void onError(int errorCode);
    }

    /**
     * this function is used to remove a callback from list of callbacks on the connection.
     * @param caller - caller of this interface.
     * @param callback - callback needs to be added/removed on this connection
     * @param add - indicates if add or remove operation needs to be performed
     * @return indicates the count of registered callbacks on this connection.
     */
    int removeCallback(@NonNull String caller, @NonNull ControlServiceExecutor callback,
                       boolean add);

    /**
     * This function uses above interfaces/constructs to communicate with the connected device and
     * do operation requested by a caller. This call might end up updating the cache based on
     * input from caller.
     * @param caller - caller tag
     * @param cmd - name of the command
     * @param controlServiceExecutor - control service interface implementation.
     */
    int executeControlService(@NonNull String caller,
                              @NonNull String cmd,
                              @NonNull ControlServiceExecutor  controlServiceExecutor);

    /**
     * This function uses above interfaces/constructs to communicate with the connected device and
     * do operation requested by a caller. This call might end up updating the cache based on
     * input from caller.
     * @param caller - caller tag
     * @param cmd - name of the command
     * @param timeout - command to be executed within timeout seconds
     * @param controlServiceExecutor - control service interface implementation.
     */
    int executeControlService(@NonNull String caller, @NonNull String cmd,
                              long timeout,
                              @NonNull ControlServiceExecutor  controlServiceExecutor);

    /**
     * This function uses above interfaces/constructs to communicate with the connected device and
     * do operation requested by a caller. This call might end up updating the cache based on
     * input from caller.
     * @param caller - caller tag
     * @param cmd - name of the command
     * @param retryCount - number of times command should be retried if exception thrown
     * @param controlServiceExecutor - control service interface implementation.
     */
    int executeControlService(@NonNull String caller, @NonNull String cmd,
                              int retryCount,
                              @NonNull ControlServiceExecutor  controlServiceExecutor);

    /**
     * This function uses above interfaces/constructs to communicate with the connected device and
     * do operation requested by a caller. This call might end up updating the cache based on
     * input from caller.
     * @param caller - caller tag
     * @param cmd - name of the command
     * @param offlineOperation - command to be executed even if device offline.
     * @param controlServiceExecutor - control service interface implementation.
     */
    int executeControlService(@NonNull String caller, @NonNull String cmd,
                              boolean offlineOperation,
                              @NonNull ControlServiceExecutor  controlServiceExecutor);

    /**
     * This function uses above interfaces/constructs to communicate with the connected device and
     * do operation requested by a caller. This call might end up updating the cache based on
     * input from caller.
     * @param caller - caller tag
     * @param cmd - name of the command
     * @param timeout - command to be executed within timeout seconds
     * @param retryCount - number of times command should be retried if exception thrown
     * @param offlineOperation - command to be executed even if device offline.
     * @param controlServiceExecutor - control service interface implementation.
     */
    int executeControlService(@NonNull String caller, @NonNull String cmd,
                              long timeout, int retryCount, boolean offlineOperation,
                              @NonNull ControlServiceExecutor  controlServiceExecutor);

    /**
     * sets the cloud client for this device.
     * @param cloudClient - cloud client for this device.
     */
    void setCloudClient(@Nullable Future<FrankCloudClientProxy> cloudClient);

    /**
     * getter for current cloud client for this device.
     * @return cloud client for this device.
     */
    @Nullable
    @WorkerThread
    FrankCloudClientProxy getCloudClient();

    /**
     * function to return the service endpoint container for this device.
     * @return service endpoint container
     */
    @Nullable
    ServiceEndpointContainer getServiceEndpointContainer();

    /**
     * this function is called when FRE expires. This function will notify DeviceControlCallback
     * with FRE expired message.
     * @param caller - caller tag.
     */
    void invokeDeviceControlCallback(@NonNull String caller);
}
