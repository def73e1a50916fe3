package com.amazon.fcl.impl.device;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.proxy.ClientCreationFailedException;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class is responsible for handling pool of {@link DeviceService} objects and provide an
 * interface to create, delete, get, set resources from the pool. This class is not thread safe
 * and operations are expected to be guarded with a lock.
 */
class DeviceServicePool implements Closeable {

    /**
     * Number of clients created and not yet given up, including a slot reserved while a client is
     * being built. It is raised before creation and lowered again when creation fails or the limit
     * is hit, so a rejected attempt leaves it unchanged.
     */
    private static final String TAG = "FCL_DeviceServicePool";

    @NonNull
    private final AtomicLong mPoolCount = new AtomicLong(0);

    /**
     * Maximum number of pool instances for client service objects of this device.
     */
    private final int mMaxPoolSize;

    @NonNull
    private final ServiceEndpointContainer mServiceEndpointContainer;

    @NonNull
    private final DeviceService.ServiceType mServiceType;

    /**
     * Every client this pool created, whether idle or handed out. release() and deleteObject()
     * check membership here to tell pool clients from outside ones.
     */
    @NonNull
    private final Set<DeviceService> mPool;

    /**
     * Idle clients waiting to be handed out by get(). release() puts clients back here, and get()
     * can block on it until one appears.
     */
    @NonNull
    private final BlockingQueue<DeviceService> mUnusedPool;

    /**
     * Constructor which initialises the pool instance.
     * @param maxPoolSize - maximum pool size limit
     * @param serviceEndpointContainer serviceEndpointContainer
     * @param serviceType - Service Type
     * @param pool - pool of objects to hold
     * @param unusedPool - queue of unused objects in the pool
     */
    DeviceServicePool(int maxPoolSize,
        @NonNull ServiceEndpointContainer serviceEndpointContainer,
        @NonNull DeviceService.ServiceType serviceType,
        @NonNull Set<DeviceService> pool,
        @NonNull BlockingQueue<DeviceService> unusedPool) {
        mMaxPoolSize = maxPoolSize;
        mServiceEndpointContainer = serviceEndpointContainer;
        mServiceType = serviceType;
        mPool = pool;
        mUnusedPool = unusedPool;
    }

    /**
     * Static method to create a pool instance. Implementation type abstracted from the consumers.
     * Consumers are not required to implement pooling logic. Right now this class is not thread
     * safe. It is the responsibility of the calling class to ensure correctness.
     * @param maxPoolSize - maximum pool size limit
     * @param serviceEndpointContainer serviceEndpointContainer
     * @param serviceType - Service Type
     * @return DeviceServicePool instance
     */
    public static DeviceServicePool createInstance(int maxPoolSize,
        @NonNull ServiceEndpointContainer serviceEndpointContainer,
        @NonNull DeviceService.ServiceType serviceType) {
        DeviceServicePool devicePool;

        // Both collections are sized by maxPoolSize. ArrayBlockingQueue rejects a capacity below 1
        // with IllegalArgumentException, so maxPoolSize must be at least 1.
        devicePool = new DeviceServicePool(maxPoolSize, serviceEndpointContainer, serviceType,
            new HashSet<DeviceService>(maxPoolSize),
            new ArrayBlockingQueue<DeviceService>(maxPoolSize));

        return devicePool;
    }

    /**
     * This function checks if max pool size has reached, if not, then creates new client service
     * object and adds it to the pool.
     * @param caller caller tag
     * @param serviceType - Service Type
     * @return created {@link DeviceService} object as @nullable or null if pool size limit has
     * reached.
     */
    @Nullable
    private DeviceService createNewPooledObject(@NonNull String caller,
        @NonNull DeviceService.ServiceType serviceType)
        throws ClientCreationFailedException {
        DeviceService deviceService = null;
        // Incrementing before the check reserves a slot. Example: with a limit of 2 and two
        // clients already made, the counter goes to 3 and fails the check. It is put back to 2 and
        // null is returned.
        long objCounter = mPoolCount.incrementAndGet();
        if (objCounter <= mMaxPoolSize) {
            try {
                deviceService = mServiceEndpointContainer.createClient(caller, serviceType);
            } catch (ClientCreationFailedException ex) {
                ALog.e(TAG, caller + ":createNewPooledObject:CreateObjectFailed");
                // Give back the reserved slot so a failed creation does not permanently shrink the
                // pool.
                mPoolCount.decrementAndGet();
                throw ex;
            }
            /** append the newly created client service to the pool */
            mPool.add(deviceService);
            ALog.i(TAG, caller + ":createNewPooledObject:CreateObjectSuccess:poolSize:"
                + objCounter + ",PoolLimit:" + mMaxPoolSize);
        } else {
            ALog.w(TAG, caller + ":createNewPooledObject :PoolLimitReached:" + mMaxPoolSize);
            mPoolCount.decrementAndGet();
        }
        return deviceService;
    }

    /**
     * This closes the pool by deleting all currently available objects in pool.
     */
    @Override
    public void close() {
        deleteAllObjects();
    }

    /**
     * Removes all objects from the pool and the queue, and releases their resources.
     */
    void deleteAllObjects() {
        /** Set current pool count to max pool size */
        mPoolCount.set(mMaxPoolSize);

        /** Copy object list */
        Object[] objs = mPool.toArray();

        /** Reset object list and queue */
        mPool.clear();
        mUnusedPool.clear();

        ALog.i(TAG, "deleteAllObjects");
        // Both collections are already empty here. If any of these clients is released later,
        // release() finds it outside the pool and frees its resources instead of queuing it.
        for (Object object : objs) {
            // toArray yields Object[], so each entry is type-checked before its resources are
            // released.
            if (object instanceof DeviceService) {
                mServiceEndpointContainer.releaseClientResources((DeviceService) object);
            } else {
                ALog.w(TAG, "deleteAllObjects:ReleaseClientResourcesFailed"
                    + ":ObjectNotOfDeviceServiceType");
            }
        }
        // New clients are allowed again only from here. Until now the counter sat at the limit, so
        // createNewPooledObject refused to build any while old ones were being freed.
        mPoolCount.set(0);
    }

    /**
     * Removes the object from the pool, releases its resource and invokes all relevant interfaces.
     * @param caller - caller tag
     * @param object - object to be deleted
     */
    void deleteObject(@NonNull String caller, @NonNull Object object) {
        // The counter drops only for a client that was in the pool. A client from elsewhere still
        // has its resources freed but leaves the count unchanged.
        if (mPool.remove(object)) {
            if (object instanceof DeviceService) {
                mServiceEndpointContainer.releaseClientResources((DeviceService) object);
                long objCount = mPoolCount.decrementAndGet();
                ALog.i(TAG, caller + ":deleteObject:poolSize:" + objCount);
            } else {
                ALog.e(TAG, caller + ":deleteObject::ObjectNotOfDeviceServiceType");
            }
        } else {
            ALog.e(TAG, caller + ":deleteObject:ObjectDeleteFailed:NotPartOfThePool");
            if (object instanceof DeviceService) {
                mServiceEndpointContainer.releaseClientResources((DeviceService) object);
            }
        }
    }

    /**
     * This function returns the available client service object. If currently client services
     * are all in use, then tries to create a new client service object. If that fails, then waits
     * for a client service object to be available and finally returns the object.
     * @param caller caller tag
     * @param maxPoolingTimeMs - maximum pooling time duration in milliseconds.
     * @return - Client service object or null.
     */
    @Nullable
    DeviceService get(@NonNull String caller, long maxPoolingTimeMs)
        throws ClientCreationFailedException {
        // Reuse an idle client without blocking before trying to create a new one.
        DeviceService object = mUnusedPool.poll();
        if (object == null) {
            ALog.i(TAG, caller + ":get:CreatingNewDeviceServiceObject");
            try {
                // A creation failure propagates to the caller; the reserved slot has already been
                // given back.
                object = createNewPooledObject(caller, mServiceType);
            } catch (ClientCreationFailedException ex) {
                throw ex;
            }

            /** If the max pool size reached, then wait for someone to release the object */
            if (object == null) {
                // Zero means the caller does not wait at all and gets null while the pool is at
                // its limit.
                if (maxPoolingTimeMs == 0) {
                    /** Caller is not interested to wait.*/
                    return null;
                }

                try {
                    ALog.i(TAG, caller + ":waiting for device service from pool, max pooling "
                        + "time=" + maxPoolingTimeMs);
                    // Blocks until another caller releases a client or the time runs out; returns
                    // null on timeout.
                    object = mUnusedPool.poll(maxPoolingTimeMs, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    ALog.e(TAG, caller + ":get:InterruptedExceptionWhilePolling"
                        + ":" + e.getMessage());
                    // An interrupt is treated like a timeout: the caller gets null.
                    object = null;
                }
            }
        }
        return object;
    }

    /**
     * Releases the object resources back to the pool.
     * @param object - object to be released.
     */
    void release(@NonNull Object object) {
        // A client this pool does not hold, such as one handed out before deleteAllObjects, is
        // freed rather than queued.
        if (!mPool.contains(object)) {
            ALog.e(TAG, "release:ObjectReleaseFailed:NotPartOfThePool");
            mServiceEndpointContainer.releaseClientResources((DeviceService) object);
        } else {
            if (object instanceof DeviceService) {
                DeviceService service = (DeviceService) object;
                // Stamp the last-use time before the client becomes available to other callers
                // again.
                service.updateLastUsedTimeMs();
                // A counter above the limit, or a full queue, means the client cannot be kept. It
                // is freed instead and stops counting against the limit.
                boolean released = (mPoolCount.get() > mMaxPoolSize)
                    ? false : mUnusedPool.offer(service);
                if (!released) {
                    mServiceEndpointContainer.releaseClientResources(service);
                    long objCount = mPoolCount.decrementAndGet();
                    ALog.w(TAG, "release:ObjectReleaseFailed:OfferFailed:poolSize:" + objCount);
                }
            } else {
                ALog.w(TAG, "release:ObjectReleaseFailed:ObjectNotOfDeviceServiceType");
            }
        }
    }
}
