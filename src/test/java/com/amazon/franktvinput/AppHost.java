/*
 * Builds a working environment for the TV input app under Robolectric and moves it forward by
 * hand. The constructor starts a thread that advances SystemClock, brings up the device, the cloud
 * and the connectivity-check servers, points the libraries at them through system properties,
 * registers the device in the cloud, and installs the input manager and key store. startApp then
 * takes the app, adds content providers, SmartConnect and Wi-Fi, and waits for the boot-up
 * binding. From then on each idle steps the main looper and runStartedServices replays started
 * intents and bind changes onto the ServiceControllers in mServices. stop undoes this and must run
 * before another host is built, because the properties and the application service's shutdown are
 * process-wide.
 */
package com.amazon.franktvinput;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.media.tv.ITvInputManager;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputService;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import amazon.media.tv.AmazonTvContract;

import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudservice.standin.CloudServiceServer;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.standin.AndroidKeyStoreStandIn;
import com.amazon.frank.standin.ConnectivityCheckServer;
import com.amazon.frank.standin.DvrDeviceStandIn;
import com.amazon.frank.standin.TvProviderStandIn;
import com.amazon.franktvinput.application.ApplicationBootUpService;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.FtiApplication;
import com.amazon.franktvinput.application.IApplicationService;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.net.smartconnect.SmartConnectServiceImpl;
import com.google.protobuf.MessageLite;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The app's host on Robolectric, doing what Android and the home network do for the app and no
 * more: the stand-in DVR device on the network, the cloud replacement with the device's
 * registration, the connectivity check, a signed-in account, the TV input framework's list of
 * inputs, the key store, the two TV content providers, the SmartConnect service and Wi-Fi.
 * Robolectric creates the app from the manifest ({@link FtiApplication#onCreate}); the host runs
 * the services the app starts, binds the TV input service as the TV framework does, and opens the
 * setup activity.
 * <p>
 * Use: {@link #start()} (or {@code new AppHost()}, the network and the cloud, then
 * {@link #startApp()}), then {@link #waitFor} what the app does, and {@link #stop()}. Test
 * classes are annotated {@code @LazyApplication(LazyLoad.ON)}, so that Robolectric creates the
 * application once the network and the cloud are up, and
 * {@code @Config(qualifiers = "w1280dp-h720dp")} for the settings screen. The host clock runs at
 * ten times real time, so the app's timers and the client library's waits go on.
 */
public final class AppHost {

    /** The stand-in device's serial number. */
    public static final String SERIAL = "G0911A0212345678";
    /** The stand-in device's name. */
    public static final String DEVICE_NAME = "Living room";
    /** The channel on the device's list. */
    public static final String CHANNEL_ID = "amzn1.channel.7-1";
    /** The signed-in account. */
    public static final String ACCOUNT = "amzn1.account.host";
    /** The signed-in account's access token. */
    public static final String TOKEN = "Atna|host-token";
    /** The device type the device registered under in the cloud. */
    public static final String DEVICE_TYPE = "A1NF7WOA3T3IL2";

    /**
     * Package of the SmartConnect component; bindings to that explicit component are answered with
     * the in-process smartConnect object.
     */
    private static final String SMART_CONNECT_PACKAGE = "com.amazon.net.smartconnect";
    /** Host milliseconds the clock moves per real 10 ms. */
    private static final long CLOCK_STEP_MS = 100;
    /**
     * Real-time limit in ms for waitFor and for stop's wait on de-initialization; both loops count
     * only their 10 ms sleeps, so at most about 3000 rounds.
     */
    private static final long WAIT_MS = 30000;

    /** The DVR device on the home network. */
    public final DvrDeviceStandIn device = new DvrDeviceStandIn(SERIAL, DEVICE_NAME);
    /** The DVR cloud service. */
    public final CloudServiceServer cloud;
    /** The SmartConnect service of the device's system. */
    public final SmartConnectServiceImpl smartConnect = new SmartConnectServiceImpl();
    /** The app, created by Robolectric from the manifest in {@link #startApp()}. */
    public FtiApplication app;
    /** This app's TV input as the TV framework lists it, from {@link #startApp()} on. */
    public TvInputInfo tvInputInfo;

    /**
     * Its URL reaches the client proxy through a system property set in the constructor and
     * cleared in stop.
     */
    private final ConnectivityCheckServer mConnectivityCheck;
    /**
     * Calls the app makes on the ITvInputManager binder are forwarded to methods of the same name
     * on this object.
     */
    private final TvInputManagerService mTvInputManager = new TvInputManagerService();
    /**
     * Filled by startApp and shut down one by one in stop.
     */
    private final List<TvProviderStandIn> mProviders = new ArrayList<TvProviderStandIn>();
    /**
     * Interrupted in stop, which ends its loop through the InterruptedException.
     */
    private final Thread mClock;
    /**
     * Keyed by class name in creation order: one entry per class means each service is created at
     * most once per host, and the insertion order lets stop destroy them newest first.
     */
    private final Map<String, ServiceController<? extends Service>> mServices =
            new LinkedHashMap<String, ServiceController<? extends Service>>();
    /**
     * Set by createApplicationService; while null, the next start for the app first creates the
     * application service.
     */
    private IApplicationService mApplicationService;
    /**
     * Incremented before each delivered start, so start ids run 1, 2, 3 for the host's life.
     */
    private int mStartId;
    /** The app's service connections seen so far. */
    private final Set<ServiceConnection> mConnections =
            Collections.newSetFromMap(new IdentityHashMap<ServiceConnection, Boolean>());
    /**
     * Echoes still to drop: each newly seen app connection adds one, and each later started intent
     * for ApplicationService uses one up instead of being started.
     */
    private int mBindingsToSkip;
    /** Whether the application service has clients, as Android tells it through onBind/onUnbind. */
    private boolean mClientsBound;
    /** Whether the application service asked for onRebind when its last client left. */
    private boolean mRebind;

    /**
     * Brings up the home network with the device on it and the cloud with the device's
     * registration, signs the customer in and makes the TV input framework's list of inputs. The
     * app is not created yet; a test may add to the device and the cloud before {@link #startApp()}.
     */
    public AppHost() throws Exception {
        // Every 10 ms of real time the thread moves Robolectric's SystemClock by 100 ms, ten times
        // real speed, so SystemClock-based timers fire while a test waits.
        mClock = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(10);
                    SystemClock.sleep(CLOCK_STEP_MS);
                }
            } catch (final InterruptedException e) {
                // stopped
            }
        }, "host clock");
        // A daemon thread, so a host that is never stopped does not keep the JVM alive.
        mClock.setDaemon(true);
        mClock.start();

        // The one channel the device offers, with id CHANNEL_ID, added before the device starts.
        device.addChannel(7, new ChannelMetadata(CHANNEL_ID, "KABC", "1793", 7, 1, 80, 30.0));
        device.start();
        // The server's address is read back through getBaseUrl for the endpoint property and every
        // request, so no fixed address is assumed.
        cloud = new CloudServiceServer(0);
        mConnectivityCheck = new ConnectivityCheckServer();
        // The endpoint, connectivity-check URL, account and token are set before any client is
        // made below or by the app, and stop clears all four.
        System.setProperty(EndPointStage.ENDPOINT_PROPERTY, cloud.getBaseUrl());
        System.setProperty(FrankCloudClientProxy.FrankCloudClientFactoryProxy.CONNECTIVITY_CHECK_URL_PROPERTY,
                mConnectivityCheck.getUrl());
        System.setProperty(MAPAccountManager.ACCOUNT_PROPERTY, ACCOUNT);
        System.setProperty(TokenManagement.TOKEN_PROPERTY, TOKEN);
        // The cloud keeps what this run puts there, starting with the device's registration under
        // the customer's account, made when the device was set up.
        SyncableDataStore.clearLocalStorage(null);
        // As in a new process, the cloud SDK's utilities take the user data versions anew: they
        // keep those they first see, whose map was in the store just cleared.
        ReflectionHelpers.setStaticField(SDKUtils.class, "userDataVersions", null);
        // The registration goes through the cloud SDK's own client to the endpoint just set, after
        // the local store and the SDK's version map were cleared, so it lands in the fresh cloud.
        FrankCloudServiceClientFactory.getClient((Context) null, EndPointStage.APP_PROD).getDeviceRegistrationClient()
                .notifyDeviceRegistration(SERIAL, DEVICE_TYPE);
        // The device reports its status to the cloud.
        sendToCloud("PUT", SERIAL + "/devicestatus", DeviceProto.DeviceInfo.newBuilder().setDeviceSerial(SERIAL)
                .setDeviceModel("DVR stand-in").setDeviceOSVersion("1.0").setTunerCount(2).build());
        // Registered before the app exists, so the app's TV_INPUT_SERVICE lookups reach
        // mTvInputManager through the delegating proxy.
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class,
                ReflectionHelpers.createDelegatingProxy(ITvInputManager.class, mTvInputManager));
        // Undone by AndroidKeyStoreStandIn.uninstall in stop.
        AndroidKeyStoreStandIn.install();
    }

    /**
     * Has Robolectric create the app from the manifest, gives it what it looks up from the host,
     * runs the app's start (FtiApplication's boot-up service, whose binding brings up the
     * application service) and then binds the TV input service, as the TV framework does when the
     * input is used.
     */
    public void startApp() {
        // The cast relies on the manifest naming FtiApplication; startApp is meant to run once,
        // since each call adds another list entry and another pair of providers.
        app = (FtiApplication) RuntimeEnvironment.getApplication();
        // The input is built from the app's FrankTvInputService component; openSetupActivity later
        // uses this info's setup intent.
        tvInputInfo = new TvInputInfo.Builder(app, new ComponentName(app, FrankTvInputService.class)).build();
        mTvInputManager.mInputs.add(tvInputInfo);
        // Two providers, one for the TvContract authority and one for the recorded-programs
        // authority, both backed by TvProviderStandIn.
        mProviders.add(Robolectric.setupContentProvider(TvProviderStandIn.class, TvContract.AUTHORITY));
        mProviders.add(Robolectric.setupContentProvider(TvProviderStandIn.class,
                AmazonTvContract.RecordedPrograms.CONTENT_URI.getAuthority()));
        final ComponentName smartConnectService =
                new ComponentName(SMART_CONNECT_PACKAGE, SMART_CONNECT_PACKAGE + ".SmartConnectService");
        // A bind with an intent naming this component is answered with the smartConnect object
        // instead of a lookup in another package.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(smartConnectService), smartConnectService, smartConnect);
        // As on Android, unbinding does not call the connection's onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Reports an active, connected Wi-Fi network to the app's ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // Ends once the boot-up service is in mServices and the app has unbound at least one
        // connection, which the host takes as that binding having come and gone.
        waitFor("the boot-up service's binding", () -> mServices.containsKey(ApplicationBootUpService.class.getName())
                && !shadowOf(app).getUnboundServiceConnections().isEmpty());
        // The TV input service is bound through the same controller map, so it is created once,
        // and only after the boot-up binding has brought up the application service.
        service(FrankTvInputService.class, new Intent(TvInputService.SERVICE_INTERFACE)).bind();
        // Runs the work that the TV input binding posted to the main looper.
        idle();
    }

    /**
     * Brings up the network and the cloud and starts the app on them.
     *
     * @return the running host
     */
    public static AppHost start() throws Exception {
        final AppHost host = new AppHost();
        host.startApp();
        return host;
    }

    /**
     * Sends a request to the cloud, as the device or another of the customer's clients does.
     *
     * @param method the HTTP method
     * @param path the path under the cloud's base URL, e.g. {@code SERIAL + "/rules"}
     * @param body the request's protobuf body
     * @throws IOException if the cloud does not answer 200 OK
     */
    public void sendToCloud(final String method, final String path, final MessageLite body) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(cloud.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // The request is authorized with the same token the app's account uses.
        connection.setRequestProperty("Authorization", "Bearer " + TOKEN);
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
        // Needed before getOutputStream, so the protobuf body can be written for any method.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        // Any code other than 200 fails, including other 2xx codes; the code is read again for the
        // message.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
    }

    /**
     * @return the application service's binder, as the app's components get it
     */
    public IApplicationService applicationService() {
        return mApplicationService;
    }

    /**
     * @return a service the host has created, by class
     */
    public <T extends Service> T service(final Class<T> serviceClass) {
        // If the host never created that class, the map gives null and get() throws a
        // NullPointerException.
        return serviceClass.cast(mServices.get(serviceClass.getName()).get());
    }

    /**
     * Binds one of the app's services as the system does (the TV framework binds the DVR and
     * channel scanner services of the input), creating it if it is new.
     *
     * @return the bound service
     */
    public <T extends Service> T bind(final Class<T> serviceClass, final Intent intent) {
        // Goes through the private overload, so a service already created is bound again on its
        // existing controller rather than created twice.
        service(serviceClass, intent).bind();
        return service(serviceClass);
    }

    /**
     * Opens the setup activity as the TV input settings do, through the input's setup intent.
     *
     * @return the resumed activity, connected to the application service
     */
    public FrankTvInputSetupActivity openSetupActivity() {
        // setup() takes the activity through create, start and resume; its connection to the
        // application service arrives later through the host's idling, hence the wait.
        final FrankTvInputSetupActivity activity = Robolectric.buildActivity(FrankTvInputSetupActivity.class,
                tvInputInfo.createSetupIntent()).setup().get();
        waitFor("the setup activity's connection", () -> activity.getApplicationService() != null);
        return activity;
    }

    /**
     * Runs what is due on the main thread and the services the app has started since.
     */
    public void idle() {
        // Each call moves the main looper 100 ms, the step the clock thread takes every 10 ms,
        // then passes any starts and bind changes that work queued to runStartedServices.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLOCK_STEP_MS));
        runStartedServices();
    }

    /**
     * Idles until the condition holds, for at most 30 s of real time.
     *
     * @param what what is waited for, for the failure message
     * @param condition true, or a non-null value, once it holds
     * @return the condition's last value
     */
    public <T> T waitFor(final String what, final Callable<T> condition) {
        try {
            // Only the sleeps are counted, not the time spent in idle or in the condition, so the
            // real limit is 30 s or more.
            for (long waited = 0; waited <= WAIT_MS; waited += 10) {
                idle();
                final T value = condition.call();
                // Any value but null or Boolean.FALSE ends the wait: a Callable<Boolean> finishes
                // on TRUE, any other Callable on its first non-null result, which is returned to
                // the caller.
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(10);
            }
        } catch (final Exception e) {
            // An exception from idle, the condition or the sleep fails the test with that
            // exception as cause.
            throw new AssertionError("while waiting for " + what, e);
        }
        throw new AssertionError("no " + what);
    }

    /**
     * Destroys the app's services, last created first, as the TV framework unbinds the input and
     * they stop; then stops the device, the servers and the clock.
     */
    public void stop() {
        final List<ServiceController<? extends Service>> services =
                new ArrayList<ServiceController<? extends Service>>(mServices.values());
        // Newest first, so the application service, created early by the first start, goes down
        // after the services made later.
        Collections.reverse(services);
        for (final ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        // The application service de-initializes on a thread of its own, which must be done
        // before the next host starts: the cloud SDK and the device discovery are the process's.
        try {
            // Waits only if the application service was created, polling the log tag for a message
            // ending in de-initialization finished; after about 30 s it carries on without
            // failing.
            for (long waited = 0; mServices.containsKey(ApplicationService.class.getName()) && waited <= WAIT_MS
                    && ShadowLog.getLogsForTag("FTI_ApplicationInitiali").stream()
                    .noneMatch(log -> log.msg.endsWith("de-initialization finished.")); waited += 10) {
                Thread.sleep(10);
            }
        } catch (final InterruptedException e) {
            // The interrupt flag is restored so the caller still sees it.
            Thread.currentThread().interrupt();
        }
        // Providers, device, servers, key store and clock are stopped before the properties are
        // cleared, so the next host in the same JVM sets its own addresses.
        for (final TvProviderStandIn provider : mProviders) {
            provider.shutdown();
        }
        device.stop();
        cloud.close();
        mConnectivityCheck.close();
        AndroidKeyStoreStandIn.uninstall();
        mClock.interrupt();
        System.clearProperty(EndPointStage.ENDPOINT_PROPERTY);
        System.clearProperty(FrankCloudClientProxy.FrankCloudClientFactoryProxy.CONNECTIVITY_CHECK_URL_PROPERTY);
        System.clearProperty(MAPAccountManager.ACCOUNT_PROPERTY);
        System.clearProperty(TokenManagement.TOKEN_PROPERTY);
    }

    /**
     * Creates the application service, which the app's components bind with BIND_AUTO_CREATE,
     * and hands its binder to their bindings. Robolectric answers a binding at once, with the
     * binder it has for it, so the host creates the service before the first component that
     * binds it runs.
     */
    private void createApplicationService() {
        final Intent intent = new Intent(app, ApplicationService.class);
        // onBind is called directly on the created service, not through the host's binding
        // bookkeeping, so mClientsBound stays false until runStartedServices sees an app
        // connection.
        final IBinder binder = service(ApplicationService.class, intent).get().onBind(intent);
        mApplicationService = (IApplicationService) binder;
        // Every later bindService with this intent, from any of the app's components, gets this
        // same binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /**
     * @return the service's controller, after creating the service if it is new
     */
    private ServiceController<? extends Service> service(final Class<? extends Service> serviceClass,
            final Intent intent) {
        // Keyed by class name, so the intent is used only when the service is created; later calls
        // with other intents reuse the first controller.
        ServiceController<? extends Service> controller = mServices.get(serviceClass.getName());
        if (controller == null) {
            // create() runs the service's onCreate before the controller is stored.
            controller = Robolectric.buildService(serviceClass, intent).create();
            mServices.put(serviceClass.getName(), controller);
        }
        return controller;
    }

    /**
     * Delivers the app's service starts and tells the application service when its last client
     * unbinds and when a client binds again. Robolectric lists each binding among the started
     * services as well, after the binding's connection: the app's bindings are the application
     * service's and are skipped, and so are those of other apps' services.
     */
    private void runStartedServices() {
        final List<Intent> intents = new ArrayList<Intent>();
        Intent intent;
        // Drains every start queued since the last call, so none is delivered twice.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            intents.add(intent);
        }
        // Bindings come and go on the app's threads; the lists are copied before they are read.
        final List<ServiceConnection> boundConnections =
                new ArrayList<ServiceConnection>(shadowOf(app).getBoundServiceConnections());
        final List<ServiceConnection> connections =
                new ArrayList<ServiceConnection>(shadowOf(app).getUnboundServiceConnections());
        // Unbound connections come first and bound ones after, so a connection that has already
        // unbound is still counted as new.
        connections.addAll(boundConnections);
        boolean bound = false;
        boolean unbound = true;
        for (final ServiceConnection connection : connections) {
            // add is true only the first time a connection is seen, so each app connection adds
            // exactly one skip; bound becomes true even for one that has already unbound, so a
            // quick bind and unbind shows as a bind and then an unbind in one pass.
            if (isTheApps(connection) && mConnections.add(connection)) {
                mBindingsToSkip++;
                bound = true;
            }
        }
        // Any app connection still bound means the service still has clients, so unbound turns
        // false.
        for (final ServiceConnection connection : boundConnections) {
            if (isTheApps(connection)) {
                bound = true;
                unbound = false;
            }
        }
        final Intent applicationServiceIntent = new Intent(app, ApplicationService.class);
        if (bound && !mClientsBound) {
            mClientsBound = true;
            // onRebind is called only when the last onUnbind returned true; the first bind calls
            // neither, as createApplicationService already called onBind.
            if (mRebind) {
                service(ApplicationService.class).onRebind(applicationServiceIntent);
            }
        }
        if (mClientsBound && unbound) {
            mClientsBound = false;
            // onUnbind's answer decides whether the next bind calls onRebind.
            mRebind = service(ApplicationService.class).onUnbind(applicationServiceIntent);
        }
        for (final Intent started : intents) {
            final ComponentName component = componentOf(started);
            final String className = component.getClassName();
            // Starts aimed at other packages are dropped here; this host runs only the app's own
            // services.
            if (!component.getPackageName().equals(app.getPackageName())) {
                continue;
            }
            // For example, two new app connections in one pass leave mBindingsToSkip at 2, so the
            // next two ApplicationService starts are dropped, whenever they appear, and a third is
            // delivered as a real start.
            if (mBindingsToSkip > 0 && className.equals(ApplicationService.class.getName())) {
                mBindingsToSkip--;
                continue;
            }
            // Created on the first start delivered for the app, before that service runs, so a
            // component binding from onStartCommand gets the binder at once.
            if (mApplicationService == null) {
                createApplicationService();
            }
            try {
                // Each start goes to the class's single controller with the started intent, flags
                // 0 and a fresh start id.
                service(Class.forName(className).asSubclass(Service.class), started).withIntent(started)
                        .startCommand(0, ++mStartId);
            } catch (final ClassNotFoundException e) {
                throw new IllegalStateException("no such service: " + started, e);
            }
        }
    }

    /**
     * @return the service a started intent names, or the one the system resolves it to by its
     *         action and package
     */
    private ComponentName componentOf(final Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        // An intent with no component is resolved through the package manager by its action and
        // package.
        final ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
        return new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name);
    }

    private boolean isTheApps(final ServiceConnection connection) {
        // A connection belongs to the app when its class name starts with the app's package name;
        // classes outside that prefix are not counted.
        return connection.getClass().getName().startsWith(app.getPackageName());
    }

    /**
     * The TV framework's input manager service: lists the TV inputs installed on the device.
     */
    public static final class TvInputManagerService {
        /**
         * A synchronized list, as the app's threads may call while startApp adds; the loops below
         * hold its lock while iterating, as the wrapper requires.
         */
        final List<TvInputInfo> mInputs = Collections.synchronizedList(new ArrayList<TvInputInfo>());

        /**
         * @return the inputs installed
         */
        public List<TvInputInfo> getTvInputList(final int userId) {
            // A copy is returned, so the caller can iterate it while inputs change; userId is
            // ignored here and below, with one list for all users.
            return new ArrayList<TvInputInfo>(mInputs);
        }

        /**
         * @return the input with the id, or null
         */
        public TvInputInfo getTvInputInfo(final String inputId, final int userId) {
            synchronized (mInputs) {
                for (final TvInputInfo input : mInputs) {
                    // Linear search by id; the first match wins.
                    if (input.getId().equals(inputId)) {
                        return input;
                    }
                }
            }
            return null;
        }

        /**
         * Replaces the input's info with the one its service sends.
         */
        public void updateTvInputInfo(final TvInputInfo inputInfo, final int userId) {
            synchronized (mInputs) {
                for (int i = 0; i < mInputs.size(); i++) {
                    if (mInputs.get(i).getId().equals(inputInfo.getId())) {
                        // Every entry with that id is replaced; if none matches, the new info is
                        // dropped rather than added.
                        mInputs.set(i, inputInfo);
                    }
                }
            }
        }

        /**
         * volatile, as it may be set and read on different threads.
         */
        private volatile boolean mParentalControlsEnabled;
        private final List<String> mBlockedRatings = Collections.synchronizedList(new ArrayList<String>());

        public boolean isParentalControlsEnabled(final int userId) {
            return mParentalControlsEnabled;
        }

        public void setParentalControlsEnabled(final boolean enabled, final int userId) {
            mParentalControlsEnabled = enabled;
        }

        public boolean isRatingBlocked(final String rating, final int userId) {
            // Exact string match; a rating added twice stays listed twice.
            return mBlockedRatings.contains(rating);
        }

        public void addBlockedRating(final String rating, final int userId) {
            mBlockedRatings.add(rating);
        }
    }
}
