package com.amazon.fcl.impl.device;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeviceDiscoveryManager;
import com.amazon.fcl.DeviceDiscoveryManager.DeviceDiscoveryObserver;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.fcl.impl.proxy.DeviceNotificationProxy;
import com.amazon.fcl.impl.proxy.ProxyFactory;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;
import com.amazon.fcl.impl.proxy.WhisperPlayProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * DeviceManagerImpl maintain list of {@link FrankDevice}'s and handles lifecycle of these devices.
 * It handles new endpoints, lost endpoints and changed endpoints got from
 * {@link WhisperPlayProxy} and updates {@link FrankDevice}.
 * And also handles {@link DeviceDiscoveryManager}'s interface methods.
 */
public class DeviceManagerImpl implements InternalDeviceManager {

    /**
     * Delay for invoking the DeviceControl Callback periodically.
     */
    private static final long DEVICE_CONTROL_CALLBACK_INVOKING_INTERVAL_MINUTES = 5;

    /**
     * The service identifier of frank service.
     */
    private static final String FRANK_SERVICE_IDENTIFIER = "com.amazon.frank.devicecontrol";

    /**
     * The initial capacity of discovered devices container.
     */
    private static final int INITIAL_CAPACITY_DISCOVERED_DEVICES = 16;

    /**
     * The initial capacity for observers for device discovery changes.
     */
    private static final int INITIAL_CAPACITY_DISCOVERY_OBSERVERS = 8;

    /**
     * Tag for logging.
     */
    private static final String TAG = "FCL_DeviceManager";
    /**
     * Lists of discovered service endpoints from {@link WhisperPlayProxy}
     */
    @NonNull
    private final List<ServiceEndpointContainer> mPrevDiscoveredLocalEndpoints = new ArrayList<>();
    /**
     * Each list holds the last full report for one discovery path and is the baseline the next
     * servicesAvailable report is diffed against. Cloud and local reports never replace each
     * other's list.
     */
    @NonNull
    private final List<ServiceEndpointContainer> mPrevDiscoveredCloudEndpoints = new ArrayList<>();
    /**
     * Lock for {@link #mPrevDiscoveredLocalEndpoints} and {@link #mPrevDiscoveredCloudEndpoints}.
     */
    private final Object mDiscoveredListLock = new Object();
    /**
     * Lock for {@link #mDeviceDiscoveryObservers}.
     */
    private final Object mLock = new Object();
    /**
     * InfoProvider
     */
    @NonNull
    private final InfoProvider mInfoProvider;
    /**
     * Maximum number of connections per {@link FrankDevice}.
     */
    private int mConnectionsPerDevice;

    /**
     * Map of devices wrapper.
     */
    @NonNull
    private final Map<String, FrankDevice> mDeviceIdFrankDeviceMap;

    /**
     * {@link ScheduledExecutorService} Scheduler which controls pool of worker threads.
     */
    @NonNull
    private final ScheduledExecutorService mExecutorService;

    /**
     * Whisper play client proxy.
     */
    @NonNull
    private final WhisperPlayProxy mWhisperPlayProxy;

    /**
     * {@link LinkedHashSet} of {@link DeviceDiscoveryObserver}s notified of device discovery events.
     */
    @NonNull
    private final LinkedHashSet<DeviceDiscoveryManager.DeviceDiscoveryObserver> mDeviceDiscoveryObservers;

    /**
     * Indicates whether device refresh has been started.
     */
    private boolean mIsRefreshingMode;

    /**
     * Indicates whether device discovery has been started. When set to true, {@link #startDeviceDiscovery(String)}
     * initiates a refresh instead of starting discovery again.
     */
    private boolean mIsDiscoveryStarted;

    /**
     * Creates a DeviceManagerImpl instance.
     *
     * @param contextContainer    The {@link ContextContainer} instance that contains context and Android version
     * @param deviceIdFrankDeviceMap Map of devices.
     * @param executorService        {@link ScheduledExecutorService} Scheduler which controls pool of worker threads.
     * @param allowMultiCp           Flag passed to the whisper play proxy
     * @param maxNumConnections      The maximum number of connections per device
     * @param discoveryLogger        The device notification proxy
     * @param infoProvider           The instance that can be used to access info for FCL
     * @param amzLogLevel            Log level passed to the whisper play proxy.
     */
    DeviceManagerImpl(@NonNull final ContextContainer contextContainer,
                      @NonNull final Map<String, FrankDevice> deviceIdFrankDeviceMap,
                      @NonNull final ScheduledExecutorService executorService,
                      @NonNull final boolean allowMultiCp, @NonNull final int maxNumConnections,
                      @NonNull final DeviceNotificationProxy discoveryLogger,
                      @NonNull final InfoProvider infoProvider, @NonNull final int amzLogLevel) {
        mInfoProvider = infoProvider;
        mConnectionsPerDevice = maxNumConnections;
        mDeviceIdFrankDeviceMap = deviceIdFrankDeviceMap;
        mExecutorService = executorService;
        mDeviceDiscoveryObservers = new LinkedHashSet<DeviceDiscoveryObserver>(INITIAL_CAPACITY_DISCOVERY_OBSERVERS);
        mIsRefreshingMode = false;
        mIsDiscoveryStarted = false;
        // The first heartbeat runs five minutes after construction, then every five minutes. At a
        // fixed rate, a run that throws cancels all later runs, which is why
        // invokeDeviceControlCallback catches every Throwable.
        mExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                invokeDeviceControlCallback();
            }
        }, DEVICE_CONTROL_CALLBACK_INVOKING_INTERVAL_MINUTES,
            DEVICE_CONTROL_CALLBACK_INVOKING_INTERVAL_MINUTES, TimeUnit.MINUTES);

        // The callbacks below use the map, executor and observer set, which are all assigned
        // above.
        mWhisperPlayProxy = ProxyFactory.createWhisperPlayProxy(FRANK_SERVICE_IDENTIFIER, contextContainer,
            new DiscoveryCallback() {
                @Override
                public void onNotReady(@NonNull final String correlationId) {
                    ALog.i(TAG, correlationId + ":onNotReady");
                    // Losing readiness drops both baselines, so the next report on each path is
                    // diffed against an empty list and every endpoint in it counts as new.
                    clearDiscoveredEndpoints();
                    final List<ServiceEndpointContainer> lostServiceEndpointContainers
                        = new ArrayList<ServiceEndpointContainer>();

                    // Every known device except the selected one is reported lost, so the selected
                    // device keeps its endpoint while not ready. The comparison is by reference.
                    // Devices without an endpoint container are skipped.
                    for (final FrankDevice device : mDeviceIdFrankDeviceMap.values()) {
                        if (device != mInfoProvider.getSelectedFrankDevice()) {
                            final ServiceEndpointContainer serviceEndpointContainer
                                    = device.getServiceEndpointContainer();

                            if (serviceEndpointContainer != null) {
                                lostServiceEndpointContainers.add(serviceEndpointContainer);
                            }
                        }
                    }

                    handleLostEndpoints(correlationId, lostServiceEndpointContainers);
                }

                @Override
                public void onReady(@NonNull final String correlationId) {
                    // This only notifies observers; it neither starts discovery nor touches the
                    // baselines.
                    notifyAllObserversOfDeviceDiscoveryStarted(correlationId);
                }

                @Override
                public void refreshComplete(@NonNull final String correlationId) {

                }

                @Override
                public void servicesAvailable(final @NonNull String correlationId,
                                              @Nullable final List<ServiceEndpointContainer> serviceEndpointList,
                                              final @NonNull ServiceEndpointContainer.DiscoveryPath discoveryPath) {
                    // The whole report is handled under mDiscoveredListLock, so reports are
                    // processed one at a time and each diff sees the baseline left by the previous
                    // one. handleLostEndpoints takes the same lock again, which Java monitors
                    // allow.
                    synchronized (mDiscoveredListLock) {
                        // A null list is ignored: nothing is notified and the baseline stays as it
                        // was.
                        if (serviceEndpointList == null) {
                            ALog.w(TAG, correlationId + ":servicesAvailable:ServiceEndpointList=null");
                        } else {

                            final List<ServiceEndpointContainer> currentDiscoveredEndpoints;
                            if (discoveryPath == ServiceEndpointContainer.DiscoveryPath.CLOUD) {
                                currentDiscoveredEndpoints = mPrevDiscoveredCloudEndpoints;
                            } else {
                                currentDiscoveredEndpoints = mPrevDiscoveredLocalEndpoints;
                            }
                            if (!serviceEndpointList.isEmpty()) {
                                // A serial seen twice in one report drops the whole report before
                                // any diff, leaving devices, observers and the baseline untouched.
                                // The map holds one entry per serial.
                                final Map<String, String> endpointIdentifierSet = new HashMap<>();
                                for (final ServiceEndpointContainer serviceEndpoint : serviceEndpointList) {
                                    if (endpointIdentifierSet.get(serviceEndpoint.getTcommDeviceSerial()) != null) {
                                        ALog.i(TAG, correlationId + ":servicesAvailable: Has duplicate DSN's."
                                                + "Ignoring this ServicesAvailable");
                                        return;
                                    }
                                    endpointIdentifierSet.put(serviceEndpoint.getTcommDeviceSerial(),
                                            serviceEndpoint.getUuid());
                                }

                                // Read before the handlers run, since handleLostEndpoints removes
                                // entries from this same list.
                                final int existingEndpoints = currentDiscoveredEndpoints.size();

                                // All three diffs are computed against the unchanged baseline
                                // before any handler runs. Handling lost endpoints first would
                                // shrink that list and change the changed and added results.
                                final List<ServiceEndpointContainer> lostEndpoints =
                                        mWhisperPlayProxy.removedEndpoints(currentDiscoveredEndpoints,
                                                serviceEndpointList, discoveryPath);
                                final List<ServiceEndpointContainer> changedEndpoints =
                                        mWhisperPlayProxy.changedEndpoints(currentDiscoveredEndpoints,
                                                serviceEndpointList, discoveryPath);
                                final List<ServiceEndpointContainer> newEndpoints =
                                        mWhisperPlayProxy.addedEndpoints(currentDiscoveredEndpoints,
                                                serviceEndpointList, discoveryPath);

                                // Handlers run in this order on this thread. Observer
                                // notifications are queued on the executor, so their delivery
                                // order depends on its threads.
                                handleLostEndpoints(correlationId, lostEndpoints);

                                handleChangedEndpoints(correlationId, changedEndpoints);

                                handleNewEndpoints(correlationId, newEndpoints);

                                ALog.i(TAG, correlationId + ":servicesAvailable" +
                                        ":# of Existing=" + existingEndpoints +
                                        ", # of New=" + newEndpoints.size() +
                                        ", # of Lost=" + lostEndpoints.size() +
                                        ", # of Changed=" + changedEndpoints.size() +
                                        ", discoveryPath=" + discoveryPath);
                                // The baseline becomes the full report, not the computed sets, so
                                // entries that compared equal are replaced by the newest objects.
                                updateDiscoveredEndpoints(serviceEndpointList, discoveryPath);
                            } else {
                                ALog.i(TAG,  correlationId + ":servicesAvailable:ServiceEndpointList is empty");
                                // Iterate over a copy, handleLostEndpoints removes from the discovered list
                                handleLostEndpoints(correlationId,
                                        new ArrayList<ServiceEndpointContainer>(currentDiscoveredEndpoints));
                                // An empty report on a path means every endpoint previously seen
                                // there is lost, and the baseline for that path is emptied.
                                updateDiscoveredEndpoints(serviceEndpointList, discoveryPath);

                            }
                        }
                    }
                }
            }, allowMultiCp, amzLogLevel);
    }

    /**
     * Adds or refreshes a new frank device.
     *
     * @param correlationId Correlation Id for tracking thread of execution.
     * @param serviceEndpointContainer Service endpoint container received from {@link DiscoveryCallback}.
     */
    @NonNull
    private FrankDevice addOrUpdateDevice(@NonNull final String correlationId,
                                          @NonNull final ServiceEndpointContainer serviceEndpointContainer) {
        // A new pool is built on every call, even when an existing device is only refreshed, sized
        // by mConnectionsPerDevice.
        final DeviceServicePool deviceServicePool
                = DeviceServicePool.createInstance(mConnectionsPerDevice,
                serviceEndpointContainer, DeviceService.ServiceType.DEVICE_CONTROL_SERVICE);
        final String tcommDeviceSerial = serviceEndpointContainer.getTcommDeviceSerial();
        // Devices are keyed by the serial followed by the discovery path's string form. The same
        // serial found both locally and through the cloud is held as two separate devices. Every
        // lookup in this class builds the key the same way.
        FrankDevice deviceToReactivate
                = mDeviceIdFrankDeviceMap.get(tcommDeviceSerial +
                serviceEndpointContainer.getDiscoveryPath().toString());

        if (deviceToReactivate == null) {
            deviceToReactivate
                    = new FrankDeviceImpl(serviceEndpointContainer, deviceServicePool, this, mInfoProvider);

            mDeviceIdFrankDeviceMap.put(tcommDeviceSerial
                    + serviceEndpointContainer.getDiscoveryPath().toString(), deviceToReactivate);
        } else {
            // Refreshing keeps the same FrankDevice object, so references held elsewhere,
            // including the selected device compared in onNotReady, stay valid.
            deviceToReactivate.refresh(correlationId, serviceEndpointContainer, deviceServicePool);
        }

        return deviceToReactivate;
    }

    /**
     * Only the baselines are cleared. The device map is left as is, so known devices remain in
     * getAllDevices.
     */
    private void clearDiscoveredEndpoints() {
        synchronized (mDiscoveredListLock) {
            mPrevDiscoveredCloudEndpoints.clear();
            mPrevDiscoveredLocalEndpoints.clear();
        }
    }

    /**
     * create building instance. see {@link #DeviceManagerImpl}
     *
     * @param contextContainer    The {@link ContextContainer} needed for frankService
     * @param executorService        {@link ScheduledExecutorService} Scheduler which controls pool of worker threads.
     * @param allowMultiCp           Flag passed to the whisper play proxy
     * @param maxNumConnections      The maximum number of connections per device
     * @param discoveryLogger        The device notification proxy
     * @param infoProvider           The instance that can be used to access info for FCL
     * @param amzLogLevel            Log level passed to the whisper play proxy.
     * @return DeviceManagerImpl
     */
    public static DeviceManagerImpl createInstance(@NonNull final ContextContainer contextContainer,
                                                   @NonNull final ScheduledExecutorService executorService,
                                                   @NonNull final boolean allowMultiCp,
                                                   @NonNull final int maxNumConnections,
                                                   @NonNull final DeviceNotificationProxy discoveryLogger,
                                                   @NonNull final InfoProvider infoProvider,
                                                   @NonNull final int amzLogLevel) {

        // Each instance gets its own map, and the constructor keeps this reference without copying
        // it.
        final Map<String, FrankDevice> deviceIdFrankDeviceMap
                = new ConcurrentHashMap<String, FrankDevice>(INITIAL_CAPACITY_DISCOVERED_DEVICES);

        return new DeviceManagerImpl(contextContainer,
                deviceIdFrankDeviceMap, executorService, allowMultiCp,
                maxNumConnections, discoveryLogger, infoProvider, amzLogLevel);
    }

    /**
     * Function to get {@link FrankDeviceInfo}
     * for the device to which FCL is connected to
     *
     * @param correlationId The call correlation id
     * @param deviceInfo    The instance that has information about the device
     * @return {@link FrankDeviceInfo}
     */
    public static FrankDeviceInfo getFrankDeviceInfo(@NonNull final String correlationId,
                                                     @NonNull final JSONObject deviceInfo) {
        ALog.i(TAG, correlationId + ":getSelectedFrankDeviceInfo");
        return FrankDeviceInfoImpl.createInstance(deviceInfo);
    }

    /**
     * Handles the changed endpoints.
     *
     * @param correlationId         The correlation id for tracking method call.
     * @param changedServiceEndpoints The endpoints changed
     */
    private void handleChangedEndpoints(@NonNull final String correlationId,
                                        @NonNull final Iterable<ServiceEndpointContainer>
                                                changedServiceEndpoints) {
        // Changed endpoints are handled like new ones. The device is refreshed in place and
        // observers get onDeviceDiscovered, not a separate change event.
        for (final ServiceEndpointContainer changedServiceEndpoint : changedServiceEndpoints) {
            final FrankDeviceInfo deviceInfo
                    = addOrUpdateDevice(correlationId, changedServiceEndpoint).getFrankDeviceInfo();

            notifyAllObserversOfDeviceDiscovery(correlationId, deviceInfo);
        }
    }

    /**
     * Handles the new endpoints.
     *
     * @param correlationId     The correlation id for tracking method call.
     * @param newServiceEndpoints The new endpoints
     */
    private void handleNewEndpoints(@NonNull final String correlationId,
                                    @NonNull final Iterable<ServiceEndpointContainer>
                                            newServiceEndpoints) {
        for (final ServiceEndpointContainer newServiceEndpoint : newServiceEndpoints) {
            final FrankDeviceInfo deviceInfo
                    = addOrUpdateDevice(correlationId, newServiceEndpoint).getFrankDeviceInfo();

            notifyAllObserversOfDeviceDiscovery(correlationId, deviceInfo);
        }
    }

    /**
     * Invoke device control callback.
     */
    private void invokeDeviceControlCallback() {
        try {
            final FrankDevice selectedDevice
                = mInfoProvider.getSelectedFrankDevice();

            // With no selected device, the tick does nothing. Later ticks still run.
            if (selectedDevice == null) {
                ALog.i(TAG, "No paired device, skipping heartbeat");
                return;
            }

            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            // Only the map entry equal to the selected device is called, so nothing is sent if
            // that device is no longer in the map. Each tick uses a fresh correlation id.
            for (final FrankDevice device : mDeviceIdFrankDeviceMap.values()) {
                if (selectedDevice.equals(device)) {
                    ALog.i(TAG, correlationId + ":invokeDeviceControlCallback");
                    device.invokeDeviceControlCallback(correlationId);
                }
            }

        } catch (final Throwable e) {
            ALog.e(TAG, "InvokeDeviceControlCallback failed with exception;", e);
        }
    }

    /**
     * Notifies {@link DeviceDiscoveryObserver} about device discovery.
     *
     * @param correlationId           The call correlation id
     * @param newDeviceFrankDeviceInfo The device discovered for which observer to be notified
     */
    private void notifyAllObserversOfDeviceDiscovery(@NonNull final String correlationId,
                                                     @NonNull final FrankDeviceInfo
                                                         newDeviceFrankDeviceInfo) {
        // Observers are called on the executor rather than on the reporting thread, so a slow
        // observer does not hold up the discovery callback or mDiscoveredListLock.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, correlationId + ":notifying device discovery to observers.");

                    synchronized (mLock) {
                        // The copy is iterated while mLock is still held. Because the monitor is
                        // reentrant, an observer calling addObserver or removeObserver from its
                        // callback would otherwise change the set mid-iteration and throw
                        // ConcurrentModificationException. Other threads block on those calls
                        // until all callbacks return.
                        final LinkedHashSet<DeviceDiscoveryObserver> discoveryObserversClone
                            = new LinkedHashSet<DeviceDiscoveryObserver>(
                            mDeviceDiscoveryObservers);

                        for (final DeviceDiscoveryObserver observer : discoveryObserversClone) {
                            // If one observer throws, the rest of this round is skipped and the
                            // failure is logged.
                            observer.onDeviceDiscovered(correlationId, newDeviceFrankDeviceInfo);
                        }
                    }
                } catch (final Throwable e) {
                    ALog.wtf(TAG, ":notifying device discovery to observers failed with exception;",
                        e);
                }
            }
        });
    }

    /**
     * Notify {@link DeviceDiscoveryObserver} of discovery start.
     *
     * @param correlationId The call correlation id
     */
    private void notifyAllObserversOfDeviceDiscoveryStarted(@NonNull final String correlationId) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (mLock) {
                        // The set is copied under mLock for the same reason as in
                        // notifyAllObserversOfDeviceDiscovery.
                        final LinkedHashSet<DeviceDiscoveryObserver> discoveryObserversClone
                            = new LinkedHashSet<DeviceDiscoveryObserver>(
                            mDeviceDiscoveryObservers);

                        for (final DeviceDiscoveryObserver observer : discoveryObserversClone) {
                            observer.onDeviceDiscoveryStarted(correlationId);
                        }
                    }
                } catch (final Throwable e) {
                    ALog.wtf(TAG, ":notifying device started to observers failed with exception;", e);
                }
            }
        });
    }

    /**
     * Notifies {@link DeviceDiscoveryObserver} about device loss.
     *
     * @param correlationId           The call correlation id
     * @param newDeviceFrankDeviceInfo The lost device for which observer to be notified
     */
    private void notifyAllObserversOfDeviceLoss(@NonNull final String correlationId,
                                                @NonNull final FrankDeviceInfo
                                                    newDeviceFrankDeviceInfo) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, correlationId + ":notifying device loss to observers.");

                    synchronized (mLock) {
                        final LinkedHashSet<DeviceDiscoveryObserver> discoveryObserversClone
                            = new LinkedHashSet<DeviceDiscoveryObserver>(
                            mDeviceDiscoveryObservers);

                        for (final DeviceDiscoveryObserver observer : discoveryObserversClone) {
                            observer.onDeviceLost(correlationId, newDeviceFrankDeviceInfo);
                        }
                    }
                } catch (final Throwable e) {
                    ALog.wtf(TAG, ":notifying device loss to observers failed with exception;", e);
                }
            }
        });
    }

    private void updateDiscoveredEndpoints(
            @Nullable final List<ServiceEndpointContainer> serviceEndpointList,
            @NonNull final ServiceEndpointContainer.DiscoveryPath discoveryPath) {
        // Replaces the baseline for one path with the given list. Both callers pass a non-null
        // list, since addAll would throw NullPointerException on null.
        synchronized (mDiscoveredListLock) {
            if (discoveryPath == ServiceEndpointContainer.DiscoveryPath.CLOUD) {
                mPrevDiscoveredCloudEndpoints.clear();
                mPrevDiscoveredCloudEndpoints.addAll(serviceEndpointList);
            } else {
                mPrevDiscoveredLocalEndpoints.clear();
                mPrevDiscoveredLocalEndpoints.addAll(serviceEndpointList);
            }
        }
    }

    /**
     * Registers {@link DeviceDiscoveryObserver} and responds to observer's updates when
     * devices facilitating frank services are found and lost on the network.
     *
     * @param observer the observer to monitor device discovery related events.
     */
    @Override
    public void addObserver(@NonNull final DeviceDiscoveryObserver observer) {
        // A LinkedHashSet keeps registration order for notifications and ignores an observer added
        // twice, so it is notified once per event.
        synchronized (mLock) {
            mDeviceDiscoveryObservers.add(observer);
        }
    }

    /**
     * Implements{@link InternalDeviceManager#close()} method,
     * which handles closing wrapped server/client connection proxy.
     *
     * @throws IOException if closing the proxy fails
     */
    @Override
    public void close() throws IOException {
        // The proxy is closed before the baselines are cleared. Devices in the map and registered
        // observers are kept.
        mWhisperPlayProxy.close();
        clearDiscoveredEndpoints();
    }

    /**
     * Implements{@link InternalDeviceManager#getAllDevices()} method,
     * which handles retrieval of all known devices.
     *
     * @return recentlyDiscoveredDevices which is list of {@link FrankDeviceInfo}
     */
    @Override
    @NonNull
    public List<FrankDeviceInfo> getAllDevices() {
        // This includes devices whose endpoint was lost and devices added from saved info;
        // getDiscoveredDevices filters out those without an endpoint container.
        final List<FrankDeviceInfo> recentlyDiscoveredDevices
                = new ArrayList<FrankDeviceInfo>(mDeviceIdFrankDeviceMap.size());

        for (final FrankDevice device : mDeviceIdFrankDeviceMap.values()) {
            recentlyDiscoveredDevices.add(device.getFrankDeviceInfo());
        }

        return recentlyDiscoveredDevices;
    }

    /**
     * Implements {@link InternalDeviceManager#getAndAddSavedFrankDevice(String, FrankDeviceInfo)}
     * method which gets {@link FrankDevice} from saved {@link FrankDeviceInfo}.
     *
     * @param correlationId  The call correlation id
     * @param frankDeviceInfo The device's info to be retrieved
     * @return FrankDevice for the given info.
     */
    @Override
    @NonNull
    public FrankDevice getAndAddSavedFrankDevice(@NonNull final String correlationId,
                                                 @NonNull final FrankDeviceInfo frankDeviceInfo) {
        ALog.i(TAG, correlationId + ":getAndAddSavedFrankDevice");
        FrankDevice frankDevice;
        final String tcommDeviceSerial =    frankDeviceInfo.getTcommDeviceSerial();

        // The lookup uses the same serial-plus-path key as discovery, so a saved device and a
        // later discovered one share a single entry.
        frankDevice = mDeviceIdFrankDeviceMap.get(tcommDeviceSerial
                + frankDeviceInfo.getDiscoveryPath().toString());
        if (frankDevice == null) {
            final FrankDeviceInfoImpl frankDeviceInfoImpl;
            // Any other FrankDeviceInfo implementation is copied field by field into a
            // FrankDeviceInfoImpl. Extended info is copied only when present.
            if (frankDeviceInfo instanceof FrankDeviceInfoImpl) {
                frankDeviceInfoImpl = (FrankDeviceInfoImpl) frankDeviceInfo;
            } else {
                frankDeviceInfoImpl = new FrankDeviceInfoImpl(frankDeviceInfo.getDeviceUuid(),
                        frankDeviceInfo.getAmazonDeviceType(), frankDeviceInfo.getDeviceIPv4Address(),
                        frankDeviceInfo.getDeviceFriendlyName(), frankDeviceInfo.getServiceApplicationData(),
                        frankDeviceInfo.getTcommDeviceSerial(), frankDeviceInfo.getDiscoveryPath());
                if (frankDeviceInfo.getExtendedFrankDeviceInfo() != null) {
                    frankDeviceInfoImpl.setExtendedFrankDeviceInfo(frankDeviceInfo.getExtendedFrankDeviceInfo());
                }
            }

            final FrankDeviceImpl deviceToAdd
                    = new FrankDeviceImpl(frankDeviceInfoImpl, this, mInfoProvider);
            mDeviceIdFrankDeviceMap.put(tcommDeviceSerial
                    + frankDeviceInfoImpl.getDiscoveryPath().toString(), deviceToAdd);
            frankDevice = deviceToAdd;
        }
        return frankDevice;
    }

    /**
     * Implements{@link InternalDeviceManager#getDiscoveredDevices()}  method.
     * which gets {@link FrankDeviceInfo} from the devices that are discovered.
     *
     * @return discoveredDevices which is the list of {@link FrankDeviceInfo}
     */
    @Override
    @NonNull
    public List<FrankDeviceInfo> getDiscoveredDevices() {
        final List<FrankDeviceInfo> discoveredDevices
                = new ArrayList<FrankDeviceInfo>(mDeviceIdFrankDeviceMap.size());

        for (final FrankDevice device : mDeviceIdFrankDeviceMap.values()) {
            // A device counts as discovered only while it holds an endpoint container. Lost
            // endpoints reset the device but leave it in the map.
            if (device.getServiceEndpointContainer() != null) {
                discoveredDevices.add(device.getFrankDeviceInfo());
            }
        }

        return discoveredDevices;
    }

    /**
     * Implements{@link InternalDeviceManager#getFrankDevice(FrankDeviceInfo)} method.
     * which gets the {@link FrankDevice} from {@link FrankDeviceInfo} of the device.
     *
     * @param frankDeviceInfo The device's info to be retrieved
     * @return returns {@link FrankDevice} if present
     */
    @Override
    @Nullable
    public FrankDevice getFrankDevice(@NonNull final FrankDeviceInfo frankDeviceInfo) {
        // Returns null for a serial and path that were never discovered or saved.
        return mDeviceIdFrankDeviceMap.get(frankDeviceInfo.getTcommDeviceSerial()
                + frankDeviceInfo.getDiscoveryPath().toString());
    }

    /**
     * Implements{@link InternalDeviceManager#handleLostEndpoints(String, Iterable)} method,
     * which handles lost endpoints.
     *
     * @param correlationId       Correlation Id for tracking thread of execution.
     * @param lostServiceEndpoints Lost endpoints.
     */
    @Override
    public void handleLostEndpoints(@NonNull final String correlationId,
                             @NonNull final Iterable<ServiceEndpointContainer> lostServiceEndpoints) {
        // A lost device stays in the map and is only reset, so it remains in getAllDevices and is
        // refreshed in place on rediscovery.
        for (final ServiceEndpointContainer lostServiceEndpoint : lostServiceEndpoints) {
            // Reset the device object once it is not available
            final String tcommDeviceSerial =
                    lostServiceEndpoint.getTcommDeviceSerial();
            final String discoveryPath = lostServiceEndpoint.getDiscoveryPath().toString();

            final FrankDevice lostDevice = mDeviceIdFrankDeviceMap.get(tcommDeviceSerial + discoveryPath);
            // Observers hear about a loss only for devices in the map. The baseline entry is
            // removed either way.
            if (lostDevice != null) {
                lostDevice.refresh(correlationId, null, null);

                notifyAllObserversOfDeviceLoss(correlationId, lostDevice.getFrankDeviceInfo());
            }
            // Removal uses the container's equals against the baseline for its path. When the
            // entry is absent, for example after onNotReady cleared the lists, a warning is logged
            // and the loop continues.
            synchronized (mDiscoveredListLock) {
                if (lostServiceEndpoint.getDiscoveryPath() == ServiceEndpointContainer.DiscoveryPath.CLOUD) {
                    if (!mPrevDiscoveredCloudEndpoints.remove(lostServiceEndpoint)) {
                        ALog.w(TAG, "unable to remove serviceEndpoint");
                    }
                } else {
                    if (!mPrevDiscoveredLocalEndpoints.remove(lostServiceEndpoint)) {
                        ALog.w(TAG, "unable to remove serviceEndpoint");
                    }
                }
            }
        }
    }

    /**
     * Implements{@link InternalDeviceManager#isDeviceOnline(FrankDeviceInfo)} method,
     * which is used to check if a {@link FrankDevice} is online.
     *
     * @param frankDeviceInfo The device's info to be checked
     * @return returns if the device is discovered
     */
    @Override
    public boolean isDeviceOnline(
            @NonNull final FrankDeviceInfo frankDeviceInfo) {
        final FrankDevice device = mDeviceIdFrankDeviceMap.get(frankDeviceInfo.getTcommDeviceSerial()
                + frankDeviceInfo.getDiscoveryPath().toString());
        // A device is online only when it is known under this serial and path and currently holds
        // an endpoint container.
        return device != null && device.getServiceEndpointContainer() != null;
    }

    /**
     * To know if device discovery is in refresh mode
     *
     * @return if device discovery is in refresh mode
     */
    @Override
    public boolean isInRefreshMode() {
        return mIsRefreshingMode;
    }

    /**
     * Removes {@link DeviceDiscoveryObserver} registered using
     * {@link #addObserver(DeviceDiscoveryObserver)}.
     *
     * @param observer the observer to remove.
     */
    @Override
    public void removeObserver(@NonNull final DeviceDiscoveryObserver observer) {
        synchronized (mLock) {
            mDeviceDiscoveryObservers.remove(observer);
        }
    }

    /**
     * Implements{@link InternalDeviceManager#startDeviceDiscovery(String)} method,
     * which starts device discovery, or refreshes it if already started.
     *
     * @param correlationId    Correlation Id for tracking thread of execution.
     */
    @Override
    public void startDeviceDiscovery(@NonNull final String correlationId) {
        // The first call starts discovery; later calls while started ask the proxy for a refresh
        // instead. Only stopDeviceDiscovery resets the flag, not onNotReady.
        if (!mIsDiscoveryStarted) {
            mIsDiscoveryStarted = true;
            mWhisperPlayProxy.startDeviceDiscovery(correlationId);
        } else {
            ALog.w(TAG, correlationId + ":startDeviceDiscovery:DeviceDiscoveryAlreadyStarted:"
                        + "Initiating device refresh");
            mWhisperPlayProxy.refresh();
        }
    }


    /**
     * Implements{@link InternalDeviceManager#startDeviceRefresh(String)} method,
     * which enters refresh mode and starts device discovery.
     *
     * @param correlationId    Correlation Id for tracking thread of execution.
     */
    @Override
    public void startDeviceRefresh(@NonNull final String correlationId) {
        // Refresh mode is set before discovery starts and stays set until stopDeviceRefresh.
        // stopDeviceDiscovery on its own leaves it set.
        mIsRefreshingMode = true;
        startDeviceDiscovery(correlationId);
    }

    /**
     * Implements {@link InternalDeviceManager#stopDeviceDiscovery(String)} method,
     * which stops device discovery.
     *
     * @param correlationId    Correlation Id for tracking thread of execution.
     */
    @Override
    public void stopDeviceDiscovery(@NonNull final String correlationId) {
        // A stop without a matching start only logs a warning.
        if (mIsDiscoveryStarted) {
            mIsDiscoveryStarted = false;
            mWhisperPlayProxy.stopDeviceDiscovery(correlationId);
        } else {
            ALog.w(TAG, "stopDeviceDiscovery:CorrelationId="
                        + correlationId + ":DiscoveryStoppedAlready");
        }
    }

    /**
     * Implements{@link InternalDeviceManager#stopDeviceRefresh(String)} method,
     * which stops device refresh, and the device discovery.
     *
     * @param correlationId    Correlation Id for tracking thread of execution.
     */
    @Override
    public void stopDeviceRefresh(@NonNull final String correlationId) {
        mIsRefreshingMode = false;
        stopDeviceDiscovery(correlationId);
    }

}
