package com.amazon.fcl.impl;

import com.amazon.fcl.DeviceRegistrationClient;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankClientLibInitializationException;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.apirouter.ApiRouteSetup;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.DeviceManagerImpl;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.fcl.impl.proxy.DeviceNotificationProxy;
import com.amazon.fcl.impl.proxy.DeviceRegistrationClientProxy;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.fcl.impl.proxy.ProxyFactory;
import com.amazon.fcl.impl.rpc.CommandQueueFactory;
import com.amazon.fcl.impl.rpc.CommandQueueManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This factory class does not have a public constructor. Use one of the "createFrankClientLib"
 * static methods to create the FrankCLientLib instance.
 */
public final class FrankClientLibFactory
{
    /**
     * The number of tries to send a message.
     */
    public static final int CLIENT_RPC_RETRIES = 5;

    /**
     * The default timeout for reading from or writing to the connection.
     */
    public static final long CLIENT_DEFAULT_READ_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(60);

    /**
     * The default timeout for adding callback handler to FrankClientLibAPI object.
     */
    public static final long CLIENT_ADD_CALLBACK_READ_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * The default timeout for trying to establish a connection.
     */
    public static final long CLIENT_CONNECT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * The timeouts between re-tries after each send failure.
     */
    public static final List<Long> CLIENT_RPC_RETRY_TIMEOUT_MS = Collections.unmodifiableList(Arrays.asList(0L, 500L, 500L, 1000L, 5000L));

    /**
     * Maximum timeout for re-trying after each send failure.
     */
    public static final long CLIENT_MAX_RETRY_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(65);

    /**
     * The default read timeout plus one second.
     */
    public static final long CLIENT_ACQUISITION_TIME_MS = CLIENT_DEFAULT_READ_TIMEOUT_MS + 1000;

    /**
     * Passed unchanged to DeviceManagerImpl.createInstance, so every library instance built here
     * gets the same per-device connection limit.
     */
    private static final int MAX_WP_CONNECTIONS_PER_DEVICE = 1;

    /**
     * Used only as the first argument to ProxyFactory.createDeviceNotificationProxy; changing it
     * changes what the notification proxy is created with.
     */
    private static final String DEVICE_NOTIFICATION_OBSERVER = "com.amazon.frank.devicecontrol.callback";

    /**
     * Private so that instances come only from the static methods below.
     */
    private FrankClientLibFactory()
    {
    }

    /**
     * Create a FrankClientLib instance with the default configurations, i.e. VerboseLog is
     * disabled and the device init flag is 0.
     *
     * @param contextContainer The ContextContainer for reading & writing data.
     * @return The created FrankClientLib instance
     * @throws FrankClientLibInitializationException if initializeClientLibApplication has not been called.
     */
    @NonNull
    public static FrankClientLib createFrankClientLib(@NonNull final ContextContainer contextContainer) throws FrankClientLibInitializationException
    {
        // Delegates to the three-argument overload, so the initialization check and all
        // construction happen there.
        final boolean enabledVerboseLog = false;
        final int flag = 0;
        return createFrankClientLib(contextContainer, enabledVerboseLog, flag);
    }

    /**
     * Create a FrankClientLib instance with the default device init flag of 0.
     *
     * @param contextContainer The ContextContainer for reading & writing data.
     * @param enableVerboseLog Whether to enable FrankClientLib VerboseLog.
     * @return The created FrankClientLib instance.
     * @throws FrankClientLibInitializationException if initializeClientLibApplication has not been called.
     */
    @NonNull
    public static FrankClientLib createFrankClientLib(@NonNull final ContextContainer contextContainer, @NonNull final boolean enableVerboseLog)
            throws FrankClientLibInitializationException
    {
        // Same defaults as above for the init flag; the initialization check is in the
        // three-argument overload.
        final int flag = 0;
        return createFrankClientLib(contextContainer, enableVerboseLog, flag);
    }

    /**
     * Create a FrankClientLib instance with the given configuration.
     *
     * @param contextContainer The ContextContainer for reading & writing data.
     * @param enableVerboseLog Whether to enable FrankClientLib VerboseLog.
     * @param deviceInitFlag   Flag to specify Device Init preference.
     * @return The created FrankClientLib instance.
     * @throws FrankClientLibInitializationException if initializeClientLibApplication has not been called.
     */
    @NonNull
    public static FrankClientLib createFrankClientLib(@NonNull final ContextContainer contextContainer,
                                                      @NonNull final boolean enableVerboseLog, @NonNull final int deviceInitFlag)
            throws FrankClientLibInitializationException
    {
        // Precondition: initializeClientLibApplication must have run first. Otherwise nothing
        // below is built and the else branch throws.
        if (isClientLibApplicationInitialized)
        {
            // Each call creates three new single-thread executors, so tasks on each run one at a
            // time in submission order. All three are handed to FrankClientLibImpl; nothing here
            // shuts them down.
            final ScheduledExecutorService internalScheduler = Executors.newSingleThreadScheduledExecutor();
            final ScheduledExecutorService retriableCallbacksScheduler = Executors.newSingleThreadScheduledExecutor();
            final ExecutorService callbackCaller = Executors.newSingleThreadExecutor();

            final ApiRoutingTable routingTable = ApiRouteSetup.createRoutingTable();
            final CommandQueueManager cqManager = CommandQueueFactory.createCommandQueueManager();

            // Observers are created before the proxy and the managers because each is passed to
            // both sides. One instance is shared between the notification proxy and its manager
            // implementation. contentManagerObserver is shared most widely: proxy,
            // InternalInfoProvider, DvrSchedulerImpl, ContentManagerImpl and the cloud client
            // creation observer.
            final InternalChannelScannerObserver channelScannerObserver = new InternalChannelScannerObserver();
            final InternalCertificateManagerObserver certificateManagerObserver = new InternalCertificateManagerObserver();
            final InternalNatManagerObserver natManagerObserver = new InternalNatManagerObserver();
            final InternalContentManagerObserver contentManagerObserver = new InternalContentManagerObserver();
            final InternalDeviceNotificationObserver deviceNotificationObserver = new InternalDeviceNotificationObserver();
            final InternalDvrSchedulerObserver dvrSchedulerObserver = new InternalDvrSchedulerObserver();
            final InternalDvrManagerObserver dvrManagerObserver = new InternalDvrManagerObserver();
            final InternalEPGManagerObserver epgManagerObserver = new InternalEPGManagerObserver();
            final InternalSystemNotificationObserver systemNotificationObserver = new InternalSystemNotificationObserver();
            final InternalDeviceInfoManagerObserver deviceInfoManagerObserver = new InternalDeviceInfoManagerObserver();
            final InternalDeviceInformationManagerObserver deviceInformationManagerObserver = new InternalDeviceInformationManagerObserver();
            final InternalExternalDiscManagerObserver externalDiscManagerObserver = new InternalExternalDiscManagerObserver();
            final InternalSignalStrengthManagerObserver signalStrengthManagerObserver = new InternalSignalStrengthManagerObserver();

            // Must exist before InternalInfoProvider, which takes it. Only some observers go to
            // the proxy; the EPG, DVR manager, device info, device information and signal strength
            // observers reach only their manager.
            final DeviceNotificationProxy deviceNotificationProxy = ProxyFactory.createDeviceNotificationProxy(DEVICE_NOTIFICATION_OBSERVER, contextContainer,
                                                                                                               channelScannerObserver, contentManagerObserver,
                                                                                                               deviceNotificationObserver, dvrSchedulerObserver,
                                                                                                               systemNotificationObserver, certificateManagerObserver,
                                                                                                               natManagerObserver, externalDiscManagerObserver,
                                                                                                               retriableCallbacksScheduler);

            // Built before every manager below, and all of them share this one instance with its
            // command queue manager and routing table.
            final InternalInfoProvider internalInfoProvider = new InternalInfoProvider(cqManager, routingTable, deviceNotificationProxy, contentManagerObserver);

            final DeviceManagerImpl deviceManagerImpl = DeviceManagerImpl
                    .createInstance(contextContainer, internalScheduler, enableVerboseLog, MAX_WP_CONNECTIONS_PER_DEVICE, deviceNotificationProxy, internalInfoProvider,
                                    deviceInitFlag);

            final EPGManagerImpl epgManagerImpl = new EPGManagerImpl(epgManagerObserver, internalInfoProvider);

            final DvrSchedulerImpl dvrSchedulerImpl = new DvrSchedulerImpl(dvrSchedulerObserver, internalInfoProvider, contentManagerObserver);

            final DvrManagerImpl dvrManagerImpl = new DvrManagerImpl(dvrManagerObserver, internalInfoProvider);

            final ContentManagerImpl contentManagerImpl = ContentManagerImpl.createInstance(internalInfoProvider, contentManagerObserver);

            final ChannelScannerImpl channelScannerImpl = new ChannelScannerImpl(internalInfoProvider, channelScannerObserver);

            final DeviceInfoManagerImpl deviceInfoManagerImpl = new DeviceInfoManagerImpl(deviceInfoManagerObserver, internalInfoProvider);

            final DeviceInformationManagerImpl deviceInformationManagerImpl = new DeviceInformationManagerImpl(deviceInformationManagerObserver, internalInfoProvider);

            final CertificateManagerImpl certificateManagerImpl = new CertificateManagerImpl(internalInfoProvider, certificateManagerObserver);

            final NatManagerImpl natManagerImpl = new NatManagerImpl(internalInfoProvider, natManagerObserver);

            final ExternalDiscManagerImpl externalDiscManagerImpl = new ExternalDiscManagerImpl(externalDiscManagerObserver, internalInfoProvider);

            final SignalStrengthManagerImpl signalStrengthManagerImpl = new SignalStrengthManagerImpl(signalStrengthManagerObserver, internalInfoProvider);

            // The device and system notification observers go straight to FrankClientLibImpl
            // rather than to a manager. The cloud client creation observer shares the content
            // manager observer.
            return FrankClientLibImpl
                    .createInstance(contextContainer, internalInfoProvider, deviceManagerImpl, channelScannerImpl, deviceNotificationObserver, systemNotificationObserver,
                                    new InternalCloudClientCreationObserver(contentManagerObserver), dvrManagerImpl, dvrSchedulerImpl, epgManagerImpl, contentManagerImpl,
                                    deviceInfoManagerImpl, deviceInformationManagerImpl, certificateManagerImpl, natManagerImpl, externalDiscManagerImpl, signalStrengthManagerImpl,
                                    internalScheduler, retriableCallbacksScheduler, callbackCaller);
        }
        else
        {
            // Thrown before any executor or observer is created, so this path allocates nothing.
            throw new FrankClientLibInitializationException(
                    "FrankClientLib application is not initialized. Call initializeClientLibApplication to initialize client application.");
        }
    }

    /**
     * Create a DeviceRegistrationClient.
     *
     * @param contextContainer The ContextContainer for reading & writing data.
     * @return The created DeviceRegistrationClient client.
     * @throws FrankClientLibInitializationException if initializeClientLibApplication has not been called.
     */
    @NonNull
    @WorkerThread
    public static DeviceRegistrationClient getDeviceRegistrationClient(@NonNull final ContextContainer contextContainer) throws FrankClientLibInitializationException
    {
        // Same precondition as createFrankClientLib. No executors are created here, only the
        // proxy.
        if (isClientLibApplicationInitialized)
        {
            return new DeviceRegistrationClientProxy(contextContainer);
        }
        else
        {
            throw new FrankClientLibInitializationException(
                    "FrankClientLib application is not initialized. Call initializeClientLibApplication to initialize client application.");
        }
    }

    /**
     * Initialize the cloud application state and mark the client library application as
     * initialized.
     *
     * @param contextContainer The ContextContainer for reading and writing data.
     */
    public static void initializeClientLibApplication(@NonNull final ContextContainer contextContainer)
    {
        // The flag is set only after cloud initialization returns. If that call throws, the flag
        // stays false and every create call keeps failing. A repeated call runs cloud
        // initialization again; nothing guards against it.
        FrankCloudClientProxy.initializeCloudApplication(contextContainer);
        isClientLibApplicationInitialized = true;
    }

    /**
     * Shared by all callers of this class. Only initializeClientLibApplication sets it, and
     * nothing here sets it back to false.
     */
    private static boolean isClientLibApplicationInitialized = false;
}
