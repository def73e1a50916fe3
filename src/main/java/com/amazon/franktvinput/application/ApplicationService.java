/*
 * Android service that builds the TV input app's whole object graph when it is created and hands
 * one binder to every client that binds. onCreate makes two single-thread executors, starts the
 * service so it outlives unbinding, and calls initializeApplicationService. That method creates
 * FrankClientLib, the content-provider list managers, and the pairing, notification and storage
 * objects, wires the observers to the ApplicationServiceBinder, and runs ApplicationInitializer on
 * its own thread. Bind, rebind and initialization queue a registration subscription on the
 * subscribe executor, and bind and unbind also queue an inactivity check there. onDestroy
 * unregisters the observers, tears the binder down, de-initializes on a new thread and shuts both
 * executors down.
 */
package com.amazon.franktvinput.application;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.amazon.fcl.ALog;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DeviceDiscoveryManager;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.FrankClientLibInitializationException;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.franktvinput.R;
import com.amazon.franktvinput.certificates.FtiCertificateManagerObserver;
import com.amazon.franktvinput.certificates.SslCertificateManager;
import com.amazon.franktvinput.channel.ChannelListManager;
import com.amazon.franktvinput.content.CloudContentVersionsManager;
import com.amazon.franktvinput.content.ContentResolverWrapper;
import com.amazon.franktvinput.content.DeviceContentVersionsManager;
import com.amazon.franktvinput.content.FtiContentManagerObserver;
import com.amazon.franktvinput.content.FtiDeviceContentVersionsCallback;
import com.amazon.franktvinput.content.FtiDvrSchedulerObserver;
import com.amazon.franktvinput.device.DeviceNetworkInfoManager;
import com.amazon.franktvinput.device.FtiDeviceConfigManagerObserver;
import com.amazon.franktvinput.device.FtiDeviceInfoManagerObserver;
import com.amazon.franktvinput.device.FtiDeviceNotificationObserver;
import com.amazon.franktvinput.device.FtiSystemNotificationObserver;
import com.amazon.franktvinput.externalstorage.ExternalStoragePublisher;
import com.amazon.franktvinput.externalstorage.FtiExternalStorageObserver;
import com.amazon.franktvinput.fcl.FtiFrankClientLibObserver;
import com.amazon.franktvinput.multiplestreams.MultipleStreamsManager;
import com.amazon.franktvinput.network.NetworkInterfaceList;
import com.amazon.franktvinput.network.NetworkStatusNotifier;
import com.amazon.franktvinput.network.NetworkStatusReceiver;
import com.amazon.franktvinput.notification.CloudNotificationClient;
import com.amazon.franktvinput.notification.FtiNotificationObserver;
import com.amazon.franktvinput.notification.FtiNotificationPublisher;
import com.amazon.franktvinput.notification.NotificationDAO;
import com.amazon.franktvinput.pairing.DeviceContentSynchronizer;
import com.amazon.franktvinput.pairing.FtiPairingManager;
import com.amazon.franktvinput.pairing.IDeviceConnectionObserver;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;
import com.amazon.franktvinput.pairing.IPairingManager;
import com.amazon.franktvinput.pairing.PairingDatabase;
import com.amazon.franktvinput.pairing.PairingNotificationObserver;
import com.amazon.franktvinput.pairing.PairingNotificationPublisher;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;
import com.amazon.franktvinput.recordedprogram.RecordedProgramListManager;
import com.amazon.franktvinput.recordingrule.RecordingRuleListManager;
import com.amazon.franktvinput.scan.FtiChannelScannerObserver;
import com.amazon.franktvinput.scheduledprogram.ScheduledProgramListManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class represents the application service of the FTI application. All dependencies for the
 * services of the FTI application are created here, and the service's binder is handed to the
 * clients that bind to it. When clients of the service call methods, the calls are routed to the
 * proper managers created here.
 */

public class ApplicationService extends Service implements IApplicationService.ISystemNotificationObserver {

    /** Log tag for this class. */
    @NonNull
    private static final String TAG = "FTI_ApplicationService";

    /**
     * Notification id paired with OTA_REBOOT_NOTIFICATION_TAG; a fixed tag and id let
     * showNotification cancel and replace any earlier reboot notification instead of stacking a
     * second one.
     */
    private static final int OTA_REBOOT_NOTIFICATION_ID = 1;

    //Tag of the OTA reboot notification posted by this service
    private static final String OTA_REBOOT_NOTIFICATION_TAG = "OTARebootNotification";
    /**
     * Exact notification strings compared with equals in onSystemNotificationReceived; only these
     * two values trigger the reboot notification, and any other spelling or case is dropped.
     */
    private static final String NOTIFICATION_NORAML_OTA_REBOOT = "normal ota override reboot";
    private static final String NOTIFICATION_FORCE_OTA_REBOOT = "forced ota reboot";

    /**
     * Class name of the setup activity of this app, enabled or disabled depending on whether a
     * device is paired or registered.
     */
    private static final String TV_INPUT_PACKAGE_NAME = "com.amazon.franktvinput.settings.FrankTvInputSetupActivity";

    /** When we want to lookup a cursor for a table, how many times will we try before failing. */
    private static final int NUMBER_OF_ATTEMPTS_TO_GET_CURSOR = 2; // 1 additional try after a failure.

    /**
     * When we want to lookup a cursor for a table, how long we wait between each retry attempt.
     */
    private static final long REATTEMPT_GET_CURSOR_DELAY_MILLIS = 50;

    /**
     * Delay before the reboot notification is posted on the main looper, so it appears 3000 ms
     * after the system notification arrives.
     */
    private static final long OTA_REBOOT_NOTIFICATION_DELAY_IN_MILLIS = 3000;

    /**
     * Number of identical LENGTH_LONG toasts that showToast queues back to back, so the
     * weak-signal message stays up for two toast durations.
     */
    private static final int DISPLAY_TIMES_TOAST = 2;

    /** The minimum Client Client Version we accecpt in this code base. */
    private static final int MIN_CC_VERSION = 12;

    /** Manager for pairing with devices. */
    @NonNull
    private IPairingManager mPairingManager;

    /** Binder for application service. */
    @Nullable
    private IBinder mApplicationServiceBinder;

    /** Set during initialization if the main steps for initialization were successful. */
    private boolean mIsInitialized;

    /** Shared preferences wrapper passed to the managers created by this service. */
    @NonNull
    private SharedPreferencesWrapper mSharedPreferencesWrapper;

    /**
     * Single thread ExecutorService for background tasks in this service.
     */
    @NonNull
    private ExecutorService mExecutor;

    /** ExecutorService for registering to subscriptions in FCL. */
    @NonNull
    private ExecutorService mSubscribeExecutor;

    /**
     * Created during initialization, registered with the binder and unregistered with that same
     * instance in onDestroy, which is why it is kept as a field.
     */
    @NonNull
    private FtiExternalStorageObserver mFtiExternalStorageObserver;

    /**
     * The ContextContainer created during application service initialization, retained for use elsewhere.
     */
    @NonNull
    private ContextContainer mContextContainer;

    /**
     * Holds the objects that FrankClientLib setup needs; it is used by the initializer thread and
     * by the de-initializer thread in onDestroy, which clears it afterwards.
     */
    @Nullable
    private ApplicationInitializer mApplicationInitializer;

    /**
     * Becomes true only after subscribeToDeviceRegistrationEvents returns 0, so a failed or thrown
     * subscription is retried on the next create, bind or rebind. Only mSubscribeExecutor's single
     * thread reads or writes it.
     */
    private boolean mIsSubscribed;

    /**
     * Bound to the main looper in onCreate and cleared in onDestroy.
     */
    @Nullable
    private Handler mMainHandler;


    /**
     * Decides whether the service keeps running once clients bind or unbind; it is queued on
     * mSubscribeExecutor, so it runs after any subscription job queued ahead of it.
     */
    private final Runnable mInactivityTimeoutJob = new Runnable() {
        @Override
        public void run() {
            // Initialization can stop before these fields are set: if FrankClientLib creation
            // throws, initializeApplicationService returns before it assigns
            // mSharedPreferencesWrapper or mPairingManager, so the check would otherwise
            // dereference null.
            if (mSharedPreferencesWrapper == null || mPairingManager == null) {
                ALog.i(TAG, "Application service not initialized. Skipping inactivity check.");
                return;
            }
            // Either an active DVR device or a user-paired device is enough to keep the setup
            // activity visible. TvInputManager is then told to refresh this input's info so the
            // system sees the change.
            if (hasActiveDVRDevices() || mPairingManager.hasUserPairedADevice()) {
                enableSettings();
                onTvInputSettingsChanged();
                ALog.i(TAG, "User paired or registered device. Not stopping application service");
            } else {
                ALog.i(TAG, "No device paired and registered. Stopping the service.");
                disableSettings();
                onTvInputSettingsChanged();
                // With no device, the setup activity is hidden and the service, which onCreate
                // started explicitly, stops itself; bound clients keep it alive until they unbind.
                stopSelf();
            }
        }
    };

    /**
     * SignalStrengthManagerObserver that handles historical weak signal callbacks and notifies the
     * user with a toast message on the device.
     */
    @NonNull
    private final SignalStrengthManager.SignalStrengthManagerObserver mSignalStrengthManagerObserver = new SignalStrengthManager.SignalStrengthManagerObserver() {
        // Failures are only logged; no toast is shown.
        @Override
        public void onGetHistoricalWeakSignalFailed(@NonNull final String requestId, @NonNull final String channelId) {
            //Ignore on failure for now.
            ALog.i(TAG, "Did not get historical weak signal of the channel: " + channelId);
        }

        // A success means the channel had weak signal in the past, so the localized warning text
        // is shown to the user as a repeated toast.
        @Override
        public void onGetHistoricalWeakSignalSucceeded(@NonNull final String requestId, @NonNull final String channelId) {
            ALog.i(TAG, "onGetHistoricalWeakSignalSucceeded channelId: " + channelId);
            final String notificationString = getString(R.string.livestream_historical_weak_signal_body_text);
            showToast(notificationString);
        }
    };

    /**
     * Turns off the setup activity component of this package. DONT_KILL_APP keeps the running
     * process, and so this service, alive while the component state changes.
     */
    private void disableSettings(){
        final Context context = mContextContainer.getContext();
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context.getPackageName(), TV_INPUT_PACKAGE_NAME);
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Turns the same setup activity component back on, again without killing the app process.
     */
    private void enableSettings(){
        final Context context = mContextContainer.getContext();
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context.getPackageName(), TV_INPUT_PACKAGE_NAME);
        pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Find the TvInputInfo for the input corresponding to the supplied package name exactly. If more
     * than one input matches, the last one in the list is returned. We return null if there
     * are no TvInputInfos that match.
     *
     * @param packageName
     *            The package name of the application to find a TvInput for.
     *
     * @return The TvInputInfo corresponding to the given package name, or null if a matching TvInputInfo
     *         was not found.
     */
    @Nullable
    private TvInputInfo findTvInputInfoForPackage(@NonNull final String packageName) {
        // Scans every installed TV input and keeps overwriting the match, so with two inputs from
        // this package the later one in the list wins; with none, null is returned.
        final List<TvInputInfo> tvInputInfos = ((TvInputManager) this.getSystemService(TV_INPUT_SERVICE)).getTvInputList();
        TvInputInfo tvInputInfo = null;
        for (TvInputInfo otherTvInputInfo : tvInputInfos) {
            if (packageName.equals(otherTvInputInfo.getServiceInfo().packageName)) {
                tvInputInfo = otherTvInputInfo;
            }
        }
        return tvInputInfo;
    }

    /**
     * Reads the ACTIVE_DVR_DEVICE preference as a JSON set. For example, a stored value with one
     * element gives size 1 and returns true, while an empty set returns false.
     */
    private boolean hasActiveDVRDevices() {
        boolean dvrDeviceRegistered = false;
        try {
            final String activeDvrDevice = mSharedPreferencesWrapper.getPreference(StringPreference.ACTIVE_DVR_DEVICE);
            Gson gson = new Gson();
            // The stored preference string is turned into a Set by Gson. Any non-empty result means a
            // DVR device is active.
            final Set activeDvrDeviceSet = gson.fromJson(activeDvrDevice, Set.class);
            // Logging the size shows which branch the inactivity check took.
            ALog.i(TAG, "hasActiveDVRDevices activeDVRDeviceSet size: " + activeDvrDeviceSet.size());
            if (activeDvrDeviceSet.size() > 0) {
                ALog.i(TAG, "hasActiveDVRDevices registered");
                dvrDeviceRegistered = true;
            }
        } catch (final IllegalArgumentException exception) {
            // An IllegalArgumentException while reading the set is treated as a device being
            // active, so the inactivity check keeps the service running instead of stopping it.
            ALog.e(TAG, "Exception while getDeviceRegistrationClient in application service: ", exception);
            dvrDeviceRegistered = true;
        }
        return dvrDeviceRegistered;
    }

    /**
     * Initializes the application service by creating all the dependencies required for the
     * application service.
     *
     * @return mostly true. May return false when Frank Client Library cannot be initialized..
     */
    private boolean initializeApplicationService() {
        // The order below matters: FrankClientLib must exist before the managers that use it, and
        // the binder must exist before the observers that take it. A false return leaves
        // mIsInitialized false, so onStartCommand tries again.
        ALog.i(TAG, "Application service dependencies creation started.");
        //Suppliers
        final FtiApplication application = (FtiApplication) getApplication();
        // The application object is passed twice, for the two roles ContextContainer takes; the
        // container is kept in a field and reused by the settings toggles and the registration
        // subscription.
        mContextContainer = new ContextContainer(application, application);

        //Frank Client Library creation and related objects creation.
        FrankClientLib frankClientLib = null;
        try {
            // MIN_CC_VERSION (12) is handed to the factory as the lowest accepted version;
            // creation failure ends initialization early with false, before any other object is
            // built.
            frankClientLib = FrankClientLibFactory.createFrankClientLib(mContextContainer, false, MIN_CC_VERSION);
        } catch (final FrankClientLibInitializationException exception) {
            ALog.e(TAG, "Exception while initializing application service: ", exception);
            return false;
        }
        // Besides being passed to the binder, this manager is later added to the paired-state
        // observers, so it hears pairing changes.
        final SslCertificateManager sslCertificateManager = new SslCertificateManager(getApplicationContext(), null,
                null);

        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Two separate lists are built, one watching Wi-Fi and Ethernet and one watching mobile
        // data, and the receiver is given both so it can report each kind of link on its own.
        final NetworkInterfaceList wifiNetworkInterfaceList = new NetworkInterfaceList(connectivityManager,
                new Integer[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET});
        final NetworkInterfaceList cellularNetworkInterfaceList = new NetworkInterfaceList(connectivityManager,
                new Integer[] {ConnectivityManager.TYPE_MOBILE});
        final NetworkStatusReceiver networkStatusReceiver = new NetworkStatusReceiver(wifiNetworkInterfaceList,
                cellularNetworkInterfaceList, getApplicationContext());
        final NetworkStatusNotifier networkStatusNotifier = new NetworkStatusNotifier(application, networkStatusReceiver);
        mSharedPreferencesWrapper = SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(this);
        final FtiFrankClientLibObserver frankClientLibObserver = new FtiFrankClientLibObserver(mSharedPreferencesWrapper);

        // With 2 attempts and a 50 ms delay, a failed cursor lookup is retried once after 50 ms
        // before it counts as failed.
        final ContentResolverWrapper contentResolverWrapper = new ContentResolverWrapper(getContentResolver(),
                NUMBER_OF_ATTEMPTS_TO_GET_CURSOR, REATTEMPT_GET_CURSOR_DELAY_MILLIS);

        // The input registered for this package supplies the input id and setup intent that every
        // list manager and the pairing notifications depend on.
        final TvInputInfo inputInfo = findTvInputInfoForPackage(getPackageName());
        if (inputInfo == null) {
            //Case of input info being null should never occur. However in that case close the Client Library.
            try {
                // The library is closed before throwing so its resources are released; the
                // RuntimeException then propagates out of onCreate or onStartCommand.
                frankClientLib.close();
            } catch (final IOException e) {
                ALog.e(TAG, "Unable to close Frank client library.", e);
            }
            throw new RuntimeException("Unable to find TvInputInfo for our package!");
        }

        // The same input id is given to every content-provider list manager so that all rows they
        // write belong to this input.
        final String inputId = inputInfo.getId();

        //Setup intent of our TV input
        final Intent setupActivity = inputInfo.createSetupIntent();

        final ContentManager contentManager = frankClientLib.getContentManager();
        final DeviceInformationManager deviceInformationManager = frankClientLib.getDeviceInformationManager();

        // The list managers form a chain: the channel list manager feeds the scheduled, recorded
        // and recording-rule managers, and the recorded manager also takes the scheduled one, so
        // they must be built in this order.
        final ChannelListManager channelListManager = new ChannelListManager(contentResolverWrapper, inputId,
                mSharedPreferencesWrapper);
        final ScheduledProgramListManager scheduledProgramListManager = new ScheduledProgramListManager(
                contentResolverWrapper, inputId, mSharedPreferencesWrapper, channelListManager, contentManager);
        final RecordedProgramListManager recordedProgramListManager = new RecordedProgramListManager(
                contentResolverWrapper, inputId, mSharedPreferencesWrapper, channelListManager,
                scheduledProgramListManager, contentManager);
        final RecordingRuleListManager recordingRuleListManager = new RecordingRuleListManager(contentResolverWrapper,
                inputId, mSharedPreferencesWrapper, channelListManager);
        final MultipleStreamsManager multipleStreamsManager = new MultipleStreamsManager(this, mSharedPreferencesWrapper,
                deviceInformationManager);
        final DeviceNetworkInfoManager deviceNetworkInfoManager = new DeviceNetworkInfoManager();
        final ExternalStoragePublisher externalStoragePublisher = new ExternalStoragePublisher(this);
        // Combines the device content versions with the recorded and scheduled lists and the
        // storage publisher; the content synchronizer callback built later drives it.
        final DeviceContentVersionsManager deviceContentVersionsManager = new DeviceContentVersionsManager(
                contentManager, deviceInformationManager, mSharedPreferencesWrapper, recordedProgramListManager,
                scheduledProgramListManager, externalStoragePublisher);

        final NotificationDAO notificationDao = new NotificationDAO(application);
        final CloudNotificationClient cloudNotificationClient = new CloudNotificationClient(application);
        // The publisher and the observer share one CloudNotificationClient; the observer is later
        // put in both the paired-state list and the notification list.
        final FtiNotificationPublisher notificationPublisher = new FtiNotificationPublisher(application,
                cloudNotificationClient, notificationDao);
        final FtiNotificationObserver ftiNotificationObserver = new FtiNotificationObserver(notificationPublisher,
                cloudNotificationClient);

        final PairingDatabase database = new PairingDatabase(application, mSharedPreferencesWrapper);
        // One pairing manager serves several roles: the binder uses it, the content observer takes
        // it, and the initializer gets it both as a discovery observer and as the pairing manager.
        mPairingManager = new FtiPairingManager(application, frankClientLib, database);
        // The setup intent from the input info is given to the publisher, presumably so pairing
        // notifications can open the setup activity.
        final PairingNotificationPublisher pairingNotificationPublisher = new PairingNotificationPublisher(application,
                setupActivity, mSharedPreferencesWrapper);
        // mApplicationServiceBinder has not been assigned on this path, so this argument is null;
        // the real binder is supplied through setApplicationService just after it is built.
        final FtiDeviceNotificationObserver deviceNotificationObserver = new FtiDeviceNotificationObserver(
                deviceContentVersionsManager, deviceNetworkInfoManager, ((IApplicationServiceBinder)mApplicationServiceBinder), this);
        mFtiExternalStorageObserver = new FtiExternalStorageObserver(externalStoragePublisher, mSharedPreferencesWrapper, this);
        // The binder collects every manager and publisher clients can reach; onBind returns this
        // same instance to every client.
        mApplicationServiceBinder = new ApplicationServiceBinder(frankClientLib, channelListManager, recordingRuleListManager,
                scheduledProgramListManager, recordedProgramListManager, deviceNetworkInfoManager, mPairingManager,
                sslCertificateManager, multipleStreamsManager, pairingNotificationPublisher, notificationPublisher,
                deviceNotificationObserver, mFtiExternalStorageObserver, inputId, externalStoragePublisher);
        deviceNotificationObserver
                .setApplicationService(((IApplicationServiceBinder)mApplicationServiceBinder));

        /**
         * We need to give the observers who can update the IApplicationServiceBindder an instance of it.
         * However, we can't fully construct the IApplicationServiceBinder until we
         * initialize the observers (observers are needed to construct the
         * ApplicationServiceBinder and initializing the observers requires an
         * already constructed ApplicationServiceBinder). Therefore, to solve this,
         * the ApplicationServiceBinder is created in two steps; the initial construction
         * and then setting the observer dependencies. At no time in this code should
         * the ApplicationServiceBinder be used without already having the observers
         * initialized first.
         */
        final FtiChannelScannerObserver ftiChannelScannerObserver = new FtiChannelScannerObserver(((IApplicationServiceBinder)mApplicationServiceBinder));
        // Each observer from here on receives the binder already built above, following the
        // two-step construction the block comment describes.
        final FtiCertificateManagerObserver ftiCertificateManagerObserver = new FtiCertificateManagerObserver(((IApplicationServiceBinder)mApplicationServiceBinder));
        final CloudContentVersionsManager cloudContentVersionsManager = new CloudContentVersionsManager(contentManager,
                mSharedPreferencesWrapper, recordingRuleListManager);
        final FtiContentManagerObserver ftiContentManagerObserver = new FtiContentManagerObserver(this,
                channelListManager, scheduledProgramListManager, recordedProgramListManager, recordingRuleListManager,
                cloudContentVersionsManager, mPairingManager, contentManager, mSharedPreferencesWrapper,
                pairingNotificationPublisher, (IApplicationServiceBinder)mApplicationServiceBinder);
        // mExecutor is created in onCreate before initialization runs, so the scheduler observer
        // receives a live single-thread executor for its background work.
        final FtiDvrSchedulerObserver ftiDvrSchedulerObserver = new FtiDvrSchedulerObserver(this,
                recordingRuleListManager, mExecutor, ((IApplicationServiceBinder)mApplicationServiceBinder));

        final FtiDeviceConfigManagerObserver ftiDevConfManagerObserver = new FtiDeviceConfigManagerObserver(
                (IApplicationServiceBinder) mApplicationServiceBinder, deviceNetworkInfoManager);

        final FtiSystemNotificationObserver ftiSystemNotificationObserver = new FtiSystemNotificationObserver((IApplicationServiceBinder)mApplicationServiceBinder);

        final FtiDeviceInfoManagerObserver ftiDeviceInfoManagerObserver = new FtiDeviceInfoManagerObserver();
        final PairingNotificationObserver pairingNotificationObserver = new PairingNotificationObserver(
                pairingNotificationPublisher);
        final FtiDeviceContentVersionsCallback deviceContentVersionsCallback = new FtiDeviceContentVersionsCallback(
                deviceContentVersionsManager);
        final DeviceContentSynchronizer deviceContentSynchronizer = new DeviceContentSynchronizer(frankClientLib,
                deviceContentVersionsCallback, mSharedPreferencesWrapper);

        // The pairing notification observer and the content synchronizer appear in both the
        // connection list and the paired-state list, so each hears connection and pairing changes.
        final List<IDeviceConnectionObserver> deviceConnectionObservers = new ArrayList<IDeviceConnectionObserver>(1);
        deviceConnectionObservers.add(pairingNotificationObserver);
        deviceConnectionObservers.add(deviceContentSynchronizer);

        final List<IDevicePairedStateObserver> devicePairedStateObservers = new ArrayList<IDevicePairedStateObserver>(1);
        devicePairedStateObservers.add(pairingNotificationObserver);
        devicePairedStateObservers.add(deviceContentSynchronizer);
        devicePairedStateObservers.add(sslCertificateManager);
        devicePairedStateObservers.add(ftiNotificationObserver);
        // Untyped list that the initializer receives as the notification observers; it holds only
        // the notification observer.
        final List notificationObservers = new ArrayList(1);
        notificationObservers.add(ftiNotificationObserver);

        // Registering this service makes onSystemNotificationReceived get system notifications;
        // the same three observers are unregistered in onDestroy.
        final ApplicationServiceBinder appServiceBinder = (ApplicationServiceBinder) mApplicationServiceBinder;
        appServiceBinder.registerSystemCommonNotificationObserver(this);
        appServiceBinder.registerExternalDiscManagerObserver(mFtiExternalStorageObserver);
        appServiceBinder.registerSignalStrengthManagerObserver(mSignalStrengthManagerObserver);

        // The initializer receives every observer and the network pieces; initializeApplication
        // attaches them, and deInitializeApplication in onDestroy reverses that.
        mApplicationInitializer = new ApplicationInitializer(frankClientLib, frankClientLibObserver,
                connectivityManager, networkStatusReceiver, networkStatusNotifier, ftiContentManagerObserver,
                deviceNotificationObserver, ftiDvrSchedulerObserver, mSharedPreferencesWrapper,
                (DeviceDiscoveryManager.DeviceDiscoveryObserver) mPairingManager,
                ftiDevConfManagerObserver, ftiChannelScannerObserver, ftiSystemNotificationObserver, ftiCertificateManagerObserver, ftiDeviceInfoManagerObserver, mPairingManager,
                deviceConnectionObservers, devicePairedStateObservers, cloudNotificationClient, notificationObservers);

        // Initialize the application on a separate thread.
        final Thread initializerThread = new Thread(new Runnable() {
            // Running initializeApplication on its own thread lets onCreate return without waiting
            // for it, so the method's true result only means the objects were built.
            @Override
            public void run() {
                mApplicationInitializer.initializeApplication();
            }
        });
        initializerThread.start();

        // Queues the first registration subscription; later binds and rebinds queue it again, and
        // mIsSubscribed turns the extra runs into no-ops once one has succeeded.
        mSubscribeExecutor.execute(mDeviceSubscriptionJob);

        ALog.i(TAG, "Application service dependencies creation finished.");
        return true;
    }

    /**
     * After the setup activity is enabled or disabled, this re-reads this package's input info and
     * hands it to TvInputManager so the system refreshes the input; if no input matches, nothing
     * is sent.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void onTvInputSettingsChanged() {
        final TvInputInfo inputInfo = findTvInputInfoForPackage(getPackageName());
        if(inputInfo != null) {
            ((TvInputManager) this.getSystemService(TV_INPUT_SERVICE)).updateTvInputInfo(inputInfo);
        }
    }

    /**
     * Show the notification with a short delay on the main thread.
     *
     * @param msg The message to be set as content text of the notification.
     */
    private void showNotification(@NonNull final String msg) {
        // A new main-looper Handler runs the post after OTA_REBOOT_NOTIFICATION_DELAY_IN_MILLIS;
        // onDestroy does not remove it, so the post still runs after the service is destroyed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                final String notificationText = msg;
                final Notification.Builder builder = new Notification.Builder(ApplicationService.this);
                builder.setSmallIcon(R.drawable.icon_device);
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setContentText(notificationText);
                // The notification is not dismissed by tapping it; it stays until replaced or
                // cancelled elsewhere.
                builder.setAutoCancel(false);

                // The category string is chosen by SDK level: one value on Android O and later and
                // a different one on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setCategory("firetv_notification");
                } else {
                    builder.setCategory("legacy_firetv_notification");
                }
                final Notification sUpdateAvailableNotification = builder.build();
                final NotificationManager nm = (NotificationManager) ApplicationService.this.getSystemService(NOTIFICATION_SERVICE);
                //if previous instance exist, need to dismiss
                nm.cancel(OTA_REBOOT_NOTIFICATION_TAG, OTA_REBOOT_NOTIFICATION_ID);
                // The cancel just before this uses the same tag and id, so a repeated reboot
                // notice replaces the earlier one.
                nm.notify(OTA_REBOOT_NOTIFICATION_TAG, OTA_REBOOT_NOTIFICATION_ID, sUpdateAvailableNotification);
            }
        }, OTA_REBOOT_NOTIFICATION_DELAY_IN_MILLIS);
    }

    /**
     * Show the toast notification twice as import information to diaply to the user
     * @param msg The message to be shown in the toast.
     */
    private void showToast(@NonNull final String msg){
        // Toasts are made on the main looper because this method is called from observer callbacks
        // that may run on other threads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With DISPLAY_TIMES_TOAST at 2, two LENGTH_LONG toasts with the same text are
                // queued and show one after the other.
                for(int i = 0 ; i < DISPLAY_TIMES_TOAST ; i++) {
                    Toast.makeText(ApplicationService.this, msg, Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * This is to subscribe to wakeup from FTI device.
     */
    private void subscribeForDeviceRegistration() {
        // Once subscription has succeeded, it is not retried.
        if (mIsSubscribed) {
            // Only one successful subscription is made for the life of this service instance.
            ALog.i(TAG, "FTI wakeup subscription was already done.Hence not needed");
        } else {
            try {
                ALog.i(TAG, "Start FTI wakeup subscription");
                // A status of 0 is the only success; any other value is logged and leaves
                // mIsSubscribed false, so the next queued run tries again.
                int status = FrankClientLibFactory.getDeviceRegistrationClient(mContextContainer)
                        .subscribeToDeviceRegistrationEvents();
                if (status != 0) {
                    ALog.e(TAG, "subscribeToDeviceRegistrationEvents failed");
                } else {
                    ALog.i(TAG, "subscribeToDeviceRegistrationEvents successful");
                    mIsSubscribed = true;
                }
            } catch (FrankClientLibInitializationException | IllegalArgumentException e) {
                // Errors from getting the registration client or subscribing are logged and
                // swallowed, so the executor thread keeps running later jobs.
                ALog.e(TAG, "Exception while getDeviceRegistrationClient in application service: ", e);
            }

        }
    }

    /**
     * The one Runnable that reaches subscribeForDeviceRegistration; because it always runs on the
     * single-thread mSubscribeExecutor, runs never overlap.
     */
    private final Runnable mDeviceSubscriptionJob = new Runnable() {
        @Override
        public void run() {
            subscribeForDeviceRegistration();
        }
    };

    @Override
    public IBinder onBind(final Intent intent) {
        ALog.i(TAG, "Client bound to this service.");
        // On a bind, the subscription job and then the inactivity check are queued, so the check
        // runs after the subscription attempt on the same thread.
        mSubscribeExecutor.execute(mDeviceSubscriptionJob);
        mSubscribeExecutor.execute(mInactivityTimeoutJob);

        // May be null if initialization failed before the binder was built; in that case the
        // client gets no binder.
        return mApplicationServiceBinder;
    }

    @Override
    public void onCreate() {
        // Runs once per service instance on the main thread, before any onStartCommand or onBind.
        super.onCreate();
        ALog.i(TAG, "Creating application service.");

        final Looper mainLooper = getMainLooper();
        mMainHandler = new Handler(mainLooper);

        // Start this service explicitly in addition to binding to it.
        this.startService(new Intent(this, ApplicationService.class));
        // Both executors are created before initializeApplicationService, which passes mExecutor
        // to the scheduler observer and queues the first subscription on mSubscribeExecutor.
        mExecutor = Executors.newSingleThreadExecutor();
        mSubscribeExecutor = Executors.newSingleThreadExecutor();
        mIsSubscribed = false;

        // If FrankClientLib creation fails here, this stays false and the onStartCommand that
        // follows the startService call above tries again.
        mIsInitialized = initializeApplicationService();
        ALog.i(TAG, "Created application service.");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ALog.i(TAG, "Destroying application service.");

        // Observers are unregistered before the binder's own onDestroy, and the field is cleared
        // so any later onBind returns null.
        if (mApplicationServiceBinder != null) {
            final ApplicationServiceBinder appServiceBinder = (ApplicationServiceBinder) mApplicationServiceBinder;
            appServiceBinder.unregisterSystemCommonNotificationObserver();
            appServiceBinder.unregisterExternalDiscManagerObserver(mFtiExternalStorageObserver);
            appServiceBinder.unregisterSignalStrengthManagerObserver(mSignalStrengthManagerObserver);
            appServiceBinder.onDestroy();
            mApplicationServiceBinder = null;
        }

        final Runnable deInitializer = new Runnable() {
            @Override
            public void run() {
                // The null check and clearing stop a second de-initialization. This runs on a new
                // thread so onDestroy returns without waiting for it.
                if (mApplicationInitializer != null) {
                    mApplicationInitializer.deInitializeApplication();
                    mApplicationInitializer = null;
                }
            }
        };
        final Thread deinitializerThread = new Thread(deInitializer);
        deinitializerThread.start();

        mMainHandler = null;

        // shutdown accepts no new jobs but lets jobs already queued, such as a pending inactivity
        // check, still run.
        mExecutor.shutdown();
        mSubscribeExecutor.shutdown();

        ALog.i(TAG, "Destroyed application service.");
    }

    @Override
    public void onRebind(final Intent intent) {
        ALog.i(TAG, "Client rebounded to this service.");
        // A rebind only retries the subscription; unlike onBind it does not queue an inactivity
        // check.
        mSubscribeExecutor.execute(mDeviceSubscriptionJob);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        ALog.i(TAG, "Starting application service.");
        // Initialization is retried only while the earlier attempt returned false; once it
        // succeeds, later start requests do nothing here.
        if (!mIsInitialized) {
            mIsInitialized = initializeApplicationService();
        }

        ALog.i(TAG, "Started application service.");
        // START_NOT_STICKY means the system does not restart the service after killing it; it runs
        // again only on a new bind or start.
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        ALog.i(TAG, "All clients have unbounded from this service.Check for paired or registerd devices");
        // Once the last client unbinds, the inactivity check decides whether the service stops
        // itself or keeps running for a paired or registered device.
        mSubscribeExecutor.execute(mInactivityTimeoutJob);
        // We need to set this as true in order for this service to get binded
        // to during onRebind.
        return true;
    }

    @Override
    public void onSystemNotificationReceived (
            @NonNull final SystemNotificationInfo systemNotificationinfo) {
        final String notificationString = systemNotificationinfo.getNotificationString();
        // Constants are compared against the received string, so a null notification string goes
        // to the drop branch and never throws here.
        if(NOTIFICATION_NORAML_OTA_REBOOT.equals(notificationString) || NOTIFICATION_FORCE_OTA_REBOOT.equals(notificationString)){
            final String notificationText = getString(R.string.device_reboot_message);
            showNotification(notificationText);
        }else{
            ALog.i(TAG, "Dropping system notification since it is not for signal reboot "
                            + "notificationString=" + notificationString);
        }
    }
}
