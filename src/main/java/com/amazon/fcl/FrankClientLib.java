package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;

import java.io.Closeable;

/**
 * Entry point of the Frank client library. An instance comes from
 * {@link com.amazon.fcl.impl.FrankClientLibFactory}; it is started with
 * {@link #initialize(String, NetworkStatusObserver.NetworkType, NetworkStatusObserver.NetworkStatus)}
 * and stopped with {@link #close()}. The network state is fed in through the
 * {@link NetworkStatusObserver} methods.
 */
public interface FrankClientLib extends Closeable, NetworkStatusObserver {

    /**
     * Observer of the library's own events: the selected device coming and going, and a new
     * configuration string to persist.
     */
    interface FrankClientLibObserver {

        /**
         * The configuration changed; the string should be saved and given back to
         * {@link #initialize(String, NetworkStatusObserver.NetworkType, NetworkStatusObserver.NetworkStatus)}
         * on the next start.
         *
         * @param correlationId The correlation id.
         * @param configuration The configuration string to save.
         */
        void onSaveConfigurationString(@NonNull String correlationId, @NonNull String configuration);

        /**
         * The selected device was found on the network.
         *
         * @param correlationId The correlation id.
         * @param deviceInfo    The selected device.
         */
        void onSelectedDeviceDiscovered(@NonNull String correlationId, @NonNull FrankDeviceInfo deviceInfo);

        /**
         * The selected device is no longer reachable.
         *
         * @param correlationId The correlation id.
         * @param deviceInfo    The selected device.
         */
        void onSelectedDeviceLost(@NonNull String correlationId, @NonNull FrankDeviceInfo deviceInfo);
    }

    /**
     * Receives the answer of {@link #getDeviceContentVersions(String, DeviceContentVersionsCallback)}.
     */
    interface DeviceContentVersionsCallback {

        /**
         * The content versions of the selected device arrived.
         *
         * @param deviceContentVersions The versions.
         */
        void onDeviceContentVersionsReceived(@NonNull DeviceContentVersions deviceContentVersions);
    }

    /**
     * Told when a cloud client has been created for a device.
     */
    interface CloudClientCreationObserver {

        /**
         * A cloud client was created.
         *
         * @param correlationId The correlation id.
         * @param cloudClient   The new cloud client.
         */
        void onClientCreated(@NonNull String correlationId, @NonNull FrankCloudClientProxy cloudClient);
    }

    /**
     * Starts the library: applies the network state, starts the device callback service and
     * restores the device saved in the configuration.
     *
     * @param configuration The configuration string last given to
     *                      {@link FrankClientLibObserver#onSaveConfigurationString}, or null.
     * @param networkType   The current network type.
     * @param networkStatus The current network status.
     * @return 0.
     */
    int initialize(@Nullable String configuration, @NonNull NetworkStatusObserver.NetworkType networkType,
                   @NonNull NetworkStatusObserver.NetworkStatus networkStatus);

    /**
     * Adds an observer of device push events.
     *
     * @param observer The observer.
     */
    void addObserver(@NonNull DeviceNotificationObserver observer);

    /**
     * Removes an observer of device push events.
     *
     * @param observer The observer.
     */
    void removeObserver(@NonNull DeviceNotificationObserver observer);

    /**
     * Adds an observer of system notifications.
     *
     * @param observer The observer.
     */
    void addObserver(@NonNull SystemNotificationObserver observer);

    /**
     * Removes an observer of system notifications.
     *
     * @param observer The observer.
     */
    void removeObserver(@NonNull SystemNotificationObserver observer);

    /**
     * Adds an observer of the library's own events.
     *
     * @param observer The observer.
     */
    void addObserver(@NonNull FrankClientLibObserver observer);

    /**
     * Removes an observer of the library's own events.
     *
     * @param observer The observer.
     */
    void removeObserver(@NonNull FrankClientLibObserver observer);

    /**
     * Selects the device the library works with, or clears the selection.
     *
     * @param correlationId The correlation id.
     * @param deviceInfo    The device to select, or null to clear the selection.
     */
    void setSelectedDevice(@NonNull String correlationId, @Nullable FrankDeviceInfo deviceInfo);

    /**
     * @return The selected device, or null when none is selected.
     */
    @Nullable
    FrankDeviceInfo getSelectedDevice();

    /**
     * @return Whether the selected device is reachable.
     */
    boolean isSelectedDeviceOnline();

    /**
     * Asks the selected device for its content versions.
     *
     * @param correlationId The correlation id.
     * @param callback      Receives the versions.
     */
    void getDeviceContentVersions(@NonNull String correlationId, @NonNull DeviceContentVersionsCallback callback);

    /**
     * @return The recording manager.
     */
    @NonNull
    DvrManager getDvrManager();

    /**
     * @return The recording scheduler.
     */
    @NonNull
    DvrScheduler getDvrScheduler();

    /**
     * @return The EPG manager.
     */
    @NonNull
    EPGManager getEPGManager();

    /**
     * @return The content manager.
     */
    @NonNull
    ContentManager getContentManager();

    /**
     * @return The device discovery manager.
     */
    @NonNull
    DeviceDiscoveryManager getDeviceDiscoveryManager();

    /**
     * @return The device info manager.
     */
    @NonNull
    DeviceInfoManager getDeviceInfoManager();

    /**
     * @return The device information manager.
     */
    DeviceInformationManager getDeviceInformationManager();

    /**
     * @return The certificate manager.
     */
    @NonNull
    CertificateManager getCertificateManager();

    /**
     * @return The channel scanner.
     */
    @NonNull
    ChannelScanner getChannelScanner();

    /**
     * @return The device configuration manager.
     */
    @NonNull
    DeviceConfigManager getDeviceConfigManager();

    /**
     * @return The NAT signalling manager.
     */
    NatManager getNatManager();

    /**
     * @return The signal strength manager.
     */
    @NonNull
    SignalStrengthManager getSignalStrengthManager();

    /**
     * @return The external disc manager.
     */
    @NonNull
    ExternalDiscManager getExternalDiscManager();
}
