package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Factory for command queue.
 */
public final class CommandQueueFactory {

    /**
     * This is also the core pool size for every executor, so each queue keeps one thread alive.
     * With a bounded queue, a thread beyond core starts only when the queue is full. For
     * INDEPENDENT, a second thread starts once 100 commands are waiting.
     */
    private static final int COMMAND_QUEUE_CORE_THREADS = 1;

    private static final int COMMAND_QUEUE_MAX_PARALLEL_THREADS = 2;

    private static final int COMMAND_QUEUE_SIZE = 100;

    /**
     * This keep-alive only ends threads above the core count; the core thread is never timed out.
     */
    private static final long COMMAND_QUEUE_THREAD_WAIT_TIME = 5000l;

    private CommandQueueFactory() {}

    /**
     * Creates a wellformed and initialized Command Queue object
     *
     * @param queueSize        The queue size of the commandQueue
     * @param maxThreads       The max number of parallel threads for this queue
     * @param threadAliveLimit The length of time in milliseconds for which a thread may remain idle before being terminated.
     * @return An initialized command queue
     */
    @NonNull
    static CommandQueue createCommandQueue(final int queueSize, final int maxThreads, final long threadAliveLimit) {
        final ArrayBlockingQueue<Runnable> q = makeCommandQueue(queueSize);
        final ThreadPoolExecutor cmdExecutor = makeThreadPoolExecutor(maxThreads, threadAliveLimit, q);
        return new CommandQueue(q, cmdExecutor);
    }

    /**
     * Creates a wellformed and initialized Command Queue Manager.
     * @return wellformed and initialized Command Queue Manager
     */
    @NonNull
    public static CommandQueueManager createCommandQueueManager() {
        final CommandQueue[] commandQueues = new CommandQueue[Command.CommandType.getLength()];
        commandQueues[Command.CommandType.INDEPENDENT.ordinal()] = createCommandQueue(COMMAND_QUEUE_SIZE, COMMAND_QUEUE_MAX_PARALLEL_THREADS, COMMAND_QUEUE_THREAD_WAIT_TIME);
        // With a maximum of one thread, settings and DVR commands run one at a time, in submission
        // order.
        commandQueues[Command.CommandType.SETTINGS.ordinal()] = createCommandQueue(COMMAND_QUEUE_SIZE, COMMAND_QUEUE_CORE_THREADS, COMMAND_QUEUE_THREAD_WAIT_TIME);
        commandQueues[Command.CommandType.DVR.ordinal()] = createCommandQueue(COMMAND_QUEUE_SIZE, COMMAND_QUEUE_CORE_THREADS, COMMAND_QUEUE_THREAD_WAIT_TIME);
        return new CommandQueueManagerImpl(commandQueues);
    }

    @NonNull
    private static ArrayBlockingQueue<Runnable> makeCommandQueue(final int queueSize) {
       // queueSize must be at least 1, or ArrayBlockingQueue throws IllegalArgumentException.
       return new ArrayBlockingQueue<>(queueSize);
    }

    @NonNull
    private static ThreadPoolExecutor makeThreadPoolExecutor(int maxParallelThreads,
                                                             long threadKeepAliveMS,
                                                             @NonNull BlockingQueue<Runnable> commandQueueRunnable) {
        // maxParallelThreads must be at least 1, the core count, or the constructor throws
        // IllegalArgumentException.
        return new ThreadPoolExecutor(COMMAND_QUEUE_CORE_THREADS, maxParallelThreads,
                threadKeepAliveMS, TimeUnit.MILLISECONDS, commandQueueRunnable);
    }
}
