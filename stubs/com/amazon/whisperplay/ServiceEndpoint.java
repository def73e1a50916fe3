// Stand-in for com.amazon.whisperplay.ServiceEndpoint of the Amazon WhisperPlay discovery/RPC SDK
// (not served): the address of a hosted service and the factory of its clients.
package com.amazon.whisperplay;

import com.amazon.whisperplay.thrift.TException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * A hosted service: the uuid of its device and its service id (which together make its address),
 * its version and its extended info. Clients made here call the service hosted at this address at
 * the time of each call, so they fail once the service stops and reach it again when it is hosted
 * again.
 */
public final class ServiceEndpoint {

    private final String mUuid;
    private final String mServiceId;
    private final short mVersion;
    private final ExtendedInfo mExtendedInfo;
    private final Class<?> mServiceInterface;
    private final Object mService;

    ServiceEndpoint(final String uuid, final String serviceId, final short version, final ExtendedInfo extendedInfo,
            final Class<?> serviceInterface, final Object service) {
        mUuid = uuid;
        mServiceId = serviceId;
        mVersion = version;
        mExtendedInfo = extendedInfo;
        mServiceInterface = serviceInterface;
        mService = service;
    }

    /**
     * @return the uuid of the device that hosts the service
     */
    public String getUuid() {
        return mUuid;
    }

    /**
     * @return the id of the service
     */
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * @return the version of the service
     */
    public short getVersion() {
        return mVersion;
    }

    /**
     * @return the values the service published about itself
     */
    public ExtendedInfo getExtendedInfo() {
        return mExtendedInfo;
    }

    Object getService() {
        return mService;
    }

    /**
     * Makes a client of the service.
     *
     * @param serviceInterface the interface of the service
     * @param options client options (READ_TIMEOUT, IDLE_TIMEOUT, CONNECT_TIMEOUT); calls within
     *        this process do not wait on a connection, so they are not needed
     * @return a client that implements serviceInterface
     * @throws TException when the service is not hosted or does not serve that interface
     */
    public Object createClient(final Class<?> serviceInterface, final Map<String, String> options)
            throws TException {
        final ServiceEndpoint hosted = WhisperPlay.hosting().getHostedEndpoint(this);
        if (hosted == null) {
            throw new TException("Service not hosted: " + this);
        }
        if (!serviceInterface.equals(hosted.mServiceInterface)) {
            throw new TException("Service " + this + " does not serve " + serviceInterface.getName());
        }
        return Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] {serviceInterface},
                new Client(serviceInterface));
    }

    /**
     * Changes the options of a client. Calls within this process do not wait on a connection, so
     * there is nothing to change.
     */
    public void updateClientOptions(final Object client, final Map<String, String> options) {
    }

    /**
     * Releases a client made here; its later calls fail.
     */
    public void releaseClientResources(final Object client) {
        if (client != null && Proxy.isProxyClass(client.getClass())
                && Proxy.getInvocationHandler(client) instanceof Client) {
            ((Client) Proxy.getInvocationHandler(client)).mReleased = true;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceEndpoint)) {
            return false;
        }
        final ServiceEndpoint that = (ServiceEndpoint) o;
        return mUuid.equals(that.mUuid) && mServiceId.equals(that.mServiceId);
    }

    @Override
    public int hashCode() {
        return 31 * mUuid.hashCode() + mServiceId.hashCode();
    }

    @Override
    public String toString() {
        return "ServiceEndpoint(uuid=" + mUuid + ", serviceId=" + mServiceId + ", version=" + mVersion
                + ", extendedInfo=" + mExtendedInfo + ")";
    }

    /**
     * Forwards the calls of a client to the service hosted at this endpoint's address.
     */
    private final class Client implements InvocationHandler {

        private final Class<?> mInterface;
        private volatile boolean mReleased;

        Client(final Class<?> serviceInterface) {
            mInterface = serviceInterface;
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "Client(" + mInterface.getSimpleName() + " of " + ServiceEndpoint.this + ")";
                }
            }
            if (mReleased) {
                throw new TException("Client released: " + ServiceEndpoint.this);
            }
            final ServiceEndpoint hosted = WhisperPlay.hosting().getHostedEndpoint(ServiceEndpoint.this);
            if (hosted == null || !mInterface.equals(hosted.mServiceInterface)) {
                throw new TException("Service not hosted: " + ServiceEndpoint.this);
            }
            try {
                return method.invoke(hosted.mService, args);
            } catch (final InvocationTargetException e) {
                final Throwable cause = e.getCause();
                if (cause instanceof TException) {
                    throw cause;
                }
                throw new TException(method.getName() + " failed on " + ServiceEndpoint.this + ": " + cause, cause);
            }
        }
    }
}
