/*
 * Wires the client library, pairing manager, notification client and network status chain together
 * for the application service, using only collaborators handed in through the constructor.
 * initializeApplication reads the stored library configuration and registers every observer on the
 * pairing manager and on the library and its sub-managers. It then takes a snapshot of the current
 * network, initializes the library with the configuration and that snapshot, and starts the
 * notification client when a device is already paired. Last, it links the network status receiver
 * to the notifier and the notifier to the library. deInitializeApplication detaches the network
 * chain first, removes the same observers, deinitializes the notification client and closes the
 * library. No state records whether initialization ran, so the caller must keep the two calls
 * paired and in order.
 */
package com.amazon.franktvinput.application;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager.CertificateManagerObserver;
import com.amazon.fcl.ChannelScanner.ChannelScannerObserver;
import com.amazon.fcl.ContentManager.ContentManagerObserver;
import com.amazon.fcl.DeviceConfigManager.DeviceConfigManagerObserver;
import com.amazon.fcl.DeviceDiscoveryManager.DeviceDiscoveryObserver;
import com.amazon.fcl.DeviceInfoManager.DeviceInfoManagerObserver;
import com.amazon.fcl.DeviceNotificationObserver;
import com.amazon.fcl.DvrScheduler.DvrSchedulerObserver;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankClientLib.FrankClientLibObserver;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.NetworkStatusObserver.NetworkStatus;
import com.amazon.fcl.NetworkStatusObserver.NetworkType;
import com.amazon.fcl.SystemNotificationObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.network.FclNetworkInfo;
import com.amazon.franktvinput.network.IFclNetworkInfo;
import com.amazon.franktvinput.network.NetworkStatusNotifier;
import com.amazon.franktvinput.network.NetworkStatusReceiver;
import com.amazon.franktvinput.notification.INotificationClient;
import com.amazon.franktvinput.notification.INotificationConnectionObserver;
import com.amazon.franktvinput.pairing.IDeviceConnectionObserver;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.StringPreference;

import java.io.IOException;
import java.util.List;

/**
 * Application service initializer.
 */
class ApplicationInitializer {


    /**
     * Log cat tag.
     */
    private static final String TAG = "FTI_ApplicationInitiali";

    /**
     * Frank client library instance.
     */
    @NonNull
    private final FrankClientLib mFrankClientLib;

    /**
     * Frank client library observer.
     */
    @NonNull
    private final FrankClientLibObserver mFrankClientLibObserver;

    /**
     * Connectivity manager.
     */
    @NonNull
    private final ConnectivityManager mConnectivityManager;

    /**
     * Network status receiver.
     */
    @NonNull
    private final NetworkStatusReceiver mNetworkStatusReceiver;

    /**
     * Network status notifier.
     */
    @NonNull
    private final NetworkStatusNotifier mNetworkStatusNotifier;

    /**
     * Content manager observer.
     */
    @NonNull
    private final ContentManagerObserver mContentManagerObserver;

    /**
     * Device notification observer.
     */
    @NonNull
    private final DeviceNotificationObserver mDeviceNotificationObserver;

    /**
     * Dvr scheduler observer.
     */
    @NonNull
    private final DvrSchedulerObserver mDvrSchedulerObserver;

    /**
     * Shared preferences wrapper.
     */
    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * Device discovery observer.
     */
    @NonNull
    private final DeviceDiscoveryObserver mDeviceDiscoveryObserver;

    /**
     * Device config manager observer.
     */
    @NonNull
    private final DeviceConfigManagerObserver mDeviceConfigManagerObserver;

    /**
     * Channel scanner observer.
     */
    @NonNull
    private final ChannelScannerObserver mChannelScannerObserver;

    /**
     * System notification observer.
     */
    @NonNull
    private final SystemNotificationObserver mSystemNotificationObserver;

    /**
     * Certificate manager observer.
     */
    @NonNull
    private final CertificateManagerObserver mCertificateManagerObserver;

    /**
     * Device info manager observer.
     */
    @NonNull
    private final DeviceInfoManagerObserver mDeviceInfoManagerObserver;

    /**
     * Pairing manager.
     */
    @NonNull
    private final IPairingManager mPairingManager;

    /**
     * List of device connection observers to register with the pairing manager.
     */
    @NonNull
    private final List<IDeviceConnectionObserver> mDeviceConnectionObserverList;

    /**
     * List of device paired state observers to register with the pairing manager.
     */
    @NonNull
    private final List<IDevicePairedStateObserver> mDevicePairedStateObserverList;

    /**
     * Notification client.
     */
    @NonNull
    private final INotificationClient mNotificationClient;

    /**
     * Notification connection observers.
     */
    @NonNull
    private final List<INotificationConnectionObserver> mNotificationConnectionObservers;

    /**
     * Default constructor.
     *
     * @param frankClientLib                  the Frank client library.
     * @param frankClientLibObserver          the Frank client library observer.
     * @param connectivityManager             the connectivity manager.
     * @param networkStatusReceiver           the network status receiver.
     * @param networkStatusNotifier           the network status notifier.
     * @param contentManagerObserver          the content manager observer.
     * @param deviceNotificationObserver      the device notification observer.
     * @param dvrSchedulerObserver            the dvr scheduler observer.
     * @param sharedPreferencesWrapper        the shared preferences wrapper.
     * @param deviceDiscoveryObserver         the device discovery observer.
     * @param deviceConfigManagerObserver     the device config manager observer.
     * @param channelScannerObserver          the channel scanner observer.
     * @param systemNotificationObserver      the system notification observer.
     * @param certificateManagerObserver      the certificate manager observer.
     * @param deviceInfoManagerObserver       the device info manager observer.
     * @param pairingManager                  the pairing manager.
     * @param deviceConnectionObserverList    the list of device connection observers to register with the pairing manager.
     * @param devicePairedStateObserverList   the list of device paired state observers to register with the pairing manager.
     * @param notificationClient              the notification client.
     * @param notificationConnectionObservers the list of notification connection observers.
     */
    ApplicationInitializer(
            @NonNull FrankClientLib frankClientLib,
            @NonNull FrankClientLibObserver frankClientLibObserver,
            @NonNull ConnectivityManager connectivityManager,
            @NonNull NetworkStatusReceiver networkStatusReceiver,
            @NonNull NetworkStatusNotifier networkStatusNotifier,
            @NonNull ContentManagerObserver contentManagerObserver,
            @NonNull DeviceNotificationObserver deviceNotificationObserver,
            @NonNull DvrSchedulerObserver dvrSchedulerObserver,
            @NonNull SharedPreferencesWrapper sharedPreferencesWrapper,
            @NonNull DeviceDiscoveryObserver deviceDiscoveryObserver,
            @NonNull DeviceConfigManagerObserver deviceConfigManagerObserver,
            @NonNull ChannelScannerObserver channelScannerObserver,
            @NonNull SystemNotificationObserver systemNotificationObserver,
            @NonNull CertificateManagerObserver certificateManagerObserver,
            @NonNull DeviceInfoManagerObserver deviceInfoManagerObserver,
            @NonNull IPairingManager pairingManager,
            @NonNull List<IDeviceConnectionObserver> deviceConnectionObserverList,
            @NonNull List<IDevicePairedStateObserver> devicePairedStateObserverList,
            @NonNull INotificationClient notificationClient,
            @NonNull List<INotificationConnectionObserver> notificationConnectionObservers
    ) {
        // References are stored as given, with no copy of the lists. Both initialize and
        // de-initialize iterate these same lists, so whatever the lists hold at each call is what
        // gets added or removed.
        mFrankClientLib = frankClientLib;
        mFrankClientLibObserver = frankClientLibObserver;
        mConnectivityManager = connectivityManager;
        mNetworkStatusReceiver = networkStatusReceiver;
        mNetworkStatusNotifier = networkStatusNotifier;
        mContentManagerObserver = contentManagerObserver;
        mDeviceNotificationObserver = deviceNotificationObserver;
        mDvrSchedulerObserver = dvrSchedulerObserver;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        mDeviceDiscoveryObserver = deviceDiscoveryObserver;
        mDeviceConfigManagerObserver = deviceConfigManagerObserver;
        mChannelScannerObserver = channelScannerObserver;
        mSystemNotificationObserver = systemNotificationObserver;
        mCertificateManagerObserver = certificateManagerObserver;
        mDeviceInfoManagerObserver = deviceInfoManagerObserver;
        mPairingManager = pairingManager;
        mDeviceConnectionObserverList = deviceConnectionObserverList;
        mDevicePairedStateObserverList = devicePairedStateObserverList;
        mNotificationClient = notificationClient;
        mNotificationConnectionObservers = notificationConnectionObservers;
    }

    /**
     * This method deinitializes the application service.
     */
    @WorkerThread
    void deInitializeApplication() {
        // Nothing checks that initializeApplication ran before this. Each removal below assumes
        // its observer was added earlier.
        ALog.i(TAG, "Application service de-initialization started.");
        // The network chain is detached first, so no further network status changes are forwarded
        // toward the library while it is being torn down and closed.
        mNetworkStatusReceiver.unregisterObserver();
        mNetworkStatusNotifier.unregisterObserver();
        // These three loops mirror the ones in initializeApplication and remove exactly the
        // observers held in the stored lists.
        for (IDeviceConnectionObserver observer : mDeviceConnectionObserverList) {
            mPairingManager.removeDeviceConnectionObserver(observer);
        }
        for (IDevicePairedStateObserver observer : mDevicePairedStateObserverList) {
            mPairingManager.removeDevicePairedStateObserver(observer);
        }
        for (INotificationConnectionObserver observer : mNotificationConnectionObservers) {
            mNotificationClient.removeNotificationConnectionObserver(observer);
        }
        // All library and sub-manager observers are removed before close, so none remains
        // registered on a closed library.
        mFrankClientLib.getDeviceInfoManager().removeObserver(mDeviceInfoManagerObserver);
        mFrankClientLib.getChannelScanner().removeObserver(mChannelScannerObserver);
        mFrankClientLib.getDeviceConfigManager().removeObserver(mDeviceConfigManagerObserver);
        mFrankClientLib.getDvrScheduler().removeObserver(mDvrSchedulerObserver);
        mFrankClientLib.removeObserver(mDeviceNotificationObserver);
        mFrankClientLib.getContentManager().removeObserver(mContentManagerObserver);
        mFrankClientLib.getDeviceDiscoveryManager().removeObserver(mDeviceDiscoveryObserver);
        mFrankClientLib.removeObserver(mFrankClientLibObserver);
        mFrankClientLib.removeObserver(mSystemNotificationObserver);
        mFrankClientLib.getCertificateManager().removeObserver(mCertificateManagerObserver);
        // The notification client is deinitialized before the library is closed below.
        mNotificationClient.deinitialize(false);
        try {
            // A failing close is only logged and swallowed. De-initialization still runs to the
            // finish log, and the caller never sees the IOException.
            mFrankClientLib.close();
        } catch (IOException ioException) {
            ALog.e(TAG, "Unable to close Frank client library.", ioException);
        }
        ALog.i(TAG, "Application service de-initialization finished.");
    }

    /**
     * This method initializes the application service.
     */
    @WorkerThread
    void initializeApplication() {
        ALog.i(TAG, "Application service initialization started.");
        // The configuration string is read from shared preferences up front and is used only as
        // the first argument to the library's initialize call further down.
        String frankClientLibConfiguration =
                mSharedPreferencesWrapper.getPreference(
                        StringPreference.FCL_CONFIGURATION
                );
        // Every observer is registered before initialize is called. Any callbacks the library
        // issues during or right after initialization therefore already find their listeners.
        mFrankClientLib
                .getDeviceDiscoveryManager()
                .addObserver(mDeviceDiscoveryObserver);
        // The pairing observers are added here, ahead of the getPairedDevice lookup near the end
        // of this method.
        for (IDeviceConnectionObserver observer : mDeviceConnectionObserverList) {
            mPairingManager.addDeviceConnectionObserver(observer);
        }
        for (IDevicePairedStateObserver observer : mDevicePairedStateObserverList) {
            mPairingManager.addDevicePairedStateObserver(observer);
        }
        // This single library instance receives three separate addObserver registrations: the
        // library observer, the device notification observer and the system notification observer.
        // Each is removed individually in deInitializeApplication.
        mFrankClientLib.addObserver(mFrankClientLibObserver);
        mFrankClientLib.getContentManager().addObserver(mContentManagerObserver);
        mFrankClientLib.addObserver(mDeviceNotificationObserver);
        mFrankClientLib.getDvrScheduler().addObserver(mDvrSchedulerObserver);
        mFrankClientLib.getDeviceConfigManager().addObserver(mDeviceConfigManagerObserver);
        mFrankClientLib.getChannelScanner().addObserver(mChannelScannerObserver);
        mFrankClientLib.addObserver(mSystemNotificationObserver);
        mFrankClientLib.getCertificateManager().addObserver(mCertificateManagerObserver);
        mFrankClientLib.getDeviceInfoManager().addObserver(mDeviceInfoManagerObserver);
        // These two values form a one-time snapshot of the network state at this moment, passed to
        // initialize. Later changes reach the library only through the notifier registered at the
        // end of this method.
        NetworkType networkType;
        NetworkStatus networkStatus;
        NetworkInfo networkInfo =
                mConnectivityManager
                        .getActiveNetworkInfo();
        // A null active network info means no default network exists, which is mapped to type NONE
        // and status DISCONNECTED.
        if (networkInfo == null) {
            networkType = NetworkType.NONE;
            networkStatus = NetworkStatus.DISCONNECTED;
        } else {
            // Otherwise FclNetworkInfo translates the platform NetworkInfo into the library's own
            // type and status values.
            IFclNetworkInfo fclNetworkInfo = new FclNetworkInfo(networkInfo);
            networkType = fclNetworkInfo.getNetworkType();
            networkStatus = fclNetworkInfo.getNetworkStatus();
        }
        // The library is initialized only after all observers above are registered and the network
        // snapshot is known.
        mFrankClientLib.initialize(
                frankClientLibConfiguration,
                networkType,
                networkStatus
        );
        // Connection observers are added before the notification client is initialized below, so
        // they are already present when it starts connecting.
        for (INotificationConnectionObserver observer : mNotificationConnectionObservers) {
            mNotificationClient.addNotificationConnectionObserver(observer);
        }
        //如果设备已经配对了
        FrankDeviceInfo frankDeviceInfo = mPairingManager.getPairedDevice();
        // getPairedDevice returns null when no device is paired. In that case the notification
        // client is not initialized here at all.
        if (frankDeviceInfo != null) {
            // The notification client is keyed by the paired device's serial id.
            String serialId = frankDeviceInfo.getTcommDeviceSerial();
            mNotificationClient.initialize(serialId);
        }
        // The receiver now forwards network changes to the notifier. This link is made only after
        // the library has been initialized.
        mNetworkStatusReceiver.registerObserver(mNetworkStatusNotifier);
        // The notifier forwards to the library itself, completing the chain from receiver to
        // notifier to library. Changes that happen between the snapshot above and this point are
        // not replayed.
        mNetworkStatusNotifier.registerObserver(mFrankClientLib);
        ALog.i(TAG, "Application service initialization finished.");
    }
}
