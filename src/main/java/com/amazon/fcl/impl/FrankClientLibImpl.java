/*
 * Acts as the library's single entry point: it holds the managers and executors passed to
 * createInstance, hands them out through getters, and observes device discovery and device-info
 * results itself. Network and internet status calls record WiFi and cellular state in two fields,
 * fold them into the ApiRoutingTable and start or stop discovery; initialize runs this before
 * restoring a saved device from a configuration string. Selecting a device writes the selection to
 * InternalInfoProvider and the routing table, hands the LibConfiguration string to
 * FrankClientLibObserver callbacks, and rebuilds the cloud client on mCloudClientExecutor while
 * the caller polls for it. close clears mIsUsable, which the discovery paths check, then stops
 * discovery and shuts the executors down.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceDiscoveryManager;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.DeviceNotificationObserver;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.EPGManager;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.NetworkStatusObserver;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.SimpleDeviceInfoManagerObserver;
import com.amazon.fcl.SystemNotificationObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.device.InternalDeviceManager;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.DeviceContentVersionsCommand;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implementation class to provide access to all available Frank API.
 * <p/>
 * Reference the {@link com.amazon.fcl.FrankClientLib} for FCL initialization.
 */
final class FrankClientLibImpl extends SimpleDeviceInfoManagerObserver
        implements DeviceDiscoveryManager.DeviceDiscoveryObserver, FrankClientLib {

    /**
     * Only sizes the initial HashSet behind mObservers; the set still grows past four
     * registrations.
     */
    private static final int INITIAL_CAPACITY_FCL_OBSERVERS = 4;

    /**
     * Log tag shared by every ALog call in this class.
     */
    private static final String TAG = "FCL_FrankClientLib";

    /**
     * Together with the 1000 ms pause below, this caps waitForCloudClient at roughly 40 seconds of
     * blocking: 40 checks, each failed one followed by a sleep.
     */
    private static final int WAIT_CLOUD_CLIENT_RETRY_LIMIT = 40;
    /**
     * Pause between two checks of getCloudClient; an interrupt cuts a pause short but that pass
     * still counts as a retry.
     */
    private static final int WAIT_TIME_BEWEEN_RETRIES_FOR_CLOUD_CLIENT_MS = 1000;

    /**
     * Observers to be notified from FCL API layer
     */
    @NonNull
    private final Set<FrankClientLibObserver> mObservers = new HashSet<>(INITIAL_CAPACITY_FCL_OBSERVERS);

    /**
     * Within this class this executor is only shut down in close; nothing here submits to it.
     */
    @NonNull
    private final ScheduledExecutorService mScheduledExecutorService;

    /**
     * Within this class this executor too is only shut down in close.
     */
    @NonNull
    private final ScheduledExecutorService mDeviceNotificationExecutor;

    /**
     * Runs cloud work off the caller's thread: the client-creation Callable, the reinit and deinit
     * Runnables and syncLocalWSDataToCloud. The reinit task itself submits the creation Callable
     * here without waiting on it.
     */
    @NonNull
    private final ExecutorService mCloudClientExecutor;

    @NonNull
    private final DvrManager mDvrManager;

    @NonNull
    private final DvrScheduler mDvrScheduler;

    @NonNull
    private final EPGManager mEPGManager;

    @NonNull
    private final ContentManager mContentManager;

    /**
     * Unlike the other managers it is not passed in; the constructor builds it from
     * mInternalInfoProvider.
     */
    @NonNull
    private final DeviceConfigManager mDeviceConfigManager;

    /**
     * The constructor registers this object with it, and initCloudClientForSelectedDevice asks it
     * for extended device info; this class overrides onGetExtendedFrankDeviceInfoSucceeded and
     * onGetExtendedFrankDeviceInfoFailed.
     */
    @NonNull
    private final DeviceInfoManager mDeviceInfoManager;

    @NonNull
    private final DeviceInformationManager mDeviceInformationManager;

    @NonNull
    private final CertificateManager mCertificateManager;

    /**
     * Serves both as the discovery manager returned by getDeviceDiscoveryManager and as the source
     * of the FrankDevice objects used for selection and saved-device restore.
     */
    @NonNull
    private final InternalDeviceManager mDeviceManager;

    @NonNull
    private final NatManager mNatManager;

    @NonNull
    private final ExternalDiscManager mExternalDiscManager;

    @NonNull
    private final SignalStrengthManager mSignalStrengthManager;

    /**
     * Receives DeviceNotificationObserver registrations through addObserver and removeObserver;
     * this class keeps no list of its own for them.
     */
    @NonNull
    private final InternalDeviceNotificationObserver mDeviceNotificationObserver;

    @NonNull
    private final InternalSystemNotificationObserver mSystemNotificationObserver;

    /**
     * Shared hub for the selected FrankDevice, the ApiRoutingTable, the notification proxy and the
     * command queue; most state changes in this class go through it.
     */
    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    @NonNull
    private final ChannelScanner mChannelScanner;

    /**
     * Passed to FrankCloudClientProxy whenever the cloud SDK is initialized or reinitialized.
     */
    @NonNull
    private final ContextContainer mContextContainer;

    /**
     * Handed to every create-client Callable built in initCloudClientForSelectedDevice.
     */
    @NonNull
    private final CloudClientCreationObserver mCloudClientCreationObserver;

    /**
     * Filled by initialize from a saved config string and updated on each selection change; its
     * toString output is what observers receive to persist.
     */
    @NonNull
    private LibConfiguration mLibConfiguration;

    /**
     * Used to decide if the api router should route commands to device or cloud
     */
    private int mWiFiNetworkState = 1;
    /**
     * Holds 3 until handleCellularStateChange sees CONNECTED and stores 2; WiFi uses 0 for
     * connected and 1 otherwise, and updateRoutingTable combines the two fields.
     */
    private int mCellularNetworkState = 3;

    /** After close() is invoked we should not allow the FCL to initiate new activities.
     *  This variable is updated at API entry point {@link #close()} and all activities of FCL should
     *  consult with this variable before getting into action.**/
    private boolean mIsUsable;

    /**
     * Private so instances come only from createInstance; it stores the collaborators, marks the
     * library usable and registers itself for manager events.
     */
    private FrankClientLibImpl(@NonNull ContextContainer in_ContextContainer,
                               @NonNull InternalInfoProvider in_InternalInfoProvider,
                               @NonNull InternalDeviceManager in_InternalDeviceManager,
                               @NonNull ChannelScanner in_ChannelScanner,
                               @NonNull InternalDeviceNotificationObserver in_InternalDeviceNotificationObserver,
                               @NonNull InternalSystemNotificationObserver in_InternalSystemNotificationObserver,
                               @NonNull CloudClientCreationObserver in_CloudClientCreationObserver,
                               @NonNull DvrManager in_DvrManager,
                               @NonNull DvrScheduler in_DvrScheduler,
                               @NonNull EPGManager in_EPGManager,
                               @NonNull ContentManager in_ContentManager,
                               @NonNull DeviceInfoManager in_DeviceInfoManager,
                               @NonNull DeviceInformationManager in_DeviceInformationManager,
                               @NonNull CertificateManager in_CertificateManager,
                               @NonNull NatManager in_NatManager,
                               @NonNull ExternalDiscManager in_ExternalDiscManager,
                               @NonNull SignalStrengthManager in_SignalStrengthManager,
                               @NonNull ScheduledExecutorService in_ScheduledExecutorService,
                               @NonNull ScheduledExecutorService in_DeviceNotificationExecutor,
                               @NonNull ExecutorService in_CloudClientExecutor) {
        this.mContextContainer = in_ContextContainer;
        this.mInternalInfoProvider = in_InternalInfoProvider;
        this.mDeviceManager = in_InternalDeviceManager;
        this.mChannelScanner = in_ChannelScanner;
        this.mDeviceNotificationObserver = in_InternalDeviceNotificationObserver;
        this.mDeviceConfigManager = new DeviceConfigManagerImpl(mInternalInfoProvider);
        this.mSystemNotificationObserver = in_InternalSystemNotificationObserver;
        this.mCloudClientCreationObserver = in_CloudClientCreationObserver;
        // Set during construction; close is the only place that clears it.
        this.mIsUsable = true;
        this.mLibConfiguration = new LibConfiguration(null);

        this.mDvrManager = in_DvrManager;
        this.mDvrScheduler = in_DvrScheduler;
        this.mEPGManager = in_EPGManager;
        this.mContentManager = in_ContentManager;
        this.mDeviceInfoManager = in_DeviceInfoManager;
        this.mDeviceInformationManager = in_DeviceInformationManager;
        this.mCertificateManager = in_CertificateManager;
        this.mNatManager = in_NatManager;
        this.mExternalDiscManager = in_ExternalDiscManager;
        this.mSignalStrengthManager = in_SignalStrengthManager;
        this.mScheduledExecutorService = in_ScheduledExecutorService;
        this.mDeviceNotificationExecutor = in_DeviceNotificationExecutor;
        this.mCloudClientExecutor = in_CloudClientExecutor;

        // Registering at the end of construction lets discovery and device-info callbacks reach
        // the overrides further down in this class.
        mDeviceManager.addObserver(this);
        mDeviceInfoManager.addObserver(this);
    }

    /**
     * Public factory wrapping the private constructor; every collaborator, including the three
     * executors, comes from the caller, and close later shuts those executors down.
     */
    @NonNull
    public static FrankClientLib createInstance(@NonNull ContextContainer in_ContextContainer,
                                                @NonNull InternalInfoProvider in_InternalInfoProvider,
                                                @NonNull InternalDeviceManager in_InternalDeviceManager,
                                                @NonNull ChannelScanner in_ChannelScanner,
                                                @NonNull InternalDeviceNotificationObserver in_InternalDeviceNotificationObserver,
                                                @NonNull InternalSystemNotificationObserver in_InternalSystemNotificationObserver,
                                                @NonNull CloudClientCreationObserver in_CloudClientCreationObserver,
                                                @NonNull DvrManager in_DvrManager,
                                                @NonNull DvrScheduler in_DvrScheduler,
                                                @NonNull EPGManager in_EPGManager,
                                                @NonNull ContentManager in_ContentManager,
                                                @NonNull DeviceInfoManager in_DeviceInfoManager,
                                                @NonNull DeviceInformationManager in_DeviceInformationManager,
                                                @NonNull CertificateManager in_CertificateManager,
                                                @NonNull NatManager in_NatManager,
                                                @NonNull ExternalDiscManager in_ExternalDiscManager,
                                                @NonNull SignalStrengthManager in_SignalStrengthManager,
                                                @NonNull ScheduledExecutorService in_ScheduledExecutorService,
                                                @NonNull ScheduledExecutorService in_DeviceNotificationExecutor,
                                                @NonNull ExecutorService in_CloudClientExecutor) {
        FrankClientLibImpl frankClientLibImpl = new FrankClientLibImpl(in_ContextContainer,
                in_InternalInfoProvider, in_InternalDeviceManager, in_ChannelScanner,
                in_InternalDeviceNotificationObserver, in_InternalSystemNotificationObserver,
                in_CloudClientCreationObserver, in_DvrManager, in_DvrScheduler, in_EPGManager,
                in_ContentManager, in_DeviceInfoManager, in_DeviceInformationManager,
                in_CertificateManager, in_NatManager, in_ExternalDiscManager,
                in_SignalStrengthManager, in_ScheduledExecutorService, in_DeviceNotificationExecutor,
                in_CloudClientExecutor);

        ALog.i(TAG, "createInstance:New instance created");
        return frankClientLibImpl;
    }

    /**
     * Perform a blocking wait call for the cloud client to be set to it's appropriate value
     *
     * @param in_FrankDevice              Frank device whose cloud client will be modified
     * @param in_ShouldWaitForInitialized true if we need to wait for the cloud client to be initialized, false if we need to wait for
     *                                    the cloud client to be deinitialized
     * @return true if the wait succeeded, false if it timed out
     */
    private boolean waitForCloudClient(@NonNull FrankDevice in_FrankDevice,
                                       boolean in_ShouldWaitForInitialized) {

        // Starts as success; only running through every retry flips it.
        boolean isSuccess = true;

        int i;
        // Each pass reads getCloudClient once and sleeps only when the awaited state is not
        // reached, so a client already in the wanted state returns at once with no delay.
        for (i = 0; i < WAIT_CLOUD_CLIENT_RETRY_LIMIT; i++) {
            FrankCloudClientProxy currCloudClient = in_FrankDevice.getCloudClient();

            // Waiting for initialization means waiting for non-null; the false case waits for the
            // setCloudClient(null) done in deInitCloudClientForSelectedDevice.
            if (in_ShouldWaitForInitialized) {
                if (currCloudClient != null) {
                    break;
                } else {
                    ALog.w(TAG, "Cloud client not initialized yet, waiting..");
                }
            } else {
                if (currCloudClient == null) {
                    break;
                } else {
                    ALog.w(TAG, "Cloud client not de-initialized yet, waiting..");
                }
            }

            sleepInMs(WAIT_TIME_BEWEEN_RETRIES_FOR_CLOUD_CLIENT_MS);
        }

        // A break leaves i below the limit, so i equals 40 only when all checks failed. Example: a
        // client present on the third check breaks with i = 2 and returns true; never present ends
        // with i = 40 and false. The final check precedes the final sleep, so a client set during
        // that sleep still yields false.
        if (i == WAIT_CLOUD_CLIENT_RETRY_LIMIT) {
            isSuccess = false;
            ALog.w(TAG, "waitForCloudClient: cloud client not ready");
        }

        return isSuccess;
    }

    private void sleepInMs(long in_SleepTimeInMs) {
        // An interrupt ends the pause early and, since the exception is swallowed, the thread's
        // interrupted flag stays cleared; the loop then counts that pass as a retry.
        try {
            Thread.sleep(in_SleepTimeInMs);
        } catch (InterruptedException e) {
            // Ignore exception and let caller re-check for limit on retries
        }
    }

    /**
     * Runs on mCloudClientExecutor after the internet comes up; it returns quietly when no device
     * is selected or the selected device has no cloud client, and nothing here retries the sync
     * later.
     */
    @WorkerThread
    private void syncLocalWSDataToCloud() {
        FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        if (frankDevice == null) {
            ALog.i(TAG, "Not syncing local WS data since no device is selected");
            return;
        }

        FrankCloudClientProxy cloudClient = frankDevice.getCloudClient();
        if (cloudClient == null) {
            ALog.e(TAG, "Unable to sync local WS data to cloud because cloud client was null");
            return;
        }

        cloudClient.syncCollectionsToCloud();
    }

    /**
     * Performs an update to the routing table based on the current recorded status of
     * {@link #mWiFiNetworkState} and {@link #mCellularNetworkState}.
     *
     * @param in_CorrelationId The correlation id
     */
    private void updateRoutingTable(@NonNull String in_CorrelationId) {
        /** 1 when neither WiFi nor cellular is connected, 0 in all other cases **/
        int wifiState =
                (mCellularNetworkState == 3 &&
                        mWiFiNetworkState == 1) ?
                        1 : 0;

        // Only the routing table's WiFi slot is written: 1 when WiFi holds 1 and cellular holds 3,
        // otherwise 0. Example: WiFi disconnected (1) with cellular connected (2) gives 0, so the
        // table records 0 even though WiFi itself is down.
        mInternalInfoProvider.getApiRoutingTable().updateWifiState(in_CorrelationId, wifiState);
    }

    /**
     * Starts creating the selected device's cloud client without blocking: the Callable is
     * submitted to mCloudClientExecutor, its Future is stored on the device, and extended device
     * info is requested. Callers needing the client afterwards rely on waitForCloudClient.
     */
    private void initCloudClientForSelectedDevice(@NonNull String in_CorrelationId,
                                                  @NonNull final FrankDevice in_FrankDevice) {
        FrankDeviceInfo frankDeviceInfo = in_FrankDevice.getFrankDeviceInfo();
        ExtendedFrankDeviceInfo extendedFrankDeviceInfo = frankDeviceInfo.getExtendedFrankDeviceInfo();

        // Prefers the serial from extended info when that has been fetched; otherwise falls back
        // to getTcommDeviceSerial from the basic info.
        String deviceSerial = extendedFrankDeviceInfo != null ?
                extendedFrankDeviceInfo.getDeviceSerial() : frankDeviceInfo.getTcommDeviceSerial();

        ALog.i(TAG,
                "Initializing cloud client for device=" + in_FrankDevice.getFrankDeviceInfo().stringify());

        Callable<FrankCloudClientProxy> cloudInitializer =
                FrankCloudClientProxy.FrankCloudClientFactoryProxy.getCreateClientCallable(in_CorrelationId, deviceSerial, mCloudClientCreationObserver);

        Future<FrankCloudClientProxy> cloudClientFuture = mCloudClientExecutor.submit(cloudInitializer);
        // getCloudClient on this device is what waitForCloudClient then polls until it stops
        // returning null.
        in_FrankDevice.setCloudClient(cloudClientFuture);

        // Any nonzero return is only logged; the client creation already submitted goes ahead
        // regardless.
        if (mDeviceInfoManager
                .getExtendedFrankDeviceInfo(in_CorrelationId) != 0) {
            ALog.w(TAG, "Failed to fetch latest version of frank device info.");
        }
    }

    /**
     * This method is invoked by {@link #reinitCloudForSelectedDevice reinitCloudForSelectedDevice} or
     * {@link #deinitCloudForSelectedDevice deinitCloudForSelectedDevice} on the cloud client executor.
     * Do not attempt to execute other cloud client code on the cloud client executor, or it might
     * result in deadlock.
     *
     * @param in_FrankDevice The device whose cloud instance should be deinitialized
     */
    @WorkerThread
    private void deInitCloudClientForSelectedDevice(@NonNull final FrankDevice in_FrankDevice) {
        FrankCloudClientProxy cloudClient = in_FrankDevice.getCloudClient();
        if (cloudClient == null) {
            ALog.w(TAG, "Cannot disassociate from cloud as cloud client is null.");
        } else {
            ALog.i(TAG, "Disassociating client from cloud for device=" + in_FrankDevice.getFrankDeviceInfo().
                    stringify());
            // Disassociates while the reference is still held, then clears it; the cleared
            // reference is exactly what waitForCloudClient(device, false) watches for.
            cloudClient.disassociateClient();
            in_FrankDevice.setCloudClient(null);
        }
    }

    /**
     * Queues a deinit-then-init of the cloud client on mCloudClientExecutor and blocks the caller,
     * up to about 40 seconds, until the new device reports a cloud client.
     */
    private void reinitCloudForSelectedDevice(@NonNull final String in_CorrelationId,
                                              @NonNull final FrankDevice in_NewSelectedFrankDevice,
                                              @Nullable final FrankDevice in_OldSelectedFrankDevice) {
        ALog.i(TAG,
                "Reinitializing cloud client for device=" + in_NewSelectedFrankDevice.getFrankDeviceInfo().stringify());

        Runnable reinitCloudClient = new Runnable() {
            @Override
            public void run() {
                // The old device's client is torn down before the SDK is reinitialized, so the new
                // client is created only after the old association is dropped.
                boolean shouldDeinitFirst = in_OldSelectedFrankDevice != null;
                if (shouldDeinitFirst) {
                    deInitCloudClientForSelectedDevice(in_OldSelectedFrankDevice);
                }
                FrankCloudClientProxy.reInitializeCloudSDK(mContextContainer);
                // Called inside this task, so its creation Callable is queued behind it on the
                // same executor rather than awaited, in line with the no-nested-cloud-work rule
                // above.
                initCloudClientForSelectedDevice(in_CorrelationId, in_NewSelectedFrankDevice);
            }
        };

        mCloudClientExecutor.submit(reinitCloudClient);

        // A timeout is only logged inside waitForCloudClient; the selection already recorded by
        // setSelectedDevice stays in place.
        waitForCloudClient(in_NewSelectedFrankDevice, true);
    }

    /**
     * Queues client disassociation followed by cloud SDK deinit and returns without waiting;
     * setSelectedDevice follows it with waitForCloudClient(device, false).
     */
    private void deinitCloudForSelectedDevice(@NonNull final FrankDevice in_SelectedFrankDevice,
                                              final boolean in_ShouldCloudSDKDeregisterReceivers) {
        Runnable deinitCloudFlow = new Runnable() {

            @Override
            public void run() {
                deInitCloudClientForSelectedDevice(in_SelectedFrankDevice);
                FrankCloudClientProxy.deInitializeCloudSDK(in_ShouldCloudSDKDeregisterReceivers);
            }
        };

        mCloudClientExecutor.submit(deinitCloudFlow);
    }

    /**
     * Updates WiFi state based on current and previously registered status. Note that
     * to ensure the proper behavior the rest of the api router {@link ApiRoutingTable}
     * {@link FrankClientLibImpl#mWiFiNetworkState} and {@link FrankClientLibImpl#mCellularNetworkState}
     * must all be updated before invoking {@link #updateRoutingTable(String)}.
     *
     * @param in_CorrelationId The correlation id
     * @param in_Status        The current status
     */
    private void handleWifiStateChange(@NonNull String in_CorrelationId,
                                       @NonNull NetworkStatusObserver.NetworkStatus in_Status) {

        // Any status other than CONNECTED, DISCONNECTED included, records 1.
        switch (in_Status) {
            case CONNECTED:
                mWiFiNetworkState = 0;
                break;

            case DISCONNECTED:
            default:
                mWiFiNetworkState = 1;
                break;
        }

        // Update the routing table to perform routing related decision making
        updateRoutingTable(in_CorrelationId);

        // Discovery decisions read both state fields, so they must run after the field and the
        // routing table are updated.
        handleDeviceDiscoveryOnConnectivityStateChange(in_CorrelationId);
    }

    /**
     * Updates Cellular state based on current and previously registered status. Note that
     * to ensure the proper behavior the rest of the api router {@link ApiRoutingTable}
     * {@link FrankClientLibImpl#mWiFiNetworkState} and {@link FrankClientLibImpl#mCellularNetworkState}
     * must all be updated before invoking {@link #updateRoutingTable(String)}
     *
     * @param in_CorrelationId The correlation id
     * @param in_Status        The current status
     */
    private void handleCellularStateChange(@NonNull String in_CorrelationId,
                                           @NonNull NetworkStatusObserver.NetworkStatus in_Status) {
        // CONNECTED stores 2; every other status stores 3. Only the routing table's WiFi slot
        // changes here, via updateRoutingTable; the cellular slot is written only in
        // handleNetworkConnectivityLoss.
        switch (in_Status) {
            case CONNECTED:
                mCellularNetworkState = 2;
                break;

            case DISCONNECTED:
            default:
                mCellularNetworkState = 3;
                break;
        }

        // Update the routing table to perform routing related decision making
        updateRoutingTable(in_CorrelationId);

        handleDeviceDiscoveryOnConnectivityStateChange(in_CorrelationId);
    }

    /**
     * Starts or stops device discovery depending on the current connectivity.
     *
     * @param in_CorrelationId The correlation id
     */
    private void handleDeviceDiscoveryOnConnectivityStateChange(@NonNull String in_CorrelationId) {
        // Starts discovery when the library is still usable, a link is up and the selected device
        // is not online; with a link up and the device online it leaves discovery as is. Example:
        // WiFi 1, cellular 2 and device offline starts discovery; after close, or with WiFi 1 and
        // cellular 3, discovery is stopped.
        if (mIsUsable && (mWiFiNetworkState == 0 ||
                mCellularNetworkState == 2)) {
            if (!isSelectedDeviceOnline()) {
                mDeviceManager.startDeviceDiscovery(in_CorrelationId);
            }
        } else {
            mDeviceManager.stopDeviceDiscovery(in_CorrelationId);
        }
    }

    /**
     * Handles the loss of connectivity by resetting network state variables.
     * @param in_CorrelationId The correlation id
     */
    private void handleNetworkConnectivityLoss(@NonNull String in_CorrelationId) {
        // Both fields return to their disconnected values, so updateRoutingTable sends 1 and the
        // cellular slot receives 3 directly below.
        mWiFiNetworkState = 1;
        mCellularNetworkState = 3;

        updateRoutingTable(in_CorrelationId);
        mInternalInfoProvider.getApiRoutingTable().updateCellularState(in_CorrelationId, 3);

        handleDeviceDiscoveryOnConnectivityStateChange(in_CorrelationId);
    }

    /**
     * Checks whether a network status change differs from the state recorded in the routing table.
     *
     * @param in_Type WiFi or Cellular type
     * @param in_Status The current status
     * @return True if this needs to be processed, false if not
     */
    private boolean shouldProcessNetworkStatusChange(@NonNull NetworkStatusObserver.NetworkType in_Type,
                                                     @NonNull NetworkStatusObserver.NetworkStatus in_Status) {
        // Maps the status to the same values the handlers use and returns false when the routing
        // table already holds that value. Example: WIFI CONNECTED with table WiFi state 0 gives
        // false. For any other type, such as NONE, it returns false only when the table holds WiFi
        // 1 and cellular 3.
        boolean retValue = true;
        ApiRoutingTable apiRoutingTable = mInternalInfoProvider.getApiRoutingTable();

        if(in_Type==NetworkStatusObserver.NetworkType.WIFI) {
            int wifiState = 1;
            switch(in_Status) {
                case CONNECTED:
                    wifiState = 0;
                    break;

                case DISCONNECTED:
                default:
                    break;
            }

            // Compares against the table's WiFi slot, which updateRoutingTable fills with the
            // combined value, not with the raw WiFi field.
            if(apiRoutingTable.getWifiState()==wifiState) {
                retValue = false;
            }
        } else if(in_Type==NetworkStatusObserver.NetworkType.CELLULAR) {
            int cellularState = 3;
            switch(in_Status)
            {
                case CONNECTED:
                    cellularState = 2;
                    break;

                case DISCONNECTED:
                default:
                    break;
            }

            if(apiRoutingTable.getCellularState()==cellularState) {
                retValue = false;
            }
        } else {
            int wifiState = apiRoutingTable.getWifiState();
            int cellularState = apiRoutingTable.getCellularState();

            if(wifiState==1
                    && cellularState==3) {
                retValue = false;
            }
        }

        return retValue;
    }

    /**
     * Checks whether the cloud service is available and updates the internet state
     * of the routing table accordingly.
     *
     * @param in_CorrelationId The correlation id
     */
    public final void verifyAndUpdateInternetState(@NonNull String in_CorrelationId) {
        // Runs synchronously on the calling thread; onNetworkStatusChanged calls it first, so
        // every network event waits for this check.
        boolean cloudServiceAvailable = FrankCloudClientProxy.FrankCloudClientFactoryProxy.checkCloudAvailability();

        ALog.i(TAG, "verifyAndUpdateInternetState:cloudServiceAvailable=" + cloudServiceAvailable);

        // 7 and 8 are the same values onInternetStatusChanged writes for UP and DOWN.
        if (cloudServiceAvailable) {
            mInternalInfoProvider.getApiRoutingTable().updateInternetState(in_CorrelationId, 7);
        } else {
            mInternalInfoProvider.getApiRoutingTable().updateInternetState(in_CorrelationId, 8);
        }
    }

    /**
     * Notify clients that the configuration string should be saved
     *
     * @param in_CorrelationId The correlation id
     */
    private void notifyOnSaveConfigurationString(@NonNull String in_CorrelationId) {
        // Serializes the configuration once and sends the same string to each observer, in HashSet
        // order, which is unspecified; with no observers registered nothing is handed out.
        String configString = mLibConfiguration.toString();
        for (FrankClientLibObserver frankClientLibObserver : mObservers) {
            frankClientLibObserver.onSaveConfigurationString(in_CorrelationId, configString);
        }
    }

    /**
     * Notify clients that a device was discovered
     *
     * @param in_CorrelationId The correlation id
     */
    private void notifyOnSelectedDeviceDiscovered(@NonNull String in_CorrelationId,
                                                  @NonNull FrankDevice in_SelectedFrankDevice) {
        // Observers receive the device's FrankDeviceInfo, not the FrankDevice itself; the lost
        // notification below works the same way.
        FrankDeviceInfo frankDeviceInfo = in_SelectedFrankDevice.getFrankDeviceInfo();
        for (FrankClientLibObserver frankClientLibObserver : mObservers) {
            frankClientLibObserver.onSelectedDeviceDiscovered(in_CorrelationId, frankDeviceInfo);
        }
    }

    /**
     * Notify clients if the device was lost
     *
     * @param in_CorrelationId The correlation id
     */
    private void notifyOnSelectedDeviceLost(@NonNull String in_CorrelationId,
                                            @NonNull FrankDevice in_SelectedFrankDevice) {
        FrankDeviceInfo frankDeviceInfo = in_SelectedFrankDevice.getFrankDeviceInfo();
        for (FrankClientLibObserver frankClientLibObserver : mObservers) {
            frankClientLibObserver.onSelectedDeviceLost(in_CorrelationId, frankDeviceInfo);
        }
    }

    /**
     * DeviceNotificationObserver and SystemNotificationObserver registrations are forwarded to the
     * internal observers; only FrankClientLibObserver instances are kept in mObservers.
     */
    @Override
    public final void addObserver(@NonNull DeviceNotificationObserver in_Observer) {
        ALog.i(TAG, "addObserver:DeviceNotificationObserver");
        mDeviceNotificationObserver.addObserver(in_Observer);
    }

    @Override
    public final void removeObserver(@NonNull DeviceNotificationObserver in_Observer) {
        ALog.i(TAG, "removeObserver:DeviceNotificationObserver");
        mDeviceNotificationObserver.removeObserver(in_Observer);
    }

    @Override
    public final void addObserver(@NonNull SystemNotificationObserver in_Observer) {
        ALog.i(TAG, "addObserver:NotificationObserver");
        mSystemNotificationObserver.addObserver(in_Observer);
    }

    @Override
    public final void removeObserver(@NonNull SystemNotificationObserver in_Observer) {
        ALog.i(TAG, "removeObserver:NotificationObserver");
        mSystemNotificationObserver.removeObserver(in_Observer);
    }

    /**
     * A HashSet ignores an observer that is already registered, so adding twice still yields one
     * callback per event.
     */
    @Override
    public final void addObserver(@NonNull FrankClientLibObserver in_FrankClientLibObserver) {
        ALog.i(TAG, "addObserver:FrankClientLibObserver");
        mObservers.add(in_FrankClientLibObserver);
    }

    @Override
    public final void removeObserver(@NonNull FrankClientLibObserver in_FrankClientLibObserver) {
        ALog.i(TAG, "removeObserver:FrankClientLibObserver");
        mObservers.remove(in_FrankClientLibObserver);
    }

    @Override
    public final NatManager getNatManager() {
        return mNatManager;
    }

    /**
     * handleDeviceDiscoveryOnConnectivityStateChange uses this to avoid starting discovery for a
     * device that is already online.
     */
    @Override
    public final boolean isSelectedDeviceOnline() {
        return mInternalInfoProvider.isSelectedDeviceOnline();
    }

    @NonNull
    @Override
    public final DvrManager getDvrManager() {
        return mDvrManager;
    }

    @NonNull
    @Override
    public final DvrScheduler getDvrScheduler() {
        return mDvrScheduler;
    }

    @NonNull
    @Override
    public final EPGManager getEPGManager() {
        return mEPGManager;
    }

    @NonNull
    @Override
    public final ContentManager getContentManager() {
        return mContentManager;
    }

    /**
     * Returns the InternalDeviceManager itself, so discovery driven by clients goes through the
     * same manager this class observes.
     */
    @NonNull
    @Override
    public final DeviceDiscoveryManager getDeviceDiscoveryManager() {
        return mDeviceManager;
    }

    @Override
    public final DeviceInformationManager getDeviceInformationManager() {
        return mDeviceInformationManager;
    }

    @NonNull
    @Override
    public final DeviceInfoManager getDeviceInfoManager() {
        return mDeviceInfoManager;
    }

    @NonNull
    @Override
    public final CertificateManager getCertificateManager() {
        return mCertificateManager;
    }

    @NonNull
    @Override
    public final ChannelScanner getChannelScanner() {
        return mChannelScanner;
    }

    @NonNull
    @Override
    public final DeviceConfigManager getDeviceConfigManager() {
        return mDeviceConfigManager;
    }

    @Nullable
    @Override
    public final FrankDeviceInfo getSelectedDevice() {
        // Returns null when no device is selected; otherwise the selected device's info.
        return mInternalInfoProvider.getSelectedFrankDevice() != null ?
                mInternalInfoProvider.getSelectedFrankDevice().getFrankDeviceInfo() : null;
    }

    /**
     * Blocks the caller while the cloud client is torn down or rebuilt, up to about 40 seconds
     * either way. Null clears the selection; non-null info selects the FrankDevice the device
     * manager maps it to.
     */
    @Override
    public final void setSelectedDevice(@NonNull String in_CorrelationId,
                                        @Nullable FrankDeviceInfo in_FrankDeviceInfo) {

        ALog.i(TAG, in_CorrelationId + ":setSelectedDevice");

        FrankDevice oldDevice = mInternalInfoProvider.getSelectedFrankDevice();
        if (in_FrankDeviceInfo == null) {
            if (oldDevice == null) {
                ALog.w(TAG, "Cannot disassociate cloud client since no device is selected");
                // With no previous device there is no client to disassociate, so only the SDK is
                // deinitialized, directly on the calling thread.
                FrankCloudClientProxy.deInitializeCloudSDK(true);
            } else {
                deinitCloudForSelectedDevice(oldDevice, true);
                // Waits until the queued deinit task clears the old device's client reference
                // before the selection is dropped.
                waitForCloudClient(oldDevice, false);
            }

            mInternalInfoProvider.setSelectedFrankDevice(in_CorrelationId, null);
            // 6 is written only on this clearing path; selecting writes 4 and a lost or restored
            // device gets 5.
            mInternalInfoProvider.getApiRoutingTable().updateDeviceConnectedState(in_CorrelationId, 6);

            mLibConfiguration.removeSelectedDevice();
            notifyOnSaveConfigurationString(in_CorrelationId);

        } else {
            FrankDevice frankDevice = mDeviceManager.getFrankDevice(in_FrankDeviceInfo);
            mInternalInfoProvider.setSelectedFrankDevice(in_CorrelationId, frankDevice);
            mInternalInfoProvider.getApiRoutingTable().updateDeviceConnectedState(in_CorrelationId, 4);

            // The configuration is saved and announced before the cloud client is rebuilt, so
            // observers persist the new selection even if the client never appears within the
            // wait.
            mLibConfiguration.setSelectedDevice(in_CorrelationId, in_FrankDeviceInfo);
            notifyOnSaveConfigurationString(in_CorrelationId);

            // The previous selection, if any, is passed so its client is disassociated before the
            // new one is created.
            reinitCloudForSelectedDevice(in_CorrelationId, frankDevice, oldDevice);
        }
    }

    @Override
    public final void getDeviceContentVersions(@NonNull String in_CorrelationId,
                                               @NonNull DeviceContentVersionsCallback in_Callback) {
        // With no selected device the command is not submitted and the callback is never invoked;
        // callers see only the log line.
        if (mInternalInfoProvider.getSelectedFrankDevice() != null) {
            ALog.i(TAG, in_CorrelationId + ":getDeviceContentVersions:CommandSubmitted");

            // The command carries the selected device and routing table as read at submission
            // time.
            mInternalInfoProvider.getCommandQueueManager().submitCommand(
                    new DeviceContentVersionsCommand(
                            new BaseCommandParam(in_CorrelationId,
                                    mInternalInfoProvider.getSelectedFrankDevice(),
                                    mInternalInfoProvider.getApiRoutingTable()),
                            in_Callback)
            );
        } else {
            ALog.w(TAG, in_CorrelationId + ":getDeviceContentVersions:DeviceNotSelected");
        }
    }

    /**
     * Always returns 0. Network status is applied first, then the notification service starts,
     * then a saved device, when the config string holds one, is restored and its cloud client
     * created while the caller blocks up to about 40 seconds.
     */
    @Override
    public final int initialize(@Nullable String in_ConfigString,
                                @NonNull NetworkStatusObserver.NetworkType in_Type,
                                @NonNull NetworkStatusObserver.NetworkStatus in_Status) {
        /**
         * Propagates the network status so that all internal components that need the
         * network information get it ahead of time.
         */
        int returnCode = 0;

        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        ALog.i(TAG, correlationId + "initialize");

        // Goes through the public handler, which also checks cloud availability, so the routing
        // table has internet and link state before anything else uses it.
        onNetworkStatusChanged(correlationId, in_Type, in_Status);
        mInternalInfoProvider.getNotificationProxy().startDeviceNotificationService(correlationId);

        // A null config string skips restoring entirely: no device is selected and no cloud SDK is
        // initialized here.
        if (in_ConfigString != null) {
            mLibConfiguration.updateConfig(in_ConfigString);

            FrankDeviceInfo savedDeviceInfo = mLibConfiguration.getSelectedFrankDeviceInfo();
            if (savedDeviceInfo != null) {
                // The saved info becomes a FrankDevice through the device manager, and
                // onDeviceDiscovered and onDeviceLost later compare incoming info against this
                // device's info.
                mInternalInfoProvider.setSelectedFrankDevice(
                        correlationId,
                        mDeviceManager.getAndAddSavedFrankDevice(correlationId, savedDeviceInfo)
                );

                // A restored device starts at 5, the value onDeviceLost writes, and moves to 4
                // once onDeviceDiscovered matches it.
                mInternalInfoProvider.getApiRoutingTable().updateDeviceConnectedState(correlationId, 5);

                // Unlike setSelectedDevice, this path initializes the SDK and starts client
                // creation on the calling thread rather than in a queued task.
                FrankCloudClientProxy.initializeCloudSDK(mContextContainer);

                FrankDevice selectedDevice = mInternalInfoProvider.getSelectedFrankDevice();
                initCloudClientForSelectedDevice(correlationId, selectedDevice);
                waitForCloudClient(selectedDevice, true);
            }
        }

        return returnCode;
    }

    @Override
    public final int onInternetStatusChanged(@NonNull String in_CorrelationId,
                                             @NonNull NetworkStatusObserver.InternetStatus in_Status) {
        ALog.i(TAG, in_CorrelationId + ":onInternetStatusChanged");

        // UNKNOWN leaves the routing table's internet state unchanged; the method returns 0 for
        // every status.
        switch (in_Status) {
            case UP:
                ALog.i(TAG, in_CorrelationId + ":onInternetStatusChanged internet up");
                mInternalInfoProvider.getApiRoutingTable().updateInternetState(in_CorrelationId, 7);

                // The sync runs on the cloud executor because syncLocalWSDataToCloud is a
                // worker-thread method; it is not awaited.
                mCloudClientExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        syncLocalWSDataToCloud();
                    }
                });
                break;

            case DOWN:
                ALog.i(TAG, in_CorrelationId + ":onInternetStatusChanged internet down");
                mInternalInfoProvider.getApiRoutingTable().updateInternetState(in_CorrelationId, 8);
                break;

            case UNKNOWN:
            default:
                ALog.i(TAG, in_CorrelationId + ":onInternetStatusChanged internet unknown");
                break;
        }

        return 0;
    }

    @Override
    public final int onNetworkStatusChanged(@NonNull String in_CorrelationId,
                                            @NonNull NetworkStatusObserver.NetworkType in_Type,
                                            @NonNull NetworkStatusObserver.NetworkStatus in_Status) {
        ALog.i(TAG, in_CorrelationId + ":onNetworkStatusChanged");

        // The availability check runs before the type switch, so every call refreshes the internet
        // state whatever its type.
        verifyAndUpdateInternetState(in_CorrelationId);

        // WIFI and CELLULAR each change one link; NONE resets both links and the cellular slot of
        // the routing table.
        switch (in_Type) {
            case WIFI:
                handleWifiStateChange(in_CorrelationId, in_Status);
                break;
            case CELLULAR:
                handleCellularStateChange(in_CorrelationId, in_Status);
                break;
            case NONE:
                handleNetworkConnectivityLoss(in_CorrelationId);
                break;

        }

        return 0;

    }

    @Override
    public final void onDeviceLost(@NonNull String in_CorrelationId, @NonNull FrankDeviceInfo in_FrankDeviceInfo) {
        ALog.i(TAG, in_CorrelationId + ":onDeviceLost " +
                ":Device=" + in_FrankDeviceInfo.getDeviceFriendlyName() + in_FrankDeviceInfo.stringify());

        FrankDevice selectedDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // Only the selected device matters; losing any other device is ignored here.
        if (selectedDevice != null && in_FrankDeviceInfo.equals(selectedDevice.getFrankDeviceInfo())) {
            // Notify all device notification observers that this device has been lost
            mInternalInfoProvider.getNotificationProxy().
                    onSelectedDeviceUpdatedOrChanged(in_CorrelationId, selectedDevice, false);

            mInternalInfoProvider.getApiRoutingTable().updateDeviceConnectedState(in_CorrelationId, 5);

            // Unlike the connectivity handler, this does not consult isSelectedDeviceOnline; it
            // restarts discovery whenever the library is usable and either link is up.
            if (mIsUsable
                    && (mWiFiNetworkState == 0 ||
                    mCellularNetworkState == 2))
            {
                ALog.i(TAG, in_CorrelationId + ":SelectedDeviceLost:StartingDeviceDiscovery");
                mDeviceManager.startDeviceDiscovery(in_CorrelationId);
            }

            ALog.i(TAG, in_CorrelationId + ":onDeviceLost:SelectedDeviceLost");
            notifyOnSelectedDeviceLost(in_CorrelationId, selectedDevice);

        }

    }

    @Override
    public final void onDeviceDiscovered(@NonNull String in_CorrelationId,
                                         @NonNull FrankDeviceInfo in_FrankDeviceInfo) {
        ALog.i(TAG, in_CorrelationId + ":onDeviceDiscovered:Device=" + in_FrankDeviceInfo.stringify());

        FrankDevice selectedDevice = mInternalInfoProvider.getSelectedFrankDevice();
        if (selectedDevice != null && in_FrankDeviceInfo.equals(selectedDevice.getFrankDeviceInfo())) {

            // In refresh mode discovery keeps running after the selected device is found;
            // otherwise it is stopped here.
            boolean shouldStopDiscovery = mDeviceManager.isInRefreshMode() == false;
            if (shouldStopDiscovery) {
                mDeviceManager.stopDeviceDiscovery(in_CorrelationId);
            }
            // 4 matches the value setSelectedDevice writes and replaces the 5 set by onDeviceLost
            // or initialize.
            mInternalInfoProvider.getApiRoutingTable().updateDeviceConnectedState(in_CorrelationId, 4);

            // Notify all device notification observers that this device has been discovered
            mInternalInfoProvider.getNotificationProxy().
                    onSelectedDeviceUpdatedOrChanged(in_CorrelationId, selectedDevice, false);

            ALog.i(TAG, in_CorrelationId + ":onDeviceDiscovered:SelectedDeviceDiscovered");
            notifyOnSelectedDeviceDiscovered(in_CorrelationId, selectedDevice);

        }

    }

    @Override
    public final void onDeviceDiscoveryStarted(@NonNull String in_CorrelationId) {
        // Discovery that starts after close has cleared mIsUsable is stopped at once.
        if (!mIsUsable) {
            ALog.i(TAG, in_CorrelationId + ":onDeviceDiscoveryStarted:StoppingDeviceDiscovery");
            mDeviceManager.stopDeviceDiscovery(in_CorrelationId);
        }
    }

    @Override
    public final int onWifiConfigurationChanged(@NonNull String in_CorrelationId,
                                                @NonNull NetworkStatusObserver.WifiConf in_Conf) {
        // Only logged; no state changes and 0 is returned.
        ALog.i(TAG, in_CorrelationId + ":onWifiConfigurationChanged");
        return 0;
    }

    @Override
    public final void onGetExtendedFrankDeviceInfoSucceeded(@NonNull String in_CorrelationId,
                                                            @NonNull ExtendedFrankDeviceInfo in_ExtendedFrankDeviceInfo) {

        FrankDevice selectedDevice = mInternalInfoProvider.getSelectedFrankDevice();
        if (selectedDevice == null) {
            ALog.w(TAG, in_CorrelationId + ":onGetExtendedFrankDeviceInfoSucceeded:No device selected");
            return;
        }
        FrankDeviceInfo frankDeviceInfo = selectedDevice.getFrankDeviceInfo();
        ExtendedFrankDeviceInfo currExtendedDeviceInfo = frankDeviceInfo.getExtendedFrankDeviceInfo();

        String newDeviceInfoVersion = in_ExtendedFrankDeviceInfo.getDeviceInfoVersion();
        // A missing current extended info always counts as new. Example: stored version 3 and
        // incoming 3 changes nothing; incoming 4 replaces the device info and observers receive a
        // fresh config string.
        if (currExtendedDeviceInfo != null &&
                currExtendedDeviceInfo.getDeviceInfoVersion().equals(newDeviceInfoVersion)) {
            ALog.i(TAG, in_CorrelationId +
                    ":onGetExtendedFrankDeviceInfoSucceeded:Not updating device info version since previous and current versions are same.");
        } else {
            ALog.i(TAG, in_CorrelationId + ":onGetExtendedFrankDeviceInfoSucceeded:Updating latest version of device info; deviceInfoVersion=" + newDeviceInfoVersion);
            selectedDevice.setDeviceInfo(in_ExtendedFrankDeviceInfo);
            // Saving and notifying here keeps the persisted configuration in step with the device
            // info just stored.
            mLibConfiguration.setSelectedDevice(in_CorrelationId, frankDeviceInfo);
            notifyOnSaveConfigurationString(in_CorrelationId);
        }
    }

    @Override
    public final void onGetExtendedFrankDeviceInfoFailed(@NonNull String in_CorrelationId,
                                                         int in_ExceptionCode) {
        // Failure is only logged; the current device info and configuration stay as they were.
        ALog.w(TAG, ":onGetExtendedFrankDeviceInfoFailed:Could not update device info version;exception=" + in_ExceptionCode);
    }

    @Override
    public final void close() throws IOException {
        String correlationId = CorrelationIdGenerator.generateCorrelationId();
        ALog.i(TAG, correlationId + ":close");

        // Cleared first so that discovery callbacks and connectivity handlers running during
        // shutdown do not start discovery again.
        mIsUsable = false;
        mInternalInfoProvider.getNotificationProxy().stopDeviceNotificationService(correlationId);

        // Removed before discovery is stopped and the manager closed, so this object no longer
        // receives its discovery events.
        mDeviceManager.removeObserver(this);
        mDeviceManager.stopDeviceDiscovery(correlationId);
        mDeviceManager.close();
        // shutdown lets already queued tasks run but accepts no new ones, so work that later calls
        // such as setSelectedDevice or an internet UP event submit to these executors will not be
        // accepted.
        mScheduledExecutorService.shutdown();

        mDeviceNotificationExecutor.shutdown();
        mCloudClientExecutor.shutdown();
        // shutdown does not wait for queued tasks, so this SDK deinit can run on the calling
        // thread while cloud tasks are still finishing.
        FrankCloudClientProxy.deInitializeCloudSDK(false);
    }

    @Override
    @NonNull
    public final SignalStrengthManager getSignalStrengthManager() {
        return mSignalStrengthManager;
    }

    @Override
    @NonNull
    public final ExternalDiscManager getExternalDiscManager() {
        return mExternalDiscManager;
    }
}
