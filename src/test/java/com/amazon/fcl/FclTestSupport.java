/*
 * Sets up the test host: it points the cloud endpoint and connectivity check at a closed local
 * port, runs a thread that moves Robolectric's clock, and starts DvrDeviceStandIn with one
 * channel. Libraries are created through the factory with a recorder as observer; startSelected
 * initializes one and selects the first device discovered. Events records every observer call on
 * any interface for tests to await in order, and close shuts down every library created, then the
 * device and the clock, and removes the properties.
 */
package com.amazon.fcl;

import android.app.Application;
import android.os.SystemClock;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.proxy.ContextContainer;
import com.amazon.fcl.impl.proxy.FrankCloudClientProxy;
import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.PostActionEnum;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.frank.standin.DvrDeviceStandIn;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Starts the stand-in DVR device and client libraries the way the app does, and does the host's
 * part: the host clock runs (Robolectric's stands still) and no address outside this machine is
 * reachable, so the library finds the internet down and routes to the device.
 */
final class FclTestSupport {

    /**
     * The device's serial; tests compare selected devices and saved configurations against it.
     */
    static final String SERIAL = "G0911A0212345678";
    static final String CHANNEL_ID = "amzn1.channel.7-1";
    static final long HOUR_MS = 3600000;

    /** Where the cloud and the connectivity check are looked for: a closed port on this machine. */
    private static final String NOWHERE = "http://127.0.0.1:1/";
    /** Host milliseconds the clock moves per real 10 ms. */
    private static final long CLOCK_STEP_MS = 100;
    /**
     * Longest time await waits for a call: 20,000 ms checked every 100 ms.
     */
    private static final long WAIT_MS = 20000;

    /**
     * Shared with tests so they can act on the device directly, as another client would.
     */
    final DvrDeviceStandIn device = new DvrDeviceStandIn(SERIAL, "Living room");
    /**
     * Every library created, so close can shut each one down, including those a test creates
     * itself.
     */
    private final List<FrankClientLib> mLibs = new ArrayList<FrankClientLib>();
    private final Thread mClock;

    /**
     * Starts the host clock and the device, with one channel on the air and in its list.
     */
    FclTestSupport() {
        // Set before any library is created, so its cloud calls and connectivity check fail
        // against the closed port.
        System.setProperty(EndPointStage.ENDPOINT_PROPERTY, NOWHERE);
        System.setProperty(FrankCloudClientProxy.FrankCloudClientFactoryProxy.CONNECTIVITY_CHECK_URL_PROPERTY,
                NOWHERE + "wifistub.html");
        // Every real 10 ms the thread advances Robolectric's clock by CLOCK_STEP_MS, so host time
        // runs about ten times faster than real time; it ends when interrupted during
        // Thread.sleep.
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
        // A daemon thread does not keep the JVM alive if close is never called.
        mClock.setDaemon(true);
        mClock.start();
        device.addChannel(7, new ChannelMetadata(CHANNEL_ID, "KABC", "1793", 7, 1, 80, 30.0));
        // Started after the channel is added, so the channel is already in its list when a library
        // connects.
        device.start();
    }

    /**
     * Creates a library as the app does and adds the recorder as its observer and as observer of
     * device discovery.
     */
    FrankClientLib createLib(final Events events) throws Exception {
        final Application application = RuntimeEnvironment.getApplication();
        final ContextContainer contextContainer = new ContextContainer(application, application);
        // Application-wide initialization is done before the library is created, on every call.
        FrankClientLibFactory.initializeClientLibApplication(contextContainer);
        final FrankClientLib lib = FrankClientLibFactory.createFrankClientLib(contextContainer, false, 12);
        mLibs.add(lib);
        lib.addObserver(events.of(FrankClientLib.FrankClientLibObserver.class));
        // Both observers are added before initialize runs in startSelected, so the first
        // onDeviceDiscovered is recorded.
        lib.getDeviceDiscoveryManager().addObserver(events.of(DeviceDiscoveryManager.DeviceDiscoveryObserver.class));
        return lib;
    }

    /**
     * Creates and starts a library on Wi-Fi, waits until it finds the device and selects it.
     */
    FrankClientLib startSelected(final Events events) throws Exception {
        final FrankClientLib lib = createLib(events);
        // A null configuration starts with no saved selection, so selection comes from discovery.
        lib.initialize(null, NetworkStatusObserver.NetworkType.WIFI, NetworkStatusObserver.NetworkStatus.CONNECTED);
        // The discovered device is the callback's second argument.
        lib.setSelectedDevice("select", (FrankDeviceInfo) events.await("onDeviceDiscovered")[2]);
        return lib;
    }

    /**
     * Has the device itself start recording an hour of the channel, as asked by another client.
     *
     * @return the recording id
     */
    String recordOnDevice(final String title) {
        final long now = System.currentTimeMillis();
        // Uses the current time, so the recording is already ongoing when a library connects.
        return device.recordNow(0, instruction(title, now, now + HOUR_MS)).getRecordingId();
    }

    /**
     * @return a recording instruction for the channel, with the title as its id
     */
    static RecordingInstruction instruction(final String title, final long start, final long end) {
        return new RecordingInstruction("1", title, false, new ArrayList<PostActionEnum>(),
                new RecordingMetadata(0, 0, CHANNEL_ID, "", "", 0, -1L, false),
                new EPGMetadata(start, end, "EP-" + title, title, new HashMap<String, String>()));
    }

    /**
     * Closes the libraries, stops the device and the host clock.
     */
    void close() throws Exception {
        // Libraries are closed before the device stops, then the clock is interrupted and the
        // properties removed.
        for (final FrankClientLib lib : mLibs) {
            lib.close();
        }
        device.stop();
        mClock.interrupt();
        System.clearProperty(EndPointStage.ENDPOINT_PROPERTY);
        System.clearProperty(FrankCloudClientProxy.FrankCloudClientFactoryProxy.CONNECTIVITY_CHECK_URL_PROPERTY);
    }

    /**
     * Observer of any observer interface: keeps the calls made on it, for a test to wait for.
     */
    static final class Events implements InvocationHandler {

        /**
         * Guarded by this object's monitor: invoke adds calls from library threads and await takes
         * them out.
         */
        private final List<Object[]> mCalls = new ArrayList<Object[]>();

        /**
         * @return an observer of the given interface whose calls this keeps
         */
        <T> T of(final Class<T> observerInterface) {
            // One handler serves every proxy, so calls on all interfaces land in one list in
            // arrival order.
            return observerInterface.cast(Proxy.newProxyInstance(observerInterface.getClassLoader(),
                    new Class<?>[] {observerInterface}, this));
        }

        @Override
        public synchronized Object invoke(final Object proxy, final Method method, final Object[] args) {
            // Object methods are answered locally and not recorded: equality and hash code follow
            // proxy identity.
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "Events";
                default:
                    // The recorded call puts the method name first, then the arguments, so
                    // argument n sits at index n.
                    final Object[] call = new Object[(args == null ? 0 : args.length) + 1];
                    call[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, call, 1, args.length);
                    }
                    mCalls.add(call);
                    // Wakes any await blocked in wait so it checks the new call.
                    notifyAll();
                    // An observer method returning int gets 0; every other call gets null.
                    return method.getReturnType() == int.class ? 0 : null;
            }
        }

        /**
         * Waits for the next call of the named method and takes it.
         *
         * @return its arguments, the first at index 1
         */
        synchronized Object[] await(final String methodName) throws InterruptedException {
            // Object.wait keeps real time, unlike the host clock.
            for (int waits = 0; waits <= WAIT_MS / 100; waits++) {
                // The earliest matching call is removed, so awaiting the same name again takes the
                // next one; returning right after the remove keeps the loop from going on over the
                // changed list.
                for (final Object[] call : mCalls) {
                    if (call[0].equals(methodName)) {
                        mCalls.remove(call);
                        return call;
                    }
                }
                // Releases the monitor so callbacks can be recorded; the loop makes 201 checks,
                // about 20 seconds, before giving up.
                wait(100);
            }
            final List<Object> seen = new ArrayList<Object>();
            for (final Object[] call : mCalls) {
                seen.add(call[0]);
            }
            // The failure lists the names of calls still unclaimed, to show what did arrive.
            throw new AssertionError("no " + methodName + "; calls: " + seen);
        }
    }
}
