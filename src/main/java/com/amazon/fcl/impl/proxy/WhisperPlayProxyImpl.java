/*
 * Connects WhisperPlay discovery to a DiscoveryCallback. The first startDeviceDiscovery call
 * registers this object as a WhisperPlay lifecycle listener. onReady then configures WhisperPlay
 * and registers a local discovery listener, plus a cloud one when cloud discovery is enabled, and
 * onNotReady removes them again. Each discovery listener wraps the reported endpoints that meet
 * the minimum service version in ServiceEndpointContainer objects tagged LOCAL or CLOUD and passes
 * them to the callback. The diff methods unwrap the containers, let WhisperPlay's DiscoveryManager
 * compare them, and rewrap the result with the caller's path.
 */
package com.amazon.fcl.impl.proxy;

import android.content.Context;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.WhisperPlayInternalConfiguratorHelper;
import com.amazon.fcl.impl.device.DiscoveryCallback;
import com.amazon.whisperplay.LifecycleListener;
import com.amazon.whisperplay.ServiceEndpoint;
import com.amazon.whisperplay.WPNotReadyException;
import com.amazon.whisperplay.WhisperPlay;
import com.amazon.whisperplay.discovery.DiscoveryManager;
import com.amazon.whisperplay.discovery.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WhisperPlayProxyImpl extends LifecycleListener implements WhisperPlayProxy {

    private static final String TAG = "FCL_WhisperPlayProxy";

    /**
     * Set once in the constructor; it decides whether the cloud listener is registered, refreshed
     * and removed, and whether mobile data is allowed in onReady.
     */
    private final boolean mCloudDiscovery;

    @NonNull
    private final Context mContext;
    @NonNull
    private final DiscoveryCallback mDiscoveryCallback;

    /**
     * Set to true by the first startDeviceDiscovery call and never reset here, so every later call
     * goes through refresh instead.
     */
    private boolean mIsLifecycleListenerAdded = false;
    @NonNull
    private final Filter mLocalDiscoveryFilter;
    @NonNull
    private final Filter mCloudDiscoveryFilter;
    @NonNull
    final DiscoveryManager.DiscoveryListener mCloudDiscoveryListener = new DiscoveryManager.DiscoveryListener() {

        @Override
        public void refreshComplete() {
            // Each callback creates a new correlation ID rather than reusing the one passed to
            // startDeviceDiscovery, so log lines from one callback share an ID.
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            ALog.i(TAG, correlationId + ":refreshComplete");
            mDiscoveryCallback.refreshComplete(correlationId);
        }

        @Override
        public void servicesAvailable(@NonNull final List<ServiceEndpoint> serviceEndpoints) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            ALog.i(TAG, correlationId + ":servicesAvailable:cloud count=" + serviceEndpoints.size());

            // endpoints below the minimum service version are skipped
            final List<ServiceEndpointContainer> c = new ArrayList<ServiceEndpointContainer>();
            for (final ServiceEndpoint serviceEndpoint : serviceEndpoints) {
                // The test is strict: with a minimum of 3, an endpoint at version 2 is skipped and
                // one at version 3 is kept. The field is read when the callback runs, after
                // construction, so declaring it below the listeners is harmless.
                if (serviceEndpoint.getVersion() < mMinServiceVersion) {
                    ALog.i(TAG, correlationId + ":servicesAvailable:cloud, version " + serviceEndpoint.getVersion() +
                        "<" + mMinServiceVersion + "; ignoring uuid=" + serviceEndpoint.getUuid());
                } else {
                    ALog.i(TAG, correlationId + ":servicesAvailable:cloud version=" + serviceEndpoint.getVersion() +
                            " uuid=" + serviceEndpoint.getUuid());
                    c.add(new ServiceEndpointContainer(serviceEndpoint, ServiceEndpointContainer.DiscoveryPath.CLOUD));
                }
            }
            // The callback is called even when every endpoint was filtered out, and then it
            // receives an empty list.
            mDiscoveryCallback.servicesAvailable(correlationId, c, ServiceEndpointContainer.DiscoveryPath.CLOUD);
        }
    };

    @NonNull
    final DiscoveryManager.DiscoveryListener mLocalDiscoveryListener = new DiscoveryManager.DiscoveryListener() {

        @Override
        public void refreshComplete() {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            ALog.i(TAG, correlationId + ":refreshComplete");
            mDiscoveryCallback.refreshComplete(correlationId);
        }

        @Override
        public void servicesAvailable(@NonNull final List<ServiceEndpoint> serviceEndpoints) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            ALog.i(TAG, correlationId + ":servicesAvailable:local count=" + serviceEndpoints.size());

            // endpoints below the minimum service version are skipped
            final List<ServiceEndpointContainer> c = new ArrayList<ServiceEndpointContainer>();
            for (final ServiceEndpoint serviceEndpoint : serviceEndpoints) {
                if (serviceEndpoint.getVersion() < mMinServiceVersion) {
                    ALog.i(TAG, correlationId + ":servicesAvailable:local, version " + serviceEndpoint.getVersion() +
                        "<" + mMinServiceVersion + "; ignoring uuid=" + serviceEndpoint.getUuid());
                } else {
                    ALog.i(TAG, correlationId + ":servicesAvailable:local version=" + serviceEndpoint.getVersion() +
                            " uuid=" + serviceEndpoint.getUuid());
                    c.add(new ServiceEndpointContainer(serviceEndpoint, ServiceEndpointContainer.DiscoveryPath.LOCAL));

                }
            }
            mDiscoveryCallback.servicesAvailable(correlationId, c, ServiceEndpointContainer.DiscoveryPath.LOCAL);
        }
    };

    private final int mMinServiceVersion;

    /**
     * The constructor has package access, and it builds both filters from the same discoveryId.
     * The cloud filter is built only when cloudDiscovery is true.
     */
    WhisperPlayProxyImpl(@NonNull final String discoveryId,
                         @NonNull final ContextContainer contextContainer,
                         @NonNull final DiscoveryCallback discoveryCallback,
                         @NonNull final boolean cloudDiscovery,
                         @NonNull final int minServiceVersion) {

        mLocalDiscoveryFilter = WhisperPlayInternalConfiguratorHelper.getDiscoveryFilter(discoveryId, ServiceEndpointContainer.DiscoveryPath.LOCAL);

        if (cloudDiscovery) {
            mCloudDiscoveryFilter = WhisperPlayInternalConfiguratorHelper.getDiscoveryFilter(discoveryId, ServiceEndpointContainer.DiscoveryPath.CLOUD);
        } else {
            mCloudDiscoveryFilter = null;
        }

        mContext = contextContainer.getContext();
        mDiscoveryCallback = discoveryCallback;
        mCloudDiscovery = cloudDiscovery;
        mMinServiceVersion = minServiceVersion;
    }

    /**
     * Wraps each endpoint, in order, with the same path. An empty collection gives an empty list.
     */
    @NonNull
    private static List<ServiceEndpointContainer> getServiceEndpointContainerList(
            @NonNull final Collection<ServiceEndpoint> serviceEndpointCollection,
            @NonNull final ServiceEndpointContainer.DiscoveryPath path) {

        List<ServiceEndpointContainer> serviceEndpointContainerList;
        serviceEndpointContainerList = new ArrayList<>(serviceEndpointCollection.size());

        for (ServiceEndpoint serviceEndpoint : serviceEndpointCollection) {

            serviceEndpointContainerList.add(new ServiceEndpointContainer(serviceEndpoint, path));
        }

        return serviceEndpointContainerList;
    }

    /**
     * Unwraps containers to their raw endpoints and drops the path, so the DiscoveryManager
     * comparisons ignore how an endpoint was found.
     */
    @NonNull
    private static List<ServiceEndpoint> getServiceEndpointList(
            @NonNull final Collection<ServiceEndpointContainer> serviceEndpointCollection) {

        List<ServiceEndpoint> serviceEndpointList;
        serviceEndpointList = new ArrayList<>(serviceEndpointCollection.size());

        for (ServiceEndpointContainer serviceEndpoint : serviceEndpointCollection) {

            serviceEndpointList.add(serviceEndpoint.getServiceEndpoint());
        }

        return serviceEndpointList;
    }

    @NonNull
    @Override
    public List<ServiceEndpointContainer> addedEndpoints(@NonNull final Collection<ServiceEndpointContainer> oldEndpoints,
                                                         @NonNull final Collection<ServiceEndpointContainer> newEndpoints,
                                                         @NonNull final ServiceEndpointContainer.DiscoveryPath path) {

        // The path argument is applied only to the result; the old and new inputs are compared as
        // raw endpoints.
        Collection<ServiceEndpoint> added = WhisperPlay.discovery().addedEndpoints(getServiceEndpointList(oldEndpoints), getServiceEndpointList(newEndpoints));

        return getServiceEndpointContainerList(added, path);
    }

    @NonNull
    @Override
    public List<ServiceEndpointContainer> changedEndpoints(@NonNull final Collection<ServiceEndpointContainer> oldEndpoints,
                                                           @NonNull final Collection<ServiceEndpointContainer> newEndpoints,
                                                           @NonNull final ServiceEndpointContainer.DiscoveryPath path) {

        // Only these two attribute keys count as a change, so endpoints that differ in other
        // attributes are not reported.
        Collection<ServiceEndpoint> changed = WhisperPlay.discovery().changedEndpoints(getServiceEndpointList(oldEndpoints),getServiceEndpointList(newEndpoints), new String[] { "IPv4Address", "deviceFriendlyName" });

        return getServiceEndpointContainerList(changed, path);
    }

    @Override
    public void close() {
        // Removing this lifecycle registration stops further onReady and onNotReady calls on this
        // object. The discovery listeners are removed in the same way onNotReady removes them.
        WhisperPlay.lifecycle().removeListener(this);
        if (mCloudDiscovery) {
            WhisperPlay.discovery().removeListener(mCloudDiscoveryListener);
        }
        WhisperPlay.discovery().removeListener(mLocalDiscoveryListener);
    }

    /**
     * Removes the discovery listeners but keeps the lifecycle registration, so a later onReady
     * call adds them again before notifying the callback.
     */
    public void onNotReady() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        ALog.i(TAG, correlationId + ":onNotReady");
        if (mCloudDiscovery) {
            WhisperPlay.discovery().removeListener(mCloudDiscoveryListener);
        }
        WhisperPlay.discovery().removeListener(mLocalDiscoveryListener);
        mDiscoveryCallback.onNotReady(correlationId);
    }

    public void onReady() {

        try {

            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            ALog.i(TAG, "onReady:CorrelationId=" + correlationId);

            // Configuration runs on every onReady call, before any listener is added.
            WhisperPlayInternalConfiguratorHelper.configure(mContext);

            if (mCloudDiscovery) {
                ALog.i(TAG, "onReady:setMobileData");
                // Cloud discovery turns on the mobile-data connection setting for this context;
                // local-only discovery leaves that setting unchanged.
                WhisperPlay.lifecycle().setMobileConnectionAllowed(mContext, true);
            }
            // Removing first makes each onReady call start without this listener before adding it
            // again with its filter, so repeated ready events re-register it rather than stacking
            // registrations.
            WhisperPlay.discovery().removeListener(mLocalDiscoveryListener);
            WhisperPlay.discovery().addListener(mLocalDiscoveryListener, mLocalDiscoveryFilter);
            if (mCloudDiscovery && mCloudDiscoveryFilter != null) {
                WhisperPlay.discovery().removeListener(mCloudDiscoveryListener);
                WhisperPlay.discovery().addListener(mCloudDiscoveryListener, mCloudDiscoveryFilter);
            }
            // The callback is notified only after every listener is registered. If
            // WPNotReadyException is thrown at any step above, the callback is not notified and
            // the error is only logged.
            mDiscoveryCallback.onReady(correlationId);
        } catch (final WPNotReadyException e) {
            ALog.e(TAG, "onReady:WPNotReadyException:" + e.getMessage());
        }
    }

    /**
     * Refreshing is done by removing each listener and adding it back with its filter. No separate
     * refresh request is sent to the DiscoveryManager.
     */
    @Override
    public void refresh() {
        try {
            final DiscoveryManager dm = WhisperPlay.discovery();
            // A null manager leaves every registration as it was and is only logged.
            if (dm != null) {
                ALog.i(TAG, "refreshing listeners");
                if (mCloudDiscovery && mCloudDiscoveryFilter != null) {
                    dm.removeListener(mCloudDiscoveryListener);
                    dm.addListener(mCloudDiscoveryListener, mCloudDiscoveryFilter);
                }
                dm.removeListener(mLocalDiscoveryListener);
                dm.addListener(mLocalDiscoveryListener, mLocalDiscoveryFilter);
            } else {
                ALog.e(TAG, "refresh:DiscoveryManager=null:MaybeWhisperplayIsNotReadyYet");
            }
        } catch (final WPNotReadyException e) {
            ALog.e(TAG, "refresh:Failed to refresh:WPNotReadyException:" + e.getMessage());
        }
    }

    @NonNull
    @Override
    public List<ServiceEndpointContainer> removedEndpoints(@NonNull final Collection<ServiceEndpointContainer> oldEndpoints,
                                                           @NonNull final Collection<ServiceEndpointContainer> newEndpoints,
                                                           @NonNull final ServiceEndpointContainer.DiscoveryPath path) {

        Collection<ServiceEndpoint> removed = WhisperPlay.discovery().removedEndpoints(getServiceEndpointList(oldEndpoints), getServiceEndpointList(newEndpoints));

        return getServiceEndpointContainerList(removed, path);
    }

    @Override
    public void startDeviceDiscovery(@NonNull final String correlationId) {

        ALog.i(TAG, "startDeviceDiscovery:CorrelationId=" + correlationId + " IsLifecycleListenerAdded: " + mIsLifecycleListenerAdded + " minServiceVersion=" + mMinServiceVersion);

        // The first call waits for WhisperPlay's lifecycle to call onReady, which registers the
        // listeners. Later calls assume those listeners exist and re-register them through
        // refresh.
        if (!mIsLifecycleListenerAdded) {

            WhisperPlay.lifecycle().addListener(mContext, this);
            mIsLifecycleListenerAdded = true;
        } else {

            refresh();
        }
    }

    /**
     * Only logs the correlation ID; the registered listeners stay in place, and close is what
     * removes them.
     */
    @Override
    public void stopDeviceDiscovery(@NonNull final String correlationId) {

        ALog.i(TAG, "stopDeviceDiscovery:CorrelationId=" + correlationId);
    }
}
