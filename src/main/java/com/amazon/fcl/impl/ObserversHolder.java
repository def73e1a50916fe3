package com.amazon.fcl.impl;

import com.amazon.fcl.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Class that holds set of observers.
 */
public class ObserversHolder<T> {

    /**
     * Holds list of observers.
     */
    @NonNull
    private final Set<T> mObserversSet;

    /**
     * Creates instance.
     */
    public ObserversHolder() {
        // Backed by a HashSet with no synchronization. Callers must lock around every call.
        // Duplicate observers are stored once, matched by equals and hashCode. Iteration order is
        // unspecified.
        mObserversSet = new HashSet<T>();
    }

    /**
     * Creates instance.
     *
     * @param capacity initial space allocated for observers
     */
    public ObserversHolder(final int capacity) {
        mObserversSet = new HashSet<T>(capacity);
    }

    /**
     * Adds {@link T} data observer to the {@link Set}.
     *
     * @param observer defines {@link T} observer to be added
     */
    public void add(@NonNull final T observer) {
        mObserversSet.add(observer);
    }

    /**
     * Gets a defensive copy of all {@link T} observers in a {@link Set}.
     *
     * @return a defensive copy of all {@link T} observers in a {@link Set}
     */
    public Set<T> getObservers() {
        // The copy lets callers iterate while observers are added or removed.
        return new HashSet<T>(mObserversSet);
    }

    /**
     * Removes {@link T} observer from the {@link Set}.
     *
     * @param observer defines {@link T} observer to be removed
     */
    public void remove(@NonNull final T observer) {
        mObserversSet.remove(observer);
    }
}
