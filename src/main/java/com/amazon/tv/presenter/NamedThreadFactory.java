/*
 * Creates each thread with the caller's runnable and a name built from the base name and a
 * per-factory counter.
 */
package com.amazon.tv.presenter;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads named after one name and a count, e.g. "MetricsReporter-1", so they can be told
 * apart in thread dumps.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    /**
     * Atomic so that concurrent newThread calls get distinct numbers; incrementAndGet makes the
     * first thread number 1.
     */
    private final AtomicInteger count = new AtomicInteger();

    /**
     * @param name the first part of every thread name
     */
    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
